/*
 * Finds the wsse:Security header for one actor in a SOAP document and walks its child elements in
 * document order. Each child goes to a processor chosen by element name and loaded by class name.
 * All processors share one WSDocInfo, the result Vector and a PSProcessorInfo holder, which
 * carries token details such as user, password, signature bytes and SAML names for authentication
 * to read. Only after every child is handled does the engine check the holder's invalid-assertion
 * flag and authenticate through an AuthHandler, so token handling must finish before
 * authentication reads its inputs. Callers share one lazily created instance, and header
 * processing is serialised on it.
 */
package com.drarirex.pt.security.wss;

import com.drarirex.pt.security.auth.AuthFactory;
import com.drarirex.pt.security.auth.AuthHandler;
import com.drarirex.pt.security.auth.ByPassAuthHandler;
import com.drarirex.pt.security.wss.processor.PSProcessor;
import com.drarirex.pt.security.wss.processor.PSProcessorInfo;

import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.processor.Processor;
import org.apache.ws.security.util.Loader;
import org.apache.ws.security.util.WSSecurityUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import psft.pt8.logger.Logger;

public class PSSecurityEngine
{
	public static final String VALUE_TYPE = "ValueType";

    static Logger logger = Logger.getLogger();
    private static Log log = LogFactory.getLog(PSSecurityEngine.class.getName());
    /**
     * tlog is only used for the timing summary at the end of header processing, and its debug
     * level decides whether timestamps are taken at all; most other events go to both logger and
     * log.
     */
    private static Log tlog = LogFactory.getLog("org.apache.ws.security.TIME");


    /**
     * Shared instance, created on the first getInstance call and never reset by the shown code.
     */
    private static PSSecurityEngine engine = null;
    /*
     * Configuration handed to the processors; when unset the
     * default <code>WSSConfig</code> is used.
     */
    private WSSConfig wssConfig = null;


    /**
     * The WS-Security namespace for <em>BinarySecurityToken</em>.
     */
    public static final QName binaryToken =
        new QName(
		"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
            "BinarySecurityToken");

    /**
     * The WS-Security namespace for <em>UsernameToken</em>.
     */
    public static final QName usernameToken =
        new QName(
		"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
            "UsernameToken");

    /**
     * The WS-Security namespace for <em>Timestamp</em>.
     */
    public static final QName timeStamp =
        new QName(
		"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd",
            "Timestamp");

    /**
     * The WS-Security namespace for <em>SignatureConfirmation</em>.
     */
    public static final QName signatureConfirmation =
        new QName(
            "http://docs.oasis-open.org/wss/oasis-wss-wssecurity-secext-1.1.xsd",
            "SignatureConfirmation");

    /**
	 * The XML Signature namespace for <em>Signature</em> elements.
	 */
    public static final QName SIGNATURE =
        new QName(
            "http://www.w3.org/2000/09/xmldsig#",
            "Signature");

    /**
     * The XML Encryption namespace for <em>EncryptedKey</em>.
     */
    public static final QName ENCRYPTED_KEY =
        new QName(
            "http://www.w3.org/2001/04/xmlenc#",
            "EncryptedKey");

    /**
     * The XML Encryption namespace for <em>EncryptedData</em>.
     */
    public static final QName ENCRYPTED_DATA =
        new QName(
            "http://www.w3.org/2001/04/xmlenc#",
            "EncryptedData");

    /**
     * The XML Encryption namespace for <em>ReferenceList</em>.
     */
    public static final QName REFERENCE_LIST =
        new QName(
            "http://www.w3.org/2001/04/xmlenc#",
            "ReferenceList");
    /**
     * The SAML Assertion namespace for <em>Assertion</em>.
    */
	public static final QName SAML_TOKEN =
		new QName(
			"urn:oasis:names:tc:SAML:1.0:assertion",
			"Assertion");

    /**
     * The WS-SecureConversation namespace for <em>DerivedKeyToken</em>.
     */
    public static final QName DERIVED_KEY_TOKEN_05_02 =
        new QName(
            "http://schemas.xmlsoap.org/ws/2005/02/sc",
            "DerivedKeyToken");

    /**
     * The WS-SecureConversation namespace for <em>SecurityContextToken</em>.
     */
    public static final QName SECURITY_CONTEXT_TOKEN_05_02 =
        new QName(
            "http://schemas.xmlsoap.org/ws/2005/02/sc",
            "SecurityContextToken");

    /**
     * The WS-SecureConversation namespace for <em>DerivedKeyToken</em>.
     */
    public static final QName DERIVED_KEY_TOKEN_05_12 =
        new QName(
            "http://docs.oasis-open.org/ws-sx/ws-secureconversation/200512",
            "DerivedKeyToken");

    /**
     * The WS-SecureConversation namespace for <em>SecurityContextToken</em>.
     */
    public static final QName SECURITY_CONTEXT_TOKEN_05_12 =
        new QName(
            "http://docs.oasis-open.org/ws-sx/ws-secureconversation/200512",
            "SecurityContextToken");


	/**
	 * The class-level lock makes concurrent first calls create exactly one engine, and every later
	 * call returns that same object.
	 */
	public static synchronized PSSecurityEngine getInstance()
    {
    	if ( engine == null ) {
    		engine = new PSSecurityEngine();
    	}
		return engine;
    }

    /**
     * Falls back to the library default whenever no config has been set or it was set back to
     * null, so callers never get null here.
     */
    public final WSSConfig getWssConfig() {
        return this.wssConfig == null ? WSSConfig.getDefaultWSConfig() : this.wssConfig;
    }

    /**
     * Hands back the previous value, null if none was set, so a caller can restore it afterwards;
     * passing null makes getWssConfig use the default again.
     */
    public final WSSConfig setWssConfig(WSSConfig cfg) {
        WSSConfig ret = this.wssConfig;
        this.wssConfig = cfg;
        return ret;
    }

    /**
     * Processes a <em>Security Header</em> for a given
     * <em>SOAP Envelope</em> and actor by processing all
     * sub-elements.
     * <p/>
     * If the security header for the actor is not found, null is
     * returned. Otherwise the <code>wsse:Security</code> element is
     * handed to {@link #processSecurityHeader(Element, PSProcessorInfo)}.
     *
     * @param doc      is the <em>SOAP Envelope</em> in question
     * @param actor    is the actor whose security header is selected
     *                 for processing; null is treated as the empty actor
     * @param psPrcsInfo   is a holder for the values that are given to
     *                 the processor
     * @return a <code>Vector</code> of results obtained
     *         from processing each child element of the
     *         wsse:Security header, or null if there is no
     *         <code>wsse:Security</code> header for the given actor.
     * @throws WSSecurityException
     * @see org.apache.ws.security.processor.Processor
     */

    public Vector processSecurityHeader(Document doc, String actor, PSProcessorInfo psPrcsInfo)
            throws WSSecurityException {
        logger.setTrace(64);
        if (actor == null) {
            actor = "";
        }
        Vector wsResult = null;
        // SOAP 1.1 and 1.2 use different envelope namespaces, so the constants are derived from
        // the root element before the header is located.
        SOAPConstants sc = WSSecurityUtil.getSOAPConstants(doc.getDocumentElement());
        Element elem = WSSecurityUtil.getSecurityHeader(doc, actor, sc);
        // Without a matching header, no child is processed and no authentication is attempted.
        if (elem != null) {
            logger.fine("Processing WS-Security header for '" + actor
                    + "' actor.", 64);
            wsResult = processSecurityHeader(elem, psPrcsInfo);
        }
        return wsResult;
    }

    /**
     * Processes the given wsse:Security Header element. The method
     * processes each sub-element by delegating actual processing
     * to a <code>Processor</code> instance, that is retrieved by
     * calling {@link #getReceiverProcessor(QName)}. If the SAML
     * assertion conditions were found invalid, processing fails;
     * otherwise the user is then authenticated.
     *
     * @param securityHeader reference to the WS-Security header element
     * @param psPrcsInfo PSProcessorInfo  holder for values that are given to the processor.
     * @return a <code>Vector</code> of results obtained from
     *         processing each child element of the wsse:Security
     *         header.
     * @throws WSSecurityException if there is an error during processing
     *         or authentication fails
     */
    protected synchronized Vector processSecurityHeader(Element securityHeader, PSProcessorInfo psPrcsInfo)
            throws WSSecurityException
	{
		// Timestamps stay zero unless timing debug is on; t0 marks entry, t1 the end of setup and
		// t2 the end of authentication.
		long t0 = 0, t1 = 0, t2 = 0;
		if (tlog.isDebugEnabled()) {
			t0 = System.currentTimeMillis();
		}
		// Signature crypto, decryption crypto and the callback handler all come from psPrcsInfo
		// and are passed unchanged to every processor below.
		Crypto sigCrypto = psPrcsInfo.getSignCrypto();
	    Crypto decCrypto = psPrcsInfo.getDecCrypto();
		CallbackHandler cb = psPrcsInfo.getCallBackHandler();

        // One WSDocInfo for the whole header is shared by all processors, so tokens handled
        // earlier stay visible to later ones; it is built on the header's owning document and
        // given the signature crypto.
        WSDocInfo wsDocInfo = new WSDocInfo(securityHeader.getOwnerDocument());
        wsDocInfo.setCrypto(sigCrypto);

        // Children are visited in document order, and the node-type test skips non-element nodes
        // such as whitespace text and comments.
        NodeList list = securityHeader.getChildNodes();
        int len = list.getLength();
		if (tlog.isDebugEnabled()) {
			t1 = System.currentTimeMillis();
		}
        Vector returnResults = new Vector();
        for (int i = 0; i < len; i++) {
            Node elem = list.item(i);
            if (elem.getNodeType() == Node.ELEMENT_NODE) {
                QName el = new QName(elem.getNamespaceURI(), elem
                        .getLocalName());
                // The config is fetched per element, so it reflects whatever setWssConfig last
                // stored.
                WSSConfig cfg = getWssConfig();
                // A fresh processor is created for every recognised element; null means the
                // element name has no mapping.
                Processor p = getReceiverProcessor(el);
                if (p != null) {
                    log.debug("Processing: " + elem.getLocalName());
	                logger.finer("Processing: " + elem.getLocalName(), 64);
	                // Only PSProcessor implementations receive psPrcsInfo as an extra argument;
	                // library processors get the standard call and never see the holder.
	                if ( p instanceof PSProcessor ) {
	                	(( PSProcessor )p).handleToken((Element) elem, sigCrypto,
	                            decCrypto, cb, wsDocInfo, returnResults, cfg, psPrcsInfo);
	                } else {
	                	p.handleToken((Element) elem, sigCrypto,
	                            decCrypto, cb, wsDocInfo, returnResults, cfg);
	                }
                    // After its token is handled, the processor is recorded in wsDocInfo, where
                    // later processors in this header can find it.
                    wsDocInfo.setProcessor(p);
                } else {
					// Unrecognised elements are logged and skipped rather than rejected, so
					// processing and authentication still go ahead.
					logger.finer("Unknown Element: " + elem.getLocalName() + " " +
						elem.getNamespaceURI(), 64);
                    log.debug("Unknown Element: " + elem.getLocalName() + " " +
                            elem.getNamespaceURI());
                }
            }
        }
		// The flag is read only after every child has been handled, so anything that sets it
		// during token handling stops the call here before authentication.
		if  (psPrcsInfo.getIsInvalidAssertionCondition()) {
            // Don't authenticate if the SAML assertion is invalid.
			logger.severe("PSSecurityEngine: SAML assertion conditions are invalid", 64);
			throw new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION);
		}
	        try
	        {
	            // Authentication reads values left in psPrcsInfo; a LoginException becomes a
	            // FAILED_AUTHENTICATION error, while a WSSecurityException from it propagates as
	            // thrown.
	            psWSSAuthenticate(psPrcsInfo);
	        } catch ( LoginException le ) {
	            logger.severe("PSSecurityEngine: validUser fails:" + le.getMessage(), 64);
	            throw new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION);
	        }

			// Example: entry at 1000 ms, setup done at 1004 and authentication done at 1050 log
			// total 50, prepare 4, handle 46; the handle figure includes authentication.
			if (tlog.isDebugEnabled()) {
				t2 = System.currentTimeMillis();
				tlog.debug("processHeader: " +
						"total " + (t2 - t0) + ", " +
						"prepare " + (t1 - t0) + ", " +
						"handle " + (t2 - t1));
			}
        return returnResults;
    }

	/**
	 * Decides from the values in psPrcsInfo whether the caller is authenticated, following one
	 * path: username token (with a password, with a signature, or with neither) or signed SAML
	 * assertion. A ByPassAuthHandler skips every check. Otherwise a false result throws a
	 * WSSecurityException whose message carries rstStr, naming the step that failed, and success
	 * is logged with it.
	 */
	private void psWSSAuthenticate(PSProcessorInfo psPrcsInfo) throws LoginException, WSSecurityException
	{
		boolean result = false;

		boolean bUserPwdWSS = psPrcsInfo.getIsUsernameTokenWSS();

		AuthHandler authHndlr = psPrcsInfo.getAuthHndlr();
		boolean bSigned = psPrcsInfo.getIsSignedWSS();
		byte[] sigBytes = psPrcsInfo.getSigBytes();
		byte[] signedData = psPrcsInfo.getSignedData();
		String certAlias = null;

		certAlias = psPrcsInfo.getCertAlias();
		String user = null;

		user = psPrcsInfo.getPsftAuthUser();
		String password = null;

		// The password is trimmed when present, so " secret " becomes "secret" and an all-blank
		// password becomes empty, which sends the username path to the signature or no-password
		// branch.
		if ( psPrcsInfo.getPsftAuthUserPwd() != null ) {
			password = psPrcsInfo.getPsftAuthUserPwd().trim();
		}

		// SAML tokens related variables
		boolean bSignedSAML = false;
        String nameQualifier = "";
        String name = "";
        String issuerName = "";

        bSignedSAML = psPrcsInfo.getIsSAMLWSS();
		String rstStr = "";

        // SAML fields are read only when the holder marks a SAML token; otherwise they keep their
        // empty initial values.
        if (bSignedSAML) {
            name = psPrcsInfo.getSAMLName();
            issuerName = psPrcsInfo.getSAMLIssuerName();
            // Name qualifier will be sent as part of SAML Token

            // It is an optional field. If it is null or empty
            // string, the issuer name is used as the qualifier.
            if ((psPrcsInfo.getSAMLNameQualifier() == null) || (psPrcsInfo.getSAMLNameQualifier().length() == 0)) {
                nameQualifier = issuerName;
                // The defaulted qualifier is also written back into psPrcsInfo, so later readers
                // of the holder see the same value passed to validUser.
                psPrcsInfo.setSAMLNameQualifier(issuerName);
            } else {
                nameQualifier = psPrcsInfo.getSAMLNameQualifier();
            }
        }

		// When the holder supplies no handler, the one from AuthFactory is used.
		if ( authHndlr == null ) {
			authHndlr = AuthFactory.getInstance();
		}
		// A bypass handler means no credentials are checked and no exception is thrown, whatever
		// tokens were found.
		if ( authHndlr instanceof ByPassAuthHandler ) {
			// bypass security
		} else {

	        // The username-token path wins when both flags are set, so SAML credentials are not
	        // checked in that case.
	        if ( bUserPwdWSS ) {
				// Example: a user with password "secret" goes to validUser(user, "secret"); with
				// an empty password and a signed message, the signature check runs instead.
				if (( password!= null) && (password.length() != 0))
				{
					if ( authHndlr.validUser(user, password) ) {
						result = true;
						rstStr = "Call GetCertificate() Jolt service using UserID= " + user + ", pwd = ******";
					} else {
						rstStr = "Call GetCertificate()with Userid and Password fails.";
					}
				}
				else if (bSigned)
				{
	                // The signature check passes the certificate alias, signature bytes and signed
	                // data from the holder, and on success the stored password is cleared.
	                if ( authHndlr.validUser(user, certAlias, sigBytes, signedData) )
	                {
	                    result = true;
						// Clear the password after signature authentication
						psPrcsInfo.setPsftAuthUserPwd(null);
						rstStr = "IsValidUserSvc() Jolt service using UserID = " + user + ", certAlias = " + certAlias;
	                }
	                else
	                {
	                    rstStr = "Digital Authentication fails.";
	                }
				} else { // No password, need to validate coming with WS-Security UsernameToken
					// Reached with a password that is null or empty after trimming and no
					// signature; the handler receives that value as it is.
					if ( authHndlr.validUser(user, password) ) {
						result = true;
						rstStr = "Call GetCertificate() Jolt service using UserID= " + user + " without password.";
					} else {
						rstStr = "ValidUser fails with NULL Password.";
					}
				}
	        }
	        else if (bSignedSAML) // SAML token
	        {
	            // Example: issuer "idp" with no qualifier in the token calls validUser("idp",
	            // name, "idp", certAlias, sigBytes, signedData).
	            if (authHndlr.validUser(issuerName, name, nameQualifier, certAlias, sigBytes, signedData))
	            {
	                result = true;
	                rstStr = "SAML Digital Authentication successful.";
	            }
	            else
	            {
	                rstStr = "SAML Digital Authentication fails.";
	            }
	        } 
			// When neither token flag is set, no branch sets result, so the call fails here.
			if ( !result ) {
				if ( rstStr != null ) {
					logger.severe("DrariRex Webservice Security Authentication Failed..." + rstStr, 64);
					throw new WSSecurityException("DrariRex Webservice Security Authentication Failed..." + rstStr);
				} else {
					logger.severe("DrariRex Webservice Security Authentication Failed. Possibly Security Header does not have Username Token or SAML Token.", 64);
					throw new WSSecurityException("DrariRex Webservice Security Authentication Failed. Possibly Security Header does not have Username Token or SAML Token.");
				}
			} else {
				logger.fine(rstStr, 64);
			}
		}
	}

    /**
     * Maps a header child's qualified name to a processor class name and instantiates it
     * reflectively, returning null for names with no mapping.
     */
    public Processor getReceiverProcessor(QName el) throws WSSecurityException {
        String name = null;
        // Map the element name to the processor class to load.
        if (WSSecurityEngine.SAML_TOKEN.equals(el)) {
            name = "com.drarirex.pt.security.wss.processor.PSSAMLTokenProcessor";
        } else if (WSSecurityEngine.ENCRYPTED_KEY.equals(el)) {
	        name = "com.drarirex.pt.security.wss.processor.PSEncryptedKeyProcessor";
        } else if (WSSecurityEngine.SIGNATURE.equals(el)) {
            name = "com.drarirex.pt.security.wss.processor.PSSignatureProcessor";
        } else if (WSSecurityEngine.timeStamp.equals(el)) {
            name = "org.apache.ws.security.processor.TimestampProcessor";
        } else if (WSSecurityEngine.usernameToken.equals(el)) {
            name = "com.drarirex.pt.security.wss.processor.PSUsernameTokenProcessor";
        } else if (WSSecurityEngine.REFERENCE_LIST.equals(el)) {
            name = "org.apache.ws.security.processor.ReferenceListProcessor";
        } else if (WSSecurityEngine.signatureConfirmation.equals(el)) {
            name = "org.apache.ws.security.processor.SignatureConfirmationProcessor";
        } else if (WSSecurityEngine.DERIVED_KEY_TOKEN_05_02.equals(el) ||
                WSSecurityEngine.DERIVED_KEY_TOKEN_05_12.equals(el)) {
            // The 2005/02 and 200512 namespace versions of DerivedKeyToken share one processor.
            name = "org.apache.ws.security.processor.DerivedKeyTokenProcessor";
        } else if (WSSecurityEngine.SECURITY_CONTEXT_TOKEN_05_02.equals(el) ||
                WSSecurityEngine.SECURITY_CONTEXT_TOKEN_05_12.equals(el)) {
            // Both namespace versions of SecurityContextToken likewise share one processor.
            name = "org.apache.ws.security.processor.SecurityContextTokenProcessor";
        }

        if (name != null) {
            try {
                // A new instance is created on each call, so no processor object is reused across
                // elements or requests.
                return (Processor) Loader.loadClass(name).newInstance();
            } catch (Throwable t) {
				logger.severe("Not able to loading the Class:" + name, 64);
                throw new WSSecurityException(
                        WSSecurityException.FAILURE, "unableToLoadClass",
                        new Object[] { name });
            }
        }
        return null;
    }
}
