/*
 * Builds a SAML assertion and signs the SOAP message with it through WSSecSignatureSAML, using one
 * signature crypto for both the user and the issuer. The SAML issuer comes from the samlPropFile
 * setting; the assertion values and issuer key name come from the handler's configuration.
 * Signature options from the request data are applied only when they are set. The resulting
 * signature value is added to the request's signature values.
 */
package com.drarirex.pt.security.wss.action;

import com.drarirex.pt.security.wss.PSDoAllHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.action.Action;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.saml.SAMLIssuerFactory;
import org.apache.ws.security.saml.WSSecSignatureSAML;
import org.opensaml.SAMLAssertion;
import org.w3c.dom.Document;

import psft.pt8.logger.Logger;

public class PSSAMLTokenSignedAction implements Action 
{
	PSDoAllHandler psWSHndr = null;
	static Logger logger = Logger.getLogger();
	private static Log log = LogFactory.getLog(PSSAMLTokenSignedAction.class
			.getName());

	public PSSAMLTokenSignedAction() {
		super();

	}

	public void execute(WSHandler handler, int i, Document doc, RequestData reqData) throws WSSecurityException {
		logger.setTrace(64);
		if(handler instanceof PSDoAllHandler){
			String samlIssuer = null;
			String samlSubjectName = null;
			String samlSubjectQualifier = null;
			String issuerKeyName = null;
			String issuerKeyPW = null;
			Crypto issuerCrypto = null;
			Crypto crypto = null;
			psWSHndr=(PSDoAllHandler)handler;
			
			/* Issuer impl class is used here to construct the assertion */
			PSSAMLIssuerImpl saml = loadSamlIssuer(reqData,psWSHndr); 
			try {
				crypto=psWSHndr.loadSignatureCrypto(reqData);
			} catch (Throwable t) {

			}
			issuerKeyName = psWSHndr.getString("samlIssuerSignUser", reqData.getMsgContext());
			samlIssuer=psWSHndr.getString("samlIssuer", reqData.getMsgContext());
			samlSubjectName = psWSHndr.getString("samlSubjectName", reqData.getMsgContext());
			samlSubjectQualifier = psWSHndr.getString("samlSubjectQualifier", reqData.getMsgContext());
			
			// The user name, crypto and document are given to the issuer before the assertion is
			// created.
			issuerKeyPW = saml.DecryptIssuerKeyPassword(psWSHndr.getString("signaturePropFile", reqData.getMsgContext()));
			saml.setUsername(reqData.getUsername());
			saml.setUserCrypto(crypto);
			saml.setIssuerCrypto(crypto);
			saml.setInstanceDoc(doc);
			issuerCrypto = crypto;
			/* Create the SAML assertion */
		
			SAMLAssertion assertion = saml.newAssertion(samlIssuer, samlSubjectName,	samlSubjectQualifier);
			/* If somehow the assertion is empty terminate */
			if (assertion == null) {
				logger.info("Signed SAML: no SAML token received.", 64);
				throw new WSSecurityException("PSSAMLTokenSignedAction: Signed SAML: no SAML token received.");
			}
		

			WSSecSignatureSAML wsSign = new WSSecSignatureSAML();
			wsSign.setWsConfig(reqData.getWssConfig());
			// A key identifier type of zero, or a null algorithm, leaves the WSSecSignatureSAML
			// default in place.
			if (reqData.getSigKeyId() != 0) {
				wsSign.setKeyIdentifierType(reqData.getSigKeyId());
			}
			
			if (reqData.getSigAlgorithm() != null) {
				wsSign.setSignatureAlgorithm(reqData.getSigAlgorithm());
			}
			if (reqData.getSigDigestAlgorithm() != null) {
				wsSign.setDigestAlgo(reqData.getSigDigestAlgorithm());
			}
			if (reqData.getSignatureParts().size() > 0) {
				wsSign.setParts(reqData.getSignatureParts());
			}

			try {
				// The message is signed with the issuer key name and the decrypted password, and
				// crypto serves as both the user crypto and the issuer crypto.
				wsSign.build(doc, crypto, assertion,
						issuerCrypto, issuerKeyName, issuerKeyPW, reqData
								.getSecHeader());
				reqData.getSignatureValues().add(
						wsSign.getSignatureValue());
			} catch (WSSecurityException e) {
				// The cause's text is joined into the new message, but the cause is not attached
				// to the new exception.
				throw new WSSecurityException(
						"PSSAMLTokenSignedAction: Signed SAML: error during message processing"
								+ e);
			}

			logger.info("Completed SAML Token Profile Process.", 64);
		}
		else
		{
			logger.info("Not Able to process SAML.", 64);
		}

	}
	
	private String samlPropFile = null;

	/**
	 * Reads samlPropFile from the message context, stores it in the field and casts the factory's
	 * issuer to PSSAMLIssuerImpl.
	 */
	protected PSSAMLIssuerImpl loadSamlIssuer(RequestData reqData,PSDoAllHandler psWSHndr){
	
		samlPropFile=psWSHndr.getString("samlPropFile", reqData.getMsgContext());
		logger.finer("Loading SAML Issuer Properties:"+samlPropFile, 64);
		log.debug( "Loading SAML Issuer Properties:"+ samlPropFile );
		PSSAMLIssuerImpl saml = (PSSAMLIssuerImpl) SAMLIssuerFactory.getInstance(samlPropFile);
		
		return saml;
		}
	
	
}
