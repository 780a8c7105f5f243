/*
 * Exercises a HostConfig bean through its HostConfigMBean interface with JUnit 3. One test expects
 * every database-client installed flag to be false on a newly built bean. The other sets host, OS,
 * address, name, state and one path per client type, reads each value back, and then expects every
 * installed flag to be true. main runs the same suite through the text runner as a plain program.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfig;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfigMBean;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitHostConfigMBean extends TestCase {
	/**
	 * JUnit 3 builds a separate instance for each test method, so each test gets its own newly
	 * constructed bean, and testIsInstalledFalse never sees the paths set by testSetFunctions.
	 */
	HostConfigMBean m_testBean = new HostConfig();
	public JunitHostConfigMBean() throws BaseEMFException {
		super();
	}

	public static void main(String Target[]) {
		TestRunner.run(suite());	
		
 }
		
		public static Test suite()
	 {	      return new TestSuite (com.drarirex.pt.environmentmanagement.test.JunitHostConfigMBean.class);
		    }
	/**
	 * Checks the default state: nothing in this instance sets a client path before these five
	 * checks, so each flag reflects only what the constructor leaves.
	 */
	public void testIsInstalledFalse() throws BaseEMFException {
					
				Assert.assertFalse(m_testBean.isMicrosoftClientInstalled());
				Assert.assertFalse(m_testBean.isOracleClientInstalled());
				Assert.assertFalse(m_testBean.isDb2ClientInstalled());
				Assert.assertFalse(m_testBean.isSybaseClientInstalled());
				Assert.assertFalse(m_testBean.isInformixClientInstalled());	
	
	}
	
	public void testSetFunctions() throws BaseEMFException {
		
	    m_testBean.setHostName("TestMachine");
	    m_testBean.setOsType("WindowsXP");
	    m_testBean.setOsVersion("5.0");
	    m_testBean.setIpAddress("111.111.111.111");
	    m_testBean.setName("HostConfigMBean");
	    m_testBean.setMicrosoftClient("C:\\mssql\\bin");
	    m_testBean.setDb2Client("C:\\db2\\bin");
	    m_testBean.setOracleClient("C:\\oracle\\bin");
	    m_testBean.setSybaseClient("C:\\sybase\\bin");
	    m_testBean.setInformixClient("C:\\ifx\\bin");
	    Integer state1 = new Integer(1);
	    m_testBean.setState(state1);
	    String hostname = m_testBean.getHostName();
	    String Ipadd = m_testBean.getIpAddress();
	    String Ostype = m_testBean.getOsType();
	    String OsVer = m_testBean.getOsVersion();
	    // Each client setter takes one path but the getters return arrays; the checks below look
	    // only at element 0, so they hold whether the setter replaces the stored paths or appends
	    // to them.
	    String[] msClient = m_testBean.getMicrosoftClients();
	    String[] db2Client = m_testBean.getDb2Clients();
	    String[] oraClient = m_testBean.getOracleClients();
	    String[] sybClient = m_testBean.getSybaseClients();
	    String[] ifxClient = m_testBean.getInformixClients();
	    Integer statecheck = m_testBean.getState();
	    
	    Assert.assertEquals("HostConfigMBean",hostname);
	    Assert.assertEquals("111.111.111.111",Ipadd);
	    Assert.assertEquals("WindowsXP",Ostype);
	    Assert.assertEquals("5.0",OsVer);
	    Assert.assertEquals("C:\\mssql\\bin",msClient[0]);
	    Assert.assertEquals("C:\\db2\\bin",db2Client[0]);
	    Assert.assertEquals("C:\\oracle\\bin",oraClient[0]);
	    Assert.assertEquals("C:\\sybase\\bin",sybClient[0]);
	    Assert.assertEquals(statecheck,state1);
	    Assert.assertEquals("C:\\ifx\\bin",ifxClient[0]);
	    
	    //Knowing all of these are correct then we can check isinstalled status
	    Assert.assertTrue(m_testBean.isMicrosoftClientInstalled());
	    Assert.assertTrue(m_testBean.isOracleClientInstalled());
	    Assert.assertTrue(m_testBean.isDb2ClientInstalled());
	    Assert.assertTrue(m_testBean.isSybaseClientInstalled());
	    Assert.assertTrue(m_testBean.isInformixClientInstalled());
	   
	}

}
