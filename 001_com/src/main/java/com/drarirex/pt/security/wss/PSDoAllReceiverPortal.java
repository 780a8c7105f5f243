/*
 * Checks the WS-Security header of an incoming Axis message and fails the call with an AxisFault
 * when the configured actions are not met. invoke reads the action string and parses the raw SOAP
 * bytes into a DOM. A response carrying a Fault, or a session the AuthHandler already reports as
 * authenticated, goes through without processing. Otherwise the shared PSSecurityEngine runs with
 * a PSProcessorInfo built from an AuthFactory handler and the session. Afterwards the processed
 * DOM is written back into the SOAP part and the processed headers are marked again. The signing
 * certificate, timestamp and action list are then verified, and the outcome is recorded under
 * RECV_RESULTS.
 */
package com.drarirex.pt.security.wss;

import com.drarirex.pt.security.auth.AuthFactory;
import com.drarirex.pt.security.auth.AuthHandler;
import com.drarirex.pt.security.wss.processor.PSProcessorInfo;
import com.drarirex.pt.security.wss.util.PSSecurityUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPHeader;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SOAPPart;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.axis.session.Session;
import org.apache.axis.utils.XMLUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandlerResult;
import org.apache.ws.security.message.token.Timestamp;
import org.apache.ws.security.util.WSSecurityUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import psft.pt8.logger.Logger;

/**
 * Receiver side WS-Security handler that processes the security header of incoming SOAP messages.
 */
public class PSDoAllReceiverPortal extends PSDoAllHandler {
	static Logger logger = Logger.getLogger();
	/**
	 * This is the time logging category. It is used to measure the
	 * execution time of the security processing; the times are only
	 * logged when debug is enabled for this category.
	 * */ 
	private static Log tlog = LogFactory.getLog("org.apache.ws.security.TIME");
	/**
	 * Held statically, so one engine serves every call to invoke on every instance of this
	 * handler; per-request data reaches it through the PSProcessorInfo passed at each call.
	 */
	final static PSSecurityEngine secEngine = new PSSecurityEngine();

	public void invoke(MessageContext msgContext) throws AxisFault {
		logger.setTrace(64);
		logger.info("Receiving incoming SOAP Message.",64);
		logger.fine("with msg type: " + msgContext.getCurrentMessage().getMessageType() , 64);

		long t0 = 0;
		long t1 = 0;
		long t2 = 0;
		long t3 = 0;
		long t4 = 0;

		if (tlog.isDebugEnabled()) {
			t0 = System.currentTimeMillis();
		}

		// Created for each call and cleared in the finally block, which also runs on each early
		// return below.
		RequestData reqData = new RequestData();
		try {
			reqData.setMsgContext(msgContext);

			Vector actions = new Vector();
			String action = null; 
			// The handler's own "action" option takes priority, and the message context property
			// of that name is read only when the option is absent; with neither, the message
			// passes through untouched.
			if ((action = (String) getOption("action")) == null) {
				action = (String)msgContext.getProperty("action");
			}
			if (action == null) {
				return;
			}

			// doAction is tested bit by bit below, and the actions vector filled alongside it is
			// handed to checkReceiverResults at the end.
			int doAction = WSSecurityUtil.decodeAction(action, actions);

			// The same actor value selects the header the engine processes and the Security header
			// marked processed further down.
			String actor = (String)getOption("actor");

			Message sm = msgContext.getCurrentMessage();
			Document doc = null;

			if (sm == null)return;

			// convert received Message into SOAP document

			try {
				// Parses the serialized SOAP part bytes rather than using the Axis envelope, so
				// the engine works on a namespace-aware DOM that is written back as bytes later;
				// any parse failure, including a document that declares a DTD, becomes an
				// AxisFault.
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				dbf.setValidating(false);
				dbf.setNamespaceAware(true);
				// SOAP messages must not contain a DTD
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputStream inputStream = null;
				inputStream = new ByteArrayInputStream(sm.getSOAPPartAsBytes());
				logger.fine("From SOAPPartsAsBytes().",64);
				doc = db.parse(inputStream);
				logger.fine("Received SOAP request:",64);
				logger.fine(XMLUtils.PrettyDocumentToString(doc),64);
			} catch (Exception ex) {
				logger.severe("PSDoAllReceiverPortal: cannot convert into document: \n" +ex,64);
				throw new AxisFault("PSDoAllReceiverPortal: cannot convert into document", ex);
			}
		
			// a SOAP fault in a response is passed on without security processing
			String msgType = sm.getMessageType();
			// The SOAP version is read from the document element so that the Fault lookup uses the
			// matching envelope namespace; requests skip this check.
			if (msgType != null && "response".equals(msgType)) {
				SOAPConstants soapConstants = WSSecurityUtil.getSOAPConstants(doc.getDocumentElement());
				Element soapFault = (Element) WSSecurityUtil.findElement(doc.getDocumentElement(),
						"Fault",
						soapConstants.getEnvelopeURI());
				if (soapFault != null)
					return ;

			}
			
			// check if XML Document contains the required SOAP Header
			if (!PSSecurityUtil.checkSoapHeader(doc)){
				logger.info("No Security Header found.",64);
				// A message with no header still passes when no action is configured or the
				// session is authenticated; AuthFactory.getInstance reads auth.properties and
				// builds a new handler on every call. Otherwise bit 1 gives the username token
				// fault and bit 2 or 4 the signature or encryption fault; a mask with none of
				// these bits passes.
				if (doAction == 0
						|| AuthFactory.getInstance().isAuthenticated(msgContext.getSession())) {
					return; // return to the normal message flow.
				}
				if ((doAction & 1) != 0) {
					logger.severe("PSDoAllReceiverPortal: Request does not contain required Security username token.",64);
					throw new AxisFault("PSDoAllReceiverPortal: Request does not contain required Security username token");
				} else if (((doAction & 2) != 0)
						|| ((doAction & 4) != 0)) {
					logger.severe("PSDoAllReceiverPortal: Request does not contain required encryption or signature.",64);
					throw new AxisFault("PSDoAllReceiverPortal: Request does not contain required encryption or signature");
				}
				return; // return to the normal message flow.
			}

			CallbackHandler cbHandler = null;
			WSPasswordCallback pwCb = null;

			// reqData is filled in order here: the crypto objects given to PSProcessorInfo are
			// read from it only after both decode calls.
			doReceiverAction(reqData);

			if ((doAction &
						2) == 2) {
				decodeSignatureParameter2(reqData);
			}

			if ((doAction &
						4) == 4) {
				decodeDecryptionParameter(reqData);
			}

			if ((doAction &
						4) != 0) {
				// The decryption password callback is fetched only when bit 4 is set; otherwise
				// PSProcessorInfo receives null for it.
				pwCb = getDecryptPasswordCB();
			}
			// Bit 0x100 only sets the no-serialization flag on reqData; the DOM is still written
			// back into the SOAP part below.
			if ((doAction &
						0x100) ==
					256) {
				reqData.setNoSerialization(true);
			}
			Session sess = msgContext.getSession();
			Vector wsResult = null;
			
			AuthHandler authHndlr = AuthFactory.getInstance();
			
			// PSProcessorInfo is stored in the message context under its class name only when
			// processSecurityHeader returns without an exception.
			PSProcessorInfo psPrcsInfo = new PSProcessorInfo(authHndlr, sess, pwCb, cbHandler,reqData.getSigCrypto(),reqData.getDecCrypto());
			try {
			  wsResult = secEngine.processSecurityHeader(doc, actor, psPrcsInfo);
			  msgContext.setProperty(PSProcessorInfo.class.getName(), psPrcsInfo);
			    			
			} catch (WSSecurityException ex) {
			  ex.printStackTrace();
				logger.severe("PSDoAllReceiverPortal: security processing failed: \n" +ex,64);
				throw new AxisFault("PSDoAllReceiverPortal: security processing failed", ex);
			}

			if (tlog.isDebugEnabled()) {
				t1 = System.currentTimeMillis();
			}	
			
			// if we are already authenticated, then we don't care about the security header
			boolean isAuthenticated = authHndlr.isAuthenticated(sess);
			
			// The order matters: an authenticated session is accepted before the missing-token and
			// missing-signature faults are raised.
			if (wsResult == null) {	// no security header found
				if (doAction == 0) {	// no security header expected
					return;
				} else if (isAuthenticated){
				    logger.info("WebServices Security is authenticated. Receiver security handler doing nothing.",64);
				    return;
				} else if ((doAction & 1)!= 0){
				    logger.severe("PSDoAllReceiverPortal: Request does not contain required Security username token.",64);
					throw new AxisFault("PSDoAllReceiverPortal: Request does not contain required Security username token");
				} else if (((doAction & 2)!= 0) 
						|| ((doAction & 4)!= 0)){
				    logger.severe("PSDoAllReceiverPortal: Request does not contain required encryption or signature.",64);
					throw new AxisFault("PSDoAllReceiverPortal: Request does not contain required encryption or signature");
				}
			} 

			// Signature confirmation is checked only past the pivot, that is while a response is
			// being processed, and only when the WSS configuration enables it.
			if (reqData.getWssConfig().isEnableSignatureConfirmation() &&
					msgContext.getPastPivot()) {
				checkSignatureConfirmation(reqData, wsResult);
			}

			// gather all Headerlements which were now processed

			ArrayList processedHeaders = new ArrayList();

			// Only QNames are kept, because the header elements are looked up again by name after
			// the SOAP part's content is replaced, and the processed flags are set on those
			// elements.
			Iterator iterator = sm.getSOAPEnvelope().getHeaders().iterator();

			while (iterator.hasNext()) {
				SOAPHeaderElement tempHeader = (SOAPHeaderElement) iterator.next();
				if (tempHeader.isProcessed()) {
					processedHeaders.add(tempHeader.getQName());
				}
			}

			// write changed Document into the SOAPPart
			SOAPPart sPart = (SOAPPart)sm.getSOAPPart();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// Writing the DOM back makes any changes the engine made to it visible to later
			// handlers.
			org.apache.xml.security.utils.XMLUtils.outputDOM(doc, os, true);
			sPart.setCurrentMessage(os.toByteArray(), SOAPPart.FORM_BYTES); 

			if (tlog.isDebugEnabled()) {
				t3 = System.currentTimeMillis();
			}	
			// now set the processed header elements in the new Message
			// so other handlers consider them processed as well

			iterator = processedHeaders.iterator();

			while (iterator.hasNext()) {
				QName qname = (QName)iterator.next();
				Enumeration headersByName = sm.getSOAPEnvelope().getHeadersByName(qname.getNamespaceURI(), qname.getLocalPart());

				while (headersByName.hasMoreElements()) {
					SOAPHeaderElement tempHeader = (SOAPHeaderElement) headersByName.nextElement();
					tempHeader.setProcessed(true);
				}
			}

			// Get element from actor
			SOAPHeader sHeader = null;
			try {
				sHeader = sm.getSOAPEnvelope().getHeader();
			} catch (Exception ex) {
				logger.severe("PSDoAllReceiverPortal: cannot get SOAP header after security processing: \n" +ex,64);
				throw new AxisFault("PSDoAllReceiverPortal: cannot get SOAP header after security processing", ex);
			}

			// Takes the first header for this actor named Security in the WS-Security 1.0
			// extension namespace and marks it processed.
			Iterator headers = sHeader.examineHeaderElements(actor);
			SOAPHeaderElement element = null;

			while (headers.hasNext()) {
				SOAPHeaderElement hE = (SOAPHeaderElement) headers.next();
				if ("Security".equals(hE.getLocalName())
						&& "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd".equals(hE.getNamespaceURI())) {
					element = hE;
					break;
				}
			}

			element.setProcessed(true);

			// The result for action 2 carries the certificate that verified the signature; a
			// result without a certificate is not checked by verifyTrust.
			WSSecurityEngineResult actionResult =
				WSSecurityUtil.fetchActionResult(wsResult, 2);
			if (actionResult != null) {
				X509Certificate returnCert = actionResult.getCertificate();
				if (returnCert != null && !verifyTrust(returnCert, reqData)) {
					logger.severe("PSDoAllReceiverPortal: The certificate used for the signature is not trusted.",64);
					throw new AxisFault("PSDoAllReceiverPortal: The certificate used for the signature is not trusted");
				}
			}

			// The result for action 32 carries the Timestamp, which is validated against the
			// time-to-live decoded from reqData.
			actionResult =
				WSSecurityUtil.fetchActionResult(wsResult, 32);
			if (actionResult != null) {
				Timestamp timestamp = actionResult.getTimestamp();
				if (timestamp != null &&
						!verifyTimestamp(
							timestamp,
							decodeTimeToLive(reqData))) {
					logger.severe("PSDoAllReceiverPortal: The timestamp could not be validated.",64);
					throw new AxisFault("PSDoAllReceiverPortal: The timestamp could not be validated");
				}
			}

			if (!checkReceiverResults(wsResult, actions)) {
				logger.severe("PSDoAllReceiverPortal: security processing failed (actions mismatch).",64);
				throw new AxisFault("PSDoAllReceiverPortal: security processing failed (actions mismatch)");
			}

			// RECV_RESULTS is shared through the message context and created on first use; each
			// new result is inserted at index 0, so the latest comes first.
			Vector results = null;
			if ((results =
						(Vector) msgContext.getProperty("RECV_RESULTS")) == null) {
				results = new Vector();
				msgContext.setProperty("RECV_RESULTS",
						results);
			}
			WSHandlerResult rResult =
				new WSHandlerResult(actor, wsResult);
			results.add(0, rResult);

			if (tlog.isDebugEnabled()) {
				t4 = System.currentTimeMillis();
				tlog.debug("Receive request: total= " + (t4 - t0) 
						+ " request preparation= " + (t1 - t0) 
						+ " request processing= " + (t2 - t1) 
						+ " request to Axis= " + (t3 - t2) 
						+ " header, cert verify, timestamp= " + (t4 - t3) + "\n");
			}	
			logger.info("Completed process received message.",64);
		} catch (WSSecurityException e) {
			logger.severe("Error: \n" +e ,64);
			throw new AxisFault(e.getMessage(), e);
		} finally {
			//clean sensitive data
			reqData.clear();
			reqData = null;
		}
	}
}
