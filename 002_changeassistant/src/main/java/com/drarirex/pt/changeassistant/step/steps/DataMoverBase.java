/*
 * Shared command-line builder for Data Mover steps. Subclasses supply the login ID and password,
 * and this class picks the .DMS script location from the parameters. It then either checks the
 * script and runs the script handler, or rotates the old log on a restart, and assembles the
 * psdmtx.exe call against the target server and database. A null result means the script was
 * missing, and ExecuteProcessSupport.onExecute then returns no command.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.scripthandler.UpdateDataMoverScriptHandler;

import java.io.File;

public abstract class DataMoverBase extends ExecuteProcessSupport {

	public DataMoverBase(String s_name, String s_description, int i_writeOutput) {
		super(s_name, s_description, i_writeOutput);
	}

	/**
	 * id and password come from the subclass; the password is "*" when the masked copy of the line
	 * is being built.
	 */
	protected String getCommandLine(
		DatabaseConfiguration environment,
		String jobName,
		Status status,
		String id,
		String password) {

		Settings settings = Settings.get();
		// Check to be sure a script was indicated and was found.
		String scriptPath = settings.getPSHOME() + "scripts\\";
		String parameters = getParameters();
		String parametersTemp = null;
		String scriptFileName = settings.getPSHOME() + "scripts\\" + getScriptProcedure() + ".DMS";
		String logFileName = getScriptProcedure() + ".LOG";
		// Null or blank parameters select PSHOME\scripts. Parameters containing #DIRECTORY= select
		// that directory, upper-cased. Any other parameters also select PSHOME\scripts.
		if (parameters != null) {
			if (parameters.trim().compareTo("") != 0) {
				parametersTemp = Utils.updateParametersPass1(environment, getParameters(), jobName);
				if (parametersTemp.toUpperCase().indexOf("#DIRECTORY=") > -1) {
					// The key is stripped from the whole upper-cased parameter string, so
					// "#directory=c:\temp\" yields the directory "C:\TEMP\".
					String directory = Utils.SearchAndReplace(parametersTemp.toUpperCase(), "#DIRECTORY=", "");
					scriptFileName = directory + getScriptProcedure() + ".DMS";
					scriptPath = directory;
				}
			} else {
				scriptFileName = settings.getPSHOME() + "scripts\\" + getScriptProcedure() + ".DMS";
			}
		}
		if (parameters == null) {
			scriptFileName = settings.getPSHOME() + "scripts\\" + getScriptProcedure() + ".DMS";
		}
		// For any status except restart, the script must exist, and the handler runs on it. A restart
		// skips both and rotates the old log instead.
		if (status.getStatus() != Status.STATUS_RESTART) {
			File file = new File(scriptFileName);
			if (file.exists() != true) {
				Logger.warning("Unable to find " + scriptFileName);
				return null;
			}
			// The handler is only constructed and the instance is not kept, so all of its work
			// happens in its constructor.
			new UpdateDataMoverScriptHandler(environment, getScriptProcedure(), scriptPath, jobName, scriptFileName);
		} else {
			if (status.getStatus() == Status.STATUS_RESTART) {
				// Keep the previous log by renaming it to the next free _RESTART<n>.LOG
				File file = new File(Utils.getCAOutputDirectoryForJob(jobName) + logFileName);
				boolean fileFound = true;
				int counter = 1;
				File restartFile = null;
				// Example: if PROC_RESTART1.LOG and PROC_RESTART2.LOG exist, the counter ends at 3
				// and the current log is renamed to PROC_RESTART3.LOG.
				while (fileFound) {
					restartFile =
						new File(
							Utils.getCAOutputDirectoryForJob(jobName)
								+ getScriptProcedure()
								+ "_RESTART"
								+ counter
								+ ".LOG");
					if (restartFile.exists()) {
						fileFound = true;
						counter = counter + 1;
					} else {
						fileFound = false;
					}
				}
				file.renameTo(restartFile);
			}
		}
		// -FP points at the copy in the job's staging directory, not at the scriptFileName checked
		// above.
		String commandLine =
			settings.getPSHOME()
				+ "bin\\client\\winx86\\psdmtx.exe"
				+ " -CT "
				+ Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
				+ " -CS "
				+ environment.getTargetDatabaseServerName()
				+ " -CD "
				+ environment.getTargetDatabaseName()
				+ " -CO "
				+ id
				+ " -CP "
				+ password
				+ " -SS NO -SN NO"
				+ " -FP "
				+ Utils.getCAStagingDirectoryForJob(jobName)
				+ getScriptProcedure()
				+ ".DMS";

		// With null parameters the line is returned exactly as built; otherwise it goes through
		// the same two passes as other steps.
		if (parameters != null) {
			parametersTemp = Utils.updateParametersPass1(environment, parameters, jobName);
			commandLine = Utils.updateParametersPass2(environment, commandLine, parametersTemp, this);

		}
		return commandLine;
	}

}
