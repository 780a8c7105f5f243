/*
 * Wraps a native registry helper. The constructor loads the library from a given directory and
 * turns a link failure into a ProcessExecutionException that names the DLL path. The instance
 * methods then pass straight through to the helper's static calls, so they only work once that
 * load has succeeded. The static lookup builds the helper directory from a tools installation
 * path, reads the ODBC data source's Server value, and returns "" when the helper cannot be
 * loaded.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.File;

import psjreg.PSJReg;

/**
 * Reads and writes the Windows registry through the PSJREG native helper, which is loaded from
 * the directory given to the constructor.
 */
public class PSRegAccess
{
    public PSRegAccess(String dllDir) throws ProcessExecutionException
    {
        try {
            // Only UnsatisfiedLinkError is turned into the checked exception, and any other
            // failure from load reaches the caller as it is.
            PSJReg.load(dllDir);
        } catch (UnsatisfiedLinkError e) {
            throw new ProcessExecutionException(dllDir + File.separator + "PSJREG.DLL", 463, 933, null);
        }
    }

    public String GetStringSetting(String hkey, String subkey, String entry, String dflt)
    {
        return PSJReg.getString(hkey, subkey, entry, dflt);
    }

    public int GetIntegerSetting(String hkey, String subkey, String entry, int dflt)
    {
        return PSJReg.getInt(hkey, subkey, entry, dflt);
    }

    public int WriteStringSetting(String hkey, String subkey, String entry, String value)
    {
        return PSJReg.write(hkey, subkey, entry, value);
    }

    public int WriteIntegerSetting(String hkey, String subkey, String entry, int value)
    {
        // An integer is written as its decimal string through the same write call used for
        // strings, so 42 is stored as "42".
        return PSJReg.write(hkey, subkey, entry, Integer.toString(value));
    }

    /**
     * Returns the server of the ODBC data source named after the database, using the helper of
     * the tools installation at configPath, or "" when it can't be read.
     */
    public static String getDBServerNameFromRegistry(String configPath, String dbname, EMFLogger logger)
    {
        // With configPath C:\pt and Windows separators, this gives C:\pt\bin\client\winx86.
        String dllDir = configPath + File.separator + "bin" + File.separator + "client" + File.separator + "winx86";
        try {
            return new PSRegAccess(dllDir).GetStringSetting("HKEY_LOCAL_MACHINE",
                    "SOFTWARE\\ODBC\\ODBC.INI\\" + dbname, "Server", "");
        } catch (ProcessExecutionException e) {
            // A load failure is logged and turned into "", which callers cannot tell apart from an
            // entry that is missing or empty.
            logger.error(e.getExceptionSpecificState());
            return "";
        }
    }
}
