/*
 * Holds one connector definition: a required class name, an optional display name, and two ordered
 * name/value lists of ConnectorHeader and ConnectorField entries. It converts this to and from an
 * XML "connector" element through the ExtendXml helper. The lists start as null and are created on
 * the first add or when the XML contains entries. The getters hand out newly built copies, so
 * callers change stored entries only by passing an edited copy back to updateHeader or
 * updateField. Names are matched case-sensitively and the add methods refuse duplicates, while
 * lookup, update and remove throw when the list is absent or the name is not found.
 */
package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.NameExistsException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Connector
{
  //------------------------------------------------------------------------------------
  //		CONSTANTS
  //------------------------------------------------------------------------------------
  public static final String NODE_CONNECTOR = "connector";
  /**
   * Wrapper element names: each header is read from "headers/header" and each field from
   * "fields/field" beneath the connector element.
   */
  private static final String NODE_HEADERS = "headers";
  private static final String NODE_FIELDS = "fields";
	
  private static final String ATTRIBUTE_DISPLAY_NAME = "displayname";
  private static final String ATTRIBUTE_CLASS_NAME = "classname";
	
  /**
   * Prefixed to every exception message raised by this class.
   */
  private static final String ERROR_TITLE = "Connector: ";
  private static final String ERROR_CLASS_NAME_NOT_FOUND = "'classname' attribute not found.";
  private static final String ERROR_NODE_IS_NULL = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
  private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND = "Not found.";
	
  //------------------------------------------------------------------------------------
  //		MEMBERS
  //------------------------------------------------------------------------------------
  private String	pDisplayName;
  /**
   * Required: every constructor that takes names or a node rejects a class name that
   * SendMasterUtil.isValidString refuses.
   */
  private String	pClassName;
  /**
   * Null until the first header is added or read from XML, and set back to null by
   * removeAllHeaders. getHeaders reports both null and empty as a zero-length array.
   */
  private Vector pHeaders;
  /**
   * Follows the same null-until-used rule as pHeaders, for ConnectorField entries.
   */
  private Vector pFields;
	
  //------------------------------------------------------------------------------------
  //		CONSTRUCTOR(S)
  //------------------------------------------------------------------------------------
  /**
   * Class Constructor. 
   */
  public Connector(String theClassName, String theDisplayName) throws SendMasterParsingException
  {
    // validate name
    if (!SendMasterUtil.isValidString(theClassName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    // set the object values
    this.pClassName = theClassName;
    // The display name is not validated and may be null.
    this.pDisplayName = theDisplayName;
    this.pHeaders = null;
    this.pFields = null;
  }
	
  /**
   * Copy Constructor.
   */
  public Connector(Connector theConnector) throws SendMasterParsingException 
  {
    // verify that we have a connector
    if (theConnector == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
		
    // set the object values
    this.pClassName = theConnector.getClassName();
    this.pDisplayName = theConnector.getDisplayName();
    this.pHeaders = null;
    this.pFields = null;
		
    // headers
    ConnectorHeader [] theHeaders = theConnector.getHeaders();
		
    // A source with no headers yields an empty Vector here rather than null. getHeader on the copy
    // then reports the name as not found instead of the list as empty.
    if (theHeaders != null)
    {
      this.pHeaders = new Vector();
			
      for (int i = 0; i < theHeaders.length; i++)
      {
        this.pHeaders.addElement(theHeaders[i]);
      }
    }
		
    // fields
    ConnectorField [] theFields = theConnector.getFields();
		
    if (theFields != null)
    {
      this.pFields = new Vector();
			
      for (int i = 0; i < theFields.length; i++)
      {
        this.pFields.addElement(theFields[i]);
      }
    }
  }

  /**
   * Class Constructor. 
   */
  public Connector(Node theNode) throws InvalidNodeContentException
  {
    // verify that we have a node
    if (theNode == null)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }
		
    try
    {
      ExtendXml workDoc = new ExtendXml();	// instance of work document helper
				
      // get node values 
      this.pClassName = workDoc.getAttribute(theNode, ATTRIBUTE_CLASS_NAME);
				
      // A missing or empty classname attribute fails the whole parse, whereas a missing
      // displayname is accepted.
      if (!SendMasterUtil.isValidString(this.pClassName))
      {
        throw new InvalidNodeContentException(ERROR_TITLE + ERROR_CLASS_NAME_NOT_FOUND);
      }
						
      this.pDisplayName = workDoc.getAttribute(theNode, ATTRIBUTE_DISPLAY_NAME);
      this.pHeaders = null;
				
      // get headers
      NodeList theHeaders = workDoc.findNodes(theNode, NODE_HEADERS + "/header");
				
      if (theHeaders != null && theHeaders.getLength() > 0)
      {
        this.pHeaders = new Vector();
					
        for (int i = 0; i < theHeaders.getLength(); i++)
        {
          // Each header node is parsed by ConnectorHeader's own Node constructor. Duplicate names
          // in the XML are not rejected here, and lookups then find the first of them.
          this.pHeaders.addElement( new ConnectorHeader(theHeaders.item(i)) );
        }
      }
				
      // get fields
      NodeList theFields = workDoc.findNodes(theNode, NODE_FIELDS + "/" + ConnectorField.NODE_FIELD);
				
      if (theFields != null && theFields.getLength() > 0)
      {
        this.pFields = new Vector();
					
        for (int i = 0; i < theFields.getLength(); i++)
        {
          this.pFields.addElement( new ConnectorField(theFields.item(i)) );
        }
      }
    }
    catch (ExtendXmlException exe)
    {
      // XML helper failures are rethrown with this class's prefix, so callers handle a single
      // exception type.
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
   * Compares the passed connector to the current object and returns an
   * indication of their equality.
   */
  public boolean equals(Connector theConnector) throws SendMasterParsingException
  {
    // check class name
    if ( !SendMasterUtil.equals(this.pClassName, theConnector.getClassName()) )
    {
      return false;
    }
		
    // check display name
    if ( !SendMasterUtil.equals(this.pDisplayName, theConnector.getDisplayName()) )
    {
      return false;
    }
		
    // compare headers
    ConnectorHeader [] thePassedHeaders = theConnector.getHeaders();
    // Headers are compared by position, so the same headers in a different order compare unequal.
    ConnectorHeader [] theHeaders = this.getHeaders();
		
    // getHeaders returns an empty array for no headers, so with both arrays present the check goes
    // on by length and then entry by entry.
    if (theHeaders != null && thePassedHeaders != null)
    {
      if (theHeaders.length != thePassedHeaders.length)
      {
        return false;
      }
			
      for (int i = 0; i < theHeaders.length; i++)
      {
        if (!theHeaders[i].equals(thePassedHeaders[i]))
        {
          return false;
        }
      }
			
      // headers match so far
			
      // compare fields
      ConnectorField [] thePassedFields = theConnector.getFields();
      // Fields are compared only after every header matched, using the same positional rule.
      ConnectorField [] theFields = getFields();
			
      if (theFields != null && thePassedFields != null)
      {
        if (theFields.length != thePassedFields.length)
        {
          return false;
        }
				
        for (int i = 0; i < theFields.length; i++)
        {
          if (!theFields[i].equals(thePassedFields[i]))
          {
            return false;
          }
        }
				
        // everything matches
      }
      else if (theFields == null && thePassedFields == null)
      {
        return true;	// they're both null
      }
      else
      {
        return false;
      }
    }
    else if (theHeaders == null && thePassedHeaders == null)
    {
      return true;	// they're both null
    }
    else
    {
      return false;
    }
		
    // Reached when names, headers and fields all matched.
    return true;
  }
	
  //------------------------------------------------------------------------------------
  //		PUBLIC METHODS
  //------------------------------------------------------------------------------------
  public String getDisplayName()
  {
    return this.pDisplayName;
  }
	
  public String getClassName()
  {
    return this.pClassName;
  }
	
  public ConnectorHeader addHeader(String theName, String theValue) throws NameExistsException,
  SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    // check for existance of header already
    ConnectorHeader ch = null;
    
    // The list is created on the first add, and a new list needs no duplicate scan.
    if (this.pHeaders == null)
    {
      this.pHeaders = new Vector();
    }
    else
    {
      for (int i = 0; i < this.pHeaders.size(); i++)
      {
        ConnectorHeader tch = (ConnectorHeader) this.pHeaders.get(i);
        
        // This is an exact, case-sensitive match, so "url" and "URL" count as different names.
        if ( tch.getName().equals(theName) )
        {
          throw new NameExistsException(theName);
        }
      }
    }
		
    ch = new ConnectorHeader(theName, theValue);
    
    this.pHeaders.addElement(ch);
    // Returns a separate copy. Changing it does not alter the stored header until it is passed to
    // updateHeader, which is how main turns METHOD from GET into POST.
    return new ConnectorHeader(ch);
  }
	
  public void updateHeader(ConnectorHeader theConnectorHeader) throws SendMasterParsingException
  {
    // check to be sure we have a connector header
    if (theConnectorHeader == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
		
    // Thrown when no header has ever been added, or after removeAllHeaders.
    if (this.pHeaders == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    // replace the header with the same name
    for (int i = 0; i < this.pHeaders.size(); i++)
    {
      ConnectorHeader tempConnectorHeader = (ConnectorHeader) this.pHeaders.get(i);
			
      if ( tempConnectorHeader.getName().equals(theConnectorHeader.getName()) )
      {
        // Stores a copy of the argument so the caller's object stays detached from the list. The
        // replacement keeps the header's position.
        this.pHeaders.setElementAt(new ConnectorHeader(theConnectorHeader), i);
        return;
      }
    }
		
    // the specified header was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorHeader.getName() + "' " + ERROR_NOT_FOUND);
  }
	
  public ConnectorHeader removeHeader(String theName) throws SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    if (this.pHeaders == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    for (int i = 0; i < this.pHeaders.size(); i++)
    {
      ConnectorHeader tch = (ConnectorHeader) this.pHeaders.get(i);
      
      if ( tch.getName().equals(theName) )
      {
        this.pHeaders.removeElementAt(i);
        // Unlike getHeader, this returns the stored object itself, which is no longer in the list.
        return tch;
      }
    }
		
    // the specified header was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
  }
	
  public void removeAllHeaders()
  {
    if (this.pHeaders != null)
    {
      this.pHeaders.removeAllElements();
      // Set to null rather than left empty, so the next addHeader recreates the list. Until then
      // getHeader, updateHeader and removeHeader throw the list-empty error.
      this.pHeaders = null;
    }
  }
	
  public ConnectorHeader [] getHeaders() throws SendMasterParsingException
  {
    if (this.pHeaders == null)
    {
      // An empty array, rather than null, stands for no headers.
      return new ConnectorHeader[0];
    }
		
    ConnectorHeader [] headers = new ConnectorHeader[this.pHeaders.size()];
		
    for (int i = 0; i < this.pHeaders.size(); i++)
    {
      // Each element is a new ConnectorHeader, so editing the array or its entries leaves the
      // stored list untouched.
      headers[i] = new ConnectorHeader( (ConnectorHeader) this.pHeaders.get(i) );
    }
		
    return headers;
  }
	
  public ConnectorHeader getHeader(String theName) throws SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    if (this.pHeaders == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    for (int i = 0; i < this.pHeaders.size(); i++)
    {
      ConnectorHeader tch = (ConnectorHeader) this.pHeaders.get(i);
      
      if ( tch.getName().equals(theName) )
      {
        // Returns a copy; changes are written back only through updateHeader.
        return new ConnectorHeader(tch);
      }
    }
		
    // the specified header was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
  }
	
  /**
   * Field counterpart of addHeader, with the same name validation, list creation on first use,
   * duplicate check and returned copy.
   */
  public ConnectorField addField(String theName, String theValue) throws NameExistsException, SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    // check for existance of field already
    ConnectorField cf = null;
		
    if (this.pFields == null)
    {
      this.pFields = new Vector();
    }
    else
    {
      for (int i = 0; i < this.pFields.size(); i++)
      {
        ConnectorField tcf = (ConnectorField) this.pFields.get(i);
        
        if ( tcf.getName().equals(theName) )
        {
          throw new NameExistsException(theName);
        }
      }
    }
		
    cf = new ConnectorField(theName, theValue);
    this.pFields.addElement(cf);
		
    return new ConnectorField(cf);
  }
	
  /**
   * Field counterpart of updateHeader: it replaces the entry in place, keeps its position, and
   * throws if the list is absent or the name is not found.
   */
  public void updateField(ConnectorField theConnectorField) throws SendMasterParsingException
  {
    // check to be sure we have a connector field
    if (theConnectorField == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
		
    if (this.pFields == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    // replace the field with the same name
    for (int i = 0; i < this.pFields.size(); i++)
    {
      ConnectorField tempConnectorField = (ConnectorField) this.pFields.get(i);
			
      if ( tempConnectorField.getName().equals(theConnectorField.getName()) )
      {
        this.pFields.setElementAt(new ConnectorField(theConnectorField), i);
        return;
      }
    }
		
    // the specified field was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorField.getName() + "' " + ERROR_NOT_FOUND);
  }
	
  public ConnectorField removeField(String theName) throws SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    if (this.pFields == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    for (int i = 0; i < this.pFields.size(); i++)
    {
      ConnectorField tcf = (ConnectorField) this.pFields.get(i);
      
      if ( tcf.getName().equals(theName) )
      {
        this.pFields.removeElementAt(i);
        // Returns the removed stored object itself, not a copy.
        return tcf;
      }
    }
		
    // the specified field was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
  }
	
  public void removeAllFields()
  {
    if (this.pFields != null)
    {
      this.pFields.removeAllElements();
      // As with headers, a null list makes the next addField recreate it.
      this.pFields = null;
    }
  }
	
  public ConnectorField [] getFields() throws SendMasterParsingException
  {
    if (this.pFields == null)
    {
      return new ConnectorField[0];
    }
		
    ConnectorField [] fields = new ConnectorField[this.pFields.size()];
		
    for (int i = 0; i < this.pFields.size(); i++)
    {
      // Copies each entry, so callers cannot reach the stored fields through the array.
      fields[i] = new ConnectorField( (ConnectorField) this.pFields.get(i) );
    }
		
    return fields;
  }
	
  public ConnectorField getField(String theName) throws SendMasterParsingException
  {
    // validate we have a valid name
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
		
    if (this.pFields == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
		
    for (int i = 0; i < this.pFields.size(); i++)
    {
      ConnectorField tcf = (ConnectorField) this.pFields.get(i);
      
      if ( tcf.getName().equals(theName) )
      {
        // Returns a copy; changes are written back only through updateField.
        return new ConnectorField(tcf);
      }
    }
		
    // the specified field was not found
    throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
  }
	
  public Node getNode() throws InvalidNodeContentException
  {
    try
    {
      ExtendXml workDoc = new ExtendXml();		// instance of work document helper

      // get a connector node 
      Node theNode = workDoc.createNode(NODE_CONNECTOR);
			
      // add the display name and class name attributes
      workDoc.createAttribute(theNode, ATTRIBUTE_DISPLAY_NAME, this.pDisplayName);
      workDoc.createAttribute(theNode, ATTRIBUTE_CLASS_NAME, this.pClassName);
			
      // create the headers node and it's child nodes
      if (this.pHeaders != null && this.pHeaders.size() > 0)
      {
        // create the headers node
        Node theHeadersNode = workDoc.createNode(theNode, NODE_HEADERS);
				
        // create all the header nodes
        for (int i = 0; i < this.pHeaders.size(); i++)
        {
          ConnectorHeader tch = (ConnectorHeader) this.pHeaders.get(i);
          // Each header serializes itself with getNode, and the result is imported under the
          // headers element in list order.
          workDoc.importNode(theHeadersNode, tch.getNode());
        }
      }
			
      // create the fields node and it's child nodes
      if (this.pFields != null && this.pFields.size() > 0)
      {
        // create the fields node
        Node theFieldsNode = workDoc.createNode(theNode, NODE_FIELDS);
				
        // create all the field nodes
        for (int i = 0; i < this.pFields.size(); i++)
        {
          ConnectorField tcf = (ConnectorField) this.pFields.get(i);
          // Fields are written the same way as headers, in list order under the fields element.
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
	
  public static void main(String [] args)
  {
    try
    {
      ExtendXml theDoc = new ExtendXml();
      // Round trip: builds a connector, turns it into XML, parses that into a second connector and
      // serializes it again. It then writes that result, and later a version edited through
      // updateHeader, to files.
      Connector theConnector = new Connector("HTTPTARGET", "HttpTargetConnector");
      theConnector.addHeader("URL", "http://www.msn.com&name=value");
      ConnectorHeader twoConHdr = theConnector.addHeader("METHOD", "GET");
			
      theConnector.addField("Content-type", "text/xml; charset=UTF8");
      theConnector.addField("sendUncompressed", "Y");
			
      Node theNode = theConnector.getNode();
      Connector tempConnector = new Connector(theNode);
      Node theNewNode = tempConnector.getNode();
			
      SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml",
				theDoc.toString(theNewNode), true);
			
      // Editing the copy alone leaves the connector's METHOD header at GET until the copy is
      // passed back.
      twoConHdr.setValue("POST");
      theConnector.updateHeader(twoConHdr);
			
      SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out2.xml",
				theDoc.toString(theConnector.getNode()), true);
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
