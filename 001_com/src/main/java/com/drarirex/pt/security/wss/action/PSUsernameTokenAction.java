/*
 * Adds a UsernameToken to the security header of an outgoing SOAP message. execute takes the user
 * name from the RequestData and fetches its password through the handler's password callback. It
 * applies the configured password type, adds Nonce and Created children when they are listed among
 * the request's UT elements, and builds the token into the header.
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
import org.apache.ws.security.message.WSSecUsernameToken;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

/**
 * Responsible for building the UsernameToken header.
 */
public class PSUsernameTokenAction implements Action {
    
    /**
     * Overwritten with the current handler on each execute call.
     */
    PSDoAllHandler PSWSHndr = null; 
    static Logger logger = Logger.getLogger(); 

    /**
     * log4j logging utility.
     */
    private static Log log =
        LogFactory.getLog(PSUsernameTokenAction.class.getName());
        
    /**
     * Execute a UsernameToken action
     *
     * @param handler the calling handler
     * @param actionToDo the current action step
     * @param doc the current message SOAP envelope
     * @param reqData the current message context
     * @throws WSSecurityException 
     */
    public void execute(WSHandler handler, int actionToDo,
                        Document doc, RequestData reqData)
         throws WSSecurityException {
        
        // Set the trace level
        logger.setTrace(64);
        
        if (handler instanceof PSDoAllHandler) {
            PSWSHndr = (PSDoAllHandler) handler;
            
            // Get the username
            String username = reqData.getUsername();
            // Starts as an empty string, so a missing callback or a null password produces a token
            // with an empty password rather than a null one.
            String password = "";
            
            // Get the password
            WSPasswordCallback pwdCallback =
                PSWSHndr.getPassword(username, actionToDo, 
                        "passwordCallbackClass",
                        "passwordCallbackRef", reqData);
            // A null callback result is tolerated here and simply leaves the empty password in
            // place.
            if (pwdCallback != null) {
                password = pwdCallback.getPassword();
                if (password == null) {
                    password = "";
                }
            }
                  
            // Build the UsernameToken
            WSSecUsernameToken builder = new WSSecUsernameToken();
            builder.setWsConfig(reqData.getWssConfig());
            builder.setPasswordType(reqData.getPwType());
            builder.setUserInfo(reqData.getUsername(), password);
            
            //Now, check properties and add Nonce and/or Created elements if required
            if ( reqData.getUtElements() != null && reqData.getUtElements().length > 0) {
           	 // Entries are compared exactly and case-sensitively, so an entry such as "nonce" adds
           	 // nothing.
           	 for (int j = 0 ; j < reqData.getUtElements().length; j++) {
			 	reqData.getUtElements()[j].trim();
				if ("Nonce".equals(reqData.getUtElements()[j])) {
					builder.addNonce();
				}
				if ("Created".equals(reqData.getUtElements()[j])) {
					builder.addCreated();
				}
				// Each entry is cleared once it has been read, so a second execute with the same
				// RequestData finds only nulls and adds neither element again.
				reqData.getUtElements()[j] = null;
		 	  }
            }
           
            // Nonce and Created must be chosen before this call, because build writes the finished
            // token into the request's security header.
            builder.build(doc, reqData.getSecHeader());
            logger.info("Completed Username Token Profile Process.", 64);
            log.debug("Completed Username Token Profile Process.");
        } else {
            // Other handler types get only a log entry; no token is added and no exception is
            // raised.
            logger.info("Not able to process Username Token Profile.", 64);
            log.debug("Not able to process Username Token Profile.");
        }
    }

}
