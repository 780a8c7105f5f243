/*
 * Copies selected parts of an instance XML string to a writer as a smaller XML text. parse runs a
 * Xerces SAX parser with this object as its content handler, so startElement, characters and
 * endElement are called in document order. Those callbacks share a stack of open element names, a
 * text buffer and a newline flag. Only tags listed in m_ValidTags are written: instance keeps its
 * class attribute, rowset keeps its name, size and count attributes, and other listed tags lose
 * all attributes. Text is gathered per element and written, trimmed and escaped, just before the
 * next tag is written.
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

/**
 * This class provides handlers for the SAX2 events while parsing the
 * instance xml file for FREFORM objects.
 **/
public class FrmInstanceHandler extends DefaultHandler implements InstanceHandler, Serializable{

    /**
     * public constructor
     * @exception	IOException
     **/
    public FrmInstanceHandler () throws IOException {
        // Holds the local names of the open elements, innermost on top. startElement pushes and
        // endElement pops, so the stack is empty again after a complete document.
        m_stack = new Stack();
    } // FrmInstanceHandler() constructor...

    /**
     * parse()
     *
     * Parse the given XML string and write the valid tags to the writer.
     * It uses Xerces parsers and sets the Content Handler to
     * FrmInstanceHandler
     *
     * @exception	SAXException
     *			IOException
     */
    public void parse(String sXml, BufferedWriter bw) throws SAXException, IOException{
        // Code to make a new SAX2 Parser
        XMLReader parser;
        // A new parser is built on every call, but this handler's newline flag carries over from
        // one parsed string to the next.
        parser = new SAXParser();
        // With namespaces on, localName is the element name without its prefix, and every tag
        // comparison below matches on that local part.
        parser.setFeature("http://xml.org/sax/features/namespaces", true);
        parser.setFeature("http://xml.org/sax/features/namespace-prefixes",true);
        // set the content handler
        parser.setContentHandler(this);
        // The writer must be set before parsing starts, because every callback writes to m_bw.
        setWriter(bw);
        InputSource inputSource = new InputSource(new StringReader(sXml));
        parser.parse(inputSource);
    } // parse()...

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String sAttributeValue = null;
        String sElement = null;

        // Text gathered for the enclosing element is written before this start tag, so data and
        // tags come out in document order.
        flushText();
        // Push the localname to the stack.
        // characters() uses it to know the current tag
        m_stack.push(localName);

        // Check whether this localname is instance/rowset OR
        // is the localname in m_ValidTags

        if (localName.equals("instance")){
          sElement = new StringBuffer().append("\n<").append(localName).toString();
          // A missing class attribute makes getValue return null, which is appended as the text
          // null. Attribute values are written as read, without the escaping that flushText
          // applies to text.
          sAttributeValue = attributes.getValue("class");
          sElement = new StringBuffer().append(sElement).append(" class=\"").append(sAttributeValue).append("\">").toString();
        } else if (localName.equals("rowset")) {
          // For example, <rowset name="A" size="2" count="3" x="y"> is written as a newline
          // followed by <rowset name="A" size="2" count="3">. Any other attributes are dropped.
          sElement = new StringBuffer().append("\n<").append(localName).toString();
          sAttributeValue = attributes.getValue("name");
          sElement = new StringBuffer().append(sElement).append(" name=\"").append(sAttributeValue).append("\"").toString();

          sAttributeValue = attributes.getValue("size");
          sElement = new StringBuffer().append(sElement).append(" size=\"").append(sAttributeValue).append("\"").toString();

          sAttributeValue = attributes.getValue("count");
          sElement = new StringBuffer().append(sElement).append(" count=\"").append(sAttributeValue).append("\">").toString();
        } else {
          // instance and rowset are also in the list but are handled above, so only the other
          // listed tags reach here, and they are written with no attributes. Unlisted tags write
          // nothing, although their listed children still do.
          for (int i=0; i < m_ValidTags.length; i++) {
            if(localName.equals(m_ValidTags[i])) {
              sElement = new StringBuffer().append("\n<").append(localName).append(">").toString();
              break;
            }
          }
        }
        if (sElement != null) {
          try {
            // Each write is flushed at once. A failed write becomes a SAXException, which stops
            // the parse.
            m_bw.write(sElement);
            m_bw.flush();
          }catch(IOException ie) {
            throw new SAXException("startElement() : Error writing to Stream", ie);
          }
        }
    }// startElement()...

  public void endElement(java.lang.String uri,
                  java.lang.String localName,
                  java.lang.String qName) throws org.xml.sax.SAXException {

    String sElement = null;

    // Flushing before the end tag puts the element's text inside it.
    flushText();
    // Pop up from the stack
    m_stack.pop();

    // if this is a valid tag
    for (int i=0; i < m_ValidTags.length; i++) {
        // Only listed tags get a closing tag. It starts on a new line unless characters has just
        // seen non-empty text with no newline. For example, <row><a>x</a></row> gives <a>x</a> on
        // one line and then </row> on a new line.
        if(localName.equals(m_ValidTags[i])) {
            sElement = "";
            if (m_bAddNewLine){
              sElement = "\n";
            }
            sElement = new StringBuffer().append(sElement).append("</").append(localName).append(">").toString();
            break;
        }
    }
    if (sElement != null) {
        // Once any closing tag is written, the next closing tag goes on its own line unless new
        // inline text clears the flag again.
        m_bAddNewLine = true;
        try {
            m_bw.write(sElement);
            m_bw.flush();
        }catch(IOException ie){
            throw new SAXException("endElement() : Error writing to Stream", ie);
        }
    }
  }// endElement()...

  public void characters (char ch[], int start, int length)throws SAXException {
    String sCurrentTag = null;
    String sData = null;
    boolean bWriteCharacters = false;

    // Get the current tag from the stack
    sCurrentTag = (String)m_stack.peek();

    // SAX may split one text node over several calls, so the pieces are buffered here and written
    // together by flushText.
    sData = new String(ch, start, length);

    // if this is a valid tag
    for (int i=0; i < m_ValidTags.length; i++) {
        if(sCurrentTag.equals(m_ValidTags[i])) {
            bWriteCharacters = true;
            // Only a non-empty chunk with no newline clears the flag. Indentation chunks that
            // contain a newline leave it set.
            if ( (sData.indexOf("\n") < 0) && sData.length() > 0) {
                m_bAddNewLine = false;
            }
            break;
        }
    }
    if (bWriteCharacters) {
        // Text whose innermost open tag is not listed is dropped.
        m_sbText.append(sData);
    }


  }// characters()...

  private void flushText() throws SAXException {
    // Trimming removes the indentation between tags, and whitespace-only text writes nothing. The
    // buffer is cleared on every call, so no text is written twice.
    String sText = m_sbText.toString().trim();
    m_sbText.setLength(0);
    if (sText.length() > 0) {
        sText = PSSaxParser.escape(sText);
        try {
            m_bw.write(sText);
            m_bw.flush();
        }catch(IOException ie){
            throw new SAXException("characters() : Error writing to Stream", ie);
        }
    }
  }

  /**
   * setWriter()
   *
   * This one sets the writer
   **/
  public void setWriter( BufferedWriter writer){
	m_bw = writer;
  } //setWriter()...

    // Declarations
    private String m_ValidTags[] = {"instance", "rowset", "row", "szFilerefname", "szFilereftypecode", "szFilerefpathandfile", "nFilerefbinary", "nDbplatform", "nOsplatform", "nPsserver", "nDir_security", "szCatemplatetext"};

    private Stack m_stack;
    /**
     * Tells endElement whether to put a newline before the closing tag. It starts false, so an
     * element that is closed first with no text gets its closing tag on the same line.
     */
    private boolean m_bAddNewLine = false;
    /**
     * Collects the text of the current listed element until the next start or end tag.
     */
    private StringBuffer m_sbText = new StringBuffer();

    /**
     * Protected, and assigned only by setWriter, which parse calls itself.
     */
    protected BufferedWriter m_bw;

} // FrmInstanceHandler class...
