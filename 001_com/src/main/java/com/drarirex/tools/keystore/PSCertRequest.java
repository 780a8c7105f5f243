/*
 * Builds a certificate request through whichever implementation the runtime can load, trying the
 * sun.security classes first and the com.ibm.security classes after a NoClassDefFoundError. The
 * static version field keeps that choice for every later request.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;

public class PSCertRequest {
	private ICertRequest impl;
	private static int version = 0;
	public PSCertRequest(PSX500Name subject, PublicKey publicKey, PrivateKey privateKey, String algorithm)
	throws CertificateException,
				SignatureException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				IOException { 
		// version 0 tries the sun classes; when they are missing it becomes 1, so the branch below
		// runs in the same call.
		if (version == 0) {
			try { impl = new SunCertRequest(subject, publicKey, privateKey, algorithm);
			} catch(NoClassDefFoundError ncde) { version = 1; } }
		if (version == 1) {
			try { impl = new IbmCertRequest(subject, publicKey, privateKey, algorithm);
			} catch(NoClassDefFoundError ncde) { version = 0; } }
	}
	public String toString() {
		return impl.toString();
	}
	public byte[] getEncoded() throws IOException {
		return impl.getEncoded();
	}
}
