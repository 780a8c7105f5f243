/*
 * Converts text to and from its compressed transport form: psCompress gives base64 of the deflated
 * UTF-8 bytes, and psUncompress undoes it. Also reads and writes whole streams, readers and files.
 * Every text conversion without an encoding argument uses UTF-8, so compress and uncompress
 * round-trip any string.
 */
package com.drarirex.pt.common;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import psft.pt8.util.Escaper;

/**
 * Helpers for the gateway's message formats: content compressed as base64(deflate) of its UTF-8
 * bytes, and reading streams and files.
 */
public class MiscUtil
{
    public static String psBase64Encode(byte[] data)
    {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] psBase64Decode(String data) throws IOException
    {
        try {
            // The MIME decoder ignores line breaks and other characters outside the base64
            // alphabet, so wrapped input decodes. Malformed input, such as bad padding, becomes an
            // IOException.
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid base64 data: " + e.getMessage());
        }
    }

    /** The deflated UTF-8 bytes of the text. */
    public static byte[] psDeflate(String content)
    {
        Deflater d = new Deflater();
        d.setInput(content.getBytes(StandardCharsets.UTF_8));
        d.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // After finish, each deflate call drains up to 8192 bytes until finished reports all input
        // written. end then frees the Deflater's native memory.
        while (!d.finished()) {
            bos.write(buf, 0, d.deflate(buf));
        }
        d.end();
        return bos.toByteArray();
    }

    /** base64(deflate) of the text. */
    public static String psCompress(String content) throws DataFormatException
    {
        return psBase64Encode(psDeflate(content));
    }

    /** Undoes psCompress; length is the uncompressed length, used as the first buffer size. */
    public static String psUncompress(String content, int length) throws DataFormatException
    {
        Inflater inf = new Inflater();
        try {
            inf.setInput(psBase64Decode(content));
        } catch (IOException e) {
            throw new DataFormatException(e.getMessage());
        }
        // length only sizes the buffers, so a wrong value still decodes; e.g. length 0 gives a
        // 64-byte stream and a 1024-byte buffer.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(length, 64));
        byte[] buf = new byte[Math.max(length, 1024)];
        while (!inf.finished()) {
            int n = inf.inflate(buf);
            // A zero-byte inflate that still needs input or a preset dictionary means the data
            // stopped early. Without this check the loop would never end.
            if (n == 0 && (inf.needsInput() || inf.needsDictionary())) {
                throw new DataFormatException("incomplete deflate data");
            }
            bos.write(buf, 0, n);
        }
        inf.end();
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String streamToString(InputStream in) throws IOException
    {
        return streamToString(in, StandardCharsets.UTF_8.name());
    }

    public static String streamToString(InputStream in, String encoding) throws IOException
    {
        return readerToString(new InputStreamReader(in, encoding));
    }

    public static String readerToString(Reader r) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        // read returns -1 at the end of input, which stops the loop.
        for (int n; (n = r.read(buf)) > 0; ) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    public static byte[] readBytesFromFile(String fileName) throws IOException
    {
        try (InputStream in = new FileInputStream(fileName)) {
            return in.readAllBytes();
        }
    }

    public static void writeBytesToFile(String fileName, byte[] data) throws IOException
    {
        // An existing file is overwritten, not appended to.
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(data);
        }
    }

    /** The text with the five XML special characters escaped, for element content; null gives null. */
    public static String escapeXml(String text)
    {
        return new Escaper(1).escape(text);
    }

    public static String getStackTraceAsString(Throwable t)
    {
        StringWriter sw = new StringWriter();
        // Lines in the trace end with the platform line separator.
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
