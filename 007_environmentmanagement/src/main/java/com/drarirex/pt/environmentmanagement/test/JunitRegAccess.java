/*
 * Exercises registry reads and writes through PSRegAccess, which is loaded from the Windows client
 * binaries under PS_HOME. The test first reads a missing string entry and expects the default
 * back. It then reads an integer under the processor key and expects a nonzero value. Finally it
 * writes a string and an integer under the current user's key and reads each back.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitRegAccess extends TestCase {

	/**Constructor for JunitRegAccess */
	public JunitRegAccess() {
		super();
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}
	
	public static Test suite()
	{
		return new TestSuite(JunitRegAccess.class);
	}
	
	public void testRegAccess() throws EMFFileParseException
	{
		String Dllpath;
		String hkey;
		String subkey;
		String entry;
		String strValue;
		int iValue;
		int retValue;
		PSRegAccess RegAccess;
		
		// this test only works if it is Windows
		if( !OSInformation.isThisWindowsOS() )
			return;
		
		// Resolved against the working directory, inside a junit subfolder.
		INIReader reader = new INIReader("junit" +File.separator+ "tester.cfg");
		
		reader.parseINIFileToCreateHash();
		
		Dllpath = reader.getValue2("Setup","PS_HOME");
		
		// Backslashes are fixed here because only Windows reaches this point.
		Dllpath += "\\bin\\client\\winx86"; 

		try
		{				
			RegAccess = new PSRegAccess(Dllpath);
		}catch(ProcessExecutionException pee) {
			System.out.println("Error loading: " + Dllpath+"\\PSJREG.DLL");
			fail();
			// fail() throws, but the compiler cannot tell, so this return keeps RegAccess
			// definitely assigned for the code below.
			return;
		}
		
		hkey = "HKEY_LOCAL_MACHINE";
		subkey = "HARDWARE\\DESCRIPTION\\System\\CentralProcessor\\0";
		entry = "MyDummyKey";
		
		strValue = RegAccess.GetStringSetting(hkey,subkey,entry,"Default");
		
		// The entry is not expected to exist, so the supplied default comes back unchanged.
		assertTrue(strValue.equals("Default"));
		
		System.out.println("GetStringSetting [" + hkey + "\\"+ subkey + "] " + entry + " = " + strValue );
		
		
		hkey = "HKEY_LOCAL_MACHINE";
		subkey = "HARDWARE\\DESCRIPTION\\System\\CentralProcessor\\0";
		entry = "~MHz";
		
		iValue =  RegAccess.GetIntegerSetting(hkey,subkey,entry,0);
		
		// 0 is also the default passed in, so reading 0 is treated as a failed lookup.
		if( iValue == 0 )
			fail();
		
		System.out.println("GetIntegerSetting [" + hkey + "\\"+ subkey + "] " + entry + " = " + iValue );
		
		// We'll write it here
		hkey = "HKEY_CURRENT_USER";
		subkey = "Software\\DrariRex\\PeopleTools\\Release8.40\\PSTOOLS";
		entry = "NewValue";
		strValue = "This is the string value";
		
		// The write's return value is not checked; the read-back decides the outcome.
		iValue = RegAccess.WriteStringSetting( hkey, subkey, entry, strValue);
		
		strValue = RegAccess.GetStringSetting(hkey, subkey, entry, "Default");
		
		assertEquals("This is the string value", strValue);
		
		hkey = "HKEY_CURRENT_USER";
		subkey = "Software\\DrariRex\\PeopleTools\\Release8.40\\PSTOOLS";
		entry = "NewIntValue";
		iValue = 13;
		
		retValue = RegAccess.WriteIntegerSetting(hkey, subkey, entry, iValue);
		
		retValue = RegAccess.GetIntegerSetting(hkey,subkey, entry,0);
		
		// The value 13 must survive the write and read round trip.
		assertEquals(13, retValue);
		
		
		return;
		
	}

}
