/*
 * Encodes a string's UTF-8 bytes as standard Base64 on one line, e.g. a "user:password" basic
 * authorization value.
 */
package com.nexi.psft;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Base64 for HTTP basic authorization values. */
public class Base64Converter
{
    public static String encode(String text)
    {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
