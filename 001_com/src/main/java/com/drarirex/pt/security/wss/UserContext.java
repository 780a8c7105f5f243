/*
 * Declares a locale getter and a key string equal to this interface's full name.
 */
package com.drarirex.pt.security.wss;

public interface UserContext {
    public static final String MC_KEY = "com.drarirex.pt.security.wss.UserContext";
	public String getLocale();
}
