/*
 * Wraps one W3C DOM node and lets callers navigate it, look things up by XPath or by a slash path,
 * edit its children and attributes, and write it out as XML text. A wrapper holding a null node
 * stands for "no node": many methods check for it and return null, 0, -1, an empty list or another
 * empty wrapper instead of failing. Every navigation or creation method returns a new XmlNode
 * around a node of the same tree, so a change made through one wrapper shows through all wrappers
 * of that node. XPath goes through Xalan's XPathAPI, lists are wrapped in XmlNodeList, and DOM or
 * transformer exceptions are rethrown as XmlException carrying only their message.
 */
package com.drarirex.pt.common;

import java.io.ByteArrayOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An API representation of the DOM tree that can hold XML data.
 * XmlNode is an individual node of the parsed XML document.
 */
public class XmlNode
{
   // Node 
   protected org.w3c.dom.Node m_Node;

   /**
    * Creates the empty wrapper that IsNull reports as true and that the Add and Get methods return
    * when there is nothing to give back.
    */
   public XmlNode()
   {
      m_Node = null;
   }

   /**
    * Accepts null as well, which gives an empty wrapper; GetParentNode and GetPreviousSibling
    * depend on this when the DOM has no such node.
    */
   public XmlNode(org.w3c.dom.Node node)
   {
      m_Node = node;
   }
   /**
    * The copy shares the same DOM node rather than cloning it, so edits through either wrapper
    * change one tree; a null argument leaves an empty wrapper.
    */
   public XmlNode(XmlNode other)
   {
      if (other != null)
      m_Node = other.m_Node;
   }

   /**
    * Non-element nodes return their own DOM value untrimmed; elements return the trimmed value of
    * their first child, so <a> x </a> yields "x". When that first child is itself an element, its
    * DOM value is null and so is the result.
    */
   public java.lang.String GetNodeValue()
   {
      if (m_Node != null)
      {   
         // Attributes, text, comments and similar node types carry their value directly, while an
         // element's value lives in a child node.
         if (m_Node.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
         {
            return m_Node.getNodeValue();
         }
         else      
         {
            org.w3c.dom.Node oVal;
            // Check the first child for the value from an Element 
            oVal = m_Node.getFirstChild();
            if (oVal != null)
            {
               if (oVal.getNodeValue() != null)
                  return oVal.getNodeValue().trim();
            }
         }
      }      
      return null;        
   }

   /**
    * Mirrors GetNodeValue: for an element only the leading text child is written, and any later
    * children are left as they are.
    */
   public void SetNodeValue(java.lang.String v)
   {
      if (m_Node != null)
      {
         if (m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
         {
            // If the first child is a text node, then set its value
            org.w3c.dom.NodeList aList = m_Node.getChildNodes();
            // Only a TEXT_NODE counts here, so a leading CDATA section or child element is kept
            // and a new text node is placed in front of it.
            if (aList.getLength() >= 1 && aList.item(0).getNodeType() == org.w3c.dom.Node.TEXT_NODE)
               aList.item(0).setNodeValue(v);
            else
            {
               org.w3c.dom.Document doc = m_Node.getOwnerDocument();
               org.w3c.dom.Text node = doc.createTextNode(v);
               // With no children the text becomes the only child; otherwise it is inserted at
               // index 0 so that GetNodeValue, which reads the first child, finds it.
               if (aList.getLength() == 0)
                  m_Node.appendChild(node);
               else
                  m_Node.insertBefore(node, aList.item(0));
            }
         }
         else
            m_Node.setNodeValue(v);
      }
   }

   /**
    * Returns null rather than an empty list when nothing matches, so callers must test for null
    * before calling size.
    */
   public XmlNodeList FindNodes(String path)
   throws XmlException
   {
      try
      {
         // The single-node query runs first only to detect "no match"; the full query is then
         // evaluated again against the same context node.
         if (m_Node == null || org.apache.xpath.XPathAPI.selectSingleNode(m_Node, path) == null)
            return null;
         else
            return new XmlNodeList(org.apache.xpath.XPathAPI.selectNodeList(m_Node, path));
      }
      catch(javax.xml.transform.TransformerException te)
      {
         throw new XmlException(te.getMessage());
      }
   }

   /**
    * Walks down one level per "/"-separated token, taking at each level the first child whose node
    * name, prefix included, equals the token. For "a/b" from a root element it finds the first
    * child named a, then that node's first child named b.
    */
   public XmlNode FindNodeUsingDom(java.lang.String path)
   throws XmlException
   {
      // StringTokenizer drops empty tokens, so "/a//b" walks the same steps as "a/b".
      java.util.StringTokenizer st = new java.util.StringTokenizer(path, "/");
      org.w3c.dom.Node myNode = m_Node;
      org.w3c.dom.Node n;
      String token;
      String name;
      boolean found = false;

      while(st.hasMoreTokens())
      {
         token = st.nextToken();
         found = false;
         for(n = myNode.getFirstChild();n != null;n = n.getNextSibling())
         {
            name = n.getNodeName();
            if (name != null & name.equals(token))
            {
               found = true;
               myNode = n;
               break;
            }
         }
         // A missing step ends the search at once; deeper tokens are not tried against siblings of
         // an earlier match.
         if (!found)
            return null;
      }
      // Reached with found still false only when the path had no tokens at all, so an empty path
      // gives null instead of this node.
      if (!found)
         return null;
      return new XmlNode(myNode);
   }

   /**
    * As FindNodeUsingDom, but each token is matched against the local name, so that any
    * namespace prefix is ignored: "Body/Fault" finds soapenv:Body/soapenv:Fault.
    */
   public XmlNode FindLocalNodeUsingDom(java.lang.String path)
   {
      org.w3c.dom.Node myNode = m_Node;
      // Empty pieces from split, such as from a leading or doubled slash, are skipped below.
      for (String token : path.split("/"))
      {
         if (token.length() == 0)
            continue;
         org.w3c.dom.Node n = myNode.getFirstChild();
         // Nodes with no local name, such as elements made by InsertElement through createElement,
         // are compared by their full node name instead.
         while (n != null && !(token.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName())))
            n = n.getNextSibling();
         if (n == null)
            return null;
         myNode = n;
      }
      // Each step moves to a child, so myNode still equals m_Node only when the path had no usable
      // tokens; that case returns null.
      return myNode == m_Node ? null : new XmlNode(myNode);
   }

   /**
    * Returns the first node in document order that the XPath expression selects, relative to this
    * node, or null when nothing matches or this wrapper is empty.
    */
   public XmlNode FindNode(java.lang.String path)
   throws XmlException
   {
      org.w3c.dom.Node foundNode = null;
      try
      {
         if (m_Node != null)
            foundNode = org.apache.xpath.XPathAPI.selectSingleNode(m_Node, path);
      }
      catch(javax.xml.transform.TransformerException te)
      {
         throw new XmlException(te.getMessage());
      }
      if (foundNode == null)
         return null;
      return new XmlNode(foundNode);
   }

   /**
    * Builds a slash path by prefixing the name of each ancestor in turn, so an element b under
    * root element a of a parsed document gives "#document/a/b", the document node's DOM name
    * leading.
    */
   public java.lang.String GetNodePath()
   {
      String name = null;
      String path = null;

      // We'll start at our current node
      path = m_Node.getNodeName();

      // The doc root will return a null parent so
      // that will be our stop condition
      Node parentNode = m_Node.getParentNode();

      // Lets go back to the root of the document
      while (parentNode != null)
      {
         // Get the node name
         name = parentNode.getNodeName();

         // Append name and a slash to the beginning of our
         // return string. This will build our path
         name += '/';
         path = name + path;
         // Keep going
         parentNode = parentNode.getParentNode();
      }
      return path;
   }


   /**
    * Counts every child node, including whitespace text nodes and comments, not only elements.
    */
   public int GetChildNodeCount()
   {
      if (m_Node != null && m_Node.hasChildNodes())
      {
         NodeList list = m_Node.getChildNodes();
         return list.getLength();
      }
      else
         return 0;
   }

   /**
    * An index at or past the end gives null, but a negative index reaches NodeList.item, which
    * returns null for invalid indexes, so the result is an empty wrapper rather than null.
    */
   public XmlNode GetChildNode(int index)
   {
      if (m_Node != null && m_Node.hasChildNodes())
      {
         NodeList list = m_Node.getChildNodes();
         if (index < list.getLength())
         {
            return new XmlNode(list.item(index));
         }
      }
      return null;
   }

   /**
    * Returns null when there is no next sibling, unlike GetPreviousSibling, which returns an empty
    * wrapper.
    */
   public XmlNode GetNextSibling()
   {
      Node node = m_Node.getNextSibling();
      if (node != null)
         return new XmlNode(node);
      else
         return null;
   }

   public java.lang.String GetNodeName()
   {
      if (m_Node != null)
         return m_Node.getNodeName();
      else
         return null;
   }

   // This method sanitizes (washes) the value of a node
   private StringBuffer washNodeValue(Node parentNode, boolean isAttribute)
   {
      StringBuffer tempStr = null;
      if(parentNode.getNodeValue() != null) 
      {
         // Trim the value of all whitespace at each side
         tempStr = new StringBuffer(parentNode.getNodeValue().trim());
         StringBuffer newStr = new StringBuffer();
         // A value that is empty after trimming leaves newStr empty, so an empty buffer comes back
         // rather than null.
         if (tempStr.length() > 0)
         {
            // Scan each character using a case statement. This will check for
            // XML special characters and escape them.
            for(int i = 0; i < tempStr.length(); i++)
            {
               char c = tempStr.charAt(i);
               switch(c)
               {
                  case '<'  : 
                     newStr.append("&lt;");
                     break;
                  case '>'  :
                     newStr.append("&gt;");
                     break;
                  case '&'  :
                     newStr.append("&amp;");
                     break;
                  case '"'  :
                     if(isAttribute)
                        newStr.append("&quot;");
                     else 
                        newStr.append(c);
                     break;      
                  default:
                     newStr.append(c);
               }               
            }
         }   
         return newStr;
      }
      else return null;
   }
   
   // This method drills down a node to handle transforming it to a string     
   private StringBuffer GenerateNode(Node parentNode)
   {
      StringBuffer tempStr = new StringBuffer();
      
      if (parentNode != null)
      {
         switch(parentNode.getNodeType())
         {
            case Node.ELEMENT_NODE:
            {
               // <NodeType attr1="1" attr2="2">
               tempStr.append("<" + parentNode.getNodeName());      
               // Drill through this node's attributes if it has them
               NamedNodeMap nnm = parentNode.getAttributes();
               int size = nnm.getLength();
               for (int i = 0; i < size; i++)
               {
                  tempStr.append(" " + nnm.item(i).getNodeName() + "=\""+ washNodeValue(nnm.item(i), true) + "\"");            
               }
               // The start tag is always closed with ">" and a matching end tag is always written,
               // so an empty element comes out as <a></a>, not <a/>.
               tempStr.append(">");
               
               // Drill through all the children 
               NodeList list = parentNode.getChildNodes();
               size = list.getLength();
               for (int i = 0; i < size; i++)
               {
                  // Recursion goes one level per element depth; because each text child is
                  // trimmed, whitespace between elements disappears from the output.
                  tempStr.append(GenerateNode(list.item(i)));
               }
               // </NodeType>
               tempStr.append("</" + parentNode.getNodeName() + ">");
               break;            
            }
            case Node.TEXT_NODE:      
               // Escape any special characters
               tempStr.append(washNodeValue(parentNode, false));
               break;            
            case Node.PROCESSING_INSTRUCTION_NODE:
               tempStr.append("<?" + parentNode.getNodeName() + " " + parentNode.getNodeValue() + "?>");    
               break;
            case Node.CDATA_SECTION_NODE:
               tempStr.append("<![CDATA[" + parentNode.getNodeValue() + "]]>");    
               break;            
            case Node.COMMENT_NODE:
               tempStr.append("<!--" + parentNode.getNodeValue() + "-->");    
               break;
            case Node.DOCUMENT_NODE:
            {
               NodeList mainList = parentNode.getChildNodes();
               int mainSize = mainList.getLength();
               // A document node writes its own declaration first and then each top-level child.
               tempStr.append("<?xml version=\"1.0\"?>");        
               for (int i = 0; i < mainSize; i++)
               {
                  tempStr.append(GenerateNode(mainList.item(i)));
               }   
               break;
            }   
         }
      }      
      return tempStr;
   }
   
   // Generates a string given the current node as a starting point. It will create
   // an XML compliant buffer.
   public java.lang.String genXmlString()
   {
      try
      {         
         // Construct a transformer and create our stream
         TransformerFactory tfactory = TransformerFactory.newInstance(); 
         Transformer serializer = tfactory.newTransformer();
         serializer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); 
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         serializer.transform(new DOMSource(m_Node), new StreamResult(baos));
         return  "<?xml version=\"1.0\"?>" + baos.toString("UTF8");
      }
      catch(Exception e)
      {
         return null;
      }  
   }

   /**
    * Capitalized alias with the same result as genXmlString.
    */
   public java.lang.String GenXmlString()
   {
      return genXmlString();
   }

   /**
    * Returns -1 for an empty wrapper, a value no DOM node type uses, since those constants start
    * at 1.
    */
   public int GetNodeType()
   {
      if (m_Node != null)
         return m_Node.getNodeType();
      else
         return -1;
   }

   public boolean IsNull()
   {
      if (m_Node == null)
         return true;
      return false;
   }

   /**
    * Always returns a wrapper, never null; at the top of the tree, or when this wrapper is empty,
    * that wrapper is empty and IsNull must be checked.
    */
   public XmlNode GetParentNode()
   {
      if (m_Node != null)
         return new XmlNode(m_Node.getParentNode());
      else
         return new XmlNode();
   }

   /**
    * Same contract as GetParentNode: an empty wrapper, not null, when there is no previous
    * sibling.
    */
   public XmlNode GetPreviousSibling()
   {
      if (m_Node != null)
         return new XmlNode(m_Node.getPreviousSibling());
      else
         return new XmlNode();
   }

   public java.lang.String GetNameSpaceURI()
   {
      if (m_Node != null)
         return m_Node.getNamespaceURI();
      else
         return null;
   }

   /**
    * Returns null for an empty wrapper; element and attribute nodes without a prefix give DOM's
    * null as well.
    */
   public java.lang.String GetPrefix()
   throws XmlException
   {
      try
      {
         if (m_Node == null)
            return null;
         else
            return m_Node.getPrefix();
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   public java.lang.String GetLocalName()
   {
      if (m_Node != null)
         return m_Node.getLocalName();
      else
         return null;
   }

   /**
    * Non-element nodes have no attribute map, so they report 0 rather than failing.
    */
   public int GetAttributeCount()
   {
      if (m_Node != null && m_Node.getAttributes() != null)
      {
         return m_Node.getAttributes().getLength();
      }
      else
         return 0;
   }

   /**
    * Indexes follow the order of the DOM's NamedNodeMap, which need not be the order attributes
    * had in the source text.
    */
   public java.lang.String GetAttributeName(int index)
   {
      if (m_Node != null)
      {
         NamedNodeMap attr = m_Node.getAttributes();
         if (index >= 0 && index < attr.getLength())
            return attr.item(index).getNodeName();
      }
      return null;
   }

   public java.lang.String GetAttributeValue(int index)
   {
      if (m_Node != null)
      {
         NamedNodeMap attr = m_Node.getAttributes();
         if (index >= 0 && index < attr.getLength())
            return attr.item(index).getNodeValue();
      }
     return null;
  }

   /**
    * DOM getAttribute returns an empty string for a missing attribute, so absence and an empty
    * value look the same here; null comes back only for a non-element or empty wrapper.
    */
   public java.lang.String GetAttributeValue(String attrName)
   {
      if (m_Node != null && m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
         org.w3c.dom.Element e = (Element)m_Node;
         return e.getAttribute(attrName);
      }
      return null;
   }

   /**
    * Searches all descendants at any depth in document order; a document node, not being an
    * element, gets an empty list.
    */
   public XmlNodeList GetElementsByTagName(java.lang.String tagName)
   {
      if (m_Node != null && m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
         org.w3c.dom.Element e = (Element)m_Node;
         return new XmlNodeList(e.getElementsByTagName(tagName));

      }
      return new XmlNodeList();
   }

   public XmlNodeList GetElementsByTagNameNS(java.lang.String nsURI, java.lang.String localName)
   {
      if (m_Node != null && m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
         org.w3c.dom.Element e = (Element)m_Node;
         return new XmlNodeList(e.getElementsByTagNameNS(nsURI, localName));
      }
      return new XmlNodeList();      
   }

   /**
    * When this wrapper holds the document itself it acts as its own factory, so a root element can
    * be added directly to an empty document.
    */
   public XmlNode AddElement(String name)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getNodeType() == Node.DOCUMENT_NODE
               ? (org.w3c.dom.Document)m_Node : m_Node.getOwnerDocument();
            // The element is created with a null namespace, so a name with a prefix is not bound
            // to any namespace.
            org.w3c.dom.Element node = doc.createElementNS(null, name);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * If the node belongs to this document it is moved, since appendChild first detaches it from
    * its old parent; otherwise a deep copy is imported and the caller's node stays in its original
    * document.
    */
   public void AddNode(XmlNode node)
   throws XmlException
   {
      try
      {
         if (m_Node != null && !node.IsNull())
         {
            if (node.m_Node.getOwnerDocument() == m_Node.getOwnerDocument())
               m_Node.appendChild(node.m_Node);
            else
            {   // Need to import it
               // importNode is needed because DOM rejects appending a node owned by another
               // document; the copy is deep, so all descendants come along.
               org.w3c.dom.Node addedNode = m_Node.getOwnerDocument().importNode(node.m_Node, true);
               m_Node.appendChild(addedNode);
            }
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * The deep copy has no parent but keeps the same owner document, so it can be passed to
    * AddNode, which then moves it without importing.
    */
   public XmlNode CloneNode()
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            return new XmlNode(m_Node.cloneNode(true));
         }
      }
     catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * Unlike AddNode, the source node is never moved: a deep clone is appended for the same
    * document, an imported copy for another.
    */
   public void CopyNode(XmlNode node)
   throws XmlException
   {
      try
      {
         if (m_Node != null && !node.IsNull())
         {
            if (node.m_Node.getOwnerDocument() == m_Node.getOwnerDocument())
               m_Node.appendChild(node.m_Node.cloneNode(true));
            else
            {   // Need to import it
               org.w3c.dom.Node addedNode = m_Node.getOwnerDocument().importNode(node.m_Node, true);
               m_Node.appendChild(addedNode);
            }
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Setting a name that already exists replaces its value; non-element nodes are ignored without
    * an error.
    */
   public void AddAttribute(String name, String value)
   throws XmlException
   {
      try
      {
         if (m_Node != null && m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
         {
            org.w3c.dom.Element e = (Element)m_Node;
            e.setAttribute(name, value);
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Takes the factory from the owner document, so the node must belong to a document; the new
    * text is appended after all existing children.
    */
   public XmlNode AddText(String data)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getOwnerDocument();
            org.w3c.dom.Text node = doc.createTextNode(data);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * Appends a comment node after the existing children and returns a wrapper around it.
    */
   public XmlNode AddComment(String data)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getOwnerDocument();
            org.w3c.dom.Comment node = doc.createComment(data);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * The data is stored verbatim inside the CDATA section, so characters like < or & need no
    * escaping.
    */
   public XmlNode AddCDataSection(String data)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getOwnerDocument();
            org.w3c.dom.CDATASection node = doc.createCDATASection(data);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * Appends a processing instruction built from the target and data and returns a wrapper around
    * it.
    */
   public XmlNode AddProcessInstruction(String target, String data)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getOwnerDocument();
            org.w3c.dom.ProcessingInstruction node = doc.createProcessingInstruction(target, data);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * This path also prints the stack trace of the DOM failure before rethrowing it as
    * XmlException.
    */
   public XmlNode AddEntityReference(String name)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getOwnerDocument();
            org.w3c.dom.EntityReference node = doc.createEntityReference(name);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         de.printStackTrace();
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * Like AddElement, but the element gets the given namespace and a qualified name, for example
    * "soap:Body" in a SOAP namespace.
    */
   public XmlNode AddElementNS(String NamespaceURI, String QualifiedName)
   throws XmlException
   {
      try
      {
         if (m_Node != null)
         {
            org.w3c.dom.Document doc = m_Node.getNodeType() == Node.DOCUMENT_NODE
               ? (org.w3c.dom.Document)m_Node : m_Node.getOwnerDocument();
            org.w3c.dom.Element node = doc.createElementNS(NamespaceURI, QualifiedName);
            return new XmlNode(m_Node.appendChild(node) );
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
      return new XmlNode();
   }

   /**
    * Replaces the value of any attribute with the same namespace and local name; non-element nodes
    * are left unchanged.
    */
   public void AddAttributeNS(String NamespaceURI, String QualifiedName, String value)
   throws XmlException
   {
      try
      {
         if (m_Node != null && m_Node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
         {
            org.w3c.dom.Element e = (Element)m_Node;
            e.setAttributeNS(NamespaceURI, QualifiedName, value);
         }
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * The new element takes index pos and the old child at pos moves to pos+1: children [x, y] with
    * pos 1 become [x, new, y]. Because pos must name an existing child, appending at the end needs
    * AddElement instead.
    */
   public XmlNode InsertElement(String name, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         // Out-of-range positions, including pos equal to the child count, return null without
         // changing the tree.
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         // createElement gives an element with no namespace and no local name, unlike AddElement,
         // which uses createElementNS.
         org.w3c.dom.Element newNode = doc.createElement(name);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement: pos must be an existing child index and the new text
    * takes that index.
    */
   public XmlNode InsertText(String data, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.Text newNode = doc.createTextNode(data);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement, placing a comment at index pos.
    */
   public XmlNode InsertComment(String data, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.Comment newNode = doc.createComment(data);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement, placing a CDATA section at index pos.
    */
   public XmlNode InsertCDataSection(String data, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.CDATASection newNode = doc.createCDATASection(data);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement, placing a processing instruction at index pos.
    */
   public XmlNode InsertProcessInstruction(String target, String data, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.ProcessingInstruction newNode = doc.createProcessingInstruction(target, data);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement, placing an entity reference at index pos.
    */
   public XmlNode InsertEntityReference(String name, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.EntityReference newNode = doc.createEntityReference(name);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * Same position rules as InsertElement; the element gets the given namespace and qualified
    * name.
    */
   public XmlNode InsertElementNS(String NamespaceURI, String QualifiedName, int pos)
   throws XmlException
   {
      XmlNode emptyNode = null;
      if (m_Node  == null)        
         return emptyNode;
      try
      {
         Node refNode;    
         NodeList nList = m_Node.getChildNodes();
         if (pos < 0 || pos >= nList.getLength())
            return emptyNode;
         refNode = nList.item(pos);
         org.w3c.dom.Document doc = m_Node.getOwnerDocument();
         org.w3c.dom.Element newNode = doc.createElementNS(NamespaceURI, QualifiedName);
         m_Node.insertBefore(newNode, refNode);
         return new XmlNode(newNode);
      }
      catch(org.w3c.dom.DOMException de)
      {
         throw new XmlException(de.getMessage());
      }
   }

   /**
    * DOM throws an unchecked DOMException when the node is not a child of this one; it is not
    * wrapped in XmlException here.
    */
   public void RemoveChildNode(XmlNode node)
   {
      if (m_Node  == null)        
         return;
      m_Node.removeChild(node.m_Node);
   }

   /**
    * Indexes outside 0 to count-1 are ignored without an error.
    */
   public void RemoveChildNode(int index)
   {
      if (m_Node  == null)        
         return;
      NodeList nList = m_Node.getChildNodes();
      if (index >= 0 && index < nList.getLength())
         m_Node.removeChild(nList.item(index));
   }

   public void RemoveAllChildNode()
   {
      if (m_Node  == null)        
         return;
      NodeList nList = m_Node.getChildNodes();
      // The NodeList is live and shrinks as children go, so removal runs from the last index down:
      // with three children it removes items 2, 1 and 0, each index still valid when used.
      for (int i=nList.getLength()-1;i>=0;i--)
         m_Node.removeChild(nList.item(i));
   }
}
