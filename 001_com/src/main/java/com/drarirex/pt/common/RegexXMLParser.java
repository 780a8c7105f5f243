/*
 * Applies the markers in array order, each pass working on the previous pass's output. Each match
 * keeps its opening markup (group 1) and replaces what follows it.
 */
package com.drarirex.pt.common;

import java.util.regex.Matcher;

/** Replaces the XML pieces that XMLMarkers point at, without parsing the document. */
public class RegexXMLParser
{
    /**
     * Each marked piece becomes the marker's replacement, or the global one when the marker has
     * none.
     */
    public static String findAndReplaceXMLData(String content, XMLMarker[] markers, String globalReplacement)
    {
        for (XMLMarker m : markers) {
            // A null global replacement blanks the piece.
            String with = m.replacement != null ? m.replacement : (globalReplacement == null ? "" : globalReplacement);
            Matcher mt = m.pattern().matcher(content);
            StringBuffer sb = new StringBuffer();
            while (mt.find()) {
                // quoteReplacement makes any $ or \ in the kept markup or replacement literal
                // text.
                mt.appendReplacement(sb, Matcher.quoteReplacement(mt.group(1) + with));
            }
            mt.appendTail(sb);
            content = sb.toString();
        }
        return content;
    }
}
