package com.drarirex.pt.security.wss;

import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.axis.MessageContext;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.handler.WSHandler;
import org.apache.ws.security.util.Loader;
import org.w3c.dom.Document;

/**
 * Base of the gateway's WS-Security handlers. Options come from the handler's own table and
 * properties from the Axis message context; the crypto property files and key passwords come from
 * the RemoteNode that the context carries, and the gateway's own actions are registered for the
 * wss4j action codes they handle.
 */
public abstract class PSDoAllHandler extends WSHandler {
	public static final String REMOTE_NODE = "com.drarirex.pt.security.wss.RemoteNode";
	private static final String KEYSTORE_PASSWORD = "org.apache.ws.security.crypto.merlin.keystore.password";
	private static final String ALIAS_PASSWORD = "org.apache.ws.security.crypto.merlin.alias.password";

	private static final WSSConfig psConfig = WSSConfig.getNewInstance();
	static {
		psConfig.setAction(1, "com.drarirex.pt.security.wss.action.PSUsernameTokenAction");
		psConfig.setAction(2, "com.drarirex.pt.security.wss.action.PSSignatureAction");
		psConfig.setAction(8, "com.drarirex.pt.security.wss.action.PSSAMLTokenUnsignedAction");
		psConfig.setAction(16, "com.drarirex.pt.security.wss.action.PSSAMLTokenSignedAction");
		psConfig.setAction(17, "com.drarirex.pt.security.wss.action.PSSignEncWSS11Action");
		psConfig.setAction(24, "com.drarirex.pt.security.wss.action.PSSAMLSignEncWSS11Action");
	}

	private final Hashtable options = new Hashtable();

	public void setOptions(Map opts) {
		options.putAll(opts);
	}

	public Object getOption(String key) {
		return options.get(key);
	}

	public Object getProperty(Object msgContext, String key) {
		return ((MessageContext) msgContext).getProperty(key);
	}

	public void setProperty(Object msgContext, String key, Object value) {
		((MessageContext) msgContext).setProperty(key, value);
	}

	public String getPassword(Object msgContext) {
		return ((MessageContext) msgContext).getPassword();
	}

	public void setPassword(Object msgContext, String password) {
		((MessageContext) msgContext).setPassword(password);
	}

	protected void doSenderAction(int doAction, Document doc, RequestData reqData, Vector actions,
			boolean isRequest) throws WSSecurityException {
		reqData.setWssConfig(psConfig);
		super.doSenderAction(doAction, doc, reqData, actions, isRequest);
	}

	/** Receiver set-up for the action named by the "action" option or context property. */
	protected void doReceiverAction(RequestData reqData) throws WSSecurityException {
		String action = (String) getOption("action");
		if (action == null) {
			action = getString("action", reqData.getMsgContext());
		}
		doReceiverAction(org.apache.ws.security.util.WSSecurityUtil.decodeAction(action, new Vector()), reqData);
	}

	/**
	 * The receiver's actions are named from the tokens the header holds, not in the sender's
	 * order, so the results are matched in any order.
	 */
	protected boolean checkReceiverResults(Vector wsResult, Vector actions) {
		return checkReceiverResultsAnyOrder(wsResult, actions);
	}

	protected RemoteNode getRemoteNode(RequestData reqData) {
		return (RemoteNode) getProperty(reqData.getMsgContext(), REMOTE_NODE);
	}

	/** The signature crypto: the signaturePropFile option, else the remote node's file. */
	public Crypto loadSignatureCrypto(RequestData reqData) throws WSSecurityException {
		String propFile = getString("signaturePropFile", reqData.getMsgContext());
		if (propFile == null) {
			RemoteNode node = getRemoteNode(reqData);
			propFile = node == null ? "wss.properties" : node.getSignaturePropFile();
		}
		return CryptoFactory.getInstance(propFile, getClassLoader(reqData.getMsgContext()));
	}

	/** Password of the signing key: the callback class if one is set, else the crypto file's. */
	public WSPasswordCallback getSignPassword(String username, int doAction, String clsProp, String refProp,
			RequestData reqData) throws WSSecurityException {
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
		cb.setPassword(keyPassword(propFile));
		return cb;
	}

	/** Password of the private key that decrypts, from the decryption crypto file. */
	protected WSPasswordCallback getDecryptPasswordCB() throws WSSecurityException {
		WSPasswordCallback cb = new WSPasswordCallback(null, WSPasswordCallback.DECRYPT);
		cb.setPassword(keyPassword("wss.properties"));
		return cb;
	}

	private static String keyPassword(String propFile) throws WSSecurityException {
		Properties p = new Properties();
		try {
			URL url = Loader.getResource(propFile);
			if (url == null) {
				throw new WSSecurityException("PSDoAllHandler: cannot find " + propFile);
			}
			try (InputStream in = url.openStream()) {
				p.load(in);
			}
		} catch (java.io.IOException e) {
			throw new WSSecurityException("PSDoAllHandler: cannot load " + propFile + ": " + e.getMessage());
		}
		return p.getProperty(ALIAS_PASSWORD, p.getProperty(KEYSTORE_PASSWORD));
	}
}
