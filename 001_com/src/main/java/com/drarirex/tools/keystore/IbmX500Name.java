/*
 * Wraps the com.ibm.security X500Name behind IX500Name, built either from six name parts or from
 * one distinguished-name string; parser errors surface as IOException.
 */
package com.drarirex.tools.keystore;

import com.ibm.security.x509.X500Name;

import java.io.IOException;

public class IbmX500Name implements IX500Name {
	X500Name impl = null;
	public IbmX500Name(String k, String ou, String o, String l, String st, String c) throws IOException {
		impl = new X500Name(k,ou,o,l,st,c);
	}
	public IbmX500Name(String s) throws IOException {
		impl = new X500Name(s);
	}
	public String toString() {
		return impl.toString();
	}
}
