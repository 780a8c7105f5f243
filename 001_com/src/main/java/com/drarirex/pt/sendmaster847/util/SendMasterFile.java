/*
 * Static helpers for file paths, directories and text files on the local file system. Path helpers
 * split or join strings around SendMasterConstant.fileSeparator, and directory helpers wrap
 * java.io.File checks, creation and recursive deletion. Writing and reading meet at the byte order
 * mark. createFile prefixes UTF-8 or UTF-16 data with the mark chosen by getLeadingBytes, and
 * readFile looks for the same marks to pick the charset and drop them before decoding. Paths that
 * SendMasterUtil.isValidString rejects mostly yield null, false or no action rather than an
 * exception.
 */
package com.drarirex.pt.sendmaster847.util;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public class SendMasterFile {

    private static final String ERROR_FILE_ALREADY_EXISTS = "File already exists.";

    private static final String UNIX_FILE_SEPARATOR = "/";

    private static final String STRIPPED_ENCODING_UTF8 = "utf8";

    private static final String STRIPPED_ENCODING_UTF16 = "utf16";

    /**
     * Byte values of the byte order marks; readFile compares them with bytes masked to 0 to 255,
     * and the arrays below narrow them back to signed bytes.
     */
    private static final char CHAR_255 = (char) 255;

    private static final char CHAR_254 = (char) 254;

    private static final char CHAR_239 = (char) 239;

    private static final char CHAR_191 = (char) 191;

    private static final char CHAR_187 = (char) 187;

    /**
     * getLeadingBytes returns these exact array instances, and createFile compares its result with
     * them by reference using ==.
     */
    private static final byte[] LEADING_BYTE_UTF16BE = new byte[] { (byte) CHAR_254,
            (byte) CHAR_255 };

    private static final byte[] LEADING_BYTE_UTF16LE = new byte[] { (byte) CHAR_255,
            (byte) CHAR_254 };

    private static final byte[] LEADING_BYTE_UTF8 = new byte[] { (byte) CHAR_239,
            (byte) CHAR_187, (byte) CHAR_191 };

    /**
     * Returns the text after the last dot anywhere in the path, so "a/b.tar.gz" gives "gz". A path
     * with no dot gives null, and one ending in a dot gives an empty string.
     */
    public static String getFileExtension(String theFilePath) {
        if (!SendMasterUtil.isValidString(theFilePath)) {
            return null;
        }
        int endFileName;
        if ((endFileName = theFilePath.lastIndexOf(".")) == -1) {
            return null;
        }
        endFileName++;
        return theFilePath.substring(endFileName);
    }

    /**
     * Takes the text after the last separator and before the last dot, so "dir/report.txt" gives
     * "report" with "/" as separator. When the last dot lies before the name, as in "v1.2/readme",
     * the name runs to the end and gives "readme".
     */
    public static String getFileName(String theFilePath) {
        if (!SendMasterUtil.isValidString(theFilePath)) {
            return null;
        }
        int beginFileName = theFilePath.lastIndexOf(SendMasterConstant.fileSeparator);
        if (beginFileName == -1) {
            beginFileName = 0;
        } else {
            beginFileName++;
        }
        int endFileName = theFilePath.lastIndexOf(".");
        if (endFileName < beginFileName) {
            endFileName = theFilePath.length();
        }
        return theFilePath.substring(beginFileName, endFileName);
    }

    /**
     * Adds a separator only when the first part does not already end with one, so "out" and
     * "a.txt" give "out/a.txt". An invalid second part returns the first part unchanged.
     */
    public static String addToPath(String thePath, String theAdditionPath) {
        if (!SendMasterUtil.isValidString(thePath)) {
            return null;
        }
        if (!SendMasterUtil.isValidString(theAdditionPath)) {
            return thePath;
        }

        // ensure the first path has a trailing slash
        if (thePath.lastIndexOf(SendMasterConstant.fileSeparator) != thePath.length() - 1) {
            thePath += SendMasterConstant.fileSeparator;
        }
        return thePath + theAdditionPath;
    }

    public static void deleteDirectory(String theDirectoryPath) throws SecurityException {
        if (!SendMasterUtil.isValidString(theDirectoryPath)) {
            return;
        }
        pDeleteDirectory(new File(theDirectoryPath));
    }

    public static boolean isDirectoryWriteEnabled(String theDirectoryPath) {
        return directoryValid(theDirectoryPath, true);
    }

    public static boolean isDirectoryReadEnabled(String theDirectoryPath) {
        return directoryValid(theDirectoryPath, false);
    }

    /**
     * Returns a File for whatever exists at the path. Otherwise it creates the path with mkdirs,
     * parents included, when createIfDNE is set, and returns null if creation fails or was not
     * requested.
     */
    public static File findDirectory(String theDirectoryPath, boolean createIfDNE) throws SecurityException {
        if (!SendMasterUtil.isValidString(theDirectoryPath)) {
            return null;
        }
        File theDir = new File(theDirectoryPath);
        if (!theDir.exists()) {
            if (createIfDNE) {
                if (!theDir.mkdirs()) {
                    theDir = null;
                }
            } else {
                theDir = null;
            }
        }
        return theDir;
    }

    /**
     * Builds a local-time stamp from year, month, day, "T", hour, minute, second, "." and
     * milliseconds, so 14:05:09 and 7 ms give the time part "T140509.7".
     */
    public static String createTimeStamp() {
        StringBuffer theBuffer = new StringBuffer();
        Calendar theDate = Calendar.getInstance();
        theBuffer.append(theDate.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to give 01 to 12.
        theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.MONTH) + 1, 2));
        theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.DATE), 2));
        theBuffer.append("T");
        theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.HOUR_OF_DAY), 2));
        theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.MINUTE), 2));
        theBuffer.append(SendMasterUtil.padLeftZero(theDate.get(Calendar.SECOND), 2));
        theBuffer.append(".");
        // Milliseconds are appended without padding, so 7 ms gives ".7" and 70 ms gives ".70".
        theBuffer.append(theDate.get(Calendar.MILLISECOND));
        return theBuffer.toString();
    }

    /**
     * Encodes the text as UTF8 and writes it after the UTF-8 byte order mark.
     */
    public static void createFile(String theFilePath, String theData, boolean overWrite) throws IOException {
        createFile(theFilePath, SendMasterUtil.getBytes(theData, "UTF8"), "UTF8", overWrite);
    }

    public static void createFile(String theFilePath, String theData, String theEncoding, boolean overWrite) throws IOException {
        if (!SendMasterUtil.isValidString(theEncoding)) {
            theEncoding = "UTF8";
        }
        // Java's UTF-16 encoder writes a big-endian mark of its own, so UTF-16 text is encoded
        // without one, in the byte order of the mark written ahead of it.
        byte[] theLeadingBytes = getLeadingBytes(theEncoding);
        // Plain UTF-16 text is encoded as UTF-16BE or UTF-16LE to match its mark. Any other name,
        // "UTF-16LE" included, is used as given and gets no mark from getLeadingBytes.
        String theDataEncoding = theLeadingBytes == LEADING_BYTE_UTF16BE ? "UTF-16BE"
                : theLeadingBytes == LEADING_BYTE_UTF16LE ? "UTF-16LE" : theEncoding;
        createFile(theFilePath, SendMasterUtil.getBytes(theData, theDataEncoding), theEncoding, overWrite);
    }

    public static void createFile(String theFilePath, byte[] theBytes, boolean overWrite) throws IOException {
        createFile(theFilePath, theBytes, "UTF8", overWrite);
    }

    /**
     * Null bytes write nothing. An existing file is refused with an IOException unless overWrite
     * is true, and the mark for the encoding, if any, goes before the data.
     */
    public static void createFile(String theFilePath, byte[] theBytes, String theEncoding, boolean overWrite) throws IOException {
        if (theBytes == null) {
            return;
        }
        if (!SendMasterUtil.isValidString(theEncoding)) {
            theEncoding = "UTF8";
        }
    
        try {
            File theNewFile = new File(theFilePath);
            if (theNewFile.exists() && !overWrite) {
                throw new IOException(ERROR_FILE_ALREADY_EXISTS);
            }
            // Opening the stream truncates an existing file, so the overWrite check must come
            // first.
            FileOutputStream fout = new FileOutputStream(theNewFile);
            // add the leading byte if necessary
            byte[] theLeadingBytes = getLeadingBytes(theEncoding);
            if (theLeadingBytes != null) {
                fout.write(theLeadingBytes);
            }
            fout.write(theBytes);
            fout.close();
        } catch (FileNotFoundException fnfe) {
            // A FileNotFoundException, such as one for a missing parent directory, surfaces as a
            // plain IOException with the same message.
            throw new IOException(fnfe.getMessage());
        }
    }

    /**
     * Reads a whole file as text. Only the first block of up to 512 bytes is checked for the
     * UTF-16 big-endian, UTF-16 little-endian or UTF-8 mark, and a file without one is decoded as
     * ISO-8859-1.
     */
    public static SendMasterFileData readFile(String theFilePath) throws IOException {
        ByteArrayOutputStream theOutputStream = null;
        FileInputStream theFileInputStream = null;
        try {
            int offset = 0;
            int readCount = 0;
            byte[] buffer = new byte[512];
            String theEncoding = "ISO-8859-1";
            theFileInputStream = new FileInputStream(new File(theFilePath));
            readCount = theFileInputStream.read(buffer);
            // guess encoding
            if (readCount > 0) {
                char firstByte = (char) (buffer[0] & 0xFF);
                char secondByte = (char) (buffer[1] & 0xFF);
                char thirdByte = (char) (buffer[2] & 0xFF);
                if (firstByte == CHAR_254 && secondByte == CHAR_255) {
                    offset = 2;
                    // big endian
                    theEncoding = "UTF-16BE";
                } else if (firstByte == CHAR_255 && secondByte == CHAR_254) {
                    offset = 2;
                    // little endian
                    theEncoding = "UTF-16LE";
                } else if (firstByte == CHAR_239 && secondByte == CHAR_187 && thirdByte == CHAR_191) {
                    offset = 3;
                    theEncoding = "UTF8";
                } else {
                    theEncoding = "ISO-8859-1";
                }
    
                // read the remainder of the data
                theOutputStream = new ByteArrayOutputStream();
                // The offset leaves the mark out of the decoded text; later blocks are copied
                // whole.
                theOutputStream.write(buffer, offset, readCount - offset);
                while ((readCount = theFileInputStream.read(buffer)) > 0) {
                    theOutputStream.write(buffer, 0, readCount);
                }
            }
            // An empty file leaves the output stream null and yields an empty string labelled
            // ISO-8859-1.
            return new SendMasterFileData(theOutputStream == null ? "" : theOutputStream.toString(theEncoding), theEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new IOException(uee.getMessage());
        } catch (FileNotFoundException fnfe) {
            throw new IOException(fnfe.getMessage());
        } catch (SecurityException se) {
            throw new IOException(se.getMessage());
        } finally {
            if (theFileInputStream != null) {
                theFileInputStream.close();
            }
            if (theOutputStream != null) {
                theOutputStream.close();
            }
        }
    }

    /**
     * Deletes depth first. Plain files are removed, other entries are handled by recursion, and
     * the directory itself goes last, since File.delete removes only empty directories. A null or
     * missing directory does nothing.
     */
    public static void pDeleteDirectory(File theDir) throws SecurityException {
        if (theDir == null) {
            return;
        }
        if (theDir.exists()) {
            File[] fileList = theDir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isFile()) {
                    fileList[i].delete();
                } else {
                    pDeleteDirectory(fileList[i]);
                }
            }
            theDir.delete();
        }
    }

    /**
     * Lowercases the name and removes hyphens before comparing, so "UTF-8" and "utf8" both get the
     * UTF-8 mark. Plain UTF-16 gets big-endian when the separator is "/" and little-endian
     * otherwise, and any other name gets null.
     */
    private static byte[] getLeadingBytes(String theEncoding) {
        String theCompareEncoding = SendMasterUtil.replaceString(theEncoding.toLowerCase(), "-", "");
        if (theCompareEncoding.equals(STRIPPED_ENCODING_UTF8)) {
            return LEADING_BYTE_UTF8;
        } else if (theCompareEncoding.equals(STRIPPED_ENCODING_UTF16)) {
            // return UTF16BE on Unix type systems, else UTF16LE
            if (SendMasterConstant.fileSeparator.equals(UNIX_FILE_SEPARATOR)) {
                return LEADING_BYTE_UTF16BE;
            } else {
                return LEADING_BYTE_UTF16LE;
            }
        }
        return null;
    }

    /**
     * Shared check behind isDirectoryWriteEnabled and isDirectoryReadEnabled. It returns false for
     * an invalid string, a missing path or a SecurityException, and otherwise returns File's write
     * or read permission result.
     */
    private static boolean directoryValid(String theDirectoryPath, boolean forWriting) {
        if (!SendMasterUtil.isValidString(theDirectoryPath)) {
            return false;
        }
        try {
            File theDir = new File(theDirectoryPath);
            if (!theDir.exists()) {
                return false;
            }
            if (forWriting) {
                return theDir.canWrite();
            }
            return theDir.canRead();
        } catch (SecurityException se) {
            return false;
        }
    }
}
