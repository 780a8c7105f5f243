/*
 * Checks PSenvironment's static getters against the JVM's own system properties, then sets the
 * working directory and reads it back. A single test method covers all of this and runs through
 * the JUnit 3 text runner from main or suite.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PSenvironment;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class PSenvironment
 */

public class JunitPSenvironment extends TestCase {

   public JunitPSenvironment () throws BaseEMFException {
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
      return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitPSenvironment"));
  }
   public void testPSenvironment(){
   		String delimiter = PSenvironment.getPathDelimiter();
   		String WorkDir = PSenvironment.getWorkingDir();
		String EnvVar = PSenvironment.getEnvironmentVariable("PATH");

		// The delimiter is compared with file.separator, which is "/" or "\" depending on the
		// platform, not with path.separator.
		Assert.assertEquals(delimiter , System.getProperty("file.separator"));
		Assert.assertEquals(WorkDir , System.getProperty("user.dir"));
		Assert.assertNotNull(EnvVar);
		
		// This comes after the reads above because it changes what getWorkingDir returns; the
		// assertion expects ".." back exactly as given, not resolved to an absolute path.
		PSenvironment.setWorkingDir("..");
		String WorkDirNew = PSenvironment.getWorkingDir();
		Assert.assertEquals("..",WorkDirNew);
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
