/*
 * Holds a list of text sections as a multipart/related MIME body and converts it to and from a
 * serialized MIME message. The parsing constructor and getBytes rely on the same fixed Content-ID,
 * so only data shaped like getBytes output is accepted back. Sections are added with headers from
 * buildContentSectionHeaders and then read or replaced by index as UTF8 text. javax.mail failures
 * are rewrapped as MIMEParseException with their message.
 */
package com.drarirex.pt.sendmaster847.util;

import com.drarirex.pt.sendmaster847.exception.MIMEParseException;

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

public class SendMasterMIME {

    private static final String ERROR_MIME_DATA_EMPTY = "Data is empty or null.";

    private static final String ERROR_UNKNOWN_CONTENT_ID = "Unknown content ID: ";

    private static final String ERROR_NOT_MULTIPART_MIME = "Contents are not multi-part MIME.";

    private static final String ERROR_GETTING_CONTENT_SECTION = "Error getting content section ";

    private static final String ERROR_GETTING_CONTENT_SECTION_COUNT = "Error getting content section count: ";

    private static final String ERROR_SETTING_CONTENT_SECTION = "Error setting content section ";

    private static final String ERROR_CONVERTING_DATA_TO_STRING = "Error converting MIME to string: ";

    private static final String ERROR_ADDING_MIME_SECTION = "Could not add MIME section: ";

    /**
     * The container of sections; every index-based method reads or changes it in place.
     */
    private MimeMultipart multiPartMime;

    public SendMasterMIME() {
        multiPartMime = new MimeMultipart("related");
    }

    /**
     * The text is trimmed, read as a MimeMessage without a session, checked for the fixed
     * Content-ID and required to hold multipart content.
     */
    public SendMasterMIME(String theData) throws MIMEParseException {
        if (!SendMasterUtil.isValidString(theData)) {
            throw new MIMEParseException(ERROR_MIME_DATA_EMPTY);
        }
        try {
            multiPartMime = new MimeMultipart("related");
            MimeMessage mime = new MimeMessage(null, new ByteArrayInputStream(SendMasterUtil.getBytes(theData.trim())));
            String contentID = mime.getContentID();
            if (contentID == null || !contentID.equals("DrariRex-Integration-Broker-Internal-Mime-Message")) {
                // This check and the next one throw inside the try, so the catch rewraps them with
                // the same message.
                throw new MIMEParseException(ERROR_UNKNOWN_CONTENT_ID + contentID);
            }
            Object obj = mime.getContent();
            if (!(obj instanceof MimeMultipart)) {
                throw new MIMEParseException(ERROR_NOT_MULTIPART_MIME);
            }
            this.multiPartMime = (MimeMultipart) obj;
        } catch (Exception e) {
            throw new MIMEParseException(e.getMessage());
        }
    }

    /**
     * Null data raises NullPointerException rather than MIMEParseException, while an index out of
     * range is rewrapped by the catch.
     */
    public void addContentSection(int theIndex, String theData, InternetHeaders theHeaders) throws MIMEParseException {
        if (theData == null) {
            throw new NullPointerException(ERROR_ADDING_MIME_SECTION + ERROR_MIME_DATA_EMPTY);
        }
        try {
            MimeBodyPart mimeBodyPart = new MimeBodyPart(theHeaders, SendMasterUtil.getBytes(theData));
            multiPartMime.addBodyPart(mimeBodyPart, theIndex);
        } catch (Exception e) {
            throw new MIMEParseException(ERROR_ADDING_MIME_SECTION + e.getMessage());
        }
    }

    public int getContentSectionCount() throws MIMEParseException {
        try {
            return multiPartMime.getCount();
        } catch (MessagingException me) {
            throw new MIMEParseException(ERROR_GETTING_CONTENT_SECTION_COUNT + me.getMessage());
        }
    }

    public void setContentSectionAt(int index, String theData) throws MIMEParseException {
        try {
            MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPartMime.getBodyPart(index);
            mimeBodyPart.setText(theData, "UTF8");
            // Set after setText so the replaced section is marked 8bit, like sections built from
            // buildContentSectionHeaders.
            mimeBodyPart.setHeader("Content-Transfer-Encoding", "8bit");
        } catch (Exception e) {
            throw new MIMEParseException(ERROR_SETTING_CONTENT_SECTION + index + ": " + e.getMessage());
        }
    }

    /**
     * getInputStream undoes the transfer encoding, and streamToString then decodes the bytes as
     * UTF8.
     */
    public String getContentSectionAt(int index) throws MIMEParseException {
        try {
            MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPartMime.getBodyPart(index);
            return streamToString(mimeBodyPart.getInputStream());
        } catch (Exception e) {
            throw new MIMEParseException(ERROR_GETTING_CONTENT_SECTION + index + ": " + e.getMessage());
        }
    }

    /**
     * Builds a new MimeMessage on each call, stamped with the current time and the Content-ID that
     * the parsing constructor checks.
     */
    public byte[] getBytes() throws MIMEParseException {
        try {
            MimeMessage theMIME = new MimeMessage((Session) null);
            theMIME.setSentDate(new Date());
            theMIME.setContentID("DrariRex-Integration-Broker-Internal-Mime-Message");
            theMIME.setContent(this.multiPartMime);
            // saveChanges updates the message headers, such as the multipart Content-Type, before
            // writeTo serializes them.
            theMIME.saveChanges();
            ByteArrayOutputStream theOutputStream = new ByteArrayOutputStream();
            theMIME.writeTo(theOutputStream);
            return SendMasterUtil.getBytes(theOutputStream.toString("UTF8"));
        } catch (Exception e) {
            throw new MIMEParseException(ERROR_CONVERTING_DATA_TO_STRING + e.getMessage());
        }
    }

    public static InternetHeaders buildIBInfoHeaders() {
        return buildContentSectionHeaders("IBInfo");
    }

    /**
     * Headers for an inline UTF8 plain-text section whose Content-ID is theId.
     */
    public static InternetHeaders buildContentSectionHeaders(String theId) {
        InternetHeaders theHeaders = new InternetHeaders();
        theHeaders.addHeader("Content-Type", "text/plain; charset=UTF8");
        theHeaders.addHeader("Content-Transfer-Encoding", "8bit");
        theHeaders.addHeader("Content-Disposition", "inline");
        theHeaders.addHeader("Content-ID", theId);
        return theHeaders;
    }

    /**
     * InputStreamReader decodes with the section's declared UTF8, not the platform default.
     */
    private String streamToString(InputStream theInputStream) throws IOException {
        StringBuffer returnBuffer = new StringBuffer();
        int bufferSize = 512;
        char[] tempBuffer = new char[bufferSize];
        InputStreamReader streamReader = new InputStreamReader(theInputStream, "UTF8");
        int readCount = 0;
        // read returns -1 at end of stream, which ends the loop.
        while ((readCount = streamReader.read(tempBuffer, 0, bufferSize)) > 0) {
            returnBuffer.append(tempBuffer, 0, readCount);
        }
        return returnBuffer.toString();
    }

}
