package com.drarirex.pt.common;

/**
 * An API representation of the DOM tree that can hold XML data.
 * XmlNodeList holds a list of XML nodes from the parsed XML document.
 */
public class XmlNodeList
{
   private java.lang.String error = "";
   // Node list
   private org.apache.xpath.NodeSet m_xmlNodeList;

   /**
    * An empty list: size is 0 and Get returns null for every index.
    */
   public XmlNodeList()
   {
   }

   public XmlNodeList(org.w3c.dom.NodeList nList)
   {
      m_xmlNodeList = new org.apache.xpath.NodeSet(nList);
   }

   public XmlNodeList(org.apache.xpath.NodeSet nList)
   {
      m_xmlNodeList = new org.apache.xpath.NodeSet(nList);
   }

   /**
    * Returns null for an index outside 0 to size-1.
    */
   public XmlNode Get(int index)
   {
      if (m_xmlNodeList != null && index >= 0 && index < m_xmlNodeList.size())
         return new XmlNode(m_xmlNodeList.elementAt(index));
      else
         return null;
   }

   public int size()
   {
      // An empty list created by the default constructor has no node set
      if (m_xmlNodeList == null)
         return 0;
      return m_xmlNodeList.getLength();
   }
}
