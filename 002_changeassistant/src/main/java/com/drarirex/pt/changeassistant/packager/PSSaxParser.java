package com.drarirex.pt.changeassistant.packager;

import java.io.Reader;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class parses any xml stream looking for a specific class type.
 * when finding an object of the specified class all the data is 
 * extracted including any child objects.
 */
public class PSSaxParser
   extends DefaultHandler implements PSSaxExceptionHandler
{

   /**
    * The data which is found within the scope of the target class
    */
   private StringBuffer m_data = new StringBuffer();

   /**
    * Flag used to indicate that we are in the desired entry.  This will be 
    * set to true when an instance of the target class has been found
    */
   private boolean m_found = false;

   /**
    * The number of instance elements nested inside the target instance that
    * are currently open
    */
   private int m_instanceDepth = 0;

   /**
    * the class name that we are trying to locate
    */
   private String m_className;

   /**
    * The document rebuilt from the collected data, null until a parse has ended
    */
   private Document m_document = null;

   /**
    * Parse constructor which takes in the class name to look for.
    * @param className the DrariRex iClass that needs to be extracted
    */
   public PSSaxParser(String className)
   {
      m_className = className;
   }
   
   /**
    * The standard startDocument method that is invoked whenever
    * the SAX parser encounters a new document.  This will build
    * the initial parts of the XMLObject.
    */
   public void startDocument()
   {
      // The synthetic root lets several matching instances form one document with a single root
      // element.
      m_data.append("<project>");
   }
   
   /**
    * SAX method that will be invoked whenever the parser reaches the end
    * of the document, thus indicating that all the necessary processing of the xml
    * has been completed.  The collected data is handed back through a
    * SAXException wrapping an IFoundItException.
    * @return void 
    */
   public void endDocument()
      throws SAXException
   {
      m_data.append("</project>");
      // The collected text leaves the parser as the cause of a SAXException, so every parse of
      // this handler ends by throwing; handleSAXException unwraps it.
      throw new SAXException(new IFoundItException(m_data.toString()));
   }   

   /**
    * The method to invoke when a startElement is processed within the 
    * SAX Parser.  This is the generic method called when ever a item is 
    * found.  This will check for an instance element whose class
    * attribute matches the target class name.
    * @return void
    * @param uri the namespace
    * @param name the name with out the namespace
    * @param qName the name with namespace
    * @param atts a vector of attributes per the element
    */
   public void startElement(String uri, String name, String qName, Attributes atts)
   {
      String tempName = null;
      
      // Without a namespace the qualified name is used, otherwise the local name.
      if ("".equals(uri))
      {
         tempName = qName;
      } else
      {
         tempName = name;
      }

      // if we are in current object then we need to add this data
      if (m_found)
      {
         m_data.append("<").append(tempName);
         if (atts != null)
         {
            for (int i = 0; i < atts.getLength(); i++)
            {
               m_data.append(" ").append(atts.getLocalName(i))
                  .append("=").append("\"").append(escape(atts.getValue(i))).append("\"");
            }
         }
         m_data.append(">");
         if ("instance".equals(tempName))
         {
            m_instanceDepth++;
         }
      } else if ("instance".equals(tempName))
      {
         StringBuffer tempData = new StringBuffer("<instance");
         if (atts != null)
         {
            for (int i = 0; i < atts.getLength(); i++)
            {
               if (m_found)
               {
                  m_data.append(" ").append(atts.getLocalName(i))
                     .append("=").append("\"").append(escape(atts.getValue(i))).append("\"");
               } else
               {
                  // Attributes are buffered until the class attribute matches, so the opening tag
                  // can still be copied whole. For <instance id="1" class="X" v="2"> with target
                  // X, tempData holds id and class, and v is appended directly because m_found is
                  // already true.
                  tempData.append(" ").append(atts.getLocalName(i))
                     .append("=").append("\"").append(escape(atts.getValue(i))).append("\"");
                  if ("class".equals(atts.getLocalName(i)) && m_className.equals(atts.getValue(i)))
                  {
                     m_found = true;
                     m_data.append(tempData);
                  }
               }
            }
            // The opening instance tag is closed only after all its attributes are written.
            if (m_found)
            {
               m_data.append(">");
            }
         }
      }
   }

   /**
    * The method to invoke when an endElement is processed within the 
    * SAX Parser.  While inside the target instance this closes the element
    * in the collected data, and leaves the target scope at the end of
    * the target instance element.
    * @return void 
    * @param uri the namespace 
    * @param name the name without the namespace
    * @param qName the name with the namespace
    */
   public void endElement(String uri, String name, String qName)
      throws SAXException
   {
      String tempName;
      
      if ("".equals(uri))
      {
         tempName = qName;
      } else
      {
         tempName = name;
      }
      
      if (m_found)
      {
         m_data.append("</").append(tempName).append(">");
         
         // The closing tag of the target instance ends the target scope; closing tags of
         // nested instances only reduce the nesting depth.
         if ("instance".equals(tempName))
         {
            if (m_instanceDepth > 0)
            {
               m_instanceDepth--;
            } else
            {
               m_found = false;
            }
         }
      }
   }

   /**
    * This method will return any character information within the current
    * scope/element of the SAX parser.  This will only report items the parser
    * finds to be within the target instance.  
    * @return void
    * @param ch a character array with the data characters
    * @param start the starting point within the array
    * @param length the number of characters used
    */

   public void characters(char[] ch, int start, int length)
   {
      if (m_found == true)
      {
         if (length == 1)
         {
            // A one-character chunk is written as a numeric character reference, e.g. '<' becomes
            // "&#60;" and '&' becomes "&#38;", so it cannot form markup in the rebuilt text.
            // Longer chunks are copied with markup characters escaped.
            m_data.append("&#");
            m_data.append((int)ch[start]);
            m_data.append(";");
         } else
         {
            m_data.append(escape(new String(ch, start, length)));
         }
      }
   }
   
   /**
    * The method called by the PSSAXParser to handle an exception
    * received during a parse call
    * @return void
    * @param saxException the exception raised during parsing
    */
   public void handleSAXException(SAXException saxException)
   {
      Exception cause = saxException;
      // If no exception is wrapped, the SAXException itself is the cause and is not treated as
      // collected data.
      if (saxException.getException() != null)
      {
         cause = saxException.getException();
      }
      if (cause instanceof IFoundItException)
      {
         String data = ((IFoundItException)cause).getValue();
         try
         {
            // The collected text is parsed again as a DOM, and any failure is printed rather than
            // rethrown.
            DOMParser parser = new DOMParser();
            Reader sReader = new StringReader(data);
            InputSource source = new InputSource(sReader);
            parser.parse(source);
            m_document = parser.getDocument();
         } catch (Exception e)
         {
            System.out.println(e.toString());
         }
      }
   }
   
   /**
    * Returns the document rebuilt from the data collected by the last parse
    * @return the document, or null if no parse has ended or its data could not be parsed
    */
   public Document getDocument()
   {
      return m_document;
   }

   /**
    * Prints any other exception received during a parse call
    * @param e the exception raised during parsing
    */
   public void handleException(Exception e)
   {
      System.out.println(e.toString());
   }

   /**
    * Escapes the characters that would form markup in attribute values or text.
    * @param value the decoded text
    * @return the text with ampersand, less-than and double quote escaped
    */
   static String escape(String value)
   {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < value.length(); i++)
      {
         char c = value.charAt(i);
         if (c == '&')
         {
            buf.append("&amp;");
         } else if (c == '<')
         {
            buf.append("&lt;");
         } else if (c == '"')
         {
            buf.append("&quot;");
         } else
         {
            buf.append(c);
         }
      }
      return buf.toString();
   }
}
