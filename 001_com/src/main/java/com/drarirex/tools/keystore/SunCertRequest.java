/*
 * Builds and signs a PKCS#10 certificate request with the sun.security classes. All signing
 * happens in the constructor, so toString and getEncoded always describe a finished request.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;

import sun.security.pkcs10.PKCS10;
import sun.security.x509.X500Name;

public class SunCertRequest implements ICertRequest {
	private PKCS10 m_certificateRequest = null;
	public SunCertRequest(
			PSX500Name subject,
			PublicKey publicKey,
			PrivateKey privateKey,
			String algorithm)
	throws CertificateException,
				SignatureException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				IOException {
		// The request starts from the public key; encodeAndSign then adds the subject and signs
		// with the private key under the named algorithm, e.g. MD5withRSA.
		m_certificateRequest = new PKCS10(publicKey);
		X500Name x500Name = new X500Name(subject.toString());
		m_certificateRequest.encodeAndSign(x500Name, privateKey, algorithm);
	}
	public String toString() {
		return m_certificateRequest.toString();
	}
	public byte[] getEncoded()
	throws IOException {
		return m_certificateRequest.getEncoded();
	}
}
