/*
 * Builds the shell command that runs a step's SQL script file against the target database, using
 * the same database types and switches as SQLCommand. With decrypt set, a fresh run first checks
 * that the step's script exists, passes it to UpdateSQLScriptHandler and deletes the old log. A
 * restart instead keeps the old log under a numbered name; in both cases the decrypted password is
 * then read. The command line itself always reads the script from the job's staging directory. The
 * step's parameters are merged in only when the step has any.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.scripthandler.UpdateSQLScriptHandler;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;

/**
 * SQLScript Command class
 * 
 */
public class SQLScript extends ExecuteProcessSupport {
    private String logFilename;

    /**
     * SQLScript Constructor
     * 
     * @param name step job name
     * @param description step description
     */
    public SQLScript(String name, String description) throws XMLDecodingException {
        super(name, description, 1);
    }
    
    /**
     * Build the command line string and return it to the caller.
     * 
     * @param environment DatabaseConfig
     * @param jobName Step job name
     * @param status Status
     * @param decrypt passwords must be decrypted for execution if true
     * @return Command line
     */
    public String getCommandLine(DatabaseConfiguration environment, String jobName, Status status, boolean decrypt) {
        Settings settings = Settings.get();
        String commandLine = null;
        int dbtype = environment.getDatabaseType();
        String logFileName;
        String password;
        String scriptFileName;
        String parameters = null;
        
        // This path, from getScriptFileName with the ".SQL" extension, serves only the existence
        // check and the script update; it is replaced below by the staging-directory path that the
        // command line uses.
        scriptFileName = getScriptFileName(environment, jobName, ".SQL");
        logFileName = getScriptProcedure() + ".LOG";
        
        // With decrypt false none of the file checks, script update or log handling run, and "*"
        // goes where the password would be.
        if (decrypt) {
            // Any status other than restart is a fresh run: check the script, update it, then clear the
            // old log. A restart keeps the old log under a new name instead.
            if (status.getStatus() != Status.STATUS_RESTART) {
                File file = new File(scriptFileName);
                // A missing script stops the build: a warning is logged and null is returned
                // instead of a command line, before any password is decrypted.
                if (!file.exists()) {
                    Logger.warning("Unable to find " + scriptFileName);
                    return null;
                }
                
                // The handler runs only on a fresh run, given the found script path, the procedure
                // name and the job name; a restart builds its line without calling it.
                new UpdateSQLScriptHandler(environment, scriptFileName, getScriptProcedure(), jobName);
                
                file = new File(Utils.getCAOutputDirectoryForJob(jobName) + logFileName);
                if (file.exists()) {
                    file.delete();
                }
            }
            else if (status.getStatus() == Status.STATUS_RESTART) {
                // Keep the previous log by renaming it to the first free _RESTART<n> name
                File file = new File(Utils.getCAOutputDirectoryForJob(jobName) + logFileName);
                File restartFile = null;
                boolean fileFound = true;
                int iterator = 1;
                
                // Probes PROC_RESTART1.LOG, PROC_RESTART2.LOG and so on in order; e.g. if
                // _RESTART1 and _RESTART2 already exist, iterator stops at 3 and the current log
                // is renamed to PROC_RESTART3.LOG, so no earlier restart log is chosen as the
                // target.
                while (fileFound) {
                    restartFile = new File(Utils.getCAOutputDirectoryForJob(jobName) + getScriptProcedure() + "_RESTART" + iterator + ".LOG");
                    if (restartFile.exists())
                    {
                        fileFound = true;
                        iterator++;
                    }
                    else {
                        fileFound = false;
                    }
                }
                
                file.renameTo(restartFile);
            }
            // Reached after either branch, so both fresh runs and restarts use the decrypted
            // password.
            password = environment.decrypt_getTargetAccessPassword();
        }
        else {
            password = "*";
        }
        
        // From here the command reads the script from the job's staging directory, named from the
        // procedure name, whatever path getScriptFileName returned above.
        scriptFileName = Utils.getCAStagingDirectoryForJob(jobName) + getScriptProcedure() + ".SQL";
        
        switch (dbtype) {
        case 1:
            commandLine = environment.getSQLQueryExecutable() + " /c /w /i DB2 -tvf "
                    + scriptFileName + " -z " + Utils.getCAOutputDirectoryForJob(jobName)
                    + logFileName + " -s";
            break;
        // As in SQLCommand, this type runs a copy of the script placed in java.io.tmpdir, queued
        // for deletion when the JVM exits, and quotes that path.
        case 2:
            // Copy the script to the temp directory before building the command line
            String tempDirectory = System.getProperty("java.io.tmpdir");
            
            Utils.createDirectoryIfDoesNotExist(tempDirectory);
            File tempScriptFile = new File(tempDirectory + getScriptProcedure() + ".SQL");
            
            tempScriptFile.deleteOnExit();
            
            Utils.copyFile(new File(scriptFileName), tempScriptFile);
            
            commandLine = environment.getSQLQueryExecutable() + " " + environment.getTargetAccessID() + "/" + password
                    + "@" + environment.getTargetDatabaseName() + " @\"" + tempScriptFile + "\"";
            break;
        case 3:
            commandLine = environment.getSQLQueryExecutable() + " /s "
                    + environment.getTargetDatabaseServerName() + " /d "
                    + environment.getTargetDatabaseName() + " /u "
                    + environment.getTargetAccessID() + " /pw " + password + " "
                    + scriptFileName + " /exec /output "
                    + Utils.getCAOutputDirectoryForJob(jobName) + logFileName
                    + " /exit /ns /min /nomsg";
            break;
        case 4:
            commandLine = environment.getSQLQueryExecutable()
                    + " /c /w /i DB2 -tvf " + scriptFileName + " -z "
                    + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -s";
            break;
        case 6:
            // Type 6 passes the database server name after -S, while type 7 below passes the host
            // name.
            commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID() + " -P "
                    + password + " -S " + environment.getTargetDatabaseServerName() + " -D "
                    + environment.getTargetDatabaseName() + " -i " + scriptFileName
                    + " -o " + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -e -n";
            break;
        case 7:
            // The mid-market setting adds -D with the target DSN; otherwise the two type 7 lines
            // match.
            if (settings.isMidMarket()) {
                commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID() + " -P "
                        + password + " -S " + environment.getTargetHostName() + " -d " + environment.getTargetDatabaseName()
                        + " -D " + environment.getTargetDSN() + " -i " + scriptFileName + " -o "
                        + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -b -e -n -I";
            }
            else {
                commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID() + " -P "
                        + password + " -S " + environment.getTargetHostName() + " -d " + environment.getTargetDatabaseName()
                        + " -i " + scriptFileName + " -o " + Utils.getCAOutputDirectoryForJob(jobName)
                        + logFileName + " -b -e -n -I";
            }
            break;
        // Any other type leaves commandLine null, and that null is what gets returned when the
        // step has no parameters.
        default:
            break;
        }
        
        // Unlike SQLCommand, the parameter passes are skipped when getParameters() is null, so the
        // line is returned exactly as built.
        if (getParameters() != null) {
            parameters = Utils.updateParametersPass1(environment, getParameters(), jobName);
            commandLine = Utils.updateParametersPass2(environment, commandLine, parameters, this);
        }
        return commandLine;
    }
}
