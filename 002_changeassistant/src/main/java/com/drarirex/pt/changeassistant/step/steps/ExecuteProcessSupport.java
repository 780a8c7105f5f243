/*
 * Base for steps that run an external program. Subclasses build the command line, and onExecute
 * wraps it in an ExecuteProcessCommand for the peer. getCommandLine is called twice, once with
 * real passwords and once with "*" in their place, so both forms travel together. The class also
 * supplies the -CS/-CD/-CO/-CP connection arguments and a script path lookup for subclasses.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.commands.ExecuteProcessCommand;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

public abstract class ExecuteProcessSupport extends Step {

	public ExecuteProcessSupport(String s_name, String s_description, int i_writeOutput) {
		super(s_name, s_description, i_writeOutput);
	}

	public abstract String getCommandLine(
		DatabaseConfiguration environment,
		String jobName,
		Status status, 
		boolean decrypt);

	/**
	 * Returns null when the subclass gives no command line or when any exception is thrown; the
	 * exception is logged.
	 */
	public ICommand onExecute(
		DatabaseConfiguration environment,
		IPeer peer,
		String jobName,
		Status status) {
		Settings settings = Settings.get();
		try {
			// The decrypting call runs first, so its side effects, such as CreateProject deleting
			// its old log, happen before the masked line is built.
			String commandLine = getCommandLine(environment, jobName, status, true);
			String commandLineP = getCommandLine(environment, jobName, status, false);
			// Only the decrypting result is checked for null; the masked line is passed on as it
			// came back.
			if (commandLine == null) {
				return null;
			}
			return new ExecuteProcessCommand(
				peer.getConnection().getPeerName(),
				commandLine,
				commandLineP,
				settings.getPSHOME() + "\\bin\\client\\winx86\\",
				getID(),
				Utils.getCAOutputDirectoryForJob(jobName),
				getScriptProcedure(),
				getWriteOutput());
		} catch (Exception e) {
			Logger.caught(e);
			return null;
		}
	}

	/**
	 * DB location "T" selects the target server, database and user, and any other value selects
	 * the source. The result has the shape " -CS server -CD db -CO user -CP pw ", with spaces at
	 * both ends so it can be joined straight into a command line.
	 */
	public String createDBAndCredentialComandLineArgs(DatabaseConfiguration environment, boolean decrypt) {
		String databaseServerName = null;
		String databaseName = null;
		String userID = null;
		String password = null;
		if (getDBLocation().compareTo("T") == 0) {
			databaseServerName = environment.getTargetDatabaseServerName();
			databaseName = environment.getTargetDatabaseName();
			userID = environment.getTargetUserID();
			if (decrypt) {
				password = environment.decrypt_getTargetUserPassword();
			} else {
				password = "*";
			}
		} else {
			databaseServerName = environment.getSourceDatabaseServerName();
			databaseName = environment.getSourceDatabaseName();
			userID = environment.getSourceUserID();
			if (decrypt) {
				password = environment.decrypt_getSourceUserPassword();
			} else {
				password = "*";
			}
		}
        return " -CS "
            + databaseServerName
            + " -CD "
            + databaseName
            + " -CO "
            + userID
            + " -CP "
            + password
            + " ";

	}

	/**
	 * Same location rules as DataMoverBase. Here, though, #DIRECTORY= is matched before
	 * upper-casing, so a lower-case key selects PSHOME\scripts.
	 */
	protected String getScriptFileName(
		DatabaseConfiguration environment,
		String jobName,
		String extension) {
		Settings settings = Settings.get();
		// This default is kept when the parameters are null, blank, or hold no upper-case
		// #DIRECTORY= key.
		String scriptFileName = settings.getPSHOME() + "scripts\\" + getScriptProcedure() + extension;
		if (getParameters() != null) {
			if (getParameters().trim().compareTo("") != 0) {
				String parameters = Utils.updateParametersPass1(environment, getParameters(), jobName);
				if (parameters.indexOf("#DIRECTORY=") > -1) {
					String directory =
						Utils.SearchAndReplace(parameters.toUpperCase(), "#DIRECTORY=", "");
					scriptFileName = directory + getScriptProcedure() + extension;
				}
			} else {
				scriptFileName =
					settings.getPSHOME()
						+ "scripts\\"
						+ getScriptProcedure()
						+ extension;
			}
		} else {
			scriptFileName =
				settings.getPSHOME()
					+ "scripts\\"
					+ getScriptProcedure()
					+ extension;
		}
		return scriptFileName;
	}


}
