/*
 * Common contract for a distinguished name whose text form the wrappers return.
 */
package com.drarirex.tools.keystore;

public interface IX500Name {
	public String toString();
}
