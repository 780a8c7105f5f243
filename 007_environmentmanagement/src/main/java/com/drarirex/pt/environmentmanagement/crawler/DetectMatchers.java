/*
 * Reads the list of installed matchers from matchers.xml under the environment metadata path.
 * getInstalledMatchers parses the file into a DOM, takes the text directly under the root element
 * and hands it to unmarshellToSeparateLines, which splits it into one entry per line. A missing or
 * unparsable file is logged and raised as an EMFFileParseException.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to read the matchers xml file and get the list of matchers.
 */

public class DetectMatchers {

	public static String[] getInstalledMatchers() throws EMFFileParseException {	
		String[] ret_value=null;
		Vector v=null;
		Document rootDoc=null;
		EMFLogger c = EMFLogger.getInstance("EMF_CATEGORY");
		try
		{
			rootDoc=DomParseUtils.getDocument(EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator+"data"+File.separator+"matchers.xml");
			if(rootDoc==null)
			{
				EMFFileParseException ex=new EMFFileParseException("matchers.xml",413,905,null);
				throw ex;
			}
			Node rootNode=rootDoc.getDocumentElement();
			NodeList nodeList = rootNode.getChildNodes();
			// Each text child of the root element is split in turn and overwrites ret_value, so
			// the lines of the last one are returned; with no text child the result stays null.
			for( int i = 0; i < nodeList.getLength(); i++ )
	        {
	           Node n = nodeList.item( i );
		        if( n.getNodeType() == Node.TEXT_NODE && n.getNodeName()!=null && n.getNodeName().length()>0) {
					c.debug("Macther "+n.getNodeValue()+" found");
		            ret_value=unmarshellToSeparateLines(n.getNodeValue());
			    }
	        }
			return ret_value;
		}catch(EMFFileParseException e)
		{
			c.error(e.getRootCauseError());
			throw e;
		}
	}

	/**
	 * Splits on '\n' and drops one trailing '\r' per token, so Windows line endings give clean
	 * names; StringTokenizer skips empty tokens, so blank lines vanish. Example: "a\r\n\nb" gives
	 * {"a","b"}.
	 */
	private static String[] unmarshellToSeparateLines(String string) {
		StringTokenizer st = new StringTokenizer(string  , "\n");
		String[] ret_value=new String[st.countTokens()];
		int iCount=0;
	    while(st.hasMoreTokens())
		{
			String tmp=st.nextToken();
			if(tmp.charAt(tmp.length()-1)=='\r')
			{
				tmp=tmp.substring(0,tmp.length()-1);
			}
	    	ret_value[iCount]=tmp;
	    	iCount++;
		}
	    return ret_value;
	}
}
