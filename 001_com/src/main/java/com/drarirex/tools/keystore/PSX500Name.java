/*
 * Wraps a distinguished name built by whichever X500Name implementation loads, sun.security first
 * and com.ibm.security after a NoClassDefFoundError. The static version field is shared by every
 * later construction, so once set to 1 the sun classes are not tried again.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;

public class PSX500Name {
	private IX500Name impl;
	private static int version = 0;
	public PSX500Name(String k, String ou, String o, String l, String st, String c) throws IOException { 
		if (version == 0) {
			try { impl = new SunX500Name(k,ou,o,l,st,c);
			} catch(NoClassDefFoundError ncde) { version = 1; } }
		if (version == 1) {
			impl = new IbmX500Name(k,ou,o,l,st,c); }
	}
	public PSX500Name(String s) throws IOException {
		if (version == 0) {
			try { impl = new SunX500Name(s);
			} catch(NoClassDefFoundError ncde) { version = 1; } }
		if (version == 1) {
			try { impl = new IbmX500Name(s);
			} catch(NoClassDefFoundError ncde) { version = 0; } }
	}
	public String toString() {
		return impl.toString();
	}
}
