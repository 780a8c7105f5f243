/*
 * Provides a wizard tab with one text field and a browse button for the change package download
 * directory. createUI lays out the row and calls panelEnter, which fills the field from Settings.
 * Typing or browsing sets a modified flag that the owning dialog reads through isModified before
 * it reads the trimmed path from getDownloadDir. Browsing opens a directory-only chooser and
 * offers to create the directory when the resulting path does not exist.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
* Panel to configure Change Assistant Change Package Settings
*/
public class PSSetupCASettingsCPPanel extends PSWizardPanel implements KeyListener, ActionListener
{	
    private JTextField m_downloadDir;
    private JButton m_buttonBrowse;
    /**
     * False after createUI; becomes true on any key typed or pressed in the field and on any
     * browse click, and nothing here resets it.
     */
    private boolean m_modified;

    public void createUI()
    {
        m_modified = false;

        // Fixed sizes for the label, text field and browse button, which the GridBag row places at
        // gridx 0, 1 and 2.
        Dimension dimCol1 = new Dimension(185, 20);
        Dimension dimCol2 = new Dimension(320, 20);
        Dimension dimCol3 = new Dimension(20, 20);

        JPanel pnl = new JPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));

        // Settings Panel
        JPanel pnlInner = new JPanel(new FlowLayout());

        pnlInner.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        pnl.add("Center", pnlInner);
        pnlInner.setPreferredSize(new Dimension(550,40));
        pnlInner.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
		
        EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));

        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.anchor = GridBagConstraints.WEST;

        // Change Package Download Directory
        JLabel lbldownloadDir = new JLabel("Download and Apply Directory:");
        lbldownloadDir.setPreferredSize(dimCol1);
        lbldownloadDir.setBorder(border);
        lbldownloadDir.setForeground(Color.black);

        pnlInner.add(lbldownloadDir, constraints);

        m_downloadDir = new JTextField();
        m_downloadDir.setPreferredSize(dimCol2);
        m_downloadDir.addKeyListener(this); // Tracks UI modification
        constraints.gridx = 1;
        constraints.weightx = 1;

        pnlInner.add(m_downloadDir, constraints);

        m_buttonBrowse = new JButton("...");
        m_buttonBrowse.setPreferredSize(dimCol3);
        m_buttonBrowse.addActionListener(this);

        constraints.gridx = 2;
        constraints.weightx = 1;

        pnlInner.add(m_buttonBrowse, constraints);

        pnl.add(pnlInner);

        add(pnl);

        // Loads the stored directory so the field starts with the current setting.
        panelEnter();
    }

    /**
     * Overwrites the field with the stored value and always returns true; m_modified is left
     * unchanged because setText raises no key events.
     */
    public boolean panelEnter()
    {
        Settings settings = Settings.get();

        // Set default value for the CP download directory
        m_downloadDir.setText(settings.getDownloadDirectory());

        return true;
    }	

    // Accessor Methods
    public String getDownloadDir()
    {
        // Trimmed, so an empty or all-space field yields an empty string.
        return m_downloadDir.getText().trim();
    }

    /**
     * Opens a modal directory-only chooser that starts at file and returns the chosen path, or an
     * empty string when the user cancels or closes it; the caller treats empty as keep the old
     * text.
     */
    private String getDirectory(File file)
    {
        String dir = "";
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setCurrentDirectory(file);

        int ret = fc.showOpenDialog(this);

        if (ret == JFileChooser.APPROVE_OPTION)
        {
            dir = fc.getSelectedFile().getPath();
        }

        return dir;
    }

    // Returns true if any field is modified in the dialog.
    public boolean isModified()
    {
        return m_modified;
    }

    // Key events track UI modification
    public void keyTyped(KeyEvent e)
    {
        m_modified = true;
    }

    /**
     * Pressed keys count as well as typed ones, so arrows and other non-character keys also mark
     * the panel modified.
     */
    public void keyPressed(KeyEvent e)
    {
        m_modified = true;
    }

    public void keyReleased(KeyEvent e)
    {
    }

    // Browse buttons
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_buttonBrowse)
        {
            // A click counts as a change even if the chooser is then cancelled.
            m_modified = true;
            String dir = null;
            // On an empty result the field's current trimmed text is kept, e.g. text D:\cp plus
            // Cancel leaves dir as D:\cp.
            if ((dir = getDirectory(new File(m_downloadDir.getText().trim()))).equals(""))
            {
                dir = m_downloadDir.getText().trim();
            }

            m_downloadDir.setText(dir);

            // An empty path skips the existence check; any other path that does not exist brings
            // up a Yes/No/Cancel prompt.
            if (!(dir.equals("")))
            {
                File thisDir = new File(dir);
                if (!thisDir.exists())
                {
                    // Ask if you want to create the directory
                    int answer = JOptionPane.showConfirmDialog(this, "Directory does not exist. Do you want to create it?");
				
                    // 0 is JOptionPane.YES_OPTION; mkdirs also creates any missing parent
                    // directories.
                    if (answer == 0)
                    {
                        thisDir.mkdirs();
                    }
                }

                thisDir = null;
            }
        }
    }
}
