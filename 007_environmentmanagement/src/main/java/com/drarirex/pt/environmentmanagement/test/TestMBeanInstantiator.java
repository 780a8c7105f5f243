/*
 * Runs MBeanInstantiator.instantiateMBeans, takes the first bean it collected as a HostConfig, and
 * logs the host name, IP address, OS type and OS version. It then handles four client kinds:
 * Microsoft, DB2, Oracle and Sybase. For each, it checks the matching is...Installed flag first.
 * Only when the flag is set does it log how many install locations the bean reports, followed by
 * each location.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.MBeanInstantiator;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfig;

import java.util.Vector;

public class TestMBeanInstantiator {
	public static void main(String[] args){
		EMFLogger logger =  EMFLogger.getInstance("EMF_CATEGORY");
		MBeanInstantiator beanInstantiator = new MBeanInstantiator();
		try{
			beanInstantiator.instantiateMBeans();		
		}catch(BaseEMFException e){
			// The text that traceBack returns is not used, and execution goes on to
			// getInstantiatedMBeans even after a failure.
			e.traceBack();
		}
		Vector beans_vector = beanInstantiator.getInstantiatedMBeans();
		// Relies on element 0 being a HostConfig. An empty vector makes elementAt throw
		// ArrayIndexOutOfBoundsException, and any other type makes the cast throw
		// ClassCastException.
		HostConfig host_bean = (HostConfig) beans_vector.elementAt(0);		
		logger.debug("Host Name: " + host_bean.getHostName());		
		logger.debug("Host IP: " + host_bean.getIpAddress());		
		logger.debug("OS Type" + host_bean.getOsType());
		logger.debug("OS Version" + host_bean.getOsVersion());
		// The count comes from the array length, so a flag that is set alongside an empty array
		// logs "Found 0 installs" and no locations.
		if (host_bean.isMicrosoftClientInstalled())
		{
			String[] ms_installs = host_bean.getMicrosoftClients();		
			logger.debug("Found " + ms_installs.length + " installs of Microsoft Client");
			for (int iCount = 0; iCount < ms_installs.length; iCount++)
			{
				logger.debug("Microsoft Installed at" + ms_installs[iCount]);
			}
		}
		if (host_bean.isDb2ClientInstalled())
		{
			String[] db2_installs = host_bean.getDb2Clients();		
			logger.debug("Found " + db2_installs.length + " installs of DB2 Client");
			for (int iCount = 0; iCount < db2_installs.length; iCount++)
			{
				logger.debug("DB2 Installed at" + db2_installs[iCount]);
			}			
		}
		if (host_bean.isOracleClientInstalled())
		{
			String[] oracle_installs = host_bean.getOracleClients();		
			logger.debug("Found " + oracle_installs.length + " installs of Oracle Client");
			for (int iCount = 0; iCount < oracle_installs.length; iCount++)
			{
				logger.debug("Oracle Installed at" + oracle_installs[iCount]);
			}
		}
		if (host_bean.isSybaseClientInstalled())
		{
			String[] sybase_installs = host_bean.getSybaseClients();		
			logger.debug("Found " + sybase_installs.length + " installs of Sybase Client");
			for (int iCount = 0; iCount < sybase_installs.length; iCount++)
			{
				logger.debug("Sybase Installed at" + sybase_installs[iCount]);
			}
		}
	}
}
