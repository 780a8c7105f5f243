/*
 * Builds the psae.exe command line that runs a conversion against the target database only,
 * connecting with the target server, database, user ID and password. The password is the decrypted
 * target password when bDecrypt is true and "*" otherwise. Unlike the compare and copy steps, this
 * step deletes no log file and writes no registry values. The fixed prefix ending in " -CONVERT
 * %.%" is merged with the step parameters through Utils.updateParametersPass1 and then Pass2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;

/**
 * Application Engine conversion step.
 */
public class ConvertApplicationEngine extends ExecuteProcessSupport
{
    /**
     * Ctor
     */
    public ConvertApplicationEngine(String a_name, String a_strTableSetImportFilename)
    {
        // The third constructor argument is 0 here, whereas the other conversion steps pass 1.
        super(a_name, a_strTableSetImportFilename, 0);
    }

    /**
     * Gets the psae conversion command line.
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
        	targerPwd = a_DBConfig.decrypt_getTargetUserPassword();
        else
        	targerPwd = "*";
        
        strCommandLinePrefix = "" +
            settings.getPSHOME() + "bin\\client\\winx86\\psae.exe -CT " +
            Utils.convertPlatformStringToInt(Integer.toString(a_DBConfig.getDatabaseType()), 2) +
            " -CS " + a_DBConfig.getTargetDatabaseServerName() +
            " -CD " + a_DBConfig.getTargetDatabaseName() +
            " -CO " + a_DBConfig.getTargetUserID() +
            " -CP " + targerPwd + 
            " -CONVERT %.%";
        
        String parmLine = Utils.updateParametersPass1(a_DBConfig, getParameters(), a_strJobId);
        String cmdLine = Utils.updateParametersPass2(a_DBConfig, strCommandLinePrefix, parmLine, this);     
        return cmdLine;
    }
}
