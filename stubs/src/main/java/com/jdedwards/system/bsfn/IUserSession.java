/*
 * Stand-in for the ERP host runtime's user session (com.jdedwards.system.bsfn), which can't be
 * had: the host hands a session to business methods; it names the user and holds the user's
 * preferences.
 */
package com.jdedwards.system.bsfn;

import com.jdedwards.base.resource.UserPreference;

public interface IUserSession
{
	String getUserName();

	UserPreference getUserPreference();
}
