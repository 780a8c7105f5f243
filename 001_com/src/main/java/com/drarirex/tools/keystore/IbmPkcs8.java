/*
 * Parses PKCS#8 private-key bytes into a PrivateKey with the com.ibm.security classes; PSPkcs8
 * calls it when the sun.security classes are absent.
 */
package com.drarirex.tools.keystore;

import com.ibm.security.pkcs8.PrivateKeyInfo;
import com.ibm.security.util.DerInputStream;

import java.io.IOException;
import java.security.PrivateKey;

public class IbmPkcs8 {
	private static int version = 0;
	public static PrivateKey parseKey(byte data[])
	throws IOException {
		DerInputStream dis = new DerInputStream(data);
		return PrivateKeyInfo.parseKey(dis.getDerValue());
	}
}
