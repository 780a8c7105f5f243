/*
 * Data Mover step with writeOutput 0 that logs in with the target user ID. The user password is
 * decrypted only when decrypt is true; otherwise "*" is sent.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;

public class DataMoverUser extends DataMoverBase {

	public DataMoverUser(String name, String description) {
		super(name, description, 0);
	}

	public String getCommandLine(DatabaseConfiguration environment, String jobName, Status status, boolean decrypt) {
		String password = "*";
		if (decrypt) {
			password = environment.decrypt_getTargetUserPassword();
		}
		return getCommandLine(environment, jobName, status, environment.getTargetUserID(), password);
	}
}
