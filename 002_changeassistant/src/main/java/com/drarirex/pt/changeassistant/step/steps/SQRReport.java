/*
 * Builds the pssqr.exe command line that runs the step's SQR report against the target database.
 * Before building it, process scheduler settings for this environment and job are computed and
 * written to the registry through PSRegAccessCA. The line is the same for every database type
 * except type 1, which also passes the target owner ID after -PP. The step's parameters, resolved
 * by Utils pass 1, are then appended to the end.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.util.ArrayList;

/**
 * SQR Report class
 * 
 */
public class SQRReport extends ExecuteProcessSupport {
    /**
     * SQR Report Constructor
     * 
     * @param name
     *            step job name
     * @param description
     *            step description
     */
    public SQRReport(String name, String description) throws XMLDecodingException {
        // Passes 0 as the third constructor argument, where SQLCommand and SQLScript pass 1.
        super(name, description, 0);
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
        String password;
        
        // With decrypt false the line carries "*" after -CAP instead of the password.
        if (decrypt) {
            password = environment.decrypt_getTargetAccessPassword();
        }
        else {
            password = "*";
        }
        // The registry is written on every call, decrypt or not, before the database type is even
        // read.
        ArrayList reportSettings = PSRegAccessCA.setProfileProcessSchedulerSettings(environment, jobName);
        PSRegAccessCA.SetRegistrySettings(reportSettings);
        
        int dbtype = environment.getDatabaseType();
        switch (dbtype) {
        case 1:
            // PSHOME is used as a direct prefix to the Windows client path, so its value must end
            // in a separator. -CT takes the database type run through convertPlatformStringToInt
            // with argument 2. The values after -I, -R, -OT and -OF are fixed; only the procedure
            // name after -RP varies per step.
            commandLine = settings.getPSHOME()
                    + "bin\\client\\winx86\\pssqr.exe -CT " + Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
                    + " -CS " + environment.getTargetDatabaseServerName()
                    + " -CD " + environment.getTargetDatabaseName()
                    + " -CO " + environment.getTargetUserID()
                    + " -CA " + environment.getTargetAccessID()
                    + " -CAP " + password
                    + " -RP " + getScriptProcedure()
                    + " -I " + 0
                    + " -R " + "ADHOC"
                    + " -OT 2 -OF 13"
                    + " -OP " + Utils.getCAOutputDirectoryForJob(jobName)
                    + " -PP " + environment.getTargetOwnerID();
            
            break;
        default:
            // Identical to the type 1 line except that no -PP owner ID is added.
            commandLine = settings.getPSHOME()
                    + "bin\\client\\winx86\\pssqr.exe -CT " + Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
                    + " -CS " + environment.getTargetDatabaseServerName()
                    + " -CD " + environment.getTargetDatabaseName()
                    + " -CO " + environment.getTargetUserID()
                    + " -CA " + environment.getTargetAccessID()
                    + " -CAP " + password
                    + " -RP " + getScriptProcedure()
                    + " -I " + 0
                    + " -R " + "ADHOC"
                    + " -OT 2 -OF 13"
                    + " -OP " + Utils.getCAOutputDirectoryForJob(jobName);
            
            break;
        }
        
        // Only pass 1 runs here; unlike the SQL steps, there is no pass 2 to merge parameters into
        // the line.
        String parameters = Utils.updateParametersPass1(environment, getParameters(), jobName);
        // Locate the #DIRECTORY argument and the portion following it, up to the last "/"
        int index = parameters.toUpperCase().indexOf("#DIRECTORY");
        if (index > -1) {
            int endIndex;
            
            if (parameters.lastIndexOf("/") < index) {
                endIndex = parameters.length() - 1;
            } else {
                // There must be more args that follow
                endIndex = parameters.lastIndexOf("/");
            }
            
            parameters.substring(index + 11, endIndex + 1);
        }
        
        // The pass 1 text is appended as is, with no separator added here, after the last option
        // of the chosen line.
        commandLine = commandLine + parameters;
        
        return commandLine;
    }
}
