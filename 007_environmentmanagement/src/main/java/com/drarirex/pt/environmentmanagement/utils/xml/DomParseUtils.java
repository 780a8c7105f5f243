package com.drarirex.pt.environmentmanagement.utils.xml;

import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Static helpers that read an XML file into a DOM Document and write a Document back out to a
 * file.
 */
public class DomParseUtils 
{	
    /**
     * Parse an xml file and get the DOM object
     * 
     */
    public static Document getDocument(String fileName) throws EMFFileParseException{
    	        
        // Any failure here becomes an EMFFileParseException that carries the file name. This
        // covers a missing or unreadable file, malformed XML and builder setup.
        try {  
	        //Get a DOM tree builder factory.
	        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
	        //Do not resolve external entities or external DTDs.
	        try {
	        	// These features stop the parser from fetching external entities or an external
	        	// DTD named in the file. If the parser rejects them, parsing goes ahead with its
	        	// default settings.
	        	builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        	builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        	builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        } catch (ParserConfigurationException e) {
	        	//parser does not support these features
	        }
	        //Ask the factory for a document builder.
	        DocumentBuilder builder = builderFactory.newDocumentBuilder();
	        //Ask the builder for the Document object.
	        return builder.parse( new InputSource( new FileInputStream(fileName) ) );
        }
        catch (Exception e) {
        	EMFFileParseException ex = new EMFFileParseException(fileName, 413, 
        														 905, 
        														 null);
    		//TODO: where do we log the exception?
    		throw ex;
        }
    }

	/**
	 * Serializes a Document object to a file
	 * Currently we use Xerces XMLSerializer to do the serialization. 
	 */
	public static void serializeDocXml(String XMLFileName, Document xmlDoc) {
		FileOutputStream out = null;
		try {
			// Opening the stream creates the file, or truncates it if it exists. An I/O error is
			// printed to stderr and rethrown as an unchecked exception.
			out = new FileOutputStream(XMLFileName);

			OutputFormat format    = new OutputFormat(xmlDoc);
			XMLSerializer output    = new XMLSerializer(out, format );
			output.serialize(xmlDoc);

		}catch(IOException e){
			System.err.println(e);
			throw new RuntimeException(e);
		}
		finally {
			// out stays null if the file could not be opened. Errors from close are ignored.
			if (out != null) {
				try { out.close(); } catch(IOException e){;}
			}
		}
	}
	
	
}
