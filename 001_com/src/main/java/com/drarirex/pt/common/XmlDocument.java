/*
 * Wraps a DOM Document behind the inherited XmlNode API. setDocument keeps xmlDoc and the
 * inherited m_Node on the same document, and the document-level calls point m_Node back at it
 * before delegating to XmlNode. Each parse builds a new namespace-aware document and swaps it in
 * only on success, so a failed parse leaves the previous document and sets error.
 */
package com.drarirex.pt.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * A parsed XML document; as an XmlNode it stands for the document node. A new one is empty until
 * it is parsed or given a document element.
 */
public class XmlDocument extends XmlNode
{
    /** The message of the last parse failure, or "". */
    protected String error = "";
    protected org.w3c.dom.Document xmlDoc;

    public XmlDocument()
    {
        try {
            DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
            df.setNamespaceAware(true);
            setDocument(df.newDocumentBuilder().newDocument());
        } catch (Exception e) {
            // On failure xmlDoc stays null and the message is kept, not thrown.
            error = e.getMessage();
        }
    }

    protected void setDocument(org.w3c.dom.Document doc)
    {
        xmlDoc = doc;
        m_Node = doc;
    }

    /** Parses the source, namespace aware, replacing the document. */
    public boolean parse(InputSource in) throws XmlException
    {
        error = "";
        try {
            DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
            df.setNamespaceAware(true);
            // built whole at once, so that reading it never changes it
            df.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
            javax.xml.parsers.DocumentBuilder db = df.newDocumentBuilder();
            db.setErrorHandler(new DomErrorReporter());
            setDocument(db.parse(in));
            // Never returns false; failure is reported only by the exception.
            return true;
        } catch (Exception e) {
            // Lands here on any failure, including a factory that lacks the feature set above or
            // an error that DomErrorReporter rethrows.
            error = "[Parsing error] : " + e.getMessage();
            throw new XmlException(error);
        }
    }

    public boolean ParseXmlFromString(String xml) throws XmlException
    {
        boolean ok = parse(new InputSource(new StringReader(xml)));
        if (xmlDoc != null) {
            m_Node = xmlDoc;
        }
        return ok;
    }

    public boolean ParseXmlFromFile(String fileName) throws XmlException
    {
        try (InputStream in = new FileInputStream(fileName)) {
            return parse(new InputSource(in));
        } catch (IOException e) {
            error = e.getMessage();
            throw new XmlException(error);
        }
    }

    public XmlNodeList GetElementsByTagName(String tagName)
    {
        // Reset to the document so the search starts from the root.
        m_Node = xmlDoc;
        return super.GetElementsByTagName(tagName);
    }

    public String GenXmlString()
    {
        m_Node = xmlDoc;
        return super.GenXmlString();
    }

    public String GetNodeName()
    {
        m_Node = xmlDoc;
        return super.GetNodeName();
    }

    public XmlNode GetDocumentElement() throws XmlException
    {
        // With no document, the wrapper holds null.
        return new XmlNode(xmlDoc == null ? null : xmlDoc.getDocumentElement());
    }

    /** Makes the document element, replacing any there was. */
    public XmlNode CreateDocumentElement(String name) throws XmlException
    {
        // A DOM document holds at most one element child, so the old one is removed before the new
        // one is appended.
        if (xmlDoc.getDocumentElement() != null) {
            xmlDoc.removeChild(xmlDoc.getDocumentElement());
        }
        return new XmlNode(xmlDoc.appendChild(xmlDoc.createElement(name)));
    }

    /** Makes the document element in the given namespace, replacing any there was. */
    public XmlNode CreateDocumentElement(String name, String namespaceURI) throws XmlException
    {
        if (xmlDoc.getDocumentElement() != null) {
            xmlDoc.removeChild(xmlDoc.getDocumentElement());
        }
        // name may be qualified, e.g. soap:Envelope, in which case its prefix is kept on the
        // element.
        return new XmlNode(xmlDoc.appendChild(xmlDoc.createElementNS(namespaceURI, name)));
    }

    /** Drops text nodes that hold only whitespace, below the given node. */
    protected void cleanNodeOfExcessWhitespace(Node node)
    {
        Node child = node.getFirstChild();
        while (child != null) {
            // The next sibling is read first because removing the child detaches it from its
            // siblings.
            Node next = child.getNextSibling();
            // trim drops every character up to U+0020, so tabs and line breaks count as
            // whitespace; CDATA and comment nodes are left alone.
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0) {
                node.removeChild(child);
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                cleanNodeOfExcessWhitespace(child);
            }
            child = next;
        }
    }
}
