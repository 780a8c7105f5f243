/*
 * JUnit 3 tests that drive a Server object directly. testServer starts the server peer and
 * registers a peer to get its object name. It then builds a file server config MBean on a
 * TestServerPeer, registers the MBean in that peer's MBean server, and hands the server a Message
 * wrapping a cache update command. Finally it queries the server for the peer's File Server names
 * and compares each attribute in the proxy's full attribute map with a single-attribute lookup.
 * testGetMBServer only checks that the server exposes an MBean server.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.UpdateDisconnectedProxyCacheCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfig;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitServer extends TestCase{
	/**
	 * Set in the constructor; JUnit 3 builds one TestCase instance per test method, so each test
	 * gets its own Server.
	 */
	Server m_server;

	public JunitServer() throws BaseEMFException
	{
		super();
		m_server = new Server();	
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitServer.class); 
	}

	//registers a peer with the server, sends it a file server mbean and checks that the
	//disconnected proxy on the server reports the same attribute values

	public void testServer() throws javax.management.InstanceNotFoundException,
	javax.management.IntrospectionException,
	javax.management.InstanceAlreadyExistsException,
	javax.management.NotCompliantMBeanException,
	UnregisteredPeerException,
	MalformedObjectNameException,
	BaseEMFException,
	AttributeNotFoundException,
	MBeanException,
	ReflectionException
	{
		// A startup failure is only printed, and the test goes on to register a peer anyway.
		try
		{
			m_server.startServerPeer();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		Message msgSendToServer[] = new Message[1];
		// The returned name carries the peer's "id" key, which is reused below for the expected
		// peer name and the query.
		ObjectName newobj = m_server.	register(10000);
		TestServerPeer peer = new TestServerPeer();
		// The test peer is named with the exact object name the server assigned at registration.
		peer.setPeerName(newobj.toString());
		//now create an mbean 
		FileServerConfig fServer = new FileServerConfig();
		INIReader iReader = new INIReader("tester.cfg");
		iReader.parseINIFileToCreateHash();
		// PS_HOME from the Setup section of tester.cfg is set as the config path before
		// populateMBean runs.
		String home = iReader.getValue2("Setup","PS_HOME");
		fServer.setConfigPath(home);
		BaseConfig theBean= (BaseConfig)fServer;
		// The peer is attached before populateMBean, so populating happens with the peer already
		// in place.
		theBean.setIPeer(peer);
		theBean.populateMBean();
		// now give the mbean and his objectName toJMX to an MBeanServer
		theBean.getObjectName().toJMX();
		peer.getMBeanServer();
		javax.management.MBeanServer mbs = peer.getMBeanServer();
		// The bean is registered in the peer's own MBean server under the JMX form of its object
		// name, the same name the command below is built from.
		mbs.registerMBean(theBean,theBean.getObjectName().toJMX());

		//generate a command
		ICommand fileupdate = new UpdateDisconnectedProxyCacheCommand(theBean.getObjectName(),mbs);
		// The message goes from the registered peer name to the server's name; the one-element
		// array just holds it until it is handled.
		msgSendToServer[0] = Message.makeMessageFromCommand(newobj,m_server.getName(),fileupdate);

		String strId = newobj.getKeyProperty("id");
		// The id must be a decimal number, or this throws NumberFormatException. For example, id
		// 42 must give "com.drarirex.emf.peer:id=42".
		Integer sid = new Integer(strId);
		ObjectName nameofServer = m_server.createPeerObjectName(sid.longValue());
		Assert.assertEquals("com.drarirex.emf.peer:id="+strId,nameofServer.toString());
		// The handleMessage call comes before the query, so the query sees whatever the command
		// left on the server.
		m_server.handleMessage(msgSendToServer[0],null,10000);
		ObjectName query = new ObjectName("com.drarirex:*,peerid="+strId+",type="+"File Server");
		Set objSet = m_server.query(query,null);
		Iterator itr = objSet.iterator() ;
		// Only the first matching name is checked; an empty result runs no attribute comparisons.
		if (itr.hasNext())
		{
			ObjectName objName = (ObjectName) itr.next();
			DisconnectedMBeanProxy proxy2 = (DisconnectedMBeanProxy)m_server.getObject(objName);
			Map mAttributes = proxy2.getAllAttributes();
			Set keys = mAttributes.keySet();
			Iterator iKeys = keys.iterator();
			while (iKeys.hasNext())
			{
				String key = (String) iKeys.next();
				com.drarirex.pt.environmentmanagement.jmxaliases.Attribute mAttr = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute) mAttributes.get(key);
				Object val1 = mAttr.getValue();
				com.drarirex.pt.environmentmanagement.jmxaliases.Attribute attr = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute)proxy2.getAttribute(key);
				Object val2 = attr.getValue();
				// Values are compared as strings, so a null value makes toString throw and fails
				// the test.
				Assert.assertEquals(val1.toString(),val2.toString());
			}
		}
		m_server.getInstanceOfEnvironment(newobj);
		// Shutdown is reached only when every earlier step succeeds.
		m_server.shutdownServerPeer();	
	}

	public void testGetMBServer()
	{
		// This test's Server is never started, so it checks the MBean server is there right after
		// construction.
		MBeanServer mybean = m_server.getMBeanServer();
		Assert.assertNotNull(mybean);
		Assert.assertTrue(mybean instanceof MBeanServer);
	}
}
