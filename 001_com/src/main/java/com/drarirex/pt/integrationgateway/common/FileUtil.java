package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class FileUtil {

  // special characters for byte order marking
  private static final char CHAR_255 = (char)255;
  private static final char CHAR_254 = (char)254;
  private static final char CHAR_239 = (char)239;
  private static final char CHAR_191 = (char)191;
  private static final char CHAR_187 = (char)187;

  // byte order marking byte arrays
  private static final byte[] LEADING_BYTE_UTF16BE = {(byte)254, (byte)255};
  private static final byte[] LEADING_BYTE_UTF16LE = {(byte)255, (byte)254};
  private static final byte[] LEADING_BYTE_UTF8 = {(byte)239, (byte)187, (byte)191};

  /** UTF-8 encoding string. */
  public static final String ENCODING_UTF8 = "UTF-8";

  /** UTF-16 Big Endian encoding string. */
  public static final String ENCODING_UTF16BE = "UTF-16BE";

  /** UTF-16 Little Endian encoding string. */
  public static final String ENCODING_UTF16LE = "UTF-16LE";

  /** ISO Latin 1 encoding string. */
  public static final String ENCODING_LATIN = "ISO-8859-1";

  /**
   * Loads a file contents into a string
   * <p>
   */
  public static final String loadFileContents(String fileName) throws FileNotFoundException, UnsupportedEncodingException, IOException {

    FileInputStream fin = null;
    int readCount = 0;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    // Without a byte order mark the file is decoded as ISO-8859-1, one character per byte, so
    // decoding never fails.
    String theEncoding = ENCODING_LATIN;

    try {
      // open the load file
      fin = new FileInputStream(fileName);

      // prime the buffer
      readCount = fin.read(buffer, 0, buffer.length);

      // An empty file gives -1 here and the method returns "".
      if (readCount > 0) {
        // extract the first 3-bytes for BOM processing
        char firstByte = (char)(buffer[0] & 255);
        // Safe even when fewer than 3 bytes were read: the 4096-byte buffer starts zeroed, so
        // unread positions hold 0 and match no mark.
        char secondByte = (char)(buffer[1] & 255);
        char thirdByte = (char)(buffer[2] & 255);
        // The mark is skipped, not decoded. A 10-byte file starting 239,187,191 yields 7 bytes
        // decoded as UTF-8.
        int offset = 0;

        // check for BOM and skip it when writing to the byte array
        if (firstByte == CHAR_254 && secondByte == CHAR_255) {
          // UTF-16 Big Endian
          offset = 2;
          theEncoding = ENCODING_UTF16BE;
        } else if (firstByte == CHAR_255 && secondByte == CHAR_254) {
          // UTF-16 Little Endian
          offset = 2;
          theEncoding = ENCODING_UTF16LE;
        } else if (firstByte == CHAR_239 && secondByte == CHAR_187 && thirdByte == CHAR_191) {
          // UTF-8
          offset = 3;
          theEncoding = ENCODING_UTF8;
        }

        // write the initial buffer to the byte array
        baos.write(buffer, offset, (readCount - offset));

        // write remaining file contents to byte array writer
        while ((readCount = fin.read(buffer)) > 0) {
          baos.write(buffer, 0, readCount);
        }
      }
      // The same encoding detected from the first block is applied to the whole file.
      return baos.toString(theEncoding);
    }
    catch (FileNotFoundException fe) {
      // These rethrows only pass the exception on; the finally block still closes the stream.
      throw fe;
    }
    catch (UnsupportedEncodingException ue) {
      throw ue;
    }
    catch (IOException ie) {
      throw ie;
    }
    finally {
      if (fin != null) {
        fin.close();
      }
    }
  }

  /**
   * Loads a file contents into a string
   * <p>
   */
  public static final String loadFileContents(String fileName, String encoding) throws FileNotFoundException, UnsupportedEncodingException, IOException {

    FileInputStream fin = null;
    int readCount = 0;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    String theEncoding = ENCODING_LATIN;

    try {
      // open the load file
      fin = new FileInputStream(fileName);

      // write file contents to byte array writer
      while ((readCount = fin.read(buffer)) > 0) {
        baos.write(buffer, 0, readCount);
      }
      // No byte order mark detection here; a leading mark stays in the returned text.
      return baos.toString(encoding);
    }
    catch (FileNotFoundException fe) {
      throw fe;
    }
    catch (UnsupportedEncodingException ue) {
      throw ue;
    }
    catch (IOException ie) {
      throw ie;
    }
    finally {
      if (fin != null) {
        fin.close();
      }
    }
  }


  /**
   * Writes the content of an XmlDocument to a file.
   */
  public static void writeXmlDocumentToFile(XmlDocument document, String fileName, String encoding) throws XmlException, IOException {

    if (document == null) {
      throw new XmlException("XmlDocument is null");
    } else if (fileName == null || fileName.length() <= 0) {
      throw new IOException("Invalid File name");
    } else {
      File file = new File(fileName);
      // canWrite() is false for a file that does not exist, so only an existing file is checked;
      // a missing file is created.
      if (file.exists() && !file.canWrite()) {
        throw new IOException("File is read only. " + fileName);
      } else {
        FileOutputStream fos = new FileOutputStream(fileName);
        fos.write(document.genXmlString().getBytes(encoding));
        fos.close();
      }
    }
  }

  public static String validateFilePath(String filepath) {
    // Appends the platform separator when missing; "/tmp" becomes "/tmp/" on Unix. The trim is
    // kept only when a separator is added, and a null path throws.
    if (!filepath.trim().endsWith(System.getProperty("file.separator"))) {
      filepath = filepath.trim() + System.getProperty("file.separator");
    }

    return filepath;
  }
}
