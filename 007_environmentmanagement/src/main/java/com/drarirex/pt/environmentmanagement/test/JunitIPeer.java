/*
 * Tests a peer through TestIPeerHelperClass: starting it, its connection, heartbeat interval,
 * MBean server, message queue and type string, reconnecting, sending a message and destroying it.
 * The tests share static state and depend on order. testStartPeer starts the peer and stores its
 * name in m_PeerName, and the connection, reconnect and destroy tests compare against that name.
 * testdestroy expects the name to survive destroyKeepPersistance but not destroy.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.InputMessageQueue;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitIPeer extends TestCase {

	/**
	 * Shared by all tests, and each constructor replaces it. Because TestSuite creates every test
	 * instance before running any, all tests use the helper made by the last constructor.
	 */
	static TestIPeerHelperClass m_con;
	static String m_PeerName;

	public static void main(String Target[]) {
		TestRunner.run(suite());

	}

	public static Test suite() {
		return new TestSuite(
				com.drarirex.pt.environmentmanagement.test.JunitIPeer.class);
	}

	public JunitIPeer() throws BaseEMFException {
		super();
		m_con = new TestIPeerHelperClass();
	}

	public void testStartPeer() throws BaseEMFException {
	
		com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName CheckPeername = m_con.getPeerName();
		// Expects the helper to have no peer name until startPeer runs, so this must be the first
		// test to use it.
		Assert.assertNull(CheckPeername);	
		m_con.startPeer();
		CheckPeername = m_con.getPeerName();
		m_PeerName = CheckPeername.toString();
		Assert.assertNotNull(m_PeerName);
	
	}
	
	public void testgetConnection() throws BaseEMFException {
		Connection con = m_con.getConnection();
		com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName CheckPeername = con
				.getPeerName();
		Assert.assertNotNull(con);
		Assert.assertEquals(m_PeerName, CheckPeername.toString());
	}
	
	public void testgetHeartBeatIntervalInMS() throws BaseEMFException {
		// Reads tester.cfg from the working directory; new Integer throws NumberFormatException if
		// PINGINTERVAL is absent or not a whole number.
		INIReader reader = new INIReader("tester.cfg");
		reader.parseINIFileToCreateHash();
		String valueStr = reader.getValue2("Setup", "PINGINTERVAL");
		
		Integer value = new Integer(valueStr);

		int retcode = m_con.getHeartBeatIntervalInMS();
		Assert.assertEquals(value.intValue(), retcode);

	}

	
	public void testgetMBeanServer() {
			
		MBeanServer MBserv = m_con.getMBeanServer();
		Assert.assertNotNull(MBserv);
	
	}

	public void testgetQueue() {
		InputMessageQueue que = m_con.getQueue();
		Assert.assertNotNull(que);
		Assert.assertFalse(que.hasMessages());
	}
	
	public void testgetType() {
		Assert.assertEquals("TestIPeerHelperClass", m_con.getType());
	}
	
	public void testinterruptAndReconnect()
	{
		m_con.interruptAndReconnect();
		com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName CheckPeername = m_con.getPeerName();
		Assert.assertNotNull(m_con);
		Assert.assertEquals(m_PeerName, CheckPeername.toString());
	}
	public void testsendmessage() throws BaseEMFException, UnregisteredPeerException, MalformedObjectNameException{
		Message mymessage = Message.makeMessageFromCommand(m_con.getConnection().getPeerName(),new ObjectName(
				"com.drarirex.emf:name=server,type=Server"), null);
		m_con.send(mymessage);
		// Receipt is checked by the UUID of this exact message, so an earlier message cannot
		// satisfy the check.
		Assert.assertTrue(m_con.verifyReceipt(mymessage.getUUID()));

	}
	public void testdestroy() throws BaseEMFException{
		m_con.destroyKeepPersistance();
		m_con.startPeer();
		com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName CheckPeername = m_con.getPeerName();
		Assert.assertNotNull(m_con);
		Assert.assertEquals(m_PeerName, CheckPeername.toString());
		// After a full destroy, startPeer must produce a peer name different from the one stored
		// by testStartPeer; the final destroy ends the test with the peer destroyed.
		m_con.destroy();
		m_con.startPeer();
		CheckPeername = m_con.getPeerName();
		Assert.assertNotNull(m_con);
		Assert.assertFalse(m_PeerName.equals(CheckPeername.toString()));
		m_con.destroy();
	}


}
