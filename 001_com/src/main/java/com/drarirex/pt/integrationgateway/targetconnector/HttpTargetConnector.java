package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.common.NameValuePair;
import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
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
import com.drarirex.pt.integrationgateway.framework.ContentSectionInfo;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;

import javax.mail.Header;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.ParseException;

import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;

import sun.misc.BASE64Encoder;

/**
 * The HttpTargetConnector is responsible for sending out messages via HTTP.
 */

public class HttpTargetConnector implements TargetConnector 
{
	private static final String ProxyAuthHeader = "Proxy-Authorization";
	private static final String URLENCODED = "application/x-www-form-urlencoded";

	/*
	* The HTTP factory, initialized by the static block below
	*/
	private static PSHttpFactory fact;
	
	/**
	 * This runs once at class load. A failure here does not stop loading, because initHttpFactory
	 * catches everything.
	 */
	static
	{
		initHttpFactory();
	}

	public static void initHttpFactory()
	{
		try
		{
			// for HTTP: Set Key Store Impl and Certificate Key from the file
			// integrationGateway.properties with the ig.certificateAlias and
			// ig.certificatePasswd properties
			String javaHome = IntegrationGatewayProperties.getPropertiesFileLocation();
			// The location is concatenated directly, so it must end with a path separator. For
			// example, "/cfg/" gives "/cfg/integrationGateway.properties".
			String configFile = javaHome+"integrationGateway.properties";
			String keyStoreStr = "psft.pt8.pshttp.SecureFileKeyStoreImpl:"+configFile;

			fact = new PSHttpFactory();
			fact.setKeyStoreImpl(keyStoreStr);
		    
		    String alias = IntegrationGatewayProperties.getIGProp("ig.certificateAlias");
			String keyPwd = IntegrationGatewayProperties.getIGProp("ig.certificatePasswd");
			// The certificate key is registered under the name "NODE".
			fact.setCertificateKey("NODE", alias, keyPwd);
			
			// try to read in proxy host and port from the gateway properties
			String proxyHost = IntegrationGatewayProperties.getIGProp("ig.proxyHost");
			String proxyPort = IntegrationGatewayProperties.getIGProp("ig.proxyPort");
			int intPort = -1;
			// A proxy is set only when both host and port are present and non-empty. Otherwise
			// intPort stays -1 and is not used.
			if ((proxyHost != null) && !proxyHost.equals("") && (proxyPort != null) && !proxyPort.equals(""))  {
				intPort = Integer.parseInt(proxyPort);
				fact.setProxy(proxyHost, intPort);
			}
			
		}
		catch(Exception e)
		{
			// Any failure leaves fact null, including a non-numeric ig.proxyPort. send then
			// retries this initialisation on every call and throws GeneralFrameworkException until
			// it succeeds.
			fact = null;
		}
	}
	
	
	/**
	* The entry point into the HttpTargetConnector. This function looks for the URL and Method property on the
	* ConnectorInfo structure. If URL or Method is missing an Exception is thrown and sent back to the
	* client. If the method is something other than POST or GET an exception is thrown. If Method is GET
	* then the content is ignored.
	*
	* For a remote connector the request content is posted to the Remote Framework URL.
	* 
	* If there are no errors obtained when sending the message to the target system then
	* an instance of IBResponse is built and returned to the client. If an error has occurred 
	* an exception will be thrown to the client.
	*/
    public IBResponse send(IBRequest isReq) throws GeneralFrameworkException,InvalidMessageException,
                                                     ExternalSystemContactException,ExternalApplicationException,
                                                     MessageMarshallingException,MessageUnmarshallingException
    {
		String urlString = null;
		InternalIBResponse isRes = null;
		boolean isRemote = false;
		PSHttp httpObj = null;
		String authString = null;
		Integer timeOut = null;
		String cType = null;

		try 
		{			
			// This retries initialisation here because the static block swallows its failure.
			if(fact == null) {
				initHttpFactory();
			}
			if(fact == null)
			{
				MessageCatalogEntry mceID = new MessageCatalogEntry(99999,null,0,null,"HttpTargetConnector:PSHttpFactory init or setCertificate fails");
				throw new GeneralFrameworkException("HttpTargetConnector:PSHttpFactory init or setCertificate failed",mceID,null);
			}
			
			ConnectorInfo connInfo = isReq.getConnectorInfo();
			
			if(connInfo == null)			{
				String[] msgParms = { "ConnectorInfo" };
				throw new InvalidMessageException("HttpTargetConnector:InvalidMessageException. ConnectorInfo is missing in IBInfo.",
								new MessageCatalogEntry(10504, msgParms), null);
			}

		   /*
			*If the message is remote then grab the Remote Framework URL and send that out;
			*if not grab the value of the URL field from the ConnectorInfo.
			*/
			if(isReq.isRemoteConnector())
			{
				urlString = connInfo.getRemoteFrameworkURL();
				// This clears the Remote Framework URL on the request's own ConnectorInfo, so this
				// step changes the caller's request object.
				connInfo.setRemoteFrameworkURL(null);
				isRemote = true;
			}
		        
			if (isRemote != true)
			{
				urlString= connInfo.getFieldValue("URL");
				urlString = urlWithQueryString(isReq,urlString);
			}
		        
			// For a local connector, a missing URL field stays null through urlWithQueryString and
			// is rejected here.
			if(urlString == null)
			{
				String[] msgParms = { "URL" };
				throw new InvalidMessageException("HttpTargetConnector:InvalidMessageException. URL is a required Connector Property.",
								new MessageCatalogEntry(10504, msgParms), null);
			}
		        
			httpObj = fact.create(urlString);
			
			int statusCode = -1;
			
			if(isRemote)
			{
				httpObj.setRequestMethod("POST");
				httpObj.setRequestProperty("content-type","text/plain");
				Logger.logMessage("HttpTargetConnector: Http Request",isReq.getContent(),Logger.STANDARD_INFORMATION);
				// A remote request always posts the whole request content as text/plain. Connector
				// headers and Method are not used on this path.
				httpObj.send(isReq.getContent().getBytes(IBMessage.ENCODING));
				
			} 
			else 
			{        
				String httpMethod = connInfo.getFieldValue("Method");
				
				if(httpMethod == null)				
				{
					String[] msgParms = {"Method"};
					throw new InvalidMessageException("HttpTargetConnector:InvalidMessageException. Method is a required Connector Property.",
					new MessageCatalogEntry(10504,msgParms), null);
				}
		           
				httpObj.setRequestMethod(httpMethod);
				
		       /*
				* This section will loop through the headers from the Connector Property
				* and set them in the HttpObj. Whether or not the Content-Type is
				* correctly setup is determined here since the content is sent out
				* once this information is setup.
				*/
		        
				Header hdr[]=connInfo.getHeaders();
				// The text/plain default applies only when there are no connector headers at all.
				// If headers exist but none is Content-Type, no content type is set here.
				if(hdr.length !=0)
				{
					for(int i=0; i<hdr.length; i++)
					{
						if(hdr[i].getName() != null && hdr[i].getValue() != null)
						{
							// This check is not part of the if/else chain below, so a Content-Type
							// header is also passed through unchanged by the final else branch.
							if(hdr[i].getName().equals("Content-Type"))
								{
									cType = hdr[i].getValue();
								}
							if(hdr[i].getName().equals("Proxy-Authorization"))
							{
								// The configured Proxy-Authorization value is the raw credential,
								// which is Base64-encoded here with a "Basic " prefix. For
								// example, "u:p" is sent as "Basic dTpw".
								authString = "Basic "+(new BASE64Encoder()).encode((hdr[i].getValue()).getBytes(IBMessage.ENCODING));
								httpObj.setRequestProperty(ProxyAuthHeader, authString);
							}
							else if (hdr[i].getName().equals("TimeOut")) {
								// TimeOut is never sent under its own name; it is forwarded only
								// as PSTimeout. A non-numeric value throws NumberFormatException,
								// which none of the catch blocks of this method handle.
								timeOut = new Integer(hdr[i].getValue());
							}
							else
							{
								httpObj.setRequestProperty(hdr[i].getName(), hdr[i].getValue());
							}
						}
					}
				}
				else
				{
					httpObj.setRequestProperty("content-type","text/plain");
				}
		                
		        /*
					The Connector Property TimeOut is forwarded to the DrariRex Http Caller
					via the header "PSTimeout".
				*/
				if (timeOut != null) {
					try {
						httpObj.setRequestProperty("PSTimeout", timeOut.toString());
					} catch (Exception ex) {
						// ignore if the timeout cannot be set
					}
				}

		       /*  Set the given content headers. */
		       if (isReq.getContentSectionCount() > 0)
		           {
		           ContentSectionInfo contentSectionInfo = isReq.getContentSectionInfoAt(0);
		           InternetHeaders internetHeaders = contentSectionInfo.getInternetHeaders();
		           // Headers from the first content section are applied after the connector
		           // headers. Proxy-Authorization gets the same Basic encoding here.
		           for(Enumeration e = internetHeaders.getAllHeaders();e.hasMoreElements();)
		               {
		               Header header = (Header)e.nextElement();

		               // Set proxy authentication as a header
		               if(header.getName().equals(ProxyAuthHeader))
		                   {
		                   authString = null;
		                   authString = "Basic " +
					   (new BASE64Encoder()).encode(
					   (header.getValue()).getBytes(IBMessage.ENCODING));
		                   httpObj.setRequestProperty(ProxyAuthHeader, authString);
		                   }
		               else {
		                   httpObj.setRequestProperty( header.getName(), header.getValue());
					   }
		               }
		           }
		        /*
				* The below code sets the DrariRex specific headers to the HttpObj.
				*/
		           if(isReq.getDestinationNodes()!= null && isReq.getDestinationNodes().length > 0)
		           {
		        	   // Only the first destination node is sent in the To header.
		        	   httpObj.setRequestProperty("To", isReq.getDestinationNodes()[0]);
		           }
		           
		           if(isReq.getRequestingNode() != null)
		           {
		        	   httpObj.setRequestProperty("From",isReq.getRequestingNode());
		           }
		           
		           if(isReq.getMessageName() != null)
		           {
		        	   httpObj.setRequestProperty("MessageName",isReq.getMessageName());
		           }
		           
		           if(isReq.getMessageType() != null)
		           {
		        	   httpObj.setRequestProperty("MessageType",isReq.getMessageType());
		           }
		           
		           if(isReq.getOriginatingTimeStamp() != null)
		           {
		        	   httpObj.setRequestProperty("OrigTimeStamp",isReq.getOriginatingTimeStamp());
		           }
		           
		           if(isReq.getMessageVersion() != null)
		           {
		        	   httpObj.setRequestProperty("version",isReq.getMessageVersion());
		           }
		    
		           // add the nonrepudiation header
		           if (isReq.getContentSectionCount() > 0)
		           {
		        	   ContentSectionInfo contentSectionInfo = isReq.getContentSectionInfoAt(0);
		        	   if (contentSectionInfo.isNonRepudiation())
		        		   httpObj.setRequestProperty("NonRepudiaton","True");
		        	   else
		        		   httpObj.setRequestProperty("NonRepudiaton","False");
		           }    
		           
		           if(isReq.getCookies() != null)
		           {
		        	   httpObj.setRequestProperty("Cookie",isReq.getCookies());
		           }
			
		    
			    /*
					If the Connector Property Method is POST then send the first content
					section, URL-encoded first when the Content-Type is form-urlencoded.
			    */
			    
				if(httpMethod.equalsIgnoreCase("POST"))		    //If Method is POST then send out the message. Or else. Do NOT send content.
				{
					if(isReq.getContentSectionCount() > 0)
					{
						String content = isReq.getContentSectionAt(0);
						
						// The body is URL-encoded only when Content-Type equals the form type
						// exactly. "application/x-www-form-urlencoded; charset=utf-8" or a
						// different case is sent unencoded.
						if (cType != null && cType.equals(URLENCODED)) {
							content = URLEncoder.encode(content,IBMessage.ENCODING);
						}
						// This logs the content section before URL-encoding, not the bytes
						// actually sent.
						Logger.logMessage("HttpTargetConnector: Http Request",isReq.getContentSectionAt(0),Logger.STANDARD_INFORMATION);
						httpObj.send(content.getBytes(IBMessage.ENCODING));
					}
					else
					{
						Logger.logMessage("HttpTargetConnector: Http Request", null,Logger.STANDARD_INFORMATION);
						// A POST with no content sections is still sent, with a null body.
						httpObj.send((byte[]) null);
					}
				} 
				else if (!httpMethod.equalsIgnoreCase("GET")) 
				{
					String[] msgParams = { "Method" , "POST,GET"};
					throw new InvalidMessageException("HttpTargetConnector:InvalidMessageException.The value of Method Property must be either POST or GET.",
									new MessageCatalogEntry(10508, msgParams), null);
				      
				}
			}
			
			long beforeRequestTime = 0;
		    long afterRequestTime = 0;
		    long connectorRequestTime = 0;
				
		    beforeRequestTime = new Date().getTime();
		    
		    if (isReq.isProfileOn()) 
			{
		        // The gateway time is the wait between arrival and dispatch. For example, an
		        // arrival at 1000 ms and a dispatch at 1250 ms records "250".
		        isReq.getIBProfile().setGatewayRequestTime(Long.toString((beforeRequestTime - isReq.getRequestInTime())));
		    }
		      
		    statusCode = httpObj.getResponseCode();
		    
		    // When profiling is off, these stay 0 and are never read with a real value.
		    afterRequestTime = 0;
		    connectorRequestTime = 0;

		    if (isReq.isProfileOn()) 
		    {
		    	afterRequestTime = new Date().getTime();
		    	connectorRequestTime = afterRequestTime - beforeRequestTime;
		    }
			String responseString = null;
			byte[] theBytes = null;

			// If statusCode is 204, then just the response headers are returned.
		    if (statusCode != 204)
		    		theBytes = httpObj.getContent();
		    
			// theBytes stays null for 204, so no body is decoded.
			if (theBytes != null) 
			{
				// The charset comes from the response Content-Type. See getContentEncoding for the
				// fallbacks.
				responseString = new String(theBytes,getContentEncoding(httpObj.getHeaderField("Content-Type")));
		    }
		    
			
			   /*
					If the responseString is null or the statusCode is not 200 setup
					an exception and send it back to the client.
			   */
			Logger.logMessage("HttpTargetConnector: Http Response", responseString,Logger.STANDARD_INFORMATION);
			// A non-2xx or bodiless response becomes an exception unless it is 201 to 206 on a
			// message whose type is not the sync type. For example, 202 with no body passes on an
			// async message but fails on a sync one, and 200 with an empty-bodied 204-style reply
			// also fails because responseString stays null.
			if ((statusCode != 200 || responseString == null)
			    && (! ((statusCode >= 201 && statusCode <= 206) && !isReq.getMessageType().equalsIgnoreCase(IBRequest.SYNC_MSG_TYPE)))) 
			  {
				if(statusCode == 503)
				{		
					String[] messageParms = { "The server is currently unable to handle the request due to a temporary overloading or maintenance of the server. HttpStatusCode returned : "+Integer.toString(statusCode) };

					throw new ExternalSystemContactException("HttpTargetConnector:ExternalSystemContactException. HttpStatusCode Returned = 503",
									new MessageCatalogEntry(10723, messageParms), null);
				}
				
				
				if(statusCode == 404)
				{		
					String[] messageParms = { "The server has not found anything matching the Request-URI. HttpStatusCode returned : "+Integer.toString(statusCode) };

					throw new ExternalSystemContactException("HttpTargetConnector:ExternalApplicationException. HttpStatusCode Returned = 404",
									new MessageCatalogEntry(10724, messageParms), null);
				}
				
		        String[] messageParms = { "HttpStatusCode returned : "+Integer.toString(statusCode) };
		        if (responseString != null) {
		        	throw new ExternalApplicationException("HttpTargetConnector:ExternalApplicationException. External System responded with an Error status.",
		        					new MessageCatalogEntry(10623, messageParms), null, responseString);
		        } else {
		        	throw new ExternalApplicationException("HttpTargetConnector:ExternalApplicationException. External System responded with an Error status.",
		        					new MessageCatalogEntry(10623, messageParms), null);
		        }
			  }
	
			/*
					If the isRemote flag is set to True then we know that an Integration Broker
					is contacted. The message back has to be a valid MIME message, which is
					parsed into the response.
			*/
			if (isRemote) 
			{	
				try 
				{
			        isRes = new InternalIBResponse(responseString);
			        isRes.setIBProfile(isReq.getIBProfile());
			
			      
		            long responseTime=new Date().getTime();
				    isRes.setResponseInTime(responseTime);
				    
			   	}
			   	catch (MessageUnmarshallingException mue) 
			   	{
					// Only id 10409 (not MIME at all) is mapped to a contact error with id 10721.
					// Every other unmarshalling failure is rethrown as a
					// MessageUnmarshallingException with id 10409.
					if(mue.getMessageId() == 10409)
					{
						String[] messageParms = { "Return message is not a MIME Message" };
						throw new ExternalSystemContactException("HttpTargetConnector:Return message is not a MIME Message",
									new MessageCatalogEntry(10721, messageParms), null);
					}
					String[] messageParms = { "Return message is not a valid MIME Message" };
					throw new MessageUnmarshallingException("HttpTargetConnector:MessageUnmarshallingException:Return message is not a valid MIME Message",
									new MessageCatalogEntry(10409),null);
				}
	       	}
	      	else 
	      	{
				isRes= new InternalIBResponse();				
				if (httpObj.getCookies() != null) 
				{
					isRes.setCookies(httpObj.getCookies());
				}
				
				if (responseString != null) 
				{
					/**
					 * If the content type of the HTTP response is set for XML, but the
					 * result does not begin with the required <?xml ?> prolog, ensure that it is present.
					 * Content Type can be like:
					 * <MimeType>[;<attribute-name>=<attribute-value>]
					 *	application/xml;charset=utf-8
					 */
					ContentType responseContentType = null;
					if (httpObj.getHeaderField("Content-Type") != null) 
					{
						try 
						{
							responseContentType = new ContentType(httpObj.getHeaderField("Content-Type"));
						} 
						catch (ParseException pe) 
						{
							// corrupt content type - nothing to do here
						}
					}
					// The prolog is added only for an xml subtype, such as text/xml or
					// application/xml, when the trimmed text does not start with "<?xml". A
					// Content-Type that fails to parse never gets a prolog.
					if (responseContentType != null
					    && responseContentType.getSubType().equalsIgnoreCase("xml")
					    && (responseString.trim().indexOf("<?xml") != 0)) 
					  {
					  // The prolog goes in front of the untrimmed string, so any leading
					  // whitespace follows it.
					  responseString = "<?xml version=\"1.0\"?>" + responseString;
					  } // end (if valid xml threw us into insert prolog mode)
				isRes.addContentSection(null,responseString);
				}
	      	}

			// This tests the profile object's own flag rather than isReq.isProfileOn(), which
			// gated the timings. If profiling is off, afterRequestTime and connectorRequestTime
			// are still 0 here.
			if (isReq.getIBProfile().isProfileOn()) {
			      isRes.setIBProfile(isReq.getIBProfile());
			      isRes.getIBProfile().setConnectorRequestTime(Long.toString(connectorRequestTime));
			      isRes.setResponseInTime(afterRequestTime);
			}
			    
			return isRes;
	      
    	}
		catch (UnknownHostException httpe) 
		{
			String[] messageParms = { "java.net.UnknownHostException: The host couldn't be resolved." };
			throw new ExternalSystemContactException("HttpTargetConnector:ExternalSystemContactException."+
							"The host couldn't be resolved. Please check your URL.",new MessageCatalogEntry(10721, messageParms), httpe);
		}
		catch (UnsupportedEncodingException ue)
		{
			String[] messageParms = { ue.getMessage() };
			throw new InvalidMessageException("HttpTargetConnector:InvalidMessageException.UnsupportedEncoding. "+ue,
				new MessageCatalogEntry(10529,messageParms),ue);
		}
		catch (IOException ioe)
		{
			// Every other IOException is reported as a contact failure with id 10721, whatever its
			// cause.
			String[] messageParms = { "IOException: The host couldn't be resolved." };
			throw new ExternalSystemContactException("HttpTargetConnector:ExternalSystemContactException "+ioe.getMessage(),
				new MessageCatalogEntry(10721, messageParms), ioe);
		} 
		finally 
		{
			if (httpObj != null) 
			{
				// This runs on every path, including thrown exceptions, once fact.create has
				// returned.
				httpObj.disconnect();
			}
		}
    }
    
    
    
    
    /**
	 *    The ping method sends the request with Method POST when the first content section
	 *    is non-repudiated, and with Method GET otherwise.
     */
    public IBResponse ping(IBRequest request) throws GeneralFrameworkException,InvalidMessageException,
    ExternalSystemContactException,ExternalApplicationException,
    MessageMarshallingException,MessageUnmarshallingException 
    {
        IBResponse response = null;
		if( request.getContentSectionCount() > 0 &&request.getContentSectionInfoAt(0).isNonRepudiation())
		{
			 // ping overwrites the Method field on the request's ConnectorInfo before delegating
			 // to send.
			 request.getConnectorInfo().setField("Method","POST");
		} else 
		{
			 request.getConnectorInfo().setField("Method","GET");
		}
        response = send(request);
        return response;
	}


   /**
	* This method introspects this connector and populates a ConnectorDataCollection object
	*/
	public ConnectorDataCollection introspectConnector()
	{
    ConnectorDataCollection conCollection = new ConnectorDataCollection();
    ConnectorData conData = new ConnectorData("HTTPTARGET");

	// This lists the connector properties this connector exposes: name, requiredness, default and
	// allowed values.
	conData.addConnectorField("PRIMARYURL","URL",true,"","");
	conData.addConnectorField("BACKUPURL", "URL", false,"","");
	conData.addConnectorField("HTTPPROPERTY", "Method", true, "POST", "POST|GET");
	conData.addConnectorField("HEADER", "sendUncompressed", true,"Y", "Y|N");
	conData.addConnectorField("HEADER", "SOAPAction", false,"\"\"", "");
	conData.addConnectorField("HEADER", "Trailer", false, "", "");
	conData.addConnectorField("HEADER", "Accept", false, "", "*/*|text/xml|text/xml, text/html, text/*");
	conData.addConnectorField("HEADER", "Accept-Charset", false, "", "iso-8859-5| |utf-8, iso_8859-1");
	conData.addConnectorField("HEADER", "Accept-Encoding", false, "", "*");
	conData.addConnectorField("HEADER", "Accept-Language", false, "", "en");
	conData.addConnectorField("HEADER", "Accept-Ranges", false, "", "");
	conData.addConnectorField("HEADER", "Age", false, "", "");
	conData.addConnectorField("HEADER", "Allow", false, "", "GET, POST");
	conData.addConnectorField("HEADER", "Authorization", false, "", "");
	conData.addConnectorField("HEADER", "Cache-Control", false, "", "");
	conData.addConnectorField("HEADER", "Connection", false, "", "");
	conData.addConnectorField("HEADER", "Content-Encoding", false, "", "");
	conData.addConnectorField("HEADER", "Content-Length", false, "", "");
	conData.addConnectorField("HEADER", "Content-Location", false, "", "");
	conData.addConnectorField("HEADER", "Content-MD5", false, "", "");
	conData.addConnectorField("HEADER", "Content-Range", false, "", "");
	conData.addConnectorField("HEADER", "Content-Type", false, "", "text/xml|*/*|text/xml; charset=utf-8|application/x-www-form-urlencoded");
	conData.addConnectorField("HEADER", "Date", false, "", "");
	conData.addConnectorField("HEADER", "ETag", false, "", "");
	conData.addConnectorField("HEADER", "Expect", false, "", "");
	conData.addConnectorField("HEADER", "Expires", false, "", "");
	conData.addConnectorField("HEADER", "From", false, "", "");
	conData.addConnectorField("HEADER", "Host", false, "", "");
	conData.addConnectorField("HEADER", "If-Match", false, "", "");
	conData.addConnectorField("HEADER", "If-Modified-Since", false, "", "");
	conData.addConnectorField("HEADER", "If-None-Match", false, "", "");
	conData.addConnectorField("HEADER", "If-Range", false, "", "");
	conData.addConnectorField("HEADER", "If-Unmodified-Since", false, "", "");
	conData.addConnectorField("HEADER", "Last-Modified", false, "", "");
	conData.addConnectorField("HEADER", "Location", false, "", "");
	conData.addConnectorField("HEADER", "Max-Forwards", false, "", "");
	conData.addConnectorField("HEADER", "Pragma", false, "", "");
	conData.addConnectorField("HEADER", "Proxy-Authenticate", false, "", "");
	conData.addConnectorField("HEADER", "Proxy-Authorization", false, "", "");
	conData.addConnectorField("HEADER", "Range", false, "", "");
	conData.addConnectorField("HEADER", "Referer", false, "", "");
	conData.addConnectorField("HEADER", "Retry-After", false, "", "");
	conData.addConnectorField("HEADER", "Trailer", false, "", "");
	conData.addConnectorField("HEADER", "Transfer-Encoding", false, "", "");
	conData.addConnectorField("HEADER", "Upgrade", false, "", "");
	conData.addConnectorField("HEADER", "User-Agent", false, "", "");
	conData.addConnectorField("HEADER", "Vary", false, "", "");
	conData.addConnectorField("HEADER", "Via", false, "", "");
	conData.addConnectorField("HEADER", "WWW-Authenticate", false, "", "");
	// timeout header, forwarded as PSTimeout
	conData.addConnectorField("HEADER", "TimeOut", false, "", "");
	conData.addConnectorField("HEADER", "Warning", false, "", "");

    conCollection.addConnectorData(conData);

    return conCollection;
	}

	/** urlWithQueryString
	 *  Appends the query arguments of the request to the given URL as
	 *  name=value pairs separated by '&'.
	 */
	private String urlWithQueryString(IBRequest isReq,String urlString)
	{
		String finalUrl = urlString;
		NameValuePair[] qPair = isReq.getQsArgs();

		// An empty argument list or a null URL returns the URL unchanged. Names and values are
		// appended without URL-encoding.
		if (qPair.length == 0 || finalUrl == null) return finalUrl;
		
		// if no query string in the URL then append ? or add an & at the end if not there
		if(finalUrl.indexOf('?') < 0)
			finalUrl+="?";
		else if(finalUrl.indexOf('?')!= finalUrl.length() -1 && finalUrl.charAt(finalUrl.length() -1) != '&') 
			finalUrl+="&";

		for(int i = 0;i<qPair.length;i++)
		{
			finalUrl+= qPair[i].getName();
			finalUrl+="=";
			finalUrl+=qPair[i].getValue();
			if(i!=qPair.length -1)
				finalUrl+="&";
		}
		return finalUrl;
	}

   
   /**  getContentEncoding method:  Retrieves the character encoding associated with the
    *   given Content-Type header value.
    *
    *   @param contentType The Content-Type header of the HTTP response
    *   @return String.  The character encoding from the HTTP Response header used
    *           to convert the bytes into a String.
	*/
	String getContentEncoding(String contentType) 
   {
	  // IBMessage.ENCODING is the default. A non-empty charset parameter wins over it. text/html
	  // without a charset uses ISO-8859-4. An unparsable value keeps the default.
	  String responseEncoding = IBMessage.ENCODING;
	  
	  if (contentType != null)   {
			try 
			{
			  ContentType responseContentType = new ContentType(contentType);
			  String tempEncoding = responseContentType.getParameter("charset");
				if (tempEncoding != null && tempEncoding.length() > 0 ) 
					{
					responseEncoding = tempEncoding;
					}
				else if (responseContentType.getBaseType() != null
			         && responseContentType.getBaseType().equalsIgnoreCase("text/html")) 
					{
						// set ISO-8859-4 for without charset and text/html
					responseEncoding = "ISO-8859-4";
					}
			} 
		catch (ParseException pe) 
			{
			// assume we can keep going with default
			} // end try
	  } // end if (there was a content type given) 
	  
	  return responseEncoding;
	}

 
    
}
