/*
 * Parses PKCS#8 private-key bytes with the sun.security parser, falling back to the
 * com.ibm.security one after a NoClassDefFoundError; the static version field keeps the choice for
 * later calls.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;
import java.security.PrivateKey;

public class PSPkcs8 {
	private static int version = 0;
	public static PrivateKey parseKey(byte data[])
	throws IOException {
		PrivateKey key = null;
		if (version == 0) {
			try { key = SunPkcs8.parseKey(data);
			} catch(NoClassDefFoundError ncde) { version = 1; } }
		if (version == 1) {
			try { key = IbmPkcs8.parseKey(data);
			} catch(NoClassDefFoundError ncde) { version = 0; } }
		return key;
	}
}
