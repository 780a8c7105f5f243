/*
 * Builds XML documents rooted at a Tools element from crawler matchers and writes them to a file
 * with serializeDocXml. Two methods collect the patterns that matchers return and wrap each one in
 * its own COMPONENT element under the root. One of them uses the app-server and web-server
 * matchers directly. The other instantiates every class name that DetectMatchers lists and keeps
 * those that implement IMatcher. Three more methods each ask one matcher to validate a fixed
 * directory; only if it then reports the component installed do they append its search results to
 * the root and write the file. main runs only the bin-client check.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.AppServerMatcher;
import com.drarirex.pt.environmentmanagement.crawler.BinClientMatcher;
import com.drarirex.pt.environmentmanagement.crawler.DetectMatchers;
import com.drarirex.pt.environmentmanagement.crawler.IMatcher;
import com.drarirex.pt.environmentmanagement.crawler.ProcessSchedulerMatcher;
import com.drarirex.pt.environmentmanagement.crawler.WebServerMatcher;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TestMatcher {
	/**
	 * Shared logger that each test method assigns before using it; it stays null until one of them
	 * has run.
	 */
	static EMFLogger _logger;
	
	public static void testMatchersForPatterns()
	{
		String XMLFileName = "patterns.xml";
		String nameRoot = "Tools";
	    _logger =  EMFLogger.getInstance("EMF_CATEGORY");
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		// With a null namespace and a null doctype, the result is a fresh document whose only
		// element is the Tools root.
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		AppServerMatcher app_matcher = new AppServerMatcher();
		WebServerMatcher web_matcher = new WebServerMatcher();
		try{
			// Each returned pattern gets its own COMPONENT wrapper, so three patterns give the
			// root three COMPONENT children, each holding one pattern.
			Element[] patterns = app_matcher.appendRecognizedPattersForComponents(xmlDoc);		
			for (int iCount = 0; iCount < patterns.length; iCount++)
			{
				Element component_elem = xmlDoc.createElement("COMPONENT");
				component_elem.appendChild(patterns[iCount]);
				root.appendChild(component_elem);
			}
			// The web-server patterns are added after the app-server ones, so their COMPONENT
			// elements come later in document order.
			patterns = web_matcher.appendRecognizedPattersForComponents(xmlDoc);
			for (int iCount = 0; iCount < patterns.length; iCount++)
			{
				Element component_elem = xmlDoc.createElement("COMPONENT");
				component_elem.appendChild(patterns[iCount]);
				root.appendChild(component_elem);
			}
			// The file is written only when both matchers return without throwing. A
			// BaseEMFException from either skips serialization, leaving any earlier patterns.xml
			// untouched.
			serializeDocXml(XMLFileName,xmlDoc);

		}catch(BaseEMFException e){
			e.traceBack();
		}
	}

	public static void testDynamicLoadingOfMatchers()
	{
		String XMLFileName = "patterns.xml";
		String nameRoot = "Tools";
	    _logger =  EMFLogger.getInstance("EMF_CATEGORY");
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		String[] matcher_arr = null;
		try {
			// If reading the installed matcher list fails, matcher_arr stays null and the loop is
			// skipped, but an empty Tools document is still written.
			matcher_arr = DetectMatchers.getInstalledMatchers ();
		} catch (EMFFileParseException e1) {
			e1.printStackTrace();
		}
		if (matcher_arr != null && matcher_arr.length > 0)
		{
			for (int iCount = 0; iCount < matcher_arr.length; iCount++)
			{
				try{
					Class clazz = Class.forName (matcher_arr[iCount]);
					Object matcher_obj = null;
					try {
					  // newInstance needs an accessible no-argument constructor. If it fails, the
					  // stack trace is printed and matcher_obj stays null.
					  matcher_obj = clazz.newInstance (); }
					catch (java.lang.InstantiationException e4) {
						e4.printStackTrace();
					}	catch (IllegalAccessException e4) {
						e4.printStackTrace();
					}
					
					//ignore if it does not implement the interface
					if ( !(matcher_obj instanceof IMatcher) )
					{
						// A null matcher_obj also fails the instanceof test, so a class that could
						// not be instantiated is reported and skipped here as well.
						_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring " + matcher_arr[iCount]);
						continue;
					}
					IMatcher matcher = (IMatcher)matcher_obj;
					// A failure in one matcher only drops that matcher's patterns; the outer loop
					// moves on to the next class name.
					try {
					Element[] patterns = matcher.appendRecognizedPattersForComponents(xmlDoc);		
					for (int iCount2 = 0; iCount2 < patterns.length; iCount2++)
					{
						Element component_elem = xmlDoc.createElement("COMPONENT");
						component_elem.appendChild(patterns[iCount2]);
						root.appendChild(component_elem);
					}
					} catch (BaseEMFException e) {
						e.traceBack();
					}					
				}
				catch (ClassNotFoundException e2) {
					// An unknown class name is printed and skipped, and the remaining names are
					// still tried.
					e2.printStackTrace();
				} catch (ClassCastException e3) {
					_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring " + matcher_arr[iCount]);
				}
			}
		}
		// Runs whether or not any matcher contributed, so the file may hold only the empty Tools
		// root.
		serializeDocXml(XMLFileName,xmlDoc);
	}

	public static void testPrcsSchedulerMatcherForValidation() {
		System.out.println("debug 0");
		String XMLFileName = "prcs_patterns.xml";
		String nameRoot = "Tools";
	    _logger =  EMFLogger.getInstance("EMF_CATEGORY");
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		ProcessSchedulerMatcher matcher = new ProcessSchedulerMatcher();
		// isComponentInstalled is read after validateExistance has examined the fixed directory.
		// When it returns false, nothing is appended and no file is written.
		matcher.validateExistance("/home/testuser/TEST_WORK",xmlDoc);
		if(matcher.isComponentInstalled()){
			// append to the root node
			try {
				// root was declared as a Node, but getDocumentElement returns the document's root
				// element, so the cast to Element holds.
				matcher.appendSearchResultsXMLString((Element) root);
			} catch (BaseEMFException e) {
				e.printStackTrace(); _logger.error(e.traceBack());
			}
			// Serialization still happens after a failed append, because the catch only reports
			// the error. The file then holds whatever had been appended before the exception.
			serializeDocXml(XMLFileName,xmlDoc);
		}
	}

	/**
	 * Same flow as the process scheduler check, but it uses AppServerMatcher and writes to
	 * patterns.xml.
	 */
	public static void testAppServerMatcherForValidation() {
		System.out.println("debug 0");
		String XMLFileName = "patterns.xml";
		String nameRoot = "Tools";
	    _logger =  EMFLogger.getInstance("EMF_CATEGORY");
		System.out.println("debug 00");
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		System.out.println("debug 1");
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		AppServerMatcher app_matcher = new AppServerMatcher();
		System.out.println("debug 2");
		app_matcher.validateExistance("/home/testuser/TEST_WORK",xmlDoc);
		if(app_matcher.isComponentInstalled()){
			// append to the root node
			try {
				app_matcher.appendSearchResultsXMLString((Element) root);
			} catch (BaseEMFException e) {
				e.printStackTrace(); _logger.error(e.traceBack());
			}
			serializeDocXml(XMLFileName,xmlDoc);
		}
	}

	public static void testBinClientMatcherForValidation() {
		String XMLFileName = "patterns.xml";
		String nameRoot = "Tools";
	    _logger =  EMFLogger.getInstance("EMF_CATEGORY");
		System.out.println("debug 00");
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		System.out.println("debug 1");
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		BinClientMatcher app_matcher = new BinClientMatcher();
		System.out.println("debug 2");
		app_matcher.validateExistance("C:\\pt844-106a-debug",xmlDoc);
		// No try block is needed here, as BinClientMatcher's appendSearchResultsXMLString declares
		// no checked exception; any runtime exception reaches main.
		if(app_matcher.isComponentInstalled()){
			// append to the root node
			app_matcher.appendSearchResultsXMLString((Element) root);
			serializeDocXml(XMLFileName,xmlDoc);
		}
	}

	/**
	 * Runs only the bin-client validation against its fixed Windows directory.
	 */
	public static void main(String[] args) {
		System.out.println("testing !");
		testBinClientMatcherForValidation();
	}
	
	
	
	/**
	 * Writes xmlDoc to XMLFileName with Xerces's XMLSerializer, using an OutputFormat built from
	 * the document and replacing any existing file. An IOException is printed to standard error
	 * rather than thrown, so callers cannot tell whether the write succeeded.
	 */
	public static void serializeDocXml(String XMLFileName,Document xmlDoc)
	{
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(XMLFileName);
		    OutputFormat format = new OutputFormat(xmlDoc);
		    XMLSerializer output = new XMLSerializer(out, format);
		    output.serialize(xmlDoc);
		} catch (IOException e) {
			System.err.println (e);
		} finally {
			try {
				// out is still null if the FileOutputStream constructor failed, hence the check;
				// an error while closing is ignored.
				if (out != null)
					out.close();
			} catch (IOException ignored) {}		
		}		
	}
}
