package com.drarirex.pt.changeassistant.packager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Copies a filtered version of a PJM instance to m_bw while it is parsed, and counts the
 * eObjectType values it sees. Only element names in m_ValidTags are written. From the end of
 * szLastUpdOprId or lpPit, all output is suppressed until the end of nProjectCount or hLang. The
 * end of lpSec inside that span writes the generated incident table.
 */
public class PjmInstanceHandler
    extends DefaultHandler
    implements InstanceHandler, java.io.Serializable
{
    public PjmInstanceHandler() throws IOException
    {
        m_stack = new Stack();
    }

    /**
     * parse
     */
    public void parse(String sPjmInstanceFileName, BufferedWriter bw)
                    throws org.xml.sax.SAXException, java.io.IOException
    {
        XMLReader parser = new org.apache.xerces.parsers.SAXParser();

        // Turn on namespace processing
        parser.setFeature("http://xml.org/sax/features/namespaces",
	                   true);

        // Turn on namespace prefix reporting
        parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
		           true);

        parser.setContentHandler(this);
        // The writer must be set before parse starts, because every callback writes to and flushes
        // m_bw as soon as its event arrives.
        setWriter(bw);

        parser.parse(sPjmInstanceFileName);
    }

     public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        String sAttributeValue = null;
        String sElement = null;
        // Pushed even while tags are ignored, so each pop in endElement has a matching push and
        // characters() always sees the innermost open element.
        m_stack.push(localName);

        if (!m_bIgnoreTags) {
	           // <instance>
               if (localName.equals("instance")) {
                       //Write the instance tag with the class attribute
                       sElement = new StringBuffer().append("<").append(localName).toString();

                       // Only the class attribute is copied and the others are dropped. A missing
                       // attribute is written as the text null, since StringBuffer.append does
                       // that for a null String.
                       sAttributeValue=attributes.getValue("class");
                       sElement = new StringBuffer().append(sElement).append(" class=\"").append(sAttributeValue).append("\">").toString();

                       }
               else if (!localName.equals("rowset")) {

		       // These are all the tags we want to write to the instance file
		       // Check to see if the tag is on the list.
		       // If it is then append on a newline and write out the tag

		       for (int i=0; i<m_ValidTags.length; i++){
		            // A tag not on the list writes nothing itself, but its listed descendants are
		            // still written.
		            if (localName.equals(m_ValidTags[i])){
			               sElement = new StringBuffer().append("\n<").append(localName).append(">").toString();

				    if (localName.equals("eObjectType")){
				        // Stays true while inside eObjectType so characters() counts its text;
				        // endElement resets it.
				        m_bObjectTypeTag = true;
				    }
				    break;
			    }
		       }
		} else {
			    // <rowset>
				//Write out the rowset with its name, size and count attributes
				sElement = new StringBuffer().append("\n<").append(localName).toString();
                     // Only name, size and count are copied, always in that order. A missing one
                     // is written as null.
                     sAttributeValue = attributes.getValue("name");
                     sElement = new StringBuffer().append(sElement).append(" name=\"").append(sAttributeValue).append("\"").toString();

                     sAttributeValue=attributes.getValue("size");
                     sElement = new StringBuffer().append(sElement).append(" size=\"").append(sAttributeValue).append("\"").toString();

                     sAttributeValue=attributes.getValue("count");
                     sElement = new StringBuffer().append(sElement).append(" count=\"").append(sAttributeValue).append("\">").toString();
		}

		// Write out the element
        if (sElement != null){
            try{
                m_bw.write(sElement);
                m_bw.flush();
            }
            catch (IOException ie){
 	               throw new SAXException("startElement() : Error writing to Stream",ie);
            }
        }
    }
    }

    public void endElement (String uri, String localName, String qName) throws SAXException
    {
        String sElement = null;
        // Pops unconditionally to mirror the unconditional push in startElement.
        m_stack.pop();

   	    if (!m_bIgnoreTags){
            // The flag is set after the check above, so this element's own closing tag is still
            // written below. Suppression starts with the next event.
            if (localName.equals("szLastUpdOprId") || localName.equals("lpPit")) {
		          // When we encounter one of these tags ignore everything until we get to the desired
		          // end tag
                m_bIgnoreTags = true;
    	    }

    	    // Set the object tag flag back to false
            if (localName.equals("eObjectType")){
               	m_bObjectTypeTag = false;
   	        }

            // If the tag is on the list of tags then we want to write it out
	        for (int i=0; i<m_ValidTags.length; i++){
      	        if (localName.equals(m_ValidTags[i])){
		                sElement = "";

                        // False means characters() just wrote inline text, so the close tag stays
                        // on that line, e.g. "<bExecute>1</bExecute>", while a container gets
                        // "\n</row>".
                        if (m_bAddNewLine){
                            sElement = "\n";
                        }

		                sElement = new StringBuffer().append(sElement).append("</").append(localName).append(">").toString();
		                break;
	        }
	   }

       if (sElement != null){
           // After any close tag, the next close tag starts a new line unless inline text arrives
           // in between.
           m_bAddNewLine = true;
           {
               try
               {
                   m_bw.write(sElement);
                   m_bw.flush();
               }
               catch (IOException ie){
                    throw new SAXException("endElement() : Error writing to Stream",ie);
               }
           }
       }
    }
    else { // Skipping tags until one of the end markers is reached
            // These end tags only close the skipped span; they are not written themselves.
            if (localName.equals("nProjectCount") || localName.equals("hLang")){
              m_bIgnoreTags = false;
          }
          // lpSec is only acted on while skipping, so the generated incident table is written
          // where the skipped content was.
          if (localName.equals("lpSec")){
                writeUpdateIDs();
          }
    }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        String sCurrentTag = null;
        String sData = null;
        boolean bWriteCharacters = false;

        if (!m_bIgnoreTags){
            // Retrieve the current tag name from the stack
            sCurrentTag = (String)(m_stack.peek());
            sData = new String(ch,start,length);
            // Make sure that the current tag is on the list of valid tags in order to write its
            // data
            for (int i=0; i<m_ValidTags.length; i++){
                // Text is written only when its innermost open element is listed. Text of unlisted
                // elements nested inside listed ones is dropped.
                if (sCurrentTag.equals(m_ValidTags[i])){
                        bWriteCharacters = true;

                        //If there is no new line character in this chunk of data and it is greater than zero then we don't
                        //want to add a new line character to the line.
                        if((sData.indexOf("\n") < 0) && (sData.length() > 0)) {
                            m_bAddNewLine = false;
                        }
                        break;
                    }
                }
            // only write the data in characters() if it belongs to a tag name on our valid list
            // of tags
            if (bWriteCharacters){

                try {
                        // The text of szLastUpdOprId is replaced by m_sOperatorID, which is
                        // written without entity escaping.
                        if (!sCurrentTag.equals("szLastUpdOprId")) {
                            String sFormattedData = "";
                            //Replace special characters with acceptable character entities
                            for(int i=0; i<sData.length(); i++ )
                            {
                                // Only &, <, > and the apostrophe become entities; the double
                                // quote and all other characters pass through.
                                char c = sData.charAt(i);

                                if(c=='&') {
                                    sFormattedData = new StringBuffer().append(sFormattedData).append("&amp;").toString();
                                }else if(c=='<') {
                                    sFormattedData = new StringBuffer().append(sFormattedData).append("&lt;").toString();
                                }else if(c=='>') {
                                    sFormattedData = new StringBuffer().append(sFormattedData).append("&gt;").toString();
                                }else if(c=='\'') {
                                    sFormattedData = new StringBuffer().append(sFormattedData).append("&apos;").toString();
                                }else{
                                    sFormattedData = new StringBuffer().append(sFormattedData).append(c).toString();
                                }       //For all other character leave unchanged
                            }
                            // Trimmed after escaping, so leading and trailing whitespace of each
                            // chunk is dropped.
                            m_bw.write(sFormattedData.trim());
                    }
                    else {
                        m_bw.write(m_sOperatorID);
                    }
                    m_bw.flush();
                }
                catch (IOException ie){
                    throw new SAXException("characters() : Error writing to Stream",ie);
                }

               // Increment the object counts if necessary
               if (m_bObjectTypeTag){
                            // Determine which object type we are currently at and increment its count
                            int j;
                            // Compared against the raw chunk, not the trimmed one. Text that does
                            // not match exactly, padded text included, counts as old, and a value
                            // split across chunks counts once per chunk.
                            for (j=0; j<m_sNewObjectTypes.length; j++){
                                if (sData.equals(m_sNewObjectTypes[j])){
                                    m_nNewObjects++;
                                    break;
                                }
                            }
                    if (j==m_sNewObjectTypes.length){
                                    m_nOldObjects++;
                    }
               }
           }
        }
    }

    /**
     * Writes nIncCount and a PjmInc rowset. The count is m_nIncidentCount when positive, else the
     * array length, less the null entries among them, plus one when m_sPrimaryID is not in the
     * array. Each row is sized 38, e.g. 3
     * incidents give size="114".
     */
    public void writeUpdateIDs() throws SAXException{
        int nTotalIncidents;
	    try {
            if (m_sUpdateIDs != null){
                // Membership is tested with equals on the array as a list.
                List/*elements of this list are Strings*/ aTempList = Arrays.asList(m_sUpdateIDs);
                boolean bExists = false;
                if (aTempList.indexOf(m_sPrimaryID) != -1){
                    bExists = true;
                }
                    nTotalIncidents = m_sUpdateIDs.length;
		            if (m_nIncidentCount > 0){
			            nTotalIncidents = m_nIncidentCount;
		            }
                int nSkipped = 0;
                for (int i = 0; i < nTotalIncidents; i++){
                    if (m_sUpdateIDs[i] == null){
                        nSkipped++;
                    }
                }
                nTotalIncidents -= nSkipped;
                if (!bExists){
                    nTotalIncidents++;
                }

                int size = nTotalIncidents * 38;
                m_bw.write(new StringBuffer().append("\n<nIncCount>").append(nTotalIncidents).append("</nIncCount>\n").append("<lpInc> POINTER\n").append("<rowset name=\"PjmInc\" size=\"").append(size).append("\" count=\"").append(nTotalIncidents).append("\">\n").toString());
                m_bw.flush();
                // The primary ID row goes first, and only when it is not already in the array.
                if (!bExists){
                    // Add the primary incident id
                    m_bw.write(new StringBuffer().append("<row>\n<szIncidentID>").append(m_sPrimaryID).append("</szIncidentID>\n").append("</row>\n").toString());
                    m_bw.flush();
                }

		        // Recomputed without the extra primary row, so the loop covers array entries only.
		        nTotalIncidents = m_sUpdateIDs.length;
		        if (m_nIncidentCount > 0){
			        nTotalIncidents = m_nIncidentCount;
		        }

                // Add all the update incident IDs to the incident table.
                for (;nTotalIncidents-->0;) {
			        // Walks indices from count-1 down to 0, so IDs are written in reverse array
			        // order. Null entries are skipped.
			        String aTemp = m_sUpdateIDs[nTotalIncidents];
                    if (aTemp == null){
                        continue; //Skip empty entries
                    }
                    m_bw.write(new StringBuffer().append("<row>\n<szIncidentID>").append(aTemp).append("</szIncidentID>\n").append("</row>\n").toString());
                    m_bw.flush();
                }
                m_bw.write("</rowset>\n</lpInc>\n");
                m_bw.flush();
            }
            else {
                // Add only the primary incident id
                m_bw.write(new StringBuffer().append("\n<nIncCount>1</nIncCount>").append("<lpInc> POINTER\n").append("<rowset name=\"PjmInc\" size=\"38\" count=\"1\">\n").append("<row>\n").append("<szIncidentID>").append(m_sPrimaryID).append("</szIncidentID>\n").append("</row>\n").append("</rowset>\n").append("</lpInc>\n").toString());

                m_bw.flush();
            }
        }
        catch(IOException e){
            throw new SAXException("writeUpdateIDs() : Error writing to Stream",e);
        }
    }

    public int getNewObjectCount()
    {
        return m_nNewObjects;
    }

    public int getOldObjectCount()
    {
        return m_nOldObjects;
    }

    public void setWriter(BufferedWriter writer)
    {
        m_bw = writer;
    }

    public void setUpdateIDs(String[] updateIds)
    {
        if (updateIds != null){
           m_sUpdateIDs = updateIds;
        }
        else {
                    // A null argument becomes a one-element array holding null, so writeUpdateIDs
                    // takes the list branch and skips that entry.
                    m_sUpdateIDs = new String[1];
        }
    }

    public void setIncidentCount(int incidentCount)	{
	    // Zero or negative means writeUpdateIDs uses the array length instead.
	    m_nIncidentCount = incidentCount;
    }
    public void setOperatorID(String operatorId){
        if (operatorId != null){
            m_sOperatorID = operatorId;
        }
        else {
            // Null is stored as an empty string, so the operator ID is never written as null.
            m_sOperatorID = new String("");
        }
    }
    public void setPrimaryID(String primaryId){
        if (primaryId != null){
            m_sPrimaryID = primaryId;
        }
        else {
            // Null is stored as an empty string, so the primary ID row is never written as null.
            m_sPrimaryID = new String("");
        }
    }
    // Set of names of elements we want to record as well as all the sub-elements within them
    private String[] m_ValidTags = {"instance","rowset","row","szProjectName","szProjectDescr","szLastUpdDttm",
				    "szLastUpdOprId","lpPit", "eObjectType","szObjectValue_0","szObjectValue_1","szObjectValue_2",
				    "szObjectValue_3","bExecute","eUpgradeAction","bTakeAction"};

    /**
     * eObjectType texts counted as new objects; every other text is counted as old.
     */
    private String[] m_sNewObjectTypes = {"67","68","69","70","71","72"};
    private Stack m_stack;
    private boolean m_bObjectTypeTag = false;
    private boolean m_bIgnoreTags = false;
    private boolean m_bAddNewLine = false;

    // counters
    private int m_nOldObjects = 0;
    private int m_nNewObjects = 0;
    private String m_sPrimaryID = null;
    private String[] m_sUpdateIDs = null;
    private String m_sOperatorID = null;
    private int m_nIncidentCount;

    // Member Variables
    protected BufferedWriter m_bw;
}
