/*
 * Builds the pside.exe command line that exports a project from the target database to files in
 * the step's import directory (-PJTF). On the decrypt path it first checks that the project
 * exists. With bDecrypt true, it resolves the project name from the expanded parameters and asks
 * PSSamAccessTarget whether that project exists in the target database. If it does not, it writes
 * a one-line message to the job's procedure log and returns null. If it does, it deletes the
 * previous log, writes copy-to-file registry settings and uses the decrypted target password. With
 * bDecrypt false none of this runs, the password is "*", and a command string is returned.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.PSSamAccessTarget;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.FileCopyStep;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Copy to file step.
 */
public class CopyToFile extends FileCopyStep
{
    /**
     * Ctor
     * @param a_name name of this step
     */
    public CopyToFile(
        String a_name,
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_name, a_strTableSetImportFilename, false);
    }

	/**
	 * Gets the pside copy-to-file command line, or null if the project
	 * does not exist in the target database.
	 */
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId, 
        Status a_status,
        boolean bDecrypt)
    {                
        // Pass1 runs once up front, and its result feeds both the project lookup and the final
        // Pass2, so both see the same expanded parameters.
        String rawParms = Utils.updateParametersPass1(a_DBConfig, getParameters(), a_strJobId);
        String strCommandLinePrefix;
        
        String targerPwd;
        
        Settings settings = Settings.get();
        
        if( bDecrypt ) {
        	
            String strSourceProject;
            // replace project
        	strSourceProject = Utils.updateParametersPass2(a_DBConfig, "PROJECT=", rawParms, this);
            
            // make sure that the project exists
            PSSamAccessTarget psSAMAccess = new PSSamAccessTarget();                        
            // The check connects to the target database with its type, name, server, user ID,
            // decrypted password, access ID, decrypted access password and owner ID.
            boolean bProjectExists = psSAMAccess.DoesProjectExist(strSourceProject, Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 2), 
                                                                a_DBConfig.getTargetDatabaseName(), a_DBConfig.getTargetDatabaseServerName(), a_DBConfig.getTargetUserID(), 
                                                                a_DBConfig.decrypt_getTargetUserPassword(), a_DBConfig.getTargetAccessID(), a_DBConfig.decrypt_getTargetAccessPassword(), 
                                                                a_DBConfig.getTargetOwnerID());
	        
            // Returning null instead of a command line is the only early exit; callers must treat
            // null as the step having no command to run.
            if( !bProjectExists )
	        {
	            Object[] as = { strSourceProject };
	            
	            // write to LOG file
	            File newLogFile = new File(Utils.getCALogFileNameForJobProcedure(a_strJobId, getScriptProcedure()));
	            // The message goes to the file named by Utils.getCALogFileNameForJobProcedure.
	            // Because MessageFormat turns '' into a single quote, a project named P1 is logged
	            // as: Project 'P1' does not exist.
	            BufferedWriter wLOG = Utils.fileOpenWrite(newLogFile, a_DBConfig);
	            
	            try
	            {
	                wLOG.write( MessageFormat.format("Project ''{0}'' does not exist.", as) );
	                wLOG.close();
	            }
	            catch(IOException ioe)
	            {
	                // A write failure is only logged; the method still returns null below.
	                Logger.caught(ioe);
	            }
	            
	            return null;
	        }
	         
	         
	        // discard LOG from prior operation
	        File fileOld = new File(Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG");
        
	        // The previous log is deleted only after the project check passes, so this step is
	        // reached only when the project exists.
	        if( fileOld.exists() )
	            fileOld.delete();
		        
	        ArrayList settingsVals;
	        
 	        settingsVals = PSRegAccessCA.setPSIDESettingsForCopyToFile(this, a_DBConfig);
            
	        // drop in all the new values into the registry
	        PSRegAccessCA.SetRegistrySettings(settingsVals);
	        
	        targerPwd = a_DBConfig.decrypt_getTargetUserPassword();
	    } else {
	        targerPwd = "*";
	    }
        
        
        strCommandLinePrefix = "" +
        settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
        Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 2) +
        " -CS " + a_DBConfig.getTargetDatabaseServerName() +
        " -CD " + a_DBConfig.getTargetDatabaseName() +
        " -CO " + a_DBConfig.getTargetUserID() +
        " -CP " + targerPwd +
        " -PJTF PROJECT= " +
        " -FP " + getImportDirectory() +
        " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" +
        " -HIDE -QUIET -SS NO -SN NO";        

        // The same Pass1 result computed at the start is merged here, whichever branch ran.
        String cmdParms = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, rawParms, this);
        
        return cmdParms;
    }
}
