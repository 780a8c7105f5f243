/*
 * JUnit test that reads the installed matcher list from DetectMatchers and prints it under a
 * heading, one entry per line. Nothing is printed when the list is empty. It makes no assertions,
 * so it fails only if getInstalledMatchers throws, for example an EMFFileParseException, or
 * returns null.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.DetectMatchers;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;

import junit.framework.TestSuite;

/**
 * Lists the matchers installed in matchers.xml.
 * 
 */ 

public class TestDetectMatcher extends junit.framework.TestCase
{


	//********************************************************Constructors***************************************************** 
	
	public TestDetectMatcher() {
		
	}

	//********************************************************Public Methods****************************************************
    

	public static void main(java.lang.String[] args) {
		junit.textui.TestRunner.run(suite());
	}
	/**
	 * Return all test cases defined in this class
	 * @return Test suite
	 */
	public static junit.framework.Test suite() {
		// The Class is loaded on the first call and cached in testClass for later calls.
		return new TestSuite(testClass==null?(testClass=loadClass("com.drarirex.pt.environmentmanagement.test.TestDetectMatcher")):testClass);
	}
	
	public static void testInstalledMatchers()throws EMFFileParseException{
    	

		DetectMatchers testMatcherobj = new DetectMatchers();		
    	String[] retValue = null;
		retValue = testMatcherobj.getInstalledMatchers();
		// A zero-length result skips both the heading and the loop; a null result throws
		// NullPointerException here.
		if (!(retValue.length == 0)){
			System.out.println("Follwing are the contents of matchers.xml file");
			for (int index=0 ; index<retValue.length; index++) {
				System.out.println(retValue[index]);			
			}
		}
    }	
	
    /**
     * A missing class becomes NoClassDefFoundError, so suite() needs no checked exception.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    private static Class testClass;
}
