/*
 * Generates key pairs and builds PEM-style certificate requests, signs and verifies byte data,
 * checks a certificate against a set of roots, and computes digests. requestCertificate and
 * renewCertificate both store the request text in m_certRequest, which getCertRequest then
 * returns, so that getter is null until one of them has run. Private keys travel as encoded byte
 * arrays: requestCertificate returns one, and renewCertificate, sign and generatePrivateKey turn
 * one back into a PrivateKey through PSPkcs8.parseKey. The signature algorithm for a request comes
 * from selectAlgorithm, which maps short codes to standard names.
 */
package com.drarirex.tools.keystore;

import com.drarirex.tools.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class KeyStoreAdapter {
	public static final BigInteger version = BigInteger.valueOf(0);
	/**
	 * Holds the text of the latest request; each call to requestCertificate or renewCertificate
	 * overwrites it.
	 */
	private String m_certRequest = null;
	public KeyStoreAdapter() {
	}
	public String getCertRequest() {
		return m_certRequest;
	}
	/**
	 * The six strings form the subject name and size is passed to the generator as the key length;
	 * the request text is kept for getCertRequest while the encoded private key is returned.
	 */
	public byte[] requestCertificate(
				String alg,
				int size,
				String k,
				String ou,
				String o,
				String l,
				String st,
				String c)
	throws NoSuchAlgorithmException, 
				InvalidKeyException,
				SignatureException,
				IOException,
				CertificateException {
		try {
			String algorithm = null;
			// Only "srsa" or "mrsa", in any case, give an RSA key; any other code, for example
			// "dsa", gives a DSA key, which selectAlgorithm pairs with SHA1withDSA.
			if (alg.equalsIgnoreCase("srsa") || alg.equalsIgnoreCase("mrsa")) {
				algorithm = "RSA";
			} else {
				algorithm = "DSA";
			}
			KeyPairGenerator kpg = KeyPairGenerator.getInstance(algorithm);
			kpg.initialize(size);
			KeyPair kp = kpg.generateKeyPair();
			PSX500Name subject = new PSX500Name(k,ou,o,l,st,c);
			PSCertRequest cr =
				new PSCertRequest(
					subject,
					kp.getPublic(),
					kp.getPrivate(),
					selectAlgorithm(alg));
			// The readable form of the request comes first, then its encoded bytes in Base64
			// between BEGIN and END markers, each marker line ending in CR LF.
			m_certRequest = cr.toString() +
								"\r\n-----BEGIN NEW CERTIFICATE REQUEST-----\r\n" +
								Base64.encodeAndFormat(cr.getEncoded()) +
								"\r\n-----END NEW CERTIFICATE REQUEST-----\r\n";
			// Only the request is stored, so the caller must keep this encoded key to renew or
			// sign later.
			return kp.getPrivate().getEncoded();
		} catch (NoSuchAlgorithmException nsae) {
			// Rethrown with the caller's alg code appended, so the message shows which code
			// failed.
			throw new NoSuchAlgorithmException(nsae.getMessage() + " (algorithm=" + alg + ")");
		}
	}
	/**
	 * "mrsa" gives MD5withRSA and "srsa" gives SHA1withRSA; any name ending in WITHRSA, ignoring
	 * case, such as "SHA256withRSA", is passed through unchanged; anything else gives SHA1withDSA.
	 */
	private String selectAlgorithm(String a) {
		String algorithm = null;
		if (a.equalsIgnoreCase("mrsa"))
			algorithm = "MD5withRSA";
		else if (a.equalsIgnoreCase("srsa"))
			algorithm = "SHA1withRSA";
		else if (a.toUpperCase().endsWith("WITHRSA"))
			algorithm = a;
		else
			algorithm = "SHA1withDSA";
		return algorithm;
	}
	/**
	 * Builds a new request for an existing certificate's subject and public key, signed with the
	 * given encoded private key, with the algorithm taken from the certificate through
	 * selectAlgorithm; unlike requestCertificate, it also returns the request text.
	 */
	public String renewCertificate(
				byte[] privateKey,
				X509CertAdapter cert)
	throws NoSuchAlgorithmException,
				InvalidKeyException,
				SignatureException,
				IOException,
				CertificateException {
		PrivateKey keyFromBytes = PSPkcs8.parseKey(privateKey);
		PSX500Name subject = new PSX500Name(cert.getSubjectDN().getName());
		PSCertRequest cr =
				new PSCertRequest(
					subject,
					cert.getPublicKey(),
					keyFromBytes,
					selectAlgorithm(cert.getAlgorithm()));
		m_certRequest = cr.toString() +
							"\r\n-----BEGIN NEW CERTIFICATE REQUEST-----\r\n" +
							Base64.encodeAndFormat(cr.getEncoded()) +
							"\r\n-----END NEW CERTIFICATE REQUEST-----\r\n";
		return m_certRequest;
	}
	/**
	 * Signs b with SHA-1 paired with the parsed key's algorithm, RSA or DSA.
	 */
	byte[] sign(byte[] privateKey, byte[] b)
	throws InvalidKeyException,
				SignatureException,
				NoSuchAlgorithmException,
				NoSuchProviderException,
				IOException {
		PrivateKey keyFromBytes = PSPkcs8.parseKey(privateKey);
		Signature signer = null;
		if (keyFromBytes.getAlgorithm().equals("RSA"))
			signer = Signature.getInstance("SHA1withRSA");
		else if (keyFromBytes.getAlgorithm().equals("DSA"))
			signer = Signature.getInstance("SHA1withDSA");
		signer.initSign(keyFromBytes);
		signer.update(b);
		return signer.sign();
	}
	/**
	 * For RSA keys any failure, including a malformed signature, yields false, while for DSA keys
	 * exceptions from initVerify or verify propagate to the caller; keys of other algorithms give
	 * false.
	 */
	boolean verifySignature(X509CertAdapter cert, byte[] signature, byte[] b)
	throws InvalidKeyException,
				SignatureException,
				NoSuchAlgorithmException,
				NoSuchProviderException,
				IOException {
		if ("RSA".equals(cert.getPublicKey().getAlgorithm())) {
			try {
				Signature sig = Signature.getInstance("SHA1withRSA");
				sig.initVerify(cert.getPublicKey());
				sig.update(b);
				return sig.verify(signature);
			} catch (Exception ex) {
				return false;
			}
		}
		else if ("DSA".equals(cert.getPublicKey().getAlgorithm())) {
			Signature sig = Signature.getInstance("SHA1withDSA");
			sig.initVerify(cert.getPublicKey());
			sig.update(b);
			return sig.verify(signature);
		}
		return false;
	}
	/**
	 * Tries the certificates in array order and stops at the first that verifies; an empty array
	 * gives false.
	 */
	boolean verifySignatureEx(X509CertAdapter[] cert, byte[] signature, byte[] b)
	throws InvalidKeyException,
				SignatureException,
				NoSuchAlgorithmException,
				NoSuchProviderException,
				IOException {
		for (int i=0; i<cert.length; i++)
			if (verifySignature(cert[i], signature, b))
				return true;
		return false;
	}
	/**
	 * A null or empty root array throws, and cert itself must be within its validity period or
	 * checkValidity throws; the result is true for the first root whose public key verifies cert's
	 * signature and false if none does.
	 */
	public boolean verifyCertificate(X509CertAdapter cert, X509CertAdapter[] rootCert)
	throws CertificateException {
		if (rootCert == null || rootCert.length == 0)
			throw new CertificateException("Missing root certificates");
		cert.checkValidity();
		for (int i=0;i<rootCert.length;i++) {
			try {
				// An expired root certificate is still tried for verification.
				try {
					rootCert[i].checkValidity();
				} catch (Exception ex) {}
				cert.verify(rootCert[i].getPublicKey());
				return true;
			} catch (Exception ex) {
				continue;
			}
		}
		return false;
	}
	/**
	 * Any failure inside, including an unknown algorithm name, is caught, so the caller gets null
	 * instead of an exception.
	 */
	public byte[] digest(byte[] b, String algorithm)
	throws NoSuchAlgorithmException,
				NoSuchProviderException {
		byte[] d = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			d = md.digest(b);
		} catch (Exception ex) {}
		return d;
	}
	public static X509Certificate generateCertificate(ByteArrayInputStream cert)
	throws CertificateException {
		// Create an X509 certificate factory and generate the certificate.
		CertificateFactory cf = CertificateFactory.getInstance("X509");
		X509Certificate c = (X509Certificate) cf.generateCertificate(cert);
		return c;
	}
	public static PrivateKey generatePrivateKey(byte[] b)
	throws IOException {
		return PSPkcs8.parseKey(b);
	}
	/**
	 * Sample run: makes a 1024-bit RSA key with an MD5withRSA request, prints the request and the
	 * parsed key, then signs a sample string and discards the signature.
	 */
	public static void main(String[] args)
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException,
				SignatureException,
				IOException {
		KeyStoreAdapter ksa = new KeyStoreAdapter();
		byte[] privateKey =
				ksa.requestCertificate(
					"mrsa",
					1024,
					"QE_LOCAL",
					"DVLP",
					"Example Org",
					"Example City",
					"CA",
					"US");
		System.out.println(ksa.getCertRequest());
		PrivateKey keyFromBytes = PSPkcs8.parseKey(privateKey);
		System.out.println(keyFromBytes.toString());
		ksa.sign(privateKey, "aeiou".getBytes());
	}
}
