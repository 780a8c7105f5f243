/*
 * Returns the input without characters XML does not allow, or the same string object when nothing
 * is removed.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import org.apache.xerces.util.XMLChar;

// removes invalid xml characters
public class XMLString
{
	public static String stripInvalidChars(String str)
	{		
		if (str == null)
			return null;
		int strLength = str.length();	
		int i;
		int codePoint;
		StringBuffer buf = null;
		for (i = 0; i < strLength; i += Character.charCount(codePoint)) {
			codePoint = str.codePointAt(i);			
			// A code point is kept when it is a valid XML char.
			boolean validCodePoint = (codePoint < 65536 && XMLChar.isValid(codePoint))
								  ||
								     (65536 <= codePoint && codePoint <= 1114111);
			if (validCodePoint) {
				if (buf != null)
					buf.appendCodePoint(codePoint);
			} else {
				if (buf == null) {
					buf = new StringBuffer(strLength);
					if (i > 0) {
						buf.append(str.substring(0,i));
					}
				}
			}
		}
		return buf != null ? buf.toString() : str;
	}
}
