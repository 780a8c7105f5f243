/*
 * Builds the pside.exe command line for a project-creation step. It passes the database type code,
 * the connection arguments from the inherited helper and a per-job log path, then applies the
 * step's parameters in two passes.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;

public class CreateProject extends ExecuteProcessSupport {

	public CreateProject(String name, String description) throws XMLDecodingException {
		super(name, description, 1);
	}

	public String getCommandLine(
		DatabaseConfiguration environment,
		String jobName,
		Status status, 
		boolean decrypt) {
			
		Settings settings = Settings.get();
		// Only the decrypting call deletes the old log, so the call that builds the masked line
		// leaves the file alone; the same path is passed with -LF below.
		if (decrypt) {
			File file = new File(Utils.getCAOutputDirectoryForJob(jobName) + getScriptProcedure() + ".LOG");
			if (file.exists()) {
				file.delete();
			}
		}
        // The record type is fixed at 0 and inserted after -RECTYP.
        String rectype = "0";
        String commandLine =
            settings.getPSHOME()
                + "bin\\client\\winx86\\pside.exe"
                + " -CT "
                + Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
                + createDBAndCredentialComandLineArgs(environment, decrypt)
                + " -PJR PROJECT= "
                + " -OBJ 0"
                + " -RECTYP "
                + rectype
                + " -OWNID 'OWNID='"
                + " -OVW 1"
                + " -LF "
                + Utils.getCAOutputDirectoryForJob(jobName)
                + getScriptProcedure()
                + ".LOG"
                + " -HIDE"
                + " -QUIET"
                + " -SS NO"
                + " -SN NO";
		// Pass 1 expands the step's parameters for this job, and pass 2 merges the result into the
		// finished command line.
		String parameters =  Utils.updateParametersPass1(environment, getParameters(), jobName);			
		commandLine =  Utils.updateParametersPass2(environment, commandLine, parameters, this);
		return commandLine;
	}


}
