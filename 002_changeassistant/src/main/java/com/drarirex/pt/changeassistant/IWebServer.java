/*
 * Read-only accessors for a web server's config path, host, domain, site, type, version and state.
 */
package com.drarirex.pt.changeassistant;

public interface IWebServer {

	String getConfigPath();
    String getCellNodeServer();
    String getState();
    String getDomain();
    String getHostName();
    String getSite();
    String getType();
    String getVersion();
	
}
