/*
 * JUnit test that runs BinClientMatcher against a fixed install path and records the results.
 * testValidate creates a DOM document rooted at "Components" and writes it, still empty, to
 * envmetadata/data/search-results.xml. It then lets the matcher validate the path against the
 * document, appends the matcher's search results under the root and writes the same file again.
 * The second write replaces the empty version. Any exception is rethrown, so JUnit reports the
 * test as an error.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.BinClientMatcher;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.TestSuite;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Validates the BinClient Matcher.
 */
public class TestBinClientMatcher extends junit.framework.TestCase
{


	/**
	 * 	Runs test cases methods
	 */
	public static void main(java.lang.String[] args) {
		junit.textui.TestRunner.run(suite());
	}
	/**
	 * Return all test cases defined in this class
	 * @return Test suite
	 */
	public static junit.framework.Test suite() {
		// The Class is loaded on the first call and cached in testClass for later calls.
		return new TestSuite(testClass==null?(testClass=loadClass("com.drarirex.pt.environmentmanagement.test.TestBinClientMatcher")):testClass);
	}
	/**
	 * Runs the BinClient matcher on a fixed install path and writes the search results.
	 */
	public void testValidate() throws Exception
	{
		String path = "C:\\PT8.44-114b" ;
		String XMLFileName = "envmetadata" + File.separator + "data" + File.separator + "search-results.xml";

		String nameRoot = "Components";
		DOMImplementation impl=DOMImplementationImpl.getDOMImplementation();
		try {
			Document xmlDoc =null;
			xmlDoc = impl.createDocument(null, nameRoot, null);
			Node root = xmlDoc.getDocumentElement();
			// The first write puts an empty Components document on disk before matching, so that
			// file is already there if a later step throws.
			DomParseUtils.serializeDocXml(XMLFileName,xmlDoc);
			BinClientMatcher binClient = new BinClientMatcher();

			// Validation must come before appendSearchResultsXMLString so the results exist to
			// append.
			binClient.validateExistance(path, xmlDoc);
			System.out.println(root);
			binClient.appendSearchResultsXMLString((Element)root);
			DomParseUtils.serializeDocXml(XMLFileName,xmlDoc);

		}
		 catch (Exception e)
		 {
		 	// Rethrowing unchanged keeps the original exception and stack trace for the JUnit
		 	// report.
		 	throw e;
		 }
	}


	static Class loadClass(java.lang.String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	private static Class testClass;
}
