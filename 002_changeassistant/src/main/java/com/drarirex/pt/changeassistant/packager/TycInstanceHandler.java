/*
 * Copies a filtered subset of an XML document to a writer as SAX events arrive. Elements named in
 * m_ValidTags are re-emitted: instance keeps its class attribute, rowset keeps name, size and
 * count, and the rest are written bare. Text inside those elements is trimmed and escaped. A stack
 * of open element names lets characters() know which element the text belongs to. After
 * szFilerefpath closes, all output stops until an nSwapNum element closes.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Stack;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class TycInstanceHandler extends DefaultHandler implements
		InstanceHandler, Serializable {

	public TycInstanceHandler() throws IOException {
		super();
		// Holds the local names of the currently open elements; characters() reads its top.
		m_stack = new Stack();
	}

	/**
	 * @param sXml
	 * @param bw
	 * @throws SAXException
	 * @throws IOException
	 */
	public void parse(String sXml, BufferedWriter bw) throws SAXException,
			IOException {

		// Create the XMLReader for parsing the XML
		XMLReader parser = new SAXParser();

		// Indicate that we're doing namespace processing
		parser.setFeature("http://xml.org/sax/features/namespaces", true);

		// Indicate that we also want namespace prefixes
		// passed to us
		parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
				true);

		// Do not resolve external entities or load external DTDs
		parser.setFeature("http://xml.org/sax/features/external-general-entities",
				false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities",
				false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
				false);

		// Set the content handler that will receive the callbacks.
		parser.setContentHandler(this);

		// Every callback writes to m_bw, so the writer has to be set before parsing starts.
		this.setWriter(bw);

		InputSource inputSource = new InputSource(new StringReader(sXml));

		// Parse the resource!
		parser.parse(inputSource);
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String sAttributeValue = null;
		String sElement = null;

		// The push happens even while output is suppressed, which keeps it balanced with the pop
		// in endElement.
		m_stack.push(localName);

		if (!m_bIgnoreTags) {

			// Matching uses the local name, so a prefixed element such as x:row still counts as
			// row.
			if (localName.equals("instance")) {
				sElement = "\n" + "<" + localName;
				sAttributeValue = attributes.getValue("class");
				// A missing attribute gives null from getValue, and that is written as the text
				// null.
				sElement = sElement + " class=\"" + sAttributeValue + "\">";

			} else if (localName.equals("rowset")) {
				sElement = "\n" + "<" + localName;

				sAttributeValue = attributes.getValue("name");
				sElement = sElement + " name=\"" + sAttributeValue + "\"";
				sAttributeValue = attributes.getValue("size");
				sElement = sElement + " size=\"" + sAttributeValue + "\"";
				sAttributeValue = attributes.getValue("count");
				sElement = sElement + " count=\"" + sAttributeValue + "\">";
			} else {
				// Elements not in the list are dropped, but their children are still visited and
				// can be written.
				for (int i = 0; i < m_ValidTags.length; i++) {
					if (localName.equals(m_ValidTags[i])) {
						sElement = "\n" + "<" + localName + ">";
						break;

					}
				}
			}
			if (sElement != null) {
				try {
					m_bw.write(sElement);
					m_bw.flush();
				} catch (IOException ie) {
					throw new SAXException(
							"startElement() : Error writing to Stream", ie);
				}
			}
		} // if ignoring tags
	} // startElement

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		String sElement = null;

		m_stack.pop();

		if (!m_bIgnoreTags) {

			// The flag is set before the loop below runs, so </szFilerefpath> itself is still
			// written; the closing nSwapNum tag that ends the pause is not written.
			if (localName.equals("szFilerefpath"))
				m_bIgnoreTags = true;

			for (int i = 0; i < m_ValidTags.length; i++) {
				if (localName.equals(m_ValidTags[i])) {
					sElement = "";
					// Example: <szFilereftypecode>COBOL</szFilereftypecode> closes on the same
					// line because its text cleared the flag; the enclosing </row> then gets a
					// leading newline because this write set the flag again.
					if (m_bAddNewLine) {
						sElement = "\n";
					}
					sElement = sElement + "</" + localName + ">";
					break;
				}
			}

			if (sElement != null) {
				m_bAddNewLine = true;
				try {
					m_bw.write(sElement);
					m_bw.flush();
				} catch (IOException ie) {
					throw new SAXException(
							"endElement() : Error writing to Stream", ie);
				}
			}
		} else {
			if (localName.equals("nSwapNum"))
				m_bIgnoreTags = false;
		}
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String sCurrentTag = null;
		String sData = null;
		boolean bWriteCharacters = false;

		if (!m_bIgnoreTags) {
			sCurrentTag = (String) m_stack.peek();

			sData = new String(ch, start, length);

			for (int i = 0; i < m_ValidTags.length; i++) {
				if (sCurrentTag.equals(m_ValidTags[i])) {
					bWriteCharacters = true;
					// turn m_bAddNewLine to false to indicate that this tag is
					// not spanning multiple lines.
					if (sData.indexOf("\n") < 0 && sData.length() > 0) {
						m_bAddNewLine = false;
					}
					break;
				}
			}
			if (bWriteCharacters) {
				try {
					m_bw.write(PSSaxParser.escape(sData.trim()));
					m_bw.flush();
				} catch (IOException ie) {
					throw new SAXException(
							"characters() : Error writing to Stream", ie);
				}
			}
		}
	}

	public void setWriter(BufferedWriter writer) {
		m_bw = writer;
	}

	// class members
	private String[] m_ValidTags = { "instance", "rowset", "row",
			"szFilereftypecode", "szFilerefpath" };

	private Stack m_stack;

	private boolean m_bIgnoreTags = false, m_bAddNewLine = false;

	protected BufferedWriter m_bw;
}
