/*
 * Wraps the sun.security X500Name behind IX500Name, built either from six name parts or from one
 * distinguished-name string; parser errors surface as IOException.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;

import sun.security.x509.X500Name;

public class SunX500Name implements IX500Name {
	X500Name impl = null;
	public SunX500Name(String k, String ou, String o, String l, String st, String c) throws IOException {
		impl = new X500Name(k,ou,o,l,st,c);
	}
	public SunX500Name(String s) throws IOException {
		impl = new X500Name(s);
	}
	public String toString() {
		return impl.toString();
	}
}
