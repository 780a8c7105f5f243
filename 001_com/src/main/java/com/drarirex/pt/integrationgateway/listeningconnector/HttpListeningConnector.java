/*
 * Receives integration gateway traffic over HTTP as a servlet, turns each request body into an
 * IBRequest, passes it to a gateway manager and writes the resulting text back to the caller. The
 * service method first screens feed requests for Basic credentials, reads the body, and then takes
 * one of two paths: a plain XML path, or a SOAP path that detects the envelope version, rejects
 * some headers, applies receiver-side WS-Security and copies WS-RM data onto the request. The
 * response's status code and content sections decide between returned content, a generated success
 * document from getSuccessXml, or an exception that the catch blocks turn into error XML through
 * getErrorXml with a fault code and HTTP status. Sender-side WS-Security, compression, transaction
 * and feed headers are then applied before the body is sent. Apart from the constant title, no
 * state is kept between requests; everything lives in locals of service.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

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
import com.drarirex.pt.integrationgateway.framework.ErrorResponseGenerator;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerFactory;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.MTOMUtility;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;
import com.drarirex.pt.integrationgateway.listeningconnector.http.IBSoapDocumentHandler;
import com.drarirex.pt.security.wss.PSGatewayMessageContext;

import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.SAXException;

import psft.pt8.util.PSHttpUtil;

/**
 * This is the ListeningConnector for HTTP Requests i.e. HTTP Servlet
 */
public class HttpListeningConnector extends HttpServlet {

	
  /**
   * Title element placed right after the opening IBResponse tag of every error and success
   * document that getErrorXml and getSuccessXml build.
   */
  private static String DEFAULT_TITLE = "<DefaultTitle>Integration Broker Response</DefaultTitle>";

  /**
   * Takes a request and sends back a response after processing it
   * 
   * @param  req the HTTP request
   * @param  resp the HTTP response
   * @throws IOException if an error occurs writing data
   * @throws ServletException if an error occurs within the servlet
   */
  public void service(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
	// validate the HTTP request method
	if(! PSHttpUtil.isRequestMethodPermitted(req, resp))
		return;
    // soapDocVersion stays NOT_SOAP on the plain XML path, and both document builders use it to
    // choose an envelope. soapFaultCode starts as "Server", is changed only by the SOAP header
    // checks below, and is read only in the GeneralFrameworkException handler.
    int soapDocVersion = HttpListeningConnectorUtility.NOT_SOAP;
    String soapFaultCode = "Server";
    String actualResponse = null;
    IBRequest request = null;
    IBResponse response = null;
    String cType = null;
    boolean isSoaptoci = false;
    // Set only on the SOAP path when receiver WS-Security returns a context; the sender-side
    // WS-Security step near the end runs only when it is non-null.
    PSGatewayMessageContext gatewayMsgCtx = null;

    req.getContentType();
    int resError = -1;    // -1 leaves the HTTP status unchanged
    HttpListeningConnectorUtility util = new HttpListeningConnectorUtility();
           
    try
    {
      // Feed requests need credentials unless the feed is public or a token cookie is already
      // present; other requests skip this block entirely.
      if(util.isFeedRequest(req)) 
      {
	int index;
        if(!util.isPublicFeed(req) && ! util.psTokenCookieExists(req))
        {
          String authorization = req.getHeader("Authorization");
          String userId = "";
          String userPassword = "";
          Boolean authHeaderValid = false;
          // Only the "Basic " scheme is accepted, in any letter case; the length check keeps
          // substring from throwing on headers shorter than six characters. Any other scheme
          // leaves authHeaderValid false, which leads to the 401 below.
          if (authorization != null && authorization.length() >= 6 && authorization.substring(0, 6).equalsIgnoreCase("Basic "))
          {
            try
            {
              String userInfo = authorization.substring(6).trim();
              if((null != userInfo) && (false == userInfo.trim().equals("")) )
              {
                String nameAndPassword = new String(MiscUtil.psBase64Decode(userInfo)); 
                if((null != nameAndPassword) && (false == nameAndPassword.trim().equals("")) )
                { 
                  // The decoded text is split at its first colon, so a password may itself contain
                  // colons. Example: "ann:pw" gives index 3, user "ann" and password "pw"; ":pw"
                  // (index 0) and "ann:" (index 3 equals length minus 1) are both rejected.
                  index = nameAndPassword.indexOf(":");
                  if((-1 != index) && (0 != index) && (index != ((nameAndPassword.length())-1)))         
                  {
                    userId = nameAndPassword.substring(0, index);
                    userPassword = nameAndPassword.substring(index+1);
                    authHeaderValid = true;
                  }
                }
              }
            }
            catch(IOException ioe)
            {
              // A decode failure is only logged; authHeaderValid stays false, so the request still
              // ends with the 401 challenge.
              Logger.logError("ListeningConnectorUtility: Unable to get user details for feed request", null, null, Logger.STANDARD_GATEWAY_EXCEPTION, ioe);              
            }                           
          }
          // A user or password made only of whitespace is also refused. The 401 with a
          // WWW-Authenticate Basic challenge asks the client to send credentials; no body is
          // written and no gateway call is made.
          if (authHeaderValid == false || userId.trim().equals("") || userPassword.trim().equals(""))
          {
            resp.setStatus(401);
            resp.setHeader("WWW-Authenticate", "BASIC realm="+"\""+"DrariRex Enterprise PeopleTools"+"\"");
            return; 
          } 
        }
      }
            
      // Start time is taken before the body is read and is stored on the request later through
      // setRequestInTime.
      long requestTime = Calendar.getInstance().getTime().getTime();

      // A missing property counts as "FALSE"; only "TRUE" in any letter case turns profiling on
      // for the request further down.
      String profileFlag = IntegrationGatewayProperties.getIGProp("ig.ProfileInformation");
      if(null == profileFlag) profileFlag = "FALSE";

      // Reading the request into a String
      String inputString = null;

      MTOMUtility theMTOMUtility = new MTOMUtility();

      // With MTOM enabled for this connector the body is read through the MTOMUtility, and its
      // receivedMessageIsMTOM field is checked on this same instance after the request is built,
      // so binary parts can be attached.
      String enableMTOM = IntegrationGatewayProperties.getIGProp("ig.MTOM.enableHttpListeningConnector");
      if (enableMTOM != null && enableMTOM.equalsIgnoreCase("true"))
      {
        inputString = theMTOMUtility.getInputStringForMtomEnabledConnector(req.getInputStream());
      }
      else
      {
        try {
          inputString = util.getRequestString(req);
        } 
        catch(IOException ioe){
          // A read failure is wrapped so it reaches the GeneralFrameworkException handler and
          // comes back as error XML with the default "Server" fault code.
          throw new GeneralFrameworkException("HttpListeningConnector.service(). Error occurred while reading", ioe);
        }
      }

      // Body length before and after WS-Security. Both stay 0 on the plain path, so the second log
      // of the request further down can fire only on the SOAP path when WS-Security changed the
      // text length.
      int strLen = 0;
      int strLen1 = 0;

      // Headers are logged only at the lowest-importance log level, with the Authorization value
      // masked. isSoaptoci is set only inside this loop, so the SOAPTOCI error format is chosen
      // only while logging at that level.
      if (Logger.getLogLevel() == Logger.LOW_IMPORTANCE_INFORMATION) {
        Vector headerVector = new Vector();
        String headerName;
        Enumeration headers = req.getHeaderNames();
        while(headers.hasMoreElements()) {
          headerName = (String) headers.nextElement();
          // Credentials are not written to the log
          headerVector.add(headerName + " : " + (headerName.equalsIgnoreCase("Authorization") ? "********" : req.getHeader(headerName)));
          if (headerName.equals("SOAPACTION")) {
            String action = req.getHeader("SOAPACTION");
            if (action.length() > 0) { 
              if (action.indexOf("SOAPTOCI") > 0) {
                isSoaptoci = true; 
              }  
            }
          }
        }
        Logger.logMessage("HttpListeningConnector: HTTP Headers in the Request", headerVector,  Logger.LOW_IMPORTANCE_INFORMATION);
      }

      // Defaulting to "text/plain" keeps the later startsWith checks on cType from meeting null.
      cType = req.getContentType();
      if(cType == null)
        cType = "text/plain";

      // Not a SOAP request
      if(!cType.startsWith("application/soap+xml") && (util.getSoapAction(req) == null)) {
      	// Plain path: neither a SOAP 1.2 content type nor a SOAPAction header. nVision requests on
      	// this path must carry an authorization header or get the same 401 Basic challenge as
      	// feeds.
      	if(util.isnVisionRequest(req))
      	{
	      Boolean check = util.hasAuthHeader(req);
	      if(!check)
	      {
		resp.setStatus(401);
   	        resp.setHeader("WWW-Authenticate", "BASIC realm="+"\""+"DrariRex Enterprise PeopleTools"+"\"");
		return;
	      }
        }
        // soapDocVersion is left as NOT_SOAP here, so any error or success text for this request
        // is built without a SOAP envelope.
        request = util.createIBRequest("XML", req, inputString);
      }
      // SOAP request
      else {
        // Length before WS-Security, compared with strLen1 after the request is built.
        strLen = inputString.length();

        // These defaults, empty strings and "N" flags, are what the request receives when
        // WS-Security returns no context.
        String wssUserName = "";
        String wssPassword = "";
        String wssSAMLCertAlias = "";
        String wssSAMLIssuerName = "";
        String wssSAMLNameQualifier = "";
        String wssSAMLSubjName = "";
        String wssTokenType = "";
        String wssRequestAliasName = "";
        String wssTokenEncrypted = "N";
        String wssTokenSigned = "N";
        byte[] wssSigBytes = null;
        byte[] wssSigData = null;

        // SOAP document found
        //Set the default soap doc version to unsupported.
        soapDocVersion = HttpListeningConnectorUtility.SOAP_VERSION_INVALID;
        try{
          // Parse failures are wrapped as GeneralFrameworkException; soapDocVersion then keeps
          // SOAP_VERSION_INVALID, which getErrorXml treats as SOAP 1.1.
          soapDocVersion = util.findSoapVersion(inputString);    
        }
        catch(SAXException saxException){
          throw new GeneralFrameworkException("HttpListeningConnector.service(). Error occurred while parsing the SOAP Document", saxException);
        }
        catch(IOException ioException){
          throw new GeneralFrameworkException("HttpListeningConnector.service(). Error occurred while parsing the SOAP Document", ioException);
        }
        


	// Put checks for must understand SOAP headers and SOAP envelopes
	if(inputString.indexOf("mustUnderstand='true'") != -1 ||
           inputString.indexOf("mustUnderstand=\"true\"") != -1)
        {		 
	  // Any mustUnderstand attribute set to true, with either quote style, is refused by a plain
	  // text search. The fault code is set before throwing so the GeneralFrameworkException
	  // handler reports a MustUnderstand fault.
	  soapFaultCode = "MustUnderstand";
	  
	  // Throw exception SOAP Header Must Understand.
	  throw new GeneralFrameworkException("A Must Understand SOAP Header was not understood.");
        } 
	
	// A body containing neither the SOAP 1.1 nor the SOAP 1.2 envelope namespace is answered with
	// a VersionMismatch fault.
	if(inputString.indexOf("http://schemas.xmlsoap.org/soap/envelope/") == -1 &&
	   inputString.indexOf("http://www.w3.org/2003/05/soap-envelope") == -1)
	{
	  soapFaultCode = "VersionMismatch";
	  
	  // Throw exception The SOAP message does not contain a valid namespace for the SOAP envelope.
	  throw new GeneralFrameworkException("The SOAP message does not contain a valid namespace for the SOAP envelope.");
	}


        Logger.logMessage("HttpListeningConnector: HTTP Request", inputString, Logger.STANDARD_INFORMATION);

        // When a context comes back, its SOAP string replaces inputString, so the request below is
        // built from the text after WS-Security processing, and the token details are copied out.
        gatewayMsgCtx = util.invokeReceiverWSSecurity(inputString);

        if (gatewayMsgCtx != null) {
          inputString = gatewayMsgCtx.getSOAPMessageString(); 
          wssUserName = gatewayMsgCtx.getUsername();
          wssPassword = gatewayMsgCtx.getPassword();
          wssSAMLCertAlias = gatewayMsgCtx.getSAMLCertAlias();
          wssSAMLIssuerName = gatewayMsgCtx.getIssuerName();
          wssSAMLNameQualifier = gatewayMsgCtx.getNameQualifier();
          wssSAMLSubjName = gatewayMsgCtx.getSamlName();
          wssSigBytes = gatewayMsgCtx.getSigBytes();
          wssSigData = gatewayMsgCtx.getSignedData();
          wssTokenType = gatewayMsgCtx.getTokenType();
          wssRequestAliasName = gatewayMsgCtx.getRequestAliasName();

          if (gatewayMsgCtx.getTokenEncrypted()) 
            wssTokenEncrypted = "Y";

          if (gatewayMsgCtx.getTokenSigned()) 
            wssTokenSigned = "Y";
        }

        // Built only after WS-Security so it carries the processed text rather than the raw body.
        request = util.createIBRequest("XML", req, inputString);

        strLen1 = inputString.length();
        
        //Set WSA Information on IB Request    	   	    
        util.setWSAInfoToIBInfo(request, null);

        // Empty or null user names and passwords are not passed on, so the request keeps whatever
        // values createIBRequest gave it.
        if (wssUserName != null && wssUserName.length() > 0)
          request.setExternalUserName(wssUserName);

        // SAML fields are set only when a certificate alias is present; signature and signed data
        // bytes are base64-encoded into text first.
        if (wssSAMLCertAlias != null && wssSAMLCertAlias.length() > 0) {
          request.setSAMLCertAlias(wssSAMLCertAlias);
          request.setSAMLIssuer(wssSAMLIssuerName);
          request.setSAMLQualifierName(wssSAMLNameQualifier);
          request.setSAMLSubjectName(wssSAMLSubjName);
          request.setSAMLSignature(MiscUtil.psBase64Encode(wssSigBytes)); 
          request.setSAMLTokenData(MiscUtil.psBase64Encode(wssSigData));
        }

        if (wssPassword != null && wssPassword.length() > 0)
          request.setExternalUserPassword(wssPassword);

        // Token type, alias and the Y/N flags are set on every SOAP request, even when they are
        // still the empty or "N" defaults.
        request.setWSTokenType(wssTokenType);
        request.setWSTokenEncrypted(wssTokenEncrypted);
        request.setWSTokenSigned(wssTokenSigned);
        request.setWSRequestAliasName(wssRequestAliasName);

	// If the XML document is a WS-RM doc, copy its WS-RM information into the request
	if( inputString.indexOf("http://docs.oasis-open.org/ws-rx/wsrm") != -1 ) {
	    // Create SoapDocument and find appropriate sequence information
	    // and update the IBRequest with WS-RM information
	    IBSoapDocumentHandler theSoapDoc =
		util.parseSoapDocument(inputString);
	    
	    // Copy WS-RM info into the request
	    util.copyWSRMInfoToRequest(request, theSoapDoc);
	    
	};
     }
 
      // Logs the body a second time only when WS-Security changed its length.
      if(strLen != strLen1)
      {
        Logger.logMessage("HttpListeningConnector: HTTP Request - after calling WS security", inputString, Logger.STANDARD_INFORMATION);
      }

      //Determining if it is TRUE or FALSE
      if (profileFlag.equalsIgnoreCase("TRUE")) {
        // Profiling flag comes from the gateway property read near the start; anything other than
        // "TRUE" in any letter case turns it off.
        request.setIsProfileOn(true);
      }
      else {
        request.setIsProfileOn(false);
      }

      //If the request is MTOM and we have some binaries to process
      if (theMTOMUtility.receivedMessageIsMTOM == true) {
        // Binary parts found while reading an MTOM body are attached to the request at this point.
        theMTOMUtility.processBinaryDataInReceivedMessage(request);
      }
      
      // Updating IBRequest with the Start Time of Request
      request.setRequestInTime(requestTime);		
      // Distinguished name is taken from the client certificate of the HTTP request.
      request.setDistinguishedName(util.getDistNameFromCertificate(req));
 
      
      //Determining the method to handle the request
      //This should call GatewayManagerInterface
      GatewayManagerFactory gmFactory = new GatewayManagerFactory();

      try {
        // A GeneralFrameworkException from the manager is not rethrown; it becomes a generated
        // error response, which then passes through the same status code checks below as a normal
        // response.
        GatewayManagerInterface conMgr = (GatewayManagerInterface)gmFactory.createGatewayManager();

        response = conMgr.connect(request);
      }
      catch (GeneralFrameworkException gfe) {
        gfe.printStackTrace();
        ErrorResponseGenerator erg = new ErrorResponseGenerator();
        response = erg.generateErrorResponse(gfe);
        Logger.logError("Gateway Manager: GeneralFrameworkException", gfe.getMessage(), null, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
      }

      // If the message was WS-RM, then the IBResponse should contain WSRM information
      // Update the IBResponse with the WSRM information
      if(request.isWSRMActive() == true)
	(response).prepareWSRMResponse(request);

      // handle the response
      if(response.getStatusCode() == 20)
        throw new GeneralFrameworkException(null, new MessageCatalogEntry(response.getMessageID(), response.getMessageParms(), response.getMessageSet(), response.getDefaultTitle(), response.getDefaultMessage()), null);

      // Status 20 above and status 10 here are turned into exceptions carrying a
      // MessageCatalogEntry built from the response's message set, id, parameters, title and
      // default message, so the matching handler below reports the same message details.
      if(response.getStatusCode() == 10) //external system contact fail
        throw new ExternalSystemContactException(null, new MessageCatalogEntry(response.getMessageID(), response.getMessageParms(), response.getMessageSet(), response.getDefaultTitle(), response.getDefaultMessage()), null);
      // No content sections means there is nothing to return, so a success document with status
      // and transaction id is generated instead.
      if(response.getContentSectionCount() == 0) {
        actualResponse = getSuccessXml(req, response, soapDocVersion);
      }
      else {
        actualResponse = response.getContentSectionAt(0);
        // A positive uncompressed length marks the first section as compressed; it is expanded to
        // that length before use.
        int msgLength = response.getUncompressedLength(response.getContentSectionInfoAt(0));
        if (msgLength > 0)
          actualResponse = MiscUtil.psUncompress(actualResponse, msgLength);

        //If SOAP document, then setup the HTTP status code.
        if(cType.startsWith("application/soap+xml") || (util.getSoapAction(req) != null)) {
           // SOAP requests get their content wrapped by SOAPUpResponse for the detected version;
           // any ":Fault" in the result sets HTTP 500.
           actualResponse = util.SOAPUpResponse(actualResponse, soapDocVersion);

           //If this is a SOAP fault, then setup the proper HTTP status code
           if(actualResponse.indexOf(":Fault") != -1)
             resError = 500;              
        }
      }
      
      } // end try
      catch(InvalidMessageException ime)
      {
        // Invalid messages are reported as "Client" faults; the HTTP status comes from the utility
        // based on the exception and SOAP version.
        actualResponse = getErrorXml(ime, req, soapDocVersion, "Client", isSoaptoci);
        resError = util.getSoapStatusCodeForError(ime, soapDocVersion);
        Logger.logError("HTTPListeningConnector: InvalidMessageException. ", ime.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, ime);
      }
      catch (ExternalSystemContactException esce)
      {
        // Contact failures are "Server" faults; the log call differs only in whether a message
        // text exists.
        actualResponse = getErrorXml(esce, req, soapDocVersion, "Server", isSoaptoci);
        resError = util.getSoapStatusCodeForError(esce, soapDocVersion);

        if (esce.getMessage() != null)
          Logger.logError("HTTPListeningConnector: ExternalSystemContactException. ", esce.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esce);
        else
          Logger.logError("HTTPListeningConnector: ExternalSystemContactException. ", request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esce);

      }
      catch(ExternalApplicationException esee)
      {
        // Application errors from the external side are reported as "Client" faults.
        actualResponse = getErrorXml(esee, req, soapDocVersion, "Client", isSoaptoci);
        resError = util.getSoapStatusCodeForError(esee, soapDocVersion);
        Logger.logError("HTTPListeningConnector: ExternalApplicationException", esee.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esee);
      }
      catch(MessageMarshallingException mme)
      {
        // Marshalling and unmarshalling failures are both reported as "Client" faults.
        actualResponse = getErrorXml(mme, req, soapDocVersion, "Client", isSoaptoci);
        resError = util.getSoapStatusCodeForError(mme, soapDocVersion);
        Logger.logError("HTTPListeningConnector: MessageMarshallingException. ", mme.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
      }
      catch(MessageUnmarshallingException mue)
      {
        actualResponse = getErrorXml(mue, req, soapDocVersion, "Client", isSoaptoci);
        resError = util.getSoapStatusCodeForError(mue, soapDocVersion);
        Logger.logError("HTTPListeningConnector: MessageUnmarshallingException. ", mue.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
      }
			catch (GeneralFrameworkException gfe)
			{
        		// A WS-RM fault carried by the response takes priority and is returned as its own
        		// fault message; otherwise error XML is built with soapFaultCode, which may be
        		// MustUnderstand or VersionMismatch from the header checks.
        		if ((response != null) && (response.isWSRMFault() == true)) {
					actualResponse = response.generateWSRMFaultMessage(request);
				}
				else 
                    actualResponse = getErrorXml(gfe, req, soapDocVersion, soapFaultCode, isSoaptoci);
                
                resError = util.getSoapStatusCodeForError(gfe, soapDocVersion);

                if (gfe.getMessage() != null)
                	Logger.logError("HTTPListeningConnector: GeneralFrameworkException. ", gfe.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
                else
                	Logger.logError("HTTPListeningConnector: GeneralFrameworkException. ", request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
      }
      catch(Throwable t)
      {
        // Anything not caught above becomes a "Server" fault with a fixed HTTP 500.
        actualResponse = getErrorXml(t, req, soapDocVersion, "Server", isSoaptoci);
        resError = 500;  // internal server error.
        Logger.logError("HTTPListeningConnector: Throwable. ", t.getMessage(), request, response, Logger.LANGUAGE_EXCEPTION, t);
      }

      //Setup the content type
      if(util.getSoapAction(req) == null)
        resp.setContentType("text/plain; charset=utf8");
      else
        resp.setContentType("text/xml; charset=utf8");

      // change http status if needed.
      if (resError != -1)
        resp.setStatus(resError);

      try {
        // Sender-side WS-Security runs only for SOAP requests that have a response, a request and
        // a receiver context. A failure here is only logged, and the body prepared earlier is sent
        // unchanged.
        if(cType.startsWith("application/soap+xml") || (util.getSoapAction(req) != null)) {
          if ( (response != null) && (request != null) && (gatewayMsgCtx != null) ) {
            actualResponse = util.invokeSenderWSSecurity(response, request.getRequestingNode(), actualResponse, gatewayMsgCtx.getWSHandlerResult(), gatewayMsgCtx.getKeyWSS11());
            Logger.logMessage("HttpListeningConnector: Http Response - WS Security", actualResponse, Logger.LOW_IMPORTANCE_INFORMATION);
          }
          else
            Logger.logMessage("HttpListeningConnector: Http Response", actualResponse, Logger.LOW_IMPORTANCE_INFORMATION);
        }     
      }
      catch (Exception e) { 
        Logger.logError("HttpListeningConnector: Http Response - WS Security", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
      }

      // Compression is applied only when the response asks for it and no error status was set; if
      // it fails, the uncompressed body is sent.
      if ((response != null) && (response.shouldBeCompressed() == true) && (-1 == resError)) {
        try {
          actualResponse = MiscUtil.psCompress(actualResponse);
        }
        catch (Exception e) {
          Logger.logError("HttpListeningConnector: response compression failure", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
        }
      }

      // Logs the final body, after any WS-Security and compression.
      Logger.logMessage("HttpListeningConnector: HTTP Response", actualResponse, Logger.STANDARD_INFORMATION);

      // This content type replaces the one set earlier: a SOAP 1.2 request gets its own content
      // type echoed, every other request gets text/xml in UTF-8.
      if (cType != null && cType.startsWith("application/soap+xml"))
        resp.setContentType(cType);
      else
        resp.setContentType("text/xml; charset=UTF-8");

      // add header to denote transactionID for debugging purposes
      if((response!=null)&&(response.getTransactionID()!=null)&&
         (response.getTransactionID().length()>0))
        resp.setHeader("TransactionID", response.getTransactionID());

      // Feed-specific headers are applied only when a response exists.
      if(util.isFeedRequest(req) && (response != null))
      {
        try
        {
          // Set the content type to the appropriate atom value
	  String atomContentType = response.getContentType(response.getContentSectionInfoAt(0));
	  // The first content section's type is used only when it is an Atom type; otherwise the
	  // content type set above stays.
	  if(atomContentType.startsWith("application/atom+xml") == true)
	    resp.setContentType(atomContentType);

          // Set the ETag
          String eTag = (response).getETag();
          if((eTag != null) && (eTag.length() > 0)) {
            resp.setHeader("ETag", eTag);
          }

          // Set the modification time
          String lastModified = (response).getLastModified();
          if((lastModified != null) && (lastModified.length() > 0))
            resp.setHeader("Last-Modified", lastModified);

          // If the feed had not been modified, then the status code is
          //  304 (not modified)
          String feedNotModified = (response).getFeedNotModified();
          if((feedNotModified != null) && (feedNotModified.equalsIgnoreCase("Y") == true)) {
            // reset clears the buffer, status and headers set so far, including TransactionID,
            // ETag and Last-Modified, before the 304 is set for an unchanged feed.
            resp.reset();
            resp.setStatus(304);
          }

        }
        catch(MessageMarshallingException mme)
        {
          Logger.logError("HTTPListeningConnector: MessageMarshallingException. ", mme.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
        }
      }

      // The body is written last, after status and all headers are in place.
      util.sendResponseBackToRequestor(actualResponse, resp);
  }

  //Generate a Error XML for connector exceptions
  protected String getErrorXml(Throwable t, HttpServletRequest req, int soapDocVersion, String faultCode, boolean isSoaptoci) {
    // Builds the error document: a GeneralFrameworkException supplies its own status, message set,
    // id, default message and parameters, while any other Throwable gets status 20, id 10201 and
    // its message appended to the default text. When isSoaptoci is set, a messages document
    // replaces the IBResponse form. The result is wrapped in a SOAP fault only when the request
    // has a SOAP 1.2 content type or a SOAPAction header.
    String code = null;
    String msgID = null;
    String dfltMessage = null;
    String msgParmXml = null;
    String soaptociMsgSetNum = null;
    String soaptociMsgNum = null;
    String soaptociMsgText = null;

    if (t instanceof GeneralFrameworkException) {
      GeneralFrameworkException gfe = (GeneralFrameworkException)t;
      code = "<StatusCode>" + gfe.getStatusCode() + "</StatusCode>";
      msgID = "<MessageSet>" + gfe.getMessageSet() + "</MessageSet>";
      msgID += "<MessageID>" + gfe.getMessageId() + "</MessageID>";
      if (gfe.getDefaultMessage() != null) {
        dfltMessage = "<DefaultMessage>" + MiscUtil.escapeXml(gfe.getDefaultMessage()) + "</DefaultMessage>";
      }
      else {
        // Fallback text used when the framework exception has no default message of its own.
        dfltMessage = "<DefaultMessage> Integration Gateway failed while processing the message. </DefaultMessage>";
      }

      String[] parms = gfe.getMessageParms();
      String[] parmXml = null;
      if (parms != null) {
        parmXml = new String[parms.length];
      }

      // Parameters are escaped and appended in order. Example: parms {"x","y"} gives
      // "<MessageParameters><Parameter>x</Parameter><Parameter>y</Parameter></MessageParameters>";
      // when parms is null the element is left out and msgParmXml becomes an empty string.
      msgParmXml = "<MessageParameters>";
      if (isSoaptoci) {
        soaptociMsgSetNum = "<messagesetnumber>" + gfe.getMessageSet() + "</messagesetnumber>";
        soaptociMsgNum = "<messagenumber>" + gfe.getMessageId() + "</messagenumber>";
        soaptociMsgText = "<messagetext>" + MiscUtil.escapeXml(gfe.getDefaultMessage()) + "</messagetext>";
      }

      if (parms != null) {
        for (int i = 0; i < parms.length; i++) {
          parmXml[i] = "<Parameter>" + MiscUtil.escapeXml(parms[i]) + "</Parameter>";
          msgParmXml += parmXml[i];
        }
        msgParmXml += "</MessageParameters>";
      }
      else {
        msgParmXml = "";
      }
    }
    else {
      // Non-framework errors use fixed status and message id, and this branch sets no MessageSet
      // element.
      code = "<StatusCode>20</StatusCode>";
      msgID = "<MessageID>10201</MessageID>";
      dfltMessage = "<DefaultMessage>Integration Gateway failed while processing the message." + MiscUtil.escapeXml(t.getMessage()) + "</DefaultMessage>";
      if (isSoaptoci) {
        soaptociMsgSetNum = "<messagesetnumber>158</messagesetnumber>";
        soaptociMsgNum = "<messagenumber>10201</messagenumber>";
        soaptociMsgText = "<messagetext>Integration Gateway failed while processing the message.</messagetext>";
      }    
    }
    // Element order is title, status, message set and id, default message, then parameters.
    String errorXml = "<IBResponse type=\"error\">" + DEFAULT_TITLE + code + msgID + dfltMessage + msgParmXml + "</IBResponse>";

    // The SOAPTOCI form replaces the IBResponse document entirely rather than adding to it.
    if (isSoaptoci) {
      errorXml = "<messages><type>Error</type>" + soaptociMsgSetNum + soaptociMsgNum + soaptociMsgText + "</messages>";
    }

    String errorSOAPXml = "";
    // The envelope decision uses the request's own content type, with null treated as empty, so a
    // plain request returns just the XML declaration and error document.
    String contentType = req.getContentType();
    if(contentType == null){
      contentType = "";
    }
    if(!contentType.startsWith("application/soap+xml") && (HttpListeningConnectorUtility.getSoapAction(req) == null)) 
      return ("<?xml version=\"1.0\"?>"  + errorXml);
    else {
      errorSOAPXml = "<?xml version='1.0' ?>";

      // Reason text is "Server Error" unless a framework exception supplies an escaped message.
      String faultString = "Server Error";
      if (t instanceof GeneralFrameworkException) {
        GeneralFrameworkException gfe = (GeneralFrameworkException)t;
	faultString = MiscUtil.escapeXml(gfe.getMessage());
      }

      //If this is a SOAP 1.2 document.
      if(soapDocVersion == HttpListeningConnectorUtility.SOAP_VERSION_12)
      {
        //SOAP 1.2 envelope
        //Find the proper fault code for SOAP 1.2
	faultCode = HttpListeningConnectorUtility.convertSoap11FaultCodeToSoap12(faultCode);
        // SOAP 1.2 faults use Code/Value, Reason/Text and Detail, with the SOAP 1.1 style fault
        // code converted by the utility first.
        errorSOAPXml = errorSOAPXml +  "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\">";

        //Setup the Body of the response
        errorSOAPXml = errorSOAPXml + "<SOAP-ENV:Body><SOAP-ENV:Fault>";

        //Setup SOAP 1.2 Fault format
        errorSOAPXml = errorSOAPXml + "<Code><Value>SOAP-ENV:" + faultCode + "</Value></Code>";

        //Setup SOAP 1.2 Reason
        errorSOAPXml = errorSOAPXml + "<Reason><Text>" + faultString + "</Text></Reason>";

        //Setup the Error XML
        errorSOAPXml = errorSOAPXml + "<Detail>" + errorXml + "</Detail>";

        //Setup SOAP 1.2 fault and body trailer
        errorSOAPXml = errorSOAPXml + "</SOAP-ENV:Fault></SOAP-ENV:Body>";

        //Setup SOAP 1.2 envelope trailer.
        errorSOAPXml = errorSOAPXml + "</SOAP-ENV:Envelope>";
      }
      else
      {
        //SOAP 1.1 envelope
        errorSOAPXml = errorSOAPXml +  "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">";

        //Setup the Body of the response
        errorSOAPXml = errorSOAPXml + "<SOAP-ENV:Body><SOAP-ENV:Fault>";

        //Setup SOAP 1.1 Fault format
	errorSOAPXml = errorSOAPXml + "<faultcode>SOAP-ENV:" + faultCode + "</faultcode>";

        //Setup faultstring
	errorSOAPXml = errorSOAPXml + "<faultstring>" + faultString + "</faultstring>";

        //Setup the Error XML in detail
        errorSOAPXml = errorSOAPXml + "<detail>" + errorXml + "</detail>";

        //Setup SOAP 1.1 fault and body trailer
        errorSOAPXml = errorSOAPXml + "</SOAP-ENV:Fault></SOAP-ENV:Body>";

        //Setup SOAP 1.1 envelope trailer.
        errorSOAPXml = errorSOAPXml + "</SOAP-ENV:Envelope>";
      }
    }
    // Every version other than SOAP 1.2, including NOT_SOAP and SOAP_VERSION_INVALID, gets the
    // SOAP 1.1 faultcode, faultstring and detail layout.
    return errorSOAPXml;
  }

  //Generate a Success XML for a response without content sections
  protected String getSuccessXml(HttpServletRequest req, IBResponse response, int soapDocVersion) {
    // Success documents carry only the title, the response's status code and its transaction id.
    String tranID = "<TransactionID>" + response.getTransactionID() + "</TransactionID>";
    String code = "<StatusCode>" + response.getStatusCode() + "</StatusCode>";
    String responseContent = "<IBResponse type = \"success\">" + DEFAULT_TITLE + code + tranID + "</IBResponse>";

    // The envelope is added only when a SOAPAction header is present and the version is known to
    // be SOAP; a SOAP 1.2 content type alone still gets the plain form.
    if ((HttpListeningConnectorUtility.getSoapAction(req) != null) && (soapDocVersion != HttpListeningConnectorUtility.NOT_SOAP)) {
      String soapResponseContent = "<?xml version='1.0' ?>";

      //If this is a SOAP 1.2 document.
      if(soapDocVersion == HttpListeningConnectorUtility.SOAP_VERSION_12)
        soapResponseContent += "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\">";
      else
        soapResponseContent += "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">";

      soapResponseContent += "<SOAP-ENV:Body>";
      // The success document goes inside a detail element directly in the Body, with no Fault
      // element around it.
      soapResponseContent += "<detail>";
      soapResponseContent += responseContent;
      soapResponseContent += "</detail>";
      soapResponseContent += "</SOAP-ENV:Body>";
      soapResponseContent += "</SOAP-ENV:Envelope>";
      return soapResponseContent;
    }
    else {
      // Plain form: the XML declaration, a space, then the success document.
      return "<?xml version=\"1.0\"?> " + responseContent;
    }
  }
}
