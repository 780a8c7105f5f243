/*
 * Converts between bytes and the line-broken Base64 text of PEM bodies.
 */
package com.drarirex.tools.util;

/** Base64 as the key-store tools write and read it (PEM bodies). */
public class Base64
{
    public static byte[] decode(String text)
    {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // wrapped PEM text decodes whole.
        return java.util.Base64.getMimeDecoder().decode(text);
    }

    /** Base64 in lines of 64 characters. */
    public static String encodeAndFormat(byte[] data)
    {
        return java.util.Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(data);
    }
}
