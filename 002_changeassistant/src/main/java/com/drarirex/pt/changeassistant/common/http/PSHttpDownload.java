/*
 * Facade that picks one PSHttpFileDownload when it is constructed and forwards every call to it
 * unchanged. Callers set the session, directory, log, proxy and URL, then call download. The
 * window-based downloader is chosen only when a parent name is given. setBufferSize from the
 * interface is not exposed, so the buffer keeps the implementation's default.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;

public class PSHttpDownload implements PSWizardConstants
{

    private PSHttpFileDownload m_http;

    public PSHttpDownload()
    {
        // The no-argument form always uses the command-line downloader, the same choice as passing
        // null to the other constructor.
        m_http = new PSHttpFileDownloadCmd();
    }

    /**
     * @param parent name for the download window; null selects the command-line downloader
     */
    public PSHttpDownload(String parent)
    {
        if (parent == null)
        {
            m_http = new PSHttpFileDownloadCmd();
        } else
        {
            // The two numbers are passed as given to the window downloader.
            m_http = new PSHttpFileDownloadUI(parent, 590, 395);
        }
    }

    public void setHttpSession(PSHttpSession httpSession)
    {
        this.m_http.setHttpSession(httpSession);
    }

    public String getDownloadDir()
    {
        return m_http.getDownloadDir();
    }

    public void setDownloadDir(String dir)
    {
        m_http.setDownloadDir(dir);
    }

    public void setLogFile(String logFileName, String openMode)
    {
        m_http.setLogFile(logFileName, openMode);
    }

    public PSFile getLogFile()
    {
        return m_http.getLogFile();
    }

    public void setDownloadSize(int n)
    {
        m_http.setDownloadSize(n);
    }

    public void setProxyServer(String host, int port)
    {
        m_http.setProxyServer(host, port);
    }

    public void setStatusCode(int i)
    {
        m_http.setStatusCode(i);
    }

    public void setURL(String strURL)
    {
        m_http.setURL(strURL);
    }

    public void setVerbose(boolean bVerbose)
    {
        m_http.setVerbose(bVerbose);
    }

    public void dispose()
    {
        m_http.dispose();
    }

    /**
     * Returns whatever the chosen implementation reports; for the command-line downloader, false
     * covers HTTP errors, I/O failures and a URL without a slash.
     */
    public boolean download()
    {
        return m_http.download();
    }

    public boolean download(String strURL)
    {
        return m_http.download(strURL);
    }

    public void writeLog(String message)
    {
        m_http.writeLog(message);
    }

}
