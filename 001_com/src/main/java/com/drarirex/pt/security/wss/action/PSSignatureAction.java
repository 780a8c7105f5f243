/*
 * Signs an outgoing SOAP document with WSS4J's signature builder, configured from the handler's
 * settings and the RequestData. execute picks the signer name from "signatureUser", falling back
 * to "user", and then gets key material in one of two ways. When the signature key identifier is
 * 10, it decodes a Base64 secret key from the request's signature user; otherwise it asks the
 * handler's signature password callback for a password. After building, the signature value is
 * appended to the request's list of signature values so later steps can use it.
 */
package com.drarirex.pt.security.wss.action;

import com.drarirex.pt.security.wss.PSDoAllHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.action.Action;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.util.Base64;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

public class PSSignatureAction implements Action {
	
	/**
	 * Reassigned with the current handler on every execute call, so it reflects only the latest
	 * call.
	 */
	PSDoAllHandler psWSHndr = null; 
	static Logger logger = Logger.getLogger(); 

    /**
     * log4j logging utility.
     */
    private static Log log =
        LogFactory.getLog(PSSignatureAction.class.getName());
        
    public void execute(WSHandler handler, int actionToDo,
			Document doc, RequestData reqData)
			throws WSSecurityException {
		
		// Set the trace level
		logger.setTrace(64);
			
        // Other handler types only cause a log entry; the message is left unsigned and no error is
        // raised.
        if (handler instanceof PSDoAllHandler) {

            //Do the validation on Sign properties
            String password = null;
            String signatureUsername =null;
            
            psWSHndr = (PSDoAllHandler) handler;
            signatureUsername =
                    psWSHndr.getString("signatureUser", reqData.getMsgContext());
            String username =
                    psWSHndr.getString("user", reqData.getMsgContext());

            // "user" is used only when "signatureUser" is null, and both being null ends the
            // action with an exception.
            if (signatureUsername == null) {
                signatureUsername = username;

                if (username == null) {
                	logger.severe("PSSignatureAction: Digital Sign: no username.", 64);
                    log.debug("Digital Sign: no username.");
                	throw new WSSecurityException("PSSignatureAction: Digital Sign: no username");
                }
            }
    
            try {
    
                WSSecSignature wsSign = new WSSecSignature();
				
                //If it is a WSS11, then get the username as the key and then decode the key
                if (reqData.getSigKeyId() == 10) { 
	        		// This code block will execute when SignatureKeyIdentifier is EncryptedKey
                    if (reqData.getSignatureUser() == null || reqData.getSignatureUser().length() <= 0) {
                        ; //nothing to do here
                    } else {
                        // Decodes Base64 text into raw key bytes; for example "AAEC" yields the
                        // three bytes 0, 1 and 2.
                        byte[] secretKeyWSS11 = Base64.decode(reqData.getSignatureUser());
        	            wsSign.setSecretKey(secretKeyWSS11);
                	} 	        	
				} else {
            		// The callback is located through these two handler setting names, and its
            		// result is dereferenced at once, so it must not be null here.
            		WSPasswordCallback pwdCb =
	                    psWSHndr.getSignPassword(
	                        signatureUsername,
	                        actionToDo,
	                        "signaturePasswordCallbackClass",
	                        "signaturePasswordCallbackRef", reqData);
	
	                password = pwdCb.getPassword();
                } //End of Else
                
                wsSign.setWsConfig(reqData.getWssConfig());
				
                // Zero means no identifier type was configured, and then the builder keeps its own
                // default; a null algorithm below is handled the same way.
                if (reqData.getSigKeyId() != 0) {
                    wsSign.setKeyIdentifierType(reqData.getSigKeyId());
                }
             
                if (reqData.getSigAlgorithm() != null) {
                    wsSign.setSignatureAlgorithm(reqData.getSigAlgorithm());
                }

                if (reqData.getSignatureParts().size() > 0) {
                    wsSign.setParts(reqData.getSignatureParts());
                } 
			        
                wsSign.setUserInfo(signatureUsername, password);
                wsSign.build(doc, reqData.getSigCrypto(), reqData.getSecHeader());
			
                // The signature value exists only after build, and adding it to the request's
                // shared list makes it available to later steps.
                reqData.getSignatureValues().add(wsSign.getSignatureValue());
            } catch (WSSecurityException e) {
                // Any WSSecurityException raised during key lookup or signing is rethrown with
                // this message, and the original is kept as its cause.
                logger.severe("PSSignatureAction: password callback failed.", 64);
                throw new WSSecurityException("PSSignatureAction: password callback failed", e);
            }
            logger.info("Completed Signature Token Profile Process.", 64);
            log.debug("Completed Signature Token Profile Process.");
        } else {
        	logger.info("Not Able to process Signature.", 64);
            log.debug("Not Able to process Signature.");
        }
	}
}
