/*
 * Holds one named value for a connector and converts it to and from a "field" element, whose name
 * attribute carries the name and whose content carries the value. Every constructor requires a
 * valid name, while the value may be null or empty. After construction only the value can be
 * changed, through setValue. Connector looks fields up by that fixed name and stores its own
 * copies made with the copy constructor.
 */
package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import org.w3c.dom.Node;

public class ConnectorField
{
  //------------------------------------------------------------------------------------
  //		CONSTANTS
  //------------------------------------------------------------------------------------
  public static final String NODE_FIELD = "field";
	
  private static final String ATTRIBUTE_NAME = "name";
	
  private static final String ERROR_TITLE = "ConnectorField: ";
  private static final String ERROR_NAME_NOT_FOUND = "'name' attribute not found.";
  private static final String ERROR_NODE_IS_NULL = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
  private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
	
  //------------------------------------------------------------------------------------
  //		MEMBERS
  //------------------------------------------------------------------------------------
  private String	pName;
  /**
   * Not validated; it may be null or empty.
   */
  private String	pValue;
	
  //------------------------------------------------------------------------------------
  //		CONSTRUCTOR(S)
  //------------------------------------------------------------------------------------
  /**
   * Class Constructor.
   */
  public ConnectorField(String theName, String theValue) throws SendMasterParsingException
  {
    // validate name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    // set the object values
    this.pName = theName;
    this.pValue = theValue;
  }
	
  /**
   * Copy Constructor.
   */
  public ConnectorField(ConnectorField theConnectorField) throws SendMasterParsingException
  {
    // verify that we have a connector field
    if (theConnectorField == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
		
    // set the object values
    this.pName = theConnectorField.getName();
    this.pValue = theConnectorField.getValue();
  }

  /**
   * Class Constructor.
   */
  public ConnectorField(Node theNode) throws InvalidNodeContentException
  {
    // verify that we have a node
    if (theNode == null)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }
		
    try
    {
      ExtendXml workDoc = new ExtendXml();	// instance of work document helper
			
      // get the name attribute 
      this.pName = workDoc.getAttribute(theNode, ATTRIBUTE_NAME);
			
      // A missing or empty name attribute rejects the node. The value is taken from the node
      // content without any check.
      if (!SendMasterUtil.isValidString(this.pName))
      {
        throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NAME_NOT_FOUND);
      }
			
      // Reads the element's content, the counterpart of the value written by getNode.
      this.pValue = workDoc.getNodeValue(theNode);
    }
    catch (ExtendXmlException exe)
    {
      // XML helper failures are rethrown with this class's prefix.
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
	
  /**
   * Compares the passed connector field to the current object and returns an
   * indication of their equality.
   */
  public boolean equals(ConnectorField theField)
  {
    // check name
    if ( !SendMasterUtil.equals(this.pName, theField.getName()) )
    {
      return false;
    }
		
    // check value
    if ( !SendMasterUtil.equals(this.pValue, theField.getValue()) )
    {
      return false;
    }
		
    return true;
  }
	
  //------------------------------------------------------------------------------------
  //		PUBLIC METHODS
  //------------------------------------------------------------------------------------
  public String getName()
  {
    return this.pName;
  }
	
  public String getValue()
  {
    return this.pValue;
  }
	
  public void setValue(String theValue)
  {
    // Changes only this object. Connector keeps its own copies, so the edited field must be passed
    // to Connector.updateField to take effect there.
    this.pValue = theValue;
  }
	
  public Node getNode() throws InvalidNodeContentException
  {
    try
    {
      ExtendXml workDoc = new ExtendXml();	// instance of work document helper
      // get a node 
      Node theNode = workDoc.createCDATANode(NODE_FIELD, this.pValue);
			
      // add the name attribute
      workDoc.createAttribute(theNode, ATTRIBUTE_NAME, this.pName);
			
      return theNode;
    }
    catch (ExtendXmlException exe)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
}
