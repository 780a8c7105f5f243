package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Request;

/**
 * Class that defines the callback methods when usiung a threaded GroupExecutor object.
 * 
 */
public interface GroupExecutorListener
{
	/**
	 * Method called to notify the class that initialization has taken place and the actual
	 * executions are starting.
	 * 
	 * @param theCount the total number of requests to execute.
	 */
	void init(int theCount);

	/**
	 * Method called to notify the class that all populations are complete and the process is
	 * finished.
	 * 
	 * @param theMessage Message or status of the process call.
	 * @param success True if the process ended correctly, false otherwise.
	 */
	void complete(String theMessage, boolean success);

	/**
	 * Method called to notify the class that a group of populations are complete.
	 * 
	 * @param theParentId the parent ID of the project
	 * @param theMessage the final message
	 * @param success completed successfully
	 */
	void completeProject(int theParentId, String theMessage, boolean success);

	/**
	 * Method called to notify the class upon a successful connection.
	 */
	void connected();

	/**
	 * Method called to notify the class when a request is completed.
	 * 
	 * @param theRequest The Request object associated with the request.
	 * @param theMessage Message or status of the process call.
	 * @param success True if the process ended correctly, false otherwise.
	 */
	void requestComplete(Request theRequest, String theMessage, boolean success);

}
