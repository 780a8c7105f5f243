package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import org.w3c.dom.Node;

/**
 * A name/value pair written as a field element, with the name as an attribute and the value as
 * CDATA content.
 */
public class ConnectorField
{
	// The XML tag for the element of the object.
	public static final String NODE_FIELD = "field";

	// The names of the attributes associated within the parsed XML document.
	private static final String ATTRIBUTE_NAME = "name";

	// The messages associated with the exceptions that this class throws. 
	private static final String ERROR_TITLE = "ConnectorField: ";
	private static final String ERROR_NAME_NOT_FOUND = "'name' attribute not found.";
	private static final String ERROR_NODE_IS_NULL = "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
	private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";

	// Private variables representing the attributes of the ConnectorField object.
	private String pName;
	private String pValue;

	// Constructor that receives two attributes that initialize the class.
	public ConnectorField(String theName, String theValue) throws SendMasterParsingException
	{
		// Only the name is validated; the value may be null.
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		// Initializes the variables of this class.
		pName = theName;
		pValue = theValue;
	}

	// Copy Constructor.
	public ConnectorField(ConnectorField theConnectorField) throws SendMasterParsingException
	{
		if (theConnectorField == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		pName = theConnectorField.getName();
		pValue = theConnectorField.getValue();
	}

	// Constructor that receives a node that contains a ConnectorField node.
	public ConnectorField(Node theNode) throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try
		{
			// Allocate an ExtendXML object to read the content of the 
			// passed node that represents a ConnectorField.
			ExtendXml workDoc = new ExtendXml();

			// Retrieve the attribute values from the ConnectorField node.
			pName = workDoc.getAttribute(theNode, ATTRIBUTE_NAME);

			// A field element without a usable name attribute is rejected rather than stored
			// nameless.
			if (!SendMasterUtil.isValidString(pName))
				throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NAME_NOT_FOUND);

			// The value is taken from the node's content, which getNode writes as CDATA.
			pValue = workDoc.getNodeValue(theNode);
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}

	// Equals method.
	public boolean equals(ConnectorField theField)
	{
		// Validate the basic class properties.
		if (!SendMasterUtil.equals(pName, theField.getName()))
			return false;

		if (!SendMasterUtil.equals(pValue, theField.getValue()))
			return false;

		// Return successfully.
		return true;
	}

	// Method that returns the value of the pName field. 
	public String getName()
	{
		return pName;
	}

	// Method that returns the value of the pValue field. 
	public String getValue()
	{
		return pValue;
	}

	// Method that sets the value of the pValue field. 	
	public void setValue(String theValue)
	{
		// There is no name setter, so the name Connector uses as the lookup key stays fixed.
		pValue = theValue;
	}

	// Method that returns the node for this object.
	public Node getNode() throws InvalidNodeContentException
	{
		try
		{
			// Allocate the ExtendXML object.
			ExtendXml workDoc = new ExtendXml();

			Node theNode;

			// CDATA lets values such as "text/xml; charset=UTF8" or ones containing < or & be
			// stored without escaping.
			theNode = workDoc.createCDATANode(NODE_FIELD, pValue);
			
			workDoc.createAttribute(theNode, ATTRIBUTE_NAME, pName);

			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}
}
