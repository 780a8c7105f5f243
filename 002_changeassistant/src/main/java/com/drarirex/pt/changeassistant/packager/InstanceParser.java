/*
 * Runs a Xerces SAX parse over the instance XML file named at construction, in one of two ways.
 * invokeDOMSlicer and getInstanceDom use a PSSaxParser built for a class name and expect the
 * wanted section to arrive as an IFoundItException wrapped in the SAXException that ends the
 * parse. The exception's message text is then reparsed with a Xerces DOMParser and either handed
 * to an InstanceDomHandler or returned. invokeSAXHandler instead runs handlers supplied by the
 * caller and sends every failure to a PSSaxExceptionHandler. Each call opens the file again, so
 * calls share no parser state.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.FileReader;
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

/**
 * This class invokes the XML Parser and SAX Handlers
 * It also carves out the appropriate section of the instance xml, which
 * contains the objects relevant to a particular object type (PJM, FRF ...)
 * or in Document format
 */
public class InstanceParser 
{
	/**
	 * Set once by the constructor and read on every call, so each method parses the same file.
	 */
	private String m_fileName = null;

	/**
	 * constructor
	 * store in member the filename that's to be processed
	 * 
	 * @param xmlFileName	String
	 */
	public InstanceParser(String xmlFileName)
	{
		m_fileName = xmlFileName;
	}

	/*
	 * extracts out the portion of the instance xml that's relevant to a particular
	 * object type (PJM, FRF etc)
	 * and passes it to the (DOM) Handler as a DOM Document
	*/
	public void invokeDOMSlicer(String className, InstanceDomHandler domHandler)
    {
    	XMLReader xr = new SAXParser();
	    PSSaxParser handler = new PSSaxParser(className);
	    xr.setContentHandler(handler);
	    xr.setErrorHandler(handler);
	    try
	    {
	    	// Through a FileReader the file is decoded with the platform default charset, since
	    	// the parser reads characters from a Reader rather than bytes.
	    	FileReader fr = new FileReader(m_fileName);
	    	xr.parse (new InputSource(fr));
	    	
	    	
	    } 
	    catch (SAXException s)
	    {
	    	// A SAX handler can throw only SAXException, so the found slice reaches here only as
	    	// the wrapped exception, which is unwrapped before the type check.
	    	Exception x = s; 
	    	if(s.getException() != null)
		    { 	  
		      	x=s.getException();  
		    }
	    	if (x instanceof IFoundItException) 
  	    	{	  	
	      		// The message holds the XML text of the slice. It is echoed to standard output and
	      		// then parsed into a Document.
	      		String data = ((IFoundItException)x).getValue(); 
	      		System.out.println(data);
	     
	      		try 
	      		{
                	DOMParser parser = new DOMParser(); 
                	Reader sReader = new StringReader(data); 
 	  				InputSource source = new InputSource(sReader);
 	  				parser.parse(source); 
 	  				Document doc = parser.getDocument();
 	  				//pass it on
 	  				domHandler.consumeDom(doc);
	      		} 
	      		catch (Exception e) 
	      		{ 
	      			// A slice that fails to parse as XML is only printed, and the DOM handler is
	      			// never called.
	      			System.out.println(e.toString()); 
	      		}
    		}
    		  	
	    }
	    catch (Exception e)
	    {
			// File errors, and a parse that ends without a slice, leave the handler uncalled. The
			// only sign of a failure is this printed text.
			System.out.println(e.toString());
	    }
    }

	/**
	 * Works the same way as invokeDOMSlicer but returns the Document. It returns null when the
	 * file cannot be read, when no slice is found, or when the slice does not parse.
	 */
	public Document getInstanceDom(String className)
	{
	    XMLReader xr = new SAXParser();
	    PSSaxParser handler = new PSSaxParser(className);
	    xr.setContentHandler(handler);
	    xr.setErrorHandler(handler);
	    try {
	      
	      FileReader fr = new FileReader(m_fileName);
	      xr.parse (new InputSource(fr));
	      
	      
	    }
	    catch (SAXException s) 
  	    {
	      	Exception x = s; 
		    if(s.getException() != null)
		    { 	  
		      	x=s.getException();  
		    }
		    if (x instanceof IFoundItException) 
	  	    {	  	
		      	String data = ((IFoundItException)x).getValue(); 
		      	System.out.println(data);
	     
	      		try 
	      		{
                	DOMParser parser = new DOMParser(); 
                	Reader sReader = new StringReader(data); 
 	  				InputSource source = new InputSource(sReader);
 	  				parser.parse(source); 
 	  				Document doc = parser.getDocument();
 	  					
 	  				return doc;
 	  			  	        			
	      		} 
	      		catch (Exception e) 
	      		{ 
	      			System.out.println(e.toString()); 
	      		}
    		}
    			
  		}
		catch (Exception e)
	    {
			System.out.println(e.toString());
	    }
		return null;
    } //eof getInstanceDom

	/*
	 * parses the instance xml file with the given SAX handlers
	 * and passes any exception to the exception handler
	 * 
	 * @param cHandler	ContentHandler
		@param dHandler	DTDHandler
		@param eResolver	EntityResolver
		@param eHandler		ErrorHandler
		@param pseHandler	PSSaxExceptionHandler
	 */
	public void invokeSAXHandler(ContentHandler cHandler, 
    	DTDHandler dHandler, 
    	EntityResolver eResolver,
    	ErrorHandler eHandler,
    	PSSaxExceptionHandler pseHandler)
    {

	    XMLReader xr = new SAXParser();
	    
	    xr.setContentHandler(cHandler);
	    xr.setDTDHandler(dHandler);
	    xr.setEntityResolver(eResolver);
	    // A null argument is passed straight to the reader, and the reader's own rules then apply.
	    xr.setErrorHandler(eHandler);

	    try {
	      
	      FileReader fr = new FileReader(m_fileName);
	      xr.parse (new InputSource(fr));
	      
	    }
	    catch (SAXException s) {

	        // SAX parse errors go to handleSAXException and every other failure, such as a missing
	        // file, goes to handleException. Nothing is thrown to the caller.
	        pseHandler.handleSAXException(s);
	    }
	    catch (Exception e) {

	    	pseHandler.handleException(e);
	    }
    }

	public void invokeSAXHandler(DefaultHandler dHandler, 
    	PSSaxExceptionHandler pseHandler)
    {
    	// One DefaultHandler fills all four handler roles.
    	invokeSAXHandler(dHandler, dHandler, dHandler, dHandler, pseHandler);
    }

    public static void main(String args[]) {

	    InstanceParser theParser = 
	    	new InstanceParser("C:\\TEMP\\EO_COMMON_84_ML\\reformattedProject.XML");
	    
	    // A PSSaxParser for PJM serves both as the SAX handler and as the exception handler, so it
	    // implements PSSaxExceptionHandler.
	    PSSaxParser pssParser = new PSSaxParser("PJM");
	    theParser.invokeSAXHandler(pssParser, pssParser);  	
    }

}
