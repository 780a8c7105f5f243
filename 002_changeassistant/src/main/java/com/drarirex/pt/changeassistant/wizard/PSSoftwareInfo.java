package com.drarirex.pt.changeassistant.wizard;

/**
 * Description: Holds software information for the local host
 */
public class PSSoftwareInfo {

	// product name
	public String name;

	// product version	
	public String version;
}
