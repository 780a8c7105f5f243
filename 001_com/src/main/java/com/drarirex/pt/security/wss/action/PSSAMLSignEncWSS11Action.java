/*
 * Adds a SAML assertion, a timestamp, an encrypted symmetric key, a signature and encryption to
 * the WS-Security header of an outgoing SOAP document, and then signs that signature with the
 * issuer's key. Each step works on the document returned by the step before it, and all of them
 * write into the same security header from reqData. Settings are read by name from the handler's
 * message context. The SAML issuer is loaded from the samlPropFile setting on every call, and it
 * also decrypts the issuer key password. The instance fields are reassigned on each execute call.
 */
package com.drarirex.pt.security.wss.action;

import com.drarirex.pt.security.wss.PSDoAllHandler;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.action.Action;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.message.WSSecEncrypt;
import org.apache.ws.security.message.WSSecEncryptedKey;
import org.apache.ws.security.message.WSSecSAMLToken;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.message.WSSecTimestamp;
import org.apache.ws.security.saml.SAMLIssuerFactory;
import org.opensaml.SAMLAssertion;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import psft.pt8.logger.Logger;

public class PSSAMLSignEncWSS11Action implements Action {
	PSDoAllHandler psWSHndr= null;
	static Logger logger = Logger.getLogger();	
	private String samlPropFile = null;
	private String attrValueWSUID = "";
	private String bstValue = "";

	private static Log log = LogFactory.getLog(PSSAMLSignEncWSS11Action.class
			.getName());
	public PSSAMLSignEncWSS11Action() {
		super();
	}

	/**
	 * Runs only when the handler is a PSDoAllHandler; any other handler is logged and the document
	 * is left untouched.
	 */
	public void execute(WSHandler handler, int i, Document doc,	RequestData reqData) throws WSSecurityException {
		
		logger.setTrace(64);
		if(handler instanceof PSDoAllHandler){
			final String BASE64_NS				= "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary";
			final String ValueType= "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509v3";
					String wss11Key = null;
	
			String issuerKeyName = null;
			String issuerKeyPW = null;
			Crypto issuerCrypto = null;
			Crypto crypto = null;
			String username = null;
			String samlIssuer = null;
			String samlSubjectName = null;
			String samlSubjectQualifier = null;
	
			psWSHndr=(PSDoAllHandler)handler;
			
			PSSAMLIssuerImpl saml = loadSamlIssuer(reqData,psWSHndr); 
			crypto=psWSHndr.loadSignatureCrypto(reqData);
			wss11Key = psWSHndr.getString("signatureUser", reqData.getMsgContext());
			username=psWSHndr.getString("user", reqData.getMsgContext());
			issuerKeyName = psWSHndr.getString("samlIssuerSignUser", reqData.getMsgContext());
			// The password is obtained by passing the signaturePropFile setting to the SAML
			// issuer's decryption method, so the issuer must be loaded first.
			issuerKeyPW = saml.DecryptIssuerKeyPassword(psWSHndr.getString("signaturePropFile", reqData.getMsgContext()));

			// When signatureUser is not set, the plain user name is used as the encryption key
			// alias. The call fails only when the user name, issuer key name and password are all
			// null.
			if (wss11Key == null) {
				wss11Key = username;
				if (username == null && issuerKeyName == null	&& issuerKeyPW == null) {
					logger.severe("PSSAMLSignEncWSS11Action: remote node key not found or error accessing keystore.", 64);
				throw new WSSecurityException(	"PSSAMLSignEncWSS11Action" + ":remote node key not found or error accessing keystore.");
				}
			}
	
			try
			{
				crypto=psWSHndr.loadSignatureCrypto(reqData);
				samlIssuer=psWSHndr.getString("samlIssuer",reqData.getMsgContext());
				samlSubjectName = psWSHndr.getString("samlSubjectName",reqData.getMsgContext());
				samlSubjectQualifier = psWSHndr.getString("samlSubjectQualifier",reqData.getMsgContext());
				
				// newAssertion gets the issuer, subject name and qualifier straight from
				// configuration, and any of them may be null.
				SAMLAssertion assertion = saml.newAssertion(samlIssuer, samlSubjectName, samlSubjectQualifier);
				Vector samlValues = new Vector();
				if (assertion == null) {
					logger.info("SAML Assertion Creation Failure!", 64);
					log.debug( "SAML Assertion Creation Failure!" );

					throw new WSSecurityException(
							"PSSAMLSignEncWSS11Action: SAML Assertion Creation Failure!");
				}
				
				WSSecSAMLToken samlToken = new WSSecSAMLToken();
				samlToken.setWsConfig(reqData.getWssConfig());
				// The assertion is inserted into the security header without a signature of its
				// own.
				Document samlDoc =samlToken.build(doc, assertion , reqData.getSecHeader() );
				
				WSSecTimestamp timestamp=new WSSecTimestamp();
				// WSS4J treats the time to live as seconds, so the timestamp expires 600 seconds
				// (ten minutes) after creation.
				timestamp.setTimeToLive(600);
				
				Document timeSAMLDoc =timestamp.build(samlDoc, reqData.getSecHeader());
				
				WSSecEncryptedKey encrKey = new WSSecEncryptedKey();
				
				encrKey.setKeyIdentifierType(8);
				encrKey.setUserInfo(wss11Key, issuerKeyPW);
				// The ephemeral key is 128 bits, which matches the AES-128 algorithm set on
				// wsEncrypt below.
				encrKey.setKeySize(128);
				encrKey
						.setKeyEncAlgo("http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p");
				// prepare creates the random ephemeral key and wraps it with RSA-OAEP for the
				// wss11Key certificate taken from the encryption crypto. Both the encryption and
				// the signature below reuse this key and its id.
				encrKey.prepare(timeSAMLDoc,reqData.getEncCrypto());

			// Encrypt with the ephemeral key of the prepared encrypted key.
			        WSSecEncrypt  wsEncrypt= new WSSecEncrypt();
			        wsEncrypt.setEncKeyId(encrKey.getId());
		            wsEncrypt.setEphemeralKey(encrKey.getEphemeralKey());
		            // AES-CBC-128
		    		
		            wsEncrypt.setSymmetricEncAlgorithm(org.apache.ws.security.WSConstants.AES_128);
		            // The key is not wrapped a second time; the EncryptedKey element that was
		            // already prepared is passed in and referenced instead.
		            wsEncrypt.setEncryptSymmKey(false);
		            wsEncrypt.setEncryptedKeyElement(encrKey.getEncryptedKeyElement());
		            
		            // When no encryption parts are configured, WSSecEncrypt keeps its own default
		            // parts.
		            if (reqData.getEncryptParts().size() > 0) {
		                wsEncrypt.setParts(reqData.getEncryptParts());
		            }
			        
			        WSSecSignature sign= new WSSecSignature();
		    		
		            // The signature points at the EncryptedKey by its id and token type, and uses
		            // the same ephemeral key as its HMAC-SHA1 secret. A receiver that unwraps the
		            // EncryptedKey therefore recovers the key it needs to check the MAC.
		            sign.setKeyIdentifierType(9);
		            sign.setCustomTokenValueType("http://docs.oasis-open.org/wss/oasis-wss-soap-message-security-1.1#EncryptedKey");
		            sign.setCustomTokenId(encrKey.getId());
		            sign.setSecretKey(encrKey.getEphemeralKey());
		    		
		            sign.setSignatureAlgorithm(org.apache.xml.security.signature.XMLSignature.ALGO_ID_MAC_HMAC_SHA1);
		            
					if (reqData.getSignatureParts().size() > 0) {
			            sign.setParts(reqData.getSignatureParts());
			        }
					// Signing runs before encryption, so the MAC is computed over the plaintext
					// parts.
					Document signedtimeSAMLDoc=sign.build(timeSAMLDoc, reqData.getSigCrypto(), reqData.getSecHeader());					
					wsEncrypt.build(signedtimeSAMLDoc, reqData.getEncCrypto(), reqData.getSecHeader());

					/* Issuer is signing the request */
					Vector parts = new Vector();
					// A second, X.509 signature made with the issuer's key covers only the first
					// signature element, found by its id. The key comes from the signature crypto
					// loaded at the start.
					PSWSSecSignEncSAML11 wsSign2 = new PSWSSecSignEncSAML11();
					wsSign2
							.setKeyIdentifierType(1);
					wsSign2.setUserInfo(issuerKeyName, issuerKeyPW);
					parts.add(new WSEncryptionPart(sign
								.getId()));
						wsSign2.setParts(parts);
					
					wsSign2.build(signedtimeSAMLDoc, crypto, reqData.getSecHeader());
					// Only the issuer signature's value is added to the request's list of
					// signature values.
					reqData.getSignatureValues().add(wsSign2.getSignatureValue());
			} 
			catch (WSSecurityException e) {
				
				// Any WSSecurityException from the steps above is rethrown with this same message,
				// and the original exception is kept as the cause.
				logger.severe("PSSAMLSignEncWSS11Action: password callback failed.", 64);
				throw new WSSecurityException(
				"PSSAMLSignEncWSS11Action: password callback failed", e);
			}
			logger.info("Completed Signing and Encrypting on SAML with WSS11.", 64);
			log.debug( "Completed Signing and Encrypting on SAML with WSS11." );
		
			}
		else
		{
			logger.info("Not Able to process Completed Signing and Encrypting on SAML with WSS11.", 64);
			log.debug("Not Able to process Completed Signing and Encrypting on SAML with WSS11.");
		}

	}
	
/**
 * Stores the value of the last direct Text child in bstValue. For children "a", an element and
 * "b", bstValue ends as "b". A null node, or one with no text children, leaves bstValue unchanged.
 */
public void getSimpleElementText(Element node)
{
	if (node != null) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Text) {
                bstValue = child.getNodeValue();
            }
        }
    }
}	
protected PSSAMLIssuerImpl loadSamlIssuer(RequestData reqData,PSDoAllHandler psWSHndr){
	
	samlPropFile=psWSHndr.getString("samlPropFile", reqData.getMsgContext());
	logger.finer("Loading SAML Issuer Properties:"+samlPropFile, 64);
	log.debug( "Loading SAML Issuer Properties:"+ samlPropFile );
	// The cast throws ClassCastException if the properties file configures an issuer class that is
	// not a PSSAMLIssuerImpl.
	PSSAMLIssuerImpl saml = (PSSAMLIssuerImpl) SAMLIssuerFactory.getInstance(samlPropFile);
	
	return saml;
	}
	
}
