package com.drarirex.pt.sendmaster.util;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

/**
 * Static file helpers. Paths are split on SendMasterConstant.fileSeparator, and byte order marks
 * are written and detected for UTF-8 and UTF-16 text.
 */
public class SendMasterFile {
  private final static String ERROR_FILE_ALREADY_EXISTS = "File already exists.";
  private final static String UNIX_FILE_SEPARATOR = "/";
  private final static String STRIPPED_ENCODING_UTF8 = "utf8";
  private final static String STRIPPED_ENCODING_UTF16 = "utf16";

  /**
   * Byte order mark values are held as chars so readFile can compare them with bytes masked into
   * the 0-255 range.
   */
  private final static char CHAR_255 = 255;
  private final static char CHAR_254 = 254;
  private final static char CHAR_239 = 239;
  private final static char CHAR_191 = 191;
  private final static char CHAR_187 = 187;
  /**
   * Byte order marks written ahead of file data: FE FF for big-endian UTF-16, FF FE for
   * little-endian, EF BB BF for UTF-8.
   */
  private final static byte[] LEADING_BYTE_UTF16BE = {(byte)254, (byte)255};
  private final static byte[] LEADING_BYTE_UTF16LE = {(byte)255, (byte)254};
  private final static byte[] LEADING_BYTE_UTF8 = {(byte)239, (byte)187, (byte)191};

/**
 * Gets the file extension at the end of a specified file path (e.g. \folder\file.txt returns txt). If the
 * file path is empty or does not include a file name, null is returned.
 * @param theFilePath The file path.
 * @return The file extension or null if one does not exist.
 */
  public static String getFileExtension(String theFilePath) {
    if (!SendMasterUtil.isValidString(theFilePath)) {
      return null;
    }//end if

    int endFileName;
    // Uses the last dot, so "a.b.txt" gives "txt" and "name." gives an empty string.
    if ((endFileName = theFilePath.lastIndexOf(".")) == -1) {
      return null;
    }//end if

    return theFilePath.substring(endFileName + 1);
  }//end getFileExtension

/**
 * Gets the name of the file at the end of a specified file path (e.g. \folder\file.txt returns file). If the
 * file path is empty or does not include a file name, null is returned.
 * @param theFilePath The file path.
 * @return The name of the file or null if it was not included in the file path.
 */
  public static String getFileName(String theFilePath) {
    if (!SendMasterUtil.isValidString(theFilePath)) {
      return null;
    }//end if

    int beginFileName;
    int endFileName;

    // Example with "/" as separator: "dir/report.txt" gives begin 4 and end 10, so "report";
    // "a.b.txt" gives "a.b".
    if ((beginFileName = theFilePath.lastIndexOf(SendMasterConstant.fileSeparator)) == -1) {
      beginFileName = 0;
    } else {
      beginFileName += 1;
    }//end if

    if ((endFileName = theFilePath.lastIndexOf(".")) < beginFileName) {
      endFileName = theFilePath.length();
    }//end if

    return theFilePath.substring(beginFileName, endFileName);
  }//end getFileName

/**
 * Adds a new path segement to the end of a file path, using the correct separator character.
 * @param thePath The overall path.
 * @param theAdditionPath The path segement to add to the overall path.
 * @return The combined path.
 */
  public static String addToPath(String thePath, String theAdditionPath) {
    if (!SendMasterUtil.isValidString(thePath)) {
      return null;
    }//end if

    if (!SendMasterUtil.isValidString(theAdditionPath)) {
      return thePath;
    }//end if

    // A separator is added only when the path does not already end with one, so with "/" both "a"
    // and "a/" joined with "b" give "a/b".
    if (thePath.lastIndexOf(SendMasterConstant.fileSeparator) != thePath.length() - 1) {
      thePath += SendMasterConstant.fileSeparator;
    }//end if

    thePath += theAdditionPath;
    return thePath;
  }//end addToPath

/**
 * Removes an entire directory and its underlying files and directories, if necessary.
 *
 * @param theDirectoryPath The full path to the directory to remove.
 * @throws SecurityException Thrown if the process does not have authority to remove the directory.
 */
  public static void deleteDirectory(String theDirectoryPath) throws SecurityException {
    if (!SendMasterUtil.isValidString(theDirectoryPath)) {
      return;
    }//end if

    pDeleteDirectory(new File(theDirectoryPath));
  }//end deleteDirectory

/**
 * Returns true if the specified directory can be written to by the current process, otherwise false.
 * @param theDirectoryPath The full path to the directory to check.
 * @return True if the directory can be written to, otherwise false.
 */
  public static boolean isDirectoryWriteEnabled(String theDirectoryPath) {
    return directoryValid(theDirectoryPath, true);
  }//end isDirectoryWriteEnabled

/**
 * Returns true if the specified directory can be read by the current process, otherwise false.
 * @param theDirectoryPath The full path to the directory to check.
 * @return True if the directory can be read, otherwise false.
 */
  public static boolean isDirectoryReadEnabled(String theDirectoryPath) {
    return directoryValid(theDirectoryPath, false);
  }//end isDirectoryReadEnabled

/**
 * Returns the File which represents the directory specified by the file path. If the
 * directory does not exist, it may be created.
 * @param theDirectoryPath The full path to the directory.
 * @param createIfDNE If true, creates the directory (if it does not exist) and any intermidiate
 * subdirectories. if false, if the directory does not exist, null is returned.
 * @return A File representing the specified directory; null if the file could not be made or found.
 * @throws SecurityException
 */
  public static File findDirectory(String theDirectoryPath, boolean createIfDNE) throws SecurityException {
    if (!SendMasterUtil.isValidString(theDirectoryPath)) {
      return null;
    }//end if

    // mkdirs also creates missing parent directories; a failed create yields null rather than an
    // exception.
    File theDir = new File(theDirectoryPath);
    if (!theDir.exists()) {
      if (createIfDNE) {
        if (!theDir.mkdirs()) {
          theDir = null;
        }//end if
      } else {
        theDir = null;
      }//end if
    }//end if

    return theDir;
  }//end findDirectory

/**
 * Creates a String which represents a timestamp of the form YYYYMMDDTHHMMSS.SSS representing the current
 * date and time.
 *
 * @return A String in YYYYMMDDTHHMMSS.SSS format.
 */
   public static String createTimeStamp() {
    StringBuffer theBuffer = new StringBuffer();
    Calendar theDate = Calendar.getInstance();

    theBuffer.append(theDate.get(Calendar.YEAR));
    // Calendar months start at 0, hence the +1.
    theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.MONTH) + 1, 2));
    theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.DAY_OF_MONTH), 2));
    theBuffer.append("T");
    theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.HOUR_OF_DAY), 2));
    theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.MINUTE), 2));
    theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.SECOND), 2));
    theBuffer.append(".");
    theBuffer.append(theDate.get(Calendar.MILLISECOND));

    return theBuffer.toString();
  }//end createTimeStamp

/**
 * Creates (or overwrites, if the file exists) a file at a given file and path with the given contents.
 *
 * @param theFilePath Full file and path name of the file to create.
 * @param theData The data to write to the file.
 * @param overWrite
 * If set to true, the file will be overwritten if it already exists. Else, if the file exists and this
 * parameter is false, IOException will be thrown.
 *
 * @throws IOException
 */
  public static void createFile(String theFilePath, String theData, boolean overWrite) throws IOException {
    // Create the file using UTF8 encoding.
    createFile(theFilePath, SendMasterUtil.getBytes(theData, "UTF8"), "UTF8", overWrite);
  }//end createFile

/**
 * Creates (or overwrites, if the file exists) a file at a given file and path with the given contents.
 *
 * @param theFilePath Full file and path name of the file to create.
 * @param theData The data to write to the file.
 * @param theEncoding The data encoding to use.
 * @param overWrite
 * If set to true, the file will be overwritten if it already exists. Else, if the file exists and this
 * parameter is false, IOException will be thrown.
 *
 * @throws IOException
 */
  public static void createFile(String theFilePath, String theData, String theEncoding, boolean overWrite) throws
    IOException {

    if (!SendMasterUtil.isValidString(theEncoding)) {
      theEncoding = "UTF8";
    }//end if

    // Java's UTF-16 encoder writes a big-endian mark of its own, so UTF-16 text is encoded
    // without one, in the byte order of the mark written ahead of it.
    byte[] theLeadingBytes = getLeadingBytes(theEncoding);
    String theDataEncoding = theLeadingBytes == LEADING_BYTE_UTF16BE ? "UTF-16BE"
      : theLeadingBytes == LEADING_BYTE_UTF16LE ? "UTF-16LE" : theEncoding;

    // Create the file.
    createFile(theFilePath, SendMasterUtil.getBytes(theData, theDataEncoding), theEncoding, overWrite);
  }//end createFile

/**
 * Creates (or overwrites, if the file exists) a file at a given file and path with the given contents.
 * No encoding is applied.
 *
 * @param theFilePath Full file and path name of the file to create.
 * @param theBytes The bytes to write to the file.
 * @param overWrite
 * If set to true, the file will be overwritten if it already exists. Else, if the file exists and this
 * parameter is false, IOException will be thrown.
 *
 * @throws IOException
 */
  public static void createFile(String theFilePath, byte[] theBytes, boolean overWrite) throws IOException {
    // Create the file using UTF8 encoding.
    createFile(theFilePath, theBytes, "UTF8", overWrite);
  }//end createFile

/**
 * Creates (or overwrites, if the file exists) a file at a given file and path with the given contents.
 *
 * @param theFilePath Full file and path name of the file to create.
 * @param theBytes The bytes to write to the file.
 * @param theEncoding The data encoding to use.
 * @param overWrite
 * If set to true, the file will be overwritten if it already exists. Else, if the file exists and this
 * parameter is false, IOException will be thrown.
 *
 * @throws IOException
 */
  public static void createFile(String theFilePath, byte[] theBytes, String theEncoding, boolean overWrite) throws IOException {
    // The bytes must already be in theEncoding; the encoding name only picks which byte order
    // mark, if any, goes first. Null bytes write nothing and create no file.
    FileOutputStream fout;
    byte[] theLeadingBytes;

    if (theBytes == null) {
      return;
    }//end if

    // If the encocding is not specified, default to UTF8.
    if (!SendMasterUtil.isValidString(theEncoding)) {
      theEncoding = "UTF8";
    }//end if

    // Create the file.
    try {
      File theNewFile = new File(theFilePath);
      // With overWrite false, an existing file stops the call before the stream is opened, so its
      // contents are left as they were.
      if (theNewFile.exists()) {
        if (!overWrite) {
          throw new IOException(ERROR_FILE_ALREADY_EXISTS);
        } //end if
      }//end if
      // Opening the stream truncates an existing file.
      fout = new FileOutputStream(theNewFile);

      // Write out leading bytes based on encoding.
      theLeadingBytes = getLeadingBytes(theEncoding);
      if (theLeadingBytes != null) {
        fout.write(theLeadingBytes);
      }//end if

      // Write out data.
      fout.write(theBytes);

      fout.close();
    } catch (FileNotFoundException fnfe) {
      // FileNotFoundException is rethrown as a plain IOException carrying only its message.
      throw new IOException(fnfe.getMessage());
    }//end try
  }//end createFile

/**
 * Reads a file and returns its data as a string. This method attempts to guess the encoding based on leading bytes.
 * @param theFilePath The full file and path name of the file to read.
 * @return SendMasterFileData containing the data and identified encoding
 * @throws IOException
 */
  public static SendMasterFileData readFile(String theFilePath) throws IOException {
    ByteArrayOutputStream theOutputStream = null;
    FileInputStream theFileInputStream = null;

    try {
      int offset = 0;
      int readCount = 0;
      // Only the first read is checked for a byte order mark. Bytes without one are decoded as
      // ISO-8859-1, which maps every byte to a character.
      byte[] buffer = new byte[512];
      char firstByte, secondByte, thirdByte;
      String theEncoding = "ISO-8859-1";

      // Open the file for reading.
      theFileInputStream = new FileInputStream(new File(theFilePath));
      readCount = theFileInputStream.read(buffer);
      if (readCount > 0) {
        // Masking with 0xFF keeps values in 0-255; without it bytes above 127 would be negative
        // and never equal the CHAR_ constants. The buffer starts zeroed, so a file shorter than
        // three bytes compares zeros in the unread slots.
        firstByte = (char) (buffer[0] & 0xFF);
        secondByte = (char) (buffer[1] & 0xFF);
        thirdByte = (char) (buffer[2] & 0xFF);

        // Determine the encoding type using the leading bytes.
        if ((firstByte == CHAR_254) && (secondByte == CHAR_255)) {
          offset = 2;
          theEncoding = "UTF-16BE";
        } else if ((firstByte == CHAR_255) && (secondByte == CHAR_254)) {
          offset = 2;
          theEncoding = "UTF-16LE";
        } else if ((firstByte == CHAR_239) && (secondByte == CHAR_187) && (thirdByte == CHAR_191)) {
          offset = 3;
          theEncoding = "UTF8";
        } else {
          theEncoding = "ISO-8859-1";
        }//end if

        // Load the file data, skipping the leading bytes.
        theOutputStream = new ByteArrayOutputStream();
        // offset drops the mark from the first chunk; for example, a 10-byte file starting with
        // the UTF-8 mark yields 7 data bytes.
        theOutputStream.write(buffer, offset, readCount - offset);

        while ((readCount = theFileInputStream.read(buffer)) > 0) {
          theOutputStream.write(buffer, 0, readCount);
        }//end while
      }//end if

      return new SendMasterFileData(theOutputStream == null ? "" : theOutputStream.toString(theEncoding), theEncoding);
    } catch (UnsupportedEncodingException uee) {
      throw new IOException(uee.getMessage());
    } catch (FileNotFoundException fnfe) {
      throw new IOException(fnfe.getMessage());
    } catch (SecurityException se) {
      throw new IOException(se.getMessage());
    } finally {
      // Both streams are closed on every path, including after an exception.
      if (theFileInputStream != null) {
        theFileInputStream.close();
      }//end if

      if (theOutputStream != null) {
        theOutputStream.close();
      }//end if
    }//end try
  }//end readFile

/**
 * Removes an entire directory and its underlying files and directories, if necessary.
 * @param theDir The File rep[resenting the directory.
 * @throws SecurityException Thrown if the process does not have authority to remove the directory.
 */
  public static void pDeleteDirectory(File theDir) throws SecurityException {
    if (theDir == null) {
      return;
    }//end if

    if (theDir.exists()) {
      // Children are removed first because File.delete does not remove a directory that still has
      // entries. Results of delete are not checked, so anything that cannot be removed is left
      // without an error.
      File[] fileList = theDir.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isFile()) {
          fileList[i].delete();
        } else {
          pDeleteDirectory(fileList[i]);
        }//end if
      }//end for

      theDir.delete();
    }//end if
  }//end pDeleteDirectory

  /**
   * Matches the encoding name ignoring case and dashes, so "UTF-8", "utf8" and "Utf-8" all give
   * the UTF-8 mark. "UTF-16BE" and "UTF-16LE" strip to other names and get no mark.
   */
  private static byte[] getLeadingBytes(String theEncoding) {
    String theCompareEncoding;

    theCompareEncoding = SendMasterUtil.replaceString(theEncoding.toLowerCase(), "-", "");

    if (theCompareEncoding.equals(STRIPPED_ENCODING_UTF8)) {
      return LEADING_BYTE_UTF8;
    } else if (theCompareEncoding.equals(STRIPPED_ENCODING_UTF16)) {
      // For bare UTF-16 the byte order follows the platform separator: "/" picks big-endian,
      // anything else little-endian.
      if (SendMasterConstant.fileSeparator.equals(UNIX_FILE_SEPARATOR)) {
        return LEADING_BYTE_UTF16BE;
      } else {
        return LEADING_BYTE_UTF16LE;
      }//end if
    } else {
      return null;
    }//end if
  }//end getLeadingBytes

  /**
   * Missing paths and SecurityException both report false, so callers cannot tell absence from
   * lack of permission.
   */
  private static boolean directoryValid(String theDirectoryPath, boolean forWriting) {
    if (!SendMasterUtil.isValidString(theDirectoryPath)) {
      return false;
    }//end if

    try {
      File theDir = new File(theDirectoryPath);
      if (!theDir.exists()) {
        return false;
      }//end if

      if (forWriting) {
        return theDir.canWrite();
      } else {
        return theDir.canRead();
      }//end if
    } catch (SecurityException se) {
      return false;
    }//end try
  }//end directoryValid

}//end SendMasterFile
