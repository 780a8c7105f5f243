/*
 * Holds the web-services-security settings for one remote node and turns them into key identifier
 * types, algorithm URIs and message-part lists. The constructor records the node name, token type,
 * encryption part letters and encrypt/sign flags, and derives the two WSS 1.1 flags. It then calls
 * getWSSInfo, which fills static settings from wss.properties on the classpath. Those static
 * fields are shared by every instance, so the file is parsed once and reused. Getters combine them
 * with the per-node fields and fall back to fixed values when a setting was never read.
 */
package com.drarirex.pt.security.wss;

import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.util.Loader;

import psft.pt8.logger.Logger;

public class WSSConfigInfo implements RemoteNode {

	String producerID = null;
	String nodeName = null, tokenType = null;
	private boolean isEncrypted = false, isSigned = false,
			isAuthenticated = false, isEncSignWSS11 = false,
			wss11ResponseEnabled = false, wss11RequestEnabled = false;
	/**
	 * Cached contents of wss.properties, shared across instances; while null or empty, the next
	 * getWSSInfo call loads the file again.
	 */
	private static Properties wssProps;

	/**
	 * Each stays null until a matching key is read, and the getters then substitute their
	 * defaults.
	 */
	private static String signatureKeyIdentifierType = null, samlReferenceType = null,
			encryptionKeyIdentifierType = null, encryptionKeyTransportAlgorithm = null;
    /**
     * Starts true and can only be cleared, never set back, so once one load clears it, it stays
     * false for the class.
     */
    private static boolean isSAMLEncryptTimeStampONLY=true;
	/**
	 * encPartsType is upper-cased by getEncryptionParts and getSAMLEncryptionParts, so it must be
	 * non-null before either runs.
	 */
	String encPartsType = null, encParts = null, samlEncParts = null;

	private static Log log = LogFactory.getLog(WSSConfigInfo.class.getName());
	static Logger logger = Logger.getLogger();

	public WSSConfigInfo(String nodeName, String tokenType, String encryptType,
			boolean isEncrypted, boolean isSigned, String keyWSS11) {

		logger.setTrace(64);
		log.debug("Calling WSSConfigInfo()");
		this.nodeName = nodeName;
		this.tokenType = tokenType;
		this.isEncrypted = isEncrypted;
		this.isSigned = isSigned;
		this.encPartsType = encryptType;

		// Both WSS 1.1 flags need encryption and signing together. The response flag needs
		// keyWSS11 to start with {1}. The request flag needs keyWSS11 to be null and _WSS11 to
		// appear after the first character of the upper-cased node name. Example: node
		// ORDERS_WSS11 with a null key sets only the request flag, and with an empty key sets
		// neither.
		if (isEncrypted == true && isSigned == true) {

			if (keyWSS11 != null && keyWSS11.startsWith("{1}"))
				wss11ResponseEnabled = true;

			if ((nodeName.toUpperCase()).indexOf("_WSS11") > 0
					&& keyWSS11 == null)
				wss11RequestEnabled = true;

		}
		getWSSInfo();

	}

	
	@Override
	public void setTokenType(String sTokenType) {
		this.tokenType = sTokenType;
	}
	
	
	@Override
	public void getWSSInfo() {
		String tmpkeyType =null;
		// The file is re-read only when nothing is cached yet or the last load produced no
		// entries.
		if (wssProps == null || wssProps.isEmpty()) {
			wssProps = new Properties();
			
			synchronized (wssProps) {
				try {
					// Looks up the file first through the WSS4J Loader, then through the thread's
					// context class loader. If neither finds it, opening the null URL fails, and
					// that or any read error is logged and rethrown as a RuntimeException.
					URL url = Loader.getResource("wss.properties");
					if (url == null) {
						ClassLoader cl = Thread.currentThread().getContextClassLoader();
						url = cl.getResource("wss.properties");
					}
					wssProps.load(url.openStream());				
				}  catch (Exception e) {
					logger.severe("Cannot find Dig-Signature crypto property file: "
							+ wssProps, 64);
					log.debug("Cannot find Dig-Signature crypto property file: "
							+ wssProps);
					throw new RuntimeException(
							"PSDoAllHandler: Cannot load Signature properties: "
									+ wssProps);
				}
				Enumeration e = wssProps.propertyNames();

				// Keys are matched by suffix, ignoring case, so a prefixed key such as
				// node1.SignatureKeyIdentifierType counts. Properties enumerates in no set order,
				// so when several keys share a suffix, whichever comes last decides.
				while (e.hasMoreElements()) {
					tmpkeyType = (String) e.nextElement();
					if (tmpkeyType.toUpperCase().endsWith("SIGNATUREKEYIDENTIFIERTYPE")) {
						// The value is searched, not compared. Text containing DIRECTREFERENCE, or
						// nothing recognised, gives DirectReference; only text containing
						// ISSUERSERIAL without DIRECTREFERENCE gives IssuerSerial.
						if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("DIRECTREFERENCE"))
							signatureKeyIdentifierType = "DirectReference";
						else if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("ISSUERSERIAL"))
							signatureKeyIdentifierType = "IssuerSerial";
						else
							signatureKeyIdentifierType = "DirectReference";
					}
					if (tmpkeyType.toUpperCase().endsWith("ENCRYPTIONKEYIDENTIFIERTYPE")) {
						if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("DIRECTREFERENCE"))
							encryptionKeyIdentifierType = "DirectReference";
						else if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("ISSUERSERIAL"))
							encryptionKeyIdentifierType = "IssuerSerial";
						else
							encryptionKeyIdentifierType = "DirectReference";
					}

					// Unlike the two key identifier settings, an unrecognised SAML reference value
					// maps to X509KeyIdentifier.
					if (tmpkeyType.toUpperCase().endsWith("SAMLREFERENCETYPE")) {
						if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("DIRECTREFERENCE"))
							samlReferenceType = "DirectReference";
						else if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("X509KEYIDENTIFIER"))
							samlReferenceType = "X509KeyIdentifier";
						else
							samlReferenceType = "X509KeyIdentifier";
					}
					if (tmpkeyType.toUpperCase().endsWith("ENC_KEY_TRANSPORT")) {
						encryptionKeyTransportAlgorithm = (wssProps.getProperty(tmpkeyType)).toLowerCase();
						if (encryptionKeyTransportAlgorithm == null) {
							encryptionKeyTransportAlgorithm = "http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p";
						}
					}
                                        if (tmpkeyType.toUpperCase().endsWith("ONLY_SAML_ENCRYPTION_WITHOUT_TIMESTAMP")) {
						if (wssProps.getProperty(tmpkeyType).toUpperCase().contains("TRUE"))
							isSAMLEncryptTimeStampONLY = false;
						
					}
					
				}
				if(log.isDebugEnabled()){
					log.debug("signatureKeyIdentifierType="+signatureKeyIdentifierType);
					log.debug("encryptionKeyIdentifierType="+encryptionKeyIdentifierType);
					log.debug("encryptionKeyTransportAlgorithm="+encryptionKeyTransportAlgorithm);
					log.debug("samlReferenceType="+samlReferenceType);
					log.debug("samlEncryptTimeStampONLY="+isSAMLEncryptTimeStampONLY);
				}
			}
		}

	}

	@Override
	public String getTokenType() {
		return tokenType;
	}

	@Override
	public boolean isEncrypted() {
		return isEncrypted;
	}

	@Override
	public boolean isSigned() {
		return isSigned;
	}

	@Override
	public boolean isWSS11RequestEnabled() {
		return wss11RequestEnabled;
	}

	public boolean isWSS11ResponseEnabled() {
		return wss11ResponseEnabled;
	}

	@Override
	public boolean isAuthenticated() {
		return isAuthenticated;
	}

	@Override
	public void setAuthenticated(boolean auth) {
		isAuthenticated = auth;
	}

	@Override
	public String getCertAlias() {
		return nodeName;
	}

	@Override
	public String getEncryptionPropFile() {
		return "wss.properties";
	}

	@Override
	public String getSignaturePropFile() {
		return "wss.properties";
	}

	@Override
	public String getSignatureKeyIdentifier() {

		// In WSS 1.1 response mode the file setting is ignored and EncryptedKeySHA1 is returned.
		if (wss11ResponseEnabled)
			return "EncryptedKeySHA1";

		else if(signatureKeyIdentifierType!=null)
			return signatureKeyIdentifierType;
		else
			return "DirectReference";
	}

	@Override
	public String getEncryptionKeyIdentifier() {

		if (wss11ResponseEnabled)
			return "EncryptedKeySHA1";
		else if(encryptionKeyIdentifierType!=null)
			return encryptionKeyIdentifierType;
		else
			return "DirectReference";
	}

	@Override
	public String getEncryptionParts() {
		// Letters are tested in the order H, B, E, and the first one present wins. HB gives only
		// the UsernameToken element, BE only the body content, and a string with none of them,
		// even an empty one, gives both. Parts use the {Element|Content}{namespace}localName form
		// and are joined by semicolons.
		if (encPartsType.toUpperCase().contains("H"))
		   return "{Element}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd}UsernameToken";
		else if (encPartsType.toUpperCase().contains("B"))
			return "{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";
		else if (encPartsType.toUpperCase().contains("E")){
		   return "{Element}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd}UsernameToken;{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";}
		else {
		   return "{Element}{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd}UsernameToken;{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";}


	}
	
	
	@Override
	public String getEncryptionKeyTransportAlgorithm() {
		if (encryptionKeyTransportAlgorithm != null)
			return encryptionKeyTransportAlgorithm;

		return "http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p";
	}
	

	public String getSignatureAlgorithmHMACSHA1() {
		return "http://www.w3.org/2000/09/xmldsig#hmac-sha1";
	}
	
	public String getEncryptKeyTranspAlgoRSAOAEP() {
		return "http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p";
	}
	

	public String getEncryptedKeySHA1() {
		return "EncryptedKeySHA1";
	}

	@Override
	public String getUsernameSignaturePart() {
		// Signed parts for username-token messages: the body, the UsernameToken and the Timestamp,
		// in the same semicolon-joined syntax.
		return "{Element}{http://schemas.xmlsoap.org/soap/envelope/}Body;{Element}{"
				+ "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd"
				+ "}UsernameToken;{Element}{"
				+ "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd"
				+ "}Timestamp";
	}

	@Override
	public String getSAMLEncryptionParts() {
		// Same H, B, E order as getEncryptionParts, with the SAML 1.0 Assertion element in place
		// of the UsernameToken.
		if (encPartsType.toUpperCase().contains("H"))
			return "{Element}{urn:oasis:names:tc:SAML:1.0:assertion}Assertion";
		else if (encPartsType.toUpperCase().contains("B"))
			return "{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";
		else if (encPartsType.toUpperCase().contains("E"))
			return "{Element}{urn:oasis:names:tc:SAML:1.0:assertion}Assertion;{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";
		else
			return "{Element}{urn:oasis:names:tc:SAML:1.0:assertion}Assertion;{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body";
	}

	@Override
	public String getSAMLSignatureKeyIdentifier() {
		// DirectReference is returned only when no SAMLREFERENCETYPE key was read; a key that was
		// read always gives X509KeyIdentifier or DirectReference.
		if(samlReferenceType!=null)
			return samlReferenceType;
		else
			return "DirectReference";
	}

	public boolean isSAMLEncryptTimeStampONLY() {
		return isSAMLEncryptTimeStampONLY;
	}
	public boolean isEncSignWSS11() {
		return isEncSignWSS11;
	}

	@Override
	public String getSAMLPropFile() {
		return "wssSAML.properties";
	}

	public String getSAMLToken_SignaturePart() {
		return "{Element}{urn:oasis:names:tc:SAML:1.0:assertion}Assertion;{Content}{http://schemas.xmlsoap.org/soap/envelope/}Body;{Element}{"
				+ "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd"
				+ "}Timestamp";
	}

}
