package com.drarirex.pt.changeassistant.wizard;

/**
 * Description: Holds host system information
 */
public class PSHostInfo {

	// host name
	public String m_name;

	// os name
	public String m_os;

	// os version (including build number)
	public String m_version;

	// array of server name;PT tools version
	public PSServerInfo[] m_serverInfo;
	
	public PSHostInfo(
		String name,
		String os,
		String version,
		PSServerInfo[] serverInfo) {
		m_name = name;
		m_os = os;
		m_version = version;
		// The array is stored as given, so later changes made by the caller show through here.
		m_serverInfo = serverInfo;
	}
}
