/*
 * Common contract for a certificate request that prints itself and yields its encoded bytes.
 */
package com.drarirex.tools.keystore;

import java.io.IOException;

public interface ICertRequest {
	public String toString();
	public byte[] getEncoded()
	throws IOException;
}
