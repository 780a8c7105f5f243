/*
 * Applies outgoing WS-Security actions to a message only when the context property PSPCENABLED is
 * exactly TRUE. invoke copies the SignKey and EncKey properties to signatureUser and
 * encryptionUser and resets the flag. It then decodes the action into a bit mask and passes the
 * DOM to doSenderAction as PSDoAllSender does, with no RemoteNode and no username handling.
 */
package com.drarirex.pt.security.wss;

import com.drarirex.pt.security.wss.util.PSSecurityUtil;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SOAPPart;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.xml.security.utils.XMLUtils;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

/**
 * Sender side WS-Security handler that signs/encrypts the response when PSPCENABLED is set.
 */
public class PSDoAllSenderPSPC extends PSDoAllHandler {
	/**
	 * This is the time logging category. It is used to measure the
	 * execution time of creating the security data; the times are only
	 * logged when debug is enabled for this category.
	 * */ 
	private static Log tlog = LogFactory.getLog("org.apache.ws.security.TIME");
	static Logger logger = Logger.getLogger();
	
	/**
	 * Overwritten by each invoke that reaches doSenderAction; the early returns leave the previous
	 * value.
	 */
	protected String soapRslt = ""; // secured SOAP message as string
	
	public void invoke(MessageContext msgContext) throws AxisFault {
		logger.setTrace(64);
		
	    long t0 = 0;
		long t1 = 0;
		long t2 = 0;
		long t3 = 0;
		
		if (tlog.isDebugEnabled()) {
			t0 = System.currentTimeMillis();
		}
		
		if (msgContext.getCurrentMessage() != null) {
			if (msgContext.getCurrentMessage().getMessageType() != null) {
				logger.fine("Msg type: " + msgContext.getCurrentMessage().getMessageType(),64);
			}
		}

		RequestData reqData = new RequestData();
		reqData.setMsgContext(msgContext);

		try {
			
			String respPSPCSender = (String) msgContext.getProperty("PSPCENABLED");
			// The comparison is case-sensitive, so any other value, including "true", leaves the
			// message unchanged.
			if (respPSPCSender == null || respPSPCSender.length() <=0 || !respPSPCSender.equals("TRUE") )
				return;

			// Doing the response signature
			
			String signKey = (String) msgContext.getProperty("SignKey");
			String encKey = (String) msgContext.getProperty("EncKey");
			// Once the flag is reset to an empty string, a later invoke on the same context
			// returns at the check above.
			msgContext.setProperty("signatureUser",signKey);
			msgContext.setProperty("encryptionUser",encKey);
			
			// Clear the property
			msgContext.setProperty("PSPCENABLED","");
			
			// Set the action
			Vector actions = new Vector();
			// Unlike PSDoAllSender there is no RemoteNode fallback: a missing action fails
			// directly with an AxisFault.
			String action = getString("action", msgContext);

			if (action == null) {
				throw new AxisFault(
				"PSDoAllSenderPSPC: No action defined");
			}

			// Conditional logic to decode the action
			int doAction = 0;
			doAction = PSSecurityUtil.decodeAction(action, actions);
			if (doAction == 0) {
				return;
			}

			logger.fine("Action: " + doAction,64);
			Document doc = null;
			Message message = msgContext.getCurrentMessage();
			if (message == null) {
				return;
			}
			SOAPPart sPart = (SOAPPart) message.getSOAPPart();
			if((doc = (Document) ((MessageContext) reqData.getMsgContext()).getProperty("SND_SECURITY")) == null){
				try {
					doc = ((SOAPEnvelope) sPart.getEnvelope()).getAsDocument();
				} catch (Exception e) {
					logger.severe("PSDoAllSenderPSPC: cannot get SOAP envlope from message." +e,64);
					throw new AxisFault("PSDoAllSenderPSPC: cannot get SOAP envlope from message" +e);
				}
			}
			
			if (tlog.isDebugEnabled()) {
				t1 = System.currentTimeMillis();
			}
			
			// Request or response is decided only by the Axis pivot state; doSenderAction receives
			// true before the pivot.
			doSenderAction(doAction, doc, reqData, actions, 
					!msgContext.getPastPivot());
			
			soapRslt = PSSecurityUtil.getStringFromDoc(doc);

			if (tlog.isDebugEnabled()) {
				t2 = System.currentTimeMillis();
			}		
			// Same hand-off as in PSDoAllSender: the DOM is left under SND_SECURITY, or it is
			// serialized into the SOAP part and the property is reset to null.
			if (reqData.isNoSerialization()) {
				((MessageContext) reqData.getMsgContext()).setProperty("SND_SECURITY", doc);
			} else {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				XMLUtils.outputDOM(doc, os, true);
				sPart.setCurrentMessage(os.toByteArray(), SOAPPart.FORM_BYTES);
				((MessageContext) reqData.getMsgContext()).setProperty("SND_SECURITY", null);
			}
			
			if (tlog.isDebugEnabled()) {
				t3 = System.currentTimeMillis();
				tlog.debug("Send request: total= " + (t3 - t0) 
						+ " request preparation= " + (t1 - t0) 
						+ " request processing= " + (t2 - t1) 
						+ " request to Axis= " + (t3 - t2) + "\n");
			}
			logger.info("Completed process sending message.",64);
		} 
		
		catch (WSSecurityException e) {
			// A WSSecurityException from the decoding or doSenderAction becomes an AxisFault;
			// every exit, including the early returns, runs the finally block that clears reqData.
			throw new AxisFault(e.getMessage(), e);
		} finally {
			//clean sensitive data
			reqData.clear();
			reqData = null;
		}
	}

}
