/*
 * Reads a UsernameToken from an incoming security header and passes its user and password on for
 * later authentication. handleToken copies the custom-password-type setting from the WSSConfig,
 * allows namespace-qualified password types, and then calls handleUsernameToken1. That method
 * parses the element, stores the user and trimmed password in the PSProcessorInfo with the
 * UsernameToken flag set, and returns a principal. The principal is placed first in the result
 * list, and the token's id is kept.
 */
package com.drarirex.pt.security.wss.processor;

import java.security.Principal;
import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.message.token.UsernameToken;
import org.apache.ws.security.processor.UsernameTokenProcessor;
import org.w3c.dom.Element;

import psft.pt8.logger.Logger;

public class PSUsernameTokenProcessor
    extends UsernameTokenProcessor
    implements PSProcessor {
    
    /**
     * log4j logging utility.
     */
    private static Log log =
        LogFactory.getLog(PSUsernameTokenProcessor.class.getName());
        
    static Logger logger = Logger.getLogger();

    /**
     * ID associated with this UsernameToken
     */
    private String utId;

    /**
     * UsernameToken object
     */
    private UsernameToken ut;
    private boolean handleCustomPasswordTypes;
    /**
     * Set to true in handleToken before handleUsernameToken1 passes it to the UsernameToken
     * constructor, so that assignment must come first.
     */
    private boolean allowNamespaceQualifiedPasswordTypes;
    

    /**
     * Handle a UsernameToken
     * 
     * @param elem the UsernameToken element
     * @param crypto a Crypto instance to do certificate operations
     * @param cb the CallbackHandler implementation to get passwords from
     * @param wsDocInfo the overall WSDocInfo object
     * @param returnResults the overall return results list
     * @throws WSSecurityException 
     */
    public void handleToken(
    	Element elem, 
    	Crypto crypto, 
    	Crypto decCrypto, 
    	CallbackHandler cb,
        WSDocInfo wsDocInfo, 
        Vector returnResults,
		WSSConfig wsc,
		PSProcessorInfo psPrcsInfo)
        throws WSSecurityException {
		    	
		logger.setTrace(64);
        if (log.isDebugEnabled()) {
            log.debug("Found UsernameToken list element");
        }
        // wsc is dereferenced here, so it must not be null.
        handleCustomPasswordTypes = wsc.getHandleCustomPasswordTypes();
        allowNamespaceQualifiedPasswordTypes = true;

        Principal lastPrincipalFound =
            handleUsernameToken1(elem, cb, psPrcsInfo);
        // Index 0 puts this result first; the three nulls leave the remaining result fields empty.
        returnResults.add(0, 
            new WSSecurityEngineResult(
                WSConstants.UT, 
                lastPrincipalFound,
                null,
                null,
                null));
        // ut holds the token parsed during this call, because handleUsernameToken1 replaces it
        // each time.
        utId = ut.getID();
        logger.info("Completed UsernameToken Profile Process.", 64);
        log.debug("Completed UsernameToken Profile Process.");
    }

    /**
     * Handle a UsernameToken. This method processes the UsernameToken element
     * and records its user and password in the PSProcessorInfo without
     * verifying them. A Principal is returned for further authorization.
     * 
     * @param token the UsernameToken Element
     * @param cb the CallbackHandler implementation
     * @return a Principal for further authorization
     * @throws WSSecurityException 
     */
    public WSUsernameTokenPrincipal handleUsernameToken1(
    		Element token, 
    		CallbackHandler cb,
    		PSProcessorInfo psPrcsInfo)
        throws WSSecurityException {
        boolean result = false;
        // ut is an instance field, so each parse overwrites the previous token, and one instance
        // tracks only one token at a time.
        ut =
            new UsernameToken(
                token,
                allowNamespaceQualifiedPasswordTypes);
        String user = ut.getName();
        String password = "";
        // A null password becomes ""; any other is trimmed, for example " secret " becomes
        // "secret". The same value goes to both PSProcessorInfo and the principal.
        if( ut.getPassword() != null)
        	password = ut.getPassword().trim();
        String nonce = ut.getNonce();
        String createdTime = ut.getCreated();
        String pwType = ut.getPasswordType();

        // Only the user name is logged, never the password.
        logger.fine("UsernameToken user " + user, 64);
        if (log.isDebugEnabled()) {
            log.debug("UsernameToken user " + user);
        }
        
        //Set the valid WSS Tokens
        psPrcsInfo.setIsUsernameTokenWSS(true);
        psPrcsInfo.setPsftAuthUser(user);
        psPrcsInfo.setPsftAuthUserPwd(password);

        // The token's hashed flag is carried into the principal, so later steps can tell a digest
        // password from a plain one.
        WSUsernameTokenPrincipal principal =
            new WSUsernameTokenPrincipal(user, ut.isHashed());
        principal.setNonce(nonce);
        principal.setPassword(password);
        principal.setCreatedTime(createdTime);
        principal.setPasswordType(pwType);
        return principal;
    }

}
