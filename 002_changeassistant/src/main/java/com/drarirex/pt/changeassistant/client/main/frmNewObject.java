/*
 * Shows a name field with OK and Cancel for a new object of the given type. OK closes the dialog
 * only for a non-blank name and records that with m_ok, which callers check through isOK before
 * reading the name with getCurrentName.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name of a new template, job, chapter or task.
 */
public class frmNewObject extends JDialog
{
    private final JTextField m_name = new JTextField(30);
    /**
     * Set only by OK; Cancel and closing the window leave it false.
     */
    private boolean m_ok;

    public frmNewObject(Frame parent, boolean modal, String type)
    {
        super(parent, modal);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // an empty name is refused: the form stays open
                if (getCurrentName().length() == 0)
                    return;
                m_ok = true;
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        JPanel panel = new JPanel();
        panel.add(new JLabel(type + " name"));
        panel.add(m_name);
        panel.add(ok);
        panel.add(cancel);
        getContentPane().add(panel);
        // Enter in the field acts as OK, with the same empty-name check.
        getRootPane().setDefaultButton(ok);
        pack();
    }

    public boolean isOK()
    {
        return m_ok;
    }

    public String getCurrentName()
    {
        // Callers get the name without leading or trailing blanks.
        return m_name.getText().trim();
    }
}
