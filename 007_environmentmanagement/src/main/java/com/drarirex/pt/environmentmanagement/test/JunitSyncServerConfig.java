/*
 * JUnit 3 test that reads PS_HOME and Domain from tester.cfg and builds the path to a sync server
 * gateway XML file. It creates a SyncServerConfig from that file and checks a primary domain of
 * "1", a trace level of 0, a max time slice of 10 and the name of the first notification. It then
 * calls startup, shutdown and clearStatistics in that order; the test passes if none of them
 * throws. The expected values hold only if the XML file at that path contains them.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.mbeans.SyncServerConfig;
import com.drarirex.pt.environmentmanagement.mbeans.SyncServerConfigMBean;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.io.File;

import javax.management.MBeanNotificationInfo;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitSyncServerConfig extends TestCase {

	public JunitSyncServerConfig() throws BaseEMFException
	{
		super();
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitSyncServerConfig.class); 
	}

	public void testJunitSyncServerConfig() throws BaseEMFException
	{
		INIReader iReader = new INIReader("tester.cfg");
		iReader.parseINIFileToCreateHash();
		String home = iReader.getValue2("Setup","PS_HOME");
		String domain = iReader.getValue2("Setup","Domain");
		iReader.getValue2("Setup","Site");
		// The fixed tail uses forward slashes whatever File.separator is. For example, PS_HOME /ps
		// and Domain dom give
		// /ps/webserv/dom/applications/drarirex/PORTAL/WEB-INF/psftdocs/ps/SyncServerGatewayConfig.xml.
		String fullpath = home + File.separator +"webserv" + File.separator +domain+
		File.separator+
		"applications/drarirex/PORTAL/WEB-INF/psftdocs/ps/SyncServerGatewayConfig.xml";
		SyncServerConfig implBean = new SyncServerConfig(fullpath);
		// Getters are called through the MBean interface, while notification info is read from the
		// implementation object.
		SyncServerConfigMBean syncBean = implBean;
		String strPrimDomain = syncBean.getPrimaryDomain();
		Assert.assertEquals("1",strPrimDomain);
		
		long traceLevel =syncBean.getTraceLevel();
		Assert.assertEquals(0,traceLevel);

		long maxtimeSlice =syncBean.getMaxTimeSlice();
		Assert.assertEquals(maxtimeSlice,10);
		
		MBeanNotificationInfo[] notif = implBean.getNotificationInfo();
		// Only the first notification is checked; an empty array throws
		// ArrayIndexOutOfBoundsException.
		Assert.assertEquals(notif[0].getName(),"com.drarirex.syncserver.RetryNotification");
		
		// The lifecycle calls run in order: startup, then shutdown, then clearStatistics.
		syncBean.startup();
		syncBean.shutdown();
		syncBean.clearStatistics();
	}
}
