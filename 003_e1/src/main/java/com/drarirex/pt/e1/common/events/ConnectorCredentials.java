/*
 * Immutable pair of user name and password: both fields are final and set only by the constructor,
 * which accepts nulls, and Serializable lets the pair cross remote calls.
 */
package com.drarirex.pt.e1.common.events;

import java.io.Serializable;

/**
 * The user and password a connector client gives with each connector service call.
 */
public class ConnectorCredentials implements Serializable
{
	private final String mUser;
	private final String mPassword;

	public ConnectorCredentials(String user, String password)
	{
		mUser = user;
		mPassword = password;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getPassword()
	{
		return mPassword;
	}
}
