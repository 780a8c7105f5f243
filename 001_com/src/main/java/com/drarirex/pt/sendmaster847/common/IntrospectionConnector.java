package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.NameExistsException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class to get the introspection metadata for a specified connector.
 */
public class IntrospectionConnector {

  /**
   * connector node name
   */
  public static final String NODE_CONNECTOR = "connector";

  /**
   * Stored-form element holding the "field" elements. getNode writes it and the Node constructor
   * reads it.
   */
  private static final String NODE_FIELDS = "fields";

  private static final String ATTRIBUTE_CLASS_NAME = "classname";
  private static final String ATTRIBUTE_DISPLAY_NAME = "displayname";

  private static final String ERROR_TITLE = "IntrospectionConnector: ";
  private static final String ERROR_CLASS_NAME_NOT_FOUND = "'classname' attribute not found.";
  private static final String ERROR_NODE_IS_NULL = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
  private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND = "Not found.";

  /**
   * Non-empty in every instance, since each constructor checks it or copies a checked value.
   * Introspection uses it as the key.
   */
  private String pClassName;
  private String pDisplayName;

  /**
   * Null means no fields. Getters return an empty array, and updateField and getField throw.
   */
  private Vector pFields;

  /**
   * Constructor
   *
   * @param  theClassName Internal name of the connector.
   * @param  theDisplayName Display name of the connector.
   * @exception SendMasterParsingException Thrown if problem occurs constructing object.
   */
  public IntrospectionConnector(String theClassName, String theDisplayName) throws SendMasterParsingException {
    // Only the class name is validated; the display name may be null or empty.
    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    pClassName = theClassName;
    pDisplayName = theDisplayName;
    pFields = null;
  }

  /**
   * Copy constructor
   *
   * @param theConnector IntrospectionConnector object to copy.
   * @exception SendMasterParsingException Thrown if problem occurs constructing object.
   */
  public IntrospectionConnector(IntrospectionConnector theConnector) throws SendMasterParsingException {
    if (theConnector == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
    pClassName = theConnector.getClassName();
    pDisplayName = theConnector.getDisplayName();
    pFields = null;

    // getFields returns copies and never null, so the copy shares no field instances. It also gets
    // an empty Vector, not null, when the source has none.
    IntrospectionConnectorField[] theFields = theConnector.getFields();
    if (theFields != null) {
      pFields = new Vector();
      for (int i = 0; i < theFields.length; i++) {
        pFields.addElement(theFields[i]);
      }
    }
  }

  /**
   * Constructor
   *
   * @param theNode Node representation of the connector.
   * @exception InvalidNodeContentException Thrown if problem occurs constructing object.
   */
  public IntrospectionConnector(Node theNode) throws InvalidNodeContentException {
    if (theNode == null) {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }

    try {
      ExtendXml workDoc = new ExtendXml();
      // A stored connector without a classname attribute is rejected, because the class name is
      // the lookup key.
      pClassName = workDoc.getAttribute(theNode, ATTRIBUTE_CLASS_NAME);
      if (!SendMasterUtil.isValidString(pClassName)) {
        throw new InvalidNodeContentException(ERROR_TITLE + ERROR_CLASS_NAME_NOT_FOUND);
      }
      pDisplayName = workDoc.getAttribute(theNode, ATTRIBUTE_DISPLAY_NAME);
      pFields = null;

      // Create list of nodes.
      NodeList theFields = workDoc.findNodes(theNode, NODE_FIELDS + "/field");
      // A missing fields element leaves pFields null, mirroring getNode. Duplicate field names are
      // not checked on this path.
      if (theFields != null && theFields.getLength() > 0) {
        pFields = new Vector();
        for (int i = 0; i < theFields.getLength(); i++) {
          pFields.addElement(new IntrospectionConnectorField(theFields.item(i)));
        }
      }
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
   * Retrieves the display name of the connector.
   *
   */
  public String getDisplayName() {
    return pDisplayName;
  }

  /**
   * Retrieves the internal name of the connector.
   *
   */
  public String getClassName() {
    return pClassName;
  }

  /**
   * Adds a field to the introspection metadata.
   *
   * @param  theName Name of the field.
   * @param  theType Type, i.e. detail or header.
   * @exception NameExistsException Thrown if the name already exists.
   * @exception SendMasterParsingException Thrown if problem occurs adding theField to the list.
   */
  public IntrospectionConnectorField addField(String theName, int theType) throws NameExistsException, SendMasterParsingException {
    if (!SendMasterUtil.isValidString(theName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    if (pFields == null) {
      pFields = new Vector();
    } else {
      // Names are unique per connector regardless of type. Adding a name already present with
      // another type still throws NameExistsException.
      for (int i = 0; i < pFields.size(); i++) {
        IntrospectionConnectorField ticf = (IntrospectionConnectorField) pFields.get(i);
        if (ticf.getName().equals(theName)) {
          throw new NameExistsException(theName);
        }
      }
    }
    IntrospectionConnectorField icf = new IntrospectionConnectorField(theName, theType);
    pFields.addElement(icf);
    // Returns a copy. Set its properties, then pass it to updateField to store them.
    return new IntrospectionConnectorField(icf);
  }

  /**
   * Replaces the specified field.
   *
   * @exception SendMasterParsingException Thrown if problem occurs adding theConnectorField to the list.
   */
  public void updateField(IntrospectionConnectorField theConnectorField) throws SendMasterParsingException {
    if (theConnectorField == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
    if (pFields == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    } else {
      for (int i = 0; i < pFields.size(); i++) {
        IntrospectionConnectorField tempConnectorField = (IntrospectionConnectorField) pFields.get(i);
        // Matches by name only. The stored copy takes the passed field's type as given.
        if (tempConnectorField.getName().equals(theConnectorField.getName())) {
          pFields.setElementAt(new IntrospectionConnectorField(theConnectorField), i);
          return;
        }
      }
      throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorField.getName() + "' " + ERROR_NOT_FOUND);
    }
  }

  /**
   * Retrieves the array of available field objects.
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the fields.
   */
  public IntrospectionConnectorField[] getFields() throws SendMasterParsingException {
    // Never returns null, and the elements are copies.
    if (pFields == null) {
      return new IntrospectionConnectorField[0];
    }
    IntrospectionConnectorField[] theFields = new IntrospectionConnectorField[pFields.size()];
    for (int i = 0; i < pFields.size(); i++) {
      IntrospectionConnectorField icf = (IntrospectionConnectorField) pFields.get(i);
      theFields[i] = new IntrospectionConnectorField(icf);
    }
    return theFields;
  }

  /**
   * Retrieves the array of available field objects of the specified type.
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the fields.
   */
  public IntrospectionConnectorField[] getFields(int theType) throws SendMasterParsingException {
    if (pFields == null) {
      return new IntrospectionConnectorField[0];
    }
    IntrospectionConnectorField icf;
    int theCount = 0;
    // Counts first so the result is sized exactly. Type 1 is header and 0 any other, as
    // Introspection sets it. Example: three header and two other fields give an array of three for
    // type 1.
    for (int i = 0; i < pFields.size(); i++) {
      icf = (IntrospectionConnectorField) pFields.get(i);
      if (icf.getType() == theType) {
        theCount++;
      }
    }
    if (theCount == 0) {
      return new IntrospectionConnectorField[0];
    }
    IntrospectionConnectorField[] theFields = new IntrospectionConnectorField[theCount];
    theCount = 0;
    for (int i = 0; i < pFields.size(); i++) {
      icf = (IntrospectionConnectorField) pFields.get(i);
      if (icf.getType() == theType) {
        theFields[theCount++] = new IntrospectionConnectorField(icf);
      }
    }
    return theFields;
  }

  /**
   * Retrieves the number of required fields based on the specified type.
   *
   */
  public int getRequiredFieldCount(int theType) {
    if (pFields == null) {
      return 0;
    }
    int theCount = 0;
    for (int i = 0; i < pFields.size(); i++) {
      IntrospectionConnectorField icf = (IntrospectionConnectorField) pFields.get(i);
      if (icf.getType() == theType && icf.getRequired()) {
        theCount++;
      }
    }
    return theCount;
  }

  /**
   * Retrieves the required fields based on the specified type.
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the fields.
   */
  public IntrospectionConnectorField[] getRequiredFields(int theType) throws SendMasterParsingException {
    if (pFields == null) {
      return new IntrospectionConnectorField[0];
    }
    // The array is sized from this count. The fill loop below must use the same condition, or it
    // would overrun or leave nulls.
    int theCount = getRequiredFieldCount(theType);
    if (theCount == 0) {
      return new IntrospectionConnectorField[0];
    }
    IntrospectionConnectorField[] theFields = new IntrospectionConnectorField[theCount];
    theCount = 0;
    for (int i = 0; i < pFields.size(); i++) {
      IntrospectionConnectorField icf = (IntrospectionConnectorField) pFields.get(i);
      if (icf.getType() == theType && icf.getRequired()) {
        theFields[theCount++] = new IntrospectionConnectorField(icf);
      }
    }
    return theFields;
  }

  /**
   * Retrieves the field based on the name and type.
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the field.
   */
  public IntrospectionConnectorField getField(String theName, int theType) throws SendMasterParsingException {
    if (!SendMasterUtil.isValidString(theName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    if (pFields == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    } else {
      if (pFields != null) {
        for (int i = 0; i < pFields.size(); i++) {
          IntrospectionConnectorField icf = (IntrospectionConnectorField) pFields.get(i);
          // Unlike addField, a lookup needs both name and type to match. A name stored with the
          // other type is reported as not found.
          if ((icf.getName().equals(theName)) && (theType == icf.getType())) {
            return new IntrospectionConnectorField(icf);
          }
        }
      }
      throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
    }
  }

  /**
   * Builds the XML node representation.
   *
   * @exception InvalidNodeContentException Thrown if a problem occurs generating the XML representation of a node.
   */
  public Node getNode() throws InvalidNodeContentException {
    try {
      ExtendXml workDoc = new ExtendXml();
      Node theNode = workDoc.createNode(NODE_CONNECTOR);
      // Both attributes are read back by the Node constructor, which requires classname.
      workDoc.createAttribute(theNode, ATTRIBUTE_DISPLAY_NAME, pDisplayName);
      workDoc.createAttribute(theNode, ATTRIBUTE_CLASS_NAME, pClassName);
      // An empty field list writes no fields element, which the Node constructor reads as null
      // pFields.
      if (pFields != null && pFields.size() > 0) {
        Node theFieldsNode = workDoc.createNode(theNode, NODE_FIELDS);
        for (int i = 0; i < pFields.size(); i++) {
          IntrospectionConnectorField icf = (IntrospectionConnectorField) pFields.get(i);
          workDoc.importNode(theFieldsNode, icf.getNode());
        }
      }
      return theNode;
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
}
