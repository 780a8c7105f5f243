/*
 * Exercises the getters, touch methods and add method of PeerStateInformationSupport against one
 * object built from fixed constructor values. The object is kept in a static field that each
 * constructor call replaces. Methods whose names start with "test" run through the JUnit 3 runner
 * from suite or main.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.PeerStateInformationSupport;

import java.util.Calendar;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for the class PeerStateInformationSupport
 */

public class JunitPeerStateInformationSupport extends TestCase {

   /**
    * JUnit 3's TestSuite creates one instance per test method before any test runs, so each
    * constructor overwrites this field and every test uses the object made last; any state one
    * test changes is seen by the tests after it.
    */
   static PeerStateInformationSupport m_State;

   public JunitPeerStateInformationSupport () throws BaseEMFException {
	   m_State = new PeerStateInformationSupport(123456, "com.drarirex.emf.peer:id=123456",1,10000);
   }

  /**
   * Command-line execution method: calls single run for self
   */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

   /** Return a test suite for this test */
  public static junit.framework.Test suite()
  {
      return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitPeerStateInformationSupport"));
  }

  public void testgetpeer() throws MalformedObjectNameException {
      long ipeerid = m_State.getPeerID();
      Assert.assertEquals(123456L,ipeerid);   
  }

  public void testgetEnvironmentID() throws MalformedObjectNameException{
	  int ienvid = m_State.getEnvironmentID();
	  // Expects 123456, the same number passed first to the constructor.
	  Assert.assertEquals(123456,ienvid);
  }
  public void testrecrawl(){
	  Calendar cal = m_State.getLastRecrawlTime();
	  m_State.touchLastRecrawlTime();
	  Calendar cal2 = m_State.getLastRecrawlTime();

	  // Passes only if the time read after the touch is strictly later than the time read before
	  // it.
	  Assert.assertTrue(cal.before(cal2));
  }
  public void testgetLastRevalidateTimeForThisPeer(){

	  Calendar cal1 =  m_State.getLastRevalidateTime();
	  m_State.touchLastRevalidateTime();
	  Calendar cal2 =  m_State.getLastRevalidateTime();
	  Assert.assertTrue(cal1.before(cal2));
  }

  public void testsetPingInterval(){
	  // There is no assertion, so the test passes as long as the call throws nothing.
	  m_State.setPingInterval(9000);
  }

  public void testaddMBeanToPeer(){
	  String myBean = "com.drarirex:type=Host,peerid=123456,hostname=workstation1.example";
	  m_State.addMBeanToPeer(myBean);
 }

  public void removeAllMBeansFromPeer()
  {
	   m_State.removeAllMBeansFromPeer();
  }
  
  /*Loads the named class*/
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
