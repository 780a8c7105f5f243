/*
 * Holds a named list of connectors that can be built in three ways: by parsing an IBResponse
 * document, by copying another instance, or by reading back the "introspection" element that
 * getNode writes. The response parser walks each ConnectorData element. It registers the connector
 * by class name through addConnector, adds fields, defaults, required flags and possible values to
 * the connector object it gets back, and then stores that object with updateConnector.
 * addConnector, getConnector and getConnectors all hand out new connector objects, so fields added
 * to a returned connector reach the stored list only through updateConnector, which matches on
 * class name. getNode and the Node constructor use the same element and attribute names, so they
 * round-trip.
 */
package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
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

public class Introspection {
  /**
   * Root element name that getNode writes and that the Node constructor expects; the element
   * carries the name as an attribute.
   */
  public static final String NODE_INTROSPECTION            = "introspection";

  /**
   * Wrapper element used only in the stored form written by getNode; the constants after it name
   * elements of the parsed response document.
   */
  private static final String NODE_STORED_CONNECTORS       = "connectors";
  private static final String NODE_IBRESPONSE              = "IBResponse";
  private static final String NODE_CONNECTOR_DATA          = "ConnectorData";
  private static final String NODE_CLASS_NAME              = "ClassName";
  private static final String NODE_CONNECTORS              = "Connectors";
  private static final String NODE_CONNECTOR               = "Connector";
  private static final String NODE_CONNECTOR_NAME          = "ConnectorName";
  private static final String NODE_FIELDS                  = "Fields";
  private static final String NODE_FIELD                   = "Field";
  private static final String NODE_PROP_ID                 = "PropID";
  private static final String NODE_NAME                    = "Name";
  private static final String NODE_REQUIRED                = "Required";
  private static final String NODE_DEFAULT_VALUE           = "DefaultValue";
  private static final String NODE_POSSIBLE_VALUES         = "PossibleValues";
  private static final String NODE_VALUE                   = "Value";

  private static final String ATTRIBUTE_NAME               = "name";

  /**
   * XPATH_CONNECTORS is looked up without a context node, giving "IBResponse/ConnectorData". The
   * other paths are relative to one ConnectorData or Field node, for example
   * "Connectors/Connector/ConnectorName".
   */
  private static final String XPATH_CONNECTORS             = NODE_IBRESPONSE + "/" + NODE_CONNECTOR_DATA;
  private static final String XPATH_CONNECTOR_NAME         = NODE_CONNECTORS + "/" + NODE_CONNECTOR + "/" + NODE_CONNECTOR_NAME;
  private static final String XPATH_CONNECTOR_FIELDS       = NODE_CONNECTORS + "/" + NODE_CONNECTOR + "/" + NODE_FIELDS + "/" + NODE_FIELD;
  private static final String XPATH_FIELD_VALUES           = NODE_POSSIBLE_VALUES + "/" + NODE_VALUE;

  /**
   * A PropID equal to this exact string marks a header field; any other PropID makes a normal
   * field.
   */
  private static final String VALUE_HEADER                 = "HEADER";
  /**
   * Only this exact value marks a field as required, so "y" or "Yes" count as not required.
   */
  private static final String VALUE_YES                    = "Y";

  private static final String ERROR_TITLE                  = "Introspection: ";
  private static final String ERROR_NODE_IS_NULL           = "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL  = "Passed object is null.";
  private static final String ERROR_PASSED_XML_OBJECT_IS_NULL  = "Passed XML object is null.";
  private static final String ERROR_PASSED_ID_IS_NULL      = "Passed Id is null.";
  private static final String ERROR_INVALID_NAME           = "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL  = "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND              = "Not found.";

  /**
   * Stays null until the first connector is added or read. getConnectors treats null as empty,
   * while getConnector and updateConnector throw on it.
   */
  private Vector pConnectors;
  private String pName;

  // --- Constructors --------------------------------------------------------------------------------------------------
  public Introspection(ExtendXml theXMLDoc, String theName) throws SendMasterParsingException {
    if (theXMLDoc == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_XML_OBJECT_IS_NULL);
    } else {
      // The name must pass isValidString even though the message speaks of an Id.
      if (!SendMasterUtil.isValidString(theName)) {
        throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_ID_IS_NULL);
      } else {
        pConnectors = null;
        pName = theName;
        try {
          String         theDisplayName = null;
          String         theClassName = null;
          NodeList       theConnectorList;
          NodeList       theFieldList;
          NodeList       theValueList;
          String         thePropId = null;
          String         theFieldName = null;
          String         theValue = null;
          int            theType;
          IntrospectionConnector theNewConnector;
          IntrospectionConnectorField theNewField;
          boolean        isRequired = false;
          String         theDefaultValue = null;
          int            valueAddCount;

          // A missing path yields a null list and an introspection with no connectors, not an
          // error.
          theConnectorList = theXMLDoc.findNodes(null, XPATH_CONNECTORS);
          if (theConnectorList != null) {
            for (int i = 0; i < theConnectorList.getLength(); i++) {
              theDisplayName = theXMLDoc.findNodeValue(theConnectorList.item(i), XPATH_CONNECTOR_NAME);
              theClassName = theXMLDoc.findNodeValue(theConnectorList.item(i), NODE_CLASS_NAME);
              // The class name must be valid and unique within this document. A repeated class
              // name throws NameExistsException, which the outer catch turns into a failure of the
              // whole constructor.
              theNewConnector = addConnector(theClassName, theDisplayName);
              theFieldList = theXMLDoc.findNodes(theConnectorList.item(i), XPATH_CONNECTOR_FIELDS);
              if (theFieldList != null) {
                for (int f = 0; f < theFieldList.getLength(); f++) {
                  thePropId = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_PROP_ID);
                  // 1 for header fields, 0 otherwise
                  theType = (thePropId.equals(VALUE_HEADER) ? SendMasterConstant.HEADER : SendMasterConstant.FIELD);
                  theFieldName = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_NAME);
                  // A Required value other than "Y" leaves the field optional.
                  isRequired = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_REQUIRED).equals(VALUE_YES);
                  theDefaultValue = theXMLDoc.findNodeValue(theFieldList.item(f), NODE_DEFAULT_VALUE);
                  // This try wraps one field only, so a repeated field name drops just that field
                  // and parsing goes on. Names are unique per connector regardless of type, so a
                  // header and a normal field with the same name keep only the first.
                  try {
                    // addField stores a bare field and returns a separate object, so the default,
                    // flag and values set here live only on that object until updateField.
                    theNewField = theNewConnector.addField(theFieldName, theType);
                    theNewField.setDefaultValue(theDefaultValue);
                    theNewField.setRequired(isRequired);
                    theValueList = theXMLDoc.findNodes(theFieldList.item(f), XPATH_FIELD_VALUES);
                    if (theValueList != null) {
                      valueAddCount = 0;
                      for (int v = 0; v < theValueList.getLength(); v++) {
                        theValue = theXMLDoc.getNodeValue(theValueList.item(v));
                        // Empty values and any value equal to the default are left out. With
                        // default "A" and values "A", "B", "" only "B" is added.
                        if ((theValue.length() > 0) && (!theValue.equals(theDefaultValue))) {
                          theNewField.addValue(theValue);
                          valueAddCount++;
                        }
                      }
                    }
                    // Without this write-back the stored field would keep only its name and type.
                    theNewConnector.updateField(theNewField);
                  } catch (NameExistsException nee) {
                    // duplicate field, skip it
                  }
                }
                // The connector was already stored bare by addConnector; this replaces it with the
                // version carrying the fields. When no Fields list is found, the bare entry
                // remains.
                updateConnector(theNewConnector);
              }
            }
          }
        } catch (NameExistsException nee) {
          throw new SendMasterParsingException(ERROR_TITLE + nee.getMessage());
        } catch (ExtendXmlException exe) {
          throw new SendMasterParsingException(ERROR_TITLE + exe.getMessage());
        }
      }
    }
  }

  /**
   * getConnectors never returns null, so the copy always gets a Vector of new connector objects,
   * possibly empty. If the source list was null, the copy's empty list makes getConnector report
   * "Not found." instead of the empty-list error.
   */
  public Introspection(Introspection theIntrospection) throws SendMasterParsingException {
    IntrospectionConnector[] theConnectors;

    if (theIntrospection == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    } else {
      pName = theIntrospection.getName();
      pConnectors = null;
      theConnectors = theIntrospection.getConnectors();
      if (theConnectors != null) {
        pConnectors = new Vector();
        for (int i = 0; i < theConnectors.length; i++) {
          pConnectors.addElement(theConnectors[i]);
        }
      }
    }
  }

  /**
   * Reads back the element written by getNode. The name attribute is taken as is, without the
   * check the response constructor applies. The list stays null when no "connectors/connector"
   * children exist.
   */
  public Introspection(Node theNode) throws InvalidNodeContentException {
    if (theNode == null) {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    } else {
      try {
        ExtendXml workDoc = new ExtendXml();
        NodeList  theConnectors;

        pName = workDoc.getAttribute(theNode, ATTRIBUTE_NAME);
        pConnectors = null;
        theConnectors = workDoc.findNodes(theNode, NODE_STORED_CONNECTORS + "/" + IntrospectionConnector.NODE_CONNECTOR);
        if ((theConnectors != null) && (theConnectors.getLength() > 0)) {
          pConnectors = new Vector();
          for (int i = 0; i < theConnectors.getLength(); i++) {
            // Each connector must carry a classname attribute, or its constructor throws and the
            // whole read fails. Class names are not checked for repeats here, unlike in
            // addConnector.
            pConnectors.addElement(new IntrospectionConnector(theConnectors.item(i)));
          }
        }
      } catch (ExtendXmlException exe) {
        throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
      }
    }
  }

  // --- public methods ------------------------------------------------------------------------------------------------
  public String getName() {
    return pName;
  }

  /**
   * The list is created lazily, and a case-sensitive scan rejects a class name already present.
   * The connector is stored without fields, and the caller gets a separate object to fill in and
   * pass to updateConnector.
   */
  public IntrospectionConnector addConnector(String theClassName, String theDisplayName) throws NameExistsException, SendMasterParsingException {
    IntrospectionConnector ch;
    IntrospectionConnector con;

    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    } else {
      if (pConnectors == null) {
        pConnectors = new Vector();
      } else {
        for (int i = 0; i < pConnectors.size(); i++) {
          con = (IntrospectionConnector) pConnectors.get(i);
          if (con.getClassName().equals(theClassName)) {
            throw new NameExistsException(theClassName);
          }
        }
      }
      ch = new IntrospectionConnector(theClassName, theDisplayName);
      pConnectors.addElement(ch);

      return new IntrospectionConnector(ch);
    }
  }

  /**
   * The stored entry with the same class name is replaced by a new connector built from the
   * argument, so later edits to the caller's object do not reach the list. This method cannot add
   * an entry: an empty list or an unknown class name throws.
   */
  public void updateConnector(IntrospectionConnector theConnector) throws SendMasterParsingException {
    IntrospectionConnector tempConnector;

    if (theConnector == null) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    } else {
      if (pConnectors == null) {
        throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
      } else {
        for (int i = 0; i < pConnectors.size(); i++) {
          tempConnector = (IntrospectionConnector) pConnectors.get(i);
          if (tempConnector.getClassName().equals(theConnector.getClassName())) {
            pConnectors.setElementAt(new IntrospectionConnector(theConnector), i);
            return;
          }
        }
        throw new SendMasterParsingException(ERROR_TITLE + "'" + theConnector.getClassName() + "' " + ERROR_NOT_FOUND);
      }
    }
  }

  /**
   * Returns an empty array, never null, when nothing is stored. Each element is a new connector
   * object, so changing the array or its connectors leaves this instance alone.
   */
  public IntrospectionConnector[] getConnectors() throws SendMasterParsingException {
    IntrospectionConnector con;

    if (pConnectors == null) {
      return (IntrospectionConnector[]) Array.newInstance(IntrospectionConnector.class, 0);
    } else {
      IntrospectionConnector[] theConnectorList = (IntrospectionConnector[]) Array.newInstance(IntrospectionConnector.class, pConnectors.size());
      for (int i = 0; i < pConnectors.size(); i++) {
        con = (IntrospectionConnector) pConnectors.get(i);
        theConnectorList[i] = new IntrospectionConnector(con);
      }
      return theConnectorList;
    }
  }

  /**
   * A null list and an unmatched class name give different messages. The match is exact and
   * case-sensitive.
   */
  public IntrospectionConnector getConnector(String theClassName) throws SendMasterParsingException {
    IntrospectionConnector ic;

    if (!SendMasterUtil.isValidString(theClassName)) {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    } else {
      if (pConnectors != null) {
        for (int i = 0; i < pConnectors.size(); i++) {
          ic = (IntrospectionConnector) pConnectors.get(i);
          if (ic.getClassName().equals(theClassName)) {
            return new IntrospectionConnector(ic);
          }
        }
      } else {
        throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
      }

      throw new SendMasterParsingException(ERROR_TITLE + "'" + theClassName + "' " + ERROR_NOT_FOUND);
    }
  }

  /**
   * The "connectors" child is written only when there is at least one connector. An empty list
   * therefore reads back through the Node constructor as a null list. Each connector's own element
   * is imported under that child.
   */
  public Node getNode() throws InvalidNodeContentException {
    try {
      ExtendXml workDoc = new ExtendXml();
      Node      theNode;
      Node      theConnectorsNode;
      IntrospectionConnector tc;

      theNode = workDoc.createNode(NODE_INTROSPECTION);
      workDoc.createAttribute(theNode, ATTRIBUTE_NAME, pName);
      if ((pConnectors != null) && (pConnectors.size() > 0)) {
        theConnectorsNode = workDoc.createNode(theNode, NODE_STORED_CONNECTORS);
        for (int i = 0; i < pConnectors.size(); i++) {
          tc = (IntrospectionConnector) pConnectors.get(i);
          workDoc.importNode(theConnectorsNode, tc.getNode());
        }
      }
      return theNode;
    } catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

}
