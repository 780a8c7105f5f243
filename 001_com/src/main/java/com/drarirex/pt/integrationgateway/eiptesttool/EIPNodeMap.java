/*
 * Keeps a map file in memory as an XmlDocument whose root holds map elements, each named after an
 * application node. Each map element contains node elements named after test nodes. The file
 * constructor parses the document and remembers its path for save(). addTestNode, removeTestNode,
 * removeAllTestNodes and getAppNode walk these two levels and change only the in-memory tree until
 * save writes it back. Every XmlException is rethrown as an EIPNodeMapParsingException.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.FileUtil;
import com.drarirex.pt.integrationgateway.framework.IBMessage;

import java.io.IOException;

/**
 * Simple representation of the EIP_NodeMap files that are used by the EIP framework.
 * This class provides a high level interface that can be used to alter files as needed or 
 * create files as needed, allowing for the consistent creation of those files.
 */
public class EIPNodeMap
{
	private static final String APPNODEXPATH = "nodemap/map";
	
	private XmlDocument xmlDocument;
	/**
	 * Null after the no-argument constructor until save(String) sets it; save() passes whatever
	 * value is here.
	 */
	private String fileName = null;
	
	/**
	 * An empty EIP_NodeMap document.
	 */
	public EIPNodeMap()
	{
		xmlDocument = new XmlDocument();
	}
	
	/**
	 * An EIP_NodeMap created from a file on the filesystem.
	 * 
	 * @param fileName A standard EIP_NodeMap file location.
	 * @throws EIPNodeMapParsingException
	 */
	public EIPNodeMap(String fileName) throws EIPNodeMapParsingException
	{
		this();
		this.fileName = fileName;
		try
		{
			// A parse failure prints its stack trace and is rethrown with the XmlException
			// attached as the cause.
			xmlDocument.ParseXmlFromFile(fileName);
		}
		catch (XmlException xe)
		{
			xe.printStackTrace();
			throw new EIPNodeMapParsingException("EIPNodeMap(). " + xe.getMessage(), xe);
		}
	}
	
	/**
	 * The procedure to add a test node to the NodeMap.  If the appNodeName
	 * does not already exist then one will be created.  Otherwise the testNodeName
	 * will be added to the node.
	 * 
	 * @param testNodeName
	 * @param appNodeName
	 * @throws EIPNodeMapParsingException
	 */
	public void addTestNode(String testNodeName, String appNodeName) throws EIPNodeMapParsingException
	{
		try
		{
			boolean nodeExists = false;
			XmlNode rootNode = xmlDocument.GetDocumentElement();
			// The scan does not stop at the first match, so if two map elements share appNodeName,
			// each one gets the test node.
			for (int i=0; i<rootNode.GetChildNodeCount(); i++)
			{			
				XmlNode mapNode = rootNode.GetChildNode(i);				
				String attValue = mapNode.GetAttributeValue("name");
				if (attValue.equals(appNodeName))
				{
					nodeExists = true;
					
					// Now check to see if the test file name exists or not
					// if so, then do nothing, otherwise add the test node
					boolean dataNodeExists = false;
					// Duplicates are checked only within this map: adding ("hello2","HR") twice
					// leaves one entry under HR, while the same test node may still sit under
					// other maps, as hello1 does under HR, HR1 and HR3 in main.
					for (int ii=0; ii<mapNode.GetChildNodeCount(); ii++)
					{	
						String value = mapNode.GetChildNode(ii).GetAttributeValue("name");
						if ((value != null) && (value.equals(testNodeName)))
						{
							dataNodeExists = true;
						}
					}
					if (!dataNodeExists)
					{
						XmlNode testNode = mapNode.AddElement("node");
						testNode.AddAttribute("name", testNodeName);
					}
				}
			}
			if (!nodeExists)
			{
				// Add two nodes and populate them with the
				// information that we have available
				XmlNode mapNode = xmlDocument.GetDocumentElement().AddElement("map");
				mapNode.AddAttribute("name", appNodeName);
				XmlNode testNode = mapNode.AddElement("node");
				testNode.AddAttribute("name", testNodeName);				
			}					
		}
		catch (XmlException xe)
		{
			throw new EIPNodeMapParsingException("EIPNodeMap.removeTestNode(): " + xe.getMessage());
		}
	}
	
	/**
	 * Remove the specified testNodeName from all of the appNodeNames that it may
	 * be attached to.
	 * 
	 * @param testNodeName
	 * @return true if found
	 * @throws EIPNodeMapParsingException
	 */
	public boolean removeTestNode(String testNodeName) throws EIPNodeMapParsingException
	{
		try
		{
			boolean returnFlag = false;			
			XmlNode rootNode = xmlDocument.GetDocumentElement();			
			// Every map is searched, and the method returns true if at least one matching child
			// was removed from any of them.
			for (int i=0; i<rootNode.GetChildNodeCount(); i++)
			{			
				XmlNode mapNode = rootNode.GetChildNode(i);				
				for (int ii=0; ii<mapNode.GetChildNodeCount(); ii++)
				{	
					String temp = mapNode.GetChildNode(ii).GetAttributeValue("name");
					if ((temp != null) && (temp.equals(testNodeName)))
					{
						mapNode.RemoveChildNode(ii);
						returnFlag = true;
					}
				}
			}
			return returnFlag;
		}
		catch (XmlException xe)
		{
			throw new EIPNodeMapParsingException("EIPNodeMap.removeTestNode(): " + xe.getMessage());
		}	
	}
	
	/**
	 * This should remove all of the individual test nodes, but will not remove the application
	 * node names - these should be left for reuse.
	 * 
	 * @throws EIPNodeMapParsingException
	 */
	public void removeAllTestNodes() throws EIPNodeMapParsingException
	{
		try
		{
			boolean returnFlag = false;
			XmlNode rootNode = xmlDocument.GetDocumentElement();			
			for (int i=0; i<rootNode.GetChildNodeCount(); i++)
			{			
				XmlNode mapNode = rootNode.GetChildNode(i);
				// Only the children are cleared; the map elements and their names stay, so a later
				// addTestNode for the same application node reuses them.
				mapNode.RemoveAllChildNode();
			}			
		}
		catch (XmlException xe)
		{
			throw new EIPNodeMapParsingException("EIPNodeMap.removeTestNode(): " + xe.getMessage());
		}
	}
	
	/**
	 * Get the application node name for a specified testNodeName.
	 * 
	 * @param testNodeName The test node name to look up.
	 * @return The application node name that corresponds to the test node.
	 * @throws EIPNodeMapParsingException
	 */
	public String getAppNode(String testNodeName) throws EIPNodeMapParsingException
	{
		try
		{
			String appNodeName = null;			
			XmlNode rootNode = xmlDocument.GetDocumentElement();			
			// Every map is scanned without stopping, so the last match in document order wins. If
			// hello1 sits under SHR3 and then SHR1, the result is "SHR1"; if there is no match,
			// the result is null.
			for (int i=0; i<rootNode.GetChildNodeCount(); i++)
			{			
				XmlNode mapNode = rootNode.GetChildNode(i);				
				for (int ii=0; ii<mapNode.GetChildNodeCount(); ii++)
				{	
					String temp = mapNode.GetChildNode(ii).GetAttributeValue("name");
					if ((temp != null) && (temp.equals(testNodeName)))
					{
						appNodeName = mapNode.GetAttributeValue("name");
					}
				}
			}
			return appNodeName;
		}
		catch (XmlException xe)
		{
			throw new EIPNodeMapParsingException("EIPNodeMap.removeTestNode(): " + xe.getMessage());
		}		
	}
	
	/**
	 * Saves the file to the specified fileName
	 * @param fileName
	 * @throws IOException
	 * @throws EIPNodeMapParsingException
	 */
	public void save(String fileName) throws IOException, EIPNodeMapParsingException
	{
		// The stored name is updated before writing, so a later save() targets this path even if
		// this write fails.
		this.fileName = fileName;
		try
		{
			// The document is written in the encoding given by IBMessage.ENCODING.
			FileUtil.writeXmlDocumentToFile(xmlDocument, fileName, IBMessage.ENCODING);
		}
		catch (XmlException xe)
		{
			throw new EIPNodeMapParsingException("EIPNodeMap.removeTestNode(): " + xe.getMessage());
		}
	}
	
	/**
	 * Saves the file to the filesystem using the name that it was provided during construction.
	 * 
	 * @throws IOException
	 * @throws EIPNodeMapParsingException
	 */
	public void save() throws IOException, EIPNodeMapParsingException
	{
		this.save(this.fileName);
	}
	
	/**
	 * Runs add, remove, clear and lookup steps against a fixed local file, saving after each group
	 * so every stage can be inspected.
	 */
	public static void main(String [] args)
	{
		try
		{
			EIPNodeMap nmap = new EIPNodeMap("c:/temp/data/EIP_NodeMap.xml");
			nmap.addTestNode("hello1", "HR");
			nmap.addTestNode("hello2", "HR");
			nmap.addTestNode("hello1", "HR1");
			nmap.addTestNode("hello2", "HR2");
			nmap.addTestNode("hello1", "HR3");
			nmap.addTestNode("hello2", "HR");
			nmap.addTestNode("hello4", "HR1");
			nmap.addTestNode("hello3", "HR2");
			nmap.addTestNode("hello1", "HR1");
			nmap.addTestNode("hello2", "HR2");
			nmap.addTestNode("hello5", "HR");
			nmap.addTestNode("hello2", "HR2");
			nmap.save();
			nmap.removeTestNode("hello5");
			nmap.save();
			nmap.removeAllTestNodes();
			nmap.save();
			nmap.addTestNode("hello1", "SHR3");
			nmap.addTestNode("hello2", "SHR");
			nmap.addTestNode("hello4", "SHR1");
			nmap.addTestNode("hello3", "SHR2");
			nmap.addTestNode("hello1", "SHR1");
			nmap.addTestNode("hello2", "SHR2");
			nmap.addTestNode("hello5", "SHR");
			nmap.addTestNode("hello2", "SHR2");
			nmap.save();
			
			System.out.println(nmap.getAppNode("hello3"));
			System.out.println(nmap.getAppNode("hello1"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
}
