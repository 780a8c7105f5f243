/*
 * Wraps one DOM document held in xmlDoc. parse, parseFile and parseString replace it; the create,
 * set and import methods build or change nodes owned by it; the XPath finders and getters read it;
 * and transform runs an XSLT stylesheet over it. The toString and getBytes overloads, and the XML
 * branch of transform, all go through the recursive buildNodeStrBuf. That method writes the markup
 * by hand, with optional four-space indentation, and escapes text and attribute values through
 * washNodeValue. Parsing also removes whitespace-only text nodes below the root element, and
 * errors from the parser, XPath and transformer are rethrown as ExtendXmlException carrying their
 * message.
 */
package com.drarirex.pt.sendmaster.util;

import com.drarirex.pt.sendmaster.exception.ExtendXmlException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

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

public class ExtendXml 
{
    private static final String ERROR_FILE_NAME_EMPTY           = "The file name is empty.";
    private static final String ERROR_STRING_EMPTY              = "The string is empty.";
    private static final String ERROR_XPATH_EMPTY               = "XPath is empty.";
    private static final String ERROR_NO_XPATH_MATCH            = "No nodes match XPath.";
    private static final String ERROR_PARSE_HEADER              = "[Parsing error] : ";
    private static final String ERROR_PASSED_OBJECT_NULL        = "Passed node is null.";
    private static final String ERROR_PASSED_NAME_IS_NULL       = "Passed name is empty or null.";
    private static final String VALUE_YES                       = "yes";

    /**
     * Starts as an empty document, so nodes can be created before anything is parsed; each
     * successful parse replaces it, and nodes taken earlier then belong to a document this object
     * no longer holds.
     */
    private Document xmlDoc = new DocumentImpl();

    /**
     * Returns null while the document has no root element, as after construction.
     */
    public Element getDocumentElement() 
    {
        return xmlDoc.getDocumentElement();
    }

    /**
     * Serializes from level -1, so the XML declaration comes from the document case and top-level
     * nodes sit at indent level 0; the text is passed with the name UTF8 to
     * SendMasterUtil.getBytes.
     */
    public byte[] getBytes (  )
    {
        return SendMasterUtil.getBytes(buildNodeStrBuf(xmlDoc, -1, false).toString(), "UTF8");
    }

    /**
     * A single node gets no declaration from buildNodeStrBuf, so one is prepended here; unlike
     * toString(Node), these bytes always start with it.
     */
    public byte[] getBytes (Node theNode )
    {
        return SendMasterUtil.getBytes("<?xml version=\"1.0\"?>" + buildNodeStrBuf(theNode, 0, false).toString(), "UTF8");
    }

    /**
     * With makeOutputPretty, an element node still begins with a newline right after the prepended
     * declaration, since level 0 adds a newline but no spaces.
     */
    public byte[] getBytes (Node theNode, boolean makeOutputPretty )
    {
        return SendMasterUtil.getBytes("<?xml version=\"1.0\"?>" + buildNodeStrBuf(theNode, 0, makeOutputPretty).toString(), "UTF8");
    }

    public byte[] getBytes ( boolean makeOutputPretty )
    {
        return SendMasterUtil.getBytes(buildNodeStrBuf(xmlDoc, -1, makeOutputPretty).toString(), "UTF8");
    }

    /**
     * Same text as getBytes() before conversion, declaration included.
     */
    public String toString(  )
    {
        return buildNodeStrBuf(xmlDoc, -1, false).toString();
    }

    public String toString(boolean makeOutputPretty)
    {
        return buildNodeStrBuf(xmlDoc, -1, makeOutputPretty).toString();
    }

    /**
     * Starts at level 0 and adds no XML declaration, because only the document case writes one.
     */
    public String toString( Node theNode )
    {
        return buildNodeStrBuf(theNode, 0, false).toString();
    }

    public String toString( Node theNode, boolean makeOutputPretty )
    {
        return buildNodeStrBuf(theNode, 0, makeOutputPretty).toString();
    }

	/**
	 * The name is checked before the stream is opened; a missing file surfaces as
	 * FileNotFoundException, not as ExtendXmlException.
	 */
	public void parseFile (String fileName, boolean validateDoc) throws FileNotFoundException, ExtendXmlException 
	{
		if (!SendMasterUtil.isValidString(fileName)) {
			throw new ExtendXmlException (ERROR_FILE_NAME_EMPTY);
		}

		parse(new InputSource(new FileInputStream(fileName)), validateDoc);
    }

	public void parseString (String xmlString, boolean validateDoc) throws ExtendXmlException 
	{
		if (!SendMasterUtil.isValidString(xmlString)) {
			throw new ExtendXmlException (ERROR_STRING_EMPTY);
		}

        try {
            // The string is converted by SendMasterUtil.getBytes and then read through the same
            // parse path as files.
            ByteArrayInputStream theInputStream = new ByteArrayInputStream (SendMasterUtil.getBytes (xmlString));
            parse (new InputSource(theInputStream), validateDoc);
            theInputStream.close();
        }
        catch (IOException ioe) {
            // Maps the IOException that close declares.
            throw new ExtendXmlException(ioe.getMessage());
        }
    }

	/**
	 * xmlDoc is only assigned once db.parse returns, so any failure leaves the previous document
	 * in place.
	 */
	public void parse (InputSource in, boolean validateDoc) throws ExtendXmlException
	{
        try {
            DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
            // With validateDoc true the JAXP parser also validates against the document's DTD.
            df.setValidating(validateDoc);
            // Do not resolve external entities from the parsed document
            df.setFeature("http://xml.org/sax/features/external-general-entities", false);
            df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            DocumentBuilder db = df.newDocumentBuilder();
            xmlDoc = db.parse(in);
            // Whitespace-only text between elements is dropped right after parsing, so child
            // counts and the first child read by getNodeValue are not layout whitespace.
            cleanNodeOfExcessWhitespace(xmlDoc.getDocumentElement());
        }
        catch (ParserConfigurationException pce) {
            // Parser with specified options can't be built
            throw new ExtendXmlException(ERROR_PARSE_HEADER + pce.getMessage());
        }
        catch (SAXParseException spe) {
            // SAXParseException is caught before its superclass SAXException so that the line
            // number stays in the message.
            throw new ExtendXmlException(ERROR_PARSE_HEADER + " line: " +
                spe.getLineNumber() + ", msg: " + spe.getMessage());
        }
        catch (SAXException se) {
            throw new ExtendXmlException(ERROR_PARSE_HEADER + se.getMessage());
        }
        catch (IOException ioe) {
            throw new ExtendXmlException(ERROR_PARSE_HEADER + ioe.getMessage());
        }
    }

	/**
	 * A null parentNode searches from the document itself; the result is the first matching node
	 * in document order, or null when nothing matches.
	 */
	public Node findNode (Node parentNode, String searchPath) throws ExtendXmlException
	{
		if (!SendMasterUtil.isValidString(searchPath)) {
			throw new ExtendXmlException (ERROR_XPATH_EMPTY);
		}
			
        try {
			if (parentNode == null) {
				parentNode = xmlDoc;
			}
            return XPathAPI.selectSingleNode(parentNode, searchPath);
        }
        catch (Exception e) {
            // Any XPath error, such as a malformed expression, becomes an ExtendXmlException with
            // the same message.
            throw new ExtendXmlException (e.getMessage());
        }
    }

	/**
	 * Returns null when nothing matches, which callers can tell apart from the empty string
	 * returned for a matched element without a value child.
	 */
	public String findNodeValue (Node parentNode, String searchPath) throws ExtendXmlException
	{
		if (!SendMasterUtil.isValidString(searchPath)) {
			throw new ExtendXmlException (ERROR_XPATH_EMPTY);
		}

        Node tempNode = findNode(parentNode, searchPath);
        if (tempNode != null) {
            return getNodeValue(tempNode);
        }
        return null;
    }

	public NodeList findNodes (Node parentNode, String searchPath) throws ExtendXmlException
	{
		if (!SendMasterUtil.isValidString(searchPath)) {
			throw new ExtendXmlException (ERROR_XPATH_EMPTY);
		}

        try {
			if (parentNode == null) {
				parentNode = xmlDoc;
			}

            return XPathAPI.selectNodeList(parentNode, searchPath);
        }
        catch (Exception e) {
            throw new ExtendXmlException (e.getMessage());
        }
    }

	/**
	 * fileName names the XSLT stylesheet applied to the whole current document; header is
	 * prepended to the result in both modes, and makeOutputPretty only affects the XML mode.
	 */
	public String transform (
		String fileName, String header,
		boolean outputXml, boolean makeOutputPretty 
    )
	 	throws ExtendXmlException 
	{
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transObj = tf.newTransformer(new StreamSource(fileName));

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
			Document tempDoc = null;
			ByteArrayOutputStream tempBAOS = null;
			Result theResult = null;
            DOMSource theInput = new DOMSource(xmlDoc);

            // In XML mode the result lands in a fresh DOM and is reserialized from its root
            // element, so it has no XML declaration unless header supplies one; otherwise the
            // transformer's own stream output is returned.
            if (outputXml) {
                tempDoc = db.newDocument();
                theResult = new DOMResult(tempDoc);
            }
            else {
                tempBAOS = new ByteArrayOutputStream();
                theResult = new StreamResult(tempBAOS);
            }

            transObj.transform (theInput, theResult);

            if (outputXml) {
                return header + buildNodeStrBuf (tempDoc.getDocumentElement(), 0, makeOutputPretty);
            }
            else {
                // ByteArrayOutputStream.toString decodes the bytes with the platform default
                // charset.
                return header + tempBAOS.toString();
            }
        }
        catch (TransformerException te) {
            throw new ExtendXmlException(te.getMessage());
        }
        catch (Exception e) {
            throw new ExtendXmlException(e.getMessage());
        }
    }

	/**
	 * For an element only the first child counts: <a>x<b/>y</a> gives x, and an element whose
	 * first child is an element gives the empty string. Other node types, such as attributes or
	 * text, return their own value, trimmed.
	 */
	public String getNodeValue (Node theNode) throws ExtendXmlException 
    {
		if (theNode == null) {
			throw new ExtendXmlException(ERROR_PASSED_OBJECT_NULL);
		}

        if (theNode.getNodeType() == Node.ELEMENT_NODE) {
            Node firstChild = theNode.getFirstChild();
            if (firstChild != null && firstChild.getNodeValue() != null) {
                return firstChild.getNodeValue().trim();
            }
            else {
                return "";
            }
        }
        else {
            return theNode.getNodeValue().trim();
        }
    }

	public void setNodeValue (Node theNode, String nodeValue) throws ExtendXmlException 
    {
        pSetNodeValue(theNode, nodeValue, false);
    }

	public void setNodeValue (Node theNode, String nodeValue, boolean isCDATA) throws ExtendXmlException 
    {
        pSetNodeValue(theNode, nodeValue, isCDATA);
    }

    /**
     * The element is created by xmlDoc but left unattached; a null value becomes an empty CDATA
     * section, so the element always has one child and serializes as <name><![CDATA[]]></name>.
     */
    public Node createCDATANode (String nodeName, String nodeValue) throws ExtendXmlException 
    {
		if (!SendMasterUtil.isValidString(nodeName)) {
			throw new ExtendXmlException (ERROR_PASSED_NAME_IS_NULL);
		}

		Node addNode = xmlDoc.createElement(nodeName);
        if (nodeValue == null) {
            nodeValue = "";
        }
		Node childNode = xmlDoc.createCDATASection(nodeValue);

		addNode.appendChild(childNode);

        return addNode;
    }

	/**
	 * parentNode must belong to the current document; the appended element is returned.
	 */
	public Node createCDATANode (Node parentNode, String nodeName, String nodeValue) throws ExtendXmlException 
    {
        return parentNode.appendChild(createCDATANode(nodeName, nodeValue));
    }

	public Node createNode (Node parentNode, String nodeName, String nodeValue) throws ExtendXmlException 
    {
        return parentNode.appendChild(createNode(nodeName, nodeValue));
    }

	public Node createNode (Node parentNode, String nodeName) throws ExtendXmlException 
    {
        return parentNode.appendChild(createNode(nodeName));
    }

    /**
     * A null value becomes an empty text child, so the element serializes as <name></name> rather
     * than the <name/> produced by createNode(nodeName).
     */
    public Node createNode (String nodeName, String nodeValue) throws ExtendXmlException 
    {
		if (!SendMasterUtil.isValidString(nodeName)) {
			throw new ExtendXmlException (ERROR_PASSED_NAME_IS_NULL);
		}

		Node theNode = xmlDoc.createElement(nodeName);
        if (nodeValue == null) {
            nodeValue = "";
        }
		Node childNode = xmlDoc.createTextNode(nodeValue);

		theNode.appendChild(childNode);

        return theNode;
    }

	public Node createNode (String nodeName) throws ExtendXmlException 
    {
		if (!SendMasterUtil.isValidString(nodeName)) {
			throw new ExtendXmlException (ERROR_PASSED_NAME_IS_NULL);
		}

		Node theNode = xmlDoc.createElement(nodeName);

		return theNode;
    }

    /**
     * The child is deep-copied into the current document before appending, which lets nodes from
     * another document be added; the source node is left as it was.
     */
    public Node importNode (Node parentNode, Node childNode) throws ExtendXmlException 
    {
		if ((childNode == null) || (parentNode == null)) {
			throw new ExtendXmlException (ERROR_PASSED_OBJECT_NULL);
		}
        return parentNode.appendChild(xmlDoc.importNode(childNode, true));
    }

	/**
	 * setNamedItem replaces any existing attribute with the same name; a null value is stored as
	 * the empty string.
	 */
	public Node createAttribute (Node parentNode, String attributeName, String attributeValue) throws ExtendXmlException 
    {
		if (parentNode == null) {
			throw new ExtendXmlException (ERROR_PASSED_OBJECT_NULL);
		}
		if (!SendMasterUtil.isValidString(attributeName)) {
			throw new ExtendXmlException (ERROR_PASSED_NAME_IS_NULL);
		}

		Attr addAtt = xmlDoc.createAttribute(attributeName);
        if (attributeValue == null) {
            attributeValue = "";
        }
        addAtt.setValue(attributeValue);

        NamedNodeMap nnm = parentNode.getAttributes();
        nnm.setNamedItem(addAtt);

        return addAtt;
    }

    /**
     * A missing attribute and an attribute with an empty or blank value both return the empty
     * string.
     */
    public String getAttribute(Node theNode, String theName) throws ExtendXmlException 
    {
		if (theNode == null) {
			throw new ExtendXmlException (ERROR_PASSED_OBJECT_NULL);
		}

        NamedNodeMap nnm = theNode.getAttributes();
        Node theAtt = nnm.getNamedItem(theName);
        if (theAtt == null) {
            return "";
        }
        else {
            return theAtt.getNodeValue().trim();
        }
    }

	/**
	 * isCDATA only matters when the element has no child yet; an existing first child keeps its
	 * type and just takes the new value. Non-element nodes, such as attributes and text, have
	 * their own value set.
	 */
	private void pSetNodeValue (Node theNode, String nodeValue, boolean isCDATA) throws ExtendXmlException 
    {
		if (theNode == null) {
			throw new ExtendXmlException (ERROR_PASSED_OBJECT_NULL);
		}

        if (nodeValue == null) {
            nodeValue = "";
        }

		if (theNode.getNodeType() == Node.ELEMENT_NODE) {
            Node tempNode = theNode.getFirstChild();
            if (tempNode == null) {
                if (isCDATA) {
                    tempNode = xmlDoc.createCDATASection(nodeValue);
                }
                else {
                    tempNode = xmlDoc.createTextNode(nodeValue);
                }
                theNode.appendChild(tempNode);
            }
            else {
                tempNode.setNodeValue(nodeValue);
            }
		}
		else {
			theNode.setNodeValue(nodeValue);
		}
    }

	/**
	 * Four spaces per level, so level 3 gives 12 spaces; level 0 or below gives none, which is why
	 * the whole-document call with -1 adds no indent.
	 */
	private StringBuffer buildSpaces (int level)
    {
        StringBuffer theBuffer = new StringBuffer();
        int theMax = level * 4;

        for (int i = 0; i < theMax; i++) {
            theBuffer.append(' ');
        }
        return theBuffer;
    }

    /**
     * Only elements and text nodes are handled; a text node is removed when it is blank after
     * trimming, so CDATA, comments and text with any visible character are kept.
     */
    private void cleanNodeOfExcessWhitespace(Node theNode)
    {
        if (theNode != null) {
            switch (theNode.getNodeType()) {
                case Node.ELEMENT_NODE :
                    if (theNode.hasChildNodes()) {
                        Node currentNode = theNode.getFirstChild();
                        Node nextNode = null;
                        while (currentNode != null) {
                            // The sibling is read before recursing because the recursive call may
                            // remove currentNode, after which it no longer links to the rest of
                            // the list.
                            nextNode = currentNode.getNextSibling();
                            cleanNodeOfExcessWhitespace(currentNode);
                            currentNode = nextNode;
                        }
                    }
                    break;
                case Node.TEXT_NODE :
                    if (theNode.getNodeValue().trim().length() == 0) {
                        theNode.getParentNode().removeChild(theNode);
                    }
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * When makePretty is set, elements, CDATA sections, comments and processing instructions start
     * on a new line indented by level, and a closing tag gets its own line unless the element's
     * only child is text. For <a><b>x</b></a> at level 0 the output is \n<a>, then \n    <b>x</b>,
     * then \n</a>. Node types without a case, such as document types, produce nothing.
     */
    private StringBuffer buildNodeStrBuf(Node parentNode, int level, boolean makePretty)
    {
        StringBuffer tempStr = new StringBuffer();

        if (parentNode != null) {
            switch (parentNode.getNodeType()) {
                case Node.ELEMENT_NODE : 
                {
					if (makePretty) {
                        tempStr.append("\n");
                        tempStr.append(buildSpaces(level));
                    }

					tempStr.append('<');
                    tempStr.append(parentNode.getNodeName());

                    NamedNodeMap nnm = parentNode.getAttributes();
					int size = nnm.getLength();
					int i;

					for (i = 0; i < size; i++) {
						tempStr.append(' ');
                        tempStr.append(nnm.item(i).getNodeName());
                        tempStr.append("=\"");
                        tempStr.append(washNodeValue(nnm.item(i), true));
                        tempStr.append("\"");
                    }

                    NodeList list = parentNode.getChildNodes();
                    size = list.getLength();
                    // A childless element gets a self-closing tag, so
                    // onlyOneChildWhichIsOfTypeText never sees a size of zero from here.
                    if (size == 0) {
                        tempStr.append("/>");
                    }
                    else {
						tempStr.append('>');
                        for (i = 0; i < size; i++) {
                            tempStr.append(buildNodeStrBuf(list.item(i), level + 1, makePretty));
                        }

						if (makePretty && !onlyOneChildWhichIsOfTypeText(parentNode, size)) {
                            tempStr.append("\n");
                            tempStr.append(buildSpaces(level));
                        }

						tempStr.append("</");
                        tempStr.append(parentNode.getNodeName());
                        tempStr.append(">");
                    }
                    break;
                }
				case Node.TEXT_NODE : 
                {
                    // Text is trimmed and escaped, so spaces around an element's text are not kept
                    // in the output.
                    tempStr.append(washNodeValue(parentNode, false));
                    break;
                }
				case Node.CDATA_SECTION_NODE :
                {
                    if (makePretty) {
                        tempStr.append("\n");
                        tempStr.append(buildSpaces(level));
                    }

                    tempStr.append("<![CDATA[");
                    // CDATA, comment and processing-instruction content is written as it is,
                    // without escaping.
                    tempStr.append(parentNode.getNodeValue());
                    tempStr.append("]]>");

                    break;
                }
				case Node.PROCESSING_INSTRUCTION_NODE :
                {
                    if (makePretty) {
                        tempStr.append("\n");
                        tempStr.append(buildSpaces(level));
                    }

                    tempStr.append("<?");
                    tempStr.append(parentNode.getNodeName());
                    tempStr.append(' ');
                    tempStr.append(parentNode.getNodeValue());
                    tempStr.append("?>");
                    break;
                }
				case Node.COMMENT_NODE : 
                {
					if (makePretty) {
                        tempStr.append("\n");
                        tempStr.append(buildSpaces(level));
                    }

					tempStr.append("<!--");
                    tempStr.append(parentNode.getNodeValue());
                    tempStr.append("-->");
                    break;
                }
				case Node.DOCUMENT_NODE :
                {
                    NodeList mainList = parentNode.getChildNodes();
                    int mainSize = mainList.getLength();
                    // Only the document case writes the XML declaration; children are written one
                    // level deeper than level, which is 0 for the -1 used by whole-document calls.
                    tempStr.append("<?xml version=\"1.0\"?>");
                    for (int i = 0; i < mainSize; i++) {
                        tempStr.append(buildNodeStrBuf(mainList.item(i), level + 1, makePretty));
                    }
                    break;
                }
            }
        }
        return tempStr;
    }

    /**
     * True for no children or for a single text child; a lone CDATA child counts as false, so in
     * pretty mode its closing tag moves to its own line.
     */
    private boolean onlyOneChildWhichIsOfTypeText (Node theNode, int size)
    {
        if (size > 0) {
            if (size == 1) {
                return theNode.getFirstChild().getNodeType() == Node.TEXT_NODE;
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }

    /**
     * Values are trimmed, then <, > and & are escaped. A double quote is escaped only inside
     * attributes, which are always written between double quotes. For example, ` a<"b" ` becomes
     * a&lt;"b" as text and a&lt;&quot;b&quot; as an attribute.
     */
    private StringBuffer washNodeValue(Node parentNode, boolean isAttribute)
    {
        StringBuffer tempStr = new StringBuffer(parentNode.getNodeValue().trim());
        StringBuffer newStr = new StringBuffer();
        char c;
        if (tempStr.length() > 0) {
            for (int i=0; i<tempStr.length(); i++) {
                c = tempStr.charAt(i);
                if (c == '<') {
                    newStr.append("&lt;");
                }
                else if (c == '>') {
                    newStr.append("&gt;");
                }
                else if (c == '&') {
                    newStr.append("&amp;");
                }
                else if (c == '"') {
                    if (isAttribute) {
                        newStr.append("&quot;");
                    }
                    else {
                        newStr.append(c);
                    }
                }
                else {
                    newStr.append(c);
                }
            }

        }
        return newStr;
    }    
}
