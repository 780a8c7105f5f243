package com.drarirex.pt.sendmaster.jms;

/**
 * Receives a finished SendMasterJMS call and whether it succeeded.
 */
public interface SendMasterJMSListener {
	//
	// The following receives the SendMasterJMS object back
	public void complete(SendMasterJMS theJMSCall, boolean isSuccess);
}
