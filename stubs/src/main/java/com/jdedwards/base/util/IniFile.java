/*
 * Stand-in for the ERP host runtime's ini file (com.jdedwards.base.util), which can't be had.
 * Holds the [SECTION] key=value pairs of one ini file; section and key names are matched
 * without regard to case.
 */
package com.jdedwards.base.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IniFile
{
	private final Map<String, String> values = new HashMap<>();

	IniFile(Reader in) throws IOException
	{
		BufferedReader r = new BufferedReader(in);
		String section = "";
		for (String line; (line = r.readLine()) != null;)
		{
			line = line.trim();
			if (line.startsWith("[") && line.endsWith("]"))
				section = line.substring(1, line.length() - 1).trim();
			else if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";") && line.indexOf('=') > 0)
			{
				int eq = line.indexOf('=');
				values.put(key(section, line.substring(0, eq).trim()), line.substring(eq + 1).trim());
			}
		}
	}

	private static String key(String section, String name)
	{
		return (section + "\u0000" + name).toLowerCase(Locale.ROOT);
	}

	/** @return the value, or null when the section or key is missing. */
	public String getValue(String section, String name)
	{
		return values.get(key(section, name));
	}

	/** @return the value as a number, or 0 when it is missing or not a number. */
	public int getIntValue(String section, String name)
	{
		try
		{
			return Integer.parseInt(getValue(section, name));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
