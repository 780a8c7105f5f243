/*
 * Callbacks through which GroupExecutor reports the total process count, connections, each request
 * and project result, and the group's end or setup error.
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Request;

public interface GroupExecutorListener
{
	public void init(int theCount);
	public void complete(String theMessage, boolean success);
	public void completeProject(int theId, String theMessage, boolean success);
	public void connected();
	public void requestComplete(Request theRequest, String theMessage, boolean success);
}
