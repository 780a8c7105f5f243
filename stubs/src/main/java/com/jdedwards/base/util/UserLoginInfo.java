/*
 * Stand-in for the ERP host runtime's signed-on user record (com.jdedwards.base.util), which can't
 * be had: the user, password, environment and role a session signs on with.
 */
package com.jdedwards.base.util;

import java.io.Serializable;

public class UserLoginInfo implements Serializable
{
	private final String userName;
	private final String password;
	private final String environment;
	private final String role;

	public UserLoginInfo(String userName, String password, String environment, String role)
	{
		this.userName = userName;
		this.password = password;
		this.environment = environment;
		this.role = role;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getPassword()
	{
		return password;
	}

	public String getEnvironment()
	{
		return environment;
	}

	public String getRole()
	{
		return role;
	}
}
