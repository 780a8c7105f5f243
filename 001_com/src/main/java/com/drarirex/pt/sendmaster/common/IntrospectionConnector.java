/*
 * Holds one connector's class name, display name and ordered list of fields; the class name is
 * required and acts as the connector's key. Fields are added by name through addField, which
 * stores a bare field and returns a separate object; after filling that object in, the caller
 * writes it back with updateField, which matches by name. The getters return new field objects,
 * either all of them, those of one type, or those that are required and of one type. getNode
 * writes a "connector" element with classname and displayname attributes and a "fields" wrapper,
 * which the Node constructor reads back.
 */
package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.NameExistsException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IntrospectionConnector {
  /**
   * Public so that Introspection can build its "connectors/connector" lookup from the same name.
   */
  public static final String NODE_CONNECTOR                = "connector";

  private static final String NODE_FIELDS                  = "fields";

  private static final String ATTRIBUTE_CLASS_NAME         = "classname";
  private static final String ATTRIBUTE_DISPLAY_NAME       = "displayname";

  private static final String ERROR_TITLE                  = "IntrospectionConnector: ";
  private static final String ERROR_CLASS_NAME_NOT_FOUND   = "'" + ATTRIBUTE_CLASS_NAME + "' attribute not found.";
  private static final String ERROR_NODE_IS_NULL           = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL  = "Passed object is null.";
  private static final String ERROR_INVALID_NAME           = "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL  = "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND              = "Not found.";

  private String pClassName;
  private String pDisplayName;

  /**
   * Null until the first field is added or read. The getters treat null as empty, while getField
   * and updateField throw on it.
   */
  private Vector pFields;

  // --- Constructors --------------------------------------------------------------------------------------------------
  public IntrospectionConnector(String theClassName, String theDisplayName) throws SendMasterParsingException {
    // Only the class name is checked; the display name may be null or empty.
    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    } else {
      pClassName = theClassName;
      pDisplayName = theDisplayName;
      pFields = null;
    }
  }

  /**
   * getFields never returns null, so the copy always gets a Vector of new field objects, possibly
   * empty. A source with a null list thus yields a copy whose getField reports "Not found." rather
   * than the empty-list error.
   */
  public IntrospectionConnector(IntrospectionConnector theConnector) throws SendMasterParsingException {
    IntrospectionConnectorField[] theFields;

    if (theConnector == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    } else {
      pClassName = theConnector.getClassName();
      pDisplayName = theConnector.getDisplayName();

      pFields = null;
      theFields = theConnector.getFields();
      if (theFields != null) {
        pFields = new Vector();
        for (int i = 0; i < theFields.length; i++) {
          pFields.addElement(theFields[i]);
        }
      }
    }
  }

  /**
   * The classname attribute is required and checked here; displayname is read without any check.
   * Fields come only from "fields/field" children, and the list stays null when there are none.
   */
  public IntrospectionConnector(Node theNode) throws InvalidNodeContentException {
    if (theNode == null) {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    } else {
      try {
        ExtendXml workDoc = new ExtendXml();
        NodeList  theFields;

        pClassName = workDoc.getAttribute(theNode, ATTRIBUTE_CLASS_NAME);
        if (!SendMasterUtil.isValidString(pClassName)) {
          throw new InvalidNodeContentException(ERROR_TITLE + ERROR_CLASS_NAME_NOT_FOUND);
        }

        pDisplayName = workDoc.getAttribute(theNode, ATTRIBUTE_DISPLAY_NAME);

        pFields = null;
        theFields = workDoc.findNodes(theNode, NODE_FIELDS + "/field");
        if ((theFields != null) && (theFields.getLength() > 0)) {
          pFields = new Vector();
          for (int i = 0; i < theFields.getLength(); i++) {
            pFields.addElement(new IntrospectionConnectorField(theFields.item(i)));
          }
        }
      } catch (ExtendXmlException exe) {
        throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
      }
    }
  }

  // --- public methods ------------------------------------------------------------------------------------------------
  public String getDisplayName() {
    return pDisplayName;
  }

  public String getClassName() {
    return pClassName;
  }

  /**
   * Uniqueness is checked by exact name across all types. Adding header "Subject" and then field
   * "Subject" throws NameExistsException for the second even though getField tells them apart by
   * type.
   */
  public IntrospectionConnectorField addField(String theName, int theType) throws NameExistsException, SendMasterParsingException {
    IntrospectionConnectorField ticf;
    IntrospectionConnectorField icf;

    if (!SendMasterUtil.isValidString(theName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    } else {
      if (pFields == null) {
        pFields = new Vector();
      } else {
        for (int i = 0; i < pFields.size(); i++) {
          ticf = (IntrospectionConnectorField) pFields.get(i);
          if (ticf.getName().equals(theName)) {
            throw new NameExistsException(theName);
          }
        }
      }
      icf = new IntrospectionConnectorField(theName, theType);
      pFields.addElement(icf);

      // Only the stored field is in the list; the caller must pass this object to updateField to
      // keep any changes.
      return new IntrospectionConnectorField(icf);
    }
  }

  /**
   * The match is by name alone, which is enough because addField keeps names unique. The stored
   * entry becomes a new object built from the argument, and an unknown name or an empty list
   * throws.
   */
  public void updateField(IntrospectionConnectorField theConnectorField) throws SendMasterParsingException {
    IntrospectionConnectorField tempConnectorField;

    if (theConnectorField == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    } else {
      if (pFields == null) {
        throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
      } else {
        for (int i = 0; i < pFields.size(); i++) {
          tempConnectorField = (IntrospectionConnectorField) pFields.get(i);
          if (tempConnectorField.getName().equals(theConnectorField.getName())) {
            pFields.setElementAt(new IntrospectionConnectorField(theConnectorField), i);
            return;
          }
        }
        throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnectorField.getName() + "' " + ERROR_NOT_FOUND);
      }
    }
  }

  public IntrospectionConnectorField[] getFields() throws SendMasterParsingException {
    IntrospectionConnectorField icf;

    if (pFields == null) {
      return (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, 0);
    } else {
      IntrospectionConnectorField[] theFields = (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, pFields.size());
      for (int i = 0; i < pFields.size(); i++) {
        icf = (IntrospectionConnectorField) pFields.get(i);
        theFields[i] = new IntrospectionConnectorField(icf);
      }
      return theFields;
    }
  }

  /**
   * Counts first and then fills, so the array is exactly as long as the matches. For fields of
   * types 1, 0, 1 and a request for type 1, the count is 2 and both matches are copied in list
   * order.
   */
  public IntrospectionConnectorField[] getFields(int theType) throws SendMasterParsingException {
    IntrospectionConnectorField[] theFields;
    IntrospectionConnectorField icf;
    int theCount;

    if (pFields == null) {
      return (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, 0);
    } else {
      theCount = 0;
      for (int i = 0; i < pFields.size(); i++) {
        icf = (IntrospectionConnectorField) pFields.get(i);
        if (icf.getType() == theType) {
          theCount++;
        }
      }
      if (theCount == 0) {
        return (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, 0);
      } else {
        theFields = (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, theCount);
        theCount = 0;
        for (int i = 0; i < pFields.size(); i++) {
          icf = (IntrospectionConnectorField) pFields.get(i);
          if (icf.getType() == theType) {
            theFields[theCount++] = new IntrospectionConnectorField(icf);
          }
        }
      }

      return theFields;
    }
  }

  /**
   * Counts the fields of the given type whose required flag is set; it returns 0 when there are no
   * fields.
   */
  public int getRequiredFieldCount(int theType) {
    IntrospectionConnectorField icf;
    int theCount;

    if (pFields == null) {
      return 0;
    } else {
      theCount = 0;
      for (int i = 0; i < pFields.size(); i++) {
        icf = (IntrospectionConnectorField) pFields.get(i);
        if ((icf.getType() == theType) && (icf.getRequired())) {
          theCount++;
        }
      }
      return theCount;
    }
  }

  /**
   * Sizes the result with getRequiredFieldCount and then fills it with a second pass using the
   * same test, keeping list order.
   */
  public IntrospectionConnectorField[] getRequiredFields(int theType) throws SendMasterParsingException {
    IntrospectionConnectorField[] theFields;
    IntrospectionConnectorField icf;
    int theCount;

    if (pFields == null) {
      return (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, 0);
    } else {
      theCount = getRequiredFieldCount(theType);
      if (theCount == 0) {
        return (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, 0);
      } else {
        theFields = (IntrospectionConnectorField[]) Array.newInstance(IntrospectionConnectorField.class, theCount);
        theCount = 0;
        for (int i = 0; i < pFields.size(); i++) {
          icf = (IntrospectionConnectorField) pFields.get(i);
          if ((icf.getType() == theType) && (icf.getRequired())) {
            theFields[theCount++] = new IntrospectionConnectorField(icf);
          }
        }
      }

      return theFields;
    }
  }

  /**
   * Both name and type must match, so a name stored under the other type gives "Not found." An
   * empty list gives the empty-list error instead.
   */
  public IntrospectionConnectorField getField(String theName, int theType) throws SendMasterParsingException {
    IntrospectionConnectorField icf;

    if (!SendMasterUtil.isValidString(theName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    } else {
      if (pFields == null) {
        throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
      } else {
        if (pFields != null) {
          for (int i = 0; i < pFields.size(); i++) {
            icf = (IntrospectionConnectorField) pFields.get(i);
            if ((icf.getName().equals(theName)) && (theType == icf.getType())) {
              return new IntrospectionConnectorField(icf);
            }
          }
        }
      }

      throw new SendMasterParsingException(ERROR_TITLE + "'" + theName + "' " + ERROR_NOT_FOUND);
    }
  }

  /**
   * The "fields" wrapper is written only when there is at least one field, so a connector without
   * fields reads back with a null list. Each field's own element is imported under it.
   */
  public Node getNode() throws InvalidNodeContentException {
    try {
      ExtendXml workDoc = new ExtendXml();
      Node      theNode;
      Node      theFieldsNode;
      IntrospectionConnectorField icf;

      theNode = workDoc.createNode(NODE_CONNECTOR);
      workDoc.createAttribute(theNode, ATTRIBUTE_DISPLAY_NAME, pDisplayName);
      workDoc.createAttribute(theNode, ATTRIBUTE_CLASS_NAME, pClassName);
      if ((pFields != null) && (pFields.size() > 0)) {
        theFieldsNode = workDoc.createNode(theNode, NODE_FIELDS);
        for (int i = 0; i < pFields.size(); i++) {
          icf = (IntrospectionConnectorField) pFields.get(i);
          workDoc.importNode(theFieldsNode, icf.getNode());
        }
      }
      return theNode;
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
}
