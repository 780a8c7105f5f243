/*
 * Builds the command line that runs psae.exe from the configured PS home against the target
 * database, with the step's script procedure after -AI and output sent to the job's output
 * directory. The constructor passes 0 as the output-to-script flag, and getCommandLine is the only
 * behaviour added.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

/**
 * ApplicationEngine
 */
public class ApplicationEngine extends ExecuteProcessSupport
{
    
	// Constructors
	public ApplicationEngine(String name, String description) throws XMLDecodingException
	{
		super(name, description, 0);
	}

	@Override
	public String getCommandLine(DatabaseConfiguration environment,	String taskID, Status currentStatus, boolean encrypted)
	{
		final Settings settings = Settings.get();
		// The real password is decrypted only when encrypted is true; otherwise the line carries
		// "*" in its place.
		String password = encrypted ? environment.decrypt_getTargetUserPassword() : "*";
		String commandLine;
		String parameters;
		// The process instance passed after -I is always "1".
		final String processInstanceNumber = "1";
		
		commandLine = settings.getPSHOME()
						+ "bin\\client\\winx86\\psae.exe"
						+ " -CT "
						+ Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
						+ " -CS "
						+ environment.getTargetDatabaseServerName()
						+ " -CD "
						+ environment.getTargetDatabaseName()
						+ " -CO "
						+ environment.getTargetUserID()
						+ " -CP "
						+ password
						+ " -R RCID= -AI "
						+ getScriptProcedure()
						+ " -I "
						+ processInstanceNumber
						+ " -OT 2 -OF 13 -OP "
						+ Utils.getCAOutputDirectoryForJob(taskID);
		
		// An empty but non-null parameter string turns "-R RCID= -AI" into "-R ADHOC -AI"; a null
		// parameter string leaves RCID= in place.
		if ((getParameters() != null) && (getParameters().length() == 0))
		{
			commandLine = commandLine.replaceAll("RCID=", "ADHOC");
		}
		
		// Pass 1 runs on the step's parameters with the environment and task ID, and its result is
		// handed to pass 2 together with the command line and this step, so the two passes must
		// stay in this order.
		parameters = Utils.updateParametersPass1(environment, getParameters(), taskID);
		commandLine = Utils.updateParametersPass2(environment, commandLine, parameters, this);
		return commandLine;
	}
	
}
