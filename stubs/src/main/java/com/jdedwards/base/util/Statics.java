/*
 * Stand-in for the ERP host runtime's string helpers (com.jdedwards.base.util), which can't be
 * had.
 */
package com.jdedwards.base.util;

public final class Statics
{
	private Statics()
	{
	}

	public static boolean isNullOrBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}
}
