/*
 * Stand-in for the ERP host runtime's ini loader (com.jdedwards.base.util), which can't be had.
 * Reads the named ini file from the working directory, else from the class path.
 */
package com.jdedwards.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class IniFileLoader
{
	private IniFileLoader()
	{
	}

	public static IniFile load(String name) throws IOException
	{
		File f = new File(name);
		if (f.isFile())
			try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8))
			{
				return new IniFile(r);
			}
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
		if (in == null)
			throw new FileNotFoundException(name);
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8))
		{
			return new IniFile(r);
		}
	}
}
