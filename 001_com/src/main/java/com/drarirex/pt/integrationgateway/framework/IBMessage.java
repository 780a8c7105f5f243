package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.mail.Header;
import javax.mail.Session;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**************************************************************************************
 * This class represents the Integration Broker messages that are exchanged between the 
 * various other classes. 
 *
 * The message is held as a MIME multipart message with an info section and
 * content sections, and can be processed via the available methods of this class.
 *************************************************************************************/

public abstract class IBMessage {

  private MimeMessage      mime        = null;
  /**
   * Replaced by the parsed multipart in setContent; otherwise sections accumulate here as they are
   * added.
   */
  private MimeMultipart    multiPart   = new MimeMultipart("related");
  /**
   * Number used for the next "ContentSection" Content-ID.
   */
  private int              bodyPartCounter = 0;
  private String           cookies;
  private String           transactionID;

  private String           content     = null;

  /**
   * Element i describes content body part i of multiPart, not counting the info part.
   */
  protected Vector         contentSectionInfos = new Vector();

  /**
   * Shared by every message instance; each info body part is built from these same headers.
   */
  private static InternetHeaders infoHeaders = new InternetHeaders();
  public static String     ENCODING          = "UTF8";
  public static String     CONTENT_TYPE      = "text/plain; charset=UTF-8";
  public static String     CONTENT_TRANSFER_ENCODING = "8bit";
  public static String     PSFT_TOOLS_RELEASE = "DrariRex-ToolsRelease";
  public static String     VERSION848        = "8.48";
  public static String     PRE848TOOLS       = "8.47";
  
  protected String         responseTransactionID = "";
  protected String         sourceNodeToolsRel    = "";

  private String           toolsRel          = "";
  
  private static String    ATOM_CONTENT_TYPE = "application/atom+xml";
  private static String    RSS_CONTENT_TYPE = "application/rss+xml";
  private static String    BINARY_CONTENT_TYPE = "binary";
    
  //Map of Content-headers. Key = ContentSection ID. Value = Hashmap (name,value pair)
  private Map<String, Map> contentSectionHeaders = new HashMap<String, Map>();  


  private boolean flagDirectGatewayRequest = false;

  // Set the content header Type and encoding for Info section.
  static {
    // Every info part carries Content-ID "IBInfo" and the same UTF-8 text headers as content
    // sections.
    infoHeaders.addHeader("Content-Type", CONTENT_TYPE);
    infoHeaders.addHeader("Content-Transfer-Encoding", CONTENT_TRANSFER_ENCODING);
    infoHeaders.addHeader("Content-Disposition", "inline");
    infoHeaders.addHeader("Content-ID", "IBInfo");
  }



  /**
   * Constructs an IntegrationBroker message object from a request.
   * 
   * @param messageContent
   *          Request stream
   * 
   * @exception MessageUnmarshallingException
   *              If an error has occurred.
   */

  protected void setContent( InputStream messageContent ) throws MessageUnmarshallingException {
    if (messageContent == null) {
      throw new MessageUnmarshallingException("IBMessage:setContent(). Message content is null.", new MessageCatalogEntry(10407), null);
    }
    try {
      // A null Session parses the stream without mail session properties.
      mime = new MimeMessage((Session) null, messageContent);

      Object obj = mime.getContent();
      // Anything other than a multipart body is rejected with catalog entry 10409.
      if( obj instanceof MimeMultipart ) {
        multiPart = (MimeMultipart) obj;
      }
      else {
        throw new MessageUnmarshallingException("IBMessage:setContent(). Message content is not a MimeMesage", new MessageCatalogEntry(10409), null);
      }
      MimeBodyPart info = (MimeBodyPart) multiPart.getBodyPart(0);
      String[] versionArray = mime.getHeader(PSFT_TOOLS_RELEASE);
      if( versionArray != null ){
        toolsRel = versionArray[0];
      }

      // Only an exact "8.48" header is read in the newer format. createMimeMessage only ever
      // writes VERSION848, so outgoing and incoming messages agree.
      if( toolsRel.equals(VERSION848) ){
        setInfoFromXMLString((String) info.getContent()); // these will be >= version 8.48
      }
      else{
        String infoContent = (String) info.getContent();
        setInfoFromOldXMLString(infoContent); // these will be < version 8.48
      }
      // Drops the info part so that body part i lines up with contentSectionInfos element i. The
      // loop below reads contentSectionInfos, so the info section must be parsed before this
      // point.
      multiPart.removeBodyPart(0);

      //Get the CONTENT-TYPE, CONTENT-TYPE-ENCODING of each content section and collect its headers.

      String contentTyper = null;
      String contentEncoding = null;
      MimeBodyPart mimeContentSection = null;

      for (int i=0; i<multiPart.getCount(); i++)
      {
        mimeContentSection = (MimeBodyPart)multiPart.getBodyPart(i);
        if (this instanceof IBResponse){
          for(int j=0; j< contentSectionInfos.size();j++){
            // Request content sections are matched to their info entries by Content-ID, ignoring
            // case. Only Atom and RSS content types are copied onto the info entry.
            if(mimeContentSection.getContentID().equalsIgnoreCase(((ContentSectionInfo)contentSectionInfos.elementAt(j)).getID())){
              String mimeContentType = mimeContentSection.getContentType();
              //The following block of code is for handling Atom or RSS feed response.
              if( mimeContentType != null &&
                  (mimeContentType.startsWith(ATOM_CONTENT_TYPE) || mimeContentType.startsWith(RSS_CONTENT_TYPE)) ){
                ((ContentSectionInfo)contentSectionInfos.elementAt(j)).setContentHeader("Content-Type",mimeContentSection.getContentType());
              }
            }
          }
        }//if end

        //If message is Request and is binary format set the mime content type.
        if (this instanceof IBRequest) {
          // Uses index i into contentSectionInfos. This relies on the info section having declared
          // the sections in the same order as the body parts.
          String mimeContentTypeEncoding = mimeContentSection.getEncoding();
          if(  mimeContentTypeEncoding != null &&
               mimeContentTypeEncoding.startsWith(BINARY_CONTENT_TYPE) ){
            ((ContentSectionInfo)contentSectionInfos.elementAt(i)).setContentHeader("Content-Type-Encoding",mimeContentTypeEncoding);
            String mimeContentType = mimeContentSection.getContentType();
            if( mimeContentType != null ){
              ((ContentSectionInfo)contentSectionInfos.elementAt(i)).setContentHeader("Content-Type",mimeContentType);
            }
          }

        }
        
        //Get all contentSection specified headers in Hashmap and add them to Contect Section Header map.
        if (mimeContentSection != null){
          Enumeration en = mimeContentSection.getAllHeaders();
          HashMap hdrNVP   = new HashMap();
          while(en.hasMoreElements()) {
            Header hdr = (Header)en.nextElement();
            hdrNVP.put(hdr.getName(), hdr.getValue());
          }
          // Headers are keyed by Content-ID. A repeated header name keeps its last value, and a
          // repeated Content-ID replaces the earlier map.
          this.contentSectionHeaders.put(mimeContentSection.getContentID(), hdrNVP );
        }
      }
      bodyPartCounter = multiPart.getCount();
      // With no content sections the counter stays 0, so the first added section becomes
      // "ContentSection0".
      if( bodyPartCounter != 0 ){
        MimeBodyPart lastContentSection = (MimeBodyPart) multiPart.getBodyPart(multiPart.getCount()-1);
        // The next section number follows from the last section's Content-ID, not the part count.
        // For example, "ContentSection3" gives 4, so IDs freed by removals are not reused. A
        // Content-ID that does not start with "ContentSection" followed by a number fails here and
        // surfaces as catalog entry 10402.
        bodyPartCounter = Integer.parseInt(lastContentSection.getContentID().substring("ContentSection".length())) + 1;
      }
     }
    catch( XmlException xe ) {
      throw new MessageUnmarshallingException("IBMessage:setContent(). " + xe.getMessage(), new MessageCatalogEntry(10415), xe);
    }
    catch( MessageUnmarshallingException mue ) {
      throw mue;
    }
    catch( Exception e ) {
	e.printStackTrace();
      String[] parms = { e.getMessage() };
      throw new MessageUnmarshallingException("IBMessage:setContent(). " + e.getMessage(), new MessageCatalogEntry(10402, parms), e);
    }
  }

  protected void setContent( String messageContent ) throws MessageUnmarshallingException {
    // Empty text is rejected as well as null, with catalog entry 10408.
    if (messageContent == null || messageContent.length() == 0) {
      throw new MessageUnmarshallingException("IBMessage:setContent(). Message content is empty or null", new MessageCatalogEntry(10408), null);
    }
    InputStream is;
    try {
      is = new ByteArrayInputStream(messageContent.getBytes(ENCODING));
    }
    catch( Exception e ) {
      String[] parms = { e.getMessage() };
      throw new MessageUnmarshallingException("IBMessage:setContent(). " + e.getMessage(), new MessageCatalogEntry(10402, parms), e);
    }
    setContent(is);
  }

  protected MimeMessage createMimeMessage() throws MessageMarshallingException {
    try {
      MimeMessage mime = new MimeMessage((Session) null);
      // A new sent date is stamped on each build, so two calls to getContent produce different
      // text.
      mime.setSentDate(new Date());
      mime.setContentID("DrariRex-Integration-Broker-Internal-Mime-Message");
      String infoString;

      if( use848IBInfoFormat() ){
        mime.addHeader(PSFT_TOOLS_RELEASE, VERSION848);
        infoString = getInfoXMLString();
      }
      else{
        infoString = getOldInfoXMLString();
      }

      MimeBodyPart infoBodyPart = new MimeBodyPart(infoHeaders, infoString.getBytes(ENCODING));
      // The info part goes in at index 0 because setContent reads it from there and strips it
      // before handling content sections.
      multiPart.addBodyPart(infoBodyPart, 0);
      mime.setContent(multiPart);
      mime.saveChanges();
      return mime;
    }
    catch( MessageMarshallingException mme ) {
      // Rethrown as is, so a marshalling error from the info builders keeps its own catalog entry.
      throw mme;
    }
    catch( Exception e ) {
	 e.printStackTrace();
       String[] parms = { e.getMessage() };
     throw new MessageMarshallingException("IBMessage:createMimeMessage(). " + e.getMessage(), new MessageCatalogEntry(10452, parms), e);
    }
  }

  abstract String getInfoXMLString() throws MessageMarshallingException;

  abstract String getOldInfoXMLString() throws MessageMarshallingException;

  abstract void setInfoFromXMLString( String infoString ) throws MessageUnmarshallingException, XmlException;

  abstract void setInfoFromOldXMLString( String infoContent ) throws MessageUnmarshallingException, XmlException;

  /**
   * No-op hook; subclasses that carry a publishing node override it.
   */
  protected void setPublishingNode( String publishingNode ){
     // do nothing in default
  }

  protected void setChannel( String channel ){
     // do nothing in default
  }

  protected  void setPublicationID( String publicationID ){
	// do nothing in default
  }
  
  /**
   * Gets headers for a particular contentSection
   * @param id the content section ID
   * @return a copy of the header name value pairs
   */
  
  public Map getContentSectHeaders(String id) {
    HashMap contentHeadersMap = new HashMap();
    if (id != null && this.contentSectionHeaders.get(id) != null) {
      // A null or unknown id returns an empty map. Otherwise the stored name/value pairs are
      // copied, so changes to the result do not reach this message.
      contentHeadersMap.putAll((HashMap) this.contentSectionHeaders.get(id));
    }
    return contentHeadersMap;
  }


  /**
   * Gets headers for a particular contentSection
   * @return Header[] headerArray
   */
  public Header[] getHeadersAt( int index ) {
    // An index past the end yields null rather than an exception.
    if( index >= contentSectionInfos.size() ){
      return null;
    }
    ContentSectionInfo csi = (ContentSectionInfo) contentSectionInfos.elementAt(index);
    InternetHeaders ih = csi.getInternetHeaders();
    Vector tmpHeaders = new Vector();
    for( Enumeration enumx = ih.getAllHeaders(); enumx.hasMoreElements(); ) {
      Header header = (Header) enumx.nextElement();
      tmpHeaders.addElement(header);
    }
    Header[] headerArray = new Header[ tmpHeaders.size()];
    tmpHeaders.copyInto(headerArray);
    return headerArray;
  }

  /**
   * Sets the version for all the content sections.
   * 
   */

  protected void resetContentSectionsVersion( String version ) {
    if( getContentSectionCount() != 0 ) {
      for( int i = 0; i < contentSectionInfos.size(); i++ ) {
        ContentSectionInfo csi = (ContentSectionInfo) contentSectionInfos.elementAt(i);
        InternetHeaders ih = csi.getAllInternetHeaders();
        if( ih != null ) {
          // Only sections that already carry a version header are updated; others stay without
          // one.
          if( ih.getHeader("version", null) != null ) {
            ih.setHeader("version", version);
          }
        }
      }
    }
  }
 
 /**
  * This method get the content section information as String including the Content Section tags
  */
  protected String getContentSectionsInfoString( ) {
    String contentSectionsString = "";
    // Empty when there are no content sections, so no empty ContentSections element is emitted.
    if( getContentSectionCount() != 0 ) {
      contentSectionsString = contentSectionsString + "<ContentSections>";
      for( int i = 0; i < contentSectionInfos.size(); i++ ) {
        ContentSectionInfo csi = (ContentSectionInfo) contentSectionInfos.elementAt(i);
        contentSectionsString = contentSectionsString + csi.getContentSectionString();
      }
      contentSectionsString = contentSectionsString + "</ContentSections>";
    }
    return contentSectionsString;
   }

/**
 * Checks whether or not to format the IB Info portion of the message
 * using the 8.48 format or the older format.
 *
 */
public boolean use848IBInfoFormat(){
  // An unset or cleared release means the older info format.
  if( toolsRel.length() == 0 ){
    return false; // default to older
  }
  else{
    try{
      Float theToolsRel = new Float( toolsRel );
      // Numeric comparison, so "8.50" and "9.00" choose the newer format and "8.47" the older one.
      // A value that does not parse is logged and treated as older.
      if( Float.compare(theToolsRel, 8.48f) < 0 ){ // less than 8.48
        return false;
      }
      else{
        return true; // 8.48 or more.
      }
    }
    catch( NumberFormatException nfe ){
      Logger.logError("IBMessage: use848MessageFormat", nfe.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, nfe);
      return false;
    }
  }
}

  /**
   * Returns the document as a string.
   * 
   * @return The document in string format.
   * 
   * @exception MessageMarshallingException
   *              If an error has occurred.
   */
  public String getContent( ) throws MessageMarshallingException {
    // Unless content is set, each call rebuilds the full MIME text through writeTo.
    if( content != null ) {
      return content;
    }
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    writeTo(os);
    try {
      return os.toString(ENCODING);
    }
    catch( Exception e ) {
      String[] parms = { e.getMessage() };
      throw new MessageMarshallingException("IBMessage:getContent(). " + e.getMessage(), new MessageCatalogEntry(10452, parms), e);
    }
  }

  /**
   * Writes the document to an output stream.
   * 
   * @param os
   *          The destination output stream.
   * 
   * @exception MessageMarshallingException
   *              If an error has occurred.
   */
  public void writeTo( OutputStream os ) throws MessageMarshallingException {
    try {
      MimeMessage mime = createMimeMessage();
      try {
        mime.writeTo(os);
      } finally {
        // createMimeMessage inserted the info part at index 0 of the shared multiPart, so it is
        // removed again here, also when the write fails. This leaves multiPart holding only
        // content sections, and repeated writes do not stack extra info parts.
        multiPart.removeBodyPart(0);
      }
    }
    catch( MessageMarshallingException mme ) {
      throw mme;
    }
    catch( Exception e ) {
      String[] parms = { e.getMessage() };
      throw new MessageMarshallingException("IBMessage:writeTo(). " + e.getMessage(), new MessageCatalogEntry(10452, parms), e);
    }
  }

  /**
   * Gets the number of content sections
   * @return int cnt
   */
  public int getContentSectionCount() {
    // A failure to count is reported as zero sections.
    try {
      return multiPart.getCount();
    }
    catch( Exception e ) {
      return 0;
    }
  }

  /**
   * Reterieves a content section at a particular index.
   * 
   * @param index
   *          The document index.
   * 
   * @exception MessageMarshallingException
   *              If an error has occurred.
   */
  public String getContentSectionAt( int index ) throws MessageMarshallingException {
    try {
      if( index >= getContentSectionCount() ) {
        throw new MessageMarshallingException("IBMessage:getContentSectionAt(). Index is out of range.", new MessageCatalogEntry(10453), null);
      }
      MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPart.getBodyPart(index);
      return MiscUtil.streamToString(mimeBodyPart.getInputStream(), ENCODING);
    }
    catch( Exception e ) {
      String[] parms = { new Integer(index).toString() };
      throw new MessageMarshallingException("IBMessage:getContentSectionAt(). " + e.getMessage(), new MessageCatalogEntry(10452, parms), e);
    }
  }

  /**
   * Reterieves ContentSectionInfo object of a content section at a particular index.
   * @param index The document index.
   * 
   * @exception MessageMarshallingException If an error has occurred.
   */
  public ContentSectionInfo getContentSectionInfoAt( int index ) throws MessageMarshallingException {

    // The bound comes from multiPart while the element comes from contentSectionInfos. This relies
    // on the two having the same size.
    if( index >= getContentSectionCount() ) {
      String[] parms = { new Integer(index).toString() };
      throw new MessageMarshallingException("IBMessage:getContentSectionInfoAt(). Index out of range", new MessageCatalogEntry(10453), null);
    }
    ContentSectionInfo csi = (ContentSectionInfo) contentSectionInfos.elementAt(index);
    return csi;
  }


  /**
   * Adds a content section to the document to the document.
   * 
   * @param internetHeaders
   *          content headers
   * @param contentSection
   *          The content section.
   * @param Map
   *          The map of content header name value pairs
   * 
   * @exception MessageUnmarshallingException
   *              If an error has occurred.
   */
  public void addContentSection( InternetHeaders internetHeaders, String _contentSection, Map _contectSectionHeaders) throws MessageUnmarshallingException {
    // The ID comes from the running counter; for example, a counter of 2 gives "ContentSection2".
    String docID = "ContentSection" + bodyPartCounter;
    // The header map must be a HashMap, since it is cast directly.
    HashMap contectSectionHeadersMap = (HashMap) _contectSectionHeaders;
    InternetHeaders bodyPartHeaders = new InternetHeaders();

    //The contect headers array do not have to match the size of values. This Array defines what are valid headersa.
    String[] contentInfoHeaders= {CONTENT_TYPE ,CONTENT_TRANSFER_ENCODING };

    if (internetHeaders == null) {
      internetHeaders = new InternetHeaders();
    }

    int cnt = 0;
    // An empty header map falls back to the plain overload, which adds default headers and no
    // non-repudiation.
    if(contectSectionHeadersMap.size() > 0){
      for (Iterator  it = contectSectionHeadersMap.keySet().iterator(); it.hasNext();) {
        String key = (String) it.next();

        String value = (String) contectSectionHeadersMap.get(key);
        //copy the content section header information into the body part headers
        bodyPartHeaders.addHeader(key, value);
        cnt = cnt + 1;
       }
        //update ConentSectinInfo with the <ContentSection> node info.
        ContentSectionInfo csi = new ContentSectionInfo(this, docID, internetHeaders, false);
        if(_contectSectionHeaders.get("Content-Type") != null)
        {
          csi.setContentType((String)_contectSectionHeaders.get("Content-Type"));
        }
        if(_contectSectionHeaders.get("Content-Transfer-Encoding") != null)
        {
          csi.setContentEncoding((String)_contectSectionHeaders.get("Content-Transfer-Encoding"));
        }

        contentSectionInfos.addElement(csi);

        //Add default headers when they were not supplied.
        if (bodyPartHeaders.getHeader("Content-Transfer-Encoding") == null) {
          bodyPartHeaders.addHeader("Content-Transfer-Encoding", CONTENT_TRANSFER_ENCODING);
        }
        if (bodyPartHeaders.getHeader("Content-Type") == null) {
          bodyPartHeaders.addHeader("Content-Type", CONTENT_TYPE);
        }
        bodyPartHeaders.addHeader("Content-Disposition", "inline");
        bodyPartHeaders.addHeader("Content-ID", docID);

        try {
          MimeBodyPart mimeBodyPart = new MimeBodyPart(bodyPartHeaders, _contentSection.getBytes(ENCODING));
          multiPart.addBodyPart(mimeBodyPart);
        }
        catch( Exception e ) {
          throw new MessageUnmarshallingException("IBMessage:addContentSection(). " + e.getMessage(), new MessageCatalogEntry(10402), e);
        }
      bodyPartCounter++;
     }
    else{
      this.addContentSection(internetHeaders, _contentSection,false);
    }
  }

  public void addContentSection( InternetHeaders internetHeaders, String contentSection) throws MessageUnmarshallingException {
    addContentSection( internetHeaders, contentSection, false );
  }

  public void addContentSection( InternetHeaders internetHeaders, String contentSection, boolean nonRepudiation) throws MessageUnmarshallingException {
    String docID = "ContentSection" + bodyPartCounter;

    if( internetHeaders == null ) {
      internetHeaders = new InternetHeaders();
    }
    // The info entry is recorded before the body part is built and added.
    ContentSectionInfo csi = new ContentSectionInfo(this, docID, internetHeaders, nonRepudiation);
    contentSectionInfos.addElement(csi);

    InternetHeaders bodyPartHeaders = new InternetHeaders();
    bodyPartHeaders.addHeader("Content-Type", CONTENT_TYPE);
    bodyPartHeaders.addHeader("Content-Transfer-Encoding", CONTENT_TRANSFER_ENCODING);
    bodyPartHeaders.addHeader("Content-Disposition", "inline");
    bodyPartHeaders.addHeader("Content-ID", docID);
    try {
      MimeBodyPart mimeBodyPart = new MimeBodyPart(bodyPartHeaders, contentSection.getBytes(ENCODING));
      multiPart.addBodyPart(mimeBodyPart);
    }
    catch( Exception e ) {
      throw new MessageUnmarshallingException("IBMessage:addContentSection(). " + e.getMessage(), new MessageCatalogEntry(10402), e);
    }
    bodyPartCounter++;
  }

  /**
   * Removes a content section from the document.
   * 
   * @param index
   *          The content section index.
   * 
   * @exception MessageMarshallingException
   *              If an error has occurred.
   */
  public void removeContentSectionAt( int index ) throws MessageMarshallingException {
    try {
      if( index >= getContentSectionCount() ) {
        String[] parms = { new Integer(index).toString() };
        throw new MessageMarshallingException("IBMessage:removeContentSectionAt(). Index out of Range", new MessageCatalogEntry(10453, parms), null);
      }

      // Both lists are trimmed at the same index to keep body parts and ContentSectionInfo entries
      // aligned. bodyPartCounter is left alone, so IDs keep rising.
      multiPart.removeBodyPart(index);
      contentSectionInfos.remove(index);
    }
    catch( MessageMarshallingException mme ) {
      throw mme;
    }
    catch( Exception e ) {
      String[] parms = { e.getMessage() };
      throw new MessageMarshallingException("IBMessage:removeContentSectionAt(). " + e.getMessage(), new MessageCatalogEntry(10452, parms), e);
    }
  }

  /**
   * Gets the cookies of an Integration Broker request.
   * 
   * @return the cookies
   */
  public String getCookies( ) {
    return cookies;
  }

  /**
   * Returns the transaction ID
   * 
   * @return the transaction ID
   */
  public String getTransactionID( ) {
    return transactionID;
  }

  /**
   * Sets the transaction ID
   * 
   * @param the
   *          message publishingNode
   * @param the
   *          message queue
   * @param the
   *          message publicationID
   */
  public void setTransactionID( String publishingNode, String queue, String publicationID ) throws MessageUnmarshallingException {
    // Joined with dots, for example "NODEA.QUEUE1.123".
    setTransactionID(publishingNode + "." + queue + "." + publicationID);

  }

  /**
   * Sets the transaction ID
   * 
   * @param the
   *          transaction ID
   */
  public void setTransactionID( String transactionID ) throws MessageUnmarshallingException {
    this.transactionID = transactionID;
  }
  
  //this method sets the transactionid as given, without creating a GUID.
  public void setTransactionIDWithGUID(String transactionID){
	    this.transactionID = transactionID;
   }


  /**
   * Sets the cookies for an Integration Broker request
   * 
   * @param the
   *          cookies
   */
  public void setCookies( String cookies ) {
    this.cookies = cookies;
  }

  public boolean isDirectGatewayRequest( ) {
    return flagDirectGatewayRequest;
  }

  public void setDirectGatewayRequest( boolean flag ) {
    flagDirectGatewayRequest = flag;
  }
  public void setToolsRel(String _toolsRel) {
    if( _toolsRel == null || _toolsRel.trim().length() == 0 ){
      toolsRel = "";
    }
    else{
      String pattern = "[0-9][.][0-9][0-9]";

      // Keeps the first four characters, for example "8.49.12" becomes "8.49". The input must have
      // at least four characters, or substring throws StringIndexOutOfBoundsException.
      toolsRel = _toolsRel.substring(0,4);

      try {
        // A value not shaped like "8.48" is only logged and is still stored. use848IBInfoFormat
        // may then fail to parse it and fall back to the older format.
        if(!toolsRel.matches(pattern) ){
          throw new GeneralFrameworkException("Tools release version is not valid, check gateway page or integrationgateway.properties file.",null,null);

        }
      } catch (GeneralFrameworkException gfe) {
        gfe.printStackTrace();
        Logger.logError("IBMessage: GeneralFrameworkException", gfe.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
      }

    }	
  }

  public String getToolsRel() {
    return toolsRel;
  }

  /**
   * This method sets the source node tools release version, using its first four characters.
   * @param _sourceRel
   */
  public void setSourceNodeToolsRel( String _sourceRel ){
    // Input shorter than four characters leaves the release empty, which selects the older info
    // format.
    if( _sourceRel != null && _sourceRel.length() >= 4 ){
      sourceNodeToolsRel = _sourceRel.substring(0,4);
    }
    else{
      sourceNodeToolsRel = ""; // default to older version
    }
  }

  /**
   * This method returns the source node tools release version.
   * @return sourceNodeToolsRel
   */
  public String getSourceNodeToolsRel(){
    return sourceNodeToolsRel;
  }

  /**
   * This sets the responseTransactionID.
   * @param _respTransID the response transaction ID
   */
  public void setResponseTransactionID( String _respTransID ){
    responseTransactionID = _respTransID;
  }

  /**
   * This method returns the response transaction ID.
   */
  public String getResponseTransactionID(){
    return responseTransactionID;
  }
}
