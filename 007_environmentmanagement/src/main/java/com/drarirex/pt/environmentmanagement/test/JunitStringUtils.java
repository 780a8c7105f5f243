/*
 * JUnit 3 tests for two StringUtils helpers: replacing numbered percent placeholders with vector
 * values, and turning backslashes into forward slashes.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitStringUtils extends TestCase{
	public JunitStringUtils() throws BaseEMFException
	{
		super();
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitStringUtils.class); 
	}
	
	public void testreplacePercentagesWithValues() 
	{
		// Placeholders are 1-based: %1 takes element 0, %2 element 1 and %3 element 2, giving
		// VALUE1=VALUE2=VALUE3.
		String MyString= "%1=%2=%3";
		String ExpectedResults = "VALUE1=VALUE2=VALUE3";
		Vector v = new Vector();
		v.add("VALUE1");
		v.add("VALUE2");
		v.add("VALUE3");
		String ReturnedString = StringUtils.replacePercentagesWithValues(MyString,v);
		Assert.assertEquals(ExpectedResults,ReturnedString);
	}
	
	public void testformatForLogging()
	{
		// As a Java literal this is \a\b\c\d\//; each backslash becomes a slash and the existing
		// slashes stay, giving /a/b/c/d///.
		String MyString= "\\a\\b\\c\\d\\//";
		String Expected = "/a/b/c/d///";
		String ReturnedString = StringUtils.formatForLogging(MyString);
		Assert.assertEquals(Expected,ReturnedString);	
	}

}
