/*
 * Describes one server by config path, host name, tools bin path and a numeric state.
 */
package com.drarirex.pt.changeassistant;

public interface IServerInfo {
	
	public String getConfigPath();
	
	public String getHostName();
	
	public int getState();
	
	/** Contains the path to the Tools Bin directory. */
	public String getTOOLSRELBIN();

}
