/*
 * Checks that reinitialising a peer removes its beans from the hub. A file server config bean is
 * populated from PS_HOME, registered on the shared test peer and announced with notifyChanged. The
 * hub is queried by the peer's id and the type "File Server". If a match is found, each attribute
 * in the proxy's bulk map is compared with a single fetch. ReInitializePeer then runs against the
 * peer, and the same query must return nothing.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.ReInitializePeer;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfig;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ReflectionException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitRemoveReferencesToPeerCommand extends TestCase {
	public static void main(String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitRemoveReferencesToPeerCommand.class);
	}

	public void testJunitServerProxy()
		throws
			UnregisteredPeerException,
			MalformedObjectNameException,
			InstanceAlreadyExistsException,
			NotCompliantMBeanException,
			InstanceNotFoundException,
			IntrospectionException,
			BaseEMFException,
			AttributeNotFoundException,
			MBeanException,
			ReflectionException {
		INIReader reader = new INIReader("tester.cfg");
		reader.parseINIFileToCreateHash();
		reader.getValue2("Setup", "URL");
		String path = reader.getValue2("Setup", "PS_HOME");

		TestICommandandCommand peer = TestICommandandCommand.getInstance();
		IServer server = peer.getConnection().getServer();

		FileServerConfig filebean = new FileServerConfig();
		filebean.setConfigPath(path);
		// From here on the bean is used only through its BaseConfig type.
		BaseConfig bean = filebean;
		bean.setIPeer(peer);
		bean.populateMBean();
		bean.getObjectName().toJMX();
		// Registered under the same JMX form of the object name produced on the line above.
		peer.getMBeanServer().registerMBean(bean, bean.getObjectName().toJMX());
		bean.notifyChanged();
		// The peer id comes from the "id" key of the peer name; for example, id 70 gives the query
		// "com.drarirex:*,peerid=70,type=File Server".
		String myid = peer.getPeerName().getKeyProperty("id");

		Set results =
			server.query(
				new ObjectName(
					"com.drarirex:*" + ",peerid=" + myid + ",type=" + "File Server"),
				null);
		Iterator iter = results.iterator();
		// Unlike the process scheduler test, finding no match here does not fail; the test goes
		// straight on to reinitialisation.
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
				// Values are compared as strings, so a null value would throw rather than fail.
				assertEquals(value.toString(), value2.toString());
			}

		}
		ICommand command2 = new ReInitializePeer();
		// The command is executed directly on the peer object.
		command2.execute(peer);

		// The server is fetched again from the connection after reinitialisation instead of
		// reusing the earlier reference.
		server = peer.getConnection().getServer();

		results =
			server.query(
				new ObjectName(
					"com.drarirex:*" + ",peerid=" + myid + ",type=" + "File Server"),
				null);
		iter = results.iterator();
		// Any match left for this peer id and type means reinitialisation did not remove the bean.
		if (iter.hasNext()) {
			fail();
		}

	}
}
