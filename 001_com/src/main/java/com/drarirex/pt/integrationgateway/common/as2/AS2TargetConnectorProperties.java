/*
 * Reads the outbound AS2 settings from a request's ConnectorInfo fields once, in the constructor,
 * checking what must exist and filling defaults, then serves them through getters. Settings with
 * fixed choices, such as firewall type, proxy SSL mode and CRLF, are turned into codes or flags
 * only when their getter is called. The MDN security type is rewritten in place by its getter. The
 * recipient alias check waits until getReceipientCertAlias is called. The static getters read the
 * key store path and decoded password from integrationgateway properties on every call.
 */
package com.drarirex.pt.integrationgateway.common.as2;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;

import psft.pt8.pshttp.PSCipher;

/*
 * Holds the AS2 target connector properties read from the request's connector info.
 */
public class AS2TargetConnectorProperties {

	public static final String KEY_STORE_TYPE = "jks";
	/**
	 * These name the same properties that the static getters below read through string literals.
	 */
	public static final String IG_AS2_KEYSTORE = "ig.AS2.KeyStorePath";
	public static final String IG_AS2_KEYSTORE_PASSWORD = "ig.AS2.KeyStorePassword";
	public static final String IG_AS2_AS2LISTENERMAP_FROM = "ig.AS2.AS2ListenerMap.From.";
	public static final String IG_AS2_AS2LISTENERMAP_TO = "ig.AS2.AS2ListenerMap.To.";
	public static final String MESSAGENAME = "MessageName";
	private String url;
	private String ediType;
	private String encryptingAlgorithm;
	private String signersCertificateAlias;
	private String receipientCertAlias;
	private String receipientSignerCertAlias;
	private String compression;
	private String mdnType;
	private String asynchronousMDNRecepientURL;
	private String mdnSecurityType;
	private String firewallHost;
	private int firewallPort;
	private String firewallPassword;
	private String firewallType;
	private String firewallUser;
	private int timeOut;
	private String sendersEMailAddress;
	private String httpUser;
	private String httpPassword;
	private String proxyUser;
	private String proxyServer;
	private int proxyPort;
	private String proxySSL;
	private String proxyPassword;
	private String userAgent;
	private String reqNode;
	private String destNode;
	private String msgName;
	private String crlf;
	private String as2From;
	private String as2To;
	private String securityType;
	private String as2Subject;

	/**
	 * Throws InvalidMessageException when ConnectorInfo is missing, when signing needs
	 * SignersCertificateAlias and it is absent, when there is no requesting node, or when there
	 * are no destination nodes.
	 */
	public AS2TargetConnectorProperties(IBRequest isReq)
			throws InvalidMessageException, GeneralFrameworkException {
		try {
			ConnectorInfo connectorInfo = isReq.getConnectorInfo();
			if (connectorInfo == null) {
				String[] msgParms = { "ConnectorInfo" };
				throw new InvalidMessageException(
						"AS2TargetConnector:InvalidMessageException.ConnectorInfo is missing in IBInfo.",
						new MessageCatalogEntry(10504, msgParms), null);
			}

			this.url = connectorInfo.getFieldValue("URL");
			this.ediType = connectorInfo.getFieldValue("EDIType");

			this.signersCertificateAlias = connectorInfo
					.getFieldValue("SignersCertificateAlias");
			this.encryptingAlgorithm = connectorInfo
					.getFieldValue("EncryptingAlgorithm");
			this.receipientCertAlias = connectorInfo
					.getFieldValue("ReceipientCertAlias");
			this.receipientSignerCertAlias = connectorInfo
					.getFieldValue("ReceipientSignerCertAlias");
			this.compression = connectorInfo.getFieldValue("Compression");
			this.mdnType = connectorInfo.getFieldValue("MDNType");
			this.asynchronousMDNRecepientURL = connectorInfo
					.getFieldValue("ASynchronousMDNRecepientURL");

			this.mdnSecurityType = connectorInfo
					.getFieldValue("MDNSecurityType");
			this.firewallHost = connectorInfo.getFieldValue("FirewallHost");
			this.firewallPassword = connectorInfo
					.getFieldValue("FirewallPassword");
			this.firewallType = connectorInfo.getFieldValue("FirewallType");
			this.firewallUser = connectorInfo.getFieldValue("FirewallUser");
			this.sendersEMailAddress = connectorInfo
					.getFieldValue("SendersEMailAddress");
			this.httpUser = connectorInfo.getFieldValue("HttpUser");
			this.httpPassword = connectorInfo.getFieldValue("HttpPassword");
			this.proxyUser = connectorInfo.getFieldValue("ProxyUser");

			this.proxyServer = connectorInfo.getFieldValue("ProxyServer");
			this.proxyPassword = connectorInfo.getFieldValue("ProxyPassword");
			this.proxySSL = connectorInfo.getFieldValue("ProxySSL");
			this.userAgent = connectorInfo.getFieldValue("UserAgent");
			this.crlf = connectorInfo.getFieldValue("EnableCRLF");
			this.as2From = connectorInfo.getFieldValue("AS2From");
			this.as2To = connectorInfo.getFieldValue("AS2To");
			this.as2Subject = connectorInfo.getFieldValue("Subject");
			this.securityType = connectorInfo.getFieldValue("SecurityType");
			// This default must be set before the signer check below calls equalsIgnoreCase on it;
			// an absent SecurityType therefore means EncryptedSigned and requires a signer alias.
			if (this.securityType == null) {
				this.securityType = "EncryptedSigned";
			}
			if (this.ediType == null) {
				this.ediType = "application/xml";
			}
			// A missing, empty or non-numeric TimeOut keeps 60; for example "abc" throws
			// NumberFormatException, which is ignored.
			this.timeOut = 60;
			if ((connectorInfo.getFieldValue("TimeOut") != null)
					&& (connectorInfo.getFieldValue("TimeOut").length() != 0)) {
				try {
					this.timeOut = new Integer(connectorInfo
							.getFieldValue("TimeOut")).intValue();
				} catch (NumberFormatException e) {
				}
			}
			// The ports follow the same rule, but their fallback is the int default of 0.
			if ((connectorInfo.getFieldValue("FirewallPort") != null)
					&& (connectorInfo.getFieldValue("FirewallPort").length() != 0))
				try {
					this.firewallPort = new Integer(connectorInfo
							.getFieldValue("FirewallPort")).intValue();
				} catch (NumberFormatException e) {
				}
			if ((connectorInfo.getFieldValue("ProxyPort") != null)
					&& (connectorInfo.getFieldValue("ProxyPort").length() != 0))
				try {
					this.proxyPort = new Integer(connectorInfo
							.getFieldValue("ProxyPort")).intValue();
				} catch (NumberFormatException e) {
				}
			// SignedOnly and EncryptedSigned, matched case-insensitively, need a signing alias;
			// EncryptedOnly or any other value skips this check.
			if (((getSecurityType().equalsIgnoreCase("SignedOnly")) || (getSecurityType()
					.equalsIgnoreCase("EncryptedSigned")))
					&& (this.signersCertificateAlias == null)) {
				throw new InvalidMessageException(
						"AS2TargetConnectorProperties:InvalidMessageException. SignersCertificateAlias is a required Connector Property for signing.",
						new MessageCatalogEntry(10541, null), null);
			}
			if (isReq.getRequestingNode() == null) {
				throw new InvalidMessageException(
						"AS2TargetConnectorProperties:InvalidMessageException.Source Node name is a required field.",
						new MessageCatalogEntry(10542, null), null);
			}
			this.reqNode = isReq.getRequestingNode();
			if ((isReq.getDestinationNodes() == null)
					|| (isReq.getDestinationNodes().length <= 0)) {
				throw new InvalidMessageException(
						"HttpTargetConnector:InvalidMessageException.Destination Node name is a required field.",
						new MessageCatalogEntry(10543, null), null);
			}
			// Only the first destination node is kept; any further ones are ignored.
			this.destNode = isReq.getDestinationNodes()[0];
			// msgName stays null when the request has no operation name.
			if (isReq.getOperationName() != null)
				this.msgName = isReq.getOperationName();
			// With no values configured, the algorithm becomes 3DES and the MDN type Sync.
			if (this.encryptingAlgorithm == null)
				this.encryptingAlgorithm = "3DES";
			if (this.mdnType == null) {
				this.mdnType = "Sync";
			}
		} catch (InvalidMessageException ex) {
			throw ex;
		}
	}

	public int getTimeOut() {
		return this.timeOut;
	}

	public String getUrl() {
		return this.url;
	}

	public String getEDIType() {
		return this.ediType;
	}

	/**
	 * Reads the property on every call without storing it; a null value raises catalog entry
	 * 10260, while an empty string is returned as is.
	 */
	public static String getCertificateStorePath()
			throws GeneralFrameworkException {
		String certificateStorePath = "";
		certificateStorePath = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePath");
		if (certificateStorePath == null) {
			throw new GeneralFrameworkException(
					"AS2ConnectorProperties:GeneralFrameworkException. CertificateStorePath is a required Property  in integrationgateway.properties.",
					new MessageCatalogEntry(10260, null), null);
		}
		return certificateStorePath;
	}

	/**
	 * Always decodes the property with PSCipher; a missing property gives catalog entry 10261 and
	 * a decoding failure gives 10262.
	 */
	public static String getCertificateStorePassword()
			throws GeneralFrameworkException {
		String certificateStorePassword = "";
		certificateStorePassword = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePassword");
		if (certificateStorePassword == null) {
			throw new GeneralFrameworkException(
					"AS2ConnectorProperties:GeneralFrameworkException. CertificateStorePassword is a required Property in integrationgateway.properties.",
					new MessageCatalogEntry(10261, null), null);
		}
		try {
			certificateStorePassword = PSCipher
					.decodePassword(certificateStorePassword);
		} catch (Exception e) {
			e.printStackTrace();
			throw new GeneralFrameworkException(
					"AS2ConnectorProperties. Unable to decrypt the Certificate Store Password",
					new MessageCatalogEntry(10262), e);
		}
		return certificateStorePassword;
	}

	public String getSignersCertificateAlias() {
		return this.signersCertificateAlias;
	}

	public String getEncryptingAlgorithm() {
		return this.encryptingAlgorithm;
	}

	/**
	 * Encryption needs a recipient alias, and that is checked here on each call, reusing catalog
	 * entry 10541 from the signer check; for SignedOnly a null alias is returned without error.
	 */
	public String getReceipientCertAlias() throws InvalidMessageException {
		if (((getSecurityType().equalsIgnoreCase("EncryptedOnly")) || (getSecurityType()
				.equalsIgnoreCase("EncryptedSigned")))
				&& (this.receipientCertAlias == null)) {
			throw new InvalidMessageException(
					"AS2TargetConnectorProperties:InvalidMessageException. ReceipientCertAlias is a required Connector Property for Encryption.",
					new MessageCatalogEntry(10541, null), null);
		}
		return this.receipientCertAlias;
	}

	public String getReceipientSignerCertAlias()
			throws InvalidMessageException {
		return this.receipientSignerCertAlias;
	}

	public String getcompression() {
		return this.compression;
	}

	public String getMDNTye() {
		return this.mdnType;
	}

	public String getAsynchronousMDNRecepientURL() {
		return this.asynchronousMDNRecepientURL;
	}

	/**
	 * Maps the configured name to a digest name and stores the result back in the field. Null
	 * gives sha1, Unsigned an empty string, Signed-MD5 md5 and Signed-SHA1 sha1, and any other
	 * text passes through. No result matches an input, so repeat calls return the same value:
	 * Signed-MD5 becomes md5 and stays md5.
	 */
	public String getMDNSecurityType() {
		if (this.mdnSecurityType == null) {
			this.mdnSecurityType = "sha1";
		} else if (this.mdnSecurityType.equalsIgnoreCase("Unsigned")) {
			this.mdnSecurityType = new String();
		} else if (this.mdnSecurityType.equalsIgnoreCase("Signed-MD5")) {
			this.mdnSecurityType = "md5";
		} else if (this.mdnSecurityType.equalsIgnoreCase("Signed-SHA1")) {
			this.mdnSecurityType = "sha1";
		}
		return this.mdnSecurityType;
	}

	public String getFirewallHost() {
		return this.firewallHost;
	}

	public int getFirewallPort() {
		return this.firewallPort;
	}

	public String getFirewallPassword() {
		return this.firewallPassword;
	}

	public String getFirewallUser() {
		return this.firewallUser;
	}

	/**
	 * Maps names to codes by exact, case-sensitive match: NoFirewall 0, TunnelingProxy 1,
	 * SOCK4Proxy 2, SOCK5Proxy 3; null or any other text, including a different case, gives 0.
	 */
	public int getFirewallType() {
		int firewall = 0;
		if (this.firewallType == null) {
			return 0;
		}
		if (this.firewallType.equals("NoFirewall")) {
			return 0;
		}
		if (this.firewallType.equals("TunnelingProxy")) {
			return 1;
		}
		if (this.firewallType.equals("SOCK4Proxy")) {
			return 2;
		}
		if (this.firewallType.equals("SOCK5Proxy")) {
			return 3;
		}
		return 0;
	}

	public String getSendersEMailAddress() {
		return this.sendersEMailAddress;
	}

	public String getHttpUser() {
		return this.httpUser;
	}

	public String getSecurityType() {
		return this.securityType;
	}

	public String getHttpPassword() {
		return this.httpPassword;
	}

	public String getProxyUser() {
		return this.proxyUser;
	}

	public String getProxyServer() {
		return this.proxyServer;
	}

	public int getProxyPort() {
		return this.proxyPort;
	}

	public String getProxyPassword() {
		return this.proxyPassword;
	}

	/**
	 * Same matching as getFirewallType: Always 1, Never 2, Tunnel 3, and null or unmatched text 0.
	 */
	public int getProxySSL() {
		if (this.proxySSL == null) {
			return 0;
		}
		if (this.proxySSL.equals("Always")) {
			return 1;
		}
		if (this.proxySSL.equals("Never")) {
			return 2;
		}
		if (this.proxySSL.equals("Tunnel")) {
			return 3;
		}
		return 0;
	}

	public String getUserAgent() {
		return this.userAgent;
	}

	public String getRequestingNode() {
		return this.reqNode;
	}

	public String getDestinationNode() {
		return this.destNode;
	}

	public String getOperationName() {
		return this.msgName;
	}

	public String getAS2To() {
		return this.as2To;
	}

	public String getAS2From() {
		return this.as2From;
	}

	public String getSubject() {
		return this.as2Subject;
	}

	/**
	 * True only for Y in either case; null, empty or any other value, such as Yes, gives false.
	 */
	public boolean isCRLFEnabled() {
		if (this.crlf == null) {
			return false;
		}
		if (this.crlf.equalsIgnoreCase("Y")) {
			return true;
		}
		return false;
	}
}
