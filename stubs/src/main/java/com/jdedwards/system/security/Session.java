/*
 * Stand-in for the ERP host runtime's signed-on session (com.jdedwards.system.security), which
 * can't be had: the user a database session acts for.
 */
package com.jdedwards.system.security;

import com.jdedwards.base.util.UserLoginInfo;

public class Session
{
	private final UserLoginInfo user;

	public Session(UserLoginInfo user)
	{
		this.user = user;
	}

	public UserLoginInfo getUser()
	{
		return user;
	}
}
