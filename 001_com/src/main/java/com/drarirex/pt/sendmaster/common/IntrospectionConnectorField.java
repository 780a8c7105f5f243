/*
 * Describes one field as a name, a required flag, a default string, an integer type code and an
 * optional list of value strings, and converts it to and from a "field" XML element. An instance
 * can be built from a name and type, copied from another instance, or read from a DOM node whose
 * attributes and "value" children fill the fields. getNode writes the same attribute and child
 * names that the node constructor reads. The value list stays null until a value exists, and
 * getValues hides this by returning an empty array.
 */
package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IntrospectionConnectorField
{
	public static final String NODE_FIELD				= "field";
	private static final String NODE_VALUE				= "value";
	
	private static final String ATTRIBUTE_NAME			= "name";
	private static final String ATTRIBUTE_REQUIRED		= "required";
	private static final String ATTRIBUTE_DEFAULT		= "default";
	private static final String ATTRIBUTE_TYPE			= "type";

	private static final String ERROR_TITLE					= "IntrospectionConnectorField: ";
	private static final String ERROR_NAME_NOT_FOUND		= "'name' attribute not found.";
	private static final String ERROR_NODE_IS_NULL			= "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL	= "Passed object is null.";
	private static final String ERROR_INVALID_NAME			= "Passed name is empty or null.";
	private static final String ERROR_INTERNAL_LIST_IS_NULL	= "The internal list contains no data.";
	private static final String ERROR_NOT_FOUND 			= "Not found.";
	
	private String pName;
	/**
	 * Holds value strings in insertion order; null means no values, not an empty list.
	 */
	private Vector pValues;
	private String pDefaultValue;
	private boolean pRequired;
	private int pType;
	
	/**
	 * Starts with no values, no default and not required; only the name is checked.
	 */
	public IntrospectionConnectorField(String theName, int theType)
										throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException (ERROR_TITLE + ERROR_INVALID_NAME);
		
		pName = theName;
		pRequired = false;
		pValues = null;
		pDefaultValue = null;
		pType = theType;
	}
	
	public IntrospectionConnectorField(IntrospectionConnectorField theField) 
										throws SendMasterParsingException
	{
		if (theField == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		
		pName = theField.getName();
		pRequired = theField.getRequired();
		pDefaultValue = theField.getDefaultValue();
		pType = theField.getType();
		
		// Since getValues returns an empty array for a source without values, the copy gets an
		// empty Vector rather than null in that case; every string is copied into a new instance.
		pValues = null;
		String[] theValues = theField.getValues();
		if (theValues != null)
		{
			pValues = new Vector();
			for (int i = 0; i < theValues.length; i++)
			{
				pValues.addElement(new String(theValues[i]));
			}
		}
	}
		
	public IntrospectionConnectorField (Node theNode) throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
		
		try
		{
			ExtendXml workDoc = new ExtendXml();
			
			pName = workDoc.getAttribute(theNode, ATTRIBUTE_NAME);
			// The name is checked before the other attributes are read, so a node without a usable
			// name fails early.
			if (!SendMasterUtil.isValidString(pName))
				throw new InvalidNodeContentException (ERROR_TITLE + ERROR_NAME_NOT_FOUND);
			pRequired = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, ATTRIBUTE_REQUIRED));
			pDefaultValue = workDoc.getAttribute(theNode, ATTRIBUTE_DEFAULT);
			pType = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_TYPE));
			
			pValues = null;
			// The Vector is created only when at least one value child is found, so a field
			// without value children keeps a null list.
			NodeList theValues = workDoc.findNodes(theNode, NODE_VALUE);
			if (theValues != null)
				if (theValues.getLength() > 0)
				{
					pValues = new Vector();
					for (int i = 0 ; i < theValues.getLength(); i++)
					{
						pValues.addElement(workDoc.getNodeValue(theValues.item(i)));
					}
				}
		}
		catch(ExtendXmlException exe)
		{
			// ExtendXml failures are rethrown with this class's prefix, so callers handle one
			// exception type.
			throw new InvalidNodeContentException (ERROR_TITLE + exe.getMessage());
		}
	}
	
	public String getName()
	{
		return pName;
	}

	public int getType()
	{
		return pType;
	}

	public String getDefaultValue()
	{
		return pDefaultValue;
	}
	
	public void setDefaultValue(String theValue)
	{
		pDefaultValue = theValue;
	}
	
	public boolean getRequired()
	{
		return pRequired;
	}
	
	public void setRequired(boolean theValue)
	{
		pRequired = theValue;
	}
	
	public void addValue(String theValue)
	{
		// Strings that SendMasterUtil.isValidString rejects are dropped without an error.
		if (!SendMasterUtil.isValidString(theValue))
			return;
		
		if (pValues == null)
			pValues = new Vector();
		
		pValues.addElement(theValue);
	}
	
	public String[] getValues()
	{
		if (pValues == null)
			return (String[]) Array.newInstance(String.class, 0);
		else
		{
			String[] theValues = 
				(String[]) Array.newInstance(String.class, pValues.size());
			for (int i = 0; i < pValues.size(); i++)
			{
				// Each element is copied into a new String, so the returned array does not share
				// the stored objects.
				theValues[i] = new String((String)pValues.get(i));
			}
			return theValues;
		}
			
	}
	
	
	public Node getNode()
		throws InvalidNodeContentException
	{
		try
		{
			ExtendXml workDoc = new ExtendXml();
			
			Node theNode = workDoc.createNode(NODE_FIELD);
			workDoc.createAttribute(theNode, ATTRIBUTE_NAME, pName);
			workDoc.createAttribute(theNode, ATTRIBUTE_REQUIRED, String.valueOf(pRequired));
			workDoc.createAttribute(theNode, ATTRIBUTE_DEFAULT, pDefaultValue);
			workDoc.createAttribute(theNode, ATTRIBUTE_TYPE, String.valueOf(pType));
			
			// One value child is added per stored value, in list order; a null or empty list adds
			// none.
			if (pValues != null && pValues.size() > 0)
			{
				for (int i = 0; i < pValues.size(); i++)
				{
					workDoc.createNode(theNode, NODE_VALUE, (String)pValues.get(i));	
				}	
			}
			
			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}
}
