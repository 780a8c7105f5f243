/*
 * Filters a project XML SAX stream down to a smaller project document and counts object types
 * along the way. startElement, endElement and characters append to m_data only the elements that
 * the filter tree from initFilterMap allows, starting at an instance element whose class attribute
 * is "PJM"; m_level and m_fmeRef track the current depth and the matching filter node. endDocument
 * closes the text and throws it inside an IFoundItException, and handleSAXException must receive
 * that exception to parse the text into the Document that getDocument returns, which stays null
 * until then. eObjectType values are tallied per number in m_objTypeProps.
 */
package com.drarirex.pt.changeassistant.packager;

import java.io.Reader;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PjmParser extends DefaultHandler implements PSSaxExceptionHandler {

    private Document m_document = null;
    private int m_currentLength = 0;
    /**
     * Object type numbers whose count entries the constructor marks as included.
     */
    private static final int OBJECT_TYPES[] = {1, 12, 13, 19, 25, 26, 27, 28, 33, 68};
    /**
     * Size of the count table, so only eObjectType values 0 to 72 are counted.
     */
    public static final int OBJECT_TYPE_COUNT = 73;

    private boolean inObjectTypeList(int objectType)
    {
        for (int i = 0; i < OBJECT_TYPES.length; i++)
        {
            if (OBJECT_TYPES[i] == objectType)
            {
                return true;
            }
        }
        return false;
    }

    class ObjectTypeProps
    {
        private int m_count = 0;
        private boolean m_include = false;

        public ObjectTypeProps()
        {
        }

        public int getCount()
        {
            return m_count;
        }

        public void setCount(int count)
        {
            m_count = count;
        }

        public boolean doInclude()
        {
            return m_include;
        }

        public void setInclude(boolean include)
        {
            m_include = include;
        }
    }

    private boolean m_doCount = false;
    /**
     * One entry per object type number, indexed by the number itself.
     */
    private ObjectTypeProps[] m_objTypeProps = new ObjectTypeProps[OBJECT_TYPE_COUNT];
    /**
     * Set on entering a matched filter node and after closing one; cleared for an element the
     * filter does not list and when instance ends.
     */
    private boolean m_record = false;   // boolean to record data
    /**
     * Depth of the open element, not counting project, so instance sits at 1.
     */
    private int m_level = 0;
    private FilterMapElement m_filterMap = null;
    /**
     * Filter node for the element being recorded; startElement moves it down on a match and
     * endElement moves it back up.
     */
    private FilterMapElement m_fmeRef = null;

    /**
     * Builds the filter tree project, instance, rowset, row, then row's property and pointer
     * children, with lpPit holding its own rowset and row whose children are the object columns.
     * Every element below a node without children is kept.
     */
    private void initFilterMap() 
    {
        String[] filterString = {
            "project",
            "project,instance",
            "project,instance,rowset",
            "project,instance,rowset,row",
            "project,instance,rowset,row,szProjectName",
            "project,instance,rowset,row,szProjectDescr",
            "project,instance,rowset,row,szLastUpdDttm",
            "project,instance,rowset,row,szLastUpdOprId",
            "project,instance,rowset,row,lpPit" };

        FilterMapElement refElement = null;

        m_filterMap = new FilterMapElement("project");
        m_fmeRef = m_filterMap;

        m_filterMap.addChild("instance");
        refElement = m_filterMap.getChild("instance");

        refElement.addChild("rowset");
        refElement = refElement.getChild("rowset");

        refElement.addChild("row");
        refElement = refElement.getChild("row");

        refElement.addChild("szProjectName");
        refElement.addChild("szProjectDescr");
        refElement.addChild("szLastUpdDttm");
        refElement.addChild("szLastUpdOprId");
        refElement.addChild("lpPit");
        refElement.addChild("lpInc");
        refElement.addChild("lpDep");

        // lpPit
        refElement = refElement.getChild("lpPit");
        refElement.addChild("rowset");
        refElement = refElement.getChild("rowset");

        refElement.addChild("row");
        refElement = refElement.getChild("row");

        refElement.addChild("eObjectType");
        refElement.addChild("szObjectValue_0");
        refElement.addChild("szObjectValue_1");
        refElement.addChild("szObjectValue_2");
        refElement.addChild("szObjectValue_3");
        refElement.addChild("bExecute");
        refElement.addChild("eUpgradeAction");
        refElement.addChild("bTakeAction");
    }

    private Document m_filterDoc = null;

    /**
     * Parses a fixed PJM instance template with empty property elements; a parse error is printed
     * and whatever document the parser holds is still stored.
     */
    private void initFilterDoc() 
    {
        String filterString = new String(
            "<project>" +
            "<instance class=\"PJM\">" +
            "<rowset>" +
            "<row>" +
            "<szProjectName></szProjectName><szProjectDescr></szProjectDescr>" +
            "<szLastUpdDttm></szLastUpdDttm><szLastUpdOprId></szLastUpdOprId>" +
            "</row>" +
            "</rowset>" +
            "</instance>" +
            "</project>" );
        DOMParser parser = new DOMParser();
        Reader sReader = new StringReader(filterString);
        InputSource source = new InputSource(sReader);
        try 
        {
            parser.parse(source);
        }
        catch(Exception e) 
        {
            System.out.println(e.toString());
        }
        m_filterDoc = parser.getDocument();
    }

    private static final String PROPERTY_ELEMENTS[] = {
        "szProjectName",
        "szProjectDescr",
        "szLastUpdDttm",
        "szLastUpdOprId"
    };

    /**
     * True when the name is one of the project property elements.
     */
    private boolean inPropertyList(String property)
    {
        for (int i = 0; i < PROPERTY_ELEMENTS.length; i++)
        {
            if (PROPERTY_ELEMENTS[i].equals(property))
            {
                return true;
            }
        }
        return false;
    }

    private static final String PIT_ELEMENTS[] = {
        "eObjectType",
        "szObjectValue_0",
        "szObjectValue_1",
        "szObjectValue_2",
        "szObjectValue_3",
        "bExecute",
        "eUpgradeAction",
        "bTakeAction"
    };

    /**
     * True when the name is one of the object columns of an lpPit row.
     */
    private boolean inPitList(String property)
    {
        for (int i = 0; i < PIT_ELEMENTS.length; i++)
        {
            if (PIT_ELEMENTS[i].equals(property))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * m_data holds the filtered output text; m_pitData holds the eObjectType text being counted.
     */
    private StringBuffer m_data = new StringBuffer();
    private StringBuffer m_pitData = new StringBuffer();

    private boolean m_found = false;
    private boolean m_copyPropData = false;
    private boolean m_isProps = false;
    private boolean m_isPit = false;
    private boolean m_pitDone = false;
    private boolean m_copyPitData = false;

    private String m_className = "PJM";
    
    /**
     * Builds the filter tree and one count entry per object type number, marking those listed in
     * OBJECT_TYPES as included.
     */
    public PjmParser()
    {
        initFilterMap();
        for (int i = 0; i < m_objTypeProps.length; i++)
        {
            m_objTypeProps[i] = new ObjectTypeProps();
            if (inObjectTypeList(i))
            {
                m_objTypeProps[i].setInclude(true);
            }
        }
    }

    public void startDocument()
    {
        m_data.append("<project>");
    }

    public void endDocument() throws org.xml.sax.SAXException
    {
        m_data.append("</project>");
        // The collected text leaves the parser only through this exception, so a finished parse
        // ends in a SAXException that has to reach handleSAXException.
        throw new org.xml.sax.SAXException(new IFoundItException(m_data.toString()));
    }

    public void startElement(String uri, String name, String qName, Attributes atts)
    {
        String tempName = null;

        // Without a namespace the qualified name is used, otherwise the local name.
        if ("".equals (uri))
        {
            tempName = qName;
        }
        else
        {
            tempName = name;
        }
        
        // The root tag is written by startDocument and endDocument and does not count toward
        // m_level.
        if (tempName.equals("project"))
        {
            return;
        }

        // eObjectType text is collected afresh for counting whether or not the element is
        // recorded.
        if (tempName.equals("eObjectType"))
        {
            m_doCount = true;
            m_pitData.setLength(0);
        }

        m_level++;

        // Attributes before a matching class are buffered in tempData and moved into m_data once
        // class equals m_className; later attributes go straight into m_data. An instance of
        // another class is not written.
        if ("instance".equals(tempName))
        {
            StringBuffer tempData = new StringBuffer("<instance");
            if (atts != null)
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if (m_record)
                    {
                        m_data.append(" ").append(atts.getLocalName(i)).append("=\"").append(PSSaxParser.escape(atts.getValue(i))).append("\"");
                    }
                    else
                    {
                        tempData.append(" ").append(atts.getLocalName(i)).append("=\"").append(PSSaxParser.escape(atts.getValue(i))).append("\"");
                        if ("class".equals(atts.getLocalName(i)) && m_className.equals(atts.getValue(i)))
                        {
                            m_record = true;
                            m_data.append(tempData);
                            m_fmeRef = m_fmeRef.getChild("instance");
                        }
                    }
                }

                if (m_record)
                {
                    m_data.append(">");
                }
            }
            return;
        }

        // While not recording, elements more than one level below the current filter node are
        // skipped without touching the filter state.
        if (!m_record && (m_level > (m_fmeRef.getLevel() + 1)))
        {
            return;
        }
        // Below a leaf of the filter tree every element is kept; otherwise an element is kept only
        // if it is a child of the current filter node, which then becomes current.
        if (!(m_fmeRef.hasChildren()))
        {
            m_record = true;
        }
        else
        {
            FilterMapElement pntr = m_fmeRef.getChild(tempName);
            if (pntr == null)
            {
                m_record = false;
            }
            else
            {
                m_record = true;
                m_fmeRef = pntr;
            }
        }

        if (m_record)
        {
            m_data.append("<").append(tempName);
            if (atts != null)
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    m_data.append(" ").append(atts.getLocalName(i)).append("=\"").append(PSSaxParser.escape(atts.getValue(i))).append("\"");
                }
            }
            m_data.append(">");
        }
    }

    public void endElement(String uri, String name, String qName) throws org.xml.sax.SAXException
    {
        String tempName;
        if ("".equals(uri))
        {
            tempName = qName; 
        }
        else
        {
            tempName = name;
        }
       
        if (tempName.equals("project"))
        {
            return;
        }
        
        // The collected text is trimmed and parsed, so " 68 " adds one to entry 68.
        if (m_doCount && tempName.equals("eObjectType"))
        {
            m_doCount = false;
            try
            {
                int num = Integer.parseInt(m_pitData.toString().trim());
                if ((num < OBJECT_TYPE_COUNT) && (num >= 0))
                {
                    m_objTypeProps[num].m_count++;
                }
            }
            catch (NumberFormatException e)
            {
                // Non-numeric or empty eObjectType text is not counted.
            }
        }

        // Closing the element that matched the current filter node moves back to its parent and
        // turns recording on, so this closing tag and later siblings are written.
        if (m_fmeRef.getLevel() == m_level)
        {
            m_fmeRef = m_fmeRef.getParent();
            m_record = true;
        }
        
        m_level--;
       
        if (m_record)
        {
            m_data.append("</").append(tempName).append(">");
        }
        // Ending instance stops recording, so a later instance is recorded only if its class
        // matches again.
        if ("instance".equals(tempName))
        {
            m_record = false;
        }
    }

    public void characters(char[] ch, int start, int length)
    {
        if (m_doCount)
        {
            // All chunks of the eObjectType text are collected and parsed when the element ends.
            // Values outside 0 to 72 are ignored.
            m_pitData.append(ch, start, length);
        }

        if (m_record)
        {
            // A one-character chunk is written as a numeric reference, e.g. & becomes "&#38;", so
            // it reparses as data. Longer chunks are appended with markup characters escaped.
            if (length == 1)
            {
                m_data.append("&#");
                m_data.append((int) ch[start]);
                m_data.append(";");
            }
            else 
            {   
                m_data.append(PSSaxParser.escape(new String(ch, start, length)));
            }
        }
    }

    public void handleSAXException(SAXException exception)
    {
        // The endDocument payload may arrive wrapped, so the nested exception is checked first.
        Exception x = exception;
        if (exception.getException() != null)
        {
            x = exception.getException();
        }

        if (x instanceof IFoundItException)
        {
            String data = ((IFoundItException) x).getValue();
            try
            {
                DOMParser parser = new DOMParser();
                Reader sReader = new StringReader(data);
                InputSource source = new InputSource(sReader);
                // Parsing the collected text yields the Document; a failure is printed and leaves
                // m_document as it was.
                parser.parse(source);
                m_document = parser.getDocument();
            }
            catch (Exception e)
            {
                System.out.println(e.toString());
            }
        }
    }

    public void handleException(Exception exception)
    {
      System.out.println(exception.toString());
    }

    public Document getDocument()
    {
        return m_document;
    }

    /**
     * Returns the tally for a type number below 73 and -1 for larger numbers; counts are complete
     * only once the parse has reached endDocument.
     */
    public int getObjectTypeCount(int objectType)
    {
        if (objectType < PjmParser.OBJECT_TYPE_COUNT)
        {
            return m_objTypeProps[objectType].m_count;
        }
        return -1;
    }

    /**
     * Runs the filter over a fixed project file, passing the same PjmParser object as both handler
     * arguments.
     */
    public static void main(String[] args) 
    {
        try 
        {
            ProjectXmlParser theParser = new ProjectXmlParser("C:\\TEMP\\projects\\BF15_DMS3\\reformattedproject.xml");
            PjmParser pjmParser = new PjmParser();
            theParser.invokeSAXHandler(pjmParser, (PSSaxExceptionHandler)pjmParser);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }             
        System.out.println("Done");
    } 
}
