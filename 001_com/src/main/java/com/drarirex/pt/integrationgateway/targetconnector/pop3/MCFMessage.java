/*
 * Wraps one JavaMail message taken from a mailbox and turns it into the XML transaction the
 * gateway returns: header fields, UID, optional text body, part and attachment rows, size, status
 * and repository URLs. The constructor reads the mailbox settings, looks up the UID through the
 * POP3 or IMAP folder, builds the MCFHeader and reads the size. Content is parsed only on the
 * first toXml call, through processMessage, which splits it into MCFPart lists and numbers them.
 * enforceDownloads must run after toXml on the same node: it writes the body to the repository
 * when needed, rewrites the URL fields, lets each part do the same, and writes the final status.
 * Failures are logged and recorded in the single status field, where a later error overwrites an
 * earlier one instead of stopping the work.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.pop3.POP3Folder;
import com.sun.mail.util.BASE64DecoderStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;

import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.internet.ParseException;

import psft.pt8.virusscan.VirusScanResult;

/**
 * Representation of a Message. A Message is primarily composed of:
 * <ul>
 * <li> Header </li>
 * <li> Text Body (if exists) </li>
 * <li> Attachments (if exists) </li>
 * </ul>
 */
public class MCFMessage 
{
    /**
     * Message Header
     */
    protected MCFHeader header;

    /**
     * Size of the Message
     */
    protected int size;

    /**
     * Parts of the Message
     */
    protected ArrayList parts;

    /**
     * Attachments of the Message 
     */
    protected ArrayList attachments;
 
    /**
     * Text Body of the Message
     */
    protected String body;

    /**
     * Content Type of the Message Body
     */
    protected String bodyContentType;

    /**
     * MimeMessage representation of this message
     */
    protected MimeMessage msg;

    /**
     * Copy of the MimeMessage, used as a fallback when reading the
     * original message fails.
     */
    protected MimeMessage copyMsg;
 
    /**
     * Upper threshold for the Message size to be downloaded 
     */
    protected long rejectThreshold; 

    /**
     * Upper threshold for the size of a Message part that can be returned
     * to DrariRex. Parts larger than this will be downloaded. 
     */
    protected long partThreshold; 

    /**
     * Repository URL of the body. enforceDownloads sets it after a write, and sets it to null when
     * the body is not downloaded.
     */
    protected String downloadURL;
 
    /**
     * True when the body goes to the repository instead of being written inline. It is set by
     * forceDownload in the constructor, by ReadBody when the content type is not returnable or the
     * body is over partThreshold, and by download(int).
     */
    private boolean downloadToRepository;

    /**
     * POP3 UIDs are strings and IMAP UIDs are longs turned into text. The value is the empty
     * string when the lookup fails, and it stays null for any other protocol. toXml writes the UID
     * node only when the value is non-empty.
     */
    protected String UID;

    /**
     * Mail protocol being used to retrieve messages
     * e.g. IMAP or POP3
     */
    protected String mailProtocol;
 
    /**
     * Download the Body with the message?
     */
    protected boolean readBody;

    /**
     * Download the Parts with the message?
     */
    protected boolean readAttachments;

    /**
     * Always download the Message?
     */
    protected boolean forceDownload;

    /**
     * Always download the attachments?
     */
    protected boolean forceAttachDownload;

    /**
     * Language Code of the message
     */
    protected String languageCode;
 
    /**
     * Handle to the Mail Box from which the Message originated 
     */
    protected MCFMailBox mailBox;

    /**
     * The repository to which the attachments are downloaded 
     */
    protected MCFRepository attachRepository;

    /**
     * Whether the message header is to be included in downloaded content.
     */
    protected boolean includeHeaderInDownload;

    /**
     * Access status of the message.
     * Initialized to 0 which is success.
     */
    protected int status;

    /**
     * Guards processMessage so the content is parsed only once. enforceDownloads does nothing
     * until toXml has set this.
     */
    private boolean messageProcessed;

    /**
     * Every attachment entry is followed by this separator, including the last one, e.g.
     * "a.pdf;b.doc;".
     */
    private static final String ATTACHMENT_SEPARATOR = ";";

  
    /**
     * These three values are filled through the package-private setters. makeLogMessage appends
     * each one that is non-null to every log line.
     */
    private String subject;
    private String fromAddr;
    private String sentDate;

    /**
     * Constructor.
     * @param MimeMessage       msg             the MimeMessage this
     *                                          MCFMessage is built from.
     * @param MCFMailBox        mailBox         mailbox to which this
     *                                          message belongs.
     */
    public MCFMessage(MimeMessage msg, MCFMailBox mailBox)
    {
        this.msg = msg;
        this.mailBox = mailBox;
        // The repository serves both the placeholder URL written by toXml and the real body write
        // in enforceDownloads.
        this.attachRepository = mailBox.getRepository();
        this.downloadToRepository = false;
        this.includeHeaderInDownload = false;
        // Status starts as success. Each later step overwrites it on failure, so the value written
        // out reflects the last error recorded.
        this.status = MCFXmlTagDefn.SUCCESS;
        parts = new ArrayList();
        attachments = new ArrayList();
        body = null;
        bodyContentType = null;
        downloadURL = null;

        // This call must come before the forceDownload check and the protocol switch below,
        // because both read fields that it sets.
        setProperties(mailBox.getProperties());

        // A forced download sends the body to the repository and has ReadBody put the header text
        // in front of it.
        if (forceDownload)
        {
            downloadToRepository = true;
            includeHeaderInDownload = true;
        }

        try
        {
            // The folder is cast to the class for the configured protocol, "pop3" by default. Any
            // other protocol value skips the lookup and leaves UID null.
            if (mailProtocol.equalsIgnoreCase("pop3"))
            {
                UID = ((POP3Folder)msg.getFolder()).getUID(msg);
            }
            else if (mailProtocol.equalsIgnoreCase("imap"))
            {
                UID = Long.toString(((IMAPFolder)msg.getFolder()).getUID(msg));
            }
        }
        catch (NoSuchElementException elemEx)
        {
            logWarning("Error obtaining UID for Message", elemEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
            UID = "";
        }
        catch (MessagingException msgEx)
        {
            logWarning("Error obtaining UID for Message", msgEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
            UID = "";
        }

        try
        {
            // Header parsing may fail in many ways, so any Throwable falls back to the
            // empty-header constructor. This guarantees that toXml always has a header to write.
            header = new MCFHeader(this, msg);
        }
        catch (Throwable t)
        {
            logError("Internal error creating MCFHeader instance", t);
            status = MCFXmlTagDefn.INTERNAL_ERROR;
            header = new MCFHeader(this);
        }

        try
        {
            // JavaMail returns -1 from getSize when the size cannot be determined. That case is
            // handled by the negative-size check just below.
            size = msg.getSize();
        }
        catch (MessagingException msgEx)
        {
            logInfo("Error obtaining size of Message", msgEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
            size = 0;
        }
        // A negative size is clamped to 0 and marked as a content error. This keeps the
        // rejectThreshold comparison and the written size non-negative.
        if (size < 0) 
        {
            logInfo("Obtained a negative message size: "+size, null);
            status = MCFXmlTagDefn.CONTENT_ERROR;
            size = 0;
        }

        messageProcessed = false;
    }

    /**
     * Builds "<mailbox prefix>descr (UID=..;Subject=..;From=..;Sent Date=..) ", including only the
     * fields that are set. For example, if only UID "12" is known, descr "Failed" becomes "Failed
     * (UID=12;) " after the prefix.
     */
    private String makeLogMessage(String descr)
    {
        StringBuffer sb = new StringBuffer(128);

        mailBox.appendLogHeader(sb);
        sb.append(descr);
        if (UID != null || subject != null || fromAddr != null ||
            sentDate != null)
        {
            sb.append(" (");
            if (UID != null)
                sb.append("UID=").append(UID).append(";");
            if (subject != null)
                sb.append("Subject=").append(subject).append(";");
            if (fromAddr != null)
                sb.append("From=").append(fromAddr).append(";");
            if (sentDate != null)
                sb.append("Sent Date=").append(sentDate);
            sb.append(") ");
        }
        return sb.toString();
    }

    public MCFMailLogger getLogger() {
        return mailBox.getLogger();
    }

    /**
     * Each log method checks the logger level first, so the message string is built only when it
     * will actually be written. logInfo always logs at HIGH_PRIORITY.
     */
    public void logError(String descr, Throwable t) {
        MCFMailLogger logger = getLogger();
        if (logger.logErrorEnabled())
            logger.logError(makeLogMessage(descr), t);
    }

    public void logWarning(String descr, Throwable t) {
        MCFMailLogger logger = getLogger();
        if (logger.logWarningEnabled())
            logger.logWarning(makeLogMessage(descr), t);
    }

    public void logInfo(String descr, Throwable t) {
        MCFMailLogger logger = getLogger();
        if (logger.logInfoEnabled(MCFMailLogger.HIGH_PRIORITY))
            logger.logInfo(makeLogMessage(descr), MCFMailLogger.HIGH_PRIORITY, t);
    }

    void setSubject(String subject) {
        this.subject = subject;
    }

    void setFrom(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    /**
     * Reads the message settings from the given properties
     */
    public void setProperties(Properties msgProperties)
    { 
        // With null properties, every setting keeps its Java default: zero thresholds, false
        // flags, and a null protocol and language.
        if (msgProperties == null) return;

        // This threshold is compared with the message size from getSize, in bytes. The default is
        // 10240000, and an unparsable value also falls back to 10240000.
        String rejectThresholdStr = msgProperties.getProperty(
                                             "mcf.getmail.connectorThreshold","10240000");
        try
        {
            rejectThreshold = Long.parseLong(rejectThresholdStr);
        }
        catch (NumberFormatException numEx)
        {
            logError("Error converting connector threshold to number", numEx);
            rejectThreshold = 10240000;
        }

        // This threshold is compared with the body's byte length in ReadBody and is passed on to
        // each MCFPart. The default is 512000, which is also used when the value cannot be parsed.
        String partThresholdStr = msgProperties.getProperty(
                                           "mcf.getmail.partThreshold","512000");
        try
        {
            partThreshold = Long.parseLong(partThresholdStr);
        }
        catch (NumberFormatException numEx)
        {
            logError("Error converting part threshold to number", numEx);
            partThreshold = 512000;
        }

        mailProtocol = msgProperties.getProperty("mail.store.protocol", "pop3");

        String readBodyStr = msgProperties.getProperty(
                                      "mcf.getmail.readBody", "False");
        // Boolean.valueOf is true only for "true" in any letter case, so values such as "yes" or
        // "1" turn the flag off.
        readBody = Boolean.valueOf(readBodyStr).booleanValue();

        String forceDownloadStr = msgProperties.getProperty(
                                      "mcf.getmail.forceDownload", "False");
        forceDownload = Boolean.valueOf(forceDownloadStr).booleanValue();

        String forceAttachDownloadStr = msgProperties.getProperty(
                                      "mcf.getmail.forceAttachDownload", "False");
        forceAttachDownload = Boolean.valueOf(forceAttachDownloadStr).booleanValue();

        String readAttachmentsStr = msgProperties.getProperty(
                                         "mcf.getmail.readParts", "False");
        readAttachments = Boolean.valueOf(readAttachmentsStr).booleanValue();

        // Defaults to the empty string and is written unchanged to the language node by toXml.
        languageCode = msgProperties.getProperty(
                                         "mcf.getmail.langcode", "");
    }

    /**
     * Process incoming message to extract previously 
     * marked parts (if exist)
     */
    private void processMessage()
    {
        // A message larger than rejectThreshold is not parsed at all, so it has no body and no
        // parts. Its REJECT_OVERFLOW status is what fatalErrorOccured reports. With the default
        // threshold, a message of 10240001 bytes is rejected.
        if (size > rejectThreshold)
        {
            status = MCFXmlTagDefn.REJECT_OVERFLOW;
        }
        else
        {
            // ReadParts always runs, and ReadBody runs only when body reading is enabled. Both may
            // create copyMsg, and whichever runs second reuses it.
            if (readBody) ReadBody();
        
            ReadParts(); 

            //Assign an ID to the parts and download them if forced
            int IDCounter = 1;
            for(int i = 0; i < parts.size(); i++)
            {
                MCFPart part = (MCFPart)parts.get(i);
                part.setID(UID,IDCounter);
                if (forceDownload)
                {
                    part.download();
                }
                IDCounter++;
            }

            for(int i = 0; i < attachments.size(); i++)
            {
                MCFPart attachment = (MCFPart)attachments.get(i);
                attachment.setID(UID,IDCounter);
                if (forceDownload)
                {
                    attachment.download();
                }
                IDCounter++;
            }

        }
        // The flag is set even after a rejection, so the message is not examined again and
        // enforceDownloads runs with empty lists.
        messageProcessed = true;
    }

    /**
     * Process the body of incoming message
     */
    private void ReadBody()
    {
        try
        {
            Object content = null;
            try
            {
                // getContent can throw on malformed messages. In that case it is retried once on a
                // MimeMessage copy built from msg, and the copy is kept in copyMsg for later
                // reads. If the retry also fails, the outer handlers catch the error.
                content = msg.getContent();
            }
            catch (javax.mail.MessagingException me)
            {
                logInfo("Error while reading the message body, attempting work-around", me);
                if (copyMsg == null) copyMsg = new MimeMessage(msg);
                content = copyMsg.getContent();
            }
            // Only String content counts as a text body. Multipart or stream content leaves body
            // null and is handled by ReadParts.
            if ((content != null) && (content instanceof String))
            {
                body = (String) content;
                 
                try
                {
                    bodyContentType = msg.getContentType();
                }
                catch (javax.mail.MessagingException me)
                {
                    logInfo("Error while reading the message body type, attempting work-around", me);
                    if (copyMsg == null) copyMsg = new MimeMessage(msg);
                    bodyContentType = copyMsg.getContentType();
                }
                 
                // If the type cannot be parsed, a ParseException ends in CONTENT_ERROR, but body
                // has already been assigned by then.
                ContentType contentType = new ContentType(bodyContentType);

                // A returnable type stays inline unless its byte length, in the platform charset,
                // is over partThreshold. For example, a 600000-byte text/plain body with the
                // default 512000 goes to the repository. A non-returnable type always goes there,
                // whatever its size.
                if (!downloadToRepository)
                {
                    if (mailBox.isReturnableContentType(contentType))
                    {
                        if(body.getBytes().length > partThreshold)
                            downloadToRepository = true;
                    }
                    else
                    {
                        downloadToRepository = true;
                    }
                }

                // includeHeaderInDownload is set only by forceDownload, so the header text is
                // prepended only to forced bodies that are headed for the repository.
                if (downloadToRepository && includeHeaderInDownload)
                    body = header.toString() + body;

            }
        }
        catch (ParseException parseEx)
        {
            logInfo("Parse error for the message body", parseEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
        }
        catch (UnsupportedEncodingException encodeEx)
        {
            logInfo("Unsupported Encoding for the message body", encodeEx);
            status = MCFXmlTagDefn.UNSUPPORTED_ENCODING;
        }
        catch (MessagingException msgEx)
        {
            logInfo("Error while reading the message body", msgEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
        }
        catch(java.io.IOException ioEx)
        {
            logInfo("Error while reading the message body", ioEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
        }
    }


    /**
     * Process the parts of incoming message
     */
    private void ReadParts()
    {
        Object content = null;
        try
        {
            // This uses the same copyMsg fallback as ReadBody. If both reads fail, content stays
            // null, the status records the error, and no parts are added.
            content = msg.getContent();
        }
        catch (javax.mail.MessagingException me)
        {
            logInfo("Error while reading the message part content, attempting work-around", me);
            try
            {
                if (copyMsg == null) copyMsg = new MimeMessage(msg);
                content = copyMsg.getContent();
            }
            catch (MessagingException msgEx)
            {
                logInfo("Error while reading the message content, work-around failed", msgEx);
                status = MCFXmlTagDefn.CONTENT_ERROR;
            }
            catch(java.io.IOException ioEx)
            {
                logInfo("Error while reading the message content", ioEx);
                status = MCFXmlTagDefn.CONTENT_ERROR;
            }
        }
        catch(java.io.IOException ioEx)
        {
            logInfo("Error while reading the message content", ioEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
        }

        // A nested message or multipart is wrapped in one MCFPart that splits itself into embedded
        // parts. Only those children go into the lists; the wrapper itself is not added.
        if ((content != null) && 
            ((content instanceof MimeMessage) || 
             (content instanceof MimeMultipart)))
        {
            MCFPart part = new MCFPart(content, partThreshold,
                                       this,forceAttachDownload);

            // Propagate a fatal error of the part to the message status
            if (part.fatalErrorOccured())
            {
                status = part.getStatus();
            }

            // Insert child parts into the appropriate array list
            Collection childParts = part.getEmbeddedParts();
            Iterator childPartsItr = childParts.iterator();
            while (childPartsItr.hasNext())
            {
                MCFPart childPart = (MCFPart)childPartsItr.next();

                // Failed child parts only contribute their status
                if (childPart.fatalErrorOccured())
                {
                    status = childPart.getStatus();
                }
                else
                {
                    // IsAttachment decides which list a child joins. That choice affects whether
                    // it is counted in the attachment name and size lists.
                    if (childPart.IsAttachment()) 
                    {
                        attachments.add(childPart);
                    }
                    else
                    {
                        parts.add(childPart);
                    }
                }
            }

        }
        else if((content != null) && (content instanceof com.sun.mail.util.BASE64DecoderStream))
        {
            // Base64 stream content: build an attachment part from the
            // message headers and its raw content
            String contentType = "";
            Object bodyPartContent = null;
            
            try
            {
                // All message headers are copied into a standalone InternetHeaders. The rebuilt
                // body part then carries the message's own content type, disposition and file
                // name.
                InternetHeaders iHeaders = new InternetHeaders();
                Enumeration eHeaders = msg.getAllHeaders();
                while (eHeaders.hasMoreElements())
                {
                    Header currHeader = (Header) eHeaders.nextElement();
                    iHeaders.addHeader(currHeader.getName(), currHeader.getValue());
                }
                
                // The raw stream is still transfer-encoded. The MimeBodyPart built with the copied
                // headers decodes it when read. The whole content is buffered in memory, 32000
                // bytes at a time, until read returns 0 or less.
                InputStream contentInStream = msg.getRawInputStream();
                ByteArrayOutputStream tempContent = new ByteArrayOutputStream();
                
                final int BUF_SIZE = 32000;
                byte[] buffer = new byte[BUF_SIZE]; 
                int bytesRead = 0;
                while ((bytesRead = contentInStream.read(buffer)) > 0) 
                {
                    tempContent.write(buffer, 0, bytesRead);
                }
                
                byte[] contentBytes = tempContent.toByteArray(); 
                
                MimeBodyPart attachmentContent = new MimeBodyPart(iHeaders, contentBytes);

                // The decoded stream is fetched again with the same copyMsg fallback. If both
                // attempts fail, bodyPartContent stays null and is passed to MCFPart as null.
                try
                {
                    contentType =  msg.getContentType();
                    bodyPartContent = msg.getContent();
                }
                catch (javax.mail.MessagingException me)
                {
                    logInfo("Error while reading multipart part content, attempting work-around", me);
                    try
                    {
                        if (copyMsg == null) copyMsg = new MimeMessage(msg);
                        contentType = copyMsg.getContentType();
                        bodyPartContent = copyMsg.getContent();
                    }
                    catch (MessagingException msgEx)
                    {
                        logInfo("Error accessing content of bodypart member of a Multipart - work-around failed", msgEx);
                        status = MCFXmlTagDefn.CONTENT_ERROR;
                    }
                }
                catch(java.io.IOException ioEx)
                {
                    logInfo("Error accessing content of bodypart member of a Multipart", ioEx);
                    status = MCFXmlTagDefn.CONTENT_ERROR;
                }
                
                
                // The name comes from the rebuilt part's headers, MIME-decoded, and is null when
                // no file name is present.
                String attachmentName = getAttachmentName(attachmentContent); 
                MCFPart part = new MCFPart(attachmentContent, partThreshold,
                                               this, attachmentName,
                                               (com.sun.mail.util.BASE64DecoderStream) bodyPartContent, 
                                               forceAttachDownload);
                
                // Propagate a fatal error of the part to the message status
                if (part.fatalErrorOccured())
                {
                    status = part.getStatus();
                }
                
                // Unlike embedded children, this part is added even when its status is fatal.
                attachments.add(part);
            }
            catch (MessagingException mEx)
            {
                logInfo("Error accessing content of bodypart member of a Multipart", mEx);
                status = MCFXmlTagDefn.CONTENT_ERROR;
            }
            catch (java.io.IOException ioEx)
            {
                logInfo("Error accessing content of bodypart member of a Multipart", ioEx);
                status = MCFXmlTagDefn.CONTENT_ERROR;
            }
        }
    }

    public MCFMailBox getMailBox()
    {
        return mailBox;
    }

    /**
     * Returns the headers of this message.
     */
    public MCFHeader getHeader()
    {
        return header;
    }

    /**
     * Writes the message into the XML node
     * structure of the Document being created
     * @param XMLNode transactionNode   The entire structure to which the
     *                                  message needs to be added
     */
    public void toXml(XmlNode transactionNode) throws XmlException
    {
        // A null node is ignored. The first call processes the message, and later calls reuse the
        // lists and flags it produced.
        if (transactionNode == null) return;

        if (!messageProcessed) 
            processMessage();


        // Process Header of the MimeMessage
        header.toXml(transactionNode, forceDownload);

        // Write the UID of the MimeMessage
        if (UID != null && !UID.equals(""))
        {
            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.UID_PATH).SetNodeValue(UID);
        }

        // Process Body of the MimeMessage
        if (readBody && !downloadToRepository)
        {
            if ((body != null) && (!body.equals("")) )
            {
                String xmlBody = null;
                if (bodyContentType != null)
                {
                    try
                    {
                        ContentType ctype = new ContentType(bodyContentType);
                        if ("text".equalsIgnoreCase(ctype.getPrimaryType()))
                            xmlBody = XMLString.stripInvalidChars(body);
                    }
                    catch(javax.mail.internet.ParseException e)
                    {
                    }
                }
                transactionNode.FindNodeUsingDom(MCFXmlTagDefn.EMAIL_TEXT_PATH).SetNodeValue(xmlBody!=null?xmlBody:body);
            }
        }

        // Write the number of parts
        int numParts = parts.size() + attachments.size();
        String numPartsStr = String.valueOf(numParts);
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.NUMROWS_PATH).SetNodeValue(numPartsStr);


        // Write semicolon-separated list of Attachments and their sizes
        String[] attachmentInfo = getAttachmentInfo();
        // The lists are written only when non-empty, which requires readAttachments and at least
        // one attachment that fits the 254-byte limit.
        if(!attachmentInfo[0].equals(""))
        {
            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTLIST_PATH).SetNodeValue(attachmentInfo[0]);
            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTSIZES_PATH).SetNodeValue(attachmentInfo[1]);
        }

        // Write message size
        String sizeStr = String.valueOf(size);
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.SIZE_PATH).SetNodeValue(sizeStr);
    
        // Write access status
        String statusStr = String.valueOf(status);
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.STATUS_PATH).SetNodeValue(statusStr);        

        // Write the mock URL for the message body. It is rewritten by
        // enforceDownloads once the body has actually been downloaded or not
        if (downloadToRepository)
        {
            String mockURL = attachRepository.getMockURL(bodyContentType, 0, UID);
            if (mockURL != null)
            {
                transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ISATT_PATH).SetNodeValue("1");
                int nLen = Math.min(mockURL.length(), 254);
                transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTURL_PATH).SetNodeValue(mockURL.substring(0, nLen));
                transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTLONGURL_PATH).SetNodeValue(mockURL);
            }
        }

        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.LANGCD_PATH).SetNodeValue(languageCode);

        // Write the content type of the message body.
        // On failure, falls back to a copy of the message
        if (bodyContentType != null)
            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.CONTENT_TYPE_PATH).SetNodeValue(bodyContentType);
        else
        {
            try
            {
                transactionNode.FindNodeUsingDom(MCFXmlTagDefn.CONTENT_TYPE_PATH).SetNodeValue(msg.getContentType());
            }
            catch (MessagingException ex)
            {
                logInfo("Error obtaining content type for Message, attempting work-around", ex);
                try
                {
                    if (copyMsg == null) copyMsg = new MimeMessage(msg);
                    transactionNode.FindNodeUsingDom(MCFXmlTagDefn.CONTENT_TYPE_PATH).SetNodeValue(copyMsg.getContentType());
                }
                catch (MessagingException me)
                {
                    logInfo("Error obtaining content type for Message, work-around failed", ex);
                }
            }
        }

        // Write message headers.
        try
        {
            // HeaderLines collects the raw header lines and may truncate them. The text has
            // invalid XML characters removed before it is stored.
            HeaderLines hl = new HeaderLines(msg);
            String xmlHeaders = XMLString.stripInvalidChars(hl.getLines());

            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.HEADERS_PATH).SetNodeValue(xmlHeaders);
            if (hl.was_truncated())
                logInfo("Message headers truncated", null);
        }
        catch(MessagingException ex)
        {
            logInfo("Error obtaining headers for Message", ex);
        }

        // PART_PATH is a template node. Each part fills its own clone, which is added under the
        // template's parent, and the template stays in place ahead of the clones. enforceDownloads
        // later addresses part nodes with a counter that starts at 1, in the same order of parts
        // then attachments.
        XmlNode partNode = transactionNode.FindNodeUsingDom(MCFXmlTagDefn.PART_PATH);
        if (readBody && (parts.size() + attachments.size()) > 0)
        {
            for (int i = 0; i < parts.size(); i++)
            {
                XmlNode partNodeClone = partNode.CloneNode();
                ((MCFPart)parts.get(i)).toXml(partNodeClone);
                partNode.GetParentNode().AddNode(partNodeClone);
            }
            for (int i = 0; i < attachments.size(); i++)
            {
                XmlNode partNodeClone = partNode.CloneNode();
                ((MCFPart)attachments.get(i)).toXml(partNodeClone);
                partNode.GetParentNode().AddNode(partNodeClone);
            }
        }
    }

    /**
     * Returns an Xml Header containing status information
     */
    public static void getHeaderRowXml(XmlNode transactionNode, int status, int count) throws XmlException 
    {
        // Writes a summary row with error and quarantine counts of zero.
        getHeaderRowXml(transactionNode, status, count, 0, 0);
    }

    /**
     * Returns an Xml Header containing status information
     */
    public static void getHeaderRowXml(XmlNode transactionNode, int status, int count, int errCount, int quarantineCount) throws XmlException
    {
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.STATUS_PATH).SetNodeValue(String.valueOf(status));
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.NUMROWS_PATH).SetNodeValue(String.valueOf(count));

        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ERROR_COUNT_PATH).SetNodeValue(String.valueOf(errCount));
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.QUARANTINE_CNT_PATH).SetNodeValue(String.valueOf(quarantineCount));
    }


    /**
     * Returns an Xml Header containing status information
     */
    public static void getHeaderRowXml(XmlNode transactionNode, int status, int count, String UIDList, int errCount, int quarantineCount) throws XmlException
    {
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.STATUS_PATH).SetNodeValue(String.valueOf(status));
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.NUMROWS_PATH).SetNodeValue(String.valueOf(count));
        // The UID list node is written only when the list is non-empty.
        if (UIDList != null && !UIDList.equals(""))
        {
            transactionNode.FindNodeUsingDom(MCFXmlTagDefn.UID_PATH).SetNodeValue(UIDList);    
        }

        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ERROR_COUNT_PATH).SetNodeValue(String.valueOf(errCount));
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.QUARANTINE_CNT_PATH).SetNodeValue(String.valueOf(quarantineCount));
    }


    /**
     * Force Download of this Message
     */
    public void download(int reasonCode)
    {
        // Marks the body for the repository and replaces any earlier status with the reason code,
        // then calls download on every part and attachment. The body itself is written later, in
        // enforceDownloads.
        downloadToRepository = true;
        status = reasonCode;

        for (int i = 0; i < parts.size(); i++)
        {
            ((MCFPart)parts.get(i)).download();
        }

        for (int i = 0; i < attachments.size(); i++)
        {
            ((MCFPart)attachments.get(i)).download();
        }
    }

    /**
     * Tells if this message encountered a Fatal Error
     * @return                      true or false
     */
    public boolean fatalErrorOccured()
    {
        // Only an oversize rejection counts as fatal here. Other error statuses are reported but
        // not fatal.
        if (status == MCFXmlTagDefn.REJECT_OVERFLOW)
            return true;
        return false;
    }

    /**
     * Access status of this message.
     */
    public int getStatus()
    {
        return status;
    }
 
    /**
     * Enforces downloading of Body and Attachments if they exceed
     * the size-threshold set in Configuration
     */
    public void enforceDownloads(XmlNode transactionNode) throws XmlException
    {
        // Nothing is done unless body reading is enabled and toXml has processed the message, so
        // parts are not enforced when body reading is off.
        if (!readBody || !messageProcessed)
            return;

	    int is_att = 0;
	    // Try to download it
	    if (downloadToRepository && (body != null)) {
            String downloadFile = null;
            
	        downloadURL = attachRepository.write(body, bodyContentType, null, 0, UID);
	        if (downloadURL == null || downloadURL.equals("") ||
	        				downloadURL.getBytes().length > 254)
	        {
                // Failed to download it
                is_att = 0;
                // A failed write sets REPOSITORY_FAILURE. A virus scan result is logged only when
                // it is neither CLEAN nor DISABLED.
                status = MCFXmlTagDefn.REPOSITORY_FAILURE;
                VirusScanResult scanResult = attachRepository.getScanResult();
                if (scanResult != null)
                {
                    if (!scanResult.getResult().equals(VirusScanResult.Result.CLEAN) && !scanResult.getResult().equals(VirusScanResult.Result.DISABLED))
                    {
                        logError("Could not download the attachment. Attachment Scan Result = " + scanResult.getResult().toDetailedString(), null);
                        
                    }
                }
                                
                if(downloadURL != null && downloadURL.getBytes().length > 254)
                {
                    String sTmp = null;
                    int nTmp1 = -1;
                    // Text after a third quote is copied unchanged. The stored URL is never
                    // altered; only the log text is.
                    nTmp1 = downloadURL.indexOf('\"');
                    if(nTmp1 == -1)
                        sTmp = downloadURL;
                    else                    
                    {
                        // Only the first two double quotes are replaced for the log text. For
                        // example, x"y"z becomes x&quot;y&quot;z.
                        sTmp = downloadURL.substring(0, nTmp1) + "&quot;";
                        int nTmp2 = downloadURL.indexOf('\"', nTmp1+1);
                        sTmp += (downloadURL.substring(nTmp1+1, nTmp2) + "&quot;" +
                                        downloadURL.substring(nTmp2+1));
                    }
                    
                    logInfo("Attachment URL > 254 characters, cannot store to database (MCFMessage): " + sTmp, null);
                }
            }
            else
            {
                is_att = 1;
            }
	    }
	    else
	    {
            // When the body is not downloaded, the URL is cleared so that the nodes below reset
            // the placeholder values that toXml wrote.
            is_att = 0;
            downloadURL = null;
	    }
	    
        XmlNode isAtt_pathNode = transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ISATT_PATH);
        XmlNode attUrl_pathNode = transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTURL_PATH);
        XmlNode attLongUrl_pathNode = transactionNode.FindNodeUsingDom(MCFXmlTagDefn.ATTLONGURL_PATH); 
        // These fields are rewritten only when the flag and short-URL nodes exist. A stored URL
        // sets the flag to 1 and writes the capped copy. Any other outcome resets all three fields
        // to 0 or empty, replacing the placeholder.
        if (isAtt_pathNode != null && attUrl_pathNode != null)
        {
            if (is_att == 1 && downloadURL != null)
            {
                isAtt_pathNode.SetNodeValue("1");
                int nLen = Math.min(downloadURL.length(), 254); 
                attUrl_pathNode.SetNodeValue(downloadURL.substring(0, nLen));
                attLongUrl_pathNode.SetNodeValue(downloadURL);
            }
            else 
            {
                isAtt_pathNode.SetNodeValue("0");
                attUrl_pathNode.SetNodeValue("");
                attLongUrl_pathNode.SetNodeValue("");
            }
        }
	     
        // Each part enforces its own download against the node at the same position toXml gave it.
        // A part with a fatal error overwrites the message status.
        XmlNodeList partNodeList = transactionNode.FindNodes(MCFXmlTagDefn.PART_PATH);
        int partCounter = 1;
        for(int i = 0; i < parts.size(); i++)
        {
            MCFPart part = (MCFPart)parts.get(i);
            part.enforceDownloads(partNodeList.Get(partCounter));
            if (part.fatalErrorOccured())
            {
                status = part.getStatus();
            }
                
            partCounter++;
        }
        
        for(int i = 0; i < attachments.size(); i++)
        {
            MCFPart attachment = (MCFPart)attachments.get(i);
            attachment.enforceDownloads(partNodeList.Get(partCounter));
            if (attachment.fatalErrorOccured())
            {
                status = attachment.getStatus();
            }
            
            partCounter++; 
        }
        
        // Writing out status gets left for the end, since the above parts may have contributed to it
        String statusStr = String.valueOf(status);
        transactionNode.FindNodeUsingDom(MCFXmlTagDefn.STATUS_PATH).SetNodeValue(statusStr);
    }
    
    /**
     * Returns semicolon-separated lists of the names and sizes
     * of the Attachments of this Message
     */
    private String[] getAttachmentInfo()
    {
        // Returns {names, sizes}. Both stay empty unless attachment reading is enabled.
        String attachInfo[] = { "", "" };
        String attachmentName = null;
        String attachmentSize = null;
        int attachmentNameByteCount = 0;
        int attachmentSizeByteCount = 0;
        if (!readAttachments)
            return attachInfo;

        for (int i = 0; i < attachments.size(); i++)
        {
            attachmentName = ((MCFPart)attachments.get(i)).getFileName();
            attachmentSize = String.valueOf(((MCFPart)attachments.get(i)).getSize());
            // The running byte totals leave out the separators. Once either total exceeds 254, the
            // entries gathered so far are returned. For example, with three 100-byte names, the
            // third pushes the total to 300, so only "n1;n2;" is returned.
            attachmentNameByteCount += attachmentName.getBytes().length;
            attachmentSizeByteCount += attachmentSize.getBytes().length;
            if ( attachmentNameByteCount > 254 ||
                 attachmentSizeByteCount > 254 )
            {
                logInfo("Attachment list > 254 characters, cannot store to database (MCFMessage).", null);
                return attachInfo;
            }
            attachInfo[0] += attachmentName + ATTACHMENT_SEPARATOR;
            attachInfo[1] += attachmentSize + ATTACHMENT_SEPARATOR;
        }
        return attachInfo;
    }
    

    /**
     * Returns string(s) to represent an empty Message
     */
    public static String getEmptyXml()
    {
        // Builds the empty transaction template from constant fragments: the header, each message
        // field, one empty part, and the PSCAMA block. The order of the fragments sets the element
        // order of the template.
        String messageXml = "";
        messageXml = MCFXmlTagDefn.BEGIN_TRANSACTION;

        messageXml += MCFXmlTagDefn.BEGIN_MAINMSG;

        messageXml += MCFHeader.getEmptyXml();       
        messageXml += MCFXmlTagDefn.EMPTY_UID;
        messageXml += MCFXmlTagDefn.EMPTY_EMAIL_TEXT;
        messageXml += MCFXmlTagDefn.EMPTY_NUMPARTS;
        messageXml += MCFXmlTagDefn.EMPTY_ATTLIST;
        messageXml += MCFXmlTagDefn.EMPTY_ATTSIZE;
        messageXml += MCFXmlTagDefn.EMPTY_MSGSIZE;
        messageXml += MCFXmlTagDefn.EMPTY_RET_STATUS;
        messageXml += MCFXmlTagDefn.EMPTY_IS_ATT;
        messageXml += MCFXmlTagDefn.EMPTY_ATT_URL;
        messageXml += MCFXmlTagDefn.EMPTY_ATT_LONGURL;
        messageXml += MCFXmlTagDefn.EMPTY_LANG;
        messageXml += MCFXmlTagDefn.EMPTY_USER;
        messageXml += MCFXmlTagDefn.EMPTY_SERVER;
        messageXml += MCFXmlTagDefn.EMPTY_EMAIL_CONTENTTYPE;
        messageXml += MCFXmlTagDefn.EMPTY_EMAIL_HEADERS;
        messageXml += MCFXmlTagDefn.EMPTY_ERROR_COUNT;
        messageXml += MCFXmlTagDefn.EMPTY_QUARANTINE_CNT;

        messageXml += MCFPart.getEmptyXml();

        messageXml += MCFXmlTagDefn.END_MAINMSG;

        messageXml += getPSCAMAXml();

        messageXml +=  MCFXmlTagDefn.END_TRANSACTION;
 
        return messageXml;
    }

    /**
     * Get PSCAMA node
     */
    private static String getPSCAMAXml()
    {
        // The process instance is the only PSCAMA field with a value, which is always "0".
        String pscamaXml = "";

        pscamaXml += MCFXmlTagDefn.BEGIN_PSCAMA;

	    pscamaXml += MCFXmlTagDefn.EMPTY_LANG_CD;
	    pscamaXml += MCFXmlTagDefn.EMPTY_AUDIT_ACTN;
	    pscamaXml += MCFXmlTagDefn.EMPTY_BASE_LANG_CD;
	    pscamaXml += MCFXmlTagDefn.EMPTY_MSG_SEQ;
        pscamaXml += MCFXmlTagDefn.BEGIN_PROCESS_INST;
	    pscamaXml += "0";
        pscamaXml += MCFXmlTagDefn.END_PROCESS_INST;
        pscamaXml += MCFXmlTagDefn.EMPTY_PUB_RULE_ID;
	    pscamaXml += MCFXmlTagDefn.EMPTY_NODE_NAME;
            
        pscamaXml += MCFXmlTagDefn.END_PSCAMA;
	
        return pscamaXml;
    }

    /**
     * Get the file name of the part
     *
     * @param bodyPart                  the BodyPart from which extract
     *                                  the filename
     */
    private String getAttachmentName(MimeBodyPart bodyPart)
    {
        // If the file name cannot be read, the status becomes CONTENT_ERROR and null is returned.
        String attachmentName = null;
        try
        {
            attachmentName = bodyPart.getFileName();
        }
        catch (MessagingException msgEx)
        {
            logInfo("Error getting file name of part", msgEx);
            status = MCFXmlTagDefn.CONTENT_ERROR;
            attachmentName = null;
        }
        if (attachmentName != null)
        {
            try
            {
                // decodeText turns MIME encoded words into plain text. With an unknown charset,
                // the raw name is kept and the status becomes UNSUPPORTED_ENCODING.
                attachmentName = MimeUtility.decodeText(attachmentName);
            }
            catch (UnsupportedEncodingException encodeEx)
            {
                logError("Error decoding filename of attachment", encodeEx);
                status = MCFXmlTagDefn.UNSUPPORTED_ENCODING;
            }
        }
        return attachmentName;
    }

}
