/*
 * Standalone program that times one disk crawl. main takes the product definitions from
 * HostMatcher and keeps only the first. A DiskCrawler matches it against everything under c:\ and
 * appends results to a DOM document rooted at "Components". The elapsed time is logged, and the
 * document is written to search-results.xml in the working directory. serializeDocXml is the
 * Xerces-based writer used for that final step and also catches its own IOException.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.DiskCrawler;
import com.drarirex.pt.environmentmanagement.crawler.HostMatcher;
import com.drarirex.pt.environmentmanagement.crawler.InstalledProduct;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * TestCrawler is testing the crawler class...
 * 
 */


public class TestCrawler { 

	//********************************************************Data Members***************************************************** 
	
	/**
	 * Instance of the EMF logger class.
	 */
    private static EMFLogger _logger;

	 	
	//********************************************************Constructors***************************************************** 
	
	public TestCrawler() {
		
	}

	//********************************************************Public Methods****************************************************
    

    public static void main(String[] args) {
        
        //Initialize the EMFLogger class instance.
        _logger = EMFLogger.getInstance("EMF_CATEGORY");
        
        //********************************************
        //Get the pattern definitions.
        //********************************************
        HostMatcher matcher = new HostMatcher();
        // Index 0 is read below, so this array must have at least one entry or an
        // ArrayIndexOutOfBoundsException follows.
        InstalledProduct[] sql_query_tools = matcher.getInstalledProductsDefinitions();
        
        
        //********************************************
        //Pass the first pattern definition to the crawler
        //********************************************
        String XMLFileName = "search-results.xml";
        
        String nameRoot = "Components";
        _logger = EMFLogger.getInstance("EMF_CATEGORY");
    
        DOMImplementation impl=DOMImplementationImpl.getDOMImplementation();
  
        Document xmlDoc = impl.createDocument(null, nameRoot, null);
        Node root = xmlDoc.getDocumentElement();
        
  
        //********************************************
        //The crawler gets only the first 
        //InstalledProduct of the definitions.
        //********************************************
        InstalledProduct[] installed_component_list = new InstalledProduct[1];
        // The one-element array limits the crawl to the first definition only.
        installed_component_list[0] = sql_query_tools[0];
        
        Calendar before = Calendar.getInstance();
        // The crawler gets both the root element to append to and its owning document, which is
        // the one serialized at the end.
        DiskCrawler crawler_obj =  new DiskCrawler(installed_component_list, (Element)root, xmlDoc);
        // The crawl starts at the drive root and goes down from there.
        crawler_obj.matchPatternsFromHereDown("c:\\");
        Calendar after = Calendar.getInstance();
        
        // Each difference is one calendar field minus the same field: a start at 10:15:20 and an
        // end at 10:17:45 give Hours 0, Minutes 2, Seconds 25.
        int hours_diff = after.get(Calendar.HOUR_OF_DAY) - before.get(Calendar.HOUR_OF_DAY);
        int min_diff = after.get(Calendar.MINUTE) - before.get(Calendar.MINUTE);
        int seconds_diff = after.get(Calendar.SECOND) - before.get(Calendar.SECOND);

        _logger.info(" Diff: Hours " + hours_diff +" Minutes " + min_diff + " Seconds " + seconds_diff);
        
        // Writing happens only after the crawl, so the file holds every match the crawler
        // appended.
        serializeDocXml(XMLFileName,xmlDoc);
        
    }
    
    /***********************************
    	This method recieves a Document and turns into XML
    	Sole purpose is to test the recursive matching algorithm. For debug purpose only.
    	
    *************************************/
    public static void serializeDocXml(String XMLFileName, Document xmlDoc)
    {
		// out starts as null, so the finally block closes the stream only when it was opened.
		FileOutputStream out = null;
		try {
			 out = new FileOutputStream(XMLFileName);
			 OutputFormat format = new OutputFormat(xmlDoc);
			 // The serializer writes straight to the file stream, using the format built from the
			 // same document.
			 XMLSerializer output = new XMLSerializer(out, format);
			 output.serialize(xmlDoc);
		} catch (IOException e) {
		   // An IOException is printed to standard error, and the method then returns normally.
		   System.err.println(e);
		} finally {
		   // A failure while closing is ignored.
		   try { if (out != null) out.close(); } catch (IOException ignore) { }
		}

    }
}
