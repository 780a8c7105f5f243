/*
 * Shows a two-choice Mode dialog that switches the shared Settings between template mode and job
 * mode. The constructor builds the radio pair, selects the button that matches
 * Settings.isTemplateMode() and then clears the change flag. stateChanged raises that flag on any
 * button state change. onOK writes and saves the mode only when the flag is set, and then disposes
 * the dialog.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PSAdvancedOptionsDlg extends PSDialog implements ChangeListener
{
    private JRadioButton m_buttonTemplate;
    private JRadioButton m_buttonJob;

    /**
     * Set by stateChanged; decides whether onOK touches Settings at all.
     */
    private boolean m_modified;

    public PSAdvancedOptionsDlg(Frame owner, boolean modal) 
    {	
        super(owner, "Advanced Options", modal, OK_CANCEL, BUTTON_ALIGN_RIGHT);
        setSize(300,220);
        
        JPanel pnl = new JPanel();
        getContentPane().add(pnl); 
        JPanel pnlMode = new JPanel();	     	
        pnlMode.setBorder(new TitledBorder("Mode"));     
        pnl.add(pnlMode);      
        EmptyBorder border = new EmptyBorder(new Insets(0, 10, 0, 10));
        JPanel pnlInner = new JPanel();
        pnlInner.setPreferredSize(new Dimension(265, 30));
        pnlInner.setLayout(new GridLayout(1, 2));
        pnlInner.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        pnlMode.add(pnlInner);
        	
        m_buttonTemplate = new JRadioButton("Template");
        m_buttonTemplate.setBorder(border);
        m_buttonTemplate.setForeground(Color.BLACK);

        m_buttonTemplate.addChangeListener(this); 
        pnlInner.add(m_buttonTemplate);
        
        m_buttonJob = new JRadioButton("Job"); 
        m_buttonJob.setBorder(border);
        m_buttonJob.setForeground(Color.BLACK);
      
        m_buttonJob.addChangeListener(this); 
        pnlInner.add(m_buttonJob);
     
        // Grouping keeps exactly one of the two buttons selected, so the stored template flag
        // alone picks which one starts checked.
        ButtonGroup groupTemplate = new ButtonGroup(); 
        groupTemplate.add(m_buttonTemplate);	
        groupTemplate.add(m_buttonJob);	

        Settings settings = Settings.get();
        m_buttonTemplate.setSelected(settings.isTemplateMode());
        m_buttonJob.setSelected(!settings.isTemplateMode());

        requestFocus();
        validate();
        repaint();

        // Cleared last because the setSelected calls above already fire stateChanged; without this
        // reset, just opening the dialog would count as a change.
        m_modified = false;
    }

    public void onOK()
    {
        if (m_modified)
        {       
            Settings settings = Settings.get();
            // Template selected stores true, Job selected stores false.
            settings.setTemplateMode(m_buttonTemplate.isSelected());
            settings.save();
        }

        dispose();
    }
    
    /**
     * Marks the dialog as modified when either mode button changes state.
     */
    public void stateChanged(ChangeEvent e) {       
        // Change events also fire on rollover and press, not only on selection, so the flag can be
        // set without the mode changing; onOK then rewrites the same value.
        m_modified = true;
    }
}
