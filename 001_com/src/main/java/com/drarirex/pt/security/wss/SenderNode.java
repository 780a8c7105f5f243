/*
 * Declares the properties file names used for decryption, signing and SAML, and requires
 * implementers to return a sender node name.
 */
package com.drarirex.pt.security.wss;

public interface SenderNode {
	/**
	 * property file definitions.
	 */
	public static final String decryptPropFile = "wss.properties";
	public static final String signPropFile = "wss.properties";
	public static final String samlPropFile = "wssSAML.properties";

	/**
	 * This function retrieves SenderNodeName.
	 * @return SenderNodeName. SenderNodeName should be unique name that can identify
	 * the SenderNode.
	 */
	public String getSenderNodeName();
}
