/*
 * Wraps a JavaMail store and its INBOX for a mail-fetching connector and answers each request with
 * an XML response string. The constructor reads settings from a Properties object. open() connects
 * and opens INBOX read-write. Each public operation except deleteAttachments answers NOT_CONNECTED
 * until that has succeeded. Every operation builds a fixed XML skeleton from MCFXmlTagDefn tags,
 * parses it and finds the template message row. It then writes a status into that row or, in
 * processEmails, clones the row once per message rendered by MCFMessage. Messages are found by UID
 * directly over IMAP and by scanning the inbox over POP3; those flagged DELETED go away when
 * close() closes the folder with expunge.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.pop3.POP3Folder;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.FolderNotFoundException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMessage;

public class MCFMailBox {

    /**
     * Passed whole to Session.getDefaultInstance in open(), so the mail.* keys reach JavaMail
     * while the mcf.* keys are read by this class; also exposed through getProperties.
     */
    protected Properties mailBoxProperties;
    /**
     * Set only by open(); while false, every public operation except deleteAttachments writes
     * NOT_CONNECTED into the template row instead of touching the server.
     */
    protected boolean isConnected;
    protected Folder folder; // inbox folder
    /**
     * Resolved lazily and cached by quarantineMessage; stays null over POP3 or when no quarantine
     * folder name is configured.
     */
    protected Folder quarantineFolder; // quarantine folder --> IMAP protocol
                                       // only
    protected Store store;
    protected MCFRepository attachRepository;
    /**
     * Set by open() from mail.store.protocol, so it is null until open() runs; getMessagesWithUID,
     * getEmailUID and createFolder branch on this name, not on the folder's class.
     */
    protected String mailProtocol;
    /**
     * Byte budget for the message rows returned by one processEmails call, measured with
     * getBytes() in the platform default charset.
     */
    protected long xmlMessageThreshold;
    /**
     * Cache built on the first isReturnableContentType call; later changes to the property are not
     * seen by this instance.
     */
    private String[] contentTypes;
    /**
     * Per-call counters shared by processEmails, deleteMessages and deleteAttachments; each of
     * those resets them first and reports them in the header row.
     */
    private int errorCount;
    private int quarantineCount;
    
    /**
     * Copied from the properties in the constructor and used for log headers; open() reads its own
     * copies of user and host again.
     */
    private String userName;
    private String hostName;
    private MCFMailLogger logger;

    /**
     * Incoming UID lists are split on single spaces; each UID reported back as deleted is followed
     * by a semicolon, e.g. "17;42;".
     */
    private static final String INPUT_UID_SEPARATOR = " ";
    private static final String OUTPUT_UID_SEPARATOR = ";";

    MCFRepository getRepository() {
        return attachRepository;
    }

    Properties getProperties() {
        return mailBoxProperties;
    }
    
    public String getUserName() {
        return userName;
    }

    public String getHostName() {
        return hostName;
    }
    
    public MCFMailLogger getLogger() {
        return logger;
    }

    public void setLogger(MCFMailLogger logger) {
        this.logger = logger;
    }
    
    /**
     * Keeps the log header from failing when host or user is missing, writing the text "null"
     * instead.
     */
    public String safeStringValue(Object object) {
        return (object != null ? object.toString() : "null");
    }

    /**
     * Example: host "h" and user "u" append "GetMailTargetConnector (Host=h; User=u): ", which is
     * then followed directly by the message.
     */
    public void appendLogHeader(StringBuffer writeTo) {
        writeTo.append("GetMailTargetConnector");
        writeTo.append(" (");
        writeTo.append("Host=").append(safeStringValue(hostName));
        writeTo.append("; ");
        writeTo.append("User=").append(safeStringValue(userName));
        writeTo.append("): ");
    }

    public String getLogHeader() {
        StringBuffer buf = new StringBuffer(128);
        appendLogHeader(buf);
        return buf.toString();
    }
    
    /**
     * With uids "7 9" the line ends in " (UID(s)=7 9)"; a null uids string leaves the suffix off,
     * which is how the overloads without a message log.
     */
    private String makeLogMessage(String message, String uids) {
        StringBuffer buf = new StringBuffer(128);
        appendLogHeader(buf);
        buf.append(message);
        if (uids != null) {
            buf.append(" (UID(s)=").append(uids).append(")");
        }
        return buf.toString();
    }
    
    /**
     * Picks the UID call by the folder's runtime class: an IMAP UID becomes its decimal string, a
     * POP3 UID is used as is. Any Throwable, or a folder of another class, yields null, so a log
     * call never fails because the UID could not be read.
     */
    private String getMessageUID(Message message) {
        String uid = null;
        try {
            if (folder instanceof IMAPFolder) {
                IMAPFolder imapFolder = (IMAPFolder)folder;
                uid = Long.toString(imapFolder.getUID(message));
            } else if (folder instanceof POP3Folder) {
                POP3Folder pop3Folder = (POP3Folder)folder;
                uid = pop3Folder.getUID(message);
            }
        } catch (Throwable t) {
            // ignore any exceptions or errors.
        }
        return uid;
    }

    /**
     * Does not connect; open() must be called before any server operation. The logger is created
     * first because a bad threshold below is reported through logError, which dereferences logger.
     */
    public MCFMailBox(Properties props) {
        this.mailBoxProperties = props;
        
        this.logger = new IGLogger();
        String attachHome = mailBoxProperties.getProperty("mcf.mail.repositoryHome", "");
        this.userName = mailBoxProperties.getProperty("mail.user", "");
        this.hostName = mailBoxProperties.getProperty("mail.host", "");
        String rType = mailBoxProperties.getProperty("mcf.getmail.repositoryType", "");
        this.attachRepository = new MCFRepository(this, attachHome);

        // Only the exact uppercase value DATABASE changes the repository type; any other value
        // leaves it as MCFRepository sets it.
        if ((rType != null) && rType.equals("DATABASE")) {
            this.attachRepository.setRepositoryType("DATABASE");
        }

        // The fallback 1024 * 10000 = 10240000 equals the default string, so a malformed value
        // behaves the same as an unset one.
        String xmlMessageThresholdStr = mailBoxProperties.getProperty("mcf.getmail.xmlThreshold", "10240000");
        try {
            xmlMessageThreshold = Long.parseLong(xmlMessageThresholdStr);
        } catch (NumberFormatException numEx) {
            logError("Number Format Exception reading XML Threshold ", numEx);
            xmlMessageThreshold = 1024 * 10000;
        }

        this.isConnected = false;
    }

    protected void logError(String content, Throwable throwable) {
        logError(content, (String)null, throwable);
    }
    
    /**
     * The UID is looked up only to decorate the log line; when it cannot be read the line carries
     * no UID suffix.
     */
    protected void logError(String content, Message message, Throwable throwable) {
        logError(content, getMessageUID(message), throwable);
    }
    
    /**
     * All error overloads end here, and the message text is built only when error logging is
     * enabled.
     */
    protected void logError(String content, String uids, Throwable throwable) {
        if (logger.logErrorEnabled()) {
            logger.logError(makeLogMessage(content, uids), throwable);
        }
    }
    
    protected void logWarning(String content, Throwable throwable) {
        logWarning(content, (String)null, throwable);
    }
    
    protected void logWarning(String content, Message message, Throwable throwable) {
        logWarning(content, getMessageUID(message), throwable);
    }
    
    /**
     * All warning overloads end here, built only when warning logging is enabled.
     */
    protected void logWarning(String content, String uids, Throwable throwable) {
        if (logger.logWarningEnabled()) {
            logger.logWarning(makeLogMessage(content, uids), throwable);
        }
    }

    // Connect to the mailbox
    public boolean open() {
        // Host, user and password are read from the properties on every call, not from the fields
        // set in the constructor.
        String userName = mailBoxProperties.getProperty("mail.user", "");
        String hostName = mailBoxProperties.getProperty("mail.host", "");
        String password = mailBoxProperties.getProperty("mail.password", "");
        mailProtocol = mailBoxProperties.getProperty("mail.store.protocol", "pop3");
        String portStr = mailBoxProperties.getProperty("mail.port", "");
        int port = 0;

        try {
            // mail.port has no usable default: an empty or non-numeric value makes open() return
            // false before any connection attempt.
            port = Integer.parseInt(portStr);
        } catch (NumberFormatException numEx) {
            logError("Number Format Exception reading port", numEx);
            
            isConnected = false;
            return false;
        }
        try {
            // getDefaultInstance returns the JVM-wide default Session, whose properties are those
            // of the first caller that created it; later mailboxes with other mail.* settings
            // share that session.
            Session session = Session.getDefaultInstance(mailBoxProperties);

            store = session.getStore(mailProtocol);
            store.connect(hostName, port, userName, password);
            folder = store.getFolder("INBOX");
            // READ_WRITE is needed for the setFlag(DELETED) calls in processEmails, deleteMessages
            // and quarantineMessage.
            folder.open(Folder.READ_WRITE);
            isConnected = true;
        } catch (FolderNotFoundException folderEx) {
            logError("INBOX Folder does not exist", folderEx);
            
            isConnected = false;
        } catch (MessagingException msgEx) {
            logError("Cannot connect to mail server", msgEx);
            
            isConnected = false;
        } catch (IllegalStateException illegalStateEx) {
            logError("Cannot connect to mail server", illegalStateEx);
            
            isConnected = false;
        }

        // After a failure the store may already be connected while the folder is not open; close()
        // checks each one separately.
        return isConnected;
    }

    /**
     * Closing the folder with true expunges the messages flagged DELETED, so deletions and
     * quarantine moves take effect only here. Both closes share one try, so if the folder close
     * throws, the store is left open.
     */
    public void close() {
        try {
            if ((folder != null) && folder.isOpen()) {
                folder.close(true);
            }
            if ((store != null) && store.isConnected()) {
                store.close();
            }
        } catch (MessagingException msgEx) {
            logError("Error closing connection to mail server", msgEx);
        }
    }

    public boolean isReturnableContentType(ContentType ctype) {
        if (contentTypes == null) {
            String types = mailBoxProperties.getProperty("mcf.getmail.contentTypes", "");
            StringTokenizer st = new StringTokenizer(types, ",");
            ArrayList list = new ArrayList(5);

            // text/plain is always first in the list
            list.add("text/plain");

            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                if (!str.equals("text/plain")) {
                    list.add(str);
                }
            }

            contentTypes = new String[list.size()];
            list.toArray(contentTypes);
        }

        for (int i = 0; i < contentTypes.length; i++) {
            if (ctype.match(contentTypes[i]) == true) {
                return true;
            }
        }

        return false;
    }

    // Get # Of Messages in the mailbox
    public String messageCount() throws XmlException {
        int count = 0;
        boolean errorOccured = false;
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;

        // Every response starts from a fixed skeleton holding one empty message row;
        // TRANSACTION_PATH finds that row, and the status and count are written into it.
        String responseXml = "";

        // Construct empty XML DOM
        responseXml += MCFXmlTagDefn.XML_VERSION;
        responseXml += MCFXmlTagDefn.BEGIN_MSGCOUNT;
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        responseXml += MCFXmlTagDefn.END_MSGCOUNT;

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (!this.isConnected) {
            // could not open connection to mail server
            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.NOT_CONNECTED, 0);
        } else {
            try {
                count = folder.getMessageCount();
                // Folder.getMessageCount returns -1 when the count cannot be determined, which is
                // reported as CONTENT_ERROR with a count of zero.
                if (count < 0) {
                    errorOccured = true;
                    logError("Cannot obtain valid message count:", null);
                    
                    count = 0;
                }
            } catch (MessagingException msgEx) {
                errorOccured = true;
                logError("Cannot obtain message count", msgEx);
            }

            if (errorOccured) {
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
            } else {
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.SUCCESS, count);
            }
        }

        return xmlDoc.GenXmlString();
    }

    public String readEmails(int count) throws XmlException {
        String responseXml = "";
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;

        // Construct read email XML DOM
        //
        // Check for boolean properties readBody & forceDownload
        String readBodyStr = mailBoxProperties.getProperty("mcf.getmail.readBody", "False");
        // Boolean.valueOf ignores case, so "true" or "TRUE" enable the option; any other text,
        // including the default "False", gives false.
        boolean readBody = Boolean.valueOf(readBodyStr).booleanValue();
        String forceDownloadStr = mailBoxProperties.getProperty("mcf.getmail.forceDownload", "False");
        boolean forceDownload = Boolean.valueOf(forceDownloadStr).booleanValue();

        responseXml += MCFXmlTagDefn.XML_VERSION;
        // Here readBody only chooses the root tags of the response.
        if (readBody) {
            responseXml += MCFXmlTagDefn.BEGIN_READALL;
        } else {
            responseXml += MCFXmlTagDefn.BEGIN_READHDRATT;
        }
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        if (readBody) {
            responseXml += MCFXmlTagDefn.END_READALL;
        } else {
            responseXml += MCFXmlTagDefn.END_READHDRATT;
        }

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (!this.isConnected) {
            // could not open connection to mail server
            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.NOT_CONNECTED, 0);
        } else {
            Message[] messages = null;

            // If count = 0, read all messages
            try {
                int availableCount = folder.getMessageCount();

                // Message numbers are 1-based and inclusive. Example: count 5 with 12 messages
                // fetches 1..5; count 20 with 12 messages fetches all 12.
                if ((count == 0) || (availableCount <= count)) {
                    messages = folder.getMessages();
                } else {
                    messages = folder.getMessages(1, count);
                }
            } catch (MessagingException msgEx) {
                // A failed fetch returns CONTENT_ERROR at once, and processEmails is never
                // reached.
                logError("Cannot fetch messages", msgEx);
                
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                return xmlDoc.GenXmlString();
            }
            if ((messages != null) && (messages.length > 0)) {
                // forceDownload is the delete flag here too, so processed messages may be flagged
                // deleted.
                processEmails(headerTransaction, messages, forceDownload);
            } else {
                // An empty inbox is a success with zero messages, not an error.
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.SUCCESS, 0);
            }
        }

        return xmlDoc.GenXmlString();
    }

    /**
     * Reads only the messages whose UIDs are given, separated by spaces. The forceDownload
     * property is passed as the delete flag, so messages processed without error get flagged DELETED.
     */
    public String readEmails(String UIDList) throws XmlException {
        Message emails[] = null;
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;
        String forceDownloadStr = mailBoxProperties.getProperty("mcf.getmail.forceDownload", "False");
        boolean forceDownload = Boolean.valueOf(forceDownloadStr).booleanValue();

        // Construct read email XML DOM
        String responseXml = "";
        responseXml += MCFXmlTagDefn.XML_VERSION;
        responseXml += MCFXmlTagDefn.BEGIN_READMSGATT;
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        responseXml += MCFXmlTagDefn.END_READMSGATT;

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (!this.isConnected) {
            // could not open connection to mail server
            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.NOT_CONNECTED, 0);
        } else {
            // get a array of uids
            String uidStringsArray[] = splitUIDs(UIDList);
            if (uidStringsArray != null) {
                // Every fetch failure below returns CONTENT_ERROR without processing any message;
                // the UID list is logged with it.
                try {
                    emails = getMessagesWithUID(uidStringsArray);

                } catch (FolderNotFoundException folderEx) {
                    logError("Cannot fetch messages with matching UIDs from INBOX folder", UIDList, folderEx);
                    
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                    return xmlDoc.GenXmlString();

                } catch (MessagingException msgEx) {
                    logError("Cannot fetch messages with matching UIDs", UIDList, msgEx);
                    
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                    return xmlDoc.GenXmlString();

                } catch (IllegalStateException illEx) {
                    logError("Cannot fetch messages with matching UIDs INBOX not in valid state", UIDList, illEx);
                    
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                    return xmlDoc.GenXmlString();

                } catch (IndexOutOfBoundsException indexEx) {
                    logError("Cannot fetch messages with matching UIDs Index Out of Bounds", UIDList, indexEx);
                    
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                    return xmlDoc.GenXmlString();

                } catch (ArrayStoreException arrEx) {
                    logError("Cannot fetch messages with matching UIDs Error Accessing store", UIDList, arrEx);
                    
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                    return xmlDoc.GenXmlString();
                }
            }
            if ((emails != null) && (emails.length > 0)) {
                processEmails(headerTransaction, emails, forceDownload);
            } else {
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.SUCCESS, 0);
            }
        }

        return xmlDoc.GenXmlString();
    }

    /**
     * Clones the template row once per MimeMessage, fills the clone through MCFMessage and appends
     * it to the template's parent. It then writes the batch summary into the template itself. Null
     * and non-MIME entries are skipped and not counted.
     */
    protected void processEmails(XmlNode headerTransaction, Message[] messages, boolean deleteAfterProcessing)
            throws XmlException {
        // These fields are shared with deleteMessages and deleteAttachments, so each call starts
        // them at zero.
        quarantineCount = 0;
        errorCount = 0;
        int headerRowStatus = MCFXmlTagDefn.SUCCESS;

        int xmlCount = 0;
        int emailCount = 0;
        int status = MCFXmlTagDefn.SUCCESS;
        MCFMessage mcfMsg = null;
        String responseXml = "";

        XmlNode transactionClone = null;
        XmlNode transactionParent = null;

        // Both a Java null and a node whose IsNull() is true count as absent; without a parent no
        // row can be added, so the method only logs and returns without writing a status.
        if ((headerTransaction != null) && !headerTransaction.IsNull()) {
            transactionParent = headerTransaction.GetParentNode();
        } else {
            transactionParent = null;
        }

        if ((transactionParent != null) && !transactionParent.IsNull()) {
            // Callers in this class check the array first, so this branch serves other callers.
            if (messages == null) {
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CONTENT_ERROR, 0);
                return;
            }

            for (int i = 0; i < messages.length; i++) {

                if ((messages[i] != null) && (messages[i] instanceof MimeMessage)) {
                    status = MCFXmlTagDefn.SUCCESS;
                    mcfMsg = null;
                    // The clone is made before the try so the catch block can still write
                    // INTERNAL_ERROR into it.
                    transactionClone = headerTransaction.CloneNode();

                    try {
                        mcfMsg = new MCFMessage((MimeMessage) messages[i], this);

                        mcfMsg.toXml(transactionClone);
                        // closeEstimate is the encoded size of this message's row. Example:
                        // threshold 1000000, 900000 bytes emitted, row 150000: 1050000 exceeds the
                        // budget. A later message then stops the loop here without adding its row.
                        // A first message is re-rendered into a fresh clone after download(2), so
                        // at least one row comes back.
                        int closeEstimate = transactionClone.GenXmlString().getBytes().length;
                        if ((xmlCount + closeEstimate) > xmlMessageThreshold) {
                            headerRowStatus = MCFXmlTagDefn.XML_OVERFLOW;
                            // at least return one while enforcing download
                            if (emailCount == 0) {
                                mcfMsg.download(2);
                                transactionClone = headerTransaction.CloneNode();
                                mcfMsg.toXml(transactionClone);
                            } else {
                                break;
                            }
                        }

                        // enforcedownloads() in case it hasnt been called
                        mcfMsg.enforceDownloads(transactionClone);

                    } catch (Throwable t) {
                        // Any Throwable, Errors included, is caught so one bad message does not
                        // end the batch; its row is kept with status INTERNAL_ERROR.
                        logError("Internal error in processEmails", messages[i], t);
                        
                        status = MCFXmlTagDefn.INTERNAL_ERROR;
                        transactionClone.FindNodeUsingDom(MCFXmlTagDefn.STATUS_PATH).SetNodeValue(
                                String.valueOf(status));
                    }

                    // Measured again after enforceDownloads, which may change the row, so xmlCount
                    // reflects what is actually appended.
                    int actualBytes = transactionClone.GenXmlString().getBytes().length;
                    xmlCount += actualBytes;
                    emailCount += 1;

                    // A fatal error sets the header status; a later fatal error or overflow can
                    // replace it.
                    if ((mcfMsg != null) && mcfMsg.fatalErrorOccured()) {
                        headerRowStatus = mcfMsg.getStatus();
                    }

                    // The row is added even for a failed message, so every counted message has a
                    // row in the response.
                    transactionParent.AddNode(transactionClone);

                    // mark message for deletion, unless it failed: a failed message stays in the
                    // inbox, and only quarantineMessage below may move it
                    if (deleteAfterProcessing && (status != MCFXmlTagDefn.INTERNAL_ERROR) && (mcfMsg != null)
                            && ((mcfMsg.getStatus() == MCFXmlTagDefn.SUCCESS) || (mcfMsg.getStatus() == MCFXmlTagDefn.XML_OVERFLOW))) {
                        try {
                            // The flag takes effect only when close() expunges the folder.
                            messages[i].setFlag(Flags.Flag.DELETED, true);
                        } catch (MessagingException msgEx) {
                            logError("Error Deleting Message", messages[i], msgEx);
                        }
                    }

                    // Checked after the row is added, so the row that crosses the budget is still
                    // returned, but the error count and quarantine below are skipped for that
                    // message.
                    if (xmlCount > xmlMessageThreshold) {
                        headerRowStatus = MCFXmlTagDefn.XML_OVERFLOW;
                        break;
                    }

                    // An INTERNAL_ERROR from the catch is kept; otherwise the message's own status
                    // decides whether it is quarantined.
                    if (status != MCFXmlTagDefn.INTERNAL_ERROR) {
                        if (mcfMsg != null) {
                            status = mcfMsg.getStatus();
                        }
                    }
                    // statuses that count as errors and get the message quarantined
                    switch (status) {
                    case MCFXmlTagDefn.REJECT_OVERFLOW:
                    case MCFXmlTagDefn.UNSUPPORTED_ENCODING:
                    case MCFXmlTagDefn.REPOSITORY_FAILURE:
                    case MCFXmlTagDefn.CONTENT_ERROR:
                    case MCFXmlTagDefn.INTERNAL_ERROR:
                        errorCount++;
                        // errorCount counts every error status, while quarantineCount counts only
                        // messages actually moved, which needs IMAP and a configured folder.
                        if (quarantineMessage(messages[i])) {
                            quarantineCount++;
                        }
                        break;
                    default:
                        break;

                    }
                }
            }
        } else {
            // cannot construct XML
            logError("Error creating XML response", null);
            return;
        }

        // emailCount includes failed messages, so it may be larger than the number of good rows.
        MCFMessage.getHeaderRowXml(headerTransaction, headerRowStatus, emailCount, errorCount, quarantineCount);

    }

    /**
     * Copies the message into the configured quarantine folder (IMAP only)
     * and marks it deleted in the inbox.
     * 
     * @param message
     *            Message that needs to be quarantined
     * @return true if the message was successfully quarantine (IMAP only)
     */
    private boolean quarantineMessage(Message message) {
        boolean result = false;
        // The folder is looked up once and cached. When the name is empty or the lookup throws,
        // the field stays null, and the next quarantined message tries again.
        if ("imap".equalsIgnoreCase(mailProtocol) && quarantineFolder == null) {
            String folderName = mailBoxProperties.getProperty("mcf.getmail.quarantineFolder", "");
            if (folderName.length() > 0) {
                try {
                    quarantineFolder = store.getFolder(folderName);
                } catch (MessagingException msgEx) {
                    logWarning(folderName + "Folder does not exist", msgEx);
                }
            }
        }
        if (quarantineFolder != null) {
            try {
                // Copy comes before the flag: if the copy throws, the message stays in the inbox
                // unflagged and the method returns false.
                folder.copyMessages(new Message[] { message }, quarantineFolder);
                message.setFlag(Flags.Flag.DELETED, true);
                result = true;
            } catch (MessagingException msgEx) {
                logWarning("Failed to quarantine message", msgEx);
            }
        }
        return result;
    }

    public String deleteMessages(String UIDList) throws XmlException {
        quarantineCount = 0;
        errorCount = 0;
        Message emails[] = null;
        String deletedEmails = "";
        int deletedCount = 0;
        int headerRowStatus = MCFXmlTagDefn.SUCCESS;
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;

        // Construct delmsg XML DOM
        String responseXml = "";
        responseXml += MCFXmlTagDefn.XML_VERSION;
        responseXml += MCFXmlTagDefn.BEGIN_DELMSG;
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        responseXml += MCFXmlTagDefn.END_DELMSG;

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (!this.isConnected) {
            // could not open connection to mail server
            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.NOT_CONNECTED, 0);
        } else {
            // get a array of uids
            String uidStringsArray[] = splitUIDs(UIDList);

            // A blank list skips the lookup and deletion and reports SUCCESS with zero deletions.
            if (uidStringsArray != null) {
                try {
                    emails = getMessagesWithUID(uidStringsArray);

                    // Fewer messages than UIDs marks the whole call DELETE_EMAIL_FAILURE, yet the
                    // messages found are still flagged below. Example over POP3: "5 6 7" where
                    // only 5 and 7 exist flags two messages and reports failure.
                    if ((emails == null) || (emails.length < uidStringsArray.length)) {
                        headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;
                    }
                } catch (FolderNotFoundException folderEx) {
                    logError("Cannot fetch messages with matching  UIDs from INBOX folder", UIDList, folderEx);
                    
                    headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;

                } catch (MessagingException msgEx) {
                    logError("Cannot fetch messages with matching UIDs", UIDList, msgEx);
                    
                    headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;

                } catch (IllegalStateException illEx) {
                    logError("Cannot fetch messages with matching  UIDs INBOX not in valid state", UIDList, illEx);
                    
                    headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;

                } catch (IndexOutOfBoundsException indexEx) {
                    logError("Cannot fetch messages with matching  UIDs Index Out of Bounds", UIDList, indexEx);
                    
                    headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;

                } catch (ArrayStoreException arrEx) {
                    logError("Cannot fetch messages with matching  UIDs Error Accessing store", UIDList, arrEx);
                    
                    headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;
                }
                if ((emails != null) && (emails.length > 0)) {
                    for (int i = 0; i < emails.length; i++) {
                        // Null entries are skipped and not counted as errors.
                        if (emails[i] != null) {
                            try {
                                emails[i].setFlag(Flags.Flag.DELETED, true);
                            } catch (MessagingException msgEx) {
                                logWarning("Error Deleting Message", emails[i], msgEx);

                                headerRowStatus = MCFXmlTagDefn.DELETE_EMAIL_FAILURE;
                                errorCount++;
                                continue;
                            }
                            deletedCount++;
                            // The UID is read back after flagging; getEmailUID returns an empty
                            // string on failure, so an entry may be a bare ";".
                            deletedEmails += getEmailUID(emails[i]) + OUTPUT_UID_SEPARATOR;
                        }
                    }
                }
            }

            // Reports the deleted UIDs; the messages leave the server only when close() expunges
            // the folder.
            MCFMessage.getHeaderRowXml(headerTransaction, headerRowStatus, deletedCount, deletedEmails, errorCount,
                    quarantineCount);
        }

        return xmlDoc.GenXmlString();
    }

    /**
     * Touches only the attachment repository, so it needs no mail connection and does not check
     * isConnected.
     */
    public String deleteAttachments(String UIDList) throws XmlException {
        quarantineCount = 0;
        errorCount = 0;
        String[] uidStrings = splitUIDs(UIDList);
        String deletedUIDs = "";
        int headerRowStatus = MCFXmlTagDefn.SUCCESS;
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;

        // Construct delatt XML DOM
        String responseXml = "";
        responseXml += MCFXmlTagDefn.XML_VERSION;
        responseXml += MCFXmlTagDefn.BEGIN_DELATT;
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        responseXml += MCFXmlTagDefn.END_DELATT;

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (uidStrings != null) {
            // delete the stored attachments of each UID
            for (int i = 0; i < uidStrings.length; i++) {
                try {
                    // The status keeps the last failure seen, and a later success does not reset
                    // it. Example: "a b" with a not found and b throwing SecurityException ends as
                    // DELETE_ATTACH_FAILURE. Only UIDs deleted successfully are listed.
                    if (!attachRepository.deleteAttachments(uidStrings[i])) {
                        headerRowStatus = MCFXmlTagDefn.DELETE_ATTACH_NOTFOUND;
                    } else {
                        deletedUIDs += uidStrings[i] + ";";
                    }
                } catch (SecurityException secEx) {
                    headerRowStatus = MCFXmlTagDefn.DELETE_ATTACH_FAILURE;
                }
            }
        }
        // Zero is passed as the message count; errorCount and quarantineCount stay at the zero set
        // at the start.
        MCFMessage.getHeaderRowXml(headerTransaction, headerRowStatus, 0, deletedUIDs, errorCount, quarantineCount);

        return xmlDoc.GenXmlString();
    }

    public String createFolder(String folderName) throws XmlException {
        XmlDocument xmlDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode headerTransaction = null;

        // Construct mkfolder XML DOM
        String responseXml = "";
        responseXml += MCFXmlTagDefn.XML_VERSION;
        responseXml += MCFXmlTagDefn.BEGIN_MKFOLDER;
        responseXml += MCFXmlTagDefn.BEGIN_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.MSG_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PART_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.PSCAMA_FIELD_TYPES;
        responseXml += MCFXmlTagDefn.END_FIELD_TYPE;
        responseXml += MCFXmlTagDefn.BEGIN_MSGDATA;
        responseXml += MCFMessage.getEmptyXml();
        responseXml += MCFXmlTagDefn.END_MSGDATA;
        responseXml += MCFXmlTagDefn.END_MKFOLDER;

        // Set DOM values
        xmlDoc.ParseXmlFromString(responseXml);
        rootNode = xmlDoc.GetDocumentElement();
        headerTransaction = rootNode.FindNodeUsingDom(MCFXmlTagDefn.TRANSACTION_PATH);

        if (!this.isConnected) {
            // could not open connection to mail server
            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.NOT_CONNECTED, 0);
        } else {
            // Only the protocol name pop3, in any case, is refused; any other protocol asks the
            // store.
            if (mailProtocol.equalsIgnoreCase("pop3")) {
                // POP3 does not support creation of folders
                MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.INCOMPATIBLE_PROTOCOL, 0);
            } else {
                try {
                    // This local shadows the inbox field, so the open inbox is left as it is.
                    Folder folder = store.getFolder(folderName);
                    // An existing folder counts as success, so repeated calls give the same
                    // answer; create returning false gives CREATE_FOLDER_FAILURE.
                    if (!folder.exists()) {
                        if (!folder.create(Folder.HOLDS_MESSAGES)) {
                            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CREATE_FOLDER_FAILURE, 0);
                        } else {
                            MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.SUCCESS, 0);
                        }
                    } else {
                        MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.SUCCESS, 0);
                    }
                } catch (MessagingException msgEx) {
                    logWarning("Cannot create folder " + folderName, msgEx);
                    MCFMessage.getHeaderRowXml(headerTransaction, MCFXmlTagDefn.CREATE_FOLDER_FAILURE, 0);
                }
            }
        }

        return xmlDoc.GenXmlString();
    }

    /**
     * Branches on the protocol name imap or pop3 in any case; any other name returns null. The
     * casts rely on open() having produced the matching folder class. Callers treat a null result
     * as nothing found.
     */
    protected Message[] getMessagesWithUID(String[] UIDList) throws MessagingException, FolderNotFoundException,
            IndexOutOfBoundsException, IllegalStateException, ArrayStoreException {
        Message[] emails = null;

        // check protocol
        if (mailProtocol.equalsIgnoreCase("imap")) {
            // IMAP protocol, see if we can get UID list
            if (UIDList.length > 0) {
                // Tokens that do not parse as a long are logged and dropped, and numElements
                // counts the ones kept. Example: "12 x 15" keeps [12, 15].
                long[] uidsForImap = new long[UIDList.length];
                int numElements = 0; 
                for (int index = 0; index < UIDList.length; index++) {
                    String token = UIDList[index];
                    try {
                        uidsForImap[numElements] = Long.parseLong(token);
                        numElements++;
                    } catch (NumberFormatException numEx) {
                        logError("UID " + token + " must be a long for IMAP", numEx);
                    }
                }
                
                // Trimming happens only when some, but not all, tokens parsed.
                if (numElements > 0 && numElements != UIDList.length) {
                    long[] copyUidsForImap = new long[numElements];
                    System.arraycopy(uidsForImap, 0, copyUidsForImap, 0, numElements);
                    uidsForImap = copyUidsForImap;
                }

                IMAPFolder imapFolder = (IMAPFolder) folder;
                emails = (uidsForImap.length > 0) ? imapFolder.getMessagesByUID(uidsForImap) : null;
            }
            return emails;
        } else if (mailProtocol.equalsIgnoreCase("pop3")) {
            // POP protocol, need to fetch all emails and match UID's
            POP3Folder pop3Folder = (POP3Folder) folder;
            // Each inbox email's UID is compared with the UIDs not yet matched, scanning the inbox
            // in batches.
            LinkedList uidsForPop3 = new LinkedList();
            ArrayList tempEmailList = new ArrayList(UIDList.length);

            // put all UID's in the list
            int batchAmount = UIDList.length;
            int startFetchIndex = 1;
            int endFetchIndex = 1;

            for (int index = 0; index < UIDList.length; index++) {
                uidsForPop3.add(UIDList[index]);
            }

            // Get messages
            int numEmails = pop3Folder.getMessageCount();

            while ((uidsForPop3.size() > 0) && (startFetchIndex <= numEmails)) {
                // incrementally fetch emails from POP3 server
                endFetchIndex = startFetchIndex + batchAmount;
                if (endFetchIndex > numEmails) {
                    endFetchIndex = numEmails;
                }
                Message[] emailObjs = folder.getMessages(startFetchIndex, endFetchIndex);

                // try to see which popMessages match
                if ((emailObjs != null)) {
                    for (int i = 0; i < emailObjs.length; i++) {
                        Iterator uidListItr = uidsForPop3.iterator();
                        while (uidListItr.hasNext()) {
                            String uidInList = (String) uidListItr.next();
                            String uidOfEmail = getEmailUID(emailObjs[i]);
                            // A matched UID is removed, so a UID listed twice matches only one
                            // email. Results follow mailbox order, not request order.
                            if (uidInList.equals(uidOfEmail)) {
                                tempEmailList.add(emailObjs[i]);
                                uidListItr.remove();
                                break;
                            }
                        }
                    }
                }

                startFetchIndex += batchAmount + 1;
            }

            // No match gives null rather than an empty array.
            if (tempEmailList.size() > 0) {
                emails = (Message[]) tempEmailList.toArray(new Message[0]);
            }
            return emails;
        } else {
            // Protocol not supported
            return emails;
        }
    }

    /**
     * Chooses by mailProtocol, unlike getMessageUID, which chooses by folder class. A null
     * message, an unknown protocol or a failed lookup all give an empty string, and only lookup
     * failures are logged.
     */
    protected String getEmailUID(Message emailObj) {
        if (emailObj != null) {
            if (mailProtocol.equalsIgnoreCase("imap")) {
                IMAPFolder imapFolder = (IMAPFolder) folder;
                long UIDLong = 0;
                try {
                    UIDLong = imapFolder.getUID(emailObj);
                    return Long.toString(UIDLong);
                } catch (NoSuchElementException elmEx) {
                    logError("Message does not exist in INBOX", elmEx);
                    return "";
                } catch (MessagingException msgEx) {
                    logError("Error retrieving UID for email", msgEx);
                    return "";
                }
            } else if (mailProtocol.equalsIgnoreCase("pop3")) {
                POP3Folder pop3Folder = (POP3Folder) folder;
                try {
                    return pop3Folder.getUID(emailObj);
                } catch (NoSuchElementException elmEx) {
                    logError("Message does not exist in INBOX", elmEx);
                    return "";
                } catch (MessagingException msgEx) {
                    logError("Error retrieving UID for email", msgEx);
                    return "";
                }
            } else {
                return ""; // Not Supported
            }
        }
        return "";
    }

    /**
     * Splits on spaces only, so tabs or commas stay inside a token, and runs of spaces are
     * skipped. Example: " 4  9 " gives [4, 9]. A list with no token gives null, not an empty
     * array.
     */
    private String[] splitUIDs(String UIDList) {
      String uidSeperator = INPUT_UID_SEPARATOR;

      StringTokenizer tokenizer = new StringTokenizer(UIDList, uidSeperator);
      int numTokens = tokenizer.countTokens();
      if (numTokens > 0) {
        String[] tokens = new String[numTokens];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
          tokens[i] = tokenizer.nextToken();
          i++;
        }
        return tokens;
      } else {
        return null;
      }
    }

    /**
     * Runs the class by hand with fixed settings: it connects, asks for the message count and
     * writes the response XML to a file.
     */
    public static void main(String args[]) throws XmlException {
        Properties props = new Properties();

        // Set the Properties
        props.setProperty("mcf.mail.repositoryHome", "C:\\Temp");
        props.setProperty("mail.user", "mailuser");
        props.setProperty("mail.password", "<password>");
        props.setProperty("mail.host", "mail.example");
        props.setProperty("mail.port", "110");
        props.setProperty("mail.store.protocol", "imap");

        props.setProperty("mcf.getmail.xmlThreshold", "1000000");
        props.setProperty("mcf.getmail.connectorThreshold", "1000000");
        props.setProperty("mcf.getmail.partThreshold", "100000");
        props.setProperty("mcf.getmail.readBody", "False");
        props.setProperty("mcf.getmail.forceDownload", "False");
        props.setProperty("mcf.getmail.readParts", "False");
        props.setProperty("mcf.getmail.langcode", "ENG");

        // Get the mail box
        MCFMailBox mailBox = new MCFMailBox(props);

        // Connect to the mail server
        boolean connected = mailBox.open();

        if (connected) {
            System.out.println("Connected to mail server");
        } else {
            System.out.println("Could not connect to mail server");
        }

        // Get the message count from the mail server
        String messageXml = mailBox.messageCount();
        String messageFile = "C:\\Temp\\getmail.xml";

        try {
            // Any failure while writing, such as a missing directory, is only printed and does not
            // end the program with an error.
            FileOutputStream fOS = new FileOutputStream(messageFile);
            fOS.write(messageXml.getBytes());
            System.out.println("Response XML For Message Count Written to: " + messageFile);
            fOS.close();

        } catch (Exception e) {
            System.out.println("Error writing message to file. Not an application error");
        }
    }
}
