/*
 * Static helpers for the process environment: the platform file separator, a settable working
 * directory, and an environment variable lookup. The lookup runs an echo through cmd on Windows or
 * sh elsewhere and returns the first output line.
 */
package com.drarirex.pt.environmentmanagement.peer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.drarirex.pt.environmentmanagement.utils.OSInformation;

public final class PSenvironment
{
	public static String getPathDelimiter()
	{
		return System.getProperty("file.separator");
	}

	public static void setWorkingDir(String dirName)
	{
		m_workingDir = dirName;
	}

	public static String getWorkingDir()
	{
		// m_workingDir starts as user.dir, so this fallback applies only if that property is
		// absent or null was set.
		if (m_workingDir == null)
			m_workingDir = "C:\\work\\working_dir";

		return m_workingDir;
	}

	public static String getEnvironmentVariable(String varName)
	{
		String command = "echo %" + varName + "%";

		if (!isNT())
		{
			command = "echo $" + varName;
		}

		try
		{
			Process p = Runtime.getRuntime().exec(isNT()
					? new String[] { "cmd", "/c", command }
					: new String[] { "sh", "-c", command });

			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));

			return br.readLine();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	private static boolean isNT()
	{
		return OSInformation.isThisWindowsOS();
	}

	private static String m_workingDir = System.getProperty("user.dir");
}
