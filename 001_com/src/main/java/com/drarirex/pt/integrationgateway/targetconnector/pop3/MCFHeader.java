/*
 * Turns the headers of a JavaMail MimeMessage into string fields and then writes them into an XML
 * transaction node. The constructor reads each header in its own try block, so one unreadable
 * header only leaves its field null and logs through the owning MCFMessage. As it goes, it also
 * passes the subject, the From list and the sent time to that MCFMessage. Times are stored as GMT
 * strings, while the sender's and receiver's own zones are kept apart as minute offsets parsed
 * from the raw Date and Received headers. toXml and toString only read the stored fields.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

public class MCFHeader {
	/**
	 * Owner used for all logging; it also receives the subject, the From list and the sent time
	 * during construction.
	 */
	private MCFMessage mcfMsg;
	/**
	 * Address fields hold semicolon-joined bare addresses, except sender, which keeps the full
	 * toString form. Times are GMT strings, and offsets are minutes relative to GMT held as
	 * strings.
	 */
	private String from, sender, to, cc, reply_to, reply_ids, ref_ids,
			msg_id, sent_time, recv_time, sent_time_offset, recv_time_offset, subject;

	protected static String BAD_ADDRESS = "";

	/**
	 * Leaves every field null, so toXml writes nothing and toString prints only the labels.
	 */
	public MCFHeader(MCFMessage mcfMsg) {
		this.mcfMsg = mcfMsg;
	}

	public MCFHeader(MCFMessage mcfMsg, MimeMessage msg) {
		this(mcfMsg);
		Address[] addressArray = null;
		Date dateTime = null;
		// 800 is also what getTimeZoneOffset returns for an unrecognized or out-of-range zone. An
		// offset that is never parsed therefore reads the same as one that failed to parse.
		this.sent_time_offset = "800";
		this.recv_time_offset = "800";

		// Get the i18n subject line.

		try {
			// A null delimiter makes getHeader return only the first Subject header rather than
			// joining repeats.
			subject = msg.getHeader("Subject", null);
			if (this.subject != null) {
				try {
					// Decodes MIME encoded words into Unicode. If the charset is unsupported, the
					// raw header text is kept.
					this.subject = MimeUtility.decodeText(this.subject);
				} catch (UnsupportedEncodingException e) {
					mcfMsg.logInfo("Unsupported encoding in subject", e);
				} // end catch
			} // end if
			// The cap counts characters. The message ID below is capped in bytes instead.
			if (this.subject != null  &&  (this.subject.length() > 254)) {
				this.subject = this.subject.substring(0, 254);
			} // end if
			mcfMsg.setSubject(this.subject);
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting Subject", ex);
		} // end catch

		try {
			addressArray = msg.getFrom();
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting From addresses", ex);
		}

		if (addressArray != null) {
			from = getAddressList(addressArray);
			mcfMsg.setFrom(from);
		}

		try {
			dateTime = msg.getSentDate();
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting Sent Date", ex);
		}

		// Need to convert date to GMT time and put appropriately formated string (w/o zone)
		// into XML
		SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(
                		"yyyy-MM-dd'T'HH:mm:ss.SSSSSS-'0000'");
        // The date is printed in GMT with a literal "-0000" suffix. SSSSSS pads the millisecond
        // count to six digits, so 7 ms after 14:05:09 prints "14:05:09.000007-0000".
        dateTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		if (dateTime != null) {
            // Set the date in GMT
            sent_time = dateTimeFormatter.format(dateTime);
			mcfMsg.setSentDate(sent_time);
			String sent_time_str = null;
			try {
				// The raw Date header is read because the Date from getSentDate carries no record
				// of the sender's zone.
				sent_time_str = msg.getHeader("Date", null);
			} catch (MessagingException ex) {
				mcfMsg.logInfo("Cannot calculate sent time zone offset", ex);
			}
			// getTimeZoneOffset can raise ArrayIndexOutOfBoundsException on odd header text.
			// Catching it here leaves the default offset in place.
			try {
				if (sent_time_str != null) {
					sent_time_offset = String.valueOf(getTimeZoneOffset(
						sent_time_str));
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				mcfMsg.logInfo("Cannot calculate sent time zone offset", ex);
			}
		}

		try {
			Address senderAddress = msg.getSender();
			if (senderAddress != null) {
				// toString keeps any display name, unlike the address lists built by
				// getAddressList.
				sender = senderAddress.toString();
			}
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting Sender address", ex);
		}

		try {
			addressArray = msg.getRecipients(Message.RecipientType.TO);
		} catch (MessagingException ex) {
			// Reset so the From array from earlier is not reused as the To list.
			addressArray = null;
			mcfMsg.logInfo("Error getting To addresses", ex);
		}
		if (addressArray != null) {
			to = getAddressList(addressArray);
		}

		try {
			addressArray = msg.getRecipients(Message.RecipientType.CC);
		} catch (MessagingException ex) {
			addressArray = null;
			mcfMsg.logInfo("Error getting CC addresses", ex);
		}

		if (addressArray != null) {
			cc = getAddressList(addressArray);
		}

		try {
			addressArray = msg.getReplyTo();
		} catch (MessagingException ex) {
			addressArray = null;
			mcfMsg.logInfo("Error getting Reply To addresses", ex);
		}
		if (addressArray != null) {
			reply_to = getAddressList(addressArray);
		}

		try {
			msg_id = msg.getMessageID();
			// Byte length uses the platform default charset. The ID is first cut to 254 characters
			// and then shortened one character at a time. A 200-character ID of two-byte
			// characters (400 bytes) stays at 200 characters after the first cut and ends at 127
			// characters, which is 254 bytes.
			if (msg_id != null  &&  (msg_id.getBytes().length > 254)) {
				msg_id = msg_id.substring(0, Math.min(254, msg_id.length()));
				while (msg_id.getBytes().length > 254) {
					msg_id = msg_id.substring(0, msg_id.length() - 1);
				}
			} // end if
		} catch(MessagingException ex) {
			mcfMsg.logInfo("Error getting Message ID", ex);
		}

		try {
			// As with Subject, only the first In-Reply-To and References values are kept.
			reply_ids = msg.getHeader("In-Reply-To", null);
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting In-Reply-To headers", ex);
		}

		try {
			ref_ids = msg.getHeader("References", null);
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting References headers", ex);
		}

		try {
			dateTime = msg.getReceivedDate();
		} catch (MessagingException ex) {
			mcfMsg.logInfo("Error getting Received Date", ex);
		}

		if (dateTime != null) {
			recv_time = dateTimeFormatter.format(dateTime);
			String recv_time_str = null;
			try {
				// Only the text from the first ';' on is parsed. That is where the timestamp sits,
				// and any colons in the routing text before it are not taken for the hour
				// separator.
				recv_time_str = msg.getHeader("Received", null);
				if (recv_time_str != null) {
					int indexOfSemiColon = recv_time_str.indexOf(';');
					if (indexOfSemiColon > 0) {
						recv_time_str = recv_time_str.substring(indexOfSemiColon);
					}
				}
			} catch (MessagingException ex) {
				mcfMsg.logInfo("Cannot calculate receive time zone offset", ex);
			}
			try {
				if (recv_time_str != null) {
					recv_time_offset = String.valueOf(getTimeZoneOffset(
						recv_time_str));
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				mcfMsg.logInfo("Cannot calculate sent time zone offset", ex);
			}
		}
	}

	/**
	 * Fills existing nodes found by path under transactionNode, so those nodes must already be
	 * there. When forcedDownload is true, only the times, offsets and IDs are written.
	 */
	public void toXml(XmlNode transactionNode, boolean forcedDownload) throws XmlException {
	    // Address and subject fields are only stored when the download is not forced.

	    // These strings may contain special XML characters, which would make the
	    // document not well-formed, so invalid characters are stripped before
	    // the values are stored.
	    
		if ( !forcedDownload && (from != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.FROM_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(from));
		}

		if ( !forcedDownload && (sender != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.SENDER_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(sender));
		}

		if ( !forcedDownload && (subject != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.SUBJECT_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(subject));
		}

		if ( !forcedDownload && (to != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.TO_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(to));
		}

		if ( !forcedDownload && (cc != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.CC_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(cc));
		}

		if ((!forcedDownload) && (reply_to != null)) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.REPLYTO_PATH).SetNodeValue(
					           XMLString.stripInvalidChars(reply_to));
		}

		// These values come from formatting or from header IDs, and they are written as they are,
		// without stripping characters.
		if (sent_time != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.SENTTIME_PATH).SetNodeValue(
					           sent_time);
		}

		if (recv_time != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.RECVTIME_PATH).SetNodeValue(
					           recv_time);
		}

		if (sent_time_offset != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.SENTOFFSET_PATH).SetNodeValue(
					           sent_time_offset);
		}

		if (recv_time_offset != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.RECVOFFSET_PATH).SetNodeValue(
					           recv_time_offset);
		}

		if (reply_ids != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.REPLYIDS_PATH).SetNodeValue(
					           reply_ids);
		}

		if (ref_ids != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.REFIDS_PATH).SetNodeValue(
					           ref_ids);
		}

		if (msg_id != null) {
			transactionNode.FindNodeUsingDom(MCFXmlTagDefn.MSGID_PATH).SetNodeValue(
					           msg_id);
		}
	}

	/**
	 * Builds one "Label: value" line per field, with null fields left blank after the label. If
	 * reading the line.separator property fails, "\n" is used.
	 */
	public String toString() {
		String headerStr = "";
		String newLine = "\n";
		try {
			newLine = System.getProperty("line.separator");
		} catch(Exception ex) {
			mcfMsg.logError("Error accessing line.separator property", ex);
		}
		headerStr += "From: ";
		if (from != null) {
			headerStr += from;
		}
		headerStr += newLine;
		headerStr += "Sender: ";
		if (sender != null) {
			headerStr += sender;
		}
		headerStr += newLine;
		headerStr += "To: ";
		if (to != null) {
			headerStr += to;
		}
		headerStr += newLine;
		headerStr += "Cc: ";
		if (cc != null) {
			headerStr += cc;
		}
		headerStr += newLine;
		headerStr += "Reply To: ";
		if (reply_to != null) {
			headerStr += reply_to;
		}
		headerStr += newLine;
		headerStr += "Reply IDs: ";
		if (reply_ids != null) {
			headerStr += reply_ids;
		}
		headerStr += newLine;
		headerStr += "Ref IDs: ";
		if (ref_ids != null) {
			headerStr += ref_ids;
		}
		headerStr += newLine;
		headerStr += "Message ID: ";
		if (msg_id != null) {
			headerStr += msg_id;
		}
		headerStr += newLine;
		headerStr += "Sent Time: ";
		if (sent_time != null) {
			headerStr += sent_time;
		}
		headerStr += newLine;
		headerStr += "Receive Time: ";
		if (recv_time != null) {
			headerStr += recv_time;
		}
		headerStr += newLine;
		headerStr += "Sent Time Offset: ";
		if (sent_time_offset != null) {
			headerStr += sent_time_offset;
		}
		headerStr += newLine;
		headerStr += "Receive Time Offset: ";
		if (recv_time_offset != null) {
			headerStr += recv_time_offset;
		}
		headerStr += newLine;
		headerStr += "Subject: ";
		if (subject != null) {
			headerStr += subject;
		}
		headerStr += newLine;
		return headerStr;
	}

	/**
	 * Re-parses each address's text with InternetAddress to keep only the bare address and joins
	 * the results with ';'. Entries that fail to parse are logged and skipped. Two good entries
	 * give "first;second". A null or empty array, or one where every entry fails, gives "".
	 */
	private String getAddressList(Address[] addressList) {
		String addressStr = "";
		if (addressList != null  &&  (addressList.length > 0)) {
			for (int i=0; i < addressList.length; i++) {
				try {
					InternetAddress addressObj = new InternetAddress(
						addressList[i].toString());
					addressStr += addressObj.getAddress() + ";";
				} catch (AddressException ex) {
					mcfMsg.logInfo("Error converting: " + addressList[i].toString() +
						" to Internet Address", ex);
				} // end catch
			} // end for
			// Drops the ';' left after the last address.
			if (addressStr.length() > 0) {
				addressStr = addressStr.substring(0, addressStr.length() - 1);
			} // end if
		} // end if
		return addressStr;
	} // end getAddressList()

	/**
	 * Concatenates the empty-element fragments for the thirteen fields that toXml can write.
	 */
	public static String getEmptyXml() {
		String headerXml = "";
		headerXml += MCFXmlTagDefn.EMPTY_FROM;
		headerXml += MCFXmlTagDefn.EMPTY_SENDER;
		headerXml += MCFXmlTagDefn.EMPTY_TO;
		headerXml += MCFXmlTagDefn.EMPTY_CC;
		headerXml += MCFXmlTagDefn.EMPTY_REPLY_TO;
		headerXml += MCFXmlTagDefn.EMPTY_REPLY_ID;
		headerXml += MCFXmlTagDefn.EMPTY_REF_ID;
		headerXml += MCFXmlTagDefn.EMPTY_MSG_ID;
		headerXml += MCFXmlTagDefn.EMPTY_SENTTIME;
		headerXml += MCFXmlTagDefn.EMPTY_RECVTIME;
		headerXml += MCFXmlTagDefn.EMPTY_OFFSENTTIME;
		headerXml += MCFXmlTagDefn.EMPTY_OFFRECVTIME;
		headerXml += MCFXmlTagDefn.EMPTY_SUBJECT;
		return headerXml;
	}

	/**
	 * Returns the zone as minutes relative to GMT by skipping past the hour and minute and, if
	 * present, the seconds, then reading what follows the next space. For "10:15:30 -0500" it
	 * skips to "30 -0500", finds the space, reads "-0500" and returns -300. An empty or malformed
	 * time returns 0, and an unknown or out-of-range zone returns 800.
	 */
	private int getTimeZoneOffset(String dateStr) {
		int minPosition = dateStr.indexOf(':');
		// There must be at least two characters after the first colon for a minute value to exist.
		if ((minPosition < 0) || (minPosition >= dateStr.length() - 2))
			return 0;
		else {
			String remainingStr = dateStr.substring(minPosition + 1);
			int secPosition = remainingStr.indexOf(':');
			// Seconds are optional. Without a second colon, the text after the minutes' colon is
			// scanned as it is.
			if (secPosition > 0) {
				if (secPosition >= remainingStr.length() - 2) {
					return 0;
				} else {
					remainingStr = remainingStr.substring(secPosition + 1);
				}
			}
			char[] remainingChars = remainingStr.toCharArray();
			// Advance to the first space.
			int index = 0;
			// The scan stops at the first space, which separates the time from the zone.
			while (remainingChars[index] != ' ' && index < remainingChars.length) {
				index++;
			}
			if (index == remainingChars.length) {
			    // This is invalid time zone.
				return 0;
			} else {
			    String timezone = new String(remainingChars, index, remainingChars.length - index);
				timezone = timezone.trim();
				char[] timezonechars = timezone.toCharArray();
				// A signed numeric zone. Any text after the digits, such as a trailing comment, is
				// ignored by getNumber.
				if ((timezonechars[0] == '+') || (timezonechars[0] == '-')) {
					int number = getNumber(timezone.substring(1));
					// Reads the number as hhmm: 530 gives 5*60 + 30 = 330.
					int zoneoffset = (number / 100) * 60 + (number % 100);
					if (timezonechars[0] == '-') {
						zoneoffset = -zoneoffset;
					}
					// Offsets beyond twelve hours either way are rejected with 800.
					if (zoneoffset > 720 || zoneoffset < -720) {
						mcfMsg.logInfo("Invalid time zone offset", null);
						return 800;
					} else
						return zoneoffset;
				} else { // The time zone is given by name.
					// Only these North American names plus UT and GMT are recognized, with fixed
					// offsets. Any other name, or a name followed by more text, gives 800.
					if (timezone.equals("EST") || timezone.equals("EDT")) {
						return (timezone.equals("EST") ? -300 : -240);
					} else if (timezone.equals("CST") || timezone.equals("CDT")) {
						return (timezone.equals("CST") ? -360 : -300);
					} else if (timezone.equals("MST") || timezone.equals("MDT")) {
						return (timezone.equals("MST") ? -420 : -360);
					} else if (timezone.equals("PST") || timezone.equals("PDT")) {
						return (timezone.equals("PST") ? -480 : -420);
					} else if (timezone.equals("UT") || timezone.equals("GMT")) {
						return 0;
					} else {
						mcfMsg.logInfo("Invalid time zone offset", null);
						return 800;
					}
				}
			}
		}
	}

	/**
	 * Reads decimal digits from the start of the string and stops at the first non-digit. "0530
	 * (IST)" gives 530, and an empty string or a leading non-digit gives 0.
	 */
	private static int getNumber(String numString) {
		char[] numberChars = numString.toCharArray();
		int result = 0;
		for (int index = 0; index < numberChars.length; index++) {
			switch (numberChars[index]) {
				case '0':
					result *= 10;
					break;
				case '1':
					result = result * 10 + 1;
					break;
				case '2':
					result = result * 10 + 2;
					break;
				case '3':
					result = result * 10 + 3;
					break;
				case '4':
					result = result * 10 + 4;
					break;
				case '5':
					result = result * 10 + 5;
					break;
				case '6':
					result = result * 10 + 6;
					break;
				case '7':
					result = result * 10 + 7;
					break;
				case '8':
					result = result * 10 + 8;
					break;
				case '9':
					result = result * 10 + 9;
					break;
				default:
				    return result;
			}
		}
		return result;
	}
}
