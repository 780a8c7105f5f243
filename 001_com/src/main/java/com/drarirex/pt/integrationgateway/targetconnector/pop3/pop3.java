package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.sun.mail.pop3.POP3Folder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeUtility;

/**
 * ************************************************************************
 * Description:
 *
 * This comprises of methods which read the emails from the
 * POP3 server.   It creates XML which conforms to the 
 * component buffer definition of Email_Res msg.
 *
 ***************************************************************************
 */

public class pop3{
	
	protected String Host = null;
	/**
	 * 110 is the standard POP3 port. It is used by the constructor that takes no port.
	 */
	protected int Port = 110;
	protected String User = null;
	protected String Password = null;

	private Properties props  ;
	private Session   session = null;
	private Store store ;
    
    private static String BAD_ADDRESS = "BAD_ADDRESS";
    private static String BAD_BODY = "BAD_BODY: UnsupportedEncoding";
    
	/**
	 * Each BEGIN string opens the root element. The matching END string closes MsgData and that
	 * root.
	 */
	private static String EMAIL_BEGIN_MSGCOUNT = "<?xml version=\"1.0\"?>" +
                                                 "<EMAIL_RES_MSGCOUNT>";

	private static String EMAIL_END_MSGCOUNT = "</MsgData>" +
                                               "</EMAIL_RES_MSGCOUNT>";

	private static String EMAIL_BEGIN_DELMSG = "<?xml version=\"1.0\"?>" +
                                               "<EMAIL_RES_DELMSG>";

	private static String EMAIL_END_DELMSG = "</MsgData>" +
                                             "</EMAIL_RES_DELMSG>";

	private static String EMAIL_BEGIN_READALL = "<?xml version=\"1.0\"?>" +
                                                "<EMAIL_RES_READALL>";

	private static String EMAIL_END_READALL = "</MsgData>" +
                                              "</EMAIL_RES_READALL>";

	private static String EMAIL_BEGIN_READDELALL = "<?xml version=\"1.0\"?>" +
                                                   "<EMAIL_RES_READDELALL>";

	private static String EMAIL_END_READDELALL = "</MsgData>" +
                                                 "</EMAIL_RES_READDELALL>";
	
	private static String EMAIL_BEGIN_READMSG = "<?xml version=\"1.0\"?>" +
                                                "<EMAIL_RES_READMSG>";

	private static String EMAIL_END_READMSG = "</MsgData>" +
                                              "</EMAIL_RES_READMSG>";
	
	private static String EMAIL_BEGIN_READHDR = "<?xml version=\"1.0\"?>" +
                                                "<EMAIL_RES_READHDR>";

	private static String EMAIL_END_READHDR = "</MsgData>" +
                                              "</EMAIL_RES_READHDR>";

	private static String EMAIL_BEGIN_READHDRATT = "<?xml version=\"1.0\"?>" +
                                                   "<EMAIL_RES_READHDRATT>";

	private static String EMAIL_END_READHDRATT = "</MsgData>" +
                                                 "</EMAIL_RES_READHDRATT>";

	private static String EMAIL_BEGIN_READMSGATT = "<?xml version=\"1.0\"?>" +
                                                   "<EMAIL_RES_READMSGATT>";

	private static String EMAIL_END_READMSGATT = "</MsgData>" +
                                                 "</EMAIL_RES_READMSGATT>";

	// structure of EMAIL_ATT_WRK rowset
	private static String EMAIL_ATTACH = "<EMAIL_ATT_WRK class=\"R\">" + 
									"<FILE_DATA/><FILENAME/>" +
									"<EMAIL_TEXTLONG/><CONTENT_TYPE/>" +
								  "</EMAIL_ATT_WRK>";

	// structure of EMAIL_RES_WRK rowset
	private static String EMAIL1 =  "<Transaction>" + 
									"<EMAIL_RES_WRK class=\"R\">" + 
									"<EMAIL_FROM/><EMAIL_SENDER/>" +
									"<UIDL/><WL_SUBJECT/><EMAIL_TEXTLONG/>" +
                                    "<NOTIFY_TO/><NOTIFY_CC/><NUMROWS>0</NUMROWS>" + 
                                    "<DATE_FROM/><ATTACHMENTS/>";

	// structure of PSCAMA row
	private static String EMAIL2 = "</EMAIL_RES_WRK>" + 
								   "<PSCAMA class=\"R\">" + 
								   "<LANGUAGE_CD/><AUDIT_ACTN/>" +
								   "<BASE_LANGUAGE_CD/><MSG_SEQ_FLG/>" + 
								   "<PROCESS_INSTANCE>0</PROCESS_INSTANCE>" +
								   "<PUBLISH_RULE_ID/>" +
								   "<MSGNODENAME/></PSCAMA>" +
								   "</Transaction>";
	// structure of EMAIL_RES_WRK rowset along with fieldtypes
	private static String EMAIL_LIST1 = "<FieldTypes>" +
                                        "<EMAIL_RES_WRK class=\"R\">" +
                                        "<EMAIL_FROM type=\"CHAR\"/><EMAIL_SENDER type=\"CHAR\"/>" +
                                        "<UIDL type=\"CHAR\"/><WL_SUBJECT type=\"CHAR\"/>" +
                                        "<EMAIL_TEXTLONG type=\"CHAR\"/>" +
                                        "<NOTIFY_TO type=\"CHAR\"/><NOTIFY_CC type=\"CHAR\"/>" +
                                        "<NUMROWS type=\"NUMBER\"/><DATE_FROM type=\"DATE\"/>" +
                                        "<ATTACHMENTS type=\"CHAR\"/>" +
                                        "</EMAIL_RES_WRK>";

	// structure of EMAIL_ATT_WRK rowset along with fieldtypes
	private static String EMAIL_LIST_ATTACH = "<EMAIL_ATT_WRK class=\"R\">" + 
										"<FILE_DATA type=\"IMAGE\" format=\"FILE\"/>" +
										"<FILENAME type=\"CHAR\"/><EMAIL_TEXTLONG type=\"CHAR\"/>" +
                                        "<CONTENT_TYPE type=\"CHAR\"/>" +
									  "</EMAIL_ATT_WRK>";
	
	// structure of PSCAMA row along with fieldtypes
	private static String EMAIL_LIST2 = "<PSCAMA class=\"R\">" + 
                                        "<LANGUAGE_CD type=\"CHAR\"/><AUDIT_ACTN type=\"CHAR\"/>" +
                                        "<BASE_LANGUAGE_CD type=\"CHAR\"/>" +
                                        "<MSG_SEQ_FLG type=\"CHAR\"/>" + 
                                        "<PROCESS_INSTANCE type=\"NUMBER\"/>" +
                                        "<PUBLISH_RULE_ID type=\"CHAR\"/>" +
                                        "<MSGNODENAME type=\"CHAR\"/></PSCAMA>" +
										"</FieldTypes>" +
                                        "<MsgData>";
    
	
    /**
     * This is set only by connect. Every read, delete or quit before connect will fail on it.
     */
    private Folder folder = null;

	/**
	 * Initialize class variables of POP3
	 * @param host	Host name/IP address pointing to the pop3 server
	 * @param user	Pop3 userid
	 * @param password	Pop3 password
	 */
    
	public pop3(String host, String user, String password){
		Host = host;
		User = user;
		Password = password;
	}

	/**
	 * Initialize class variables of POP3
	 * @param host	Host name/IP address pointing to the pop3 server
	 * @param port	Port number
	 * @param user	Pop3 userid
	 * @param password	Pop3 password
	 */
    
	public pop3(String host, int port, String user, String password){
		Host = host;
		Port = port;
		User = user;
		Password = password;
	}

	
	/**
	 * Get count of messages in the MailBox.
	 * @return	XML with Email msg format of just the count of 
     *          the messages in the MailBox.
	 * @exception MessagingException
	 * @exception XmlException
	 */
	public String MessageCount() throws MessagingException, XmlException{
    
		int count = folder.getMessageCount();

		XmlDocument domEmailList = new XmlDocument(); 
		// The order of the pieces matters. EMAIL_LIST2 ends by opening MsgData, and
		// EMAIL_END_MSGCOUNT closes MsgData and then the root, so the Transaction from EMAIL1 and
		// EMAIL2 sits inside MsgData.
		domEmailList.ParseXmlFromString(EMAIL_BEGIN_MSGCOUNT + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_MSGCOUNT);
		XmlNode rootEmailList = domEmailList.GetDocumentElement();

		// SetValue changes nothing when the node or the value is null.
		SetValue(rootEmailList,"MsgData/Transaction/EMAIL_RES_WRK/NUMROWS", String.valueOf(count));
		return domEmailList.GenXmlString(); 
	}


	/**
	 * Delete a given message from the MailBox.
	 * @param uidl	Unique identifier of the message to be deleted 
	 * @return	XML with Email msg format which contains the flag value indicating
     *          success/failure.
	 * @exception MessagingException
	 * @exception XmlException
	 */
	
	public String DeleteMessage(String uidl) throws MessagingException, XmlException {
    
		Message[] message = folder.getMessages();
		String uid = null;

		XmlDocument domEmailList = new XmlDocument(); 
		domEmailList.ParseXmlFromString(EMAIL_BEGIN_DELMSG + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_DELMSG);
		XmlNode rootEmailList = domEmailList.GetDocumentElement();

		// With an empty mailbox, the template is returned unchanged with NUMROWS 0.
		if (message.length == 0)
			return domEmailList.GenXmlString();

		// The cast relies on connect having opened the store with the "pop3" protocol.
		POP3Folder pf = (POP3Folder)folder;

		for (int i=0;i<message.length;i++) {
			uid = pf.getUID(message[i]);
			// Only the first message whose UID matches is flagged. A null uidl flags nothing, and
			// NUMROWS stays 0.
			if (uidl != null && uidl.equals(uid)){
				SetValue(rootEmailList,"MsgData/Transaction/EMAIL_RES_WRK/NUMROWS", "1");				
				// The DELETED flag only marks the message. quit closes the folder with expunge
				// true, and that is when the message is removed.
				message[i].setFlag(Flags.Flag.DELETED, true);
				break;
			}
		}
		return domEmailList.GenXmlString();
	}
	
	
	/**
	 * Read messages from the MailBox (using given flag settings)
	 * @param deleteMsg	Flag indicating whether to delete each message after reading.
	 * @param numOfMessages	Last 'x' number of messages to read from the mail box
	 * @param body	Flag indicating whether to read the body of the message.
	 * @param uidl	Unique identifier of the message which is to be read.
	 * @param methodName 	Method which invokes this method.
	 * @return	Read messages as XML with Email msg format.
	 * @exception MessagingException
	 * @exception XmlException
	 * @exception IOException
	 */

	public String MessageRead(boolean deleteMsg, boolean body, boolean getattach, int numOfMessages, String uidl, String methodName) throws IOException, MessagingException, XmlException {
    
		//Variable declaration
		String uid = "";
		Message[] message;  
		Address[] toAddress;
		Address[] ccAddress;

		XmlDocument domEmailList = new XmlDocument();

		if (methodName.equalsIgnoreCase("ReadAll")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READALL + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_READALL);
		}
		else if (methodName.equalsIgnoreCase("ReadAndDelete")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READDELALL + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_READDELALL);		
		}	
		else if (methodName.equalsIgnoreCase("ReadMessage")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READMSG + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_READMSG);		
		}	
		else if (methodName.equalsIgnoreCase("DeleteMessage")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_DELMSG + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_DELMSG);		
		}	
		else if (methodName.equalsIgnoreCase("ReadHeaders")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READHDR + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_READHDR);		
		}	
		else if (methodName.equalsIgnoreCase("ReadHeadersWithAttach")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READHDRATT + EMAIL_LIST1 + EMAIL_LIST2 + EMAIL1 + EMAIL2 + EMAIL_END_READHDRATT);		
		}	
		else if (methodName.equalsIgnoreCase("ReadMessageWithAttach")){
			domEmailList.ParseXmlFromString(EMAIL_BEGIN_READMSGATT + EMAIL_LIST1 + EMAIL_LIST_ATTACH +  EMAIL_LIST2 + EMAIL1 + EMAIL_ATTACH + EMAIL2 + EMAIL_END_READMSGATT);		
		}	
		else{
			// Any unknown method name yields null rather than XML.
			return null;
		}

		XmlNode rootEmailList = domEmailList.GetDocumentElement();
		XmlNode msgData = rootEmailList.FindNodeUsingDom("MsgData");
		XmlNode transactionNode = msgData.FindNodeUsingDom("Transaction");
		XmlNode emailAttachNode = null;  
	
		XmlNode transaction = null;
		XmlNode emailAttach = null;

		// calls function of the javamail api to get the messages from the mailbox
		message = folder.getMessages();        

		// With an empty mailbox, only the empty template Transaction row is returned.
		if (message.length == 0)
			return domEmailList.GenXmlString();

		POP3Folder pf = (POP3Folder)folder;
		int totalNumOfMessages = message.length;

		//Read only the last numOfMessages emails from the mail box (all if 0)
		int iterStart = 0;
		// Example: with 10 messages and numOfMessages 3, iterStart is 7, so indexes 7, 8 and 9 are
		// read. A value of 0, or one at least the message count, reads all. A negative value puts
		// iterStart past the end, so nothing is read.
		if ((numOfMessages != 0) && (totalNumOfMessages > numOfMessages))
			iterStart = totalNumOfMessages - numOfMessages;
    
		//Iterates through all the messages in the mailbox
		for (int i = iterStart; i < totalNumOfMessages; i++){
        
			// When deleting, no UID is looked up. The UIDL field of each row then holds "NOUIDL".
			if (deleteMsg == false)
				uid = pf.getUID(message[i]);
			else 
				uid = "NOUIDL";

			// Skip loop iteration if uidl was given and it did not match 
			// the uid of the current message
			if ((uidl != null) && (!uidl.equals(uid)))
				continue;

			// The flag is set before the message is read. It takes effect only when quit closes
			// the folder.
			if (deleteMsg == true)
				message[i].setFlag(Flags.Flag.DELETED, true);

			// The template Transaction row stays in MsgData. Each message gets its own clone,
			// which is appended after it at the end of the loop.
			transaction = transactionNode.CloneNode();

			String value;

			// Retrieves the email address from the "From" adress
			Address fromAddress;
			try {
				// Only the first From address is kept. An address that fails to parse is recorded
				// as BAD_ADDRESS, so the message is still returned.
				Address[] fromList = message[i].getFrom();
				value = null;
				if (fromList != null && fromList.length > 0) {
					fromAddress = fromList[0];
					//converting the fromAddr to an internet address in order to extract the string from it
					InternetAddress fromAddr = new InternetAddress(fromAddress.toString());
					value = fromAddr.getAddress();
				}
			} catch (AddressException addressEx) {
				// Allow mail to come through even if it can't be decoded.
				fromAddress = null;
				value = BAD_ADDRESS;
			}
			// email sender's address  is added to the 'From' field of message data row
			SetValue(transaction,"EMAIL_RES_WRK/EMAIL_FROM", Substring(value,254));

			// Retrieves the email address from the "ReplyTo" adress 
			if (body == true) {
				try {
					Address[] replyList = message[i].getReplyTo();
					value = null;
					if (replyList != null && replyList.length > 0) {
						Address replyAddress  = replyList[0]; 
						//converting the replyAddr to an internet address in order to extract the string from it
						InternetAddress replyAddr = new InternetAddress(replyAddress.toString());
						value = replyAddr.getAddress();
					}
				} catch (AddressException addressEx) {
					// Allow mail to come through even if it can't be decoded.
					value = BAD_ADDRESS;
				}
				SetValue(transaction,"EMAIL_RES_WRK/EMAIL_SENDER", Substring(value,254));
			}

			// Retrieves the email address from the "TO" adress 
			if (body == true) {
				toAddress = message[i].getRecipients(Message.RecipientType.TO);

				int arraySize = 0, iter = 0;
				if (toAddress != null)
					arraySize = toAddress.length;

				StringBuffer toAddressList = new StringBuffer("");
				for (iter = 0; iter < arraySize; iter++) {
					try {
						InternetAddress addr = new InternetAddress(toAddress[iter].toString());
						toAddressList.append(addr.getAddress());
					} catch (AddressException addressEx) {
						// Allow mail to come through even if it can't be decoded.
						toAddressList.append(BAD_ADDRESS);
					}
					// Each address, including the last, is followed by ";". For example,
					// "a@x;b@y;".
					toAddressList.append(";");
				}
				// all the receipient adresses are added in as a string to the notify_to field of the message row in the XML doc
				SetValue(transaction,"EMAIL_RES_WRK/NOTIFY_TO", toAddressList.toString());
			}

			// Retrieves the email address from the "CC" adress 
			if (body == true) {
				ccAddress = message[i].getRecipients(Message.RecipientType.CC);

				int arraySize = 0, iter = 0;
				if (ccAddress != null)
					arraySize = ccAddress.length;

				StringBuffer ccAddressList = new StringBuffer("");
				for (iter = 0; iter < arraySize; iter++) {
					try {
						InternetAddress addr = new InternetAddress(ccAddress[iter].toString());
						ccAddressList.append(addr.getAddress());
					} catch (AddressException addressEx) {
						// Allow mail to come through even if it can't be decoded.
						ccAddressList.append(BAD_ADDRESS);
					}
					ccAddressList.append(";");
				}
				// all the receipient adresses are added in as a string to the notify_cc field of the message row in the XML doc
				SetValue(transaction,"EMAIL_RES_WRK/NOTIFY_CC", ccAddressList.toString());
			}
            
			// The UID is cut to at most 70 characters.
			SetValue(transaction,"EMAIL_RES_WRK/UIDL", Substring(uid,70));

			// The subject is added to the subject field of the message row
			String subject = message[i].getSubject();
			// The subject is cut to at most 255 characters. A null subject leaves the field empty.
			SetValue(transaction,"EMAIL_RES_WRK/WL_SUBJECT", Substring(subject,255));

			// Retrieves the body of the message - only a plain string content is kept, multipart content leaves it empty
			value = "";
			if (body == true) {
				Object content = null;
				try {
					content = message[i].getContent();
				} catch (UnsupportedEncodingException encodingEx) {
					// Allow mail to come through even if it can't be decoded.
					content = null ;
					value = BAD_BODY;
				}
				value = "";
				// Only String content is stored. Multipart content leaves EMAIL_TEXTLONG empty.
				if (content instanceof java.lang.String)
					value = (String)content;
				// stored in the EMAIL_TEXTLONG field of the message row
				SetValue(transaction,"EMAIL_RES_WRK/EMAIL_TEXTLONG",value);
			} else {
				// DATE_FROM is filled only when the body is not read. It is empty when there is no
				// sent date.
				try {
					// retrieves the sent date of the message from the headers
					value = "";
					java.util.Date dt = message[i].getSentDate();
					if (dt != null) {
						long lMilliSecs = dt.getTime();
						java.sql.Date sdate = new java.sql.Date(lMilliSecs);
						// java.sql.Date prints yyyy-mm-dd in the default time zone, for example
						// "2001-03-04". Any time of day is dropped.
						value = sdate.toString();
					}
				} catch (javax.mail.MessagingException messageEx) {
					// Ignore any date parsing errors.
				}
				// Stored in the date_from field of the of the message row in the XML doc
				SetValue(transaction,"EMAIL_RES_WRK/DATE_FROM", value);
			}

			// If requested the attachments of the message are retrieved
			if ((getattach == true)
                ) {
				StringBuffer attachment = new StringBuffer("");
				Object content = null;
				try {
					content = message[i].getContent();
					// checks whether the content is multipart
					if (content instanceof javax.mail.Multipart) {
						Multipart multipart = (Multipart)content;
						Multipart nestedMultipart = null;
                
						int arraySize = multipart.getCount();
						int iter;

						String disposition = null ;
						MimeBodyPart part = null ;
                        MimeBodyPart nestedPart = null ;
						String fileName = null ;
						ByteArrayOutputStream outStream ;
						String fileStream ;
						String contentType = null ;    
						String nameStr = null ;
						String contentId = null;
						InputStream inStream ;
						Object partContent = null;
                        Object nestedPartContent = null;

						// Only the ReadMessageWithAttach template has an EMAIL_ATT_WRK node. For
						// every other method this is null, emailAttach stays null, no attachment
						// rows are added, and SetValue skips the null node.
						emailAttachNode = transaction.FindNodeUsingDom("EMAIL_RES_WRK/EMAIL_ATT_WRK");

						// iterate through each part
						for (iter=0;iter<arraySize;iter++) {
							part = (MimeBodyPart)multipart.getBodyPart(iter);
							contentType = part.getContentType();
							nameStr = null ;

							// A fresh clone per part keeps values from one part out of the next.
							if ( emailAttachNode != null )
								emailAttach = emailAttachNode.CloneNode() ;
                            
							//Get the content of the attachnment here
							partContent = null ;
							partContent = part.getContent();

							//if attachment itself has got an attachment.
							if ( (partContent instanceof javax.mail.Multipart) && (emailAttach != null) ){
								nestedMultipart = (Multipart)partContent;
                                
								nestedPart = null ;
                                
								for( int iter1 = 0; iter1 < nestedMultipart.getCount() ; iter1++){
									nestedPart = (MimeBodyPart)nestedMultipart.getBodyPart(iter1);
									contentType = nestedPart.getContentType();

									SetValue(emailAttach, "CONTENT_TYPE", contentType);

									//Get the content of the attached attachment here 
									nestedPartContent = nestedPart.getContent();
									if (nestedPartContent instanceof String){
										value = (String)nestedPartContent;
										SetValue(emailAttach, "EMAIL_TEXTLONG", value);  
									}

									if ( emailAttachNode != null ){
										XmlNode emailAttachAddNode = transaction.FindNodeUsingDom("EMAIL_RES_WRK");
										emailAttachAddNode.AddNode(emailAttach);
									}                                    
									if (emailAttachNode != null)
										 emailAttach = emailAttachNode.CloneNode() ;
                                    
								}
							}

							SetValue(emailAttach, "CONTENT_TYPE", contentType);
							if ( (contentType != null) && (emailAttach != null ) ) {
								// Example: for `application/pdf; name="a.pdf"`, startIndex + 6 is
								// the first character of a.pdf. The closing quote is searched from
								// startIndex + 7, so the name must have at least one character.
								int startIndex = contentType.indexOf("name=\"") ;
								int endIndex;
                                
								if (startIndex != -1) {
									endIndex = contentType.indexOf('"', startIndex+7);
									if (endIndex != -1)
										nameStr = contentType.substring(startIndex+6,endIndex) ;
								}
							}

							if (partContent instanceof String)
							{
								value = "" ;
								value = (String)partContent;
								SetValue(emailAttach, "EMAIL_TEXTLONG", value);
							} else {
								disposition = part.getDisposition();
                                contentId = part.getContentID();
                                // A non-text part is treated as a file if it has a disposition, a
                                // name in its content type, or a content ID.
                                if (disposition != null || nameStr != null || contentId != null) {
									fileName = part.getFileName();
									// ATTACHMENTS lists only names given by getFileName, each
									// followed by ";".
									if (fileName != null)
										attachment.append(fileName + ";");
                                    
									if ( emailAttach != null ){
										// When there is no file name, the name from the content
										// type is used, then the content ID.
										if (fileName == null)
											fileName = nameStr ;
										if (fileName == null)
											fileName = contentId;

										inStream = part.getInputStream();
										outStream = new ByteArrayOutputStream();
										OutputStream encodeStream = null;
										value = part.getEncoding();
										// getInputStream yields the decoded bytes, so parts sent
										// as base64 are encoded again to keep binary data as text.
										// Parts with any other transfer encoding are stored as
										// their decoded bytes.
										if ("base64".equalsIgnoreCase(value)) {
											encodeStream = MimeUtility.encode(outStream, "base64");
										}
										else {
											encodeStream = outStream;
										}
										int byteValue;
                                        
										while ( (byteValue = inStream.read()) != -1) { 
											encodeStream.write(byteValue);
										}
										// Closing the encoder before reading outStream flushes the
										// last base64 group and its padding. If toString ran
										// first, a trailing partial group could be missing from
										// FILE_DATA.
										encodeStream.close();
										outStream.close() ;
										inStream.close() ;
										// The bytes are turned into a String with the platform
										// default charset.
										fileStream = outStream.toString();

										SetValue(emailAttach, "FILE_DATA", fileStream);

										SetValue(emailAttach, "FILENAME", fileName);
									}
								}
							}

							// A row is appended for every part of the multipart, text parts
							// included.
							if ( emailAttachNode != null ) {
								XmlNode emailAttachAddNode = transaction.FindNodeUsingDom("EMAIL_RES_WRK");
								emailAttachAddNode.AddNode(emailAttach) ;
							}
						}

						// stored in the attachments field of the of the message row
						SetValue(transaction,"EMAIL_RES_WRK/ATTACHMENTS", attachment.toString());
					} 
				} catch (UnsupportedEncodingException encodingEx) {
					// Allow mail to come through even if it can't be decoded.
				} catch (javax.mail.MessagingException messageEx) {
					// Allow mail to come through even if it can't be decoded.
				}
			} 

			// adds the message row to the set of the message rows in the XML
			msgData.AddNode(transaction);

		}
		return domEmailList.GenXmlString();
	}

	/**
	 * Connect to the pop3 server
	 * @exception NoSuchProviderException
	 * @exception MessagingException
	 */
	
	public void connect() throws NoSuchProviderException, MessagingException {
		props = new Properties();
		// getDefaultInstance hands back the session created by the first call in the JVM.
		// Properties passed on later calls do not replace it.
		session = Session.getDefaultInstance(props, null);
		store = session.getStore("pop3");
		store.connect(Host, Port, User, Password);
		folder = store.getFolder("INBOX");
		// READ_WRITE is required for the DELETED flags set by DeleteMessage and MessageRead to be
		// applied on close.
		folder.open(Folder.READ_WRITE);
	}


	/**
	 * Closes the INBOX folder and the connection to the pop3 server
	 */
	public void quit() {
		try {
			if (folder.isOpen())
				folder.close(true);
			if (store.isConnected())
				store.close();
		} catch (MessagingException ex) {}
	}

	/**
	 * Take substring of specified maximum length.
	 * @return	Substring of maximum specified length.
	 */
	private String Substring(String value, int len) {
		// A null value stays null, so SetValue leaves the field untouched.
		if (value == null)
			return null ;

		// Example: "abc" with len 254 gives "abc". A 300-character value gives its first 254
		// characters.
		if (len > value.length())
			len = value.length() ;

		return value.substring(0, len);
	}
    
	/**
	 * Set the value of the node.
     * @exception XmlException
	 */
	private void SetValue(XmlNode node, String nodeStr, String valueStr) throws XmlException {
		// A null valueStr leaves the node's template value in place.
		if ((node != null) && (valueStr != null))
			node.FindNodeUsingDom(nodeStr).SetNodeValue(valueStr);
	}    
}
