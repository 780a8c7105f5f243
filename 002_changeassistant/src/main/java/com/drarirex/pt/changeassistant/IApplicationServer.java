/*
 * Read accessors for an application server's config path, state, domain, host and tools bin path.
 */
package com.drarirex.pt.changeassistant;

public interface IApplicationServer
{
	public String getConfigPath();
	public String getState();
	public String getDomain();
	public String getHostName();
	public String getTOOLSRELBIN();

}
