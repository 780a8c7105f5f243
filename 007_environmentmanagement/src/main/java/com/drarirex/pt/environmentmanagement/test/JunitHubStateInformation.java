/*
 * Tests the hub's shared state store, reached through HubStateInformation.getStateInforInstance,
 * which keeps track of peers. The store is held in a static field, so entries made by one test,
 * such as peer 123456, stay visible to the others. Each test therefore uses the same id and name
 * string, and either adds the peer itself or removes it first. The tests cover the last used peer
 * id, adding and removing a peer, adding an MBean name to a peer, and the recrawl and revalidate
 * timestamps.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.HubStateInformation;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;

import java.util.Calendar;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitHubStateInformation extends TestCase {

	/**
	 * Reassigned in every constructor, but all instances share this one static reference.
	 */
	static HubStateInformation m_hubstate;

	public JunitHubStateInformation() throws BaseEMFException {
		super();
		m_hubstate= HubStateInformation.getStateInforInstance();
	}

	public static void main(String Target[]) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite (com.drarirex.pt.environmentmanagement.test.JunitHubStateInformation.class);
	}
	public void testLastUsedPeerID(){
		

			m_hubstate.setLastUsedPeerID((long) 77777);
			long hubint =  m_hubstate.getLastUsedPeerID();
			// The int 77777 is widened to long, so the long overload of assertEquals compares the
			// two values.
			Assert.assertEquals(hubint,77777);
	}
	
	public void testaddpeer() throws MalformedObjectNameException{
			int random_peer_id= 123456;
			// Removes the peer first so the check that follows does not depend on an earlier test
			// or run having left peer 123456 in the store.
			m_hubstate.removePeer(random_peer_id,new ObjectName("com.drarirex.emf.peer:id="+random_peer_id));
		    Assert.assertFalse(m_hubstate.isThisPeerAddedToEnvironment(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id));
			m_hubstate.addPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id,1,10000);
			Assert.assertTrue(m_hubstate.isThisPeerAddedToEnvironment(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id));
			
			
	}
	
	
	public void testrecrawl(){
		int random_peer_id=123456;
		m_hubstate.addPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id,1,10000);
		// The test passes only if touching the time makes the second reading strictly later than
		// the first, so the touch has to land on a later clock reading than the one this call
		// returns.
		Calendar cal = m_hubstate.getLastRecrawlTimeForThisPeer(random_peer_id, "com.drarirex.emf.peer:id="+random_peer_id);
		m_hubstate.touchLastRecrawlTimeForThisPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id);
		Calendar cal2 = m_hubstate.getLastRecrawlTimeForThisPeer(random_peer_id, "com.drarirex.emf.peer:id="+random_peer_id);
		Assert.assertTrue(cal.before(cal2));
	}
	
	public void testgetLastRevalidateTimeForThisPeer(){
	
		int random_peer_id=123456;
		m_hubstate.addPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id,1,10000);
		Calendar cal = m_hubstate.getLastRevalidateTimeForThisPeer(random_peer_id, "com.drarirex.emf.peer:id="+random_peer_id);
		m_hubstate.touchLastRevalidateTimeForThisPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id);
		Calendar cal2 = m_hubstate.getLastRevalidateTimeForThisPeer(random_peer_id, "com.drarirex.emf.peer:id="+random_peer_id);
		Assert.assertTrue(cal.before(cal2));

	}
	public void testaddMBeanToPeer(){
		int random_peer_id= 123456;
		String myBean = "com.drarirex:type=Host,peerid="+ random_peer_id+",hostname=WORKSTATION1";
		// No assertion follows; the test passes as long as adding the MBean name does not throw.
		m_hubstate.addMBeanToPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id,myBean);
	
 		
	}
	
	
	
	/**
	 * Adds peer 123456 itself before removing it, so it does not depend on other tests.
	 */
	public void testRemovePeer() throws MalformedObjectNameException{
		int random_peer_id= 123456;
		m_hubstate.addPeer(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id,1,10000);
		Assert.assertTrue(m_hubstate.isThisPeerAddedToEnvironment(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id));
		m_hubstate.removePeer(random_peer_id,new ObjectName("com.drarirex.emf.peer:id="+random_peer_id));
		Assert.assertFalse(m_hubstate.isThisPeerAddedToEnvironment(random_peer_id,"com.drarirex.emf.peer:id="+random_peer_id));
		
		
	}
	
}
