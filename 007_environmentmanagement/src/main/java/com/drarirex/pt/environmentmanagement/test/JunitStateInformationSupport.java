/*
 * JUnit 3 tests for StateInformationSupport: name, up and down state flags, heartbeat time after
 * touch, and the healthy heartbeat rate. Each test method's instance builds a new object in its
 * constructor and stores it in the static field.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.StateInformationSupport;

import java.util.Calendar;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitStateInformationSupport  extends TestCase {
	/**
	 * Static but reassigned by every constructor call, so each test works on the object built for
	 * its own instance.
	 */
	static StateInformationSupport m_hubstate;
	final static int STATE_UP = 1;
	/**
	 * The test uses the codes 1 (up) and 2 (down) and expects isUp and isDown to follow whichever
	 * one was last set.
	 */
	final static int STATE_DOWN = 2;
	public JunitStateInformationSupport() throws BaseEMFException
	{
		super();
		// The third argument, 10000, is the value testgetHealtheyHeartbeatRate expects back.
		m_hubstate =  new StateInformationSupport("com.drarirex.emf.peer:id=123456", 0, 10000);
	}
	
	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitStateInformationSupport.class); 
	}

	public void testgetName( )
	{
		String Name = m_hubstate.getName();
		Assert.assertEquals(Name,"com.drarirex.emf.peer:id=123456");
	}
	
	public void testState()
	{
		m_hubstate.setState(STATE_UP);
		Assert.assertEquals(m_hubstate.getState(),STATE_UP);
		Assert.assertTrue(m_hubstate.isUp());
		Assert.assertFalse(m_hubstate.isDown());
		
		m_hubstate.setState(STATE_DOWN);
		Assert.assertEquals(m_hubstate.getState(),STATE_DOWN);
		Assert.assertTrue(m_hubstate.isDown());
		Assert.assertFalse(m_hubstate.isUp());
	}
	public void testtouch()
	{
		Calendar cal1 =  m_hubstate.getLastHeartBeatTime();
		m_hubstate.touch();
		Calendar cal2 =  m_hubstate.getLastHeartBeatTime();
		// The check uses the strict before, so touch must produce a later time than the one read
		// just before it; equal times fail.
		Assert.assertTrue(cal1.before(cal2));
		
	}
	
	public void testgetHealtheyHeartbeatRate()
	{
		int rate = m_hubstate.getHealtheyHeartbeatRate();
		Assert.assertEquals(rate,10000);
		
	}
}
