/*
 * Runs the release-info tool from the Windows client bin folder under PS_HOME and checks that its
 * output is exactly "ToolsRelease " followed by the Version setting and a CRLF.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.RunPSReleaseInfo;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitRunPSReleaseInfo extends TestCase {

	/**Constructor for JunitRunPSReleaseInfo */
	public JunitRunPSReleaseInfo() throws BaseEMFException {
		super();
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitRunPSReleaseInfo.class);
	}

	public void testRunPSReleaseInfo()
		throws ProcessExecutionException, EMFFileParseException 
		{
		INIReader reader = new INIReader("junit"+ File.separator +"tester.cfg");

		reader.parseINIFileToCreateHash();

		String path = reader.getValue2("Setup", "PS_HOME");
		String Ver = reader.getValue2("Setup", "Version");
		// A Version value v gives "ToolsRelease v\r\n"; the carriage return is part of the
		// expected text.
		String ExpectedResult = ("ToolsRelease " + Ver + "\r\n");
		String fullpath = ("bin"+File.separator+"client" + File.separator + "winx86");
		String ReleaseInfo = RunPSReleaseInfo.runIt(
				path, path + File.separator + fullpath);
		// Exact match, so an extra line, missing carriage return or trailing space fails the test.
		assertEquals(ReleaseInfo, ExpectedResult);
	}
}
