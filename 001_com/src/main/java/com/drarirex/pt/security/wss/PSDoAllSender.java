/*
 * Adds WS-Security processing to an outgoing Axis message when a RemoteNode is stored in the
 * message context. invoke takes the action string, or else the node's token type, and widens the
 * decoded bit mask from the node's signing, encryption and WSS 1.1 flags. It then resolves the
 * username and takes the DOM left by an earlier handler under SND_SECURITY, or builds one from the
 * envelope. After doSenderAction runs, the secured DOM is either written into the SOAP part or
 * left under SND_SECURITY.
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
 * Sender side WS-Security handler that adds the security header to outgoing SOAP messages.
 */
public class PSDoAllSender extends PSDoAllHandler {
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
		
		String sResponse = null;	// Response flag from the client
		sResponse = getString("isResponse", msgContext);
		
		try {
			// Without a RemoteNode under this key, the message goes out unchanged.
			RemoteNode security_node = (RemoteNode) msgContext.getProperty("com.drarirex.pt.security.wss.RemoteNode");
			if (security_node == null) {
				logger.info("No Security Node available.",64);
				return;
			}
			
			Vector actions = new Vector();
			String action = null;
			
			logger.info("TokenType = " + security_node.getTokenType(),64);
			
			if ((action = getString("action", msgContext)) == null) {
				action = security_node.getTokenType();
			}

			if (action == null) {
				logger.severe("PSDoAllSender: No action defined.",64);
				throw new WSSecurityException("PSDoAllSender: No action defined");
			}
		
			// Conditional logic to decode the action
			int doAction = 0;
			doAction = PSSecurityUtil.decodeAction(action, actions);
			// This return comes before the node flags are read, so a signed or encrypted node adds
			// nothing unless the action string decodes to at least one bit.
			if (doAction == 0) {
				return;
			}

			// signed node: add timestamp and signature
			if(security_node.isSigned() && ! security_node.isWSS11RequestEnabled()
				&&!security_node.getTokenType().equalsIgnoreCase("STSD")){
				doAction |= 0x20;
				actions.add(new Integer(32));
				
				doAction |= 2;
				actions.add(new Integer(2));
			}
			
			if(security_node.isEncrypted() && ! security_node.isWSS11RequestEnabled()){
				doAction |= 4;
				actions.add(new Integer(4));
			}
					
			/*
			* Get the password or other required data for username...
			*/
			reqData.setUsername((String)getOption("user"));
			// The username comes from the "user" option, then the "user" property, then the
			// message context's own username, which is then cleared on the context.
			if (reqData.getUsername() == null || "".equals(reqData.getUsername())) {
			  String username = (String)getProperty(reqData.getMsgContext(), "user");
		      if (username != null) {
			      reqData.setUsername(username);
			  } else {
			      reqData.setUsername(((MessageContext) reqData.getMsgContext()).getUsername());
			      ((MessageContext) reqData.getMsgContext()).setUsername(null);
		      }
			}
			
			// 0x43 covers bits 1, 2 and 0x40; this check sees the mask before the WSS 1.1 bits
			// below are added.
			if ((doAction &
						0x43) != 0 &&
					(reqData.getUsername() == null
									|| "".equals(reqData.getUsername()))) {
				logger.severe("PSDoAllSender: Empty username for specified action.",64);
				throw new WSSecurityException("PSDoAllSender: Empty username for specified action");
			}
			logger.fine("Action: " + doAction,64);
			logger.fine("Actor: " + reqData.getActor(),64);
			if(security_node.isWSS11RequestEnabled() && ! security_node.getTokenType().equalsIgnoreCase("ST11")){
				doAction |= 0x20;
				actions.add(new Integer(32));
				
				doAction |= 0x11;
				actions.add(new Integer(17));
			}
			
			Document doc = null;
			Message message = msgContext.getCurrentMessage();
			if (message == null) {
				return;
			}
			SOAPPart sPart = (SOAPPart) message.getSOAPPart();
			// A document left under SND_SECURITY by a previous handler is reused so the actions
			// build on its changes.
			if((doc = (Document) ((MessageContext) reqData.getMsgContext()).getProperty("SND_SECURITY")) == null){
				try {
					doc = ((SOAPEnvelope) sPart.getEnvelope()).getAsDocument();
				} catch (Exception e) {
					logger.severe("PSDoAllSender: cannot get SOAP envlope from message." +e,64);
					throw new AxisFault("PSDoAllSender: cannot get SOAP envlope from message" +e);
				}
			}
			
			if (tlog.isDebugEnabled()) {
				t1 = System.currentTimeMillis();
			}
					
			// let's first see if maybe we're being told on the method
			// level that we're sending a response...
			boolean bPastPivot = false;
			// An isResponse value of "true", in any case, forces response mode; doSenderAction
			// receives true only for a request.
			if (sResponse != null && sResponse.equalsIgnoreCase("true")) {
				bPastPivot = true;
			} else {
				bPastPivot = msgContext.getPastPivot();
			}

			doSenderAction(doAction, doc, reqData, actions, 
					!bPastPivot);

			soapRslt = PSSecurityUtil.getStringFromDoc(doc);

			if (tlog.isDebugEnabled()) {
				t2 = System.currentTimeMillis();
			}		
			// With no-serialization set, the DOM is handed to the next handler under SND_SECURITY;
			// otherwise the bytes replace the SOAP part and the property is reset to null.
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
			throw new AxisFault(e.getMessage(), e);
		} finally {
			//clean sensitive data
			reqData.clear();
			reqData = null;
		}
	}
}
