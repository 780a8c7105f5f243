package com.drarirex.pt.sendmaster.util;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.MIMEParseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Wraps a "related" MimeMultipart whose sections are indexed from 0, plus the tools release read
 * from or written to the PSFT_TOOLS_RELEASE header.
 */
public class SendMasterMIME {
  private final static String ERROR_MIME_DATA_EMPTY = "Data is empty or null.";
  private final static String ERROR_UNKNOWN_CONTENT_ID = "Unknown content ID: ";
  private final static String ERROR_NOT_MULTIPART_MIME = "Contents are not multi-part MIME.";
  private final static String ERROR_GETTING_CONTENT_SECTION = "Error getting content section ";
  private final static String ERROR_GETTING_CONTENT_SECTION_COUNT = "Error getting content section count: ";
  private final static String ERROR_SETTING_CONTENT_SECTION = "Error setting content section ";
  private final static String ERROR_CONVERTING_DATA_TO_STRING = "Error converting MIME to string: ";
  private final static String ERROR_ADDING_MIME_SECTION = "Could not add MIME section: ";

  private MimeMultipart multiPartMime;
  private String toolsRel;

/**
 * Creates a Message Mime
 *
 */
  public SendMasterMIME() {
    // No release is recorded, so getIBMessageVersion returns null.
    toolsRel = null;
    multiPartMime = new MimeMultipart("related");
  }//end SendMasterMIME

/**
 * Creates a Message Mime
 * @param is848 If true the IDE version is set to 8.48 otherwise leave the version null.
 *
 */
  public SendMasterMIME(boolean is848) {
    // When false, toolsRel keeps its default of null.
    if (is848){
      toolsRel = SendMasterConstant.VERSION848;
    }//end if
    multiPartMime = new MimeMultipart("related");
  }//end SendMasterMIME

/**
 * Creates SendMasterMime from an iBolt XML response.
 *
 * @param theData The iBolt XML response representing a MIME structure.
 *
 * @throws MIMEParseException Thrown in iBolt XML response does not represent a MIME structure.
 */
  public SendMasterMIME(String theData) throws MIMEParseException {
    String contentID;
    String[] versionArray;

    // Validate the message.
    if (!SendMasterUtil.isValidString(theData)) {
      throw new MIMEParseException(ERROR_MIME_DATA_EMPTY);
    }//end if

    try {
      multiPartMime = new MimeMultipart("related");
      MimeMessage mime = new MimeMessage(null, new ByteArrayInputStream(SendMasterUtil.getBytes(theData.trim())));

      contentID = mime.getContentID();
      // Only messages whose Content-ID is exactly this value are accepted; getBytes writes the
      // same value.
      if ((contentID == null) || (!contentID.equals("DrariRex-Integration-Broker-Internal-Mime-Message"))) {
        throw new MIMEParseException(ERROR_UNKNOWN_CONTENT_ID + contentID);
      }//end if

      Object obj = mime.getContent();
      if (!(obj instanceof MimeMultipart)) {
        throw new MIMEParseException(ERROR_NOT_MULTIPART_MIME);
      }//end if

      multiPartMime = (MimeMultipart) obj;

      // Identify the version of the IB Message
      versionArray = mime.getHeader(SendMasterConstant.PSFT_TOOLS_RELEASE);
      if (versionArray != null) {
        toolsRel = versionArray[0];
      }//end if
    } catch (Exception e) {
      throw new MIMEParseException(e.getMessage());
    }//end try
  }//end SendMasterMIME

/**
 * Returns the tool release that servers as the source of the MIME object.
 *
 * @return Returns the toolsRel.
 */
  public String getIBMessageVersion() {
    return toolsRel;
  }//end getIBMessageVersion


/**
 * Adds a section to the MIME data structure.
 * @param theIndex The position of the section.
 * @param theData The section data.
 * @param theHeaders The MIME headers for the section.
 *
 * @throws MIMEParseException Thrown if an error occurs adding the section to the MIME structure.
 */
  public void addContentSection(int theIndex, String theData, InternetHeaders theHeaders) throws MIMEParseException {
    // Null data raises NullPointerException rather than MIMEParseException. The headers usually
    // come from buildContentSectionHeaders.
    if (theData == null) {
      throw new NullPointerException(ERROR_ADDING_MIME_SECTION + ERROR_MIME_DATA_EMPTY);
    }//end if

    try {
      MimeBodyPart mimeBodyPart = new MimeBodyPart(theHeaders, SendMasterUtil.getBytes(theData));
      // theIndex must lie between 0 and the current section count; other values surface as
      // MIMEParseException.
      multiPartMime.addBodyPart(mimeBodyPart, theIndex);
    } catch (Exception e) {
      throw new MIMEParseException(ERROR_ADDING_MIME_SECTION + e.getMessage());
    }//end try
  }//end addContentSection

/**
 * Retrieves the number of sections in the MIME data structure.
 *
 * @return The number of sections in the MIME.
 * @throws MIMEParseException Thrown if an error occurs reading the structure.
 */
  public int getContentSectionCount() throws MIMEParseException {
    try {
      return multiPartMime.getCount();
    } catch (MessagingException me) {
      throw new MIMEParseException(ERROR_GETTING_CONTENT_SECTION_COUNT + me.getMessage());
    }//end try
  }//end getContentSectionCount

/**
 * Sets data for the specified existing section, overwriting its previous data.
 * @param index The position of the section.
 * @param theData The data for the section.
 *
 * @throws MIMEParseException Thrown if an error occurs writing to the MIME structure.
 */
  public void setContentSectionAt(int index, String theData) throws MIMEParseException {
    try {
      // The section must already exist and the cast assumes a MimeBodyPart; a bad index or part
      // type surfaces as MIMEParseException.
      MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPartMime.getBodyPart(index);

      mimeBodyPart.setText(theData, "UTF8");
      // Set after setText so that 8bit is the value the section is written with.
      mimeBodyPart.setHeader("Content-Transfer-Encoding", "8bit");
    } catch (Exception e) {
      throw new MIMEParseException(ERROR_SETTING_CONTENT_SECTION + index + ": " + e.getMessage());
    }//end try
  }//end setContentSectionAt

/**
 * Retrieves the data within a specified section of the MIME.
 * @param index The position of the section.
 * @return The specified section's data.
 *
 * @throws MIMEParseException Thrown if an error occurs reading the MIME structure.
 */
  public String getContentSectionAt(int index) throws MIMEParseException {
    try {
      MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPartMime.getBodyPart(index);

      // Decoded through streamToString, which reads the data as UTF8.
      return streamToString(mimeBodyPart.getInputStream());
    } catch (Exception e) {
      throw new MIMEParseException(ERROR_GETTING_CONTENT_SECTION + index + ": " + e.getMessage());
    }//end try
  }//end getContentSectionAt

/**
 * Converts the SendMasterMIME object to a byte array including its headers and information about itself.
 *
 * @return The MIME as a byte array.
 * @throws MIMEParseException Thrown if an error occurs reading the MIME structure.
 */
  public byte[] getBytes() throws MIMEParseException {
    try {
      // Always stamps the 8.48 release header, whatever toolsRel holds. saveChanges must run
      // before writeTo so the multipart boundary and content headers are filled in.
      MimeMessage theMIME = new MimeMessage((Session) null);

      theMIME.setSentDate(new Date());
      theMIME.setContentID("DrariRex-Integration-Broker-Internal-Mime-Message");
      theMIME.addHeader(SendMasterConstant.PSFT_TOOLS_RELEASE, SendMasterConstant.VERSION848);
      theMIME.setContent(multiPartMime);
      theMIME.saveChanges();
      ByteArrayOutputStream theOutputStream = new ByteArrayOutputStream();
      theMIME.writeTo(theOutputStream);

      // The written bytes pass through a UTF8 string before SendMasterUtil.getBytes turns them
      // back into bytes.
      return SendMasterUtil.getBytes(theOutputStream.toString("UTF8"));
    } catch (Exception e) {
      throw new MIMEParseException(ERROR_CONVERTING_DATA_TO_STRING + e.getMessage());
    }//end try
  }//end getBytes

/**
 * Converts the SendMasterMIME object to a byte array including its headers and information about itself.
 * @param isRelease848 If true then information would be added about the current Tools release.
 * @return The MIME as a byte array.
 * @throws MIMEParseException Thrown if an error occurs reading the MIME structure.
 */
  public byte[] getBytes(boolean isRelease848) throws MIMEParseException {
    try {
      MimeMessage theMIME = new MimeMessage((Session) null);

      theMIME.setSentDate(new Date());
      theMIME.setContentID("DrariRex-Integration-Broker-Internal-Mime-Message");
      // Same as getBytes(), except that the release header is written only when isRelease848 is
      // true.
      if (isRelease848){
        theMIME.addHeader(SendMasterConstant.PSFT_TOOLS_RELEASE, SendMasterConstant.VERSION848);
      }//end if
      theMIME.setContent(multiPartMime);
      theMIME.saveChanges();
      ByteArrayOutputStream theOutputStream = new ByteArrayOutputStream();
      theMIME.writeTo(theOutputStream);

      return SendMasterUtil.getBytes(theOutputStream.toString("UTF8"));
    } catch (Exception e) {
      throw new MIMEParseException(ERROR_CONVERTING_DATA_TO_STRING + e.getMessage());
    }//end try
  }//end getBytes

/**
 * Creates a set of MIME headers for dealing with the iBolt information section.
 *
 * @return MIME Headers for dealing with the iBolt information section.
 */
  public static InternetHeaders buildIBInfoHeaders() {
    return buildContentSectionHeaders("IBInfo");
  }//end buildIBInfoHeaders

/**
 * Creates a set of MIME headers for dealing with the iBolt standard sections.
 * @param theId The 'Content-ID' to use in the headers to define the implicit iBolt data set.
 * @return MIME Headers for dealing with the iBolt information section.
 */
  public static InternetHeaders buildContentSectionHeaders(String theId) {
    InternetHeaders theHeaders = new InternetHeaders();

    // Every standard section is declared as UTF8 text sent as 8bit inline data; sections differ
    // only by their Content-ID.
    theHeaders.addHeader("Content-Type", "text/plain; charset=UTF8");
    theHeaders.addHeader("Content-Transfer-Encoding", "8bit");
    theHeaders.addHeader("Content-Disposition", "inline");
    theHeaders.addHeader("Content-ID", theId);

    return theHeaders;
  }//end buildContentSectionHeaders

  /**
   * Reads to end of stream in 512-char chunks. The data is decoded as UTF8, and the stream is
   * not closed here.
   */
  private String streamToString(InputStream theInputStream) throws IOException {
    StringBuffer returnBuffer = new StringBuffer();

    int readCount = 0;
    int bufferSize = 512;
    char[] tempBuffer = new char[bufferSize];

    InputStreamReader streamReader = new InputStreamReader(theInputStream, "UTF8");

    while ((readCount = streamReader.read(tempBuffer, 0, bufferSize)) > 0) {
      returnBuffer.append(tempBuffer, 0, readCount);
    }//end while

    return returnBuffer.toString();
  }//end streamToString

}//end SendMasterMIME
