/*
 * Stand-in for the IBM JDK security provider (com.ibm.security.*), which only ships with IBM JDKs.
 * The keystore tools try the Sun classes first and fall back to these when the Sun ones are
 * missing; here, as on any JDK without the IBM provider, the fallback finds no provider.
 */
package com.ibm.security.pkcs10;

import java.security.PublicKey;

import com.ibm.security.pkcsutil.PKCSException;
import com.ibm.security.x509.X500Name;

public class CertificationRequestInfo {
	public CertificationRequestInfo(X500Name subject, PublicKey key, Object attributes) throws PKCSException {
		throw new NoClassDefFoundError("com/ibm/security/pkcs10/CertificationRequestInfo");
	}
}
