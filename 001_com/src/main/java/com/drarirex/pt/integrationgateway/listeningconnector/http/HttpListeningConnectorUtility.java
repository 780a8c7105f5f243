package com.drarirex.pt.integrationgateway.listeningconnector.http;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.security.wss.PSGatewayMessageContext;
import com.drarirex.pt.security.wss.PSGatewayReceiverHandler;
import com.drarirex.pt.security.wss.PSGatewaySenderHandler;
import com.drarirex.pt.security.wss.WSSConfigInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Provides utility methods for the HTTP listening connector.
 * 
 */
public class HttpListeningConnectorUtility {

	public final static String REQUESTOR_ENTITY = "From";

	public final static String PASSWORD = "Password";

	public final static String MESSAGE = "MessageName";

	public final static String MESSAGE_TYPE = "MessageType";

	public final static String MESSAGE_VERSION = "MessageVersion";

	public final static String TARGET_ENTITIES = "To";

	public final static String FINAL_DESTINATION = "FinalDestination";

	public final static String ORIG_USER = "OrigUser";

	public final static String ORIG_NODE = "OrigNode";

	public final static String ORIG_PROCESS = "OrigProcess";

	public final static String ORIG_TIMESTAMP = "OrigTimeStamp";

	public final static String NON_REPUDIATION = "NonRepudiation";

	public final static String PS_TOKEN = "PSToken";

	public final static String SOAP_12_CONTENT_TYPE = "application/soap+xml";

	public static final String SOAP_11_URI = "http://schemas.xmlsoap.org/soap/envelope/";

	public static final String SOAP_12_URI = "http://www.w3.org/2002/12/soap-envelope";

	public static final String SOAP_12_ENV_NAMESPACE_URI = "http://www.w3.org/2003/05/soap-envelope";

	public static final String SOAP_12_ENC_NAMESPACE_URI = "http://www.w3.org/2003/05/soap-encoding";

	public static final String SOAP_12_CONTENT_TYPE_ACTION = "action";

	public static final String SOAP_ATTR_MUST_UNDERSTAND = "mustUnderstand";

	public static final int SOAP_VERSION_11 = 11;

	public static final int SOAP_VERSION_12 = 12;

	public static final int SOAP_VERSION_INVALID = -11;

	public static final int NOT_SOAP = 0;
	
	public final static String EXTERNAL_MESSAGE_ID = "ExternalMessageID";
	public final static String SOAP_PREFIX = "http://vendor.example";
	private static final String SUBCHANNEL = "SubChannel";
	public final static String SOAPACTION = "SOAPAction";
	public static final String OPERATION = "Operation";
	public static final String OPERATION_NAME = "OperationName";
	public static final String OPERATION_TYPE = "OperationType";
	private static final String SUBQUEUE = "SubQueue";
    public final static String GETSCHEMA = "GetSchema";
    public final static String GETWSDL = "GetWSDL";
    public final static String GETWSIL = "GetWSIL";
    public final static String GETWADL = "GetWADL";
    
    public final static String TRANSACTION_ID = "TransactionID";
    public final static String DATA_CHUNK = "DataChunk";
    public final static String DATA_CHUNK_COUNT = "DataChunkCount";

	public final static String ETAG = "ETag";
	public final static String LAST_MODIFIED = "Last-Modified";
	public final static String FEED_NOT_MODIFIED = "Feed-Not-Modified";
	public final static String IF_MODIFIED_SINCE = "If-Modified-Since";
	public final static String IF_NONE_MATCH = "If-None-Match";
	public final static String NVISION = "nVision";
	public final static String ATOM_FEED = "feeds";
	public final static String PS_TOKEN_COOKIE = "PS_TOKEN";
	public final static String ATOM_CONTENT_TYPE = "application/atom+xml";
	public final static String PUBLIC_FEED = "S";
	public final static String PUBLIC_FEED_VALUE = "P";
	// Attributes
	private boolean nonRepudiation = false;

	private String inputString = null;

	private IBSoapDocumentHandler docHandler = null;

	private int soapVersion = NOT_SOAP;

	private boolean isPSFTServiceRequest = false;

	private String nonsoapUserId = null;

	private String nonsoapPassword = null;
	
	/**
	 * Sends the response back to the requestor
	 */
	public static void sendResponseBackToRequestor(String actualResponse, 
	                                               HttpServletResponse resp) {
		try {
			// This only writes. It sets no status or content type and does not flush.
			resp.getWriter().write(actualResponse);
		} catch (IOException ioe) {
		    ioe.printStackTrace();
			// Write failures are logged and not rethrown, so the caller cannot tell whether the
			// response went out.
			Logger.logError("HttpListeningConnectorUtility.sendResponseBackToRequestor(): Unable to return response to requestor. "
                + ioe.getMessage(), null, null,
					Logger.STANDARD_GATEWAY_EXCEPTION, ioe);

		}
	}
	
	private IBRequest initializeISRequest(HttpServletRequest req, 
	                                      String dataInputString) 
	                               throws MessageUnmarshallingException, 
	                                      InvalidMessageException
	{
	    IBRequest request = null;
		// HTTP content type
		String cType = req.getContentType();
		if (cType == null) {
			cType = "text/xml"; // default value
		}
		String type = "xml"; // default value
		try {
			ContentType contentType = new ContentType(cType);
			type = contentType.getSubType();
		} catch (Exception e) {
		}
		// A declaration is prepended only for xml subtypes or SOAP 1.2 content. A missing content
		// type counts as text/xml. An unparseable one keeps the "xml" default, because the parse
		// error is swallowed above.
		if ((type.equalsIgnoreCase("xml") || cType
				.startsWith(SOAP_12_CONTENT_TYPE))
				&& (dataInputString.trim().indexOf("<?xml") != 0)) {
			dataInputString = "<?xml version=\"1.0\"?>"+dataInputString;
		}

		// HTTP headers
		InternetHeaders iHeaders = new InternetHeaders();
		Enumeration headers = req.getHeaderNames();
		while (headers.hasMoreElements()) {
			String headerName = (String) headers.nextElement();

			// Header names are compared case-insensitively. These are carried as request fields,
			// so they are kept out of the custom headers. NonRepudiation is not in this list, so
			// it reaches the content section as well.
			if (headerName.equalsIgnoreCase(REQUESTOR_ENTITY)
					|| headerName.equalsIgnoreCase(PASSWORD)
					|| headerName.equalsIgnoreCase(MESSAGE)
					|| headerName.equalsIgnoreCase(TARGET_ENTITIES)
					|| headerName.equalsIgnoreCase(ORIG_USER)
					|| headerName.equalsIgnoreCase(ORIG_PROCESS)
					|| headerName.equalsIgnoreCase(ORIG_NODE)
					|| headerName.equalsIgnoreCase(ORIG_TIMESTAMP)
					|| headerName.equalsIgnoreCase(MESSAGE_TYPE)
					|| headerName.equalsIgnoreCase(FINAL_DESTINATION)
					|| headerName.equalsIgnoreCase(MESSAGE_VERSION)
					|| headerName.equalsIgnoreCase(SOAPACTION)
					|| headerName.equalsIgnoreCase(SUBCHANNEL)
					|| headerName.equalsIgnoreCase(EXTERNAL_MESSAGE_ID)
					|| headerName.equalsIgnoreCase(OPERATION_NAME)
					|| headerName.equalsIgnoreCase(OPERATION_TYPE)
					|| headerName.equalsIgnoreCase(SUBQUEUE)
					|| headerName.equalsIgnoreCase(TRANSACTION_ID)
					|| headerName.equalsIgnoreCase(DATA_CHUNK)
					|| headerName.equalsIgnoreCase(DATA_CHUNK_COUNT)
					|| headerName.equalsIgnoreCase(PS_TOKEN)) {
				// ignore these specific headers
			} else {
				iHeaders.addHeader(headerName, req.getHeader(headerName));
			}

		}
		
		// Branch order matters. Feed paths, then nVision paths, then SOAPAction, then the query
		// string or URL path, and only then the HTTP headers. A feed or nVision path wins even
		// when a SOAPAction header is present.
		if (isFeedRequest(req)) {
			request = new IBRequest();
			
			String defLocalNode = req.getParameter(TARGET_ENTITIES);
			if (defLocalNode != null && defLocalNode.length() != 0) {
				// Note: Setting data to in-memory structure
				request.addDestinationNode(defLocalNode);// Can be multiple
			}
			String pathString = req.getPathInfo();
			// Public feeds (query parameter S=P) skip the conditional GET headers and all
			// credentials.
			if(!isPublicFeed(req)){
				if(req.getHeader(IF_MODIFIED_SINCE) != null) {
					request.addQsArg(IF_MODIFIED_SINCE, req.getHeader(IF_MODIFIED_SINCE));
				}
				
				if(req.getHeader(IF_NONE_MATCH) != null) {
					request.addQsArg(IF_NONE_MATCH, req.getHeader(IF_NONE_MATCH));
				}
				
				// A non-empty PS_TOKEN cookie takes precedence. Basic credentials are read only
				// when there is no such cookie.
				if (psTokenCookieExists(req)) {
					request.setAuthToken(getPSTokenCookie(req));
				} else {
					try {
						String authorization = req.getHeader("Authorization");
						if (authorization != null && authorization.substring(0, 6).equalsIgnoreCase("Basic ")) {
			
							String userInfo = authorization.substring(6).trim();
							if (userInfo != null && !userInfo.trim().equals("")) {
								String nameAndPassword = 
				                    new String(MiscUtil.psBase64Decode(userInfo));
					
								if (nameAndPassword != null && !nameAndPassword.trim().equals("")) {
					
									int index = nameAndPassword.indexOf(":");
					
									// The split is at the first colon, so the password may contain
									// colons. A colon in first or last position means an empty
									// user or password, and no credentials are set. For example,
									// "bob:pw" gives index 3, user "bob" and password "pw".
									if (index != -1 && index != 0
											&& index != nameAndPassword.length() - 1) {
										String userId = nameAndPassword.substring(0, index);
										String userPassword = nameAndPassword.substring(index + 1);
										request.setExternalUserName(userId);
										request.setExternalUserPassword(userPassword);
									}
								}
							}
						}
					}catch(IOException ioe) {
						Logger.logError("ListeningConnectorUtility: Unable to get user details for feed request", 
		                       null, null,
		                       Logger.STANDARD_GATEWAY_EXCEPTION, ioe);
					}
				}
			}
			
			
			// Drops the leading "/feeds/" (ATOM_FEED.length() + 2 = 7 characters). For example,
			// "/feeds/MY_OPRN" gives the operation name "MY_OPRN". isFeedRequest only checks that
			// the path has at least 7 characters, so "/feeds/" alone gives an empty name.
			String feedSvcOprn = pathString.substring((ATOM_FEED.length()+2), pathString.length());
			request.setOperationName(feedSvcOprn);
			request.addContentSection(iHeaders, dataInputString, false);
			
			
		} else if(isnVisionRequest(req)) {
			request = new IBRequest();
			
			String pathString = req.getPathInfo();
			// Drops the leading "/nVision/" (NVISION.length() + 2 = 9 characters). For example,
			// "/nVision/RUN_RPT" gives "RUN_RPT".
			String nVisionSvcOpn = pathString.substring((NVISION.length()+2), 
			                                            pathString.length());
			request.setOperationName(nVisionSvcOpn);
			request.setOperationType(req.getParameter(OPERATION_TYPE));
			request.setSubQueue(req.getParameter(SUBQUEUE));
			// pass in the user name and password taken from the auth header
			request.setExternalUserName(nonsoapUserId);
			request.setExternalUserPassword(nonsoapPassword);
			if (req.getParameter(NON_REPUDIATION) != null
					&& req.getParameter(NON_REPUDIATION).equalsIgnoreCase(
							"true")) {
				// nonRepudiation is an instance field. It starts false, and this class only ever
				// assigns true to it.
				nonRepudiation = true;
			}	
				
			request.addContentSection(iHeaders, dataInputString, nonRepudiation);		
			
		} else if(getSoapAction(req) != null) {
            request = new IBRequest();

            int secondDelimiter = 0, thirdDelimiter = 0;
            String messageName = null, requestorEntity = null, password = null;
            String destinationNode = null, externalMessageID = null;
            String dataChunk = null, dataChunkCount = null;
            
            // Flag used throw an exception, if the SOAPAction
            // does not match <namespace prefix>/message/requestorEntity
            boolean generateError = false;

            // This section of code gets the header attributes out
            // of the SOAPAction.
            
            String sSOAP = getSoapAction(req);
            
            // Remove leading and tailing "
            if(sSOAP.startsWith("\"") && sSOAP.endsWith("\"")) {
            	  sSOAP = sSOAP.substring(1, sSOAP.length()-1);
            }
            
            // Delimiter used to split the SOAPAction
            // into attributes
            String delimiter = " ";

            // this code is used to initialize the first
            // initial part of SOAPAction. Based on this
            // part of SOAPAction, it is used to determine
            // the delimiter that should be used to split
            // the SOAPAction into the header attributes.
            if(sSOAP.startsWith(SOAP_PREFIX))
            {

                sSOAP = sSOAP.substring(SOAP_PREFIX.length());
                delimiter = "/";
            } 
            else {
                delimiter = "#";
            }

            // this condition is checked if the SOAPAction doesn't contain the
            // delimiter. If this is the case, then there are no header
            // attributes.
            // this else part of the if statement gets the header values from
            // the SOAPAction using the determined delimiter and sets all the
            // header attributes.
            if (sSOAP.indexOf(delimiter) == -1 && sSOAP.length() > 0) {
                messageName = sSOAP.trim();
            }
            else {
                // split takes a regular expression. "/" and "#" are literal there. Trailing empty
                // strings are dropped, so "ns#MSG##" gives only two elements.
                String[] soapActionValues = sSOAP.split(delimiter);

                // if soapActionValues array has just 1 element , then this
                // SOAPAction
                // does not match the <namespace prefix>/message format. Hence
                // generate
                // an error
                if (soapActionValues.length <= 1) {
                    generateError = true;
                }

                // Positions after the message name are optional and fixed in order: requesting
                // node, password, destination node, external message id, data chunk, data chunk
                // count.
                if (soapActionValues.length > 1) {
                    messageName = soapActionValues[1];
                }

                if (soapActionValues.length > 2) {
                    requestorEntity = soapActionValues[2];
                }

                if (soapActionValues.length > 3) {
                    password = soapActionValues[3];
                }

                if (soapActionValues.length > 4) {
                    destinationNode = soapActionValues[4];
                }
                if(soapActionValues.length > 5) {
            	   externalMessageID = soapActionValues[5];
                } 
                if(soapActionValues.length >6) {
                	dataChunk = soapActionValues[6];
                }
                if(soapActionValues.length >7) {
                	dataChunkCount = soapActionValues[7];
                }
                // The error is raised only after every field has been read. The message holds the
                // value with its prefix already removed.
                if (generateError) {
                    String[] messageParms = new String[1];
                    messageParms[0] = sSOAP;
                    throw new InvalidMessageException(
                        "HttpListeningConnectorUtility.initializeISRequest(): SOAPAction HTTP header value has an invalid format.",
                        new MessageCatalogEntry(
                            10502,
                            messageParms,
                            0,
                            null, "SOAPAction HTTP header value has an invalid format. "),
                        null);
                }

            }

            // Set the header attributes to the request.
            request.setOperationName(messageName);
            request.setRequestingNode(requestorEntity);
            if (destinationNode != null && destinationNode.length() != 0) {
                request.addDestinationNode(destinationNode);// Can be multiple
            }
            if (password != null && password.length() != 0) {
                request.setPassword(password);
            }
            // Unlike the other fields, an empty external message id is still set.
            if(externalMessageID != null) {
            	request.setExternalMessageID(externalMessageID);
            }
            if(dataChunk != null && dataChunk.length() != 0) {
            	request.setDataChunk(dataChunk);
            }
            if(dataChunkCount != null && dataChunkCount.length() != 0) {
            	request.setDataChunkCount(dataChunkCount);
            }
            // For the special case of SOAPTOCI, strip off namespace prefixes.
            // this is because they are created randomly by the client, and
            // CI data
            // doesn't carry names for namespaces.
            if (messageName.equals("SOAPTOCI")) {
                dataInputString = stripNamespacePrefix(dataInputString);
            }
            
            // In the SOAPAction branch the auth token comes only from the PSToken header.
            request.setAuthToken(req.getHeader(PS_TOKEN));

            // When createPSFTServiceIBRequest set this flag, this method adds no content section
            // to SOAPAction requests. The flag is never cleared on this instance.
            if(!isPSFTServiceRequest) {
		        // setting the payload data along with the custom headers
		        if(dataInputString.indexOf("<?xml") == -1) {
		            request.addContentSection(iHeaders, "<?xml version=\"1.0\"?>"+
		                                      dataInputString, nonRepudiation);
		        } else {
        		    request.addContentSection(iHeaders, dataInputString, nonRepudiation);
	        	}
	        }
        } else if (req.getHeader(MESSAGE) == null && req.getHeader(OPERATION_NAME) == null) {
			if (req.getParameter(MESSAGE) == null && req.getParameter(OPERATION) == null) {
				if (req.getPathInfo() != null) {
					request = new IBRequest();
					String pathString = req.getPathInfo();
					int last = pathString.lastIndexOf("/");
					// last is the final "/". When it is above 0, the segment before the file name
					// is the node: "/NODE/MyMsg.xsd" gives last = 5 and node "NODE". "/MyMsg.xsd"
					// gives last = 0 and no node.
					if (last != 0 && !isFeedRequest(req)) {// we have a /node/.xsd request
						String toNode = pathString.substring(1, last);
						request.addDestinationNode(toNode);
					}
				
					// Node operations
					if (pathString.endsWith(".xsd")) {
						request.setOperationName(GETSCHEMA);
						// The file name without its extension becomes the argument:
						// "/NODE/MyMsg.xsd" gives xsd=MyMsg.
						request.addQsArg("xsd", pathString.substring(last+1, pathString.length()-".xsd".length()));
					} else if (pathString.endsWith(".wsdl")) {						
						request.setOperationName(GETWSDL);
						request.addQsArg("wsdl", pathString.substring(last+1, pathString.length()-".wsdl".length()));
					} else if (pathString.endsWith(".wsil")) {						
						request.setOperationName(GETWSIL);
						String name = pathString.substring(last + 1, pathString.length() - ".wsil".length());
						// WSIL requests add no query argument. The only name accepted is
						// "inspection".
						if (!name.equals("inspection"))
						{
							throw new InvalidMessageException("HttpListeningConnectorUtility.initializeISRequest(). "
                                + "Invalid wsil name, the name should be 'inspection' "
                                +" ",null);
						}
					}
					else if (pathString.endsWith(".wadl")) {						
						request.setOperationName(GETWADL);
						request.addQsArg("wadl", pathString.substring(last+1, pathString.length()-".wadl".length()));
					} else {
						throw new InvalidMessageException("HttpListeningConnectorUtility.initializeISRequest(). "
                                +"Invalid URL path. Path should be end with either of these values: {.xsd|.wsdl|.wsil|.wadl}",null);
					}
					request.addContentSection(iHeaders, dataInputString, false);
				} else {// No path info: build the request from the raw content
					// There is no path and there are no routing fields, so the whole body is
					// handed to IBRequest as PS_XML.
					request = new IBRequest(iHeaders, dataInputString,
							IBRequest.PS_XML);
				}
			} else { // Here the fields are provided through
						// query string
				request = new IBRequest();

				request.setRequestingNode(req.getParameter(REQUESTOR_ENTITY));
				request.setPassword(req.getParameter(PASSWORD));
				request.setFinalDestinationNode(req
						.getParameter(FINAL_DESTINATION));
				request.setOriginatingUser(req.getParameter(ORIG_USER));
				request.setOriginatingNode(req.getParameter(ORIG_NODE));
				request.setOriginatingProcess(req.getParameter(ORIG_PROCESS));
				request
						.setOriginatingTimeStamp(req
								.getParameter(ORIG_TIMESTAMP));
				request.setTransactionID(req.getParameter(TRANSACTION_ID));
				request.setDataChunk(req.getParameter(DATA_CHUNK));
				request.setDataChunkCount(req.getParameter(DATA_CHUNK_COUNT));
				request.setAuthToken(req.getParameter(PS_TOKEN));
				
				if (req.getParameter(MESSAGE) != null) {
					String msgVersion = "";

					if (req.getParameter(MESSAGE_VERSION) != null) {
						msgVersion = req.getParameter(MESSAGE_VERSION);
						// The query-string form joins name and version with a dot: MessageName=MSG
						// and MessageVersion=V1 give "MSG.V1".
						msgVersion = "." + msgVersion;
					}

					request.setOperationName(req.getParameter(MESSAGE)
							+ msgVersion);
					request.setOperationType(req.getParameter(MESSAGE_TYPE));
					// SubChannel is taken from the HTTP header here, even though the other fields
					// in this branch come from the query string.
					request.setSubQueue(req.getHeader(SUBCHANNEL));
				} else {
					request.setOperationName(req.getParameter(OPERATION));
					request.setOperationType(req.getParameter(OPERATION_TYPE));
					request.setSubQueue(req.getParameter(SUBQUEUE));
				}
				
				String targetEntities[] = req
						.getParameterValues(TARGET_ENTITIES);
				if (targetEntities != null) {
					for (int i = 0; i < targetEntities.length; i++) {
						request.addDestinationNode(targetEntities[i]);// Can be
																		// multiple
					}
				}

				if (req.getParameter(NON_REPUDIATION) != null
						&& req.getParameter(NON_REPUDIATION).equalsIgnoreCase(
								"true")) {
					nonRepudiation = true;
				}
				
				if(req.getParameter(EXTERNAL_MESSAGE_ID) != null) {
					request.setExternalMessageID(req.getParameter(EXTERNAL_MESSAGE_ID));
				}
				request.addContentSection(iHeaders, dataInputString, nonRepudiation);
			}
		} else { // Input message is a HTTP message
			request = new IBRequest();

			request.setRequestingNode(req.getHeader(REQUESTOR_ENTITY));
			request.setPassword(req.getHeader(PASSWORD));
			request.setFinalDestinationNode(req.getHeader(FINAL_DESTINATION));
			request.setOriginatingUser(req.getHeader(ORIG_USER));
			request.setOriginatingNode(req.getHeader(ORIG_NODE));
			request.setOriginatingProcess(req.getHeader(ORIG_PROCESS));
			request.setOriginatingTimeStamp(req.getHeader(ORIG_TIMESTAMP));
			request.setTransactionID(req.getHeader(TRANSACTION_ID));
			request.setDataChunk(req.getHeader(DATA_CHUNK));
			request.setDataChunkCount(req.getHeader(DATA_CHUNK_COUNT));
			request.setAuthToken(req.getHeader(PS_TOKEN));
			
			if (req.getHeader(MESSAGE) != null) {
				String msgVersion = "";

				if (req.getHeader(MESSAGE_VERSION) != null) {
					msgVersion = req.getHeader(MESSAGE_VERSION);
				}

				// Unlike the query-string branch, no "." is inserted here. Headers MSG and V1 give
				// "MSGV1".
				request.setOperationName(req.getHeader(MESSAGE) + msgVersion);
				request.setOperationType(req.getHeader(MESSAGE_TYPE));
				request.setSubQueue(req.getHeader(SUBCHANNEL));
			} else {
				request.setOperationName(req.getHeader(OPERATION_NAME));
				request.setOperationType(req.getHeader(OPERATION_TYPE));
				request.setSubQueue(req.getHeader(SUBQUEUE));
			}

			if (req.getHeader(NON_REPUDIATION) != null
					&& req.getHeader(NON_REPUDIATION).equalsIgnoreCase("true")) {
				nonRepudiation = true;
			}

			if (req.getHeader(EXTERNAL_MESSAGE_ID) != null) {
				request.setExternalMessageID(req.getHeader(EXTERNAL_MESSAGE_ID));
			}

			// getHeaders returns every "To" header, so several destination nodes can be sent as
			// repeated headers.
			Enumeration targetEntities = req.getHeaders(TARGET_ENTITIES);
			while (targetEntities.hasMoreElements()) {
				request.addDestinationNode((String) targetEntities 
						.nextElement());// Can be multiple
			}

			request.addContentSection(iHeaders, 
			    dataInputString, nonRepudiation);
		}

		// The scheme is recorded for every branch.
		request.setRequestProtocol(req.getScheme());
		return request;

	}

	public IBRequest createIBRequest(String messageFormat, 
			HttpServletRequest req) 
			     throws IOException, 
			            MessageUnmarshallingException, 
                        InvalidMessageException
	{
		// The body is read through getReader, using the container's character encoding. The
		// servlet API allows either getReader or getInputStream on one request, not both, so
		// getRequestString cannot follow this call.
		inputString = MiscUtil.readerToString(req.getReader());
		return createIBRequest(messageFormat, req, inputString);	
	}
	
	public IBRequest createIBRequest(String messageFormat, HttpServletRequest req, 
			String inputString)	throws IOException, MessageUnmarshallingException, 
                         InvalidMessageException
	{
		IBRequest request = initializeISRequest(req, inputString);
		// The raw Cookie header is passed on as it stands, or null when there is none.
		request.setCookies(req.getHeader("cookie"));
		// Set the query string parameter except the header fields
		if (req.getQueryString() != null) {

			Enumeration e = req.getParameterNames();
			while (e.hasMoreElements()) {
			
				String queryParm = (String) e.nextElement();
				
				// This exclusion list differs from the header list above. ExternalMessageID,
				// OperationType, SubQueue and SubChannel are not excluded, so they also arrive as
				// query string arguments.
				if (!(queryParm.equalsIgnoreCase(REQUESTOR_ENTITY)
						|| queryParm.equalsIgnoreCase(PASSWORD)
						|| queryParm.equalsIgnoreCase(MESSAGE)
						|| queryParm.equalsIgnoreCase(TARGET_ENTITIES)
						|| queryParm.equalsIgnoreCase(ORIG_USER)
						|| queryParm.equalsIgnoreCase(ORIG_PROCESS)
						|| queryParm.equalsIgnoreCase(ORIG_NODE)
						|| queryParm.equalsIgnoreCase(ORIG_TIMESTAMP)
						|| queryParm.equalsIgnoreCase(MESSAGE_TYPE)
						|| queryParm.equalsIgnoreCase(FINAL_DESTINATION)
						|| queryParm.equalsIgnoreCase(MESSAGE_VERSION)
						|| queryParm.equalsIgnoreCase(NON_REPUDIATION)
						|| queryParm.equalsIgnoreCase(OPERATION_NAME)
						|| queryParm.equalsIgnoreCase(OPERATION)
						|| queryParm.equalsIgnoreCase(TRANSACTION_ID)
						|| queryParm.equalsIgnoreCase(DATA_CHUNK)
						|| queryParm.equalsIgnoreCase(DATA_CHUNK_COUNT)
						|| queryParm.equalsIgnoreCase(PS_TOKEN))) {
									
					// A parameter given several times adds one argument per value.
					String[] queryValues = req.getParameterValues(queryParm);
					// Add Query String Arguments, can be multiple
					// values. 
					for (int i = 0; i < queryValues.length; i++) {					
						request.addQsArg(queryParm, queryValues[i]);
					}
				}
			}
		}
		return request;
	}
	
	public static String getDistNameFromCertificate(HttpServletRequest req) {
		String clientSDN = null;
		if (req.getScheme().equalsIgnoreCase("HTTPS")) {
			// Get X.509 certificate
			Object obj = req.getAttribute("javax.net.ssl.peer_certificates");
			// The first attribute is tried first, then the servlet-standard one. Element 0 of the
			// chain is the client's own certificate.
			if (obj == null) { // Try another attribute
				obj = req.getAttribute("javax.servlet.request.X509Certificate");
			}
			if ( (obj != null) && (obj instanceof X509Certificate[]) ){
				X509Certificate[] certChain = (X509Certificate [])obj;
				clientSDN = certChain[0].getSubjectDN().toString();
			}
		}

		// If it is not secure or could not get certificate or
		// cannot get the SSL information, try web container's
		// information. This will only be supported, if we insert
		// the SSL information into the request.
		if (clientSDN == null) {
			// Falls back to a container-supplied attribute. The result is null when no certificate
			// information is available.
			clientSDN = (String) req.getAttribute( "org.apache.jserv.SSL_CLIENT_S_DN" );
		}
		return clientSDN;
	}
	
	/**
	 * Besides returning the version, this stores the handler in docHandler (used by
	 * setWSAInfoToIBInfo) and the result in soapVersion. Any non-null envelope URI other than the
	 * SOAP 1.1 one counts as 1.2.
	 */
	public int findSoapVersion(String soapMessage) throws SAXException, IOException {
		IBSoapDocumentHandler handler =  parseSoapDocument(soapMessage);
		docHandler = handler;
		
		if (handler.getEnvelopeUri() == null){
			soapVersion = SOAP_VERSION_INVALID;
		}
		else if (handler.getEnvelopeUri().equals(SOAP_11_URI)) {
		    soapVersion = SOAP_VERSION_11;
		}
		else {
			soapVersion = SOAP_VERSION_12;
		}
		return soapVersion;
	}
	
	public String getContentType(int soapVersion) {
		// Only SOAP 1.2 gets application/soap+xml. Every other value, including invalid and not
		// SOAP, gets text/xml.
		if(SOAP_VERSION_12 == soapVersion)
			return "application/soap+xml; charset=UTF-8";
		else
			return "text/xml; charset=UTF-8";
	}
	
	public static String getSoapAction(HttpServletRequest req) {
		try {
			// First check for SoapAction. If this exists, use it.
			if (req.getHeader("SOAPAction") != null) {
				// A SOAPAction header wins even when empty. An empty value then fails the format
				// check in initializeISRequest.
				return req.getHeader("SOAPAction");
			}

			// If no SoapAction info, then look for action in our content
			// type.
			String theContentType = req.getContentType();
			ContentType ct = new ContentType(theContentType);
			if (!ct.getBaseType().equals("application/soap+xml")) {
				return null;
			}
			String actionValue = ct
					.getParameter(SOAP_12_CONTENT_TYPE_ACTION);
			if (actionValue == null)
				return null;
			// Parse apart the action.
			if (actionValue.contains("/")) {
				String[] stringArray = actionValue.split("/");
				return stringArray[stringArray.length - 1];
			} else if (actionValue.contains(":")) {
				String[] stringArray = actionValue.split(":");
				return stringArray[stringArray.length - 1];
			}
			return actionValue;
		} catch (Exception e) {
			// Any failure, including a missing or unparseable content type, yields null, which
			// callers treat as not a SOAPAction request.
			return null;
		}
	}
	public String getHeaderAttributeValue(String attribute) {
		String value = null;
		
		return value;
	}
	/**
	 * Same mapping as the String overload, but no fields are updated.
	 */
	public int findSoapVersion(IBSoapDocumentHandler handler) throws SAXException, IOException {
		if (handler.getEnvelopeUri() == null){
			return SOAP_VERSION_INVALID;
		}
		else if (handler.getEnvelopeUri().equals(SOAP_11_URI)) {
			return SOAP_VERSION_11;
		}
		else {
			return SOAP_VERSION_12;
		}
	}
	
	public IBSoapDocumentHandler parseSoapDocument(String soapMessage) throws SAXException, IOException { 
		//Parse it 
		XMLReader parser = new SAXParser();
		String dtdlookup = ""; 
		// Make the parser namespace aware
	    parser.setFeature( "http://xml.org/sax/features/namespaces", true );
	    parser.setFeature( "http://xml.org/sax/features/namespace-prefixes", true );
	    // Do not resolve external entities
	    parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
	    parser.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
	    // Limit entity expansion
	    parser.setProperty( "http://apache.org/xml/properties/security-manager", new org.apache.xerces.util.SecurityManager() );
	    
	    // External DTD loading stays off unless ig.dtdLookup is exactly "true", compared
	    // case-sensitively.
	    dtdlookup = IntegrationGatewayProperties.getIGProp("ig.dtdLookup");
		if (dtdlookup == null) {
		    dtdlookup = "false";
		}
	    if (!dtdlookup.equals("true")) {
	    	parser.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
	    }
	    IBSoapDocumentHandler handler = new IBSoapDocumentHandler();
	    parser.setContentHandler(handler);
	    InputSource inputSource = new InputSource(new StringReader(soapMessage));
		DefaultHandler theDefaultHandler = new DefaultHandler();
		// DefaultHandler ignores recoverable errors and throws on fatal ones, so only malformed
		// XML makes parse fail.
		parser.setErrorHandler(theDefaultHandler);
		parser.parse(inputSource);
		return handler;
	}
	
	public int getSoapStatusCodeForError(Exception e, int version) {
		// If it isn't a SOAP message, then use -1.
		if (version == NOT_SOAP) {
			// -1 is not an HTTP status. It tells the caller the message is not SOAP.
			return -1;
		}
		
		// If we are in SOAP 1.1, return 500.
		if (version == HttpListeningConnectorUtility.SOAP_VERSION_INVALID) {
			// Invalid and SOAP 1.1 messages always get 500. Only SOAP 1.2 maps client-side errors
			// to 400.
			return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		}
		if (version == HttpListeningConnectorUtility.SOAP_VERSION_11) {
			return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		}
		
		if (e instanceof InvalidMessageException) {
            return HttpServletResponse.SC_BAD_REQUEST;
        }
		if (e instanceof ExternalSystemContactException) { 
			return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		}
		if (e instanceof ExternalApplicationException) { 
			return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		}
		if (e instanceof MessageMarshallingException) {
			return HttpServletResponse.SC_BAD_REQUEST;
		}
		if (e instanceof MessageUnmarshallingException) {
			return HttpServletResponse.SC_BAD_REQUEST;
		}
		if (e instanceof GeneralFrameworkException) {
			return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
        }
		return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
	}
	
	/**
	 * Given the start index of the content portion of the soap body,  
	 * remove all occurrences of <xyz: and </xyz: where xyx can be any namespace prefix
	 * For the special PS SOAPTOCI service, in case the prefixes were created by the
	 * client randomly, attempting to match them will not work. So we strip them out instead
	 * 
	 * @param dataInputString
	 * @param SoapBodyStartpos
	 * @return
	 */
	public String stripNamespacePrefixFromSoapBody(String dataInputString, int SoapBodyStartpos) {
		
		
		// Search for the first < tag after the start tag of <SOAP-ENV:Body>
		int beginpos = dataInputString.indexOf("<", SoapBodyStartpos);
		
		// See if a colon exists after this.
		int endpos = dataInputString.indexOf(":", beginpos);
		
		// See if this colon was on our first element
		// i.e. check for the first non-whitespace char immediately following the <
		
		// Find beginning of next element - either a ">" or " "
		int nextSpacepos = dataInputString.indexOf(" ", beginpos);
		
		int nextTagpos = dataInputString.indexOf(">", beginpos);
		
		// Find out where this element ends, and the next beings, to check for the namespace prefix
		int lastpos;
		if (nextSpacepos != -1 && nextSpacepos < nextTagpos) {
			lastpos = nextSpacepos;
		} else {
			lastpos = nextTagpos;
		}
		// The colon counts only if it comes before the first space or ">" of the first body
		// element. For example, "<m:GetX><m:a>1</m:a></m:GetX>" gives the prefix "m" and becomes
		// "<GetX><a>1</a></GetX>".
		if (endpos != -1 && endpos < lastpos) {
			//Found colon before next space
			String namespace = dataInputString.substring(beginpos+1,endpos);
			// Only the prefix of the first body element is removed, but it is removed everywhere
			// in the document.
			dataInputString = dataInputString.replaceAll("<"+namespace+":", "<");
			
			dataInputString = dataInputString.replaceAll("</"+namespace+":", "</");
		}
	
		return dataInputString;
	}
	/**
	 * Given an xml document that is a soap message, locate the body tag
	 * and then call stripNamespacePrefixFromSoapBody to build a string where the namespace
	 * prefixes are removed
	 * @param dataInputString
	 * @return
	 */
	public String stripNamespacePrefix(String dataInputString) {
		// Find body tag
		int firstElementPos = dataInputString.indexOf("Body>");
		
		if (firstElementPos != -1) {
			// The "+5" skips "Body>", so the search starts just after the Body start tag.
			dataInputString = stripNamespacePrefixFromSoapBody(dataInputString,firstElementPos+5);
		}
		
		
		return dataInputString;
	}
	
	public IBRequest setWSAInfoToIBInfo(IBRequest _IBRequest, IBSoapDocumentHandler _soapDocHandler) {
		
		IBSoapDocumentHandler soapDocHandler = _soapDocHandler;
		
		// A null handler falls back to the one stored by the last findSoapVersion(String) call on
		// this instance.
		if (soapDocHandler == null)
			soapDocHandler = docHandler;
		
		try {
			int version = findSoapVersion(soapDocHandler);
		
			// WS-Addressing values are copied only for a recognised SOAP 1.1 or 1.2 envelope.
			if ((version == HttpListeningConnectorUtility.SOAP_VERSION_11) || (version == HttpListeningConnectorUtility.SOAP_VERSION_12)) {
				_IBRequest.setWSAMessageID(soapDocHandler.getWSAMessageID());
				_IBRequest.setWSAReplyTo(soapDocHandler.getWSAReplyToAddress());
				_IBRequest.setWSATo(soapDocHandler.getWSATo());
				_IBRequest.setWSAAction(soapDocHandler.getWSAAction());
				_IBRequest.setWSAFaultTo(soapDocHandler.getWSAFaultTo());
			}
		} catch (SAXException saxe) {
				Logger.logError("ListeningConnectorUtility: set WSA info", 
		                       null, null, 
		                        Logger.STANDARD_GATEWAY_EXCEPTION, 
		                        saxe);
		} catch (IOException ioe) {
				Logger.logError("ListeningConnectorUtility: set WSA info", 
		                        null, null, 
		                        Logger.STANDARD_GATEWAY_EXCEPTION, 
		                        ioe);	
		}
		
		return _IBRequest;
	}

	public void copyWSRMInfoToRequest( IBRequest _IBRequest, IBSoapDocumentHandler _soapDocHandler ){
		// Nothing is copied when either argument is null.
		if( null != _IBRequest && null != _soapDocHandler ){
			_IBRequest.setWSRMAction        ( _soapDocHandler.getWSRMAction() );
			_IBRequest.setWSRMAcksTo        ( _soapDocHandler.getWSRMAcksTo() );
			_IBRequest.setWSRMDuration      ( _soapDocHandler.getWSRMDuration() );
			_IBRequest.setWSRMIdentifier    ( _soapDocHandler.getWSRMIdentifier() );
			_IBRequest.setWSRMLastMsgNumber ( _soapDocHandler.getWSRMLastMsgNumber() );
			_IBRequest.setWSRMMessageNumber ( _soapDocHandler.getWSRMMessageNumber() );
			_IBRequest.setWSRMNamespace     ( _soapDocHandler.getWSRMNamespace() );
			_IBRequest.setWSRMNamespacePrefix (_soapDocHandler.getWSRMNamespacePrefix() );
		}
	}

	public static String convertSoap11FaultCodeToSoap12( String theSoap11FaultCode ) {
		String rc = "";
		
		// Matching is case-insensitive. Other codes pass through unchanged, and null gives "".
		if( null == theSoap11FaultCode ) return rc;
		if( theSoap11FaultCode.equalsIgnoreCase( "client" )){
			rc = "Sender";
		}
		else if( theSoap11FaultCode.equalsIgnoreCase( "server" )){
			rc = "Receiver";
		}
		else{
			rc = theSoap11FaultCode;
		}
		return rc;	
	}

    /**
     * Runs the WS-Security receiver handler on an inbound SOAP message.
     *  
     * @param _inputString -- String input
     * @return PSGatewayMessageContext -- which contain the deciphered message and Secure header info,
     *         or null when no mustUnderstand header requires processing
     * @exception Exception 
     */
    public PSGatewayMessageContext invokeReceiverWSSecurity( String _inputString ) throws Exception
    {
        PSGatewayMessageContext rtnMsgCtx   = null;
        String mustUnderstandFlag = IntegrationGatewayProperties.getIGProp("ig.SOAPEnvelope.MustUnderstandRequired");
        // When the property is unset or TRUE, WS-Security runs only if the raw text contains
        // mustUnderstand="1" or mustUnderstand="true" in double quotes. Any other property value
        // makes it always run.
        if (mustUnderstandFlag == null || mustUnderstandFlag.equalsIgnoreCase("TRUE")) {
            if ((_inputString.indexOf(SOAP_ATTR_MUST_UNDERSTAND)) == - 1) {
                return rtnMsgCtx;
            } else {
                if ((_inputString.indexOf("mustUnderstand=\"1\"") == - 1) &&
                        (_inputString.indexOf( "mustUnderstand=\"true\"") == - 1)){
                        return rtnMsgCtx;
                    }
            }
        }
        PSGatewayMessageContext msgCtx      = new PSGatewayMessageContext();
        
        msgCtx.setSOAPMessageString(_inputString);

        PSGatewayReceiverHandler WSSReceiverHndlr            = new PSGatewayReceiverHandler();
        
        rtnMsgCtx = WSSReceiverHndlr.invoke( msgCtx );
        
        return rtnMsgCtx;
    }

    /**
     * 
     * Builds the SenderHandler for WS-Security issue
     * @exception Exception
     * @return String -- a SOAP message 
     */
    public String invokeSenderWSSecurity( IBResponse _isRes, String sRemoteNode, String SOAPMessage, Vector wssActionResult, String key11) 
    throws Exception
    {        
        // key11 must not be null. The message is returned unchanged when there is no token type or
        // user name.
        boolean wssTokenEncrypted = false;
        boolean wssTokenSigned    = false;
        String remoteNode         = null;
        String wssTokenEncryptLevel = null;
        
        String userName = _isRes.getExternalUserName();
        String sReqNode =  _isRes.getDestinationNode(); 
		
		// Use the WS request alias name (node used to secure the request) unless it is empty
		
		if("".equals(_isRes.getWSRequestAliasName()))
		    remoteNode = sRemoteNode;
		else 
		    remoteNode = _isRes.getWSRequestAliasName();
		    // This declaration runs unconditionally. The else above covers only the line before
		    // it.
		    String keyWSS11 = "";	        
		// A key11 of "{1}NODEA" makes "NODEA" both the remote node and the local certificate
		// alias.
		if (key11.startsWith("{1}")){
		  keyWSS11 = key11.substring(3);
		  remoteNode = keyWSS11;
		  sReqNode = keyWSS11;
		}
		
        String wssTokenType       = _isRes.getWSTokenType();
                
        if(wssTokenType == null || wssTokenType.length() == 0 
        || userName == null || userName.length() == 0 )
            return SOAPMessage;
            
        // Encryption needs a remote node and the flag "Y". The encrypted and signed flags must be
        // non-null.
        if(remoteNode != null && _isRes.getWSTokenEncrypted().equals("Y")){
            wssTokenEncrypted    = true;        
            wssTokenEncryptLevel = _isRes.getWSTokenEncryptLevel();   
        }
        
        if(_isRes.getWSTokenSigned().equals("Y"))
            wssTokenSigned     = true;

        WSSConfigInfo cfgInfo             = new WSSConfigInfo( remoteNode, wssTokenType, wssTokenEncryptLevel, wssTokenEncrypted, wssTokenSigned, key11 );
        
        PSGatewayMessageContext msgctx = new PSGatewayMessageContext();
    	
    	msgctx.setUsername            ( userName );
    	msgctx.setPassword            ( _isRes.getExternalUserPassword() );
		msgctx.setSOAPMessageString   ( SOAPMessage );							
		msgctx.setProperty("LocalCertAlias", sReqNode);
        msgctx.setWSHandlerResult     ( wssActionResult );
		msgctx.setProperty( "com.drarirex.pt.security.wss.RemoteNode", cfgInfo);
								
		// Build the outbound Handler
		PSGatewaySenderHandler wsshndlr = new PSGatewaySenderHandler();
		
		// The response path passes false, and the request path below passes true.
		return wsshndlr.invoke (msgctx, false);
    }
    
    public String invokeSenderWSSecurity( IBRequest _isReq, String SOAPMessage ) throws Exception
    {        
        boolean wssTokenEncrypted = false;
        boolean wssTokenSigned    = false;
        String remoteNode         = null;
        String wssTokenEncryptLevel = null;
        
        String userName = _isReq.getExternalUserName();

		// Use the WS request alias name (node used to secure the request) unless it is empty
		
		if("".equals(_isReq.getWSRequestAliasName()))
		    remoteNode = _isReq.getDestinationNode();
		else 
		    remoteNode = _isReq.getWSRequestAliasName();
		
        String wssTokenType       = _isReq.getWSTokenType();
                
        if(wssTokenType == null || wssTokenType.length() == 0 
        || userName == null || userName.length() == 0 )
            return SOAPMessage;
            
        if(remoteNode != null && _isReq.getWSTokenEncrypted().equals("Y")){
            wssTokenEncrypted    = true;        
            wssTokenEncryptLevel = _isReq.getWSTokenEncryptLevel();   
        }
        
        if(_isReq.getWSTokenSigned().equals("Y"))
            wssTokenSigned     = true;

        // Unlike the response overload, there is no key11 and no handler result. The local
        // certificate alias is the requesting node.
        WSSConfigInfo cfgInfo             = new WSSConfigInfo( remoteNode, wssTokenType, wssTokenEncryptLevel, wssTokenEncrypted, wssTokenSigned, null );
        
        PSGatewayMessageContext msgctx = new PSGatewayMessageContext();
    	
    	msgctx.setUsername            ( userName );
		msgctx.setPassword            ( _isReq.getExternalUserPassword() );
		msgctx.setSOAPMessageString   ( SOAPMessage );							
		msgctx.setProperty            ( "LocalCertAlias",  _isReq.getRequestingNode() );
		msgctx.setProperty( "com.drarirex.pt.security.wss.RemoteNode", cfgInfo);
								
		// Build the outbound Handler
		PSGatewaySenderHandler wsshndlr = new PSGatewaySenderHandler();
		return wsshndlr.invoke (msgctx, true);
    }
    
/**
* Reads the request from the HttpServletRequest
*
* @param _req  -- HttpServletRequest 
* @exception IOException
*
* @return String -- The Input String
*/
	
   public String getRequestString( HttpServletRequest _req ) throws IOException
   {
      String inputString=null;
      StringBuffer sbTmp = new StringBuffer();
    
      char baBuf[] = new char[1024 * 4];
      // The body is decoded with IBMessage.ENCODING whatever charset the request declares. It is
      // read in chunks of 4096 characters.
      Reader rdr = new InputStreamReader(_req.getInputStream(),  IBMessage.ENCODING);

      int nLen;
      while( (nLen = rdr.read(baBuf, 0, baBuf.length)) != -1 ){
         sbTmp.append( baBuf, 0, nLen );
      }
      inputString = sbTmp.toString();
      return inputString;
   }
   
    /**
     * The flag set here stays on this instance for any later createIBRequest call.
     */
    public IBRequest createPSFTServiceIBRequest(String _messageFormat, HttpServletRequest _req, String _inputString) throws IOException, MessageUnmarshallingException, InvalidMessageException
    {
        
        isPSFTServiceRequest = true;
        return createIBRequest(_messageFormat, _req, _inputString);
    }
    
   public boolean isSoapFault(String content) {
   		int soapnspos = content.indexOf("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"");
   		if (soapnspos == -1) {
   		   soapnspos = content.indexOf("xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\"");
	   	}
	   	
   		if (soapnspos != -1) {
   			// Only the literal SOAP-ENV prefix is recognised. The fault must lie between the first
   			// "SOAP-ENV:Body" and the next one.
   			int soapfaultpos = content.indexOf("SOAP-ENV:Fault");
   			
   			if (soapfaultpos != -1) {
   			   int soapbodystpos = content.indexOf("SOAP-ENV:Body");
   			   // Searching from 10 characters into the first match skips the Body start tag, so
   			   // the next hit is the closing tag. With no closing tag this gives -1 and the result
   			   // is false.
   			   int soapbodyendpos = content.indexOf("SOAP-ENV:Body", soapbodystpos+10);
   			   if (soapfaultpos > soapbodystpos && soapfaultpos < soapbodyendpos) {
   			      return true;
   			   }
   			}
	   	}
   		
   		return false;
   }
   
  	/**
	 * Generate a skeleton SOAP Message envelope, given a string of the message body contents.
	 * 
	 * @param bodyContents
	 * @return
	 */
	public String buildSOAPResponseMessage(String bodyContents, int soapDocVersion) {
		// Any version other than 1.2 gets the SOAP 1.1 namespaces. bodyContents is inserted
		// verbatim and must not carry its own XML declaration.
		String theMessage = "";
		
		// pre-pend envelope and body.
		theMessage += "<?xml version=\"1.0\" encoding=\"UTF-8\"?> <soapenv:Envelope   ";
		// Note: Setting fixed namespace for now.
		if(soapDocVersion == HttpListeningConnectorUtility.SOAP_VERSION_12){
    		theMessage += "xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" ";
    		theMessage += "xmlns:soapenc=\"http://www.w3.org/2003/05/soap-encoding\" ";
		}
		else{
			theMessage += "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
			theMessage += "xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" ";
		}
		theMessage += "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		theMessage += "<soapenv:Body>";
		
		theMessage += bodyContents;
		
		theMessage += "</soapenv:Body> </soapenv:Envelope>";
		return theMessage;
	}
	
	/**
	 * Convert Response Message to SOAP. If it isn't already in SOAP format,
	 * transform to be in at least SOAP format.
	 * @param response
	 * @return
	 */
	public String SOAPUpResponse(String response, int soapDocVersion) {
		String rc;
		// Check for soapness of this message. If there's no SOAP environment,
		// try to add one.
		if (response.indexOf("schemas.xmlsoap.org/soap/envelope") 
		        == -1 && response.indexOf("www.w3.org/2003/05/soap-envelope") 
		        == -1){
		    // Wrapping happens only when neither SOAP envelope namespace string appears anywhere
		    // in the response.
		    int xmldeclpos = response.indexOf("<?xml version");
    		if (xmldeclpos != -1) {
    			// skip past the xml decl
    			xmldeclpos = response.indexOf(">");
    			// The first ">" in the whole string is taken as the end of the declaration, so the
    			// declaration must come first.
    			int startMainTag = response.indexOf("<", xmldeclpos + 1);
    			int endMainTag = response.indexOf(">", xmldeclpos + 1);
    			// This is everything between "<" and ">", attributes on the root tag included; the
    			// name is its first word.
    			String mainTagName = response.substring(startMainTag + 1, endMainTag);
    			if (mainTagName.indexOf("xmlns") == -1) {
                    String namespace = IntegrationGatewayProperties.getIGProp("ig.ResponseNamespace");
    				if (namespace == null) {
    					namespace = "http://vendor.example/";
    				}
    				// The root tag gets a default namespace built from the namespace plus the tag
    				// name plus "Response". For example, a root "Foo" gives a namespace ending
    				// "FooResponse".
    				response = response.substring(0, endMainTag) + " xmlns=\"" + 
    				           namespace + mainTagName.split("\\s")[0] + "Response\""
    				           + response.substring(endMainTag);
    			}
    
    			// The declaration is dropped, because it cannot appear inside the Body.
    			rc = buildSOAPResponseMessage(response.substring(xmldeclpos + 1), soapDocVersion);
    		} else {
    			rc = buildSOAPResponseMessage(response, soapDocVersion);
    		}
		}
		else{
			rc = response;
		}
		
		return rc;
	}
	
	
	
	/**
	 * Given a String containing a SOAP Body and any namespace declarations, 
	 * search through the parsed XML message for any matching namespace 
	 * prefixes. Search the first tag for a declaration of the prefix. If no match is found,
	 * append that prefix definition to the end of the attribute list on the first tag.
	 *
	 * @param _message
	 * @param _namespaceDeclarations
	 * @return 
	 */
	public static String setBodyNamespace( String _message,
                                        String _namespaceDeclarations) {
	    // Bail early if there's nothing to
	    // process
		if( _message.length() < 1) {
		    return _message;
		}
		
		String rtnMessage = "";
		
		// Find point where closing ">" of the xml tag is located.
		int xmlnsBeginPos = _message.indexOf(">");
		
		// If there's no closing tag, input xml is probably irregular,
		// so just return message as is.
		if( -1 == xmlnsBeginPos ){
		    return _message;
		}
		
		// Everything up to the closing of the first tag should be preserved.
		rtnMessage = _message.substring(0, xmlnsBeginPos);
		
		// Check incoming namespace declarations to see if any already appear
		// in the message section of the message. If not, add the namespace declaration.
		
		String[] namespaceArray = _namespaceDeclarations.split(" ");
		
		for( int i=0; i< namespaceArray.length; i++){
		    String[] aNamespace = namespaceArray[i].split("="); 
		    
		    // A name that the first tag already declares is skipped. For example, first tag
		    // "<a:Foo" with declarations 'xmlns:a="u1" xmlns:b="u2"' gives '<a:Foo xmlns:a="u1"
		    // xmlns:b="u2">'.
		    if( aNamespace[0].length() == 0
		            || Pattern.compile("\\s" + Pattern.quote(aNamespace[0]) + "\\s*=").matcher(rtnMessage).find()){
		        continue;
		    }
		    else{
		        rtnMessage += (" " + namespaceArray[i]);
		    }
		}
		
		// Now add on the rest of the message.
		rtnMessage += _message.substring( xmlnsBeginPos, _message.length());
		
		return rtnMessage;
	}
	
	/**
	 * Given a string containing a SOAPMessage, parse the document and extract
	 * its body. This will be the message that gets returned from this method.
	 * If the message is well-formed XML message and 
	 * is a soap document, then it will return the Body Content, which is expected to
	 * be an xml document. 
	 * @param theSoapMessage
	 * @return
	 * @throws InvalidMessageException
	 */
	public String getBodyContentFromSoapMessage( String theSoapMessage) throws InvalidMessageException {
		try {
		    // Keep reference to soap doc object because we need
			// to get at the namespace information.
			IBSoapDocumentHandler theSoapDoc = parseSoapDocument( theSoapMessage);
			
			String theMessageBody = theSoapDoc.getSoapBody();

			// Deal with any namespaces that were in our soap head element.
			theMessageBody = setBodyNamespace( theMessageBody,
                                               theSoapDoc.getNamespaceDeclarations() );
			
			// Add leading xml decl if dropped.
			if(!theMessageBody.contains("<?xml")){
			    // Prepended only when no declaration appears anywhere in the extracted body.
			    theMessageBody = "<?xml version='1.0'?>"+theMessageBody;
			}
			return theMessageBody;
		} catch (org.xml.sax.SAXException saxe) {
		    throw new InvalidMessageException( 
                  "HttpListeningConnectorUtility: "
                + "getBodyContentFromSoapMessage: SAX parsing exception ", null, saxe);
		} catch (UnsupportedEncodingException uee) {
			throw new InvalidMessageException( 
                  "HttpListeningConnectorUtility: "
                  + "getBodyContentFromSoapMessage: unsupported encoding exception ", null, uee);
		} catch (IOException ioe) {
			throw new InvalidMessageException( 
				"HttpListeningConnectorUtility: "
				+ "getBodyContentFromSoapMessage: IO exception ", null, ioe);
		}
	}
	
	/**
	 * This method will check whether the incoming content is a SOAP Document or not 
	 * @param _content
	 * @return
	 * @throws GeneralFrameworkException
	 */
	public boolean isSoapDoc(String _content)
	throws GeneralFrameworkException {
		int soapDocVersion = -1;
		try {
			soapDocVersion = findSoapVersion(_content);
		} catch(SAXException saxException) {
			// A parse failure is raised rather than returned as false. The call also replaces
			// docHandler.
			throw new GeneralFrameworkException("HttpListeningConnectorUtility.isSoapDoc(). Error occurred while parsing the SOAP Document", saxException);
		} catch(IOException ioException) {
			throw new GeneralFrameworkException("HttpListeningConnectorUtility.isSoapDoc(). Error occurred while parsing the SOAP Document", ioException);
		}
		
		if( soapDocVersion == SOAP_VERSION_11 || soapDocVersion == SOAP_VERSION_12) {
			return true;
		}
		return false;
	}
	   /**
     * This method wraps the given xmldoc into the soap envelope. 
     * And returns the enveloped xmldoc 
     * @param _content
     * @param _connInfo
     * @return
     */
    public String wrapContentToSOAPDoc(String _content, ConnectorInfo _connInfo, boolean useSoap12Namespace) {
        StringBuffer returnSOAPDoc = new StringBuffer();
        returnSOAPDoc.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        returnSOAPDoc.append("<soapenv:Envelope ");
        if(useSoap12Namespace){
            returnSOAPDoc.append("xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" ");
            returnSOAPDoc.append("xmlns:soapenc=\"http://www.w3.org/2003/05/soap-encoding\" ");
        }
        else{
            returnSOAPDoc.append("xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
            returnSOAPDoc.append("xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" ");
        }
        returnSOAPDoc.append("xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" ");
        returnSOAPDoc.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
        // "Y" selects the WS-Addressing 1.0 namespace. Anything else selects the older addressing
        // namespace.
        if(_connInfo.getFieldValue("Use-WSA10-Namespace") != null && _connInfo.getFieldValue("Use-WSA10-Namespace").equals("Y")){
            returnSOAPDoc.append("xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" ");
        }else{
            returnSOAPDoc.append("xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2003/03/addressing\" ");
        }
        returnSOAPDoc.append("><soapenv:Body>");
        
        int xmldeclpos = _content.indexOf("<?xml version");
        if (xmldeclpos != -1) {
            // As in SOAPUpResponse, the first ">" is taken as the end of the declaration.
            xmldeclpos = _content.indexOf(">");
            returnSOAPDoc.append(_content.substring(xmldeclpos + 1));
        } else {
            returnSOAPDoc.append(_content);
        }
        
        returnSOAPDoc.append("</soapenv:Body> </soapenv:Envelope>");
        return returnSOAPDoc.toString(); 
    }
    
    /** 
     * Sends a WWW-Authenticate response requesting user id and password credentials. 
     * @param    : response The servlet response object
     * @returns  : None 
     */ 
    public static void requestUserInfo(HttpServletResponse response) 
    { 
    	response.setStatus(HttpServletResponse.SC_UNAUTHORIZED); 
    	response.setHeader("WWW-Authenticate", "BASIC realm=\"Example Enterprise Tools\""); 
    }
    
    public static boolean isFeedRequest(HttpServletRequest request) {
    	boolean isFeed = false;
	    String pathString = request.getPathInfo();
	    if(pathString != null && (!pathString.endsWith(".xsd") &&
	    		!pathString.endsWith(".wsdl") && !pathString.endsWith(".wsil") 
	    		&& !pathString.endsWith(".wadl")))
	    {
		    // The 5 characters after the first "/" must be "feeds", compared case-insensitively,
		    // and the path needs at least 7 characters. "/feedsABC" also matches.
		    if(pathString.length() >= (ATOM_FEED.length() + 2)){
	    	    String str = pathString.substring(1, ATOM_FEED.length()+1);
	    	    if(str.equalsIgnoreCase(ATOM_FEED))
	    		    isFeed = true;
		    }
	    }
	    
	    return isFeed;
	}
    
    public static boolean psTokenCookieExists(HttpServletRequest request){
    	boolean psTokenExists = false;
    	Cookie[] cookies = request.getCookies();
    	if(cookies == null) {
    		return psTokenExists;
    	}
    	for(int i=0; i < cookies.length;i++){
    		// Cookie names are compared case-insensitively, and only a non-empty value counts.
    		if(cookies[i].getName().equalsIgnoreCase(PS_TOKEN_COOKIE)) {
    			String cookieVal = cookies[i].getValue();
    			if(cookieVal != null && cookieVal.length() > 0) {
    				psTokenExists = true;
    				break;
    			}
    		}
    	}
	    
    	return psTokenExists;
    }
    
    public static String getPSTokenCookie(HttpServletRequest request){
    	String psToken = "";
    	Cookie[] cookies = request.getCookies();
    	if(cookies == null) {
    		return psToken;
    	}
    	// No break here, so the last matching non-empty cookie wins. The result is "" when there
    	// is none.
    	for(int i=0; i < cookies.length;i++){
    		if(cookies[i].getName().equalsIgnoreCase(PS_TOKEN_COOKIE)) {
    			String cookieVal = cookies[i].getValue();
    			if(cookieVal != null && cookieVal.length() > 0) {
    				psToken = cookieVal;
    			}
    		}
    	}
	    
    	return psToken;
    }
    
    public static boolean isPublicFeed(HttpServletRequest request) {
		boolean publicFeed = false;
		
		// A public feed is marked by query parameter S=P, compared case-insensitively.
		if(request.getParameter(PUBLIC_FEED) != null && request.getParameter(PUBLIC_FEED).equalsIgnoreCase(PUBLIC_FEED_VALUE)) {
			publicFeed = true;
		}
		return publicFeed;		
	}
    
    public boolean hasAuthHeader(HttpServletRequest request) {
    	boolean authHeader = false;
    	String authorization = request.getHeader("Authorization");
    	if(authorization != null){
    		try {
    		// The first six characters are taken as the scheme and skipped.
    		String userInfo = authorization.substring(6).trim();
    		
			String nameAndPassword = new String(MiscUtil.psBase64Decode(userInfo));
			int index = nameAndPassword.indexOf(":");
			if (index == -1) {
				return authHeader;
			}
			String userId = nameAndPassword.substring(0, index);
			String userPassword = nameAndPassword.substring(index + 1);
			
			// Credentials are stored only when both parts are non-blank. The nVision branch of
			// initializeISRequest reads them, so this must run before createIBRequest.
			if(!userId.trim().equals("") && !userPassword.trim().equals(""))
			{
				authHeader = true;
				nonsoapUserId = userId;
				nonsoapPassword = userPassword;
			}
    		}catch(IOException ioe) {
        		Logger.logError("ListeningConnectorUtility: Unable to get user details for feed request", 
	                       null, null,
	                       Logger.STANDARD_GATEWAY_EXCEPTION,
                           ioe);
			}
    	}
    	
    	return authHeader;
    }
    
    public static boolean isnVisionRequest(HttpServletRequest request) {
    	boolean isnVision = false;
	    String pathString = request.getPathInfo();
	    if(pathString != null && (!pathString.endsWith(".xsd") &&
	    		!pathString.endsWith(".wsdl") && !pathString.endsWith(".wadl") 
	    		&& !pathString.endsWith(".wsil")))
	    {
		    // The 7 characters after the first "/" must be "nVision", compared case-insensitively.
		    // The path needs at least 8 characters.
		    if(pathString.length() >= (NVISION.length() + 1)){
	    	    String str = pathString.substring(1, NVISION.length()+1);
	    	    if(str.equalsIgnoreCase(NVISION))
	    		    isnVision = true;
		    }
	    }
	    
	    return isnVision;
	}
} // end class HttpListeningConnectorUtility
