/*
 * Checks each OSInformation getter against values the constructor works out on its own from system
 * properties and a local host lookup. The constructor fills four static fields, and each test
 * method calls one static OSInformation getter and compares its result with the matching field.
 * suite() and main() run every test method through the JUnit 3 text runner, loading the class by
 * name with loadClass.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;

import java.net.InetAddress;
import java.net.UnknownHostException;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class OSInformation
 */

public class JunitOSInformation extends TestCase {
   /**
    * Every constructor call fills these again, with the same values on one host, so the
    * reassignment does not change what a test sees.
    */
   private static String _osName;
   private static String _osVersion;
   private static String _ipAddress;
   private static String _hostName;

   public JunitOSInformation() throws BaseEMFException {
      String ipAddrStr = "";

      _osName = System.getProperty("os.name");
      _osVersion = System.getProperty("os.version");
      InetAddress addr = null;
      try {
           addr = InetAddress.getLocalHost();
           _hostName = addr.getHostName();

           // Joins every byte of the raw address with dots; masking with 0xFF turns Java's signed
           // byte into 0 to 255, so a byte of -64 becomes 192.
           byte[] ipAddr = addr.getAddress();
           for (int i = 0; i < ipAddr.length; i++) {
               if (i > 0) {
                   ipAddrStr += ".";
               }
               ipAddrStr += ipAddr[i]&0xFF;
           }
       } catch (UnknownHostException e) {
       }
       // If the lookup threw, this is the empty string and _hostName keeps its earlier value,
       // which is null on the first instance.
       _ipAddress = ipAddrStr;
   }

  /**
   * Command-line execution method: calls
   *  single run for self
   */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

   /** Return a test suite for this test */
  public static junit.framework.Test suite()
  {
      return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitOSInformation"));
  }

  public void testgetHostName() throws BaseEMFException {
      String host = OSInformation.getHostName();
      Assert.assertEquals(host,_hostName);
  }
  public void testgetIPAddress() throws BaseEMFException {

   String Ipadd = OSInformation.getIPAddress();
   Assert.assertEquals(Ipadd , _ipAddress);

    }
    public void testgetOSName() throws BaseEMFException {

		String OSname = OSInformation.getOSName();
		Assert.assertEquals(_osName , OSname);
  }
    public void testgetOSVersion() throws BaseEMFException{

		String OSVer = OSInformation.getOSVersion();
		Assert.assertEquals(_osVersion,OSVer);
  }
    public void testisThisWindowsOS() throws BaseEMFException {
		boolean isWind = OSInformation.isThisWindowsOS();
		// The check ignores case and looks for a substring, so any os.name containing "Windows"
		// expects true.
		if ( _osName.toLowerCase().indexOf("windows") != -1)
			Assert.assertTrue(isWind);
		else
			Assert.assertFalse(isWind);
    		}
    /*Loads the named class*/
    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into an unchecked Error, so suite() needs no
        // throws clause.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
