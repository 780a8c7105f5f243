/*
 * Builds the shell command that runs a step's SQL script against the target database and returns
 * it as one string. getCommandLine derives the script and log names from the step's procedure
 * name, deletes any old log, then assembles a line for the configured database type from the
 * executable, credentials, staged script path and log path. With decrypt set, it first passes the
 * environment, step parameters and procedure name to CreateSQLScriptHandler and uses the decrypted
 * password. Otherwise "*" is written where the password goes. The line then goes through the two
 * Utils parameter passes before it is returned.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.scripthandler.CreateSQLScriptHandler;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;
import java.io.IOException;

/**
 * SQLCommand Command class
 * 
 */
public class SQLCommand extends ExecuteProcessSupport {
    /**
     * SQLCommand Constructor
     * 
     * @param name
     *            job name
     * @param description
     *            step description
     */
    public SQLCommand(String name, String description) throws XMLDecodingException {
        super(name, description, 1);
    }
    
    /**
     * Build the command line string and return it to the caller.
     * 
     * @param environment DatabaseConfig
     * @param jobName Step job name
     * @param status Status
     * @param decrypt passwords must be decrypted for execution if true
     * @return command line
     */
    public String getCommandLine(DatabaseConfiguration environment, String jobName, Status status, boolean decrypt) {
        String commandLine = null;
        int dbtype = environment.getDatabaseType();
        String password;
        
        // Script creation and password decryption happen only for a line meant to run; with
        // decrypt false no handler is created and the returned line carries "*" instead of the
        // password.
        if (decrypt) {
            try {
                new CreateSQLScriptHandler(environment, getParameters(), getScriptProcedure(), jobName);
            } catch (IOException e) {
                // An IOException from the handler is only logged, so a command line is still built
                // and returned.
                Logger.caught(e);
            }
            password = environment.decrypt_getTargetAccessPassword();
        } else {
            password = "*";
        }
        
        // Both names come from the procedure name, e.g. procedure UPGDATA gives UPGDATA.SQL, read
        // from the job's staging directory, and UPGDATA.LOG, written to its output directory.
        String scriptFileName = getScriptProcedure() + ".SQL";
        String logFileName = getScriptProcedure() + ".LOG";
        Settings settings = Settings.get();
        
        // The output directory string is joined to the file name with no separator added, so it
        // must end in one. The old log is deleted on every call, decrypt or not, so earlier output
        // is not left in place.
        File logFile = new File(Utils.getCAOutputDirectoryForJob(jobName) + logFileName);
        if (logFile.exists()) {
            logFile.delete();
        }
        
        switch (dbtype) {
        // Types 1 and 4 build the same line: the staged script follows -tvf and the log follows
        // -z.
        case 1:
            commandLine = environment.getSQLQueryExecutable() + " /c /w /i DB2 -tvf "
                    + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName + " -z "
                    + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -s";
            break;
        // Only this type runs a copy of the script from java.io.tmpdir rather than the staged
        // file, quotes that path, and passes credentials as id/password@database.
        case 2:
            // Copy the script to the temp directory before building the command line
            String tempDirectory = System.getProperty("java.io.tmpdir");
            
            Utils.createDirectoryIfDoesNotExist(tempDirectory);
            File tempScriptFile = new File(tempDirectory + getScriptProcedure() + ".SQL");
            
            // deleteOnExit only queues the copy for removal when this JVM exits, so the file
            // remains for the launched command.
            tempScriptFile.deleteOnExit();
            
            Utils.copyFile(new File(Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName), tempScriptFile);
            
            commandLine = environment.getSQLQueryExecutable() + " " + environment.getTargetAccessID() + "/" + password
                    + "@" + environment.getTargetDatabaseName() + " @\"" + tempScriptFile + "\"";
            break;
        case 3:
            commandLine = environment.getSQLQueryExecutable() + " /s "
                    + environment.getTargetDatabaseServerName() + " /d "
                    + environment.getTargetDatabaseName() + " /u "
                    + environment.getTargetAccessID() + " /pw " + password + " "
                    + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName
                    + " /exec /output "
                    + Utils.getCAOutputDirectoryForJob(jobName) + logFileName
                    + " /exit /ns /min /nomsg";
            break;
        case 4:
            commandLine = environment.getSQLQueryExecutable()
                    + " /c /w /i DB2 -tvf " + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName
                    + " -z " + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -s";
            break;
        // Uses the database server name after -S, where type 7 below uses the host name.
        case 6:
            commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID()
                    + " -P " + password + " -S " + environment.getTargetDatabaseServerName() + " -D "
                    + environment.getTargetDatabaseName() + " -i "
                    + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName + " -o "
                    + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -e -n";
            break;
        case 7:
            // The mid-market setting adds the target DSN after -D; the two type 7 lines otherwise
            // match.
            if (settings.isMidMarket()) {
                commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID()
                        + " -P " + password + " -S " + environment.getTargetHostName() + " -d "
                        + environment.getTargetDatabaseName() + " -D "
                        + environment.getTargetDSN() + " -i "
                        + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName + " -o "
                        + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -b -e -n -I";
            }
            else {
                commandLine = environment.getSQLQueryExecutable() + " -U " + environment.getTargetAccessID()
                        + " -P " + password + " -S " + environment.getTargetHostName() + " -d "
                        + environment.getTargetDatabaseName() + " -i "
                        + Utils.getCAStagingDirectoryForJob(jobName) + scriptFileName + " -o "
                        + Utils.getCAOutputDirectoryForJob(jobName) + logFileName + " -b -e -n -I";
                
            }
            break;
        // Any other type leaves commandLine null going into the parameter passes.
        default:
            break;
        }
        // Pass 1 resolves the step parameters for this environment and job, and pass 2 merges the
        // result into the built line; unlike SQLScript, both passes run even when getParameters()
        // is null.
        String parameters = Utils.updateParametersPass1(environment, getParameters(), jobName);
        commandLine = Utils.updateParametersPass2(environment, commandLine, parameters, this);
        return commandLine;
    }
}
