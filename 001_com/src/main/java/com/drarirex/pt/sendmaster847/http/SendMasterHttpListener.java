/*
 * Callbacks fired once a request connects and when its run ends, with a success flag.
 */
package com.drarirex.pt.sendmaster847.http;

public interface SendMasterHttpListener {
	public void connected();
	public void complete(SendMasterHttp request, boolean isOk);
}
