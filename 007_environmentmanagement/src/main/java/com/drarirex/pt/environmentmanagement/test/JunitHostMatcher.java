/*
 * Runs HostMatcher against the directory named by PS_HOME in junit/tester.cfg and writes what it
 * found as XML. An empty DOM with a Components root is created first. validateExistance is given
 * the path and that document, and appendSearchResultsXMLString then writes under the root. The
 * document is serialized to envmetadata/data/search-results.xml, relative to the working
 * directory.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.HostMatcher;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JunitHostMatcher extends TestCase{
	
	public static void main(String Target[]) {
		TestRunner.run(suite());
		
	}
	
	public static Test suite()
	{	      return new TestSuite (com.drarirex.pt.environmentmanagement.test.JunitHostMatcher.class);
	   }
	
	
	/**
	 * Contains no assertions: it passes unless reading the config, matching or writing the file
	 * throws.
	 */
	public void testExistance() throws Exception{
		
		INIReader reader = new INIReader ("junit" + File.separator + "tester.cfg");
		reader.parseINIFileToCreateHash();
		String path = reader.getValue2("Setup","PS_HOME");
		
		String XMLFileName = "envmetadata"+ File.separator +"data" + File.separator + "search-results.xml";
		System.out.println(XMLFileName);
		
		
		
	String nameRoot = "Components";	
	DOMImplementation impl =   DOMImplementationImpl.getDOMImplementation(); 
	Document xmlDoc = null;
	System.out.println(xmlDoc);
	xmlDoc = impl.createDocument(null, nameRoot, null);
	/** print root node of doc */
	Node root = xmlDoc.getDocumentElement();
	System.out.println(root);
	HostMatcher aHostMatcher=new HostMatcher();
	System.out.println(xmlDoc);
	aHostMatcher.validateExistance(path, xmlDoc);
	aHostMatcher.appendSearchResultsXMLString((Element) root);
	DomParseUtils.serializeDocXml(XMLFileName, xmlDoc);
	
	
	}

	
}
