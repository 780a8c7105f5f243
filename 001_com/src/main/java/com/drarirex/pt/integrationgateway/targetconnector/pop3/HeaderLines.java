/*
 * Builds one string from a part's headers, each written as name, colon and value ending in the
 * platform line separator. All work runs in the constructor, so the getters only return the stored
 * text and the truncation flag.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import java.util.Enumeration;

import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Part;

// Joins the headers of a mail part into text lines, cut off at MAX_LENGTH characters
public class HeaderLines {

	private String lines;
	private boolean truncated = false;
	private static String SEP = System.getProperty("line.separator");

	private static int MAX_LENGTH = 30000;

	public HeaderLines(Part part) throws MessagingException {
		this(part.getAllHeaders());
	}

	public HeaderLines(Enumeration enm) {
		makeLines(enm);
	}

	public String getLines() {
		return lines;
	}

	public boolean was_truncated() {
		return truncated;
	}

	private void makeLines(Enumeration enm) {

		StringBuffer buff = new StringBuffer(512);
		// The limit is checked before each header is added, so the last one can overshoot; e.g. at
		// 29,990 characters a 40-character line gives 30,030, cut back to 30,000 below.
		while (enm.hasMoreElements() && buff.length() <= MAX_LENGTH) {
			Header mp = (Header) enm.nextElement();
			buff.append(mp.getName()).append(": ");
			buff.append(mp.getValue()).append(SEP);
		}
		if (buff.length() > MAX_LENGTH) {
			truncated = true;
			lines = buff.substring(0, MAX_LENGTH);
		} else
			lines = buff.toString();
	}
}
