/*
 * Stand-in for the ERP host database middleware's sign-on (com.jdedwards.database.impl.signon),
 * which can't be had: opens a session for a user. The database connection itself authenticates.
 */
package com.jdedwards.database.impl.signon;

import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.system.security.Session;

public final class JDBSignon
{
	private JDBSignon()
	{
	}

	public static Session signon(UserLoginInfo user)
	{
		return new Session(user);
	}
}
