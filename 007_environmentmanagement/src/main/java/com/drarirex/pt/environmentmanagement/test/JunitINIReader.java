/*
 * Checks that INIReader parses junit/psappsrv.cfg from the working directory and returns the
 * expected DBName in the Startup section and Max Instances in the PSPPMSRV section.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.io.File;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitINIReader extends TestCase {

	 public JunitINIReader()  throws BaseEMFException  {
	       super();
	    }

	 public static void main(String Target [] )  
	 {
	         TestRunner.run(suite());
	     }

	 public static Test suite()   
	  {
	      return new TestSuite (com.drarirex.pt.environmentmanagement.test.JunitINIReader.class);
	    }

	 public void testINIReader(){
		// The catch takes only Exception, so errors while reading are printed without failing the
		// test, while assertion failures, which JUnit raises as Errors, still propagate.
		try{
			INIReader reader = new INIReader ("junit" + File.separator + "psappsrv.cfg");
			reader.parseINIFileToCreateHash();
			
			String str = reader.getValue2("Startup", "DBName");
			if(str != null)
				System.out.println(str);
			
			String str2 = reader.getValue2("PSPPMSRV", "Max Instances");
			if(str2 != null)
				System.out.println(str2);
			Assert.assertEquals(str, "F844114B");
	
			Assert.assertEquals(str2, "1");
			
		}catch(Exception e){ e.printStackTrace();}
		
		
	}
 	
}
