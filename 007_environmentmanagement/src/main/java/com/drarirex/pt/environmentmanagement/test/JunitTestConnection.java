/*
 * JUnit 3 tests that hand the URL from tester.cfg to TestConnectionClass for positive, negative
 * and original-peer connection checks. The URL sits in a static field that only testValidConnect
 * sets.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitTestConnection extends TestCase{
	TestConnectionClass m_con;
	/**
	 * Static, so a value set by one test instance is visible to later ones in the same JVM.
	 */
	static String url;
	
	
	public JunitTestConnection() throws BaseEMFException
	{
		super();
		m_con = new TestConnectionClass();
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitTestConnection.class); 
	}
	//connect to a  valid url
	public void testValidConnect()   throws Exception
	{

			INIReader iReader = new INIReader("tester.cfg");
			iReader.parseINIFileToCreateHash();
			url = iReader.getValue2("Setup","URL");
			m_con.testConnectPositive(url);
	}
	//negative connection test against the configured url
	public void testInvalidConnect()throws Exception
	{
			// The URL here is whatever testValidConnect stored earlier; if that test has not run
			// yet in this JVM, it is null.
			m_con.testConnectNegative(url);
	}
	
	public void testConnectPositiveWithoriginal_Peer() throws Exception
	{
		// Depends on the same static URL, so it also depends on testValidConnect running first,
		// and JUnit 3 does not fix the order of test methods found by reflection.
		m_con.testConnectPositiveWithoriginal_Peer(url);
	} 

}
