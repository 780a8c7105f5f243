/*
 * Builds a command line that starts as "DIRECTORY=", merges the expanded parameters into it and
 * appends the script procedure. With null parameters, the bare "DIRECTORY=" is returned.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;

public class ExecuteProcess extends ExecuteProcessSupport {

	public ExecuteProcess(String name, String description) {
		super(name, description, 0);
	}

	public String getCommandLine(
		DatabaseConfiguration environment,
		String jobName,
		Status status, 
		boolean decrypt) {

		String commandLine = "DIRECTORY=";
		String parameters = null;
		if (getParameters() != null) {
			parameters = Utils.updateParametersPass1(environment, getParameters(), jobName);
			commandLine = Utils.updateParametersPass2(environment, commandLine, parameters, this) + getScriptProcedure();
		}
		return commandLine;
	}

}
