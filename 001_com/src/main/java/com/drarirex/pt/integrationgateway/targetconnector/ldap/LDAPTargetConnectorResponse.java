/*
 * Builds an XML response document in the DSML namespace from LDAP results, nesting connect,
 * operation, entry and attribute elements. Calls must follow that order: addConnection, then
 * addMethod, then addEntry, then addCompare or addModificationSet. Each method appends under the
 * node the previous step stored, and returns without adding anything while that node is null.
 * Attribute values go through addAttribute, which writes printable bytes as UTF-8 text and others
 * as base64. Most XmlExceptions are printed or ignored, so a failed step leaves a partial
 * document, which toString serializes.
 */
package com.drarirex.pt.integrationgateway.targetconnector.ldap;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;

import java.util.Enumeration;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPModification;
import netscape.ldap.LDAPModificationSet;
import netscape.ldap.util.ByteBuf;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.MimeBase64Encoder;

public class LDAPTargetConnectorResponse
{
	// Constants(public) for setting operation statuses
	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILURE = 1;

	/* Constants(public) to define response document operations */
	public static final String OP_BIND = "BIND";
	public static final String OP_SEARCH = "SEARCH";
	public static final String OP_ADD = "ADD";
	public static final String OP_DELETE = "DELETE";
	public static final String OP_MODIFY = "MODIFY";
	public static final String OP_SETOPTIONS = "SET-OPTIONS";
	public static final String OP_COMPARE = "COMPARE";
	public static final String OP_RENAME = "RENAME";
	
	// Response XML document
	private XmlNode m_root;

	// Current nodes in the document
	private XmlNode m_currentConnect;
	/**
	 * Each successful add call replaces the matching field, so later nodes always go under the
	 * most recently added connection, operation or entry.
	 */
	private XmlNode m_currentOp;
	private XmlNode m_currentEntry;
  
	public LDAPTargetConnectorResponse()
	{
		XmlDocument xmlDoc;

		// Create new xml document
		try { 
        
			xmlDoc = new XmlDocument();
			// If this throws, m_root stays null and toString returns null.
			m_root = xmlDoc.CreateDocumentElement("LDAPTargetConnectorResponse", 
                                            "http://www.sml.org/DSML");

			m_currentEntry = null;
			m_currentOp = null;
			m_currentConnect = null;
		}
		catch(XmlException e) { e.printStackTrace(); }
	}

	public void addConnection(String host, int statusCode, String statusMsg)
	{   
		XmlNode newNode = null;

		try { 
			newNode = m_root.AddElement("connect");
			newNode.AddAttribute("host", host);
			newNode.AddAttribute("status-code", new Integer(statusCode).toString());
			newNode.AddAttribute("status-message", statusMsg);    
		}
		catch(XmlException e) { e.printStackTrace(); return; }

		// Set only after all attributes were written; on an exception the previous connection
		// stays current.
		m_currentConnect = newNode;
	}
  
	public void addMethod(String op, int statusCode, String statusMsg)
	{
		// Failed at the connection level, no need to add more document nodes 
		if(m_currentConnect == null)
			return;

		XmlNode methodNode = null;
  
		try {       
			// The op string, normally one of the OP_ constants, becomes the element name, for
			// example an element named SEARCH.
			methodNode = m_currentConnect.AddElement(op);
			methodNode.AddAttribute("status-code", new Integer(statusCode).toString());
			methodNode.AddAttribute("status-message", statusMsg);    
		}
		catch(XmlException e) { e.printStackTrace(); return; }

		m_currentOp = methodNode;  
	}

	public void addEntry(LDAPEntry entry)
	{    
		// Bail out if there is no operation node
		if(m_currentOp == null)
			return;

		XmlNode entryNode = null;
		LDAPAttributeSet attrSet = null;
		LDAPAttribute attr = null;

		try {       
			entryNode = m_currentOp.AddElement("entry");
			entryNode.AddAttribute("dn", entry.getDN());

			attrSet = entry.getAttributeSet();
			int nSize = attrSet.size();

			// Each attribute of the entry becomes an attr child, added in the set's index order.
			for(int i=0;i<nSize;i++)
			{
				attr = attrSet.elementAt(i);
				addAttribute(entryNode, attr);
			}      

		}
		catch(XmlException e) { e.printStackTrace(); return; }

		// Recorded so addCompare and addModificationSet attach to this entry.
		m_currentEntry = entryNode;  
	}

	public void addCompare(boolean ok, LDAPAttribute attr)
	{
		// No entry node
		if(m_currentEntry == null)
			return;

		try{
			XmlNode cNode = m_currentEntry.AddElement("compare");

			if(ok)
				cNode.AddAttribute("result", "true");
			else
				cNode.AddAttribute("result", "false");
      
			// The compared attribute and its values are nested inside the compare element.
			addAttribute(cNode, attr);
		}catch(XmlException e) { }
	}

	// Add a change node with its attribute for each modification
	public void addModificationSet(LDAPModificationSet modSet)
	{
		// No entry node
		if(m_currentEntry == null)
			return; 
      
		XmlNode modNode = null;
		XmlNode attrNode = null;
		LDAPModification mod = null;

		for(int i=0; i<modSet.size(); i++)
		{
			mod = modSet.elementAt(i);

			try {
				modNode = m_currentEntry.AddElement("change");

				// An op other than add, replace or delete yields a change element with no type
				// attribute.
				if(mod.getOp() == LDAPModification.ADD)
				modNode.AddAttribute("type", "add");
				else if(mod.getOp() == LDAPModification.REPLACE)
				modNode.AddAttribute("type", "replace");
				else if(mod.getOp() == LDAPModification.DELETE)
				modNode.AddAttribute("type", "delete");
			}catch(XmlException e){ }
			  
			addAttribute(modNode, mod.getAttribute());
		}
	}

	// Add attribute to the entry node
	private void addAttribute(XmlNode root, LDAPAttribute attr)
	{
		XmlNode attrNode = null;

		try { 
			attrNode = root.AddElement("attr");
			attrNode.AddAttribute("name", attr.getName());
		}
		catch(XmlException e) {}

		// Bail out if there are no attribute values
		Enumeration enumVals = attr.getByteValues();
		// A null enumeration leaves a name-only attr element with no value children.
		if(enumVals == null)
			return;
      
		while (enumVals.hasMoreElements()) 
		{
			byte[] b = (byte[]) enumVals.nextElement();
			String s = null;

			XmlNode valNode = null;

			// Value printable, no need for encoding
			if (LDIF.isPrintable(b)) {        
				try {
					// If decoding fails, the value element is still added, with empty text.
					s = new String(b, "UTF8");
				} catch (Exception e) {
					s = "";
				}

				try {
					valNode = attrNode.AddElement("value");
					valNode.SetNodeValue(s);
				}
				catch(XmlException e) {}
			}
			else	// Encode non-printable characters
			{
				s = getPrintableValue(b);
				// An empty encoding, which comes from zero-length input, adds no value element at
				// all.
				if (s.length() > 0) 
				{
					try { 
						valNode = attrNode.AddElement("value");
						valNode.AddAttribute("encoding","base64");
						valNode.SetNodeValue(s);
					}
					catch(XmlException e) {}
				}
			}
		}
	}

	/*
	 * Return the Base64 encoding of the byte array.
	 */
	 protected String getPrintableValue(byte[] b)
	 {
		 String s = "";
		 ByteBuf inBuf = new ByteBuf(b, 0, b.length);
		 ByteBuf encodedBuf = new ByteBuf();
		 MimeBase64Encoder encoder = new MimeBase64Encoder();
		 encoder.translate(inBuf, encodedBuf);
		 // eof flushes the final partial group with padding, so 4 input bytes become 8 characters
		 // ending in two equals signs.
		 encoder.eof(encodedBuf);

		 int nBytes = encodedBuf.length();
		 if (nBytes > 0) 
		 {
			 // nBytes bounds the copy to the encoded length; base64 output contains only ASCII
			 // characters.
			 s = new String(encodedBuf.toBytes(), 0, nBytes);
		 }

		 return s;
	 }

	/*
	 * Return the XML document as a string
	 */
	 public String toString()
	 {
		 // Returns the serialized tree built so far, including any nodes left partly written by
		 // ignored exceptions.
		 if ( m_root != null )
			 return m_root.genXmlString();

		 return null;
	 }
}
