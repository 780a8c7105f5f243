/*
 * Callbacks through which a project run reports its request count, connections, each finished
 * request and the final outcome.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Request;

public interface ProjectExecutorListener {
	void init(int theTotalItemCount);
	/**
	 * Receives the error text with false when setup fails, or null with true after the last
	 * request finishes.
	 */
	void complete(String theError, boolean success);
	void connected();
	void requestComplete(Request theRequest, String Error, boolean success);
}
