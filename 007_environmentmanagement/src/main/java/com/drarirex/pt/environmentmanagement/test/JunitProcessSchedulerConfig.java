/*
 * Checks that a process scheduler config bean, filled from the setup file and registered on a
 * freshly started test peer, shows up on the hub with matching attribute values. PS_HOME and
 * ProcessSchedulerDomain are read from tester.cfg and given to the shared bean. The bean is
 * populated, registered with the peer's MBean server and announced with notifyChanged. The hub is
 * then queried by peer id and type, and every attribute in the proxy's bulk map is compared with a
 * single-attribute fetch.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.ProcessSchedulerConfig;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanInfo;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitProcessSchedulerConfig extends TestCase
{
	static ProcessSchedulerConfig m_bean = new ProcessSchedulerConfig();

	public static void main(String[] args)
	{
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite()
	{
		return new TestSuite(JunitProcessSchedulerConfig.class);
	}

	public void testValidate()throws Exception
	{
		INIReader reader = new INIReader("tester.cfg");
		TestICommandandCommand peer = TestICommandandCommand.getInstance();
		// Destroying before startPeer means the test starts on a freshly started peer even if an
		// earlier test left one running.
		peer.destroy();
		peer.startPeer();
		
		reader.parseINIFileToCreateHash();
		
		String path = reader.getValue2("Setup", "PS_HOME");
		String domain = reader.getValue2("Setup", "ProcessSchedulerDomain");
		
		// Configure and populate the bean
		m_bean.setConfigPath(path);
		m_bean.setDomain(domain);		
		m_bean.setIPeer(peer);
		// Called after the three setters, so population uses this run's path, domain and peer.
		m_bean.populateMBean();
		
		MBeanInfo beaninfo = m_bean.getMBeanInfo();
		assertNotNull(beaninfo);
		m_bean.getObjectName().toString();
		
		
		// Register the bean
		peer.getMBeanServer().registerMBean(m_bean, m_bean.getObjectName().toJMX());		
		// Called only after the bean is registered under its object name.
		m_bean.notifyChanged();
		IServer server =  peer.getConnection().getServer();		
		String myid = peer.getPeerName().getKeyProperty("id");

		// Now get our object out, validate it 
		Thread.sleep(1000);
		// Matches any name in the com.drarirex domain with this peer's id and type; for example,
		// id 70 gives "com.drarirex:*,peerid=70,type=Process Scheduler".
		Set results = server.query(new ObjectName("com.drarirex:*,peerid=" + myid + ",type=" + "Process Scheduler"), null);
		Iterator iter = results.iterator();
		if (iter.hasNext()) {
			ObjectName name = (ObjectName) iter.next();
			// Turn into disconnected mbeanproxy
			DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(name);
			// Get all attributes from it

			Map m = proxy.getAllAttributes();
			Set set = m.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String next = (String) iterator.next();
				Attribute attribute = (Attribute) m.get(next);
				Object value = attribute.getValue();
				Attribute attribute2 = (Attribute) proxy.getAttribute(next);
				Object value2 = attribute2.getValue();
				// Compared as strings, so values of different types that print the same still
				// pass.
				assertEquals(value.toString(), value2.toString());
			}
			// A second match fails the test, so exactly one scheduler bean per peer is accepted.
			if (iter.hasNext())
				fail();
		} else {
			// No match means the bean never reached the hub.
			fail();
		}
						
		// Clean up
		peer.destroy();		
	}

}
