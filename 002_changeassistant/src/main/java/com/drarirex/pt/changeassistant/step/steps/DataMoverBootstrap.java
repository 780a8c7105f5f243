/*
 * Data Mover step with writeOutput 2 that logs in with the target access ID. The access password
 * is decrypted only when decrypt is true; otherwise "*" is sent.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

public class DataMoverBootstrap extends DataMoverBase {

	public DataMoverBootstrap(String name, String description) throws XMLDecodingException {
		super(name, description, 2);
	}

	/**
	 * onExecute calls this once with decrypt true and once with false, giving the real line and
	 * the masked line.
	 */
	public String getCommandLine(DatabaseConfiguration environment, String jobName, Status status, boolean decrypt) {
		String password = "*";
		if (decrypt) {
			password = environment.decrypt_getTargetAccessPassword();
		}
		return getCommandLine(environment, jobName, status, environment.getTargetAccessID(), password);
	}

}
