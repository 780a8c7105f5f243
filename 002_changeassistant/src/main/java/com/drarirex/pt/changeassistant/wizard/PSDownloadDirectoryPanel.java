/*
 * Wizard step that asks for a download directory and, when the user leaves the step, writes it
 * into the PSDownloadInfo object held in PSSharedResource under "PSDownloadInfo". That object must
 * be registered before this panel is constructed. createUI builds a text field, prefilled from
 * Settings, and a Browse button whose clicks reach actionPerformed, which fills the field from a
 * directory chooser. panelExit checks that the text is not blank, names an existing directory and
 * can take a new file. Only then does it store the path, minus one trailing separator, in the
 * shared object.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * <P>
 * Panel for entering download directory.
 * </P>
 * 
 */
public class PSDownloadDirectoryPanel extends PSWizardPanel implements
   PSWizardConstants, ActionListener
{
    /**
     * actionPerformed compares the event source against this reference by identity to tell Browse
     * clicks apart.
     */
    private JButton     m_buttonBrowse;

    private JTextField  m_downloadDir;

    /**
     * The same instance the other download panels read, so the directory stored here is what they
     * later see.
     */
    private PSDownloadInfo m_downloadInfo;

    /**
     * Panel constructor.
     * 
     * @param name Panel name.
     * @param text Panel text.
     * @throws NullPointerException if shared resource not found.
     */
    public PSDownloadDirectoryPanel(String name, String text)
            throws NullPointerException
    {
        super(name, text);

        // Check for shared resource
        if ((m_downloadInfo = (PSDownloadInfo) PSSharedResource
                .getObject("PSDownloadInfo")) == null)
        {
            throw new NullPointerException("PSDownloadInfo");
        }
    }

    /**
     * Creates the panel user interface.
     */
    public void createUI()
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        // A borderless, read-only text field serves as the instruction label.
        JTextField label1 = new JTextField(
           "Please select the download directory.");
        label1.setBorder(new EmptyBorder(0, 0, 0, 0));
        label1.setEditable(false);
        label1.setPreferredSize(new Dimension(520, 40));
        p.add(label1);
        
        JPanel p2 = new JPanel();
        p2.setLayout(new FlowLayout());

        m_downloadDir = new JTextField();
        m_downloadDir.setPreferredSize(new Dimension(430, 20));
        p2.add(m_downloadDir);

        m_buttonBrowse = new JButton("Browse...");
        m_buttonBrowse.setMnemonic('B');
        p2.add(m_buttonBrowse);

        p.add(p2);
        add(p);

        // The listener is registered after m_downloadDir exists, because actionPerformed reads
        // that field.
        m_buttonBrowse.addActionListener(this);
        
        Settings settings = Settings.get();

        // If Settings has no saved directory, the field stays empty and panelExit will refuse to
        // continue until one is entered.
        if (settings.getDownloadDirectory() != null)
        {
           m_downloadDir.setText(settings.getDownloadDirectory());
        }
    }

    /**
     * Initializes the panel when entering the panel using Next button.
     */
    public boolean panelEnter()
    {
        return true;
    }

    /**
     * Processes the panel when exiting the panel using Next/Back button.
     * 
     * @return <code>true</code> is a valid download directory entered else
     *         <code>false</code> is returned.
     */
    public boolean panelExit()
    {
        // Get download directory name
        int index = m_downloadDir.getText().trim().length();
        // index is the length of the trimmed text, so zero covers both empty and whitespace-only
        // input, which the else branch rejects.
        if (index > 0)
        {
            // Remove trailing file separator
            if (m_downloadDir.getText().trim().charAt(index - 1) == File.separatorChar)
            {
                // Only one trailing separator is dropped. For example, "C:\dl\" has length 6,
                // index becomes 5, and "C:\dl" is checked and stored. A lone "/" becomes the empty
                // string, which fails the directory test below.
                index--;
            }

            // Check if valid directory
            File testFile = new File(
                    m_downloadDir.getText().trim().substring(0, index));
            // isDirectory is false both for a path that does not exist and for a path naming a
            // regular file, so both are rejected here.
            if (!testFile.isDirectory())
            {
                JOptionPane
                        .showMessageDialog(
                                this,
                                "Invalid download directory "
                                        + testFile.getAbsolutePath(), "Error",
                                JOptionPane.ERROR_MESSAGE);
                return false;
            }

            // Check for write permission
            try
            {
                // Writability is tested by actually creating a file. The prefix is the current
                // time in milliseconds and the suffix is "tmp". Any IOException, such as a
                // permission failure, is reported below as access denied. The result of delete is
                // not checked.
                File tmpFile = File.createTempFile(String.valueOf(new Date().getTime()), 
                        "tmp", testFile);
                tmpFile.delete();
            }
            catch (IOException e)
            {
                JOptionPane.showMessageDialog(this,
                        "Access is denied to directory "
                                + testFile.getAbsolutePath(), "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }

            // The stored value is the trimmed text cut at index, so it never ends in a file
            // separator.
            m_downloadInfo
                    .setDownloadDir(m_downloadDir.getText().trim().substring(0, index));

            return true;
        }
        else
        {
            JOptionPane.showMessageDialog(this,
                    "Select download directory to continue.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Processes ActionEvent for this panel.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Guards against events from any other source that might be routed here.
        if (e.getSource() == m_buttonBrowse)
        {
            // Display Java Swing file dialog
            int ret;
            JFileChooser fc = new JFileChooser();
            fc.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
            
            // An empty field starts the chooser at ".", the process working directory; otherwise
            // it starts at the typed path.
            fc.setCurrentDirectory(new File(m_downloadDir.getText().trim()
                    .equals("") ? "." : m_downloadDir.getText().trim()));
            fc.setDialogTitle("Download Directory");

            // Display download directory name
            ret = fc.showDialog(this, "OK");
            if (ret == JFileChooser.APPROVE_OPTION)
            {
                // The chosen path only fills the text field, so it still goes through the checks
                // in panelExit.
                m_downloadDir.setText(fc.getSelectedFile().getPath());
            }
        }
    }
}
