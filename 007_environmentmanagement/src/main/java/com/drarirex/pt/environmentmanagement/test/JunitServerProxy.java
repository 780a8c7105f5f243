/*
 * JUnit 3 test that follows the same flow as the direct server test but talks to the server
 * through a ServerProxy built from the URL in tester.cfg. It registers a peer, builds and
 * registers a file server config MBean on a TestServerPeer, and sends an update command in a
 * Message. It then queries for the peer's File Server names and checks that each attribute from
 * the disconnected proxy's full map matches a single-attribute lookup. Unlike the direct test, it
 * neither starts nor shuts down a server, and it makes no assertion on the peer name.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.HTTP.ServerProxy;
import com.drarirex.pt.environmentmanagement.commands.UpdateDisconnectedProxyCacheCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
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
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitServerProxy extends TestCase {

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitServerProxy.class); 
	}

	//registers a peer through the HTTP server proxy, sends it a file server mbean and checks that the
	//disconnected proxy reports the same attribute values
	public void testJunitServerProxy() throws UnregisteredPeerException,
	MalformedObjectNameException,
	javax.management.InstanceAlreadyExistsException,
	javax.management.NotCompliantMBeanException,
	javax.management.InstanceNotFoundException,
	javax.management.IntrospectionException,
	BaseEMFException,
	AttributeNotFoundException,
	MBeanException,
	ReflectionException
	{
		INIReader iReader = new INIReader("tester.cfg");
		iReader.parseINIFileToCreateHash();
		// URL and PS_HOME both come from the Setup section of the same config file.
		String url = iReader.getValue2("Setup","URL");
		String home = iReader.getValue2("Setup","PS_HOME");
		// The proxy is held as IServer, so every server call below goes through that interface to
		// whatever serves the configured URL.
		IServer myServerproxy = new ServerProxy(url);
		ObjectName newobj = myServerproxy.register(10000);
		TestServerPeer peer = new TestServerPeer();
		// The test peer is named with the object name returned by register, whose "id" key is
		// reused for the query.
		peer.setPeerName(newobj.toString());
		//Now create an mbean in peer
		FileServerConfig fServer = new FileServerConfig();
		fServer.setConfigPath(home);
		BaseConfig theBean= (BaseConfig)fServer;
		// The peer is attached before populateMBean runs, with the config path already set from
		// PS_HOME.
		theBean.setIPeer(peer); 
		theBean.populateMBean();
		theBean.getObjectName().toJMX(); // now give the mbean and his objectName toJMX to an MBeanServer
		peer.getMBeanServer();
		javax.management.MBeanServer mbs = peer.getMBeanServer();
		// The bean is registered in the peer's MBean server under the JMX form of its object name.
		mbs.registerMBean(theBean,theBean.getObjectName().toJMX());
		//generate a command
		ICommand fileupdate = new UpdateDisconnectedProxyCacheCommand(theBean.getObjectName(),mbs);
		// The addressee comes from the static Server.getName(), not from the proxy.
		Message msgSendToServer = Message.makeMessageFromCommand(newobj,Server.getName(),fileupdate);
		// The message is handled before the query so the query sees what the command produced.
		myServerproxy.handleMessage(msgSendToServer,null,10000);
		//check whether the proxy properly represents the object on the peer..
		String strId = newobj.getKeyProperty("id");
		// Matches any name in the com.drarirex domain with this peer id and type, whatever other
		// keys it has.
		ObjectName query = new ObjectName("com.drarirex:*,peerid="+strId+",type="+"File Server");
		Set objSet = myServerproxy.query(query,null);
		Iterator itr = objSet.iterator() ;
		// Only the first matching name is examined; an empty set skips the attribute checks
		// entirely.
		if (itr.hasNext())
		{
			ObjectName objName = (ObjectName) itr.next();
			// The cast throws ClassCastException if the proxy returns an object of any other type.
			DisconnectedMBeanProxy proxy2 = (DisconnectedMBeanProxy)myServerproxy.getObject(objName);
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
				// The comparison is on string forms, so a null attribute value throws and fails
				// the test.
				Assert.assertEquals(val1.toString(),val2.toString());
			}
		}
	}
}
