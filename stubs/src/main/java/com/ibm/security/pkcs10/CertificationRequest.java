/*
 * Stand-in for the IBM JDK security provider (com.ibm.security.*), which only ships with IBM JDKs.
 * The keystore tools try the Sun classes first and fall back to these when the Sun ones are
 * missing; here, as on any JDK without the IBM provider, the fallback finds no provider.
 */
package com.ibm.security.pkcs10;

import java.io.IOException;
import java.io.OutputStream;
import java.security.PrivateKey;

import com.ibm.security.pkcsutil.PKCSException;

public class CertificationRequest {
	public CertificationRequest(CertificationRequestInfo info, PrivateKey key, String algorithm) throws PKCSException {
		throw new NoClassDefFoundError("com/ibm/security/pkcs10/CertificationRequest");
	}

	/**
	 * Writes nothing here; the IBM class writes the DER-encoded request.
	 */
	public void encode(OutputStream out) throws IOException {
	}
}
