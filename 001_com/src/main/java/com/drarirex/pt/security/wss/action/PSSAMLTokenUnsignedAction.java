/*
 * Overrides the signed SAML action so that it only inserts a SAML assertion into the security
 * header, without a signature. It reuses the inherited loadSamlIssuer to get the issuer, and reads
 * the assertion values from the handler configuration.
 */
package com.drarirex.pt.security.wss.action;

import com.drarirex.pt.security.wss.PSDoAllHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.message.WSSecSAMLToken;
import org.opensaml.SAMLAssertion;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

public class PSSAMLTokenUnsignedAction extends PSSAMLTokenSignedAction  {
	/**
	 * These fields hide the ones with the same names in PSSAMLTokenSignedAction, whose methods
	 * keep using their own copies.
	 */
	PSDoAllHandler psWSHndr= null;
	static Logger logger = Logger.getLogger();	
	private static Log log = LogFactory.getLog(PSSAMLTokenUnsignedAction.class.getName());
	private String samlPropFile = null;
	public PSSAMLTokenUnsignedAction() 
	{
		super();
	}

	
	public void execute(WSHandler handler, int i, Document doc,	RequestData reqData) throws WSSecurityException 
	{
		logger.setTrace(64);
		// Unlike the parent class, an action given a handler that is not a PSDoAllHandler returns
		// without logging.
		if(handler instanceof PSDoAllHandler){
			
			 String samlIssuer = null;
			 String samlSubjectName = null;
			 String samlSubjectQualifier = null;

			psWSHndr=(PSDoAllHandler)handler;
			
			/* Issuer impl class is used here to construct the assertion */
			PSSAMLIssuerImpl saml = loadSamlIssuer(reqData,psWSHndr); 
			samlIssuer=psWSHndr.getString("samlIssuer", reqData.getMsgContext());
			samlSubjectName = psWSHndr.getString("samlSubjectName", reqData.getMsgContext());
			samlSubjectQualifier = psWSHndr.getString("samlSubjectQualifier", reqData.getMsgContext());
			
			/* Create the SAML assertion */
			SAMLAssertion assertion = saml.newAssertion(samlIssuer, samlSubjectName,	samlSubjectQualifier);
			/* If somehow the assertion is empty terminate */
			if (assertion == null) {
				logger.info("Unsigned SAML: no SAML token received.", 64);
				log.debug( "Unsigned SAML: no SAML token received." );
				throw new WSSecurityException("PSSAMLTokenUnsignedAction: Unsigned SAML: no SAML token received.");
			}
		
			WSSecSAMLToken builder = new WSSecSAMLToken();
			builder.setWsConfig(reqData.getWssConfig());
			// The assertion goes into the header as is, and no signature value is recorded in the
			// request data.
			builder.build(doc, assertion , reqData.getSecHeader());

		}
	}
	
}
