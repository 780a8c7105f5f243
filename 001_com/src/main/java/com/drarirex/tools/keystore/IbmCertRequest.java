/*
 * Builds and signs a PKCS#10 certificate request with the com.ibm.security classes, for runtimes
 * where PSCertRequest finds that the sun.security classes are missing. The subject is rebuilt from
 * the text of a PSX500Name, so any name string this library's X500Name parser accepts works here.
 * The request is signed in the constructor, and toString and getEncoded only read the finished
 * object.
 */
package com.drarirex.tools.keystore;

import com.ibm.security.pkcs10.CertificationRequest;
import com.ibm.security.pkcs10.CertificationRequestInfo;
import com.ibm.security.pkcsutil.PKCSException;
import com.ibm.security.x509.X500Name;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;

public class IbmCertRequest implements ICertRequest {
	private CertificationRequest m_certificateRequest = null;
	public IbmCertRequest(PSX500Name subject, PublicKey publicKey,
				PrivateKey privateKey, String algorithm) 
	throws CertificateException,
				SignatureException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				IOException {
		// The library's request classes need their own X500Name type, so the wrapper's string form
		// is parsed again.
		X500Name x500Name = new X500Name(subject.toString());
		CertificationRequestInfo r = null;
		try {
			r = new CertificationRequestInfo(x500Name, publicKey, null);
			m_certificateRequest = new CertificationRequest(r, privateKey, algorithm);		
		} catch (PKCSException pkce) {
			throw new SignatureException(pkce.toString());
		}
	}
	public String toString() {
		return m_certificateRequest.toString();
	}
	public byte[] getEncoded()
	throws IOException {
		// The request writes its encoding into an in-memory stream, whose collected bytes are
		// returned.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		m_certificateRequest.encode(b);
		return b.toByteArray();
	}
}
