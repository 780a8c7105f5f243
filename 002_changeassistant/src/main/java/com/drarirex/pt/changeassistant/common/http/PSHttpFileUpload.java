/*
 * Upload counterpart of the download contract: setters configure the session, proxy, URL, buffer
 * size, input file and expected upload count, and upload() or upload(url) performs the transfer.
 * Messages go through writeLog, and dispose ends its use.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;

public interface PSHttpFileUpload
{
	public void setHttpSession(PSHttpSession httpSession);
    public void setRequestProperty(String key, String value);
    public PSFile getLogFile();
    public void setLogFile(String logFile, String mode);
    public void setProxyServer(String strHost, int nPort);
    public void setURL(String strURL);
    public void setBufferSize(int size);
    public void setInputFile(String inputFile);
    public void setUploadSize(int nSize);
    public void setVerbose(boolean bVerbose);
    public boolean upload();
    /**
     * Uses the given URL in place of one set through setURL.
     */
    public boolean upload(String strURL);    
    public void writeLog(String message);
    public void dispose();
}
