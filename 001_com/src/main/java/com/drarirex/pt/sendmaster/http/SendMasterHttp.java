/*
 * Sends one HTTP request through a PSHttp object made by the injected factory, either on its own
 * thread or inline, and keeps the response status, headers, decoded body, timings and any error
 * text for the getters. Callers set the URL, method, newline-separated headers, body bytes,
 * timeout and listener, then call send. run opens the connection through getConnection unless it
 * is already open, sends the body, reads the reply and disconnects. buildResponseHeaders both
 * flattens the response headers into text and picks the charset used to decode the body. The
 * listener hears connected after a connection is set up and complete after every run, whether it
 * worked or not.
 */
package com.drarirex.pt.sendmaster.http;

import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.exception.ConnectionException;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.Date;

import javax.mail.internet.ContentType;
import javax.mail.internet.ParseException;

import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;

/**
 * Extends Thread so send(true) can run the request in the background; a Thread can be started only
 * once, so each instance can be sent threaded at most once.
 */
public class SendMasterHttp extends Thread implements Request {
    //
    // Error messages
    private static final String ERROR_PROTOCOL_DURING_INIT = "Protocol error while establishing connection: ";
    private static final String ERROR_GENERAL_DURING_INIT = "Error while establishing connection: ";
    private static final String ERROR_HTTP_NOT_INITIALIZED = "PSHttp factory not initialized.";
    private static final String ERROR_INCORRECT_HTTP_HEADER_FORMAT = "Incorrect HTTP header format: ";
    private static final String ERROR_UNKNOWN_INPUT_ENCODING = "URLEncoding input data, unknown encoding: ";
    private static final String ERROR_UNKNOWN_ENCODING = "Unknown encoding returned form server: ";
    private static final String ERROR_COMMUNICATING_WITH_SERVER = "Error communicating with server: ";
    private static final String ERROR_REQUEST_TIMEOUT = "Request timed out.";
    //
    // Constants
    private static final String VALUE_HTTP_HEADER_CONTENT_TYPE = "Content-Type";
    private static final String VALUE_HTTP_CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded";
    private static final String VALUE_HTTP_CONTENT_SUB_TYPE_XML = "xml";
    private static final String VALUE_HTTP_CONTENT_PARM_CHARSET = "charset";
    //
    // Local/Response data
    private int pResponseCode = 0;
    private String pResponseEncoding = null;
    private String pResponseContent = null;
    private String pServerHeaders = null;
    private String pServerMessage = null;
    private long pStartTime = 0;
    private long pEndTime = 0;
    /**
     * Created by getConnection; after a successful run it is disconnected, and the next run
     * creates a new one.
     */
    private PSHttp pHttpObject = null;
    //
    // External data
    private PSHttpFactory pHttpFactory = null;
    /**
     * True from a successful getConnection until a successful run, so a caller may connect ahead
     * of send and run will skip connecting.
     */
    private boolean bGotConnection = false;
    private String pURL = null;
    private String pResponseFileName = null;
    private String pResponseFilePath = null;
    private boolean pIsPost = true;
    private String pHeaders = null;
    private byte[] pInputData = null;
    /**
     * Held in milliseconds; zero or less means no PSTimeout header is sent.
     */
    private int pTimeout = 0;
    private SendMasterHttpListener pListener = null;
    private int pId = 0;
    private int pParentId = 0;
    /**
     * Null after a run means it succeeded; send(false) returns exactly that test.
     */
    private String pError = null;

    public SendMasterHttp(PSHttpFactory theHttpFactory) {
        pHttpFactory = theHttpFactory;
    }

    /**
     * @throws ConnectionException
     */
    public void getConnection () throws ConnectionException {
        boolean bURLEncode = false;
        
        if(pHttpFactory == null) {
            throw new ConnectionException(ERROR_HTTP_NOT_INITIALIZED);
        }
        try {
        	
        	// Everything below configures the new object, so a setter called after connecting has
        	// no effect until the next connection.
        	pHttpObject = pHttpFactory.create(pURL);
            pHttpObject.setRequestMethod(pIsPost?"POST":"GET");
            if(SendMasterUtil.isValidString(pHeaders)) {
                // Each header line is "Name: Value"; splitting with limit 2 keeps later colons in
                // the value, so "Host: a:8080" gives "Host" and "a:8080".
                String theHeaders[] = pHeaders.split("\n");
                for(int i = 0; i < theHeaders.length; i++) {
                    String httpHeader = theHeaders[i].trim();
                    String[] tempLine = httpHeader.split(":", 2);
                    // A line without a colon fails the whole connection, including a blank line
                    // between headers; a trailing newline is harmless because split drops trailing
                    // empty strings.
                    if(tempLine.length > 1) {
                        httpHeader = tempLine[0].trim();
                        String httpHeaderValue = tempLine[1].trim();
                        pHttpObject.setRequestProperty(httpHeader, httpHeaderValue);
                        // The name matches case-insensitively but the value must match exactly, so
                        // "application/x-www-form-urlencoded; charset=UTF-8" does not turn on
                        // encoding.
                        if((!bURLEncode) && (httpHeader.equalsIgnoreCase(VALUE_HTTP_HEADER_CONTENT_TYPE))
                                && (httpHeaderValue.equals(VALUE_HTTP_CONTENT_TYPE_URLENCODED))) {
                            //
                            // Form-encoded content type, so URL-encode the input data
                            bURLEncode = true;
                        }
                    } else {
                        throw new ConnectionException(ERROR_INCORRECT_HTTP_HEADER_FORMAT + httpHeader);
                    }
                }
            }
            if(pTimeout > 0) {
                // The timeout travels as a request property in milliseconds; setTimeout(2.5) sends
                // "2500".
                pHttpObject.setRequestProperty("PSTimeout", String.valueOf(pTimeout));
            }
            // The whole body is read as UTF-8 and URL-encoded as one string, so "a=1&b=2" becomes
            // "a%3D1%26b%3D2"; pInputData is replaced, so getInputData then returns the encoded
            // bytes.
            if(bURLEncode && (pInputData != null)) {
                String tempData = new String(pInputData, "UTF8");
            	pInputData = SendMasterUtil.getBytes(URLEncoder.encode(tempData, "UTF8"));
            }
            bGotConnection = true;
        } catch (UnsupportedEncodingException uee) {
            throw new ConnectionException(ERROR_UNKNOWN_INPUT_ENCODING + "UTF8");
        } catch (ProtocolException pe) {
            throw new ConnectionException(ERROR_PROTOCOL_DURING_INIT + pe.getMessage());
        } catch (IOException ioe) {
            throw new ConnectionException(ERROR_GENERAL_DURING_INIT + ioe.getMessage());
        }
        // Reached only when no exception was thrown, so connected is never reported for a failed
        // setup.
        if(pListener != null) {
            pListener.connected();
        }
    }

    public String getURL() {
        return pURL;
    }

    public void setURL(String theValue) {
        pURL = theValue;
    }

    public String getHeaders() {
        return pHeaders;
    }

    public void setHeaders(String theValue) {
        pHeaders = theValue;
    }

    public boolean getPost() {
        return pIsPost;
    }

    public void setPost(boolean theValue) {
        pIsPost = theValue;
    }

    public SendMasterHttpListener getListener() {
        return pListener;
    }

    public void setListener(SendMasterHttpListener theValue) {
        pListener = theValue;
    }

    public float getTimeout() {
        // Converts stored milliseconds back to seconds, e.g. 2500 gives 2.5.
        return (float) ((float) pTimeout / (float) 1000);
    }

    public void setTimeout(float theValue) {
        // Truncates toward zero, so any value under 0.001 seconds becomes 0 and disables the
        // timeout header.
        pTimeout = (int) ((float) theValue * (float) 1000);
    }

    public byte[] getInputData() {
        return pInputData;
    }

    public void setInputData(byte[] theValue) {
        pInputData = theValue;
    }

    /**
     * Threaded, it returns true at once and the result arrives only through the listener's
     * complete callback; inline, it returns whether run left pError null.
     */
    public boolean send(boolean isThreaded) {
        if(isThreaded) {
            start();
            return true;
        } else {
            run();
            return pError == null;
        }
    }

    public int getId1() {
        return pId;
    }

    public void setId1(int theValue) {
        pId = theValue;
    }

    public int getParentId() {
        return pParentId;
    }

    public void setParentId(int theValue) {
        pParentId = theValue;
    }

    public long getStartTime() {
        return pStartTime;
    }

    public long getEndTime() {
        return pEndTime;
    }

    public String getContent() {
        return pResponseContent;
    }

    public String getMessage() {
        return pError;
    }

    public String getResponseFileName() {
        return pResponseFileName;
    }

    public void setResponseFileName(String theValue) {
        pResponseFileName = theValue;
    }

    public String getResponseFilePath() {
        return pResponseFilePath;
    }

    public void setResponseFilePath(String theValue) {
        pResponseFilePath = theValue;
    }

    public String getResponseMessage() {
        return pServerMessage;
    }

    public String getResponseHeaders() {
        return pServerHeaders;
    }

    public int getResponseCode() {
        return pResponseCode;
    }

    public String getResponseEncoding() {
        return pResponseEncoding;
    }

    @Override
    public void run() {
        boolean theSuccessStatus = false;
        pResponseCode = 0;
        pResponseContent = null;
        pResponseEncoding = null;
        pServerHeaders = null;
        pServerMessage = null;
        pStartTime = 0;
        pEndTime = 0;
        pError = null;
        try {
            if(!bGotConnection) {
                getConnection();
            }
            // The timing covers only sending the body and reading the content, not connecting or
            // header parsing.
            pStartTime = new Date().getTime();
            pHttpObject.send(pInputData);
            byte[] theReturnedBytes = pHttpObject.getContent();
            pEndTime = new Date().getTime();
            // Must run before the body is decoded, because it is what sets pResponseEncoding.
            pServerHeaders = buildResponseHeaders();
            pServerMessage = pHttpObject.getResponseMessage();
            pResponseCode = pHttpObject.getResponseCode();
            //
            // Decode the response using the encoding found in the headers
            pResponseContent = new String(theReturnedBytes, pResponseEncoding);

            // Disconnect and the flag reset happen only on success; after a failure bGotConnection
            // keeps whatever value getConnection left.
            pHttpObject.disconnect();
            bGotConnection = false;
            theSuccessStatus = true;
        } catch (ConnectionException ce) {
            pError = ERROR_UNKNOWN_ENCODING + ce.getMessage();
        } catch (UnsupportedEncodingException uee) {
            pError = ERROR_UNKNOWN_ENCODING + pResponseEncoding;
        } catch (IOException ioe) {
            pError = ERROR_COMMUNICATING_WITH_SERVER + ioe.getMessage();
        }
        // If the request failed after sending started, the end time is stamped when the failure
        // was handled; if it failed while connecting, both times stay 0.
        if((pStartTime > 0) && (pEndTime == 0)) {
            pEndTime = new Date().getTime();
        }
        // complete is called on success and failure alike, after all fields are set, so the
        // listener can read them.
        if(pListener != null) {
            pListener.complete(this, theSuccessStatus);
        }
    }

    private String nodeStr(String nodeName, boolean isOpen) {
        // Builds a tag, e.g. ("a", false) gives "</a>".
        return "<" + (isOpen ? "" : "/") + nodeName + ">";
    }

    private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA) {
        // For ("x", "v", true) this yields "<x><![CDATA[v]]></x>"; the value is not escaped in
        // either mode.
        String theData = nodeStr(nodeName, true);
        if(useCDATA) {
            theData += "<![CDATA[" + nodeValue + "]]>";
        } else {
            theData += nodeValue;
        }
        theData += nodeStr(nodeName, false);
        return theData;
    }

    private String buildResponseHeaders() {
        // Header indexes start at 1 and the loop stops at the first index whose key is null.
        int i = 1;
        String httpHeader = null;
        String httpHeaderValue = null;
        String returnStr = "";
        String charSet = null;

        // set the default
        pResponseEncoding = "ISO-8859-1";

        while ((httpHeader = pHttpObject.getHeaderFieldKey(i)) != null) {
            httpHeaderValue = pHttpObject.getHeaderField(i);
            // Headers with a null value are left out of the returned text and not checked.
            if(httpHeaderValue != null) {
                returnStr = returnStr + httpHeader + ": " + httpHeaderValue + "\n";
                //
                // Check for content type
                if (httpHeader.equalsIgnoreCase(VALUE_HTTP_HEADER_CONTENT_TYPE)) {
                    try {
                        ContentType ct = new ContentType(httpHeaderValue);
                        if (ct.getSubType().equalsIgnoreCase(VALUE_HTTP_CONTENT_SUB_TYPE_XML)) {
                            //
                            // XML response, get character set
                            charSet = ct.getParameter(VALUE_HTTP_CONTENT_PARM_CHARSET);
                            if (charSet != null) {
                                pResponseEncoding = charSet;
                            } else {
                                //
                                // If non-specified (optional), then force UTF-8
                                pResponseEncoding = "UTF8";
                            }
                        }
                    } catch (ParseException pe) {
                        //
                        // Ignore
                    }
                }
            }
            i++;
        }

        //
        // Get contentType from PSHttp
        try {
            // This second pass, done by header name, runs after the loop and overrides its result:
            // any subtype with a charset parameter sets that charset, so "text/html;
            // charset=UTF-8" gives "UTF-8", and an XML type without one gives UTF-8.
            ContentType ct = new ContentType(pHttpObject.getHeaderField(VALUE_HTTP_HEADER_CONTENT_TYPE));
            if (ct.getSubType().equalsIgnoreCase(VALUE_HTTP_CONTENT_SUB_TYPE_XML)) {
                // If the returned content sub type is xml, default to UTF-8
                pResponseEncoding = "UTF8";
            }
            // the charset parameter is optional; null if absent
            charSet = ct.getParameter(VALUE_HTTP_CONTENT_PARM_CHARSET);
            if (charSet != null) {
                pResponseEncoding = charSet;
            }
        } catch (ParseException pe) {
        }
        return returnStr;
    }
}
