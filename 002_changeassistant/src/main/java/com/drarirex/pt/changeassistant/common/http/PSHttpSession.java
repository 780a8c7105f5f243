/*
 * Extends the HTTP client with a proxy setter and with host and port getters that give the proxy
 * when one is set, so callers see the endpoint the connection actually goes to.
 */
package com.drarirex.pt.changeassistant.common.http;

import org.apache.commons.httpclient.HttpClient;

/**
 * An HTTP client session: its state holds the cookies that later requests pass on, and its host
 * configuration the proxy that they go through.
 */
public class PSHttpSession extends HttpClient
{
    public void setProxy(String host, int port)
    {
        getHostConfiguration().setProxy(host, port);
    }

    /**
     * @return the proxy host when one is set, else the target host
     */
    public String getHost()
    {
        // Host and port use the same proxy test, so they always name the same endpoint.
        String proxy = getHostConfiguration().getProxyHost();
        return proxy != null ? proxy : getHostConfiguration().getHost();
    }

    /**
     * @return the proxy port when a proxy is set, else the target port
     */
    public int getPort()
    {
        return getHostConfiguration().getProxyHost() != null
            ? getHostConfiguration().getProxyPort()
            : getHostConfiguration().getPort();
    }
}
