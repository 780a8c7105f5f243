/*
 * JUnit tests for WebServerMatcher, where each test gets its own matcher. testValidate builds an
 * empty DOM document rooted at "Components" and has the matcher validate the matchersenv directory
 * under the working directory against it. It then appends the matcher's search results under that
 * root and writes the document to envmetadata/data/search-results.xml. The other tests call
 * getInstalledProductsDefinitions, check that the first root node name is "WebServer", and check
 * what appendRecognizedPattersForComponents does with null.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.WebServerMatcher;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.Assert;
import junit.framework.TestSuite;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;

public class JunitWebServerMatcher extends junit.framework.TestCase {
	/**
	 * An instance field, and JUnit 3 builds a new test instance for each test method, so no
	 * matcher state carries over between tests.
	 */
	WebServerMatcher testWebSrvr = new WebServerMatcher();

	public static void main(java.lang.String[] args) {
		junit.textui.TestRunner.run(suite());
	}

	public static junit.framework.Test suite() {
		return new TestSuite(testClass==null?(testClass=loadClass("com.drarirex.pt.environmentmanagement.test.JunitWebServerMatcher")):testClass);
	}

	public void testValidate() throws Exception{
		String path = System.getProperty("user.dir") + "\\matchersenv";
		String XMLFileName = "envmetadata" + File.separator + "data" + File.separator + "search-results.xml";

		String nameRoot = "Components";
		DOMImplementation impl=DOMImplementationImpl.getDOMImplementation();
			try {
				org.w3c.dom.Document xmlDoc =null;
				// The document is built with no namespace and no doctype; its document element is
				// the "Components" root passed to the matcher.
				xmlDoc = impl.createDocument(null, nameRoot, null);
				org.w3c.dom.Node root = xmlDoc.getDocumentElement();
				// Validation runs first against the document; its results are appended under the
				// root before the document is serialized.
				testWebSrvr.validateExistance(path, xmlDoc);
				testWebSrvr.appendSearchResultsXMLString((org.w3c.dom.Element)root);
				DomParseUtils.serializeDocXml(XMLFileName,xmlDoc);
			} catch (Exception e) {
				throw e;
			}

	}

	/**
	 * Passes as long as the call returns without throwing; the returned definitions are not
	 * checked.
	 */
	public void testgetInstalledProductsDefinitions(){
			testWebSrvr.getInstalledProductsDefinitions();
	}

	public void testgetRootNodeNameForSearchResults(){
			String [] RootNodeString = testWebSrvr.getRootNodeNameForSearchResults();
			Assert.assertEquals(RootNodeString[0], "WebServer");
	}

	public void testappendRecognizedPattersForComponents() {
		// A BaseEMFException is caught and ignored, so this test passes whether the call returns
		// null or throws that exception.
		try {
			Assert.assertNull(testWebSrvr.appendRecognizedPattersForComponents(null));
		} catch(BaseEMFException e){
		}
	}


	static Class loadClass(java.lang.String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	static private Class testClass;
}
