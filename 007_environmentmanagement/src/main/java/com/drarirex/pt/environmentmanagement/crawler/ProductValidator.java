package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class takes in a set of matchers and applicable products as argument and will go through
 * the process of all of the existance validation and invoke corresponding classes appendSearchResults method.
 * Basically we will end up with a search-results.xml that only has the validated product nodes.
 */
public class ProductValidator 
{

	public ProductValidator()
	{
		_logger = EMFLogger.getInstance("EMF_CATEGORY");
	}
	
	public void validateProducts(InstalledProduct[] products, IMatcher[] matchers)
	{
		// The map is kept across calls, so earlier entries stay and later products with the same
		// name replace them.
		if( _productsMatchersHash == null)
		{
			_productsMatchersHash = new Hashtable();
		}
		formProductMatchersHash(products, matchers);
        try 
        {
			// A failure here is printed and not passed on to the caller.
			parseXMLAndValidate();
		}
		catch (BaseEMFException e) 
		{
			e.printStackTrace();
		}
	}
	
	private void formProductMatchersHash(InstalledProduct[] products, IMatcher[] matchers )
	{
        // Pairs a product with the first given matcher of the same class as its own matcher, not
        // the same instance. Keys are upper-cased, so lookups ignore case. A product whose matcher
        // class is absent gets no entry, and its nodes are dropped from the output.
        for (int iProductCount = 0; iProductCount < products.length; iProductCount++)
        {
            String product_name = products[iProductCount]._productName;
            String matchers_name = products[iProductCount].getMatcher().getClass().getName();
            for (int iMatchersCount = 0; iMatchersCount < matchers.length; iMatchersCount++)
            {
                String this_items_name = matchers[iMatchersCount].getClass().getName();                
                if (matchers_name.compareTo(this_items_name) == 0) 
                {
                	_productsMatchersHash.put(product_name.toUpperCase(), matchers[iMatchersCount]);
                    break;
                }
            }
        }                            
     }
	
	/**
	 * Reads search-results.xml, lets the matching matcher validate each known product node
	 * and writes the validated nodes back to search-results.xml.
	 * @throws BaseEMFException
	 */
	public void parseXMLAndValidate() throws BaseEMFException
	{
		Document rootDoc = null;
		String XMLFileName = EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator+"data"+File.separator+"search-results.xml";
		String XMLFileName_validate  = EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator+"data"+File.separator+"search-results_validate.xml";
		//create a new dom here to add updated entries to.
		String nameRoot = "Components";
		// Results go into a separate document that replaces search-results.xml only after every
		// node is handled.
		DOMImplementation impl =  DOMImplementationImpl.getDOMImplementation();
	    Document new_xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = new_xmlDoc.getDocumentElement();
	    rootDoc = 	DomParseUtils.getDocument(XMLFileName);
	    if(rootDoc == null) 
	    {
	    	EMFFileParseException ex = new EMFFileParseException("search-results.xml", 413, 905, null);
	    	throw ex;
	    }
		Node rootNode = rootDoc.getDocumentElement();
	    NodeList nodeList = rootNode.getChildNodes();
	    //cycle through the entire discovered list of products
	    for (int i = 0; i < nodeList.getLength(); i++)
	    {
	        Node n = nodeList.item(i);
	        // Text and comment nodes at the top level are not copied.
	        if (n.getNodeType() == Node.ELEMENT_NODE) 
	        {
	        	String node_name = n.getNodeName();
	        	// Nodes with no registered matcher are left out of the rewritten file.
	        	if((_productsMatchersHash.get(node_name.toUpperCase())==null))
	        		continue;
	        	//if this is a valid product then check if we have directories associated with it. otherwise just copy it over
	        	String config_dir = null;
        		// An empty ConfigPath yields "" rather than null, so it goes to the matcher
        		// instead of being copied.
        		config_dir = unMarshellThisNodeAndGetConfigDir(n);
        		if(config_dir == null) //product node does not have a directroy node associated with it.
        		{
        			//copy this stuff as is and then keep moving along.
                    Node new_node = new_xmlDoc.importNode(n, true);
                    root.appendChild(new_node);
        			_logger.info("Found product without a configuration directory. Ignoring validation for product"+node_name);
        		}
        		else
        		{
        	        IMatcher matcher = (IMatcher) _productsMatchersHash.get(node_name.toUpperCase());
        	        // The matcher gets the new document so the elements it creates can be appended
        	        // to root below.
        	        matcher.validateExistance(config_dir, new_xmlDoc);
        	        // A product the matcher rejects is dropped, and the original node is not
        	        // copied.
        	        if (matcher.isComponentInstalled())
        	        {
        	            try
        	            {
        	                matcher.appendSearchResultsXMLString((Element) root);
        	            }
        	            catch (BaseEMFException e)
        	            {
        	        		e.printStackTrace();
        	        		_logger.error(e.traceBack());
        	            }
        	        }
        		}
	        }
	    } //done main for loop.
	    // The new document is written to search-results_validate.xml first, then the original
	    // is deleted and the new file renamed over it.
		DomParseUtils.serializeDocXml(XMLFileName_validate, new_xmlDoc);
	    File search_results_file = new File(XMLFileName);
	    if(search_results_file!=null && search_results_file.delete())
	    	;
	    else
	    	_logger.error("Could not delete " + XMLFileName);
	    File search_results_validate_file = new File(XMLFileName_validate);
	    if(search_results_validate_file!=null && search_results_validate_file.renameTo(new File(XMLFileName)))
	    	;
	    else
	    	_logger.error("Could not rename " + XMLFileName_validate + " to " + XMLFileName);

	}

	/**
	 * returns the text of the ConfigPath child element, or null if there is none
	 * @param to_work_on
	 * @return
	 */
	private String unMarshellThisNodeAndGetConfigDir(Node to_work_on)
	{
		NodeList nodes = to_work_on.getChildNodes();
		for(int i=0; i<nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			// Only the first ConfigPath child is used.
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("ConfigPath"))
			{
				return unmarshallText(n);
			}
		}
		return null;
	}
	
	/**
	 * returns null if the to_work_on node does not have any child NodeList nodes.
	 * if it has node list then a vector of String array is returned. each result is a vector element
	 * within this vector. this string array always will have a length of 2.
	 * first element in the array will be the name of the node tag and the second one will be its value
	 * <SectionName1>
	 * 	<SectionVal1>ent_prod</SectionVal1>
	 * </SectionName1>
	 * <SectionName2>
	 * 	<SectionVal2>dev</SectionVal2>
	 * </SectionName2>
	 * would yield a vector of 2 elements and each one of those elements is String array of 2 elements
	 * @param to_work_on
	 * @return
	 */
	private Vector unMarshellThisNodeAndGetNameValuePairs(Node to_work_on)
	{
		Vector ret_value = null;
		NodeList nodes = to_work_on.getChildNodes();
		if(nodes!=null)
			ret_value = new Vector();
		for(int i=0; i<nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE)
			{
				String nvPair[] = new String[2];
				nvPair[0] = n.getNodeName();
				nvPair[1] = unmarshallText(n);
				ret_value.add(nvPair);
			}
		}
		return ret_value;
	}
	
	/**
	 * for now we are only concerned about TEXT_NODEs. we might want to venture into cdatasection and
	 * derivatives later on.
	 * @param textNode
	 * @return
	 */
	private String unmarshallText(Node textNode)
	{
	  // Joins only direct text children; text inside nested elements and CDATA sections is
	  // ignored. Returns "" when there is none.
	  StringBuffer buf = new StringBuffer();
	  NodeList nodes = textNode.getChildNodes();
	  for (int i = 0; i < nodes.getLength(); i++)
	  {
	    Node n = nodes.item(i);
	    if (n.getNodeType() == Node.TEXT_NODE)
	    {
	    	buf.append(n.getNodeValue());
	    }
	  }
	  return buf.toString();
	}
	
	private EMFLogger _logger;
	private Hashtable _productsMatchersHash; //maps product names recognized in search-results.xml to
											 //the matchers which actually process the data
}
