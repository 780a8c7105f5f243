package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;

/**
 * Contract for both the command-line and the window downloader. Callers configure the session,
 * target directory, log, proxy and URL through setters, then call download, which returns whether
 * the file was fetched; dispose releases what the implementation holds.
 */
public interface PSHttpFileDownload
{

    void setHttpSession(PSHttpSession httpSession);

    String getDownloadDir();

    PSFile getLogFile();

    void setBufferSize(int bufferSize);

    void setDownloadDir(String strDownloadDir);

    void setDownloadSize(int size);

    void setLogFile(String strFile, String openMode);

    void setProxyServer(String strProxyHost, int proxyPort);

    void setStatusCode(int i);

    void setURL(String strURL);

    void setVerbose(boolean bVerbose);

    boolean download(String strURL);

    boolean download();

    void writeLog(String message);

    void dispose();

}
