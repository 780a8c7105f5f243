package com.drarirex.pt.sendmaster847.http;

import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.exception.ConnectionException;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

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
 * One HTTP request that runs inline or on its own thread; results stay in fields for reading
 * afterwards. A Thread can be started only once, so a threaded send works once per object.
 */
public class SendMasterHttp extends Thread implements Request {
	
	/** Error: protocol failure during initialization */
	private final static String ERROR_PROTOCOL_DURING_INIT = "Protocol error while establishing connection: ";
	
	/** Error: general failure during initialization */
	private final static String ERROR_GENERAL_DURING_INIT = "Error while establishing connection: ";
	
	/** Error: HTTP not initialized */
	private final static String ERROR_HTTP_NOT_INITIALIZED = "PSHttp factory not initialized.";
	
	/** Error: incorrect HTTP header format */
	private final static String ERROR_INCORRECT_HTTP_HEADER_FORMAT = "Incorrect HTTP header format: ";

	/** Error: data could not be URLEncoded - unknown encoding */
	private final static String ERROR_UNKNOWN_INPUT_ENCODING = "URLEncoding input data, unknown encoding: ";

	/** Error: server returned content of unknown encoding - cannot read it */
	private final static String ERROR_UNKNOWN_ENCODING = "Unknown encoding returned form server: ";

	/** Error: communicating with server */
	private final static String ERROR_COMMUNICATING_WITH_SERVER = "Error communicating with server: ";

	/** Error: request timed out */
	private static final String ERROR_REQUEST_TIMEOUT = "Request timed out.";
	
	private final static String VALUE_HTTP_HEADER_CONTENT_TYPE = "Content-Type";
	
	private final static String VALUE_HTTP_CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded";
	
	private final static String VALUE_HTTP_CONTENT_SUB_TYPE_XML = "xml";
	
	private final static String VALUE_HTTP_CONTENT_PARM_CHARSET = "charset";
	
	/**
	 * Result fields; run() resets all of them before each attempt.
	 */
	private int pResponseCode = 0;
	private String pResponseEncoding = null;
	private String pResponseContent = null;
	private String pServerHeaders = null;
	private String pServerMessage = null;
	private long pStartTime = 0;
	private long pEndTime = 0;	
	private PSHttp pHttpObject = null;	
	private PSHttpFactory pHttpFactory;	
	private boolean bGotConnection;
	private String pURL;
	private String pResponseFileName;
	private String pResponseFilePath;
	private boolean pIsPost;
	private String pHeaders;
	private byte[] pInputData;
	/**
	 * Held in milliseconds; setTimeout(1.5f) stores 1500.
	 */
	private int pTimeout;
	private SendMasterHttpListener pListener;
	private int pId;
	private int pParentId;	
	private String pError;
	
	/**
	 * Constructor.
	 */
	public SendMasterHttp(PSHttpFactory theHttpFactory) {
		this.pHttpFactory = theHttpFactory;
		this.bGotConnection = false;
		this.pURL = null;
		this.pResponseFileName = null;
		this.pResponseFilePath = null;
		this.pIsPost = true;
		this.pHeaders = null;
		this.pInputData = null;
		this.pTimeout = 0;
		this.pListener = null;
		this.pId = 0;
		this.pParentId = 0;
		this.pError = null;
	}

	/**
	 * Open conection to the server and set the desired properties.
	 * @throws ConnectionException
	 */
	public void getConnection() throws ConnectionException {
		// Set only when a Content-Type header value exactly equals the urlencoded type; a value
		// with a charset parameter does not count.
		boolean bURLEncode = false;
		
		if (pHttpFactory == null) throw new ConnectionException(ERROR_HTTP_NOT_INITIALIZED);

		try {
			pHttpObject = pHttpFactory.create(pURL);		
			pHttpObject.setRequestMethod(pIsPost ? "POST" : "GET");
			if (SendMasterUtil.isValidString(pHeaders)) {
				// One header per line, trimmed, split at the first colon, so "Host: a:80" gives
				// name "Host", value "a:80". A blank line in the middle has no colon and throws; a
				// trailing newline does not.
				String[] theHeaders = pHeaders.split("\n");

				for (int i=0; i < theHeaders.length; i++) {
					String httpHeader = theHeaders[i].trim();
					String[] tempLine = httpHeader.split(":", 2);
					if (tempLine.length > 1) {
						httpHeader = tempLine[0].trim();
						String httpHeaderValue = tempLine[1].trim();
						// The header is applied before the Content-Type check, so headers set
						// before a bad line stay on the connection object.
						pHttpObject.setRequestProperty(httpHeader, httpHeaderValue);
						if (httpHeader.equalsIgnoreCase(VALUE_HTTP_HEADER_CONTENT_TYPE) &&
							httpHeaderValue.equals(VALUE_HTTP_CONTENT_TYPE_URLENCODED)) {
							bURLEncode = true;
						}
					} else {
						throw new ConnectionException(ERROR_INCORRECT_HTTP_HEADER_FORMAT + httpHeader);
					}				
				}
			}
			// Sent as a request property in milliseconds; zero or negative sends nothing.
			if (pTimeout > 0)
				pHttpObject.setRequestProperty("PSTimeout", String.valueOf(pTimeout));

			// The input bytes are replaced in place, UTF-8 decoded then encoded, so "a b" becomes
			// "a+b". A second call would encode again, giving "a%2Bb".
			if (bURLEncode && pInputData != null) {
				// UTF-8 encoding always
				String tempData = new String(pInputData, "UTF8");
				pInputData = SendMasterUtil.getBytes(URLEncoder.encode(tempData, "UTF8"));
			}			
			// Set only after every step succeeds; run() connects only while this is false.
			bGotConnection = true;
			
		} catch (UnsupportedEncodingException uee) {
			throw new ConnectionException(ERROR_UNKNOWN_INPUT_ENCODING + "UTF8");
		} catch (ProtocolException pe) {			
			throw new ConnectionException(ERROR_PROTOCOL_DURING_INIT + pe.getMessage());
		} catch (IOException ioe) {
			throw new ConnectionException(ERROR_GENERAL_DURING_INIT + ioe.getMessage());
		}

		// Reached only on success, since every failure above throws.
		if (pListener != null) pListener.connected();
	}
	
	/**
	 * Return assigned URL.
	 * @return String URL
	 */
	public String getURL() { return pURL; }
	
	/**
	 * Set URL.
	 * @param theValue String URL
	 */
	public void setURL(String theValue) { pURL = theValue; }
	
	/**
	 * Return assigned headers.
	 * @return String headers
	 */
	public String getHeaders() { return pHeaders; }
	
	/**
	 * Set headers for the request.
	 * @param theValue String headers set in standard format for HTTP HEADER
	 */
	public void setHeaders(String theValue) { pHeaders = theValue; }
	
	/**
	 * Return assigned value for a POST flag.
	 * @return boolean true/false if method is Post
	 */
	public boolean getPost() { return pIsPost; }
	
	/**
	 * Set flag signifying if method should be POST.
	 * @param theValue boolean if true, use POST method, otherwise GET
	 */
	public void setPost(boolean theValue) { pIsPost = theValue; }
	
	/**
	 * Return assigned listener.
	 * @return SendMasterHttpListener listener
	 */
	public SendMasterHttpListener getListener() { return pListener; }
	
	/**
	 * Set listener for the request.
	 * @param theValue SendMasterHttpListener listener to be notified on connection and on request completion.
	 */
	public void setListener(SendMasterHttpListener theValue) { pListener = theValue; }
	
	/**
	 * Return assigned timeout value.
	 * @return float timeout value in seconds
	 */
	public float getTimeout() { return (pTimeout / 1000f); }
	
	/**
	 * Set timeout value.
	 * @param theValue float timeout value in seconds
	 */
	public void setTimeout(float theValue) { pTimeout = (int)(theValue * 1000); }
	
	/**
	 * Return input data.
	 * @return byte array input data
	 */
	public byte[] getInputData() { return pInputData; }
	
	/**
	 * Set input data.
	 * @param theValue byte array input data
	 */
	public void setInputData(byte[] theValue) { pInputData = theValue; }
	
	/**
	 * Send the message.
	 * @param isThreaded boolean if true, start as a new thread. Otherwise implement invocation like a standard function call.
	 * @return boolean If not threaded - status of the call, if threaded - status of the start
	 */
	public boolean send(boolean isThreaded) {
		// default behavior - issue method call, don't start separate thread
		
		if (isThreaded) {
			// true means only that the thread started; the outcome arrives through the listener's
			// complete or getMessage.
			start();
			return true;
		} else {
			run();
			// Runs on the caller's thread; success means no error was recorded.
			return (pError == null);
		}
	}
	
	/**
	 * Return assigned Id.
	 * @return int Id
	 */
	public int getId1() { return pId; }
	
	/**
	 * Set Id for the object.
	 * @param theValue int Id to be set
	 */
	public void setId1(int theValue) { pId = theValue; }
	
	/**
	 * Return assigned ParentId.
	 * @return int Id
	 */
	public int getParentId() { return pParentId; }
	
	/**
	 * Set ParentId for the object.
	 * @param theValue int Id to be set
	 */
	public void setParentId(int theValue) { pParentId = theValue; }
	
	/**
	 * Return time this object was started.
	 * @return long time object was started
	 */
	public long getStartTime() { return pStartTime; }
	
	/**
	 * Return time this object ended.
	 * @return long time object has ended
	 */
	public long getEndTime() { return pEndTime; }
	
	/**
	 * Return content returned by server.
	 * @return String response returned by server
	 */
	public String getContent() { return pResponseContent; }
	
	/**
	 * Return error message if there was an error.
	 * @return String error or null if none
	 */
	public String getMessage() { return pError; }
	
	/**
	 * Return name for the file to contain server response.
	 * @return String file name
	 */
	public String getResponseFileName() { return pResponseFileName; }
	
	/**
	 * Set name for the file to contain server response.
	 * @param theValue String file name
	 */
	public void setResponseFileName(String theValue) { pResponseFileName = theValue; }
	
	/**
	 * Return file path.
	 * @return String file path
	 */
	public String getResponseFilePath() { return pResponseFilePath; }
	
	/**
	 * Set file path.
	 * @param theValue file path
	 */
	public void setResponseFilePath(String theValue) { pResponseFilePath = theValue; }

    /**
     * Return connection server message.
     * @return String server message
     */
    public String getResponseMessage() { return pServerMessage; }
    
    /**
     * Return connection server headers.
     * @return String server headers
     */
    public String getResponseHeaders() { return pServerHeaders; }
    
    /**
     * Return connection server response code.
     * @return int server response code
     */
    public int getResponseCode() { return pResponseCode; }
    
    /**
     * Return connection server response encoding.
     * @return String server response encoding
     */
    public String getResponseEncoding() { return pResponseEncoding; }
    
	@Override
	public void run() {
		boolean theSuccessStatus = false;		

		// Cleared so a reused object never reports values from an earlier request.
		pResponseCode = 0;
		pResponseContent = null;
		pResponseEncoding = null;
		pServerHeaders = null;
		pServerMessage = null;    
		pStartTime = 0;
		pEndTime = 0;
		pError = null;
		
		try {
			// get an http connection
			if (!bGotConnection) getConnection();
			
		    // send the request and get the response from the server
			pStartTime = new Date().getTime();

			// The start and end times cover only sending and reading the content.
			pHttpObject.send(pInputData);
			byte[] theReturnedBytes = pHttpObject.getContent();

			pEndTime = new Date().getTime();
		    
		    // get the response headers and message
		    pServerHeaders = buildResponseHeaders();
		    // buildResponseHeaders above also sets pResponseEncoding, which the decoding below
		    // needs, so it must run first.
		    pServerMessage = pHttpObject.getResponseMessage();
		    pResponseCode = pHttpObject.getResponseCode();
                                   
            // decode the response using the encoding found in the response headers
            pResponseContent = new String(theReturnedBytes, pResponseEncoding);
		    
		    // Reached only when everything above succeeded.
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
		
		// A failure after sending began still gets an end time; a failure before sending leaves
		// both times at 0.
		if (pStartTime > 0 && pEndTime == 0) pEndTime = new Date().getTime();
		
		if (pListener != null) {
			// Called on every outcome, success or not, on whichever thread ran the request.
			pListener.complete(this, theSuccessStatus);
		}
	}
	
    /**
     * Construct an XML node string.
     * @param  nodeName String name for the node
     * @param isOpen boolean if true - create a starting node, otherwise make a closing node
     * @return String node xml
	 */	
	private String nodeStr(String nodeName, boolean isOpen) {
		// nodeStr("a", false) gives "</a>".
		return "<" + (isOpen ? "" : "/") + nodeName + ">";
	}

    /**
     * Construct an XML node string and the node value as CDATA string.
     * @param nodeName String name for the node
     * @param nodeValue String value to insert between 2 node tags
     * @param useCDATA boolean if true - add value in CDATA string
     * @return String node xml
	 */	
	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA) {
		String theData = nodeStr(nodeName, true);
		if (useCDATA) {
			// The value is inserted as is, so it must not contain "]]>". nodeValueStr("x", "1<2",
			// true) gives "<x><![CDATA[1<2]]></x>".
			theData += "<![CDATA[" + nodeValue + "]]>";
		} else {
            theData += nodeValue;
		}
		return theData + nodeStr(nodeName, false);
	}

	/**
	 * Returns the headers as "Name: value\n" lines and sets pResponseEncoding as a side effect.
	 */
	private String buildResponseHeaders() {
		int i = 1;
		String httpHeader = null;
		String httpHeaderValue = null;
		String returnStr = "";
		String charSet = null;
		
		// encoding starts as default of Latin-1
		pResponseEncoding = "ISO-8859-1";
		
		// Starts at index 1 and stops at the first null key; a null value skips that header
		// without ending the loop.
		while ((httpHeader = pHttpObject.getHeaderFieldKey(i)) != null) {
			httpHeaderValue = pHttpObject.getHeaderField(i);
			if (httpHeaderValue != null) {
				returnStr += httpHeader + ": " + httpHeaderValue + "\n";
				if (httpHeader.equalsIgnoreCase(VALUE_HTTP_HEADER_CONTENT_TYPE)) {
					try {
						ContentType ct = new ContentType(httpHeaderValue);
						
						// Only xml subtypes change the encoding here: the declared charset, else
						// UTF8.
						if (ct.getSubType().equalsIgnoreCase(VALUE_HTTP_CONTENT_SUB_TYPE_XML)) {
							
							charSet = ct.getParameter(VALUE_HTTP_CONTENT_PARM_CHARSET);
							
							if (charSet != null)
								pResponseEncoding = charSet;
							else
								pResponseEncoding = "UTF8";

						}
					} catch (ParseException pe) {
						// ignore unparsable content type
					}
				}
			}
			i++;
		}
		
		// This pass overrides the loop. "application/xml" gives UTF8, "text/html;
		// charset=windows-1252" gives windows-1252, and "text/plain" keeps ISO-8859-1.
		try {
			ContentType ct = new ContentType(pHttpObject.getHeaderField(VALUE_HTTP_HEADER_CONTENT_TYPE));
			
			// Rule 1: if xml - encoding is UTF8
			 
			if (ct.getSubType().equalsIgnoreCase(VALUE_HTTP_CONTENT_SUB_TYPE_XML)) {
				pResponseEncoding = "UTF8";
			}
			
			// Rule 2: if charset defined anywhere - take the defined value always
			
			charSet = ct.getParameter(VALUE_HTTP_CONTENT_PARM_CHARSET);
			if (charSet != null)
				pResponseEncoding = charSet;
			
		} catch (ParseException pe) {
			// ignore, use what you have
		}

		return returnStr;
	}
}
