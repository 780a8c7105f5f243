/*
 * Builds the pside.exe command line that runs conversion mode 1 (-CVT 1) against the target
 * database, logging to the job output directory under the step's script procedure name. With
 * bDecrypt true, the decrypted target password follows -CP; otherwise "*" does. Nothing else
 * differs between the two modes, and no file or registry work is done. The prefix is merged with
 * the step parameters through Utils.updateParametersPass1 and then Pass2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

/**
 * PeopleCode conversion step.
 */
public class ConvertPeopleCode extends ExecuteProcessSupport
{
    /**
     * Ctor.
     */
    public ConvertPeopleCode(
        String a_strName, 
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_strName, a_strTableSetImportFilename, 1);
    }

    
    /**
     * Gets the pside PeopleCode conversion command line.
     */
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId,
        Status a_status,
        boolean bDecrypt)
    {
        Settings settings = Settings.get();
    	String strCommandLinePrefix;
        
    	String targerPwd;
    	if(bDecrypt)
    	{
    		targerPwd = a_DBConfig.decrypt_getTargetUserPassword();
    	}
    	else
    	{
    		targerPwd = "*";
    	}
    	
        // The -LF path (output directory + script procedure + ".LOG") is not deleted beforehand,
        // unlike in CompareAndReport and the copy steps.
        strCommandLinePrefix = "" +
            settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
            Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()),
                    2) +
            " -CS " + a_DBConfig.getTargetDatabaseServerName() +
            " -CD " + a_DBConfig.getTargetDatabaseName() +
            " -CO " + a_DBConfig.getSourceUserID() +
            " -CP " + targerPwd +
            " -CVT 1 " +
            " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" +
            " -HIDE -SS NO -SN NO";
        
        // Pass1 must run before Pass2, because Pass2 merges the already-expanded parameter string
        // into the prefix.
        String parmLine = getParameters();
        parmLine = Utils.updateParametersPass1(a_DBConfig, parmLine, a_strJobId);
        String cmdLine = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, parmLine, this);        
        return cmdLine;
    }
}
