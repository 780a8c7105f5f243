/*
 * Extends the wss4j Axis handler so that messages use the gateway's own actions and key sources. A
 * single static WSSConfig, filled when the class loads, is put on each outgoing request's
 * RequestData, so wss4j runs the gateway classes for the codes registered here. Crypto files and
 * passwords come from a handler option or context property, else the RemoteNode under REMOTE_NODE,
 * else wss.properties on the class path. Receivers check the kinds of their results, not their
 * order.
 */
package com.drarirex.pt.security.wss;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.ws.axis.security.handler.WSDoAllHandler;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.action.EncryptionAction;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.message.WSSecEncrypt;
import org.apache.ws.security.util.Loader;
import org.w3c.dom.Document;

/**
 * Base of the gateway's WS-Security handlers, which Axis loads as handlers. Options come from the
 * handler's own table and properties from the Axis message context; the crypto property files and
 * key passwords come from the RemoteNode that the context carries, and the gateway's own actions
 * are registered for the wss4j action codes they handle.
 */
public abstract class PSDoAllHandler extends WSDoAllHandler {
	/**
	 * Message-context property under which the RemoteNode is stored.
	 */
	public static final String REMOTE_NODE = "com.drarirex.pt.security.wss.RemoteNode";
	/**
	 * Property keys that keyPassword reads from a crypto file; the alias password wins over the
	 * keystore password.
	 */
	private static final String KEYSTORE_PASSWORD = "org.apache.ws.security.crypto.merlin.keystore.password";
	private static final String ALIAS_PASSWORD = "org.apache.ws.security.crypto.merlin.alias.password";

	/**
	 * Shared by every handler instance and changed only in the static block, so all requests see
	 * the same action table.
	 */
	private static final WSSConfig psConfig = WSSConfig.getNewInstance();
	static {
		psConfig.setAction(1, "com.drarirex.pt.security.wss.action.PSUsernameTokenAction");
		psConfig.setAction(2, "com.drarirex.pt.security.wss.action.PSSignatureAction");
		psConfig.setAction(8, "com.drarirex.pt.security.wss.action.PSSAMLTokenUnsignedAction");
		psConfig.setAction(16, "com.drarirex.pt.security.wss.action.PSSAMLTokenSignedAction");
		psConfig.setAction(17, "com.drarirex.pt.security.wss.action.PSSignEncWSS11Action");
		psConfig.setAction(24, "com.drarirex.pt.security.wss.action.PSSAMLSignEncWSS11Action");
		// A WSS 1.1 response encrypts with the request's key and names it by its EncryptedKeySHA1,
		// which wss4j's own encryption action never writes.
		psConfig.setAction(4, new EncryptionAction() {
			public void execute(WSHandler handler, int doAction, Document doc, RequestData reqData)
					throws WSSecurityException {
				// Any other key identifier falls back to wss4j's own encryption.
				if (reqData.getEncKeyId() != 10) {
					super.execute(handler, doAction, doc, reqData);
					return;
				}
				WSSecEncrypt wsEncrypt = new WSSecEncrypt();
				wsEncrypt.setWsConfig(reqData.getWssConfig());
				wsEncrypt.setKeyIdentifierType(10);
				wsEncrypt.setUseKeyIdentifier(true);
				// The symmetric key is not itself encrypted; the key from the password callback
				// serves directly as the ephemeral key. getPassword below supplies it from the
				// encryption user, decoded from Base64.
				wsEncrypt.setEncryptSymmKey(false);
				wsEncrypt.setEphemeralKey(handler.getPassword(reqData.getEncUser(), doAction,
						"passwordCallbackClass", "passwordCallbackRef", reqData).getKey());
				if (reqData.getEncSymmAlgo() != null) {
					wsEncrypt.setSymmetricEncAlgorithm(reqData.getEncSymmAlgo());
				}
				// With no parts configured, WSSecEncrypt keeps its own default parts.
				if (reqData.getEncryptParts().size() > 0) {
					wsEncrypt.setParts(reqData.getEncryptParts());
				}
				wsEncrypt.build(doc, reqData.getEncCrypto(), reqData.getSecHeader());
			}
		});
	}

	/** The options that the gateway hands in; Axis sets a deployed handler's own through setOption. */
	public void setOptions(Map opts) {
		for (Object k : opts.keySet()) {
			// Null values are skipped; keys must be Strings or the cast fails.
			if (opts.get(k) != null) {
				setOption((String) k, opts.get(k));
			}
		}
	}

	protected void doSenderAction(int doAction, Document doc, RequestData reqData, Vector actions,
			boolean isRequest) throws WSSecurityException {
		// Set on every outgoing message so the registered gateway actions replace wss4j's
		// defaults.
		reqData.setWssConfig(psConfig);
		// The WSS 1.1 actions sign and encrypt, though their codes carry neither the 2 nor the 4 bit.
		if (actions.contains(Integer.valueOf(17)) || actions.contains(Integer.valueOf(24))) {
			reqData.setSigCrypto(loadSignatureCrypto(reqData));
			reqData.setEncCrypto(loadEncryptionCrypto(reqData));
		}
		super.doSenderAction(doAction, doc, reqData, actions, isRequest);
	}

	/** Receiver set-up for the action named by the "action" option or context property. */
	protected void doReceiverAction(RequestData reqData) throws WSSecurityException {
		String action = (String) getOption("action");
		// The handler's own option wins over the message-context property.
		if (action == null) {
			action = getString("action", reqData.getMsgContext());
		}
		doReceiverAction(org.apache.ws.security.util.WSSecurityUtil.decodeAction(action, new Vector()), reqData);
	}

	/**
	 * The receiver's actions are named from the kinds of token the header holds, not in the
	 * sender's order nor counted (a WSS 1.1 SAML header holds several signatures), so the kinds
	 * of results must equal the actions.
	 */
	protected boolean checkReceiverResults(Vector wsResult, Vector actions) {
		java.util.Set found = new java.util.HashSet();
		for (Object r : wsResult) {
			Integer act = (Integer) ((WSSecurityEngineResult) r).get(WSSecurityEngineResult.TAG_ACTION);
			// Security context token and binary security token results are not counted as actions.
			// Example: expected actions Signature and Timestamp against results Signature,
			// Signature, Timestamp and BST give equal sets, so the check passes.
			if (act.intValue() != WSConstants.SC && act.intValue() != WSConstants.BST) {
				found.add(act);
			}
		}
		// Comparing sets ignores order and repeats, but a missing or extra kind fails.
		return found.equals(new java.util.HashSet(actions));
	}

	protected RemoteNode getRemoteNode(RequestData reqData) {
		// Null when the context carries no RemoteNode.
		return (RemoteNode) getProperty(reqData.getMsgContext(), REMOTE_NODE);
	}

	/** The signature crypto: the signaturePropFile option, else the remote node's file. */
	public Crypto loadSignatureCrypto(RequestData reqData) throws WSSecurityException {
		String propFile = getString("signaturePropFile", reqData.getMsgContext());
		if (propFile == null) {
			RemoteNode node = getRemoteNode(reqData);
			// Without an option or a RemoteNode, wss.properties is used.
			propFile = node == null ? "wss.properties" : node.getSignaturePropFile();
		}
		return CryptoFactory.getInstance(propFile, getClassLoader(reqData.getMsgContext()));
	}

	/** Password of the signing key: the callback class if one is set, else the crypto file's. */
	public WSPasswordCallback getSignPassword(String username, int doAction, String clsProp, String refProp,
			RequestData reqData) throws WSSecurityException {
		// A configured callback class or reference always takes precedence over the crypto file.
		if (getString(clsProp, reqData.getMsgContext()) != null
				|| getProperty(reqData.getMsgContext(), refProp) != null) {
			return getPassword(username, doAction, clsProp, refProp, reqData);
		}
		String propFile = getString("signaturePropFile", reqData.getMsgContext());
		if (propFile == null) {
			RemoteNode node = getRemoteNode(reqData);
			propFile = node == null ? "wss.properties" : node.getSignaturePropFile();
		}
		WSPasswordCallback cb = new WSPasswordCallback(username, WSPasswordCallback.SIGNATURE);
		// A file holding only the keystore password gives that password; one holding both gives
		// the alias password.
		cb.setPassword(keyPassword(propFile));
		return cb;
	}

	/**
	 * For encryption with EncryptedKeySHA1 (a WSS 1.1 response) the user is the request's
	 * symmetric key in Base64, as PSSignatureAction reads the signature user.
	 */
	public WSPasswordCallback getPassword(String username, int doAction, String clsProp, String refProp,
			RequestData reqData) throws WSSecurityException {
		// Any other action, or encryption with another key identifier, uses wss4j's own lookup.
		if (doAction != 4 || reqData.getEncKeyId() != 10) {
			return super.getPassword(username, doAction, clsProp, refProp, reqData);
		}
		WSPasswordCallback cb = new WSPasswordCallback(username, WSPasswordCallback.ENCRYPTED_KEY_TOKEN);
		cb.setKey(org.apache.ws.security.util.Base64.decode(username));
		return cb;
	}

	/** Password of the private key that decrypts, from the decryption crypto file. */
	protected WSPasswordCallback getDecryptPasswordCB() throws WSSecurityException {
		WSPasswordCallback cb = new WSPasswordCallback(null, WSPasswordCallback.DECRYPT);
		// Always read from wss.properties, never from the RemoteNode's files.
		cb.setPassword(keyPassword("wss.properties"));
		return cb;
	}

	private static String keyPassword(String propFile) throws WSSecurityException {
		Properties p = new Properties();
		try {
			// Loader searches the class loaders, so propFile names a class-path resource, not a
			// file-system path.
			URL url = Loader.getResource(propFile);
			if (url == null) {
				// Thrown directly; the catch below only wraps I/O failures.
				throw new WSSecurityException("PSDoAllHandler: cannot find " + propFile);
			}
			try (InputStream in = url.openStream()) {
				p.load(in);
			}
		} catch (java.io.IOException e) {
			throw new WSSecurityException("PSDoAllHandler: cannot load " + propFile + ": " + e.getMessage());
		}
		// Null when the file holds neither key.
		return p.getProperty(ALIAS_PASSWORD, p.getProperty(KEYSTORE_PASSWORD));
	}
}
