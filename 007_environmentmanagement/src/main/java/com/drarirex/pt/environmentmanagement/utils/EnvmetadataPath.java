/*
 * Static holder for one shared path string, empty until setEnvmetadataPath is called, and shared
 * by every caller in the process.
 */
package com.drarirex.pt.environmentmanagement.utils;

public class EnvmetadataPath
{

	public static void setEnvmetadataPath(String path)
	{
		m_envmetadatapath = path;
	}

	public static String getEnvmetadataPath()
	{
		return m_envmetadatapath;
	}

	private static String m_envmetadatapath = "";

}
