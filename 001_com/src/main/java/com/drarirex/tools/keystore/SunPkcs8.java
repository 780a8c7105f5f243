/*
 * Parses PKCS#8 bytes with the sun.security classes: it reads one DER value and hands that value's
 * bytes to PKCS8Key.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;
import java.security.PrivateKey;

import sun.security.pkcs.PKCS8Key;
import sun.security.util.DerInputStream;

public class SunPkcs8 {
	private static int version = 0;
	public static PrivateKey parseKey(byte data[])
	throws IOException {
		DerInputStream dis = new DerInputStream(data);
		return PKCS8Key.parseKey(dis.getDerValue().toByteArray());
	}
}
