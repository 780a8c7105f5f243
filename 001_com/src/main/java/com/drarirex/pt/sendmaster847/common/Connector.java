package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.NameExistsException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A named connector with optional header and field lists, each keyed by a unique, case-sensitive
 * name. It is read from and written to a connector element with classname and displayname
 * attributes and optional headers/header and fields/field children.
 */
public class Connector
{
	// The XML tags for the elements of the object.
	public static final String NODE_CONNECTOR = "connector";
	private static final String NODE_HEADERS = "headers";
	private static final String NODE_FIELDS = "fields";
	
	// The names of the attributes associated within the parsed XML document.
	private static final String ATTRIBUTE_DISPLAY_NAME = "displayname";
	private static final String ATTRIBUTE_CLASS_NAME = "classname";

	// The messages associated with the exceptions that this class throws. 
	private static final String ERROR_TITLE = "Connector: ";
	private static final String ERROR_CLASS_NAME_NOT_FOUND = "'classname' attribute not found.";
	private static final String ERROR_NODE_IS_NULL = "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
	private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
	private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
	private static final String ERROR_NOT_FOUND = "Not found.";

	// Private variables representing the attributes of the Connector object.
	private String pDisplayName;
	private String pClassName;
	/**
	 * Null means no entries. A list is allocated on the first add or parsed entry, and removeAll
	 * resets it to null.
	 */
	private Vector pHeaders;
	private Vector pFields;

	// Constructor that receives two attributes that initialize the class.
	public Connector(String theClassName, String theDisplayName) throws SendMasterParsingException
	{
		// Only the class name is required; the display name may be null.
		if (!SendMasterUtil.isValidString(theClassName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		// Initializes the variables of this class.
		pClassName = theClassName;
		pDisplayName = theDisplayName;
		pHeaders = null;
		pFields = null;
	}

	// Copy Constructor.
	public Connector(Connector theConnector) throws SendMasterParsingException
	{
		if (theConnector == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		pClassName = theConnector.getClassName();
		pDisplayName = theConnector.getDisplayName();

		pHeaders = null;
		pFields = null;

		// getHeaders never returns null, so this list is always allocated here, possibly empty.
		// Each entry is a new object built by getHeaders, not the source's stored one.
		ConnectorHeader[] theHeaders = theConnector.getHeaders();
		
		if (theHeaders != null)
		{
			pHeaders = new Vector();
			
			for (int i = 0; i < theHeaders.length; i++)
				pHeaders.addElement(theHeaders[i]);
		}

		ConnectorField[] theFields = theConnector.getFields();

		if (theFields != null)
		{
			pFields = new Vector();
			
			for (int i = 0; i < theFields.length; i++)
				pFields.addElement(theFields[i]);
		}
	}

	// Constructor that receives the root node of a XML document 
	// that contains a Connector node.
	public Connector(Node theNode) throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try
		{
			// Allocate an ExtendXML object to read the content of the 
			// passed node that represents a Connector.
			ExtendXml workDoc = new ExtendXml();

			// Retrieve the attribute values from the Connector node.
			pClassName = workDoc.getAttribute(theNode, ATTRIBUTE_CLASS_NAME);
			
			if (!SendMasterUtil.isValidString(pClassName))
				throw new InvalidNodeContentException(ERROR_TITLE + ERROR_CLASS_NAME_NOT_FOUND);

			pDisplayName = workDoc.getAttribute(theNode, ATTRIBUTE_DISPLAY_NAME);

			pHeaders = null;

			// Get the list of lower ConnectorHeader elements.
			NodeList theHeaders = workDoc.findNodes(theNode, NODE_HEADERS + "/header");
			
			// Validate if the list is valid and contains data.
			if (theHeaders != null && theHeaders.getLength() > 0)
			{
				// Allocate the vector of headers.
				pHeaders = new Vector();

				// Walk through the list and create all the connector headers
				// for in the connector.
				for (int i = 0; i < theHeaders.getLength(); i++)
				{
					// One malformed header aborts the whole construction with
					// InvalidNodeContentException.
					pHeaders.addElement(new ConnectorHeader(theHeaders.item(i)));
				}
			}

			// Get the list of lower ConnectorFields elements.
			NodeList theFields = workDoc.findNodes(theNode, NODE_FIELDS + "/" + ConnectorField.NODE_FIELD);

			// Validate if the list is valid and contains data.
			if (theFields != null && theFields.getLength() > 0)
			{
				// Allocate the vector of fields.
				pFields = new Vector();

				// Walk through the list and create all the connector fields
				// for in the connector.
				for (int i = 0; i < theFields.getLength(); i++)
				{
					pFields.addElement(new ConnectorField(theFields.item(i)));
				}
			}
		}
		catch (ExtendXmlException exe)
		{
			// Keeps the parser's message and prefixes it with this class's title.
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}

	// Equals method.
	public boolean equals(Connector theConnector) throws SendMasterParsingException
	{
		// Validate the basic class properties.
		if (!SendMasterUtil.equals(pClassName, theConnector.getClassName()))
			return false;

		if (!SendMasterUtil.equals(pDisplayName, theConnector.getDisplayName()))
			return false;

		ConnectorHeader[] thePassedHeaders = theConnector.getHeaders();
		ConnectorHeader[] theHeaders = this.getHeaders();

		if (theHeaders != null && thePassedHeaders != null)
		{
			if (theHeaders.length != thePassedHeaders.length)
				return false;

			for (int i = 0; i < theHeaders.length; i++)
			{
				if (!theHeaders[i].equals(thePassedHeaders[i]))
					return false;
			}

			ConnectorField[] thePassedFields = theConnector.getFields();
			ConnectorField[] theFields = this.getFields();

			if (theFields != null && thePassedFields != null)
			{
				if (theFields.length != thePassedFields.length)
					return false;

				for (int i = 0; i < theFields.length; i++)
				{
					if (!theFields[i].equals(thePassedFields[i]))
						return false;
				}
				
				return true;
			}
			
			if (theFields == null && thePassedFields == null)
				return true;
			else
				return false;
		}
		else if (theHeaders == null && thePassedHeaders == null)
			return true;
		else
			return false;
	}

	// Method that returns the value of the pDisplayName field. 
	public String getDisplayName()
	{
		return pDisplayName;
	}

	// Method that returns the value of the pClassName field. 
	public String getClassName()
	{
		return pClassName;
	}

	// Method to add a object to the list.
	public ConnectorHeader addHeader(String theName, String theValue) throws NameExistsException, SendMasterParsingException
	{
		// Names are matched with String.equals, so "URL" and "url" may both exist.
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		
		if (pHeaders == null)
		{
			// Allocate the vector of headers.
			pHeaders = new Vector();			
		}
		else
		{
			// Determine if the name for the object already exists.
			for (int i = 0; i < pHeaders.size(); i++)
			{
				ConnectorHeader tch = (ConnectorHeader) pHeaders.get(i);
				
				// A duplicate name leaves the list unchanged.
				if (tch.getName().equals(theName))
					throw new NameExistsException(theName);
			}
		}
		
		// Create internal object to be stored.
		ConnectorHeader ch = new ConnectorHeader(theName, theValue);

		// Add the internal object to the vector.
		pHeaders.addElement(ch);
		
		// Return a copy of the object to the calling method.
		return new ConnectorHeader(ch);
	}

	// Method to update a object in the list.
	public void updateHeader(ConnectorHeader theConnectorHeader) throws SendMasterParsingException
	{
		if (theConnectorHeader == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
			
		if (pHeaders == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Determine if the name for the object already exists.
		for (int i = 0; i < pHeaders.size(); i++)
		{
			ConnectorHeader tempConnectorHeader = (ConnectorHeader) pHeaders.get(i);

			// Matching is by name, so an update cannot rename an entry; a new name is simply not
			// found.
			if (tempConnectorHeader.getName().equals(theConnectorHeader.getName()))
			{
				// Replaces the internal object to in the internal list
				// with the received object.
				pHeaders.setElementAt(new ConnectorHeader(theConnectorHeader), i);
				return;
			}
		}
		
		// An update never adds. An unknown name, or an empty list, throws.
		throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorHeader.getName() + "' " + ERROR_NOT_FOUND);
	}

	// Method to remove a object from the list.
	public ConnectorHeader removeHeader(String theName) throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		if (pHeaders == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		// Determine if the name for the object exists.
		for (int i = 0; i < pHeaders.size(); i++)
		{
			ConnectorHeader tch = (ConnectorHeader) pHeaders.get(i);
			
			if (tch.getName().equals(theName))
			{
				// Remove the internal object from the list so it can be 
				// retrieved to the calling method.
				pHeaders.removeElementAt(i);

				// Returns the removed instance itself, which this connector no longer holds.
				return tch;
			}
		}

		throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
	}
	
	public void removeAllHeaders()
	{
		if (pHeaders != null)
		{
			pHeaders.removeAllElements();
			// Resetting to null makes getNode omit the headers element, and the next add allocates
			// a fresh list.
			pHeaders = null;
		}
	}
	
	public ConnectorHeader[] getHeaders() throws SendMasterParsingException
	{
		if (pHeaders == null)
			return (ConnectorHeader[])Array.newInstance(ConnectorHeader.class, 0);
			
		ConnectorHeader[] headers = (ConnectorHeader[])Array.newInstance(ConnectorHeader.class, pHeaders.size());
							
		for (int i = 0; i < pHeaders.size(); i++)
			headers[i] = new ConnectorHeader((ConnectorHeader) pHeaders.get(i));

		return headers;
	}

	// Method to find a object in the list.
	public ConnectorHeader getHeader(String theName) throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		if (pHeaders == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Determine if the name for the object exists.
		for (int i = 0; i < pHeaders.size(); i++)
		{
			ConnectorHeader tch = (ConnectorHeader) pHeaders.get(i);

			if (tch.getName().equals(theName))
				return new ConnectorHeader(tch);
		}

		throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
	}

	// Method to add a object to the list.
	public ConnectorField addField(String theName, String theValue) throws NameExistsException, SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		// Same lifecycle as the headers list: null until the first field is added.
		if (pFields == null)
		{
			// Allocate the vector of fields.
			pFields = new Vector();
		}
		else
		{
			// Determine if the name for the object already exists.
			for (int i = 0; i < pFields.size(); i++)
			{
				ConnectorField tcf = (ConnectorField)pFields.get(i);

				// Case-sensitive duplicate check; a clash leaves the list unchanged.
				if (tcf.getName().equals(theName))
					throw new NameExistsException(theName);
			}
		}

		// Create internal object to be stored.
		ConnectorField cf = new ConnectorField(theName, theValue);

		// Add the internal object to the vector.
		pFields.addElement(cf);

		// Return a copy of the object to the calling method.
		return new ConnectorField(cf);
	}

	// Method to update a object in the list.
	public void updateField(ConnectorField theConnectorField) throws SendMasterParsingException
	{
		if (theConnectorField == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		if (pFields == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Determine if the name for the object already exists.
		for (int i = 0; i < pFields.size(); i++)
		{
			ConnectorField tempConnectorField = (ConnectorField)pFields.get(i);

			// Fields are matched by name only; update never renames or adds.
			if (tempConnectorField.getName().equals(theConnectorField.getName()))
			{
				// Replaces the internal object to in the internal list
				// with the received object.
				pFields.setElementAt(new ConnectorField(theConnectorField), i);
				return;
			}
		}

		throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorField.getName() + "' " + ERROR_NOT_FOUND);
	}

	// Method to remove a object from the list.
	public ConnectorField removeField(String theName) throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		if (pFields == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Determine if the name for the object exists.
		for (int i = 0; i < pFields.size(); i++)
		{
			ConnectorField tcf = (ConnectorField)pFields.get(i);

			if (tcf.getName().equals(theName))
			{
				// Remove the internal object from the list so it can be 
				// retrieved to the calling method.
				pFields.removeElementAt(i);
				
				// Returns the removed instance itself rather than a copy.
				return tcf;
			}
		}

		throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
	}
	
	public void removeAllFields()
	{
		if (pFields != null)
		{
			pFields.removeAllElements();
			pFields = null;
		}
	}
	
	public ConnectorField[] getFields() throws SendMasterParsingException
	{
		if (pFields == null)
			return (ConnectorField[])Array.newInstance(ConnectorField.class, 0);
			
		ConnectorField[] fields = (ConnectorField[])Array.newInstance(ConnectorField.class, pFields.size());
		
		for (int i = 0; i < pFields.size(); i++)
			fields[i] = new ConnectorField((ConnectorField)pFields.get(i));
			
		return fields;
	}

	// Method to find a object in the list.
	public ConnectorField getField(String theName) throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		if (pFields == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Determine if the name for the object exists.
		for (int i = 0; i < pFields.size(); i++)
		{
			ConnectorField tcf = (ConnectorField)pFields.get(i);

			if (tcf.getName().equals(theName))
				return new ConnectorField(tcf);
		}

		throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
	}
	
	// Method that returns the node for this object.
	public Node getNode() throws InvalidNodeContentException
	{
		// Builds a fresh node on each call. A headers or fields element is written only when that
		// list is non-empty, so parsing the result back gives null lists for empty ones. Entry
		// order is preserved.
		try
		{
			// Allocate the ExtendXML object.
			ExtendXml workDoc = new ExtendXml();

			Node theNode;

			// Create an XML node with the parameter's values.
			theNode = workDoc.createNode(NODE_CONNECTOR);
			workDoc.createAttribute(theNode, ATTRIBUTE_DISPLAY_NAME, pDisplayName);
			workDoc.createAttribute(theNode, ATTRIBUTE_CLASS_NAME, pClassName);

			if (pHeaders != null && pHeaders.size() > 0)
			{
				// Add the headers node.
				Node theHeadersNode = workDoc.createNode(theNode, NODE_HEADERS);

				for (int i = 0; i < pHeaders.size(); i++)
				{
					ConnectorHeader tch = (ConnectorHeader) pHeaders.get(i);

					workDoc.importNode(theHeadersNode, tch.getNode());
				}
			}

			if (pFields != null && pFields.size() > 0)
			{
				// Add the fields node.
				Node theFieldsNode = workDoc.createNode(theNode, NODE_FIELDS);

				for (int i = 0; i < pFields.size(); i++)
				{
					ConnectorField tcf = (ConnectorField) pFields.get(i);

					workDoc.importNode(theFieldsNode, tcf.getNode());
				}
			}

			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}


	/**
	 * Sample run: builds a connector, round-trips it through its XML node, writes the result, then
	 * changes a header and writes again.
	 */
	public static void main(String[] args)
	{
		try
		{
			ExtendXml theDoc = new ExtendXml();

			Connector theConnector = new Connector("HTTPTARGET", "HttpTargetConnector");
			
			theConnector.addHeader("URL", "http://www.msn.com&name=value");
			ConnectorHeader twoConHdr = theConnector.addHeader("METHOD", "GET");
			
			theConnector.addField("Content-type", "text/xml; charset=UTF8");
			theConnector.addField("sendUncompressed", "Y");

			Node theNode = theConnector.getNode();

			Connector tempConnector = new Connector(theNode);

			Node theNewNode = tempConnector.getNode();
			
			SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml", theDoc.toString(theNewNode), true);

			// twoConHdr is the object addHeader returned, not the stored entry, so updateHeader is
			// what puts "POST" into the connector.
			twoConHdr.setValue("POST");
			theConnector.updateHeader(twoConHdr);
			SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out2.xml", theDoc.toString(theConnector.getNode()), true);
		}
		catch (SendMasterParsingException smpe)
		{
			System.out.println(smpe.getMessage());
		}
		catch (NameExistsException nee)
		{
			System.out.println(nee.getMessage());
		}
		catch (InvalidNodeContentException inc)
		{
			System.out.println(inc.getMessage());
		}
		catch (IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}	
}
