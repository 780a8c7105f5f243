/*
 * Checks that RunPSAEProgram builds the expected executable path for the current OS and that its
 * existence check tells a real file from a missing one. On Windows it expects
 * bin/server/winx86/psae.exe under PS_HOME with OS id 1. On other systems it expects bin/psae with
 * id 2.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.RunPSAEProgram;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitRunPSAEProgram extends TestCase
{

	/**Constructor for JunitRunPSAEProgram */
	public JunitRunPSAEProgram() throws BaseEMFException
	{
		super();
	}

	public static void main(String[] args)
	{
		junit.textui.TestRunner.run(suite());
	}
	
	public static Test suite()
	{
		return new TestSuite(JunitRunPSAEProgram.class);
	}
	

	public void testRunPSAEProgramTest () throws BaseEMFException
	{
		// these can differ depending on path information assume properly setup
		String psae_location = null;
		String expected_location = null;
		// OS id passed to getPSAEProgramLocation: 2 for non-Windows, 1 for Windows
		int tmp_os_id = 2;
		
		INIReader reader = new INIReader("tester.cfg");
		
		// Only obtains the shared peer instance; it is not started here.
		TestICommandandCommand.getInstance();
		
		reader.parseINIFileToCreateHash();
		
		String path = reader.getValue2("Setup", "PS_HOME");
		
		if (OSInformation.isThisWindowsOS())
		{
			// Windows is the only case that switches the id from its initial 2.
			tmp_os_id = 1;
			
			psae_location = path + File.separator + "bin" + 
								File.separator + "server";
			
			psae_location = psae_location + File.separator + "winx86";
			
			expected_location = psae_location + File.separator + "psae.exe";
		}
		else
		{
			psae_location = path + File.separator + "bin";
			
			expected_location = psae_location + File.separator + "psae";
		}
		
		// For example, PS_HOME /ps on a non-Windows system gives location /ps/bin and expects
		// /ps/bin/psae.
		String psae_exec_location = RunPSAEProgram.getPSAEProgramLocation(psae_location,tmp_os_id);
		
		// Now check the full path
		assertEquals(psae_exec_location,expected_location);
		
		// lets check if it exists
		assertTrue(RunPSAEProgram.doesPSAEProgramExist(psae_exec_location));
		
		// Appending "garbage" names a file that should not exist, so the check must return false.
		assertFalse(RunPSAEProgram.doesPSAEProgramExist(psae_exec_location + "garbage"));
	}

}
