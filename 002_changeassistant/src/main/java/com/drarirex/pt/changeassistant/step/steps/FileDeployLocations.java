/*
 * Value holder for one place a file is deployed: host, path, server object, platform, file, file
 * date, peer, server type and state. Getters are provided for host, path and state.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.File;

public class FileDeployLocations implements Comparable {

	String m_hostName;
	String m_path;
	Object m_psftServer;
	int m_osPlatform;
	File m_file;
	long m_fileDate;
	IPeer m_peer;
	String m_typeOfServer;
	int m_state;

	public FileDeployLocations(String hostName, String path, Object psftServer, int osPlatform, File file, long date, IPeer peer, String typeOfServer, int state) {
		m_hostName = hostName;
		m_path = path;
		m_psftServer = psftServer;
		m_osPlatform = osPlatform;
		m_file = file;
		m_fileDate = date;
		m_peer = peer;
		m_typeOfServer = typeOfServer;
		m_state = state;
	}

	public String getHostName() {
		return m_hostName;
	}

	public String getPath() {
		return m_path;
	}

	public int getState() {
		return m_state;
	}

	/**
	 * Returns 0 when both host name and path match, and 1 otherwise, whichever object is compared
	 * against.
	 */
	public int compareTo(Object arg0) {
		FileDeployLocations fdl = (FileDeployLocations) arg0;
		if (m_hostName.compareTo(fdl.m_hostName) == 0 && m_path.compareTo(fdl.m_path) == 0) {
			return 0;
		} else {
			return 1;
		}
	}

}
