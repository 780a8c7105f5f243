/*
 * Stand-in for the IBM JDK security provider (com.ibm.security.*), which only ships with IBM JDKs.
 * The keystore tools try the Sun classes first and fall back to these when the Sun ones are
 * missing; here, as on any JDK without the IBM provider, the fallback finds no provider.
 */
package com.ibm.security.x509;

public class X500Name {
	public X500Name(String name) {
		// Always throws NoClassDefFoundError here, unlike the IBM class, which builds the name;
		// the six-part constructor also ends here.
		throw new NoClassDefFoundError("com/ibm/security/x509/X500Name");
	}

	public X500Name(String cn, String ou, String o, String l, String st, String c) {
		this(cn);
	}
}
