/*
 * Builds the pside.exe command line that copies a project from the source database to the target
 * (-PJC), and holds two copy options. With bDecrypt true it first deletes the previous run's log
 * file and uses the decrypted source and target passwords. Otherwise both passwords are "*" and no
 * file is touched. Unlike CompareAndReport and the file copy steps, it writes no registry
 * settings. The prefix is then merged with the step parameters through Utils.updateParametersPass1
 * and Pass2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.CopyStep;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;

/**
 * Copy database step.
 */
public class CopyDatabase extends CopyStep
{
    /**
     * Ctor
     * @param a_name name of this step
     */
    public CopyDatabase(
        String a_name,
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_name, a_strTableSetImportFilename, false);
    }

    public String getCommandLine( DatabaseConfiguration a_DBConfig,
    		String a_strJobId,
    		Status a_status,
            boolean bDecrypt)
    {
		String sourcePassword;
    	String targetPassword;
    	
        Settings settings = Settings.get();
            	
    	// discard the LOG file of a prior run
        if(bDecrypt)
    	{            
            // The deleted path matches the -LF argument below, so pside starts a fresh log. The
            // result of delete is not checked.
            File fileRed = new File(Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG");
            
            if( fileRed.exists() )
                fileRed.delete();
            
            sourcePassword = a_DBConfig.decrypt_getSourceUserPassword();
            targetPassword = a_DBConfig.decrypt_getTargetUserPassword();
        }
    	else
    	{
        	sourcePassword = "*";
        	targetPassword = "*";
    	}
              
		
        // -LNG comes from getCopyLanguages, which is not declared in this class. -RST sends
        // m_ResetDoneFlags as a plain int, so with the default the string contains " -RST 1".
        String strCommandLinePrefix = "" +
        settings.getPSHOME() + "bin\\client\\winx86\\pside.exe -CT " +
        Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 
        		2) +
        " -CS " + a_DBConfig.getSourceDatabaseServerName() +
        " -CD " + a_DBConfig.getSourceDatabaseName() +
        " -CO " + a_DBConfig.getSourceUserID() +
        " -CP " + sourcePassword +
        " -PJC PROJECT= " +
        " -TS " + a_DBConfig.getTargetDatabaseServerName() +
        " -TD " + a_DBConfig.getTargetDatabaseName() +
        " -TO " + a_DBConfig.getTargetUserID() +
        " -TP " + targetPassword + 
        " -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" + 
        " -CL " + getCommitLimit() +
        " -AF " + getAuditFlagsKeep() +
        " -DDL " + getTargetDDL() +
        " -OBJ " + getPeopleToolsObjects() + 
        " -LNG " + getCopyLanguages() +
        " -RST " + getResetDoneFlags() +
        " -PPL " + getPortalStructuresPermissionList() +
        " -HIDE -QUIET -SS NO -SN NO";
                            
        // Pass1 expands the raw parameters for this job, and Pass2 then merges them into the
        // prefix. The order matters because Pass2 consumes Pass1's output.
        String rawParms = Utils.updateParametersPass1(a_DBConfig, getParameters(), a_strJobId);        
        String cmdParms = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, rawParms, this);
        
        return cmdParms;
    }    

    public int getResetDoneFlags() {
        return m_ResetDoneFlags;
    }

    /**
     * m_CopyProjectDefinition is not used in the command line built here; it is reachable only
     * through this getter and its setter.
     */
    public int getCopyProjectDefinition() {
        return m_CopyProjectDefinition;
    }

    public void setResetDoneFlags(int a_ResetDoneFlags) {
        m_ResetDoneFlags = a_ResetDoneFlags;
    }

    public void setCopyProjectDefinition(int a_CopyProjectDefinition) {
        m_CopyProjectDefinition = a_CopyProjectDefinition;
    }

    /**
     * Both options default to 1 until a setter changes them.
     */
    private int m_ResetDoneFlags = 1;
    private int m_CopyProjectDefinition = 1;
}
