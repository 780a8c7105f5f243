/*
 * Reads a project XML from a file name or a stream, and turns off external entity resolution on
 * every parser it creates. invokeDOMSlicer and getInstanceDom run a SAX pass with a PSSaxParser
 * for one class name. A match comes back as an IFoundItException inside a SAXException, and its
 * string is parsed again into a DOM Document. invokeSAXHandler instead runs the caller's handlers
 * and passes any failure to a PSSaxExceptionHandler.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xerces.parsers.SAXParser;
import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ProjectXmlParser {
  private static final String EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";
  private static final String EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";

  /**
   * Every parse method reads this one source, set by the constructor.
   */
  private InputSource m_inputSource;

  public ProjectXmlParser(String xmlFileName) { 
    m_inputSource = new InputSource(xmlFileName);
  }

  public ProjectXmlParser(InputStream inputStream) {
	m_inputSource = new InputSource(inputStream);
  }

  // keeps the parser from resolving external entities; parsers without the features keep their defaults
  private static void disableExternalEntities(XMLReader reader) {
	// A reader that doesn't recognise a feature throws a SAXException subclass, which is ignored
	// so the parse can still go ahead.
	try {
		reader.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		reader.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
	} catch (SAXException e) {
	}
  }

  private static void disableExternalEntities(DOMParser parser) {
	try {
		parser.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		parser.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
	} catch (SAXException e) {
	}
  }

  /* this method calls the handler but looks for only the matching class handler
   * contents, makes it into a Document and passes it to the consumeDom method
   * of the domHandler
   */
  public void invokeDOMSlicer(String className, InstanceDomHandler domHandler)  throws Exception {
	XMLReader xr = new SAXParser();
	disableExternalEntities(xr);
	// The same handler is also the error handler, so it sees parse errors as well as content.
	PSSaxParser handler = new PSSaxParser(className);
  	xr.setContentHandler(handler);
  	xr.setErrorHandler(handler);

  	try
      {
      	xr.parse(m_inputSource);
	  }
	  catch (SAXException s)
	  {
		// The match signal is checked both as the SAXException itself and as the exception it
		// wraps.
		Exception x = s;
		if (s.getException() != null)
		   x = s.getException();
		  // Any other SAXException is rethrown without calling domHandler.
		  if (x instanceof IFoundItException)
		  {
			String data;
			data = ((IFoundItException)x).getValue();
			try {
				DOMParser parser = new DOMParser();
				disableExternalEntities(parser);
				Reader sReader = new StringReader(data);
				// The matched text is parsed as a document of its own, so it must be well-formed
				// XML with a single root.
				InputSource source = new InputSource(sReader);
				parser.parse(source);
				Document doc = parser.getDocument();
				domHandler.consumeDom(doc);
			} catch (Exception e) {
				// A failure to build or consume the DOM is printed and then rethrown to the
				// caller.
				System.out.println(e.toString());
				throw e;
			}
		  }
		  else
		  {
			throw s;
		  }
	  }
	  catch (Exception e)
	  {
		  // Only non-SAX failures of the first parse, such as an IOException, reach this catch.
		  // Exceptions thrown inside the SAXException block leave the method directly.
		  System.out.println(e.toString());
		  throw e;
	  }
  }
  public Document getInstanceDom(String className)  throws Exception {
	XMLReader xr = new SAXParser();
	disableExternalEntities(xr);
	PSSaxParser handler = new PSSaxParser(className);
  	xr.setContentHandler(handler);
  	xr.setErrorHandler(handler);
  	try
    {
      	xr.parse(m_inputSource);
	}
	catch (SAXException s)
	{
	  	Exception x = s;
	  	if (s.getException() != null)
	   		 x = s.getException();
	  	// This is the same check as in invokeDOMSlicer, but the built Document is returned instead
	  	// of handed to a handler.
	  	if (x instanceof IFoundItException)
	  	{
		  	String data;
		  	data = ((IFoundItException)x).getValue();
		  	try {
				DOMParser parser = new DOMParser();
				disableExternalEntities(parser);
				Reader sReader = new StringReader(data);
				InputSource source = new InputSource(sReader);
			  	parser.parse(source);
				Document doc = parser.getDocument();
				return(doc);
		  	} catch (Exception e) {
				throw e;
		  	}
	  	}
	  	else
	  	{
			throw s;
	  	}
	}
	  catch (Exception e)
	  {
		  throw e;
	  }
	  // Reached when the parse finishes without the match signal.
	  return(null);
  }

  /**
   * This method throws nothing itself: SAX failures go to handleSAXException and all other
   * failures go to handleException.
   */
  public void invokeSAXHandler(ContentHandler cHandler, DTDHandler dHandler, EntityResolver eResolver, ErrorHandler eHandler, PSSaxExceptionHandler pseHandler)
  {
  	XMLReader xr = new SAXParser ();
  	disableExternalEntities(xr);
  	xr.setContentHandler(cHandler);
  	xr.setDTDHandler(dHandler);
  	xr.setEntityResolver(eResolver);
  	xr.setErrorHandler(eHandler);
  	try
      {
      	xr.parse (m_inputSource);
	  }
	  catch (SAXException s)
	  {
		pseHandler.handleSAXException(s);
	  }
	  catch (Exception e)
	  {
		pseHandler.handleException(e);
	  }
  }
  
  public void invokeSAXHandler(DefaultHandler dHandler, PSSaxExceptionHandler pseHandler)
  {
  	// A DefaultHandler implements all four SAX handler interfaces, so one object fills every role.
  	invokeSAXHandler(dHandler, dHandler, dHandler, dHandler, pseHandler);
  }


  public static void main (String args[]) {
	try {
	    // This sample run parses a fixed file with a PSSaxParser for the class PJM.
	    ProjectXmlParser theParser = new ProjectXmlParser("C:\\TEMP\\CP\\EO_COMMON_84_ML\\reformattedProject.XML");
		PSSaxParser pssParser = new PSSaxParser("PJM");
		theParser.invokeSAXHandler(pssParser, pssParser);
	} catch (Exception e) {
		System.out.println(e.toString());
	}
  }
}
