package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import java.util.HashMap;
import java.util.Map;

public class MetaStringEvaluator {

	private static final char DELIM = '%';

	private Map valueMap;

	public MetaStringEvaluator(Map map) {
		// A null map acts as an empty one, so every name stays unresolved.
		valueMap = (map != null) ? map : new HashMap();
	}

	public static boolean containsDelimiters(String str) {
		return (str != null && str.indexOf(DELIM) != -1);
	}

	/**
	 * Replaces each %name% found in the map with its value's toString(). With a=1, "x%a%y" gives
	 * "x1y".
	 */
	public String evaluate(String str) {

		int start = (str != null) ? str.indexOf(DELIM) : -1;
		if (start < 0)
			return str;

		// write to a buffer.
		StringBuffer sbuff = new StringBuffer(str.length() * 2);

		// If we see unterminated delimiters, the value that begins at
		// the delimiter must be output as-is.
		int mark;
		if (start > 0)
			sbuff.append(str.substring(0, start));
		final int INLINE = 0;
		final int MAPPING = 1;

		int terminator = MAPPING;
		int pos = start + 1;
		mark = start;
		int b = 0;

		while (pos < str.length()) {

			b = str.charAt(pos);
			if (terminator == INLINE) {
				if (b == DELIM) {
					mark = pos;
					terminator = MAPPING;
				} else
					sbuff.append((char) b);
			} else if (b == DELIM) {
				Object ob = valueMap.get(str.substring(mark + 1, pos));
				if ((ob) != null) {
					sbuff.append(ob.toString());
					terminator = INLINE;
				} else {
					// For an unknown name, the text is kept with its leading %, and the closing %
					// starts the next candidate, so "%b%a%" gives "%b1".
					sbuff.append(str.substring(mark, pos));
					mark = pos;
				}
			}
			++pos;
		} // while

		// If no closing delimiters, emit the str as-is.
		if (terminator == MAPPING)
			sbuff.append(str.substring(mark));

		return sbuff.toString();
	}
}
