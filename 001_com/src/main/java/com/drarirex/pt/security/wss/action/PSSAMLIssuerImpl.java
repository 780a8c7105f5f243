package com.drarirex.pt.security.wss.action;

import java.io.InputStream;
import java.net.URL;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Properties;

import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.saml.SAMLIssuerImpl;
import org.apache.ws.security.util.Loader;
import org.apache.xml.security.signature.XMLSignature;
import org.opensaml.SAMLAssertion;
import org.w3c.dom.Document;

import psft.pt8.pshttp.PSCipher;

/**
 * The SAML issuer that the SAML actions name in their SAML property file
 * (org.apache.ws.security.saml.issuerClass). It builds the assertion as wss4j's issuer does, with
 * the issuer and subject given by the caller in place of those of the property file, valid for five
 * minutes from its issue, and signs with the issuer crypto it is handed.
 */
public class PSSAMLIssuerImpl extends SAMLIssuerImpl {
	private static final String ISSUER = "org.apache.ws.security.saml.issuer";
	private static final String SUBJECT_NAME = "org.apache.ws.security.saml.subjectNameId.name";
	private static final String SUBJECT_QUALIFIER = "org.apache.ws.security.saml.subjectNameId.qualifier";

	/** How long an assertion is valid from its issue. */
	private static final long VALIDITY_MILLIS = 5 * 60 * 1000L;

	private final Properties properties;
	private Crypto userCrypto;
	private Crypto issuerCrypto;
	private String username;
	private Document instanceDoc;

	public PSSAMLIssuerImpl(Properties prop) {
		super(prop);
		properties = prop;
	}

	public void setUserCrypto(Crypto c) {
		userCrypto = c;
		super.setUserCrypto(c);
	}

	public void setIssuerCrypto(Crypto c) {
		issuerCrypto = c;
	}

	public Crypto getIssuerCrypto() {
		return issuerCrypto != null ? issuerCrypto : super.getIssuerCrypto();
	}

	public void setUsername(String s) {
		username = s;
		super.setUsername(s);
	}

	public void setInstanceDoc(Document d) {
		instanceDoc = d;
		super.setInstanceDoc(d);
	}

	/** A new assertion; null arguments keep the values of the SAML property file. */
	public SAMLAssertion newAssertion(String issuer, String subjectName, String subjectQualifier) {
		Properties p = new Properties();
		p.putAll(properties);
		if (issuer != null) {
			p.setProperty(ISSUER, issuer);
		}
		if (subjectName != null) {
			p.setProperty(SUBJECT_NAME, subjectName);
		}
		if (subjectQualifier != null) {
			p.setProperty(SUBJECT_QUALIFIER, subjectQualifier);
		}
		SAMLIssuerImpl issuerImpl = new SAMLIssuerImpl(p);
		issuerImpl.setUserCrypto(userCrypto);
		issuerImpl.setUsername(username);
		issuerImpl.setInstanceDoc(instanceDoc);
		SAMLAssertion assertion = issuerImpl.newAssertion();
		if (assertion != null) {
			long now = System.currentTimeMillis();
			assertion.setNotBefore(new java.util.Date(now));
			assertion.setNotOnOrAfter(new java.util.Date(now + VALIDITY_MILLIS));
			if (!issuerImpl.isSenderVouches()) {
				signAssertion(assertion, issuerImpl);
			}
		}
		return assertion;
	}

	/**
	 * Signs a holder-of-key assertion with the issuer crypto, once its conditions are set (setting
	 * them drops the signature made inside the wss4j issuer).
	 */
	private void signAssertion(SAMLAssertion assertion, SAMLIssuerImpl issuerImpl) {
		try {
			Crypto crypto = getIssuerCrypto();
			X509Certificate[] certs = crypto.getCertificates(issuerImpl.getIssuerKeyName());
			Key key = crypto.getPrivateKey(issuerImpl.getIssuerKeyName(), issuerImpl.getIssuerKeyPassword());
			String algo = "DSA".equalsIgnoreCase(certs[0].getPublicKey().getAlgorithm())
					? XMLSignature.ALGO_ID_SIGNATURE_DSA : XMLSignature.ALGO_ID_SIGNATURE_RSA;
			if (assertion.isSigned()) {
				assertion.unsign();
			}
			assertion.sign(algo, key, Arrays.asList(certs));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Password of the issuer's signing key: the SAML file's issuer key password, else the key
	 * password of the given crypto property file; an encoded value is decoded.
	 */
	public String DecryptIssuerKeyPassword(String propFile) {
		String pw = properties.getProperty("org.apache.ws.security.saml.issuer.key.password");
		if (pw == null && propFile != null) {
			Properties p = new Properties();
			try {
				URL url = Loader.getResource(propFile);
				if (url != null) {
					try (InputStream in = url.openStream()) {
						p.load(in);
					}
				}
			} catch (java.io.IOException e) {
				return null;
			}
			pw = p.getProperty("org.apache.ws.security.crypto.merlin.alias.password",
					p.getProperty("org.apache.ws.security.crypto.merlin.keystore.password"));
		}
		try {
			return pw == null ? null : PSCipher.decodePassword(pw);
		} catch (Exception e) {
			return pw;
		}
	}
}
