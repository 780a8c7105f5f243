/*
 * Processes a SAML assertion found in an incoming security header. handleToken turns the element
 * into an assertion with the inherited handleSAMLToken and rejects it when its
 * NotBefore/NotOnOrAfter window, widened by one second on each side, does not cover the current
 * time. An accepted assertion is recorded in the WSDocInfo. The name qualifier, name and issuer
 * read through PSSAMLUtil go into the shared PSProcessorInfo, where the name also becomes the user
 * to authenticate, with no password, and the SAML flag is set.
 */
package com.drarirex.pt.security.wss.processor;

import com.drarirex.pt.security.wss.util.PSSAMLUtil;

import java.util.Date;
import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.processor.SAMLTokenProcessor;
import org.opensaml.SAMLAssertion;
import org.w3c.dom.Element;

import psft.pt8.logger.Logger;

public class PSSAMLTokenProcessor
    extends SAMLTokenProcessor
    implements PSProcessor {

    /**
     * log4j logging utility.
     */
    private static Log log =
        LogFactory.getLog(PSSAMLTokenProcessor.class.getName());
        
    static Logger logger = Logger.getLogger();    
        
    /**
     * Clock skew allowed on both bounds of the validity window.
     */
    private static final long ASSERTION_TOLERANCE_IN_MILLISECONDS = 1000L;

    /**
     * Together with samlTokenElement, keeps the values from the last assertion handled by this
     * instance.
     */
    private String id;
    private Element samlTokenElement;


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
            log.debug("Found SAML Assertion element");
        }

        /*
         * Convert this to a SAMLAssertion. Check at this point if the assertion
         * is valid, or throw a WSSecurityException
         */
        SAMLAssertion assertion = handleSAMLToken(elem);

        // Check Assertion Validity
        if (!isValidAssertionCondition(assertion)) {
            // The flag is set before throwing, so a caller holding psPrcsInfo can tell a
            // time-window rejection apart from other failures.
            psPrcsInfo.setIsInvalidAssertionCondition(true);
            logger.info("SAML Assertion that's not yet valid or Expired assertion.", 64);
            throw new WSSecurityException(
                    "SAML Assertion that's not yet valid or Expired assertion...  ");
        }

        /*
         * If we get passed the security phase, save the results, and place this
         * Assertion in the WSDocInfo for further potential processing later.
         */
        log.debug("PSSAMLTokenProcessor - handleToken() - going to setAssertion.");        
        this.id = assertion.getId();
        wsDocInfo.setAssertion(elem);
        
        // The PSSAMLUtil getters below take no element and read what this call extracted, so this
        // call must run first.
        PSSAMLUtil.getSamlNameQualifierName(elem);
        psPrcsInfo.setSAMLNameQualifier(PSSAMLUtil.getSAMLNameQualifier());
        psPrcsInfo.setSAMLName(PSSAMLUtil.getSAMLNameUid());
        psPrcsInfo.setSAMLIssuerName(PSSAMLUtil.getSAMLIssuername());

        // The SAML name becomes the user to authenticate, and passing null stores an empty
        // password.
        psPrcsInfo.setPsftAuthUser(PSSAMLUtil.getSAMLNameUid());
        psPrcsInfo.setPsftAuthUserPwd(null);
        
        //Set valid SAML WSS Tokens
        psPrcsInfo.setIsSAMLWSS(true);
        
        
        // Index 0 puts this result ahead of any results already in the list.
        returnResults.add(
            0,
            new WSSecurityEngineResult(
                WSConstants.ST_UNSIGNED, assertion));

        samlTokenElement = elem;
        logger.info("Completed SAML Token Process.", 64);       
        log.debug("Completed SAML Token Process.");
    }


    /**
	 * Check if this is a valid assertion that is not yet expired 
	 * or if it's an assertion not yet valid
	 * 
	 * @param assertion the assertion to check
	 * @return false if the assertion is not yet valid or has expired
	 */
	private boolean isValidAssertionCondition (SAMLAssertion assertion) {
        // Check assertion time constraints
        Date notBefore = assertion.getNotBefore();
        Date notOnOrAfter = assertion.getNotOnOrAfter();
        long currentTime;

        if (log.isDebugEnabled()) {
            log.debug("isValidAssertionCondition");
        }
        
        // Missing bounds are only logged: an absent bound is skipped by the checks below, so an
        // assertion with neither date is accepted.
        if ((null == assertion.getNotBefore() || null == assertion.getNotOnOrAfter())) {
            logger.info("Assertion has no bounding dates.", 64);
            log.debug("Assertion has no bounding dates.");
        }
        
        currentTime = new Date().getTime();
        // With the 1000 ms tolerance, a NotBefore 1500 ms ahead of now fails because now+1000 is
        // still earlier, while a NotBefore 800 ms ahead passes.
        if (null != notBefore && (currentTime + ASSERTION_TOLERANCE_IN_MILLISECONDS) < notBefore.getTime()) {
            	// The assertion is not yet valid.
            	logger.info("Assertion has no bounding dates.", 64);
                log.debug("Assertion has no bounding dates.");
                return false;
        } else if (null != notOnOrAfter && (notOnOrAfter.getTime()) <= (currentTime - ASSERTION_TOLERANCE_IN_MILLISECONDS)) {
            	// The assertion has expired.
            	logger.info("Expired Assertion.", 64);
                log.debug("Expired Assertion.");
                return false;
        }  
        // For expiry, a NotOnOrAfter exactly 1000 ms in the past fails because it equals now-1000,
        // while one 999 ms in the past still passes.
        return true;
	} 

}
