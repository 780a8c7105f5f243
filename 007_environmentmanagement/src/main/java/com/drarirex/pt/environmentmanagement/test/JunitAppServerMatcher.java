/*
 * Exercises AppServerMatcher through three JUnit 3 tests: listing installed product definitions,
 * validating an installation path read from a config file, and the root node name used for search
 * results. Each test method runs on a fresh test instance, so the testAppSrvr field is new for
 * every test.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.AppServerMatcher;
import com.drarirex.pt.environmentmanagement.crawler.InstalledProduct;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.io.File;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

public class JunitAppServerMatcher extends TestCase {
	public static void main(String args[]) {
        TestRunner.run(suite());
    }
	
	public static Test suite() {
        TestSuite suite= new TestSuite(junitAppServerMatcherClass != null ?junitAppServerMatcherClass:(junitAppServerMatcherClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitAppServerMatcher")));
        return suite;
    }
	
	AppServerMatcher testAppSrvr= new AppServerMatcher();
	public void testInstalledProducts(){
		InstalledProduct [] installedProd = new InstalledProduct[1];
		installedProd = testAppSrvr.getInstalledProductsDefinitions();
		// There is no assertion; this test fails only by an exception, for example when the
		// returned array is empty or its first entry is null.
		System.out.println(installedProd.length);
		System.out.println(installedProd[0]._productName);
		
	}
	
	public void testValidate() throws Exception{
		// The path is relative to the working directory, so junit/tester.cfg must exist there; the
		// PS_HOME value in its Setup section is the directory validated below.
		INIReader myINIreader=new INIReader( "junit" + File.separator + "tester.cfg");
		myINIreader.parseINIFileToCreateHash();
		String myInput=myINIreader.getValue2("Setup","PS_HOME");
		String configxml="envmetadata"+File.separator+"data"+File.separator+"emf_psae.xml";
		String nameRoot= "EMF";
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		Document xmlDoc = null;
		xmlDoc = impl.createDocument(null, nameRoot, null);
		org.w3c.dom.Element rootElement = xmlDoc.getDocumentElement(); 
		// The path is checked together with an empty document whose root element is EMF; the
		// assertion then requires that the check marked the component as installed.
		testAppSrvr.validateExistance(myInput,xmlDoc);
		Assert.assertTrue("Invalid Path.Test failed",testAppSrvr.isComponentInstalled());
		
	}
	
	public void testgetRootNodeNameForSearchResults(){
		String [] RootNodeString = testAppSrvr.getRootNodeNameForSearchResults();
		Assert.assertEquals(RootNodeString[0], "AppServer");
	}
	

    static Class junitAppServerMatcherClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
