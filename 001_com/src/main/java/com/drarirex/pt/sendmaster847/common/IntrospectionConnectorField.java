/*
 * Models one named connector field with an integer type code, a required flag, an optional default
 * and an ordered list of values, and converts it to and from a DOM "field" element. A field can be
 * built from a name and type, copied from another field, or parsed from a node whose attributes
 * and "value" children fill its state. getNode writes the same attribute names and "value"
 * children back out. XML helper failures are rethrown as InvalidNodeContentException with the
 * class prefix added to the message.
 */
package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IntrospectionConnectorField {

	public static final String NODE_FIELD						= "field";
	
	private static final String NODE_VALUE						= "value";
	private static final String ATTRIBUTE_NAME					= "name";
	private static final String ATTRIBUTE_REQUIRED				= "required";	
	private static final String ATTRIBUTE_DEFAULT				= "default";
	private static final String ATTRIBUTE_TYPE					= "type";

	
	private static final String	ERROR_TITLE						= "IntrospectionConnectorField: ";
	private static final String	ERROR_NAME_NOT_FOUND			= "'name' attribute not found.";
	private static final String	ERROR_NODE_IS_NULL				= "Node is null.";
	private static final String	ERROR_PASSED_OBJECT_IS_NULL		= "Passed object is null.";
	private static final String ERROR_INVALID_NAME 				= "Passed name is empty or null.";
	private static final String ERROR_INTERNAL_LIST_IS_NULL		= "The internal list contains no data.";
	private static final String ERROR_NOT_FOUND					= "Not found.";	
	
	private String				pName;
	/**
	 * Raw Vector of Strings that stays null until a value arrives; getValues turns null into an
	 * empty array, so callers never receive null from it.
	 */
	private Vector				pValues;
	private String				pDefaultValue;
	private boolean				pRequired;
	/**
	 * Integer type code; when parsed from a node it comes from the "type" attribute through
	 * SendMasterUtil.getIntValue.
	 */
	private int					pType;
		
	public IntrospectionConnectorField(String theName, int theType)	throws SendMasterParsingException {
		
		if(!SendMasterUtil.isValidString(theName))	throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		
		pName				= theName;
		pRequired			= false;
		pValues				= null;
		pDefaultValue       = null;
		pType               = theType;	
	}
	
	/**
	 * Copies every property; the value list is rebuilt element by element so later additions to
	 * either field do not show up in the other.
	 */
	public IntrospectionConnectorField(IntrospectionConnectorField theField) throws SendMasterParsingException{
		
		if(theField == null) throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		
		pName				= theField.getName();
		pRequired			= theField.getRequired();
		pDefaultValue       = theField.getDefaultValue();	
		pType               = theField.getType();
		pValues				= null;
		
		// Because getValues never returns null, the copy always gets a Vector, which is empty when
		// the source had no values.
		String[] theValues = theField.getValues();
		if (theValues!=null) {
		  pValues = new Vector();		
			for (int i=0;i<theValues.length;i++) {
				pValues.addElement(new String(theValues[i]));
			}
		}
	}
	
	public IntrospectionConnectorField(Node theNode) throws InvalidNodeContentException{

		if(theNode == null) throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try {
			ExtendXml workDoc = new ExtendXml();
			
			pName				= workDoc.getAttribute(theNode, ATTRIBUTE_NAME);
			
			if(!SendMasterUtil.isValidString(pName))	throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NAME_NOT_FOUND);
			// Only the name is validated; required, default and type are taken from whatever the
			// attributes hold.
			pRequired			= SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, ATTRIBUTE_REQUIRED));
			pDefaultValue       = workDoc.getAttribute(theNode, ATTRIBUTE_DEFAULT);
			pType				= SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_TYPE));
			pValues				= null;

			NodeList theValues	= workDoc.findNodes(theNode, NODE_VALUE);
			
			// A node without "value" children leaves pValues null, the same state as a field built
			// from a name and type.
			if(theValues == null || theValues.getLength() <= 0) return;
			pValues = new Vector();
			// Values keep document order, so getValues and getNode return them in the order they
			// were parsed.
			for(int i = 0 ; i < theValues.getLength() ; i++) pValues.addElement(workDoc.getNodeValue(theValues.item(i)));
				
		}catch(ExtendXmlException exe){ throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());}		
	}
	
	public String getName(){ return pName; }
	public int getType(){ return pType; }
	public String getDefaultValue(){ return pDefaultValue; }
	public void setDefaultValue(String theValue){ pDefaultValue = theValue; }
	public boolean getRequired(){ return pRequired; }
	public void setRequired(boolean theValue){ pRequired = theValue; }
	
	public void addValue(String theValue){
		
		// Values rejected by SendMasterUtil.isValidString are silently dropped instead of raising
		// an error.
		if(!SendMasterUtil.isValidString(theValue)) return;
		if(pValues == null) pValues = new Vector();
		pValues.addElement(theValue);
	}

	public String[] getValues(){
		
		if (pValues == null) return (String[])Array.newInstance(String.class, 0);
		
		// Returns a fresh array each call, so callers cannot change the internal list through it.
		String[] theValues = (String[])Array.newInstance(String.class, pValues.size());
		for(int i = 0 ; i < pValues.size() ; i++) theValues[i] = new String((String)pValues.get(i));
		
		return theValues;
	}
	
	/**
	 * Builds a new element from the current state; a field with required true and type 3 gets the
	 * attributes "true" and "3".
	 */
	public Node getNode()throws InvalidNodeContentException{
		
		try {
			ExtendXml workDoc = new ExtendXml();
			Node theNode	= workDoc.createNode(NODE_FIELD);
			
			workDoc.createAttribute(theNode, ATTRIBUTE_NAME, pName);
			workDoc.createAttribute(theNode, ATTRIBUTE_REQUIRED, String.valueOf(pRequired));
			// pDefaultValue is passed unchanged, including null when no default was set.
			workDoc.createAttribute(theNode, ATTRIBUTE_DEFAULT, pDefaultValue);
			workDoc.createAttribute(theNode, ATTRIBUTE_TYPE, String.valueOf(pType));

			// Each stored value becomes its own "value" child, in list order.
			if (pValues != null && pValues.size() > 0) {
				 for (int i=0;i<pValues.size();i++) {
				   		workDoc.createNode(theNode, NODE_VALUE, (String)pValues.get(i));
				 }				
			}
			
			return theNode;
		} catch (ExtendXmlException exe) {
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	}
	
	
}
