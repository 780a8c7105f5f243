/*
 * Sends one local file as the body of an HTTP POST and reads an XML STATUS reply to decide whether
 * the upload succeeded. Callers must set the URL, the input file and a PSHttpSession; proxy, extra
 * headers, buffer size and log file are optional. They then call upload, which goes through
 * httpUpload to doUpload. doUpload adds the session's cookies and the stored headers, streams the
 * file, then parses the reply with a DOM parser and hands it to getStatusDOM. writeLog sends each
 * non-null message to the log file, when one is set, and to standard output.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.updategateway.PSStatusMsg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Vector;

import org.apache.commons.httpclient.Cookie;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Uploader for HTTP directive.
 *
 */
public class PSHttpFileUploadCmd implements PSHttpFileUpload {

    /**
     * When null, writeLog prints to the console only.
     */
    private PSFile m_logFile;
    /**
     * A non-null host changes how doUpload builds the URL: it takes the host and port from the
     * session, not from the URL string.
     */
    private String m_strProxyHost = null;
    private int m_nProxyPort = 0;
    private String m_strURL = null;
    private String m_strInputFile;
    private PSHttpSession m_httpSession = null;

    private int m_nUploadSize = 1;
    /**
     * Counts successful uploads over the whole life of this instance; it is never reset.
     */
    private int m_nUploaded;
    /**
     * Holds PSNameValuePair headers in the order they were added; created on the first
     * setRequestProperty call.
     */
    private Vector m_nameValuePair = null;
    /**
     * Sets both the BufferedInputStream size and the size of each read chunk in doUpload.
     */
    private int m_nBufferSize = DEFAULT_BUFFER;
    /**
     * Running byte total across all uploads by this instance; it is never reset.
     */
    private long m_nUploadedByte = 0;
    private boolean m_bVerbose = false;
    private String m_strBuffer;

    private static final int DEFAULT_BUFFER = 2048;

    public void setHttpSession(PSHttpSession session) {
        m_httpSession = session;
    }

    /**
     * Duplicate keys are kept here, but doUpload applies them with setRequestProperty, so the last
     * value for a name replaces earlier ones.
     */
    public void setRequestProperty(String key, String value) {
        if (m_nameValuePair == null) {
            m_nameValuePair = new Vector();
        }
        m_nameValuePair.add(new PSNameValuePair(key, value));
    }

    /**
     * Returns null rather than an empty array when no headers were added, so callers must check
     * for null.
     */
    private PSNameValuePair[] getNameValuePair() {
        if (m_nameValuePair != null && m_nameValuePair.size() > 0) {
            PSNameValuePair[] pair = new PSNameValuePair[m_nameValuePair.size()];
            m_nameValuePair.copyInto(pair);
            return pair;
        }
        return null;
    }

    public PSFile getLogFile() {
        return m_logFile;
    }

    public void setBufferSize(int size) {
        m_nBufferSize = size;
    }

    public void setInputFile(String name) {
        m_strInputFile = name;
    }

    /**
     * The file is always opened in "rw" mode; the mode argument is not read.
     */
    public void setLogFile(String name, String mode) {
        try {
            setLogFile(m_logFile = new PSFile(name));
            m_logFile.open("rw");
        } catch (IOException e) {
            writeLog("Unable to open file: " + name);
        }
    }

    public void setLogFile(PSFile file) {
        m_logFile = file;
    }

    public void setProxyServer(String host, int port) {
        m_strProxyHost = host;
        m_nProxyPort = port;
    }

    public void setUploadSize(int size) {
        m_nUploadSize = size;
    }

    public void setURL(String url) {
        m_strURL = url;
    }

    public void setVerbose(boolean verbose) {
        m_bVerbose = verbose;
    }

//------ public ---------------------------------------------------------------

    public void dispose() {}

    public boolean upload() {
        return httpUpload();
    }

    /**
     * Replaces the stored input file, so later calls to upload() send this file again.
     */
    public boolean upload(String name) {
        this.setInputFile(name);
        return httpUpload();
    }

//------ private -------------------------------------------------------------

    private boolean httpUpload() {

        boolean bReturn = false;

        if (m_bVerbose) {
            writeLog(debug());
        }

        try {
            // The assignment keeps doUpload's result, and the counter only goes up on success.
            if (bReturn = doUpload()) {
                m_nUploaded++;
            }
        } catch(Exception e) {
            if (m_bVerbose) {
                e.printStackTrace();
            }
        }
        // The total is logged only from the second successful upload on.
        if (m_nUploaded > 1) {
            writeLog("Total file uploaded: " + m_nUploaded);
        }
        return bReturn;
    }

    protected boolean doUpload() throws Exception {
        boolean bReturn = true;

        HttpURLConnection http = null;
        OutputStream os = null;

        // These checks run before any connection is opened, so missing settings fail fast without
        // network traffic.
        if (m_strURL == null) {
            throw new NullPointerException("URL");
        } else if (m_strInputFile == null) {
            throw new NullPointerException("File");
        } else if (m_httpSession == null) {
            throw new NullPointerException("PSHttpSession");
        }

        // In the proxy case the protocol is chosen by the URL's prefix, and the whole m_strURL
        // string becomes the file part on the session's host and port.
        URL url = (m_strProxyHost != null)
            ? new URL((m_strURL.startsWith("https") ? "https" : "http"),
                m_httpSession.getHost(),
                m_httpSession.getPort(),
                m_strURL)
            : new URL(m_strURL);

        writeLog("Uploading to " + m_httpSession.getHost());
        writeLog("From source " + m_strInputFile);

        try {
            http = (HttpURLConnection)url.openConnection();
            http.setDoOutput(true);
            http.setDoInput(true);
            http.setUseCaches(false);
            http.setRequestMethod("POST");
            http.setRequestProperty("Content-Type", "text/xml; charset=UTF8");
        
            Cookie[] cookies = m_httpSession.getState().getCookies();
            if (cookies != null) {
                for (int i = 0; i < cookies.length; i++) {
                    // addRequestProperty adds one more Cookie header for each session cookie
                    // instead of replacing the last one.
                    http.addRequestProperty("Cookie", cookies[i].toExternalForm());
                }
            }
    
            // These headers are set after Content-Type, so a stored Content-Type pair overrides
            // the default value.
            PSNameValuePair[] pair = getNameValuePair();
            if (pair != null) {
                for (int i = 0; i < pair.length; i++) {
                    http.setRequestProperty(pair[i].getName(), (String)pair[i].getValue());
                }
            }

            File thisFile = new File(m_strInputFile);
            // The file is checked before the output stream is opened, so os is still null and the
            // catch block logs the connect-failure text.
            if (!thisFile.exists()) {
                throw new IOException("PSHttpURLConnection: file not found.");
            }

            writeLog("[" + Calendar.getInstance().getTime() + "] uploading ... " +
                thisFile.getName() + " (size=" + thisFile.length() + ")");

            http.setRequestProperty("Content-Length", new Integer((int)thisFile.length()).toString());

            InputStream is = new BufferedInputStream(new FileInputStream(thisFile), m_nBufferSize);
            os = new BufferedOutputStream(http.getOutputStream());
            byte[] b = new byte[m_nBufferSize];
            int nByteRead = 0;
            int nRead = 1000;
            int transferRate = 0;
            long startTime = Calendar.getInstance().getTime().getTime();

            m_strBuffer = "";
            // The loop copies chunks until read returns -1. For example, a 5000-byte file with a
            // 2048-byte buffer is sent as 2048, 2048 and 904 bytes, and m_nUploadedByte grows by
            // 5000.
            while ((nByteRead=is.read(b)) >= 0) {
                os.write(b, 0, nByteRead);
                m_nUploadedByte += nByteRead;
            }
            b = null;
            is.close();
            is = null;
            // The body must be fully written and closed before the response is read. Nulling os
            // means a later IOException logs the connect-failure text instead of the server's
            // response message.
            os.flush();
            os.close();
            os = null;
    
            if (m_bVerbose) {
                writeLog("[" + Calendar.getInstance().getTime() + "] " +
                    "HTTP/Status: " + http.getResponseMessage() + "/" + http.getResponseCode());
            }
    
            writeLog("[" + Calendar.getInstance().getTime() + "]" +
                " cheking status ... please wait.");
            // HttpURLConnection throws IOException here for error status codes, and that path
            // returns false through the catch block.
            BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream()));
            DOMParser parser = new DOMParser();
            // keep the server response from pulling in external entities or DTDs
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse(new InputSource(reader));
            Document doc = parser.getDocument();
            PSStatusMsg status = getStatusDOM(doc);
            if (status == null) {
                writeLog("[" + Calendar.getInstance().getTime() + "] " +
                    "Unexpected failure.");
                bReturn = false;
            } else if (!status.code.equals("200")) {
                writeLog("[" + Calendar.getInstance().getTime() + "] " +
                    status.message + " (" + status.code + ")");
                bReturn = false;
            }
            reader.close();
            reader = null;
        
            http.disconnect();
        } catch (IOException ie) {
            // The response message is used only when the failure happened while the body was
            // streaming, when both http and os are set.
            writeLog((http != null && os != null)
                ? URLDecoder.decode(http.getResponseMessage(), "UTF-8")
                : "Error: unable connect to server");
            ie.printStackTrace();
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Returns null unless the root element is STATUS. If the CODE or MESSAGE attribute is missing,
     * getNamedItem returns null and the getValue call throws a NullPointerException, which reaches
     * httpUpload's catch.
     */
    private PSStatusMsg getStatusDOM(Document doc) {
        PSStatusMsg status = null;
        if (doc.getDocumentElement().getTagName().equals("STATUS")) {
            Node node = doc.getDocumentElement();
            String elementName = node.getNodeName();
            if (elementName.equals("STATUS")) {
                NamedNodeMap attrs = node.getAttributes();
                status = new PSStatusMsg();
                status.code = ((Attr)attrs.getNamedItem("CODE")).getValue();
                status.message = ((Attr)attrs.getNamedItem("MESSAGE")).getValue();
            }
        }
        return status;
    }

//------ debugging -----------------------------------------------------------

    public void writeLog(String str) {
        // A null message is dropped. If writing to the log file fails, the trace is printed and
        // the console line is skipped.
        try {
            if (str != null) {
                if (m_logFile != null) {
                    m_logFile.writeLine(str);
                }
                System.out.println(str);
            }
        } catch(IOException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Only the verbose path in httpUpload uses this, and it logs the settings before the upload is
     * tried.
     */
    private String debug() {
        StringBuffer b = new StringBuffer();
        b.append("[Source file=" + m_strInputFile);
        b.append(" proxyHost=" + m_strProxyHost);
        b.append(" proxyPort=" + m_nProxyPort);
        b.append("]");
        return b.toString();
    }

    /**
     * getResponseCode makes the connection send its request if it has not yet been sent, so
     * calling this changes the connection's state.
     */
    private String debugHttp(HttpURLConnection http) throws IOException {
        StringBuffer b = new StringBuffer();
        b.append("http:" + http.getClass().getName());
        b.append("\n  url\t:" + http.getURL());
        b.append("\n  method\t:" + http.getRequestMethod());
        b.append("\n  status\t:" + http.getResponseCode());
        b.append("\n  message\t:" + http.getResponseMessage());
        b.append("\n  proxy\t:" + http.usingProxy());
        return b.toString();
    }

    private String debugURLC(URLConnection urlc) {
        StringBuffer b = new StringBuffer();
        b.append("urlc:" + urlc.getClass().getName());
        b.append("\n  url\t:" + urlc.getURL());
        b.append("\n  1st line\t:" + urlc.getHeaderField(0));
        b.append("\n  type\t:" + urlc.getContentType());
        b.append("\n  length\t:" + urlc.getContentLength());
        b.append("\n  encoding\t:" + urlc.getContentEncoding());
        return b.toString();
    }
}
