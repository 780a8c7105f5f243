/*
 * Builds the Web Services tab, a single Server URL field that panelEnter loads from the shared
 * Settings and getServerURL returns as trimmed text. Any key press or typed character in the field
 * sets m_modified, which callers check before writing the value back; loading through setText does
 * not set it.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PSSetupIBPanel extends PSWizardPanel implements KeyListener {
    
    private JTextField  m_serverURL;
    private boolean     m_modified;
    
    public PSSetupIBPanel() {
    	
    }

    public void createUI() {
    	
        m_modified = false;
        JPanel pnl = new JPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
       
        JPanel p = new JPanel(new FlowLayout());
        p.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        
        pnl.add(BorderLayout.CENTER, p);

        p.setPreferredSize(new Dimension(520, 40));
        
        // The FlowLayout given in the constructor is replaced by a grid so the field can stretch:
        // weightx 1.0 with horizontal fill makes it take the row's spare width.
        p.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));

        c.insets = new Insets(2,2,2,2);

        // SERVER URL
        c.anchor = GridBagConstraints.WEST;

        JLabel lblServerURL = new JLabel("Server URL:");
        lblServerURL.setBorder(border);
        lblServerURL.setForeground(Color.BLACK);
 
        p.add(lblServerURL, c);

        m_serverURL = new JTextField(); 
        m_serverURL.addKeyListener(this);
        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        p.add(m_serverURL, c);
        
        pnl.add(p);
        add(pnl);
        
        
    }
    
    /**
     * Needs createUI to have created m_serverURL first.
     */
    public boolean panelEnter() {
    	
        Settings settings = Settings.get();

        m_serverURL.setText ( settings.getIBServerURL() );
        
        return true;
    }

    public String getServerURL() {
    	return m_serverURL.getText().trim();
    }
    
    public boolean isModified(){
    	return m_modified;
    }
	public void keyTyped(KeyEvent e) {
		
		m_modified = true;
	}
	/**
	 * Fires for every key, so even moving the caret marks the panel modified.
	 */
	public void keyPressed(KeyEvent e) {
		m_modified = true;
		
	}
	public void keyReleased(KeyEvent e) {
		
	}

}
