/*
 * Downloads files over HTTP into a local directory and shows progress in a Swing status monitor
 * dialog. Callers set the session, the directory, an optional proxy and the URL, then call
 * download() once per file. httpDownload takes the file name from the URL, runs doDownload, and
 * updates the overall counters for the batch. doDownload streams the body into a PSFile while it
 * updates the progress bar, the transfer rate and the time-remaining text. A cancel closes and
 * deletes the partial file, and closing the dialog closes the log file.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.swing.PSMonitor;
import com.drarirex.pt.changeassistant.common.util.PSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class PSHttpFileDownloadUI extends PSMonitor implements PSHttpFileDownload
{

    // members
    // instance fields
    private PSFile m_logFile;;
    private PSFile m_currentFile;
    private String m_strDownloadDir;
    private String m_strURL;
    private String m_strProxyHost;
    private String m_strBuffer;
    private String m_strTitle;

    private int m_nProxyPort;
    private int m_nBufferSize;
    /**
     * Files completed in this batch; the status bar shows it plus one as the current file number.
     */
    private int m_nDownloaded;
    /**
     * Expected file count for the batch, used as the divisor for the caption percentage; it
     * defaults to 1.
     */
    private int m_nDownloadSize;

    
    /**
     * Bytes read for the current file only; httpDownload resets it on each call.
     */
    private long m_nTotalReadBytes;
    /**
     * Running byte total across every download call, shown in MB.
     */
    private long m_nDownloadedByte;

    private boolean m_bVerbose;

    private PSHttpSession m_httpSession;
    private PSHttpGet m_methodGet;
    private Vector m_nameValuePair;

    // constants
    private static final int STATUSBAR_DOWNLOAD_PATH = 0;
    private static final int STATUSBAR_DOWNLOADED = 1;
    private static final int STATUSBAR_TRAN_RATE = 2;
    private static final int STATUSBAR_FILE_COUNT = 3;

    public PSHttpFileDownloadUI(String strInitialDirectory,
	    int nBufferSize, int nFileCount)
    {
	super(frmMain.getMainFrame());
	m_logFile = null;

	// init
	m_strTitle = strInitialDirectory;
	m_strDownloadDir = null;
	m_strURL = null;
	m_strProxyHost = null;
	m_strBuffer = null;

	// defaults
	m_currentFile = null;
	m_httpSession = null;
	m_methodGet = null;
	m_nProxyPort = 0;
	m_bVerbose = false;
	// The buffer size argument goes to createUI; the read buffer stays at 4096 bytes until
	// setBufferSize is called.
	m_nBufferSize = 1024 * 4;
	m_nDownloadSize = 1;
	m_nDownloaded = 0;

	m_nTotalReadBytes = 0;
	m_nDownloadedByte = 0;
	
	// UI initialization
	setIconFile("/com/drarirex/pt/changeassistant/images/Psft.gif");

	// Four status bar panels
	setStatusBar(4);
	setStatusBarName(STATUSBAR_DOWNLOAD_PATH, "Download to: ");
	setStatusBarName(STATUSBAR_DOWNLOADED, "Downloaded: ");
	setStatusBarName(STATUSBAR_TRAN_RATE, "Transfer rate: ");
	setStatusBarName(STATUSBAR_FILE_COUNT, "File: ");

	setMonitorTitle("Status Monitor");
	createUI(strInitialDirectory, nBufferSize, nFileCount);

	setButtonCaption(0, "Download");
	setButtonState(0, false);
	setButtonCaption(1, "Cancel");
	setMonitorLabel(null);
	setProgressMaximum(100);
	setStatusBarValue(STATUSBAR_DOWNLOADED, "0");
	setStatusBarValue(STATUSBAR_TRAN_RATE, "0");
	setStatusBarValue(STATUSBAR_FILE_COUNT, "0");
    }
    
    public void setHttpSession(PSHttpSession httpSession)
    {
        m_httpSession = httpSession;
    }

    public String getDownloadDir()
    {
	return m_strDownloadDir;
    }
    
    public void setBufferSize(int nSize)
    {
        this.m_nBufferSize = nSize;
    }

    public void setDownloadDir(String strDirectory)
    {
	// A null directory throws at once; a missing directory is created with any missing parents.
	if (strDirectory == null)
	{
	    throw new NullPointerException("Download Directory");
	}
	m_strDownloadDir = strDirectory;
	File downloadDirFile = new File(strDirectory);
	if (!downloadDirFile.isDirectory())
	{
	    downloadDirFile.mkdirs();
	}
	setStatusBarValue(STATUSBAR_DOWNLOAD_PATH, m_strDownloadDir);
    }

    public void setDownloadSize(int nSize)
    {
	m_nDownloadSize = nSize;
    }

    public void setLogFile(String strFilename, String strMethod)
    {
	// Only the first successful call opens a log; later calls are ignored while one is set, and an
	// open failure is reported on the monitor.
	if (m_logFile == null)
	{
	    try
	    {
		m_logFile = new PSFile(strFilename);
		m_logFile.open(strMethod);
	    }
	    catch (IOException e)
	    {
		writeLog("Unable to open file: " + strFilename);
	    }
	}
    }

    public PSFile getLogFile()
    {
	return m_logFile;
    }
    
    public void setProxyServer(String strHost, int nPort)
    {
	m_strProxyHost = strHost;
	m_nProxyPort = nPort;
    }

    public void setStatusCode(int genericStatusCode)
    {
	setMonitorLabel("");
        setButtonCaption(1, "Close");
        validate();
        repaint();
    }

    public void setURL(String strURL)
    {
	m_strURL = strURL;
    }

    public void setVerbose(boolean bVerbose)
    {
	m_bVerbose = bVerbose;
    }

    public void onOK()
    {
    }

    public void onCancel()
    {
	writeLog("[" + Calendar.getInstance().getTime() + "] " +
	   "download cancel");
	setProgressString("");
	// Closes and deletes the partially written file so a cancelled download leaves no truncated
	// copy behind.
	if (m_currentFile != null)
	{
	    m_currentFile.close();
	    new File(m_strDownloadDir, m_currentFile.getName()).delete();
	    m_currentFile = null;
	}
	if (m_methodGet != null)
	{
	    m_methodGet.releaseConnection();
	}
	
	setButtonCaption(1, "Close");
    }

    public void onClose()
    {
	if (m_logFile != null)
	{
	    m_logFile.close();
	    m_logFile = null;
	}
	dispose();
    }

    /**
     * Writes a single line as it appears in the log file.
     * 
     * @param strLine the line of text to write in the log file
     */
    public void Log(String strLine)
    {
	// Writes are skipped when no log is open, and write errors are silently ignored.
	if (m_logFile != null && m_logFile.isOpen())
	{
	    try
	    {
		m_logFile.writeLine(strLine);
	    }
	    catch (IOException e)
	    {
	    }
	}
    }

    public boolean download(String strURL)
    {
	m_strURL = strURL;
	return httpDownload();
    }

    public boolean download()
    {
	return httpDownload();
    }

    private boolean httpDownload()
    {
	boolean bReturn = false;
	m_nTotalReadBytes = 0;

	if (m_bVerbose)
	{
	    writeLog(debug());
	}
	setStatusBarValue(STATUSBAR_FILE_COUNT, Integer.toString(m_nDownloaded + 1) + "/" + m_nDownloadSize);
	int index = m_strURL.lastIndexOf('/');
	if (index != -1)
	{
	    if (m_nDownloaded > 0) {
		// The batch percentage uses float division: 2 of 5 files gives "(40%) ".
		setMonitorCaption("(" + Math.round((m_nDownloaded / (float)m_nDownloadSize) * 100) + "%) " + m_strTitle);
	    }
	    try
	    {
		bReturn = doDownload(m_strURL, m_strURL.substring(index + 1));
		// Added whether or not the download succeeded, so bytes from a failed transfer still count
		// in the total.
		m_nDownloadedByte = m_nDownloadedByte + m_nTotalReadBytes;
		if (bReturn)
		{
		    // Integer division comes first, then float division: 2,500,000 bytes gives 2500/1000.0
		    // = 2.5 MB.
		    setStatusBarValue(STATUSBAR_DOWNLOADED, " " + m_nDownloadedByte/1000/1000.0f + " MB");
		    m_nDownloaded++;
		    setProgressMaximum(m_nDownloadSize);
		    setProgressValue(m_nDownloaded);
		    setPercentComplete(m_nDownloaded);
		}
	    }
	    catch (Exception e)
	    {
		bReturn = false;
	    }
	}
	else
	{
	    writeLog("Error: invalid request. File does not exist.");
	}
	// Resets the per-file rate, label, caption and bar after every attempt, so the next file
	// starts from a clean display.
	setStatusBarValue(STATUSBAR_TRAN_RATE, "0");
	setMonitorLabel("");
	setMonitorCaption(m_strTitle);
	setProgressValue(0);
	setPercentComplete(-1);
	return bReturn;
    }

    protected boolean doDownload(String strURL, String strOutFile)
	    throws Exception
    {
	boolean bReturn = true;
	m_currentFile = new PSFile(m_strDownloadDir, strOutFile);

	// if current file exists get size
	int fileLength = 0;
	if (m_currentFile.exists())
	{
	    // The length of an existing local copy is compared with the server's Content-Length below
	    // to skip a repeat download.
	    fileLength = (int) m_currentFile.length();
	}

	// The session must be set through setHttpSession before any download; otherwise this throws
	// before a connection is opened.
	if (m_httpSession == null ) 
	    throw new NullPointerException("PSHttpSession");
	
	if (m_strProxyHost != null)
	{
	    m_httpSession.setProxy(m_strProxyHost, m_nProxyPort);
	}

	m_methodGet = new PSHttpGet(m_httpSession, strURL);


	HttpURLConnection http = null;
	BufferedInputStream bis = null;
	try
	{		
		m_methodGet.executeGet();
		http = m_methodGet.getHttpURLConnection();
		
		// Any status other than 200 counts as a failure; the connection is released and nothing is
		// written.
		if (http.getResponseCode() != 200)
		{
		    writeLog("[" + Calendar.getInstance().getTime() + "] " +
			   "Unexpected failure: " + http.getResponseMessage());
		    m_methodGet.releaseConnection();
		    m_methodGet = null;
		    return false;
		}
		
		bis = new BufferedInputStream(http.getInputStream(),
			m_nBufferSize);
	    setMonitorLabel("Downloading from  " + http.getURL().getHost());

	    // EXIT: if file has been downloaded before if size is same
	    if (http.getContentLength() == fileLength)
	    {
		setMessage("[" + new Date() + "]" + " already downloaded " +
			strOutFile + " (size=" + http.getContentLength() + " KB" + ")");
		bis.close();
		bis = null;
		m_methodGet.releaseConnection();
		m_methodGet = null;
		return true;
	    }

	    writeLog("[" + Calendar.getInstance().getTime() + "]" +
		   " downloading ... " + strOutFile +
		   " (size=" + http.getContentLength() + ")");
	    
	    // update dialog progress bar
	    setProgressMaximum(http.getContentLength());
	    // open file
	    m_currentFile.open("rw");

	    byte[] b = new byte[m_nBufferSize];
	    int nByteRead = 0;
	    // Countdown of buffer reads: the rate is computed when it reaches 995, at the fifth read,
	    // and it is reset to 1000 when it reaches 0. The rate is therefore refreshed at reads 5,
	    // 1005, 2005 and so on.
	    int nRead = 1000;
	    int transferRate = 0;

	    long timeNow = Calendar.getInstance().getTime().getTime();
	    m_strBuffer = "";
	    while ((nByteRead = bis.read(b)) != -1)
	    {
		m_currentFile.write(b, 0, nByteRead);
		m_nTotalReadBytes = m_nTotalReadBytes + nByteRead;
		setProgressValue((int) m_nTotalReadBytes);

		// get transmission rate and estimate time to completion
        if (--nRead == 995) // after five buffer reads
        {
		// Bits per elapsed second divided by 1000 gives kbps. For example, 20480 bytes in 2 s
		// gives 163840 / 2 / 1000 ≈ 82 kbps.
		transferRate = (int) Math.rint(((m_nTotalReadBytes * 8))
			/ ((Calendar.getInstance().getTime().getTime() - timeNow) / 1000.0)
			/ 1000);
		    setStatusBarValue(STATUSBAR_TRAN_RATE, " " + transferRate +
			    " kbps");
        } else if (nRead == 0) { // every 1000 buffer reads
		    nRead = 1000;
		}

		// estimate time to completion
		if (transferRate > 0)
		{
		    timeRemaining(transferRate, http.getContentLength()
			    - m_nTotalReadBytes);
		}

		// m_strBuffer holds the latest time-remaining text from timeRemaining, which is filled in
		// asynchronously on the Swing thread.
		setProgressString((m_nTotalReadBytes / 1000) +
			" KB" + (m_strBuffer.length() > 0 ? " (" + m_strBuffer +
			")" : ""));
	    }
	    
	    // release system resources
	    b = null;
	    bis.close();
	    bis = null;
	    m_currentFile.close();

	    // set last modified date
	    if (http.getLastModified() > 0)
	    {
		// Gives the local file the server's modification time when the server sends one.
		m_currentFile.setLastModified(http.getLastModified());
	    }
	    m_currentFile = null;
		m_methodGet.releaseConnection();
		m_methodGet = null;
	}
	catch (IOException e)
	{
	    String strErrorMsg;
	    if (http!=null && bis!=null)
	    {
		strErrorMsg = URLDecoder.decode(http.getResponseMessage(), "UTF-8");
	    }
	    else
	    {
		strErrorMsg = "Error: unable to process download request ..." + strOutFile;
	    }    
		
		writeLog(strErrorMsg);
		bReturn = false;	
	}
	finally 
	{
		// Releases the connection on every path, including IO failures, once the try block has set
		// it up.
		if (m_methodGet != null)
		{
			m_methodGet.releaseConnection();	
		}
		m_methodGet = null;
    	
		if (bis != null)
		{	
			bis = null;
		}
	}
	
	// On failure the partial file is closed and deleted, so no incomplete copy is left to be
	// mistaken for a finished one.
	if ((!bReturn) && (m_currentFile != null))
    {
        if (m_currentFile.isOpen())
        {
            m_currentFile.close();
        }
        new File(m_strDownloadDir, strOutFile).delete();
        m_currentFile = null;
    }
	return bReturn;
    }
    
    /**
     * Computes the remaining time on the Swing event thread and stores the text in m_strBuffer for
     * the read loop to display.
     */
    private void timeRemaining(final int bps, final long byteRemaining)
    {
	Runnable runner = new Runnable()
	{
	    public void run()
	    {
		String str = "";
		// bps is in kbps, and kbps * 125 gives bytes per second. For example, 82 kbps is 10250
		// B/s, and 1,000,000 bytes remaining gives 97 s, which is shown as "1 minutes 38 seconds
		// remaining".
		int bytePerSecond = (int) (byteRemaining / (bps * 125L));
		int minute = bytePerSecond / 60;
		// The +1 rounds up, so seconds is always at least 1 and the text always ends in
		// "remaining".
		int second = bytePerSecond % 60 + 1;
		if (minute > 0) {
		    str = minute + " minutes";
		}
		if (second > 0) {
		    str = str + " " + second + " seconds";
		}
		if ((second > 0) || (minute > 0)) {
		    str = str + " remaining";
		}
		m_strBuffer = str.trim();
	    }
	};
	SwingUtilities.invokeLater(runner);
    }
    public void writeLog(String message)
    {
	setMessage(message);
    }
    
    /**
     * Summary of the directory and proxy settings that is written to the monitor when verbose mode
     * is on.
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
	b.append("\n  1st line\t:" + urlc.getHeaderField(0));
	b.append("\n  type\t:" + urlc.getContentType());
	b.append("\n  length\t:" + urlc.getContentLength());
	b.append("\n  encoding\t:" + urlc.getContentEncoding());
	return b.toString();
    }
    
    public void dispose()
    {
	// Re-enables the owner frame before the dialog is disposed.
	getOwner().setEnabled(true);
	super.dispose();
    }
}
