/*
 * Stand-in for the ERP host runtime's platform facts (com.jdedwards.base.util), which can't be
 * had: whether the process runs 64-bit and whether the installed spec records use the 32-bit
 * layout. The JVM's data model decides the first, unless the setting e1.platform.64bit is given;
 * the setting e1.esu.32bit (default false) decides the second.
 */
package com.jdedwards.base.util;

public final class Platforms
{
	private Platforms()
	{
	}

	public static boolean is64BitPlatform()
	{
		String set = System.getProperty("e1.platform.64bit");
		if (set != null)
			return Boolean.parseBoolean(set);
		return !"32".equals(System.getProperty("sun.arch.data.model"));
	}

	public static boolean isUsing32BitESU()
	{
		return Boolean.getBoolean("e1.esu.32bit");
	}

	public static boolean isUsing64Bitwith32BitESU()
	{
		return is64BitPlatform() && isUsing32BitESU();
	}
}
