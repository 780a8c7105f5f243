/*
 * Stand-in for the IBM JDK security provider (com.ibm.security.*), which only ships with IBM JDKs.
 * The keystore tools try the Sun classes first and fall back to these when the Sun ones are
 * missing; here, as on any JDK without the IBM provider, the fallback finds no provider.
 */
package com.ibm.security.pkcsutil;

public class PKCSException extends Exception {
	public PKCSException(String message) {
		super(message);
	}
}
