package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import org.w3c.dom.Node;

/**
 * A named header. The name is required and has no setter, so it keeps the value checked at
 * construction. The value may be null or empty and can be changed later.
 */
public class ConnectorHeader
{
	public static final String NODE_HEADER = "header";

	private static final String ATTRIBUTE_NAME = "name";

	private static final String ERROR_TITLE = "ConnectorHeader: ";
	private static final String ERROR_NAME_NOT_FOUND = "'name' attribute not found.";
	private static final String ERROR_NODE_IS_NULL = "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
	private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
	private String pName;
	private String pValue;

	/**
	 * Use to create a new object.
	 * Throws a SendMasterParsingException if the name is null or empty.
	 * Name CANNOT be null/empty.
	 * Value CAN be set to null/empty.
	 * The importance of the header node does not lie on the value, but in the name attribute.
	 */
	public ConnectorHeader(String theName,
							String theValue)
		throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		pName = theName;
		pValue = theValue;
	};

	/**
	 * Use to create a new object.
	 * Throws a SendMasterParsingException if parameter is null.
	 */
	public ConnectorHeader(ConnectorHeader theConnectorHeader)
		throws SendMasterParsingException
	{
		if (theConnectorHeader == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		// Copies the name and value from the source without checking them again; the source
		// already passed one of the validating constructors.
		pName = theConnectorHeader.getName();
		pValue = theConnectorHeader.getValue();
	};

	/**
	 * Use to create a new object from a DOM node.
	 * Throws an InvalidNodeContentException if parameter is invalid.
	 */
	public ConnectorHeader(Node theNode)
		throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Get the name attribute.
			pName = workDoc.getAttribute(theNode, ConnectorHeader.ATTRIBUTE_NAME);
			// A missing or empty name attribute is rejected. An empty value is still accepted.
			if (!SendMasterUtil.isValidString(pName))
				throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NAME_NOT_FOUND);

			// Get the header's value.
			pValue = workDoc.getNodeValue(theNode);
		}
		catch (ExtendXmlException exe)
		{
			// Throw an exception when any part of the structure to build the object is not found.
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}

	/**
	 * Used to compare two objects of the same class.
	 */
	public boolean equals(ConnectorHeader theHeader)
	{
		// This overloads Object.equals rather than overriding it. It is only chosen when the
		// argument's static type is ConnectorHeader. Both name and value must match.
		if (!SendMasterUtil.equals(pName, theHeader.getName()))
			return false;

		if (!SendMasterUtil.equals(pValue, theHeader.getValue()))
			return false;

		return true;
	};

	/**
	 * Returns the name of the current header.
	 * This cannot be empty.
	 */
	public String getName()
	{
		return pName;
	};

	/**
	 * Returns the value of the current header.
	 */
	public String getValue()
	{
		return pValue;
	};

	/**
	 * Sets the value of the current header.
	 */
	public void setValue(String theValue)
	{
		pValue = theValue;
	};

	/**
	 * Returns a DOM Node version of the current object.
	 * <header name=''>value</header>
	 * This cannot be null.
	 * Throws an InvalidNodeContentException if there was an error getting the node.
	 */
	public Node getNode()
		throws InvalidNodeContentException
	{
		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Create the header node.
			Node theNode = workDoc.createCDATANode(ConnectorHeader.NODE_HEADER, pValue);

			// Add the name attribute.
			workDoc.createAttribute(theNode, ConnectorHeader.ATTRIBUTE_NAME, pName);

			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	};

};
