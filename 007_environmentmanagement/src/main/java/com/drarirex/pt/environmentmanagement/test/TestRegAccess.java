/*
 * Exercises PSRegAccess from the command line: it loads the native library from the single path
 * argument, reads one string and one integer setting, then writes a string and an integer setting
 * under the current-user key and reads each back, printing every result. The write-then-read pairs
 * depend on order: each read reuses the hkey, subkey and entry set just before the write, so the
 * read-back shows whether that write took effect.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;

/**
 *  Simple test class for PSRegAccess
 *
 */
public class TestRegAccess {
    /**
     *  Main function for the class.
     */
    public static void main( String[] args )
    {
        PSRegAccess an_object = null;
        String hkey     = null;
        String subkey   = null;
        String entry    = null;

        // Any argument count other than exactly one, including none or extras, prints the message
        // and exits before anything is loaded.
        if ( args.length != 1 ) {
            System.out.println( "Missing required parameter, path to PSJREG.DLL" );
            return;
        }

        // Instantiating the class will produce an exception if the DLL
        // can't be found or loaded
        try {
            an_object = new PSRegAccess( args[ 0 ] );
        }
        catch ( ProcessExecutionException ex ) {
            // The printed path joins the argument with the DLL name, while the constructor is
            // given the argument as it stands.
            System.out.println( "Error loading: " + args[ 0 ] + "\\PSJREG.DLL" );
            return;
        }

        // Query a string value
        hkey   = "HKEY_LOCAL_MACHINE";
        subkey = "SOFTWARE\\ODBC\\ODBC.INI\\TST844A";
        entry  = "Server";
        // The fourth argument, "Default" here and 0 in the integer reads, is passed through to the
        // call; whatever the call returns is printed without any check.
        String str_value = an_object.GetStringSetting( hkey, subkey, entry, "Default" );
        System.out.println( "GetStringSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + str_value );

        // Query an integer value
        hkey   = "HKEY_CURRENT_USER";
        subkey = "Software\\DrariRex\\PeopleTools\\Release8.40\\PSTOOLS";
        entry  = "WindowHeight";
        int int_value = an_object.GetIntegerSetting(hkey, subkey, entry, 0);
        System.out.println( "GetIntegerSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + int_value );

        // Write a string value
        hkey   = "HKEY_CURRENT_USER";
        subkey = "Software\\DrariRex\\PeopleTools\\Release8.40\\PSTOOLS";
        entry  = "NewValue";
        str_value = "This is the string value";
        // The return code is only printed; the read-back below runs whatever its value.
        int rc = an_object.WriteStringSetting( hkey, subkey, entry, str_value);
        System.out.println( "WriteStringSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + str_value + " returned " + rc );

        // Verify we can read the value back
        str_value = an_object.GetStringSetting(hkey, subkey, entry, "Default" );
        System.out.println( "GetStringSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + str_value );

        // Write an integer value
        hkey   = "HKEY_CURRENT_USER";
        subkey = "Software\\DrariRex\\PeopleTools\\Release8.40\\PSTOOLS";
        entry  = "NewIntValue";
        // 13 is the value the read below should print; a printed 0 would be the same as the fourth
        // argument passed to that read.
        int_value = 13;
        rc = an_object.WriteIntegerSetting( hkey, subkey, entry, int_value);
        System.out.println( "WriteIntegerSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + int_value + " returned " + rc );

        // Verify we can read the value back
        int_value = an_object.GetIntegerSetting(hkey, subkey, entry, 0);
        System.out.println( "GetIntegerSetting [" + hkey + "\\" + subkey + "] " + entry + " = " + int_value );
    }
}
