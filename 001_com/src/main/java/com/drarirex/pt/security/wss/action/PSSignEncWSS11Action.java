/*
 * Adds a WS-Security 1.1 signature and encryption to an outgoing SOAP document, with both keyed by
 * one generated symmetric key. execute takes the key owner's name from the handler's
 * "signatureUser" setting, or from "user" when that is absent. It then prepares an EncryptedKey
 * that holds a fresh ephemeral key wrapped for that owner. The chosen parts are signed with
 * HMAC-SHA1 using that same key, and the signed document is then encrypted with it, with both
 * results written into the request's security header.
 */
package com.drarirex.pt.security.wss.action;

import com.drarirex.pt.security.wss.PSDoAllHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.action.Action;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.message.WSSecEncrypt;
import org.apache.ws.security.message.WSSecEncryptedKey;
import org.apache.ws.security.message.WSSecSignature;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

public class PSSignEncWSS11Action implements Action {
	
	/**
	 * Overwritten with the current handler on every execute call, so it only ever holds the
	 * handler of the latest call.
	 */
	PSDoAllHandler psWSHndr = null; 
	static Logger logger = Logger.getLogger(); 

    /**
     * log4j logging utility.
     */
    private static Log log =
        LogFactory.getLog(PSSignEncWSS11Action.class.getName());
        
    public void execute(WSHandler handler, int actionToDo,
			Document doc, RequestData reqData)
			throws WSSecurityException {
		
		// Set the trace level
		logger.setTrace(64);
			
        // Any other handler type only produces a log line: the document stays unsigned and
        // unencrypted and no exception is raised.
        if (handler instanceof PSDoAllHandler) {

            //Do the validation on Sign and Enc properties
            String password = null;
            String signatureUsername =null;
            
            psWSHndr = (PSDoAllHandler) handler;
            signatureUsername =
                    psWSHndr.getString("signatureUser", reqData.getMsgContext());
            String username =
                    psWSHndr.getString("user", reqData.getMsgContext());

            // "user" is the fallback when "signatureUser" is absent, and the action fails only
            // when both settings are null.
            if (signatureUsername == null) {
                signatureUsername = username;

                if (username == null) {
                	logger.severe("PSSignEncWSS11Action: Digital Sign: no username.", 64);
                    throw new WSSecurityException("PSSignEncWSS11Action: Digital Sign: no username");
                }
            }
    
            try {
    
            	//Prepare the encrypted key first explicitly 
                WSSecEncryptedKey encrKey = new WSSecEncryptedKey();
                encrKey.setKeyIdentifierType(8);
                encrKey.setUserInfo(signatureUsername, password);
                encrKey.setKeySize(128);
                encrKey.setKeyEncAlgo("http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p");
                // prepare creates the ephemeral key and the EncryptedKey element from the
                // encryption crypto, so encrKey's id, key and element read below exist only after
                // this call.
                encrKey.prepare(doc, reqData.getEncCrypto());

                // Setup WSSecEncrypt for encryption
                WSSecEncrypt wsEncrypt = new WSSecEncrypt();
                wsEncrypt.setEncKeyId(encrKey.getId());
                wsEncrypt.setEphemeralKey(encrKey.getEphemeralKey());
                // Set the encryption algorithm
                wsEncrypt.setSymmetricEncAlgorithm("http://www.w3.org/2001/04/xmlenc#aes128-cbc");
                // With this false, the encrypt builder reuses encrKey's ephemeral key and
                // EncryptedKey element instead of supplying a key of its own, so the signature and
                // the encryption share one key.
                wsEncrypt.setEncryptSymmKey(false);
                wsEncrypt.setEncryptedKeyElement(encrKey.getEncryptedKeyElement());

                // An empty parts list sets nothing and leaves the builder's own default parts in
                // place; the signature parts below follow the same rule.
                if (reqData.getEncryptParts().size() > 0) {
                    wsEncrypt.setParts(reqData.getEncryptParts());
                } 
                
                //Sign the document with the ephemeral key
                WSSecSignature sign = new WSSecSignature();
                sign.setKeyIdentifierType(9);
                sign.setCustomTokenValueType("http://docs.oasis-open.org/wss/oasis-wss-soap-message-security-1.1#EncryptedKey");
                // The signature refers to the EncryptedKey by its id rather than to a certificate,
                // so a receiver must unwrap that key before it can check the HMAC.
                sign.setCustomTokenId(encrKey.getId());
                sign.setSecretKey(encrKey.getEphemeralKey());

                if (reqData.getSignatureParts().size() > 0) {
                    sign.setParts(reqData.getSignatureParts());
                } 
                sign.setSignatureAlgorithm("http://www.w3.org/2000/09/xmldsig#hmac-sha1");
                // Signing has to come before the encrypt build, because that build runs on the
                // document returned here and must not hide content the signature still needs to
                // cover.
                Document signedDoc = sign.build(doc, reqData.getSigCrypto(), reqData.getSecHeader());
                
                //Now encrypt the signed document and add the encrypted key into its security header
                wsEncrypt.build(signedDoc, reqData.getEncCrypto(), reqData.getSecHeader());
                
                
            } catch (WSSecurityException e) {
                // Any WSSecurityException from key preparation, signing or encryption is rethrown
                // with this message, and the original is kept as its cause.
                logger.severe("PSSignEncWSS11Action: password callback failed.", 64);
                throw new WSSecurityException("PSSignEncWSS11Action: password callback failed", e);
            }
            logger.info("Completed Signature Token Profile Process.", 64);
            log.debug("Completed Signature Token Profile Process.");
        } else {
        	logger.info("Not Able to process Signature.", 64);
            log.debug("Not Able to process Signature.");
        }
	}
}
