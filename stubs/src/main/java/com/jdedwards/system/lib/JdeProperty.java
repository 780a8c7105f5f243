/*
 * Stand-in for the ERP host runtime's settings reader (com.jdedwards.system.lib), which can't be
 * had: a setting is read from the system property "<section>.<key>", else the default is used.
 */
package com.jdedwards.system.lib;

public final class JdeProperty
{
	private JdeProperty()
	{
	}

	public static int getProperty(String section, String key, int defaultValue)
	{
		String value = System.getProperty(section + "." + key);
		if (value == null)
			return defaultValue;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
