/*
 * Builds the pside.exe command line that runs conversion mode 3 (-CVT 3) against the target
 * database, logging under the job output directory with the step's script procedure name. The
 * target password is decrypted when bDecrypt is true and replaced by "*" otherwise. No files or
 * registry values are touched. The step parameters are expanded by Utils.updateParametersPass1 and
 * then merged into the prefix by Pass2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

/**
 * This class represents a workflow conversion step.
 */
public class ConvertWorkflow extends ExecuteProcessSupport
{
    /**
     * Ctor.
     */
    public ConvertWorkflow(
        String a_strName, 
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_strName, a_strTableSetImportFilename, 1);
    }

    
    /**
     * Returns the pside workflow conversion command line.
     */
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId,
        Status a_status,
        boolean bDecrypt)
    {
        Settings settings = Settings.get();

	        
		String targerPwd;		
		if(bDecrypt)
            targerPwd = a_DBConfig.decrypt_getTargetUserPassword();
		else
            targerPwd = "*";
					
        // Apart from the class, -CVT 3 is the only difference from the ConvertPeopleCode prefix,
        // which passes -CVT 1. -CO takes the source user ID, while the other connection values are
        // the target's.
        String strCommandLinePrefix = "" +
        settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
        Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()),
        		2) +
        " -CS " + a_DBConfig.getTargetDatabaseServerName() +
        " -CD " + a_DBConfig.getTargetDatabaseName() +
        " -CO " + a_DBConfig.getSourceUserID() +
        " -CP " + targerPwd +
        " -CVT 3 " +
        " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" +
        " -HIDE -SS NO -SN NO";

        // Pass1 runs on the raw parameters first, and its output is what Pass2 merges into the
        // prefix.
        String parmLine = getParameters();        
        parmLine = Utils.updateParametersPass1(a_DBConfig, parmLine, a_strJobId);      
        String cmdLine = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, parmLine, this);         
        return cmdLine;
        
    }
}
