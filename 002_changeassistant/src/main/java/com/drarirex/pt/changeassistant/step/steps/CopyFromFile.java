/*
 * Builds the pside.exe command line that copies a project from files into the target database
 * (-PJFF), reading from the step's import directory. It also stores the languages option sent as
 * -LNG. With bDecrypt true, it deletes the previous log and writes copy-from-file settings to the
 * registry through PSRegAccessCA before building the string. The database and credential arguments
 * come from the inherited createDBAndCredentialComandLineArgs, which receives the same flag. The
 * result passes through updateParametersPass1 and Pass2 like the other steps.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.step.FileCopyStep;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;
import java.util.ArrayList;

/**
 * Copy from file step.
 */
public class CopyFromFile extends FileCopyStep
{
    /**
     * Ctor
     * @param a_name name of this step
     */
    public CopyFromFile(
        String a_name,
        String a_strTableSetImportFilename)
        throws XMLDecodingException
    {
        super(a_name, a_strTableSetImportFilename, false);
    }
    
    /**
     * Gets the pside copy-from-file command line.
     */    
    public String getCommandLine(
        DatabaseConfiguration a_DBConfig, 
        String a_strJobId, 
        Status a_status,
        boolean bDecrypt) 
    {
        // bEncrypt is only a copy of bDecrypt, and it also decides whether the credential helper
        // below emits real or masked passwords.
        boolean bEncrypt = bDecrypt;        
        Settings settings = Settings.get();
        
        if(bEncrypt)
        {	
            // discard the LOG file of a prior run
            File fileOld = new File(Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG");

            if( fileOld.exists() )
                fileOld.delete();              
            
            ArrayList settingsVals;
                       
            // Unlike the compare step, these settings are derived from this step and the
            // configuration alone, without the job id.
            settingsVals = PSRegAccessCA.setPSIDESettingsForCopyFromFile(this, a_DBConfig);
            
            // drop in all the new values into the registry
            PSRegAccessCA.SetRegistrySettings(settingsVals);
        }  
                         
        // The import directory is expanded through updateParametersPass1 with the job id before it
        // becomes the -FP value, so it can contain the same tokens as the step parameters.
        String strCommandLinePrefix = "" + settings.getPSHOME() + "bin\\client\\winx86\\pside.exe " +
        		"-CT " + Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 
        		2)
        		+ createDBAndCredentialComandLineArgs(a_DBConfig, bEncrypt)
        		+ " -PJFF PROJECT= " + 
        		" -FP " + Utils.updateParametersPass1(a_DBConfig, getImportDirectory(), a_strJobId) + 
        		" -LF " + Utils.getCAOutputDirectoryForJob(a_strJobId) + getScriptProcedure() + ".LOG" + 
        		" -CL " + getCommitLimit() +  
        		" -AF " + getAuditFlagsKeep() +
        		" -DDL " + getTargetDDL() +
        		" -LNG " + getCopyLanguages() +
        		" -PPL " + getPortalStructuresPermissionList()
        + " -HIDE -QUIET -SS NO -SN NO";
       
            // The step parameters are expanded first, and Pass2 then merges them into the prefix
            // that already carries the expanded -FP path.
            String cmdParms = Utils.updateParametersPass1(a_DBConfig, getParameters(), a_strJobId);        
            cmdParms = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, cmdParms, this);
                    
            
        return cmdParms;
    }
    
    public String getCopyLanguages() {
        return m_CopyLanguages;
    }

    public void setCopyLanguages(String a_strCopyLanguages) {
        m_CopyLanguages = a_strCopyLanguages;
    }
    
    /**
     * Defaults to "All" and is read by getCommandLine through getCopyLanguages for the -LNG
     * argument.
     */
    private String m_CopyLanguages = "All";
}
