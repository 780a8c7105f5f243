/*
 * Holds the result of an asynchronous AS2 MDN (conversation ID, original message ID, receipt text
 * and a verified flag), filled through setters and rendered by getXmlString as a small XML
 * document.
 */
package com.drarirex.pt.integrationgateway.common.as2;

import com.drarirex.pt.common.MiscUtil;

public class AS2ASyncMDN {
	String messageID = null;
	boolean verified = false;
	String messageId = null;
	String receiptMessage = null;
	String conversationID = null;

	/**
	 * Builds the XML by string concatenation with the platform line separator; each text element
	 * is escaped with MiscUtil.escapeXml and written only when its field is non-null, while
	 * MDNVerified is always written as true or false.
	 */
	public String getXmlString() {
		String newLine = System.getProperty("line.separator", "\n");
		String xmlString = "<?xml version=\"1.0\"?>" + newLine
				+ "<AS2ASyncResponse>" + newLine;
		if (this.conversationID != null)
			xmlString += "<ConversationID>" + MiscUtil.escapeXml(this.conversationID)
					+ "</ConversationID>" + newLine;
		if (this.messageID != null) {
			xmlString += "<OriginalMessageID>" + MiscUtil.escapeXml(this.messageID)
					+ "</OriginalMessageID>" + newLine;
		}
		if (this.receiptMessage != null) {
			xmlString += "<ReceiptMessage>" + MiscUtil.escapeXml(this.receiptMessage)
					+ "</ReceiptMessage>" + newLine;
		}
		if (this.verified) {
			xmlString += "<MDNVerified>true</MDNVerified>" + newLine;
		} else {
			xmlString += "<MDNVerified>false</MDNVerified>" + newLine;
		}
		xmlString += "</AS2ASyncResponse>";
		return xmlString;
	}

	public void setConversationID(String conID) {
		this.conversationID = conID;
	}

	public void setMessageID(String msgID) {
		this.messageID = msgID;
	}

	public void verified(boolean b) {
		this.verified = b;
	}

	public void setReceiptMessage(String msg) {
		this.receiptMessage = msg;
	}
}
