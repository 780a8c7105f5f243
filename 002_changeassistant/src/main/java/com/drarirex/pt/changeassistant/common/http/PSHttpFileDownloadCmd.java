/*
 * Fetches one file per call with an HTTP GET through a PSHttpSession and writes it into the
 * download directory, naming it after the text that follows the URL's last slash. The setters only
 * store fields that download reads, so the session, directory and URL must be set before it is
 * called. Progress and errors go to standard output and, when one is open, to a log file. Success
 * and byte counters grow over the life of the object.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;

/**
 * Implement file download
 * 
 * 
 */
public class PSHttpFileDownloadCmd implements PSHttpFileDownload
{

    /**
     * Must be set before downloading; otherwise doDownload throws a NullPointerException, which
     * httpDownload turns into a false result.
     */
    private PSHttpSession m_httpSession;

    private PSHttpGet m_methodGet;

    // output vars
    private PSFile m_logFile;
    /**
     * Set for each attempt and cleared only after success, so a non-null value after the try block
     * means the write failed and the file is deleted.
     */
    private PSFile m_currentFile;

    // download information
    private String m_strDownloadDir = null;
    private String m_strURL = null;
    private String m_strProxyHost;
    private int m_nProxyPort;

    // configurable vars
    private int m_nBufferSize;
    private int m_nDownloadSize;

    // counter vars
    private int m_nDownloaded;
    private long m_nDownloadedByte;
    /**
     * Never reset, so it holds the bytes read over every download so far. After reads of 100 and
     * then 50 bytes it is 150, and m_nDownloadedByte becomes 100 and then 250.
     */
    private long m_nTotalReadBytes;

    // flag vars
    private boolean m_bVerbose;

    public PSHttpFileDownloadCmd()
    {
        m_logFile = null;
        m_strProxyHost = null;
        m_httpSession = null;
        m_methodGet = null;
        m_currentFile = null;

        m_nProxyPort = 0;

        m_bVerbose = false;

        // 4096 bytes, used both as the stream buffer size and as the size of the read array.
        m_nBufferSize = 4 * 1024;
        m_nDownloadSize = 1;
        m_nDownloaded = 0;
        m_nDownloadedByte = 0;
        m_nTotalReadBytes = 0;

    }

    public void setHttpSession(PSHttpSession httpSession)
    {
        m_httpSession = httpSession;
    }

    public String getDownloadDir()
    {
        return m_strDownloadDir;
    }

    public void setBufferSize(int nLen)
    {
        m_nBufferSize = nLen;
    }

    public void setDownloadDir(String strDownloadDir)
    {
        // A null directory is rejected before any field changes.
        if (strDownloadDir == null)
        {
            throw new NullPointerException("Download Directory");
        }

        m_strDownloadDir = strDownloadDir;

        File downloadDir = new File(strDownloadDir);
        if (downloadDir.isDirectory() == false)
        {
            // The result of mkdirs is not checked here.
            downloadDir.mkdirs();
        }
    }

    public void setDownloadSize(int size)
    {
        m_nDownloadSize = size;
    }

    public void setLogFile(PSFile file)
    {
        m_logFile = file;
    }

    public void setLogFile(String logFileName, String openMode)
    {
        // Only the first call opens a log; later calls with another name are ignored.
        if (m_logFile == null)
        {
            try
            {
                setLogFile(m_logFile = new PSFile(logFileName));
                m_logFile.open(openMode);
            } catch (IOException ioe)
            {
                // The message also goes to standard output through writeLog.
                writeLog("Unable to open file: " + logFileName);
            }
        }
    }

    /**
     * @return Log file
     */
    public PSFile getLogFile()
    {
        return m_logFile;
    }

    /**
     * @param host proxy host name
     * @param port proxy port number
     */
    public void setProxyServer(String host, int port)
    {
        m_strProxyHost = host;
        m_nProxyPort = port;
    }

    /**
     * Does nothing in this implementation.
     */
    public void setStatusCode(int i)
    {
    }

    /**
     * @param strURL download URL
     */
    public void setURL(String strURL)
    {
        m_strURL = strURL;
    }

    public void setVerbose(boolean bVerbose)
    {
        m_bVerbose = bVerbose;
    }

    /**
     * @param strURL download URL
     */
    public boolean download(String strURL)
    {
        // The URL is stored, so a later download() call fetches it again.
        this.m_strURL = strURL;
        return download();
    }

    public boolean download()
    {
        return httpDownload();
    }

    private boolean httpDownload()
    {

        boolean bReturn = false;

        if (m_bVerbose)
        {
            writeLog(debug());
        }

        int index = m_strURL.lastIndexOf('/');

        if (index != -1)
        {
            try
            {
                bReturn = doDownload(m_strURL, m_strURL.substring(index + 1));

                if (bReturn)
                {
                    m_nDownloaded++;
                }

                m_nDownloadedByte += m_nTotalReadBytes;

            } catch (Exception ex)
            {
                // Any exception from doDownload ends as false and is not logged here.
                bReturn = false;
            }
        } else
        {
            // A URL with no slash gives no local file name, so nothing is requested.
            writeLog("Error: invalid request. File does not exist.");
        }

        return bReturn;
    }

    /**
     * Returns true when the file is written, or when a local file already has the size the server
     * reports. It returns false on a non-200 status or an IOException. Other exceptions propagate
     * to the caller.
     */
    protected boolean doDownload(String strURL, String strOutFile) throws Exception
    {

        boolean bReturn = true;
        String errMsg = null;
        m_currentFile = new PSFile(m_strDownloadDir, strOutFile);
        int fileLength = 0;
        if (m_currentFile.exists())
        {
            // Compared with getContentLength, which is also an int. If no local file exists and
            // the server reports a length of 0, the two match and the method returns true without
            // creating a file.
            fileLength = (int) m_currentFile.length();

        }

        if (m_httpSession == null)
        {
            throw new NullPointerException("PSHttpSession");
        }

        if (m_strProxyHost != null)
        {
            // The proxy is set on the shared session, so it remains in place for other users of
            // that session.
            m_httpSession.setProxy(m_strProxyHost, m_nProxyPort);
        }

        m_methodGet = new PSHttpGet(m_httpSession, strURL);

        BufferedInputStream bis = null;
        HttpURLConnection http = null;
        PSFile openedFile = null;
        try
        {
            m_methodGet.executeGet();
            http = m_methodGet.getHttpURLConnection();

            if (http.getResponseCode() != 200)
            {
                writeLog("[" + Calendar.getInstance().getTime() + "] " + "Unexpected failure: " + http.getResponseMessage());
                m_methodGet.releaseConnection();
                m_methodGet = null;
                // Returning here skips the deletion step at the end, so an existing local file is
                // kept.
                return false;
            }

            bis = new BufferedInputStream(http.getInputStream(), m_nBufferSize);

            if (m_bVerbose)
            {
                writeLog("Downloading from  " + http.getURL().getHost());
            }

            // a local file of the same size is taken as already downloaded
            if (http.getContentLength() == fileLength)
            {
                writeLog("[" + new Date() + "]" + " already downloaded " + strOutFile + " (size=" + http.getContentLength() + " KB)");
                bis.close();
                bis = null;
                m_methodGet.releaseConnection();
                m_methodGet = null;
                return true;
            }

            writeLog("[" + Calendar.getInstance().getTime() + "]" + " downloading ... " + strOutFile + " (size=" + http.getContentLength() + ")");

            m_currentFile.open("rw");
            // The handle is tracked separately so the finally block can close it if a read or
            // write throws.
            openedFile = m_currentFile;
            byte[] b = new byte[m_nBufferSize];
            int nByteRead = 0;
            while ((nByteRead = bis.read(b)) != -1)
            {
                m_currentFile.write(b, 0, nByteRead);
                // Every chunk is written at once, and its size is added to the running total.
                m_nTotalReadBytes += nByteRead;
            }

            b = null;

            bis.close();
            bis = null;

            m_currentFile.close();
            openedFile = null;

            // URLConnection reports 0 when the server sends no Last-Modified header, so the local
            // timestamp is left alone in that case.
            if (http.getLastModified() > 0)
            {
                m_currentFile.setLastModified(http.getLastModified());
            }

            // Clearing this keeps the deletion step from removing the completed file.
            m_currentFile = null;
            m_methodGet.releaseConnection();
            m_methodGet = null;

        } catch (IOException io)
        {
            // If the failure happened before the stream was obtained, a generic message naming the
            // file is logged; otherwise the server's response message is URL-decoded and logged.
            if (http == null || bis == null)
            {
                errMsg = "Error: unable to process download request ..." + strOutFile;
            } else
            {
                errMsg = URLDecoder.decode(http.getResponseMessage(), "UTF-8");
            }

            writeLog(errMsg);
            bReturn = false;

        } finally
        {
            // The connection is released on every path that still holds it, including those that
            // throw.
            if (this.m_methodGet != null)
            {
                this.m_methodGet.releaseConnection();
            }
            this.m_methodGet = null;

            if (bis != null)
            {
                bis = null;
            }

            // Any close error is swallowed so the result of the try block stands.
            if (openedFile != null)
            {
                try
                {
                    openedFile.close();
                } catch (Exception e)
                {
                    // keep the original outcome
                }
                openedFile = null;
            }
        }

        // remove the partially written file
        if (bReturn == false)
        {
            if (m_currentFile != null)
            {
                // The file is deleted by directory and name, so a local file of that name that
                // existed before the attempt is removed as well.
                new File(m_strDownloadDir, strOutFile).delete();
                m_currentFile = null;
            }
        }

        return bReturn;
    }

    /**
     * Null messages are ignored. A message goes to the log file when one is set, then to standard
     * output. If the log write throws, the stack trace is printed and the message is not echoed.
     */
    public void writeLog(String message)
    {
        try
        {
            if (message != null)
            {
                if (m_logFile != null)
                {
                    this.m_logFile.writeLine(message);
                }

                System.out.println(message);
            }
        } catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    public void dispose()
    {
        // nothing to release
    }

    /**
     * Builds the one-line settings summary that httpDownload logs in verbose mode.
     */
    private String debug()
    {
        StringBuffer b = new StringBuffer();
        b.append("[download directory=" + m_strDownloadDir);
        b.append(" proxyHost=" + m_strProxyHost);
        b.append(" proxyPort=" + m_nProxyPort);
        b.append("]");

        return b.toString();
    }

    private String debugHttp(HttpURLConnection http) throws IOException
    {
        StringBuffer b = new StringBuffer();
        b.append("http:" + http.getClass().getName());
        b.append("\n  url\t:" + http.getURL());
        b.append("\n  method\t:" + http.getRequestMethod());
        // getResponseCode sends the request if it has not already been sent.
        b.append("\n  status\t:" + http.getResponseCode());
        b.append("\n  message\t:" + http.getResponseMessage());
        b.append("\n  proxy\t:" + http.usingProxy());
        return b.toString();
    }

    private String debugURLC(URLConnection urlc)
    {

        StringBuffer b = new StringBuffer();
        b.append("urlc:" + urlc.getClass().getName());
        b.append("\n  url\t:" + urlc.getURL());
        // Header field 0 is the status line of the response.
        b.append("\n  1st line\t:" + urlc.getHeaderField(0));
        b.append("\n  type\t:" + urlc.getContentType());
        b.append("\n  length\t:" + urlc.getContentLength());
        b.append("\n  encoding\t:" + urlc.getContentEncoding());
        return b.toString();
    }
}
