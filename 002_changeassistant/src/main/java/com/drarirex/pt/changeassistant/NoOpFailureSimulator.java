package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.test.IFailureSimulator;

/**
 * Every IFailureSimulator hook has an empty body, so code that calls the hooks runs with no
 * simulated failures.
 */
class NoOpFailureSimulator implements IFailureSimulator {

	public void afterCreateTransactionCookie() {}

	public void afterSend() {	}

	public void afterSendCommandCompleteStep() {}

	public void afterSetStatusToRunning() {}

	public void beforeCreateTransactionCookie() {}

	public void enterWaitForStepsToComplete() {}

}
