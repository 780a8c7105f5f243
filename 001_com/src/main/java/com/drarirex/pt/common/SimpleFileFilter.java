/*
 * Turns a '*' wildcard pattern into a regex once, in the constructor, and tests each whole name
 * against it.
 */
package com.drarirex.pt.common;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts file names matching a pattern in which '*' stands for any text. */
public class SimpleFileFilter implements FilenameFilter
{
    private final String regex;

    public SimpleFileFilter(String pattern)
    {
        StringBuilder sb = new StringBuilder();
        // The -1 limit keeps empty parts, so *.xml becomes \Q\E.*\Q.xml\E: a.xml matches and
        // a.xmlx does not, since matches needs the whole name.
        for (String part : pattern.split("\\*", -1)) {
            if (sb.length() > 0) {
                sb.append(".*");
            }
            sb.append(java.util.regex.Pattern.quote(part));
        }
        regex = sb.toString();
    }

    public boolean accept(File dir, String name)
    {
        return name.matches(regex);
    }
}
