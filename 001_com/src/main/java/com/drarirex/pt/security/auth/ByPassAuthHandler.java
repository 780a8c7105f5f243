/*
 * Answers true to every session and user check without reading its arguments. The properties are
 * used only for the site name. The no-argument constructor gives empty properties, so with it the
 * site name is always ps.
 */
package com.drarirex.pt.security.auth;

import java.util.Properties;

import org.apache.axis.session.Session;

/**
 * The default AuthHandler of AuthFactory: it bypasses authentication, so every session counts as
 * authenticated and every user as valid. PSSecurityEngine skips its own user checks for it.
 */
public class ByPassAuthHandler implements AuthHandler {
	private final Properties properties;

	public ByPassAuthHandler() {
		this(new Properties());
	}

	public ByPassAuthHandler(Properties properties) {
		this.properties = properties;
	}

	public boolean isAuthenticated(Session session) {
		return true;
	}

	public String getPSSitename() {
		return properties.getProperty("com.drarirex.pt.security.auth.sitename", "ps");
	}

	public boolean validUser(String username, String password) {
		return true;
	}

	public boolean validUser(String username, String password, byte[] nonce, byte[] created) {
		return true;
	}

	public boolean validUser(String username, String password, String realm, String domain, byte[] nonce,
			byte[] created) {
		return true;
	}
}
