/*
 * Builds and holds the list of connectors described by 847 metadata, either parsed from an
 * IBResponse/ConnectorData document, read back from a stored "introspection" node, or copied from
 * another instance. Connectors and their fields are stored as private instances and handed out
 * only as copies, so every change must be written back through updateConnector (and, for fields,
 * IntrospectionConnector.updateField) after the add call. getNode writes the same
 * introspection/connectors/connector shape that the Node constructor reads, so a stored object can
 * be rebuilt from its own output.
 */
package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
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
 * Class that will contain connector list defined in metadata.
 */
public class Introspection {

  /**
   * introspection node name
   */
  public static final String NODE_INTROSPECTION = "introspection";

  /**
   * The lowercase "connectors" name is used only for the stored form (getNode and the Node
   * constructor); the capitalized names below match elements of the incoming metadata document.
   */
  private static final String NODE_STORED_CONNECTORS = "connectors";
  private static final String NODE_IBRESPONSE = "IBResponse";
  private static final String NODE_CONNECTOR_DATA = "ConnectorData";
  private static final String NODE_CLASS_NAME = "ClassName";
  private static final String NODE_CONNECTORS = "Connectors";
  private static final String NODE_CONNECTOR = "Connector";
  private static final String NODE_CONNECTOR_NAME = "ConnectorName";
  private static final String NODE_FIELDS = "Fields";
  private static final String NODE_FIELD = "Field";

  private static final String NODE_PROP_ID = "PropID";
  private static final String NODE_NAME = "Name";
  private static final String NODE_REQUIRED = "Required";
  private static final String NODE_DEFAULT_VALUE = "DefaultValue";
  private static final String NODE_POSSIBLE_VALUES = "PossibleValues";
  private static final String NODE_VALUE = "Value";

  private static final String ATTRIBUTE_NAME = "name";

  /**
   * XPATH_CONNECTORS is searched with a null context node, while the connector name and field
   * paths are evaluated relative to each ConnectorData node found by it.
   */
  private static final String XPATH_CONNECTORS = NODE_IBRESPONSE + "/" + NODE_CONNECTOR_DATA;
  private static final String XPATH_CONNECTOR_NAME = NODE_CONNECTORS + "/" + NODE_CONNECTOR + "/" + NODE_CONNECTOR_NAME;
  private static final String XPATH_CONNECTOR_FIELDS = NODE_CONNECTORS + "/" + NODE_CONNECTOR + "/" + NODE_FIELDS + "/" + NODE_FIELD;

  /**
   * Relative to a single Field node, so each field gets only its own PossibleValues/Value entries.
   */
  private static final String XPATH_FIELD_VALUES = NODE_POSSIBLE_VALUES + "/" + NODE_VALUE;

  /**
   * Both comparisons are case-sensitive String.equals calls, so a PropID of "header" yields FIELD
   * and a Required of "y" yields not required.
   */
  private static final String VALUE_HEADER = "HEADER";
  private static final String VALUE_YES = "Y";

  private static final String ERROR_TITLE = "Introspection: ";
  private static final String ERROR_NODE_IS_NULL = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
  private static final String ERROR_PASSED_XML_OBJECT_IS_NULL = "Passed XML object is null.";
  private static final String ERROR_PASSED_ID_IS_NULL = "Passed Id is null.";
  private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND = "Not found.";

  /**
   * pName is the metadata id; pConnectors stays null until a connector is added or read, and
   * getConnectors treats null as an empty list.
   */
  private String pName;
  private Vector pConnectors;

  /**
   * Constructor (called from XMLDoc for 847 metadata)
   *
   * @param theXMLDoc XMLDoc representation of a 847 metadata document (supplied or stored).
   * @param theName   Id of the 847 metadata.
   * @exception SendMasterParsingException Thrown if problem occurs constructing object.
   */
  public Introspection(ExtendXml theXMLDoc, String theName) throws SendMasterParsingException {
    if (theXMLDoc == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_XML_OBJECT_IS_NULL);
    }
    if (!SendMasterUtil.isValidString(theName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_ID_IS_NULL);
    }
    // The document's connectors are appended to a fresh list, so the object holds only what this
    // parse finds.
    pConnectors = null;
    pName = theName;
    try {
      String theDisplayName = null;
      String theClassName = null;

      String thePropId = null;
      String theFieldName = null;
      String theValue = null;
      boolean isRequired = false;
      String theDefaultValue = null;

      // Create list of nodes.
      NodeList theConnectorList = theXMLDoc.findNodes(null, XPATH_CONNECTORS);
      if (theConnectorList != null) {
        for (int i = 0; i < theConnectorList.getLength(); i++) {
          // A ClassName that is empty or missing makes addConnector throw
          // SendMasterParsingException, which is not caught here and aborts the whole parse.
          theDisplayName = theXMLDoc.findNodeValue(theConnectorList.item(i), XPATH_CONNECTOR_NAME);
          theClassName = theXMLDoc.findNodeValue(theConnectorList.item(i), NODE_CLASS_NAME);

          // addConnector stores one instance and returns a copy; fields added to theNewConnector
          // reach the stored list only when updateConnector replaces it below.
          IntrospectionConnector theNewConnector = addConnector(theClassName, theDisplayName);

          // Create list of nodes.
          NodeList theFieldList = theXMLDoc.findNodes(theConnectorList.item(i), XPATH_CONNECTOR_FIELDS);
          if (theFieldList != null) {
            for (int f = 0; f < theFieldList.getLength(); f++) {
              thePropId = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_PROP_ID);
              // HEADER fields are type 1, all others type 0.
              int theType = thePropId.equals(VALUE_HEADER) ? SendMasterConstant.HEADER : SendMasterConstant.FIELD;
              theFieldName = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_NAME);
              isRequired = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_REQUIRED).equals(VALUE_YES);
              theDefaultValue = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_DEFAULT_VALUE);

              // A repeated field name in one connector throws NameExistsException from addField;
              // this catch skips that field and keeps the first one, while the rest of the
              // connector is still read.
              try {
                // The returned field is a copy, so the default, required flag and values set on it
                // are kept only because updateField at the end of this block replaces the stored
                // field.
                IntrospectionConnectorField theNewField = theNewConnector.addField(theFieldName, theType);
                theNewField.setDefaultValue(theDefaultValue);
                theNewField.setRequired(isRequired);

                // Create list of nodes.
                NodeList theValueList = theXMLDoc.findNodes(theFieldList.item(f), XPATH_FIELD_VALUES);
                if (theValueList != null) {
                  int valueAddCount = 0;
                  for (int v = 0; v < theValueList.getLength(); v++) {
                    theValue = theXMLDoc.getNodeValue(theValueList.item(v));
                    // Empty values and the default value are left out of the possible values; for
                    // example, values A, B, C with default B add only A and C.
                    if (theValue.length() > 0 && !theValue.equals(theDefaultValue)) {
                      theNewField.addValue(theValue);
                      valueAddCount++;
                    }
                  }
                }
                theNewConnector.updateField(theNewField);
              } catch (NameExistsException nee) {
              }
            }
            // Runs only when the field search returned a list, and stores a copy of the filled
            // connector in place of the empty one added earlier.
            updateConnector(theNewConnector);
          }
        }
      }
    } catch (NameExistsException nee) {
      // A second ConnectorData with an already used ClassName ends up here, so duplicate
      // connectors fail the whole construction rather than being skipped.
      throw new SendMasterParsingException(ERROR_TITLE + nee.getMessage());
    } catch (ExtendXmlException exe) {
      throw new SendMasterParsingException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
   * Copy Constructor
   *
   * @param theIntrospection Introspection object to be copied.
   * @exception SendMasterParsingException Thrown if problem occurs constructing object.
   */
  public Introspection(Introspection theIntrospection) throws SendMasterParsingException {
    if (theIntrospection == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
    // The name is shared, but the connectors come from getConnectors, which already returns
    // copies, so the new object does not share connector instances with the source.
    pName = theIntrospection.getName();
    pConnectors = null;

    IntrospectionConnector[] theConnectors = theIntrospection.getConnectors();
    // getConnectors never returns null, so a source with no connectors gives this copy an empty
    // Vector instead of null; getConnector then reports "Not found" rather than the empty-list
    // error.
    if (theConnectors != null) {
      pConnectors = new Vector();
      for (int i = 0; i < theConnectors.length; i++) {
        pConnectors.addElement(theConnectors[i]);
      }
    }
  }

  /**
   * Constructor
   *
   * @param theNode Node representation of the introspection.
   * @exception InvalidNodeContentException Thrown if problem occurs constructing object.
   */
  public Introspection(Node theNode) throws InvalidNodeContentException {
    if (theNode == null) {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }
    try {
      ExtendXml workDoc = new ExtendXml();
      // Reads the stored form written by getNode: the name attribute, then each
      // connectors/connector child.
      pName = workDoc.getAttribute(theNode, ATTRIBUTE_NAME);
      pConnectors = null;

      // Create list of nodes.
      NodeList theConnectors = workDoc.findNodes(theNode, NODE_STORED_CONNECTORS + "/" + IntrospectionConnector.NODE_CONNECTOR);
      // An empty or absent connectors element leaves pConnectors null. Unlike addConnector, no
      // duplicate class name check is made while reading.
      if (theConnectors != null && theConnectors.getLength() > 0) {
        pConnectors = new Vector();
        for (int i = 0; i < theConnectors.getLength(); i++) {
          // Each connector node is parsed by IntrospectionConnector, which throws
          // InvalidNodeContentException when its classname attribute is missing or empty.
          pConnectors.addElement(new IntrospectionConnector(theConnectors.item(i)));
        }
      }
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
   * Retrieves the Id of the 847 metadata document.
   *
   */
  public String getName() {
    return pName;
  }

  /**
   * Adds a IntrospectionConnector.
   *
   * @param  theClassName Class name of the IntrospectionConnector.
   * @param  theDisplayName Display name of the IntrospectionConnector.
   * @exception NameExistsException Thrown if the name already exists.
   * @exception SendMasterParsingException Thrown if problem occurs adding theConnector to the list.
   */
  public IntrospectionConnector addConnector(String theClassName, String theDisplayName) throws
          NameExistsException, SendMasterParsingException {
    // Class names identify connectors; the scan below compares them with case-sensitive equals, so
    // "Abc" and "abc" count as different connectors.
    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    if (pConnectors == null) {
      pConnectors = new Vector();
    } else {
      for (int i = 0; i < pConnectors.size(); i++) {
        IntrospectionConnector con = (IntrospectionConnector) pConnectors.get(i);
        if (con.getClassName().equals(theClassName)) {
          throw new NameExistsException(theClassName);
        }
      }
    }
    IntrospectionConnector ch = new IntrospectionConnector(theClassName, theDisplayName);
    pConnectors.addElement(ch);
    // The caller gets a copy, not the stored instance; changes to it have no effect until passed
    // to updateConnector.
    return new IntrospectionConnector(ch);
  }

  /**
   * Replaces a IntrospectionConnector.
   *
   * @exception SendMasterParsingException Thrown if problem occurs adding theConnector to the list.
   */
  public void updateConnector(IntrospectionConnector theConnector) throws SendMasterParsingException {
    // Replaces only an existing connector with the same class name; it never adds one, so a
    // connector must first be created with addConnector.
    if (theConnector == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
    if (pConnectors == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    } else {
      for (int i = 0; i < pConnectors.size(); i++) {
        IntrospectionConnector tempConnector = (IntrospectionConnector) pConnectors.get(i);
        if (tempConnector.getClassName().equals(theConnector.getClassName())) {
          // Stores a new copy so later changes to the caller's object do not reach this list.
          pConnectors.setElementAt(new IntrospectionConnector(theConnector), i);
          return;
        }
      }
      throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnector.getClassName() + "' " + ERROR_NOT_FOUND);
    }
  }

  /**
   * Retrieves the array of available IntrospectionConnector objects.
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the IntrospectionConnector objects.
   */
  public IntrospectionConnector[] getConnectors() throws SendMasterParsingException {
    // Both branches return a non-null array; the elements are copies, so editing them does not
    // change this object.
    if (pConnectors == null) {
      return new IntrospectionConnector[0];
    } else {
      IntrospectionConnector[] theConnectorList = new IntrospectionConnector[pConnectors.size()];
      for (int i = 0; i < pConnectors.size(); i++) {
        IntrospectionConnector con = (IntrospectionConnector) pConnectors.get(i);
        theConnectorList[i] = new IntrospectionConnector(con);
      }
      return theConnectorList;
    }
  }

  /**
   * Retrieves an IntrospectionConnector
   *
   * @exception SendMasterParsingException Thrown if problem occurs retrieving the IntrospectionConnector.
   */
  public IntrospectionConnector getConnector(String theClassName) throws SendMasterParsingException {
    // Lookup uses the same case-sensitive class name match as addConnector and returns a copy;
    // unlike getConnectors, an empty state throws instead of returning nothing.
    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    if (pConnectors == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    } else {
      for (int i = 0; i < pConnectors.size(); i++) {
        IntrospectionConnector ic = (IntrospectionConnector) pConnectors.get(i);
        if (ic.getClassName().equals(theClassName)) {
          return new IntrospectionConnector(ic);
        }
      }
      throw new SendMasterParsingException(ERROR_TITLE + "'" + theClassName + "' " + ERROR_NOT_FOUND);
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
      // Builds an "introspection" element named by pName; the "connectors" child is added only
      // when at least one connector exists, matching what the Node constructor expects.
      Node theNode = workDoc.createNode(NODE_INTROSPECTION);
      workDoc.createAttribute(theNode, ATTRIBUTE_NAME, pName);

      if (pConnectors != null && pConnectors.size() > 0) {
        Node theConnectorsNode = workDoc.createNode(theNode, NODE_STORED_CONNECTORS);
        for (int i = 0; i < pConnectors.size(); i++) {
          IntrospectionConnector tc = (IntrospectionConnector) pConnectors.get(i);
          // Each connector builds its node in its own ExtendXml instance, so it is imported into
          // this document rather than appended directly.
          workDoc.importNode(theConnectorsNode, tc.getNode());
        }
      }
      return theNode;
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
}
