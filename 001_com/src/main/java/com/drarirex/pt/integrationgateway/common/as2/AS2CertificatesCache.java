/*
 * Loads X.509 certificates and their subject names from a JKS key store, and keeps them in
 * per-alias maps on one shared instance obtained through getInstance. The key store path and
 * encoded password come from integrationgateway properties. getCertificate looks an alias up in
 * the certificate map and loads it through cacheCertificate on a miss, then builds an ipworksedi
 * Certificate that names the store and the subject's CN. cacheCertificate also stores the decoded
 * password in a static field that the static getters return, so calling it first changes what
 * getCertificateStorePassword yields. clearCache empties both maps but leaves the static path,
 * password and key store as they are.
 */
package com.drarirex.pt.integrationgateway.common.as2;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

import ipworksedi.Certificate;
import ipworksedi.IPWorksEDIException;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import psft.pt8.pshttp.PSCipher;

/*
 * Caches the certificates from the key store.
 */
public class AS2CertificatesCache {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static AS2CertificatesCache as2Cache = null;
	/**
	 * Alias to certificate, filled only by cacheCertificate when the alias is found in the store.
	 */
	private Map<String, X509Certificate> certificates = new HashMap<String, X509Certificate>();
	/**
	 * Alias to subject name string, filled by getCertificateSubject.
	 */
	private Map<String, String> certificateSubject = new HashMap<String, String>();
	private static java.security.KeyStore keystore;
	/**
	 * Holds the decoded password when set by cacheCertificate, but the raw property value when
	 * getCertificateStorePassword fills it first.
	 */
	private static String certificateStorePassword = "";
	/**
	 * Set only by getCertificateStorePath; cacheCertificate and getCertificateSubject read the
	 * path into local variables instead.
	 */
	private static String certificateStorePath = "";

	public static AS2CertificatesCache getInstance() {
		if (as2Cache == null) {
			as2Cache = new AS2CertificatesCache();
		}
		return as2Cache;
	}

	public Certificate getCertificate(String alias)
			throws GeneralFrameworkException, IPWorksEDIException {
		// On a miss cacheCertificate loads the alias; if it throws, the exception leaves this
		// method before any Certificate is built.
		X509Certificate cert = this.certificates.get(alias);
		Certificate encrytingCert;
		if (cert == null) {
			cacheCertificate(alias);
			cert = this.certificates.get(alias);
		}
		// Reduces the subject to its common-name part. For an RFC 2253 name such as
		// CN=Partner,O=Example,C=US the split keeps the last comma piece containing CN=, giving
		// CN=Partner. The RFC 1779 form is only cut to start at CN=, so any attributes after it
		// remain.
		String X500principalRFC2253 = cert.getSubjectX500Principal().getName(
				"RFC2253");
		String X500principalRFC1179 = cert.getSubjectX500Principal().getName(
				"RFC1779");
		String[] principalAttribute = X500principalRFC2253.split(",");
		for (int i = 0; i < principalAttribute.length; i++) {
			String tmp = principalAttribute[i];
			if (tmp.indexOf("CN=") != -1)
				X500principalRFC2253 = tmp;
		}
		if (X500principalRFC2253.indexOf("CN=") != -1)
			X500principalRFC2253 = X500principalRFC2253.substring(X500principalRFC2253.indexOf("CN="));
		if (X500principalRFC1179.indexOf("CN=") != -1)
			X500principalRFC1179 = X500principalRFC1179.substring(X500principalRFC1179.indexOf("CN="));
		// The RFC 2253 CN is tried first; if that construction fails for any reason the
		// Certificate is rebuilt with the RFC 1779 form, and an exception from the second attempt
		// propagates.
		try {
			encrytingCert = new Certificate(4, getCertificateStorePath(), getCertificateStorePassword(),
					X500principalRFC2253);
		} catch (Exception e) {
			encrytingCert = new Certificate(4,
					getCertificateStorePath(), getCertificateStorePassword(),
					X500principalRFC1179);
		}
		return encrytingCert;
	}

	/**
	 * Only the in-memory maps are cleared, so the next lookup reloads from the key store; the
	 * static password, path and key store keep their values.
	 */
	public void clearCache() {
		this.certificates.clear();
		this.certificateSubject.clear();
	}

	/**
	 * Reads the key store path and password properties on every call, decodes the password with
	 * PSCipher and opens the JKS file. It puts the alias's certificate into the map and replaces
	 * the static key store with the one just loaded.
	 */
	public void cacheCertificate(String alias)
			throws GeneralFrameworkException {
		System.getProperty("line.separator", "\n");
		String certificateStorePath = null;
		String certificateStorePassword = null;
		certificateStorePath = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePath");
		if (certificateStorePath == null) {
			throw new GeneralFrameworkException(
					"ACacheAS2Certificates:GeneralFrameworkException. CertificateStorePath is a required Property  in integrationgateway.properties.",
					new MessageCatalogEntry(10260, null), null);
		}
		certificateStorePassword = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePassword");
		// The password is required only when the path is non-empty.
		if ((certificateStorePassword == null)
				&& (certificateStorePath.length() != 0))
			throw new GeneralFrameworkException(
					"CacheAS2Certificates:GeneralFrameworkException. CertificateStorePassword is a required Property in integrationgateway.properties.",
					new MessageCatalogEntry(10261, null), null);
		try {
			certificateStorePassword = PSCipher.decodePassword(certificateStorePassword);
			// Publishes the decoded password, which getCertificateStorePassword and then
			// getCertificate use when building the Certificate.
			AS2CertificatesCache.certificateStorePassword = certificateStorePassword;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GeneralFrameworkException(
					"AS2ConnectorProperties. Unable to decrypt the Certificate Store Password",
					new MessageCatalogEntry(10262), e);
		}
		try {
			FileInputStream is = new FileInputStream(certificateStorePath);
			keystore = java.security.KeyStore
					.getInstance("jks");
			keystore.load(is, certificateStorePassword
					.toCharArray());
			X509Certificate cert = (X509Certificate) keystore
					.getCertificate(alias);
			// An alias missing from the store raises catalog entry 10263 with the alias as its
			// parameter.
			if (cert == null) {
				String[] parms = { alias };
				throw new GeneralFrameworkException(
						"CacheAS2Certificates:GeneralFrameworkException. Certificate not found in KeyStore."
								+ certificateStorePath,
						new MessageCatalogEntry(10263, parms), null);
			}
			this.certificates.put(alias, cert);
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			String[] parms = { certificateStorePath };
			throw new GeneralFrameworkException(
					"CacheAS2Certificates:GeneralFrameworkException. Unable to open the Java Key Store, please check the path."
							+ certificateStorePath,
					new MessageCatalogEntry(10264, parms), null);
		}
	}

	/**
	 * Reads the path property only while no path is stored, then keeps returning the stored value;
	 * a null property raises catalog entry 10260.
	 */
	public static String getCertificateStorePath()
			throws GeneralFrameworkException, InvalidMessageException {
		if ((certificateStorePath == null) || (certificateStorePath == "")) {
			certificateStorePath = IntegrationGatewayProperties
					.getIGProp("ig.AS2.KeyStorePath");
			if (certificateStorePath == null) {
				throw new GeneralFrameworkException(
						"ACacheAS2Certificates:GeneralFrameworkException. CertificateStorePath is a required Property  in integrationgateway.properties.",
						new MessageCatalogEntry(10260, null), null);
			}
		}
		return new String(certificateStorePath);
	}

	/**
	 * Returns the stored password and reads the property only if none is stored; a value read here
	 * is not passed through PSCipher, whereas one set by cacheCertificate already is.
	 */
	public static String getCertificateStorePassword()
			throws GeneralFrameworkException, InvalidMessageException {
		if ((certificateStorePassword == null)
				|| (certificateStorePassword == "")) {
			certificateStorePassword = IntegrationGatewayProperties
					.getIGProp("ig.AS2.KeyStorePassword");
			if (certificateStorePassword == null)
				throw new GeneralFrameworkException(
						"CacheAS2Certificates:GeneralFrameworkException. CertificateStorePassword is a required Property in integrationgateway.properties.",
						new MessageCatalogEntry(10261, null), null);
		}
		return new String(certificateStorePassword);
	}

	/*
	 * Returns the subject distinguished name of the certificate
	 */
	public String getCertificateSubject(String alias)
			throws GeneralFrameworkException, InvalidMessageException {
		System.getProperty("line.separator", "\n");
		String certificateStorePath = null;
		String certificateStorePassword = null;
		// Answers from the subject map when possible; otherwise the store is opened as in
		// cacheCertificate, but into a local KeyStore so the static one is untouched.
		String certSubject = this.certificateSubject.get(alias);
		if (certSubject != null) {
			return certSubject;
		}
		certificateStorePath = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePath");
		if (certificateStorePath == null) {
			throw new GeneralFrameworkException(
					"ACacheAS2Certificates:GeneralFrameworkException. CertificateStorePath is a required Property  in integrationgateway.properties.",
					new MessageCatalogEntry(10260, null), null);
		}
		certificateStorePassword = IntegrationGatewayProperties
				.getIGProp("ig.AS2.KeyStorePassword");
		if ((certificateStorePassword == null)
				&& (certificateStorePath.length() != 0))
			throw new GeneralFrameworkException(
					"CacheAS2Certificates:GeneralFrameworkException. CertificateStorePassword is a required Property in integrationgateway.properties.",
					new MessageCatalogEntry(10261, null), null);
		try {
			certificateStorePassword = PSCipher.decodePassword(certificateStorePassword);
		} catch (Exception e) {
			e.printStackTrace();
			throw new GeneralFrameworkException(
					"AS2ConnectorProperties. Unable to decrypt the Certificate Store Password",
					new MessageCatalogEntry(10262), e);
		}
		try {
			FileInputStream is = new FileInputStream(certificateStorePath);
			KeyStore keystore = KeyStore.getInstance("jks");
			keystore.load(is, certificateStorePassword
					.toCharArray());
			X509Certificate cert = (X509Certificate) keystore.getCertificate(alias);
			if (cert == null) {
				// Unlike cacheCertificate, a missing alias raises InvalidMessageException, and
				// without the alias as a parameter.
				throw new InvalidMessageException(
						"CacheAS2Certificates:GeneralFrameworkException. Certificate not found in KeyStore."
								+ certificateStorePath,
						new MessageCatalogEntry(10263, null), null);
			}
			// The value cached and returned is the principal's toString form, not the RFC 2253
			// form that getCertificate uses.
			X500Principal principal = cert.getSubjectX500Principal();
			this.certificateSubject.put(alias, principal.toString());
			return principal.toString();
		} catch (KeyStoreException e) {
		} catch (CertificateException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (IOException e) {
			e.printStackTrace();
			throw new GeneralFrameworkException(
					"CacheAS2Certificates:GeneralFrameworkException. Unable to open the Java Key Store, please check the path."
							+ certificateStorePath,
					new MessageCatalogEntry(10264, null), null);
		}
		// Reached only after a swallowed KeyStoreException, CertificateException or
		// NoSuchAlgorithmException; nothing is cached, so a later call tries the store again.
		return null;
	}
}
