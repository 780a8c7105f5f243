/*
 * Hosts three settings tabs, general, change packages and directories, in one OK/Cancel dialog and
 * applies their edits to the shared Settings. onOK validates the panels in tab order, and only
 * those that report isModified. A failed check sets status false, which skips the later panels,
 * and messageBox logs the message and switches to the tab at fault. Settings is saved when any
 * panel reports a change, and the dialog closes only when every check that ran has passed.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
* Dialog to configure ChangeAssistant Settings
*/
public class PSSetupCASettingsDlg extends PSDialog implements PSWizardConstants
{
    private PSSetupCASettingsGeneralPanel m_generalPanel;
    private PSSetupCASettingsCPPanel m_changePackagePanel;
    private PSSetupCASettingsDirPanel m_dirPanel;
    /**
     * The order in which tabs are added fixes the indices messageBox uses: 0 General, 1 Change
     * Packages, 2 Directories.
     */
    private JTabbedPane m_tab;

    public PSSetupCASettingsDlg(Frame owner, boolean modal) 
    {
        super(owner, "Change Assistant Options", modal, OK_CANCEL);

        JPanel pnlTab = new JPanel();
        m_tab = new JTabbedPane();
        pnlTab.add(m_tab);
        m_tab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        m_tab.setPreferredSize(new Dimension(570, 315));
        getContentPane().add(pnlTab); 
		
        m_generalPanel = new PSSetupCASettingsGeneralPanel(owner);
        m_changePackagePanel = new PSSetupCASettingsCPPanel();
        m_dirPanel = new PSSetupCASettingsDirPanel();

        // Add panels to the tabbed pane
        m_tab.add("General", m_generalPanel);
        m_tab.add("Change Packages", m_changePackagePanel);
        m_tab.add("Directories", m_dirPanel);

        requestFocus();
        validate();
        repaint();
    }

    public void onOK()
    {
        boolean status = true;
        String strPSHOME = null;
        String strDownloadDir = null;
        String strStagingDir = null;
        String strOutputDir = null;

        // Put up the hour glass cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        Settings settings = Settings.get();

        if (m_generalPanel.isModified())
        {
            // The other general values are written even when the port check below fails.
            settings.setSendNotifications(m_generalPanel.isSendEmailNotifications());
            settings.setSMTPServer(m_generalPanel.getSMTPHost());

            // A port of -1 is rejected with a numeric-value message and leaves the stored port
            // unchanged.
            if (m_generalPanel.getSMTPPort() == -1)
            {
                status = false;
                messageBox(0, "The Port must be numeric value.");
            }
            else
            {
                settings.setPort(m_generalPanel.getSMTPPort());
            }

            settings.setSenderAddress(m_generalPanel.getReturnAddress());
            settings.setReceiverAddress(m_generalPanel.getSendToAddress());
        }

        if (status && m_changePackagePanel.isModified())
        {
            // Starts false so an empty path fails: the && short-circuits and status is never
            // reassigned.
            status = false;

            // Check the Change Package Download Directory
            if (!(strDownloadDir = m_changePackagePanel.getDownloadDir()).equals("") &&
                (status = isValidDrive(strDownloadDir)))
            {
                // Adds a trailing separator, e.g. C:\cp becomes C:\cp\ on Windows; a path already
                // ending in / is left as it is.
                if (!strDownloadDir.endsWith(File.separator) && !strDownloadDir.endsWith("/"))
                {
                    strDownloadDir += File.separator;
                }

                if (status = isValidDrive(strDownloadDir))
                {
                    settings.setDownloadDirectory(strDownloadDir);
                }
            }
				
            if (!status)
            {
                messageBox(1, "Please enter a valid Download and Apply directory.");
            }
        }
					
        if (status && m_dirPanel.isModified())
        {
            // Check the PS_HOME directory
            if (status = isValidDrive(m_dirPanel.getPSHOME()))
            {
                strPSHOME = m_dirPanel.getPSHOME();

                if (!strPSHOME.endsWith(File.separator) && !strPSHOME.endsWith("/"))
                {
                    strPSHOME += File.separator;
                }

                // Besides being a directory, PS_HOME must contain bin\client\winx86, e.g. C:\PT
                // becomes C:\PT\ and then C:\PT\bin\client\winx86 is checked.
                status = isValidDrive(strPSHOME + "bin\\client\\winx86");
            }
				
            if (!status)
            {
                messageBox(2, "Please enter a valid PS_HOME directory.");
            }
				
            // Check Staging Directory
            if (status)
            {
                // Empty staging text fails without touching the file system; otherwise the path
                // gets a trailing separator and must be an existing directory. The output check
                // below follows the same steps.
                status = false;

                if (!(strStagingDir = m_dirPanel.getStagingDir()).equals(""))
                {
                    if (!strStagingDir.endsWith(File.separator) && !strStagingDir.endsWith("/"))
                    {
                        strStagingDir += File.separator;
                    }
					
                    status = isValidDrive(strStagingDir);
                }
					
                if (!status)
                {
                    messageBox(2, "Please enter a valid Staging directory.");
                }
            }
				
            // Check Output Directory
            if (status)
            {
                status = false;

                if (!(strOutputDir = m_dirPanel.getOutputDir()).equals(""))
                {
                    if (!strOutputDir.endsWith(File.separator) && !strOutputDir.endsWith("/"))
                    {
                        strOutputDir += File.separator;
                    }
				
                    status = isValidDrive(strOutputDir);
                }
					
                if (!status)
                {
                    messageBox(2, "Please enter a valid Output directory.");
                }
            }

            // Check if staging and output dirs are not equal to each other or ps_home dir
            if (status)
            {
                // java.io.File drops a trailing separator when it normalizes a path, so these
                // absolute paths compare equal whether or not one was appended; the comparisons
                // ignore case.
                File pshomeFile = new File(strPSHOME);
                File scriptFile = new File(strPSHOME + "scripts\\");
                File stagingFile = new File(strStagingDir);
                File outputFile = new File(strOutputDir);

                // Staging Directory cannot be PS_HOME or its scripts directory
                if (pshomeFile.getAbsolutePath().compareToIgnoreCase(stagingFile.getAbsolutePath()) == 0
                    || stagingFile.getAbsolutePath().compareToIgnoreCase(scriptFile.getAbsolutePath()) == 0)
                {
                    messageBox(2, "The Staging directory cannot be set to the same directory as the PS_HOME directory.");
                    status = false;
                }

                // Staging and Output Directories cannot be the same
                if (stagingFile.getAbsolutePath().compareToIgnoreCase(outputFile.getAbsolutePath()) == 0)
                {
                    // This check also runs after the PS_HOME test has failed, so both messages can
                    // appear; either one blocks saving the three paths.
                    messageBox(2, "The Staging directory cannot be set to the same directory as the Output directory.");
                    status = false;
                }

                // The three directory settings are written together or not at all.
                if (status)
                {
                    settings.setPSHOME(strPSHOME);
                    settings.setStagingDirectory(strStagingDir);
                    settings.setOutputDirectory(strOutputDir);
                }

                pshomeFile = null;
                scriptFile = null;
                stagingFile = null;
                outputFile = null;
            }
        }

        // Put back the cursor
        setCursor(null);

        if (m_generalPanel.isModified() || m_changePackagePanel.isModified() || m_dirPanel.isModified())
        {
            // Saves whenever any panel reports a change, whatever status is, so values already
            // assigned above, such as the general settings, are written even when a later check
            // fails and the dialog stays open.
            settings.save();
        }

        // A failed check keeps the dialog open with the tab at fault selected.
        if (status)
        {
            dispose();
        }
    }

    /**
     * True only for an existing directory; a plain file or a missing path gives false.
     */
    private boolean isValidDrive(String drive)
    {
        // Check if valid directory
        return (new File(drive)).isDirectory();
    }

    private boolean isFile(String file)
    {
        return (new File(file)).isFile();
    }

    /**
     * Logs the message as a warning and brings the tab at index to the front, so the user sees
     * which panel failed.
     */
    private void messageBox(int index, String message)
    {
        Logger.warning(message);
        m_tab.setSelectedIndex(index);
    }
}
