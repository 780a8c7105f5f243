package com.drarirex.pt.changeassistant.wizard;

/**
 * Description: Holds application server information
 */
public class PSServerInfo {

	// server name	
	public String m_name;
	// server version	
	public String m_toolsRel;
	
	public PSServerInfo(
		String name,
		String toolsRel) {
		// Name and tools release are stored as given; null is accepted.
		m_name = name;
		m_toolsRel = toolsRel;
	}	
}
