/*
 * Builds the pside.exe command line for a field-name conversion (-CVT 2) against the target
 * database, and on the decrypt path also stages an input file. The step parameters, expanded by
 * Utils.updateParametersPass1, are used as a file name under PSHOME's scripts folder. That file is
 * moved to C:\TEMP\CONVERT.INF, replacing any file already there. The returned string is the fixed
 * prefix only and is not passed through updateParametersPass2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;

/**
 * This class represents a field name conversion step.
 */

public class ConvertFieldNames extends ExecuteProcessSupport
{
    /**
     * Ctor.
     */
    public ConvertFieldNames(
        String a_strName, 
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_strName, a_strTableSetImportFilename, 1);
    }

    
    /**
     * Returns the pside field name conversion command line. When decrypting,
     * the parameter file from the scripts directory is moved to C:\TEMP\CONVERT.INF.
     */
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId,
        Status a_status,
        boolean bDecrypt)
    {
        Settings settings = Settings.get();
        // Here Pass1's result is a file name rather than command arguments: it is appended to
        // PSHOME + "scripts\\" below.
        String cmdLine = Utils.updateParametersPass1(a_DBConfig, getParameters(), a_strJobId);
        
        String targerPwd;
        
        if(bDecrypt)
        {        	
	        targerPwd = a_DBConfig.decrypt_getTargetUserPassword();        
	        
	        
	        // Any existing CONVERT.INF is deleted before the existence check on the source file,
	        // so if the scripts file is missing, no CONVERT.INF remains afterwards.
	        File fileOld = new File(settings.getPSHOME() + "scripts\\"+cmdLine);
	        // The destination is a fixed absolute Windows path, so C:\TEMP must exist for renameTo
	        // to succeed. The boolean results of delete and renameTo are not checked.
	        File fileNew = new File("C:\\TEMP\\CONVERT.INF");        	        
	                
	        // delete fileNew 
	        if( fileNew.exists() )
	            fileNew.delete();
	
	        // rename file old into file new
	        if( fileOld.exists() )
	            fileOld.renameTo(fileNew);
        }
        else
        {
        	// In masked mode no file is deleted or moved, so the string can be built for display
        	// without touching the disk.
        	targerPwd = "*";
        }

        // Server, database and password come from the target configuration, while -CO takes the
        // source user ID. ConvertPeopleCode and ConvertWorkflow build their prefixes the same way.
        String strCommandLinePrefix = "" +
        settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
        Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 2) +
        " -CS " + a_DBConfig.getTargetDatabaseServerName() +
        " -CD " + a_DBConfig.getTargetDatabaseName() +
        " -CO " + a_DBConfig.getSourceUserID() +
        " -CP " + targerPwd +
        " -CVT 2 " +
        " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" + 
        " -HIDE -SS NO -SN NO";        
        
        return strCommandLinePrefix;
    }
}
