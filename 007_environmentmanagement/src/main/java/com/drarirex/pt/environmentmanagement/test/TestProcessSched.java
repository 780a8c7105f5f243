/*
 * JUnit 3 test that reads PS_HOME from the Setup section of tester.cfg. A ProcessSchedulerMatcher
 * validates that directory into a new EMF-rooted document. Its search results are appended to the
 * root, and the document is written to envmetadata/data/emf_psae.xml. The test then asserts that
 * the component was found and that the first root node name for search results is PrcsServer.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.ProcessSchedulerMatcher;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Simple JUnit test case for the process scheduler matcher.
 */
public class TestProcessSched extends TestCase {
	/**
	 * JUnit 3 creates one test-case instance per test method, so each test gets a fresh matcher.
	 */
	ProcessSchedulerMatcher testProcSched = new ProcessSchedulerMatcher();
	private static final String PRCSSERVER = "PrcsServer";

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(
				com.drarirex.pt.environmentmanagement.test.TestProcessSched.class);
	}

	public void testValidate() throws Exception {
		INIReader reader = new INIReader("tester.cfg");
		reader.parseINIFileToCreateHash();
		String path = reader.getValue2("Setup", "PS_HOME");
		String XMLFileName = "envmetadata"+File.separator+"data"+File.separator+"emf_psae.xml";
		String nameRoot = "EMF";
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();		
		Document xmlDoc = null;
		xmlDoc = impl.createDocument(null, nameRoot, null);		
		Node root = xmlDoc.getDocumentElement();
		testProcSched.validateExistance(path, xmlDoc);
		// Unlike the checks in TestMatcher, the results are appended without first checking
		// isComponentInstalled.
		testProcSched.appendSearchResultsXMLString((Element) root);
		// The XML is written before the assertions run, so the file exists even when the test then
		// fails.
		DomParseUtils.serializeDocXml(XMLFileName, xmlDoc);

		Assert.assertTrue("Invalid Path.Test failed",
				testProcSched.isComponentInstalled());
		String[] testrootSearchResults = testProcSched
				.getRootNodeNameForSearchResults();
		testProcSched.getInstalledProductsDefinitions();
		// Index 0 requires at least one entry; an empty array ends the test with
		// ArrayIndexOutOfBoundsException rather than an assertion failure.
		Assert.assertEquals(PRCSSERVER, testrootSearchResults[0]);

	}
}
