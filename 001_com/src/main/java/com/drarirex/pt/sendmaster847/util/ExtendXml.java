package com.drarirex.pt.sendmaster847.util;

import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// =====================================================================//
/**
 * The ExtendXml class wraps a DOM document and allows for the easy use of XSL
 * and the XPath xml-apache package.
 * 
 * @see org.apache.xerces.dom.DocumentImpl
 * @see org.apache.xpath.XPathAPI
 */
public class ExtendXml {

    private static final String ERROR_FILE_NAME_EMPTY = "The file name is empty.";

    private static final String ERROR_STRING_EMPTY = "The string is empty.";

    private static final String ERROR_XPATH_EMPTY = "XPath is empty.";

    private static final String ERROR_NO_XPATH_MATCH = "No nodes match XPath.";

    private static final String ERROR_PARSE_HEADER = "[Parsing error] : ";

    private static final String ERROR_PASSED_OBJECT_NULL = "Passed node is null.";

    private static final String ERROR_PASSED_NAME_IS_NULL = "Passed name is empty or null.";

    // -------------------------------------------------------------------
    private static final String VALUE_YES = "yes";

    // -------------------------------------------------------------------
    private Document xmlDoc;

    /**
     * The default constructor. To set xml, use either the parseFile or
     * parseString method.
     */
    public ExtendXml() {
	// Starts with an empty document that has no root, so getDocumentElement returns null until a
	// parse succeeds. The create methods still work on it.
	xmlDoc = new DocumentImpl();
    }

    /**
     * Returns the root element of the XML document.
     */
    public Element getDocumentElement() {
	return xmlDoc.getDocumentElement();
    }

    /**
     * Returns the UTF8 byte array of the serialized document.
     * 
     * @see #toString
     */
    public byte[] getBytes() {
	// Starting at level -1 puts the root at level 0, and the document case writes the prolog. The
	// prolog declares no encoding, which XML readers take as UTF-8, matching the UTF8 charset name
	// used here.
	return SendMasterUtil.getBytes(buildNodeStrBuf(xmlDoc, -1, false)
	        .toString(), "UTF8");
    }

    public byte[] getBytes(Node theNode) {
	// A single node carries no prolog, so one is prepended here. Level 0 indents the node like a
	// root.
	return SendMasterUtil.getBytes("<?xml version=\"1.0\"?>"
	        + buildNodeStrBuf(theNode, 0, false).toString(), "UTF8");
    }

    public byte[] getBytes(Node theNode, boolean makeOutputPretty) {
	return SendMasterUtil.getBytes("<?xml version=\"1.0\"?>"
	        + buildNodeStrBuf(theNode, 0, makeOutputPretty).toString(),
	        "UTF8");
    }

    public byte[] getBytes(boolean makeOutputPretty) {
	return SendMasterUtil.getBytes(buildNodeStrBuf(xmlDoc, -1,
	        makeOutputPretty).toString(), "UTF8");
    }

    /**
     * Returns the string value of the XML document, including the XML prolog.
     * 
     * @see #toString(boolean)
     */
    public String toString() {
	return buildNodeStrBuf(xmlDoc, -1, false).toString();
    }

    /**
     * Returns the string value of the XML document; pass in true to make the
     * output pretty.
     */
    public String toString(boolean makeOutputPretty) {
	return buildNodeStrBuf(xmlDoc, -1, makeOutputPretty).toString();
    }

    /**
     * Returns a string of the XML, starting at the specified node.
     * 
     * @see #toString()
     */
    public String toString(Node theNode) {
	// Unlike toString(), no XML declaration is added for a single node.
	return buildNodeStrBuf(theNode, 0, false).toString();
    }

    /**
     * Returns a string of the XML, starting at the specified node. Pass in
     * true to make the output pretty.
     */
    public String toString(Node theNode, boolean makeOutputPretty) {
	return buildNodeStrBuf(theNode, 0, makeOutputPretty).toString();
    }

    // =================================================================//

    /**
     * Builds an XML document based on the contents of a text file.
     * 
     * @param validateDoc
     *        Parse the xml and validate based on a schema or DTD.
     * @see #parseString
     * @exception FileNotFoundException
     *            The exception thrown if the file cannot be opened
     * @exception ExtendXmlException
     *            The exception thrown if the file name is empty or parsing
     *            fails
     */
    public void parseFile(String fileName, boolean validateDoc)
            throws FileNotFoundException, ExtendXmlException {
	if (!SendMasterUtil.isValidString(fileName)) {
	    throw new ExtendXmlException(ERROR_FILE_NAME_EMPTY);
	}

	// An empty or null name is rejected before any file is opened. A missing file surfaces as
	// FileNotFoundException, not ExtendXmlException.
	parse(new InputSource(new FileInputStream(fileName)), validateDoc);
    }

    /**
     * Builds an XML document based on a given string.
     * 
     * @param validateDoc
     *        Parse the xml and validate based on a schema or DTD.
     * @see #parseFile
     * @exception ExtendXmlException
     *            The exception thrown if the string is empty or parsing fails
     */
    public void parseString(String xmlString, boolean validateDoc)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(xmlString)) {
			throw new ExtendXmlException(ERROR_STRING_EMPTY);
		}

		try {
			ByteArrayInputStream theInputStream = new ByteArrayInputStream(
			        SendMasterUtil.getBytes(xmlString));
			parse(new InputSource(theInputStream), validateDoc);
			theInputStream.close();
		} catch (IOException ioe) {
			throw new ExtendXmlException(ioe.getMessage());
		}
	}

    /**
     * Configure and run the DocumentBuilder object to build our XML document
     * from various input sources, such as a byte array or a file.
     * 
     * @param in
     *        This is the InputSource object that our parser is reading XML from
     */
    public void parse(InputSource in, boolean validateDoc)
            throws ExtendXmlException {
        try {
			DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
            df.setValidating(validateDoc);
			// Do not resolve external entities or load external DTDs when not validating.
			df.setFeature("http://xml.org/sax/features/external-general-entities", false);
			df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to Xerces. A factory that does not recognize any
			// feature set here throws ParserConfigurationException, which is reported as a parse
			// error.
			df.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			df.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			df.setXIncludeAware(false);
			DocumentBuilder db = df.newDocumentBuilder();
			// xmlDoc is replaced only when parsing succeeds, so on any failure the previous
			// document stays in place. Nodes taken from the old document do not belong to the new
			// one.
			xmlDoc = db.parse(in);
			// Removes whitespace-only text between elements so that getNodeValue, which reads only
			// the first child, sees real content instead of indentation. An element holding only
			// whitespace then serializes as an empty tag: <a>  </a> becomes <a/>. CDATA sections
			// and comments are kept even when blank.
			cleanNodeOfExcessWhitespace(xmlDoc.getDocumentElement());
		} catch (ParserConfigurationException pce) {
			throw new ExtendXmlException(ERROR_PARSE_HEADER + pce.getMessage());
		} catch (SAXParseException spe) {
			throw new ExtendXmlException(ERROR_PARSE_HEADER + " line: "
			        + spe.getLineNumber() + ", msg: " + spe.getMessage());
		} catch (SAXException se) {
			throw new ExtendXmlException(ERROR_PARSE_HEADER + se.getMessage());
		} catch (IOException ioe) {
			throw new ExtendXmlException(ERROR_PARSE_HEADER + ioe.getMessage());
		}
	}

	// =================================================================//
	/**
     * This method allows you to provide a XPath string and retrieve the first
     * node that matches that address. Uses the xmlapache API.
     * 
     * @param parentNode
     *        Where you want to start looking for your nodes
     * @param searchPath
     *        The string to locate your node(s)
     * @exception ExtendXmlException
     *            This exception is thrown if we had a problem searching for the
     *            node.
     */
    public Node findNode(Node parentNode, String searchPath)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(searchPath)) {
            throw new ExtendXmlException(ERROR_XPATH_EMPTY);
        }

        try {
            // A null parentNode searches from the document itself.
            if (parentNode == null) {
                parentNode = xmlDoc;
            }
            // No match returns null. Errors such as invalid XPath syntax are wrapped into
            // ExtendXmlException, keeping only the message.
            return XPathAPI.selectSingleNode(parentNode, searchPath);
        } catch (Exception e) {
            throw new ExtendXmlException(e.getMessage());
        }
    }

    /**
     * This method allows you to provide a XPath string and retrieve the value
     * of the first node that matches that address. Uses the xmlapache API.
     * 
     * @param parentNode
     *        Where you want to start looking for your nodes
     * @param searchPath
     *        The string to locate your node(s)
     * @exception ExtendXmlException
     *            This exception is thrown if we had a problem searching for the
     *            node.
     */
    public String findNodeValue(Node parentNode, String searchPath)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(searchPath)) {
            throw new ExtendXmlException(ERROR_XPATH_EMPTY);
        }

        // Returns null when nothing matches, unlike getNodeValue, which returns "" for an element
        // without children. This lets callers tell a missing node from an empty one.
        Node tempNode = findNode(parentNode, searchPath);

        if (tempNode != null) {
            return getNodeValue(tempNode);
        } else {
            return null;
        }
    }

    /**
     * This method allows you to provide a XPath string and retrieve all nodes
     * that match that address. Uses the xmlapache API.
     * 
     * @param parentNode
     *        Where you want to start looking for your nodes
     * @param searchPath
     *        The string to locate your node(s)
     * @exception ExtendXmlException
     *            This exception is thrown if we had a problem searching for the
     *            node.
     */
    public NodeList findNodes(Node parentNode, String searchPath)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(searchPath)) {
            throw new ExtendXmlException(ERROR_XPATH_EMPTY);
        }

        try {
            if (parentNode == null) {
                parentNode = xmlDoc;
            }
            // Any exception from the search is wrapped into ExtendXmlException, keeping only its
            // message.
            return XPathAPI.selectNodeList(parentNode, searchPath);
        } catch (Exception e) {
            throw new ExtendXmlException(e.getMessage());
        }
    }

    // =================================================================//
    /**
     * Transform the XML using a XSL file and return the Output.
     * 
     * @param fileName
     *        The XSL file
     * @param header
     *        The xml header
     * @param outputXml
     *        Whether our output will be in the xml format (true), or text
     *        (false)
     * @param makeOutputPretty
     *        Whether or not to make the output pretty
     * @exception ExtendXmlException
     *            This exception is thrown if we had a problem transforming the
     *            XML.
     */
    public String transform(java.lang.String fileName, java.lang.String header,
            boolean outputXml, boolean makeOutputPretty)
            throws ExtendXmlException {
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transObj = tf
                    .newTransformer(new StreamSource(fileName));
            Document tempDoc = null;
            java.io.ByteArrayOutputStream tempBAOS = null;
            Result theResult = null;
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            // The current in-memory document is transformed, so edits made since parsing are
            // included.
            DOMSource theInput = new javax.xml.transform.dom.DOMSource(xmlDoc);
            // In XML mode the result goes into a fresh DOM and is serialized by this class from
            // its document element. Any nodes outside the root are dropped, and header is the only
            // prolog. If the stylesheet produces no root element, only header is returned.
            if (outputXml) {
                tempDoc = db.newDocument();
                theResult = new DOMResult(tempDoc);
            } else {
                tempBAOS = new ByteArrayOutputStream();
                theResult = new StreamResult(tempBAOS);
            }
            transObj.transform(theInput, theResult);
            if (outputXml) {
                return header
                        + buildNodeStrBuf(tempDoc.getDocumentElement(), 0,
                                makeOutputPretty);
            } else {
                // ByteArrayOutputStream.toString() decodes with the platform default charset,
                // whatever output encoding the stylesheet declares. A null header is prepended as
                // the text null.
                return header + tempBAOS.toString();
            }
        } catch (TransformerException te) {
            throw new ExtendXmlException(te.getMessage());
        } catch (Exception e) {
            throw new ExtendXmlException(e.getMessage());
        }
    }

    // =================================================================//
    /**
     * Return the value of the passed node. If the node is of type => ELEMENT
     * then we return the object value of the first child and the results are
     * trimmed. If this node is of any other type, then we return the object
     * value of the node.
     * 
     * @param theNode
     *        The <code>Node</code> whose object value we are trying to
     *        retrieve.
     * @exception ExtendXmlException
     *            This exception is thrown if the passed node is null
     */
    public String getNodeValue(Node theNode) throws ExtendXmlException {
        if (theNode == null) {
            throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
        }

        if (theNode.getNodeType() == Node.ELEMENT_NODE) {
            // Get the value of ths first child.
            Node oVal = theNode.getFirstChild();

            // Only the first child is read, so for <a>x<!--c-->y</a> the result is "x". An element
            // with no children, or whose first child has no value, yields "" rather than null.
            if (oVal != null && oVal.getNodeValue() != null) {
                return oVal.getNodeValue().trim();
            } else {
                return "";
            }
        } else {
            // Attribute and text nodes return their own value, trimmed.
            return theNode.getNodeValue().trim();
        }
    }

    /**
     * We want to change the object value of the passed node.
     * 
     * @param theNode
     *        This is the node that we are trying to change.
     * @param nodeValue
     *        This is the new value that we are trying to change the node to.
     * @exception ExtendXmlException
     *            This exception thrown if the passed node is null.
     */
    public void setNodeValue(Node theNode, String nodeValue)
            throws ExtendXmlException {
        pSetNodeValue(theNode, nodeValue, false);
    }

    public void setNodeValue(Node theNode, String nodeValue, boolean isCDATA)
            throws ExtendXmlException {
        pSetNodeValue(theNode, nodeValue, isCDATA);
    }

    /**
     * Creates an element containing a CDATA section and returns it.
     * 
     * @param nodeName
     *        The name of the new node
     * @param nodeValue
     *        The object value of the new node
     * @exception ExtendXmlException
     *            This exception is thrown if the new node is unable to be
     *            created.
     */
    public Node createCDATANode(String nodeName, String nodeValue)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(nodeName)) {
            throw new ExtendXmlException(ERROR_PASSED_NAME_IS_NULL);
        }

        // The element is created by xmlDoc but not attached. A null value gives an empty CDATA
        // section, printed as <![CDATA[]]>.
        Node addNode = xmlDoc.createElement(nodeName);

        if (nodeValue == null) {
            nodeValue = "";
        }

        Node childNode = xmlDoc.createCDATASection(nodeValue);
        addNode.appendChild(childNode);
        return addNode;
    }

    public Node createCDATANode(Node parentNode, String nodeName,
            String nodeValue) throws ExtendXmlException {
        // Returns the appended element, not parentNode.
        return parentNode.appendChild(createCDATANode(nodeName, nodeValue));
    }

    /**
     * Creates a new node and append it to the specified parent node.
     * 
     * @param nodeName
     *        The name of the new node
     * @param nodeValue
     *        The object value of the new node
     * @exception ExtendXmlException
     *            This exception is thrown if the new node is unable to be
     *            created.
     */
    public Node createNode(Node parentNode, String nodeName, String nodeValue)
            throws ExtendXmlException {
        // Returns the new child. parentNode must belong to xmlDoc, since appendChild rejects nodes
        // created by another document with a DOMException.
        return parentNode.appendChild(createNode(nodeName, nodeValue));
    }

    /**
     * Creates a new node that contains no data and append it to the specified
     * parent node.
     * 
     * @param nodeName
     *        The name of the new node
     * @exception ExtendXmlException
     *            This exception is thrown if the new node is unable to be
     *            created.
     */
    public Node createNode(Node parentNode, String nodeName)
            throws ExtendXmlException {
        return parentNode.appendChild(createNode(nodeName));
    }

    /**
     * Creates a new node and return it.
     * 
     * @param nodeName
     *        The name of the new node
     * @param nodeValue
     *        The object value of the new node
     * @exception ExtendXmlException
     *            This exception is thrown if the new node is unable to be
     *            created.
     */
    public Node createNode(String nodeName, String nodeValue)
            throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(nodeName)) {
            throw new ExtendXmlException(ERROR_PASSED_NAME_IS_NULL);
        }

        Node theNode = xmlDoc.createElement(nodeName);

        if (nodeValue == null) {
            nodeValue = "";
        }

        Node childNode = xmlDoc.createTextNode(nodeValue);
        theNode.appendChild(childNode);
        return theNode;
    }

    /**
     * Creates a new node that contains no data and return it.
     * 
     * @param nodeName
     *        The name of the new node
     * @exception ExtendXmlException
     *            This exception is thrown if the new node is unable to be
     *            created.
     */
    public Node createNode(String nodeName) throws ExtendXmlException {
        if (!SendMasterUtil.isValidString(nodeName)) {
            throw new ExtendXmlException(ERROR_PASSED_NAME_IS_NULL);
        }

        Node theNode = xmlDoc.createElement(nodeName);
        return theNode;
    }

    /**
     * Import a node into a document.
     * 
     * @param parentNode
     *        The node we are adding the import to
     * @param childNode
     *        The node we are importing
     * @exception ExtendXmlException
     *            This exception is thrown if we are unable to import the node.
     */
    public Node importNode(Node parentNode, Node childNode)
            throws ExtendXmlException {
        if ((childNode == null) || (parentNode == null)) {
            throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
        }

        // The node is deep-copied into a node owned by xmlDoc, which is what allows a node from
        // another document to be appended. The copy is returned, and childNode itself is not
        // inserted.
        return parentNode.appendChild(xmlDoc.importNode(childNode, true));
    }

    /**
     * Creates a new attribute and append it to the specified parent node.
     * 
     * @param parentNode
     *        The node that this attribute belongs to
     * @param attributeName
     *        The name of the new attribute
     * @param attributeValue
     *        The value of the new attribute
     * @exception ExtendXmlException
     *            This exception is thrown if the attribute is not able to be
     *            created.
     */
    public Node createAttribute(Node parentNode, String attributeName,
            String attributeValue) throws ExtendXmlException {
        if (parentNode == null) {
            throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
        }

        if (!SendMasterUtil.isValidString(attributeName)) {
            throw new ExtendXmlException(ERROR_PASSED_NAME_IS_NULL);
        }

        Attr addAtt = xmlDoc.createAttribute(attributeName);

        if (attributeValue == null) {
            attributeValue = "";
        }

        addAtt.setValue(attributeValue);
        NamedNodeMap nnm = parentNode.getAttributes();
        // setNamedItem replaces any existing attribute of the same name, so a repeated call
        // updates the value.
        nnm.setNamedItem(addAtt);

        return addAtt;
    }

    /**
     * Returns the value of the named attribute.
     * 
     * @param theNode
     *        The node tha we are trying to get the attribute from.
     * @param theName
     *        The name of the attribute that we are trying to get the value of
     */
    public String getAttribute(Node theNode, String theName)
            throws ExtendXmlException {
        if (theNode == null) {
            throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
        }

        NamedNodeMap nnm = theNode.getAttributes();
        // A missing attribute and one whose value is empty or only whitespace both return "".
        Node theAtt = nnm.getNamedItem(theName);

        if (theAtt == null) {
            return "";
        }

        return theAtt.getNodeValue().trim();
    }

    // =================================================================//
    /**
     * We want to change the object value of the passed node.
     * 
     * @param theNode
     *        This is the node that we are trying to change.
     * @param nodeValue
     *        This is the new value that we are trying to change the node to.
     * @param isCDATA
     *        Whether this is a cdata node.
     * @exception ExtendXmlException
     *            Thrown if the passed node is null.
     */
    private void pSetNodeValue(Node theNode, String nodeValue, boolean isCDATA)
            throws ExtendXmlException {
        if (theNode == null) {
            throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
        }

        if (nodeValue == null) {
            nodeValue = "";
        }

        // For an element only the first child is changed, and isCDATA matters only when the
        // element has no children. An existing text child stays a text node even when isCDATA is
        // true, and any other children are left untouched.
        if (theNode.getNodeType() == Node.ELEMENT_NODE) {
            // Set the value on the first child, creating it if missing.
            Node tempNode = theNode.getFirstChild();

            if (tempNode == null) {
                if (isCDATA) {
                    tempNode = xmlDoc.createCDATASection(nodeValue);
                } else {
                    tempNode = xmlDoc.createTextNode(nodeValue);
                }
                theNode.appendChild(tempNode);
            } else {
                tempNode.setNodeValue(nodeValue);
            }
        } else {
            theNode.setNodeValue(nodeValue);
        }
    }

    // =================================================================//
    /**
     * Builds four spaces of indentation per level.
     */
    private StringBuffer buildSpaces(int level) {
        StringBuffer theBuffer = new StringBuffer();

        // Four spaces per level: level 2 gives 8 spaces, and level 0 or -1 gives none.
        int theMax = level * 4;

        for (int i = 0; i < theMax; i++) {
            theBuffer.append(' ');
        }

        return theBuffer;
    }

    // -------------------------------------------------------------------
    /**
     * Recursively removes text nodes that contain only whitespace.
     * 
     * @param theNode
     *        The node whose object value we are cleaning
     */
    private void cleanNodeOfExcessWhitespace(Node theNode) {
        if (theNode == null) {
            return;
        }

        switch (theNode.getNodeType()) {
            case Node.ELEMENT_NODE:
                if (theNode.hasChildNodes()) {
                    Node currentNode = theNode.getFirstChild();
                    Node nextNode = null;

                    while (currentNode != null) {
                        // Capture the next sibling before recursing, because the recursive call
                        // may remove currentNode, and a removed node has no next sibling, which
                        // would end the walk early.
                        nextNode = currentNode.getNextSibling();
                        cleanNodeOfExcessWhitespace(currentNode);
                        currentNode = nextNode;
                    }
                }
                break;

            case Node.TEXT_NODE:
                if (theNode.getNodeValue().trim().length() == 0) {
                    theNode.getParentNode().removeChild(theNode);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Recursive call to get all child nodes from our document and build the
     * resulting string, optionally nicely formatted.
     * 
     * @param parentNode
     *        The node to build the string with
     * @param level
     *        How many levels deep the parent node is located at.
     * @param makePretty
     *        Should Group levels be indented by 4 spaces?
     */
    private StringBuffer buildNodeStrBuf(Node parentNode, int level,
            boolean makePretty) {
        StringBuffer tempStr = new StringBuffer();

        if (parentNode == null) {
            return tempStr;
        }

        // Node types without a case here, such as a document type declaration or an entity
        // reference, produce no output.
        switch (parentNode.getNodeType()) {
            case Node.ELEMENT_NODE: {
                if (makePretty) {
                    tempStr.append("\n");
                    tempStr.append(buildSpaces(level));
                }

                tempStr.append('<');
                tempStr.append(parentNode.getNodeName());

                // Do our attributes
                NamedNodeMap nnm = parentNode.getAttributes();
                int i;
                int size = nnm.getLength();

                for (i = 0; i < size; i++) {
                    tempStr.append(' ');
                    tempStr.append(nnm.item(i).getNodeName());
                    tempStr.append("=\"");
                    // Take care of any bad xml values
                    tempStr.append(washNodeValue(nnm.item(i), true));
                    tempStr.append("\"");
                }

                // Do our children
                NodeList list = parentNode.getChildNodes();
                size = list.getLength();

                // Any child, even an empty text node, produces a start and end tag pair. So
                // createNode("a", null) prints <a></a>, while createNode("a") prints <a/>.
                if (size == 0) {
                    tempStr.append("/>");
                } else {
                    tempStr.append('>');

                    for (i = 0; i < size; i++) {
                        tempStr.append(buildNodeStrBuf(list.item(i), level + 1,
                                makePretty));
                    }

                    // The closing tag goes on its own line unless the element's single child is a
                    // text node. So <a>text</a> stays on one line, while an element holding one
                    // CDATA section closes on the next line.
                    if (makePretty
                            && !onlyOneChildWhichIsOfTypeText(parentNode, size)) {
                        tempStr.append("\n");
                        tempStr.append(buildSpaces(level));
                    }

                    tempStr.append("</");
                    tempStr.append(parentNode.getNodeName());
                    tempStr.append(">");
                }
            }
                break;

            case Node.CDATA_SECTION_NODE: {
                if (makePretty) {
                    tempStr.append("\n");
                    tempStr.append(buildSpaces(level));
                }

                tempStr.append("<![CDATA[");
                tempStr.append(parentNode.getNodeValue());
                tempStr.append("]]>");
            }
                break;

            case Node.TEXT_NODE:
                // Text is trimmed and escaped, so leading and trailing whitespace in text content
                // is not preserved. CDATA, comments and processing instructions are written raw.
                tempStr.append(washNodeValue(parentNode, false));
                break;

            case Node.PROCESSING_INSTRUCTION_NODE: {
                if (makePretty) {
                    tempStr.append("\n");
                    tempStr.append(buildSpaces(level));
                }

                tempStr.append("<?");
                tempStr.append(parentNode.getNodeName());
                tempStr.append(' ');
                tempStr.append(parentNode.getNodeValue());
                tempStr.append("?>");
            }
                break;

            case Node.COMMENT_NODE: {
                if (makePretty) {
                    tempStr.append("\n");
                    tempStr.append(buildSpaces(level));
                }

                tempStr.append("<!--");
                tempStr.append(parentNode.getNodeValue());
                tempStr.append("-->");
            }
                break;

            case Node.DOCUMENT_NODE: {
                NodeList mainList = parentNode.getChildNodes();
                int mainSize = mainList.getLength();

                // Append the XML prolog.
                tempStr.append("<?xml version=\"1.0\"?>");

                // Children start one level deeper than the caller passed. toString() passes -1, so
                // the root sits at level 0 without indentation.
                for (int i = 0; i < mainSize; i++) {
                    tempStr.append(buildNodeStrBuf(mainList.item(i), level + 1,
                            makePretty));
                }
            }
                break;
        }

        return tempStr;
    }

    // -------------------------------------------------------------------
    private boolean onlyOneChildWhichIsOfTypeText(Node theNode, int size) {
        if (size > 0) {
            if (size == 1) {
                // Only reached for a single child. The caller handles zero children with a
                // self-closing tag, so the true result for size 0 is never used there.
                return (theNode.getFirstChild().getNodeType() == Node.TEXT_NODE);
            }
        } else {
            // No children
            return true;
        }

        return false;
    }

    // -------------------------------------------------------------------
    /**
     * Trims the value of the passed node and escapes possible offending
     * characters.
     * 
     * @param parentNode
     *        The node whose object value we are trying to 'wash'
     * @param isAttribute
     *        Whether the node is an attribute node that's getting washed.
     */
    private StringBuffer washNodeValue(Node parentNode, boolean isAttribute) {
        // Trimming happens before escaping. The value ' a<"b" ' becomes a&lt;&quot;b&quot; in an
        // attribute and a&lt;"b" in text. Apostrophes are never escaped, since attribute values
        // are wrapped in double quotes.
        StringBuffer tempStr = new StringBuffer(parentNode.getNodeValue()
                .trim());
        StringBuffer newStr = new StringBuffer();

        if (tempStr.length() > 0) {
            for (int i = 0; i < tempStr.length(); i++) {
                char c = tempStr.charAt(i);

                if (c == '<') {
                    newStr.append("&lt;");
                } else {
                    if (c == '>') {
                        newStr.append("&gt;");
                    } else {
                        if (c == '&') {
                            newStr.append("&amp;");
                        } else {
                            if (c == '"') {
                                if (isAttribute) {
                                    newStr.append("&quot;");
                                } else {
                                    // Append the exact character...
                                    newStr.append(c);
                                }
                            } else {
                                // Append the exact character...
                                newStr.append(c);
                            }
                        }
                    }
                }
            }
        }

        return newStr;
    }

}
