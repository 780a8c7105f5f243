/*
 * Provides a wizard tab with three directory rows, PS_HOME, staging and output, each made of a
 * text field and a browse button. createUI builds a three-row GridBag grid and calls panelEnter,
 * which copies the stored values from Settings into the fields. Key events on any field and clicks
 * on any browse button set one shared modified flag, read through isModified, and the owning
 * dialog then reads the trimmed paths from the three getters. actionPerformed finds the row by
 * comparing the event source, runs the directory chooser and offers to create a missing directory.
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
* Panel to configure Change Assistant Directory Settings
*/
public class PSSetupCASettingsDirPanel extends PSWizardPanel implements KeyListener, ActionListener
{
    private JTextField m_pshomeDir;
    private JTextField m_stagingDir;
    private JTextField m_outputDir;
    private JButton m_pshomeBrowse;
    private JButton m_stagingBrowse;
    private JButton m_outputBrowse;
    /**
     * One flag covers all three fields, so isModified cannot tell which row changed.
     */
    private boolean m_modified;

    public void createUI()
    {
        m_modified = false;

        // Column sizes are label 115, field 390 and button 20 wide, all 20 high; every row reuses
        // them.
        Dimension dimCol1 = new Dimension(115, 20);
        Dimension dimCol2 = new Dimension(390, 20);
        Dimension dimCol3 = new Dimension(20, 20);

        JPanel pnl = new JPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));

        // Settings Panel
        JPanel pnlInner = new JPanel(new FlowLayout());

        pnlInner.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        pnl.add("Center", pnlInner);
        pnlInner.setPreferredSize(new Dimension(550,90));
        pnlInner.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
		
        EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));

        // One constraints object is reused for every cell, so gridx and gridy must be set before
        // each add; anything not reset, such as weightx, carries over to later cells.
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.anchor = GridBagConstraints.WEST;

        // DrariRex Target Directory
        JLabel lblcpDir = new JLabel("PS_HOME:");
        lblcpDir.setPreferredSize(dimCol1);
        lblcpDir.setBorder(border);
        lblcpDir.setForeground(Color.black);

        pnlInner.add(lblcpDir, constraints);

        m_pshomeDir = new JTextField();
        m_pshomeDir.setPreferredSize(dimCol2);
        // Tracks UI modification
        m_pshomeDir.addKeyListener(this);

        constraints.gridx = 1;
        constraints.weightx = 1;

        pnlInner.add(m_pshomeDir, constraints);

        m_pshomeBrowse = new JButton("...");
        m_pshomeBrowse.setPreferredSize(dimCol3);
        m_pshomeBrowse.addActionListener(this);
        m_pshomeBrowse.setActionCommand("PS_HOME");
        constraints.gridx = 2;
        constraints.weightx = 1;

        pnlInner.add(m_pshomeBrowse, constraints);

        JLabel lblstagingDir = new JLabel("Staging Directory:");
        lblstagingDir.setPreferredSize(dimCol1);
        lblstagingDir.setBorder(border);
        lblstagingDir.setForeground(Color.black);

        // Starts the second row; gridx goes back to 0 because the previous add left it at 2.
        constraints.gridx = 0;
        constraints.gridy = 1;
        pnlInner.add(lblstagingDir, constraints);

        m_stagingDir = new JTextField();
        m_stagingDir.setPreferredSize(dimCol2);
        // Tracks UI modification
        m_stagingDir.addKeyListener(this);

        constraints.gridx = 1;
        constraints.weightx = 1;

        pnlInner.add(m_stagingDir, constraints);

        m_stagingBrowse = new JButton("...");
        m_stagingBrowse.setPreferredSize(dimCol3);
        m_stagingBrowse.addActionListener(this);
        m_stagingBrowse.setActionCommand("STAGING_DIR");

        constraints.gridx = 2;
        constraints.weightx = 1;

        pnlInner.add(m_stagingBrowse, constraints);

        JLabel lbloutputDir = new JLabel("Output Directory:");
        lbloutputDir.setPreferredSize(dimCol1);
        lbloutputDir.setBorder(border);
        lbloutputDir.setForeground(Color.black);

        constraints.gridx = 0;
        constraints.gridy = 2;
        pnlInner.add(lbloutputDir, constraints);

        m_outputDir = new JTextField();
        m_outputDir.setPreferredSize(dimCol2);
        // Tracks UI modification
        m_outputDir.addKeyListener(this);

        constraints.gridx = 1;
        constraints.weightx = 1;

        pnlInner.add(m_outputDir, constraints);

        m_outputBrowse = new JButton("...");
        m_outputBrowse.setPreferredSize(dimCol3);
        m_outputBrowse.addActionListener(this);
        m_outputBrowse.setActionCommand("OUTPUT_DIR");

        constraints.gridx = 2;
        constraints.weightx = 1;

        pnlInner.add(m_outputBrowse, constraints);

        pnl.add(pnlInner);

        add(pnl);

        // Fills all three fields from Settings right after building them.
        panelEnter();
    }

    /**
     * Overwrites all three fields from Settings and always returns true; the modified flag is left
     * unchanged because setText raises no key events.
     */
    public boolean panelEnter()
    {
        Settings settings = Settings.get();

        // Set default value for the DrariRex Home directory
        m_pshomeDir.setText(settings.getPSHOME());
        m_stagingDir.setText(settings.getStagingDirectory());
        m_outputDir.setText(settings.getOutputDirectory());

        return true;
    }

    // Accessor Methods
    public String getOutputDir()
    {
        // Each getter returns trimmed text, so an all-space field reads as empty.
        return m_outputDir.getText().trim();
    }

    public String getPSHOME()
    {
        return m_pshomeDir.getText().trim();
    }

    public String getStagingDir()
    {
        return m_stagingDir.getText().trim();
    }

    /**
     * Opens a modal directory-only chooser that starts at file and returns the chosen path, or an
     * empty string on cancel or close.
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
        // Starts empty, so an event from any other source leaves dir empty and skips the existence
        // check below.
        String dir = "";

        if (e.getSource() == m_pshomeBrowse)
        {
            m_modified = true;
            // On Cancel the current trimmed text is kept, e.g. field C:\PT plus Cancel keeps
            // C:\PT, which still goes through the existence check below.
            if ((dir = getDirectory(new File(m_pshomeDir.getText().trim()))).equals(""))
            {
                dir = m_pshomeDir.getText().trim();
            }

            m_pshomeDir.setText(dir);
        }
        else if (e.getSource() == m_stagingBrowse)
        {
            m_modified = true;
            if ((dir = getDirectory(new File(m_stagingDir.getText().trim()))).equals(""))
            {
                dir = m_stagingDir.getText().trim();
            }

            m_stagingDir.setText(dir);
        }
        else if (e.getSource() == m_outputBrowse)
        {
            m_modified = true;
            if ((dir = getDirectory(new File(m_outputDir.getText().trim()))).equals(""))
            {
                dir = m_outputDir.getText().trim();
            }

            m_outputDir.setText(dir);
        }

        // Runs for whichever row was clicked; a path that does not exist, whether typed earlier or
        // just chosen, brings up a Yes/No/Cancel prompt.
        if (!(dir.equals("")))
        {
            File thisDir = new File(dir);
            if (!thisDir.exists())
            {
                // Ask if you want to create the directory
                int answer = JOptionPane.showConfirmDialog(this, "Directory does not exist. Do you want to create it?");
				
                // 0 is JOptionPane.YES_OPTION; choosing No, choosing Cancel or closing the prompt
                // leaves the directory missing while the field keeps the path.
                if (answer == 0)
                {
                    thisDir.mkdirs();
                }
            }

            thisDir = null;
        }
    }
}
