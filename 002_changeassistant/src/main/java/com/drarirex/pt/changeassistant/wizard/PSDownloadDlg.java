package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.util.PSThread;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;
import com.drarirex.pt.changeassistant.mgr.PSDownloadMgr;

import javax.swing.JOptionPane;

/**
 * <P>
 * 'Download Change Packages' dialog. Authenticates the Customer Connection
 * user and downloads the selected change packages in a background thread.
 * </P>
 * 
 */
public class PSDownloadDlg
        extends PSWizardDialog
{
    /**
     * Download information.
     */
    PSDownloadInfo             m_downloadInfo;

    /**
     * Authentication panel.
     */
    private PSDownloadCCCredentialPanel         m_authenticationPanel;

    /**
     * Download is run in a background process.
     */
    private PSThread                  m_downloader;

    /**
     * If <code>true</code> Customer Connection user is authenticated. Value is
     * set when the OK button is pressed.
     */
    private boolean                   m_authenticated;

    /**
     * <code>PSDownloadDlg</code> contructor method.
     */
    public PSDownloadDlg()
    {
        super("Download Change Packages", JOptionPane.OK_CANCEL_OPTION);

        /////////////////////////////////
        // Add authentication panel
        /////////////////////////////////
        PSSharedResource.putObject("PSDownloadInfo",
                m_downloadInfo = new PSDownloadInfo());

        // The shared PSDownloadInfo is registered just above, before this panel is built. The
        // download panels look it up in their constructors and throw NullPointerException if it is
        // absent.
        m_authenticationPanel = new PSDownloadCCCredentialPanel(
                "Enter Customer Connection user name and password",
                "Please provide your Customer Connection credentials.");
        getContentPane().add(m_authenticationPanel);
        // Only this one panel is shown, so its panelEnter is called directly.
        m_authenticationPanel.panelEnter();

        requestFocus();
        validate();
        repaint();

        /////////////////////////////////
        // Set download information
        /////////////////////////////////
        Settings settings = Settings.get();

        m_downloadInfo.setURL(settings.getIBServerURL());
        m_downloadInfo.setPropertyNameValue("From",
                settings.getIBDownloadNode());
        m_downloadInfo.setPropertyNameValue("MessageName",
                settings.getIBDownloadMessage());
        m_downloadInfo.setPropertyNameValue("MessageType",
                "sync");

        PSHttpSession httpSession = new PSHttpSession();
        String hostName = settings.getProxyHost();
        // A proxy is set only when both a non-empty host and a non-zero port are configured.
        if (hostName != null && !hostName.equals("") &&
            settings.getProxyPort() != 0)
        {
            httpSession.setProxy(settings.getProxyHost(), settings.getProxyPort());
        }
        m_downloadInfo.setHttpSession(httpSession);

        // Starts false. onOK sets it from the credential panel's panelExit result.
        m_authenticated = false;
    }

    
    /**
     * Runs the download process in a background thread. Shows the dialog
     * instead if the user is not yet authenticated.
     */
    public void doDownload()
    {
        // Before authentication this only shows the dialog. onOK calls back here once panelExit
        // succeeds.
        if (!m_authenticated)
        {
            setVisible(true);
            return;
        }

        /////////////////////////////////
        // Display download process panel
        /////////////////////////////////
        m_downloader = new PSThread()
        {
            public void run()
            {
                PSDownloadMgr downloadMgr = new PSDownloadMgr(
                        m_downloadInfo.getHttpSession(),
                        PSDownloadInfo.DOWNLOAD_TITLE);

                // Set debug file
                String logFile = "download.log"; 
                // The log goes into the download directory as download.log, so the download
                // directory must be set before the thread runs.
                downloadMgr.setLogFile(
                        new StringBuffer().append(m_downloadInfo.getDownloadDir()).
                        append(PSFile.separatorChar).append(logFile).toString(), "a");

                // Set download information
                downloadMgr.setServerURL(m_downloadInfo.getURL());

                // getPropertyNameValue hands over and clears the stored properties. A second
                // download from the same instance therefore sends no From, MessageName or
                // MessageType values.
                PSNameValuePair[] pair = m_downloadInfo.getPropertyNameValue();
                if (pair != null)
                {
                    for (int i=0; i < pair.length; i++)
                    {
                        downloadMgr.setRequestProperty(pair[i].getName(),
                                (String) pair[i].getValue());
                    }
                }

                downloadMgr.setDownloadDir(m_downloadInfo.getDownloadDir());
                downloadMgr.setList(m_downloadInfo.getUpdateIDs());

                // Process downloads
                int status = 0;
                // Status 0 means success and 2 means downloadProcess returned false. isOK tests
                // for 0.
                if (!downloadMgr.downloadProcess())
                {
                    status = 2;
                }

                setStatus(status);
                downloadMgr = null;
            }
        };

        m_downloader.start();

        try
        {
            // If the pause is interrupted, the exception is only printed and the download thread
            // keeps running.
            Thread.sleep(20);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Method to determine if the download process is running.
     * 
     * @return <code>true</code> if the download process is running.
     */
    public boolean isRunning()
    {
        return (m_downloader != null && m_downloader.isAlive());
    }

    /**
     * Method to determine if the download process ended normally.
     * 
     * @return Status of download process.
     */
    public boolean isOK()
    {
        // When no download thread has been started, the result is true.
        return (m_downloader != null
                ? m_downloader.getStatus() == 0
                : true);
    }

    /**
     * Handles the Cancel button press.
     */
    protected void onCancel()
    {
        // Removes the shared PSDownloadInfo so it is not left registered after the dialog closes.
        removeSharedResource();
        dispose();
    }

    /**
     * Handles the OK button press.
     *
     */
    public void onOK()
    {
        // Process panel when window closes
        if(m_authenticated = m_authenticationPanel.panelExit())
        {
            // m_authenticated takes the panelExit result. On success the dialog hides, and
            // doDownload now starts the thread instead of showing the dialog.
            setVisible(false);
            doDownload();
        }
    }

    /**
     * Removes <code>PSWizardDialog</code> shared resources.
     */
    public void removeSharedResource()
    {
        PSSharedResource.remove("PSDownloadInfo");
    }

    /**
     * Sets download directory.
     * 
     * @param name Download directory.
     */
    public void setDownloadDir(String name)
    {
        m_downloadInfo.setDownloadDir(name);
    }

    /**
     * Sets the HTTP Session.
     * 
     * @param httpSession The HttpSession to be associated with download manager.
     */
    public void setHttpSession(PSHttpSession httpSession)
    {
        m_downloadInfo.setHttpSession(httpSession);
    }
    /**
     * Sets one update ID download.
     * 
     * @param updateID Update ID to download.
     */
    public void setUpdateID(String updateID)
    {
        // Wrapped in a one-element array, which setUpdateIDs then copies.
        String updateList[] = new String[1];
        updateList[0] = updateID;
        m_downloadInfo.setUpdateIDs(updateList);
    }

    /**
     * Sets Update ID(s) download.
     * 
     * @param updateIDs Update ID(s) to download.
     */
    public void setUpdateID(String[] updateIDs)
    {
        m_downloadInfo.setUpdateIDs(updateIDs);
    }
    
}
