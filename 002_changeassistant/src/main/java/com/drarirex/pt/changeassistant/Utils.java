package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.wizard.PSEnvironmentInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class Utils {
    // Extensions
    public static final String sqlExtension = ".SQL";
    public static final String dataMoverExtension = ".DMS";
    public static final String logExtension = ".LOG";

    // EM Process Status result codes
    public final static int IS_UP = 1;
    /**
     * IS_UP and WARNING share the value 1, so a bare status int cannot tell them apart; callers
     * must know which kind of code they hold.
     */
    public final static int SUCCESS = 0;
    public final static int WARNING = 1;
    public final static int FAILURE = 2;

    /**
     * Deploy-file error codes, each paired with the DEPLOYFILE_ERROR_*_MSG text below.
     */
    public final static int DEPLOYFILE_ERROR_GENERAL = 100;
    public final static int DEPLOYFILE_ERROR_INVALIDDRIVE = 101;

    // Error Codes
    public final static String EMFUnavailableUnable = "Environment Management is currently revalidating or recrawling agents. Unable to deploy file at this time.";
    public final static String EMFUnavailableTrying = "Environment Management is currently revalidating or recrawling agents. Trying again in 30 seconds.";
    public final static String EMFUnavailable = "Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.";
    public final static String EMFAgentUnable = "Unable to contact the Agent.";
    public final static String EMFIncorrectResults = "Environment Management is reporting a problem. Unable to deploy file at this time.";
    public final static String DEPLOYFILE_ERROR_GENERAL_MSG = "FAILURE: Unable to Deploy File, retry or check the status of the Hub and Agents.";
    public final static String DEPLOYFILE_ERROR_INVALIDDRIVE_MSG = "FAILURE: Unable to Deploy File. Drive does not exist.";

    public final static String TargetPathUnable = "Unable to retrieve Target Path from the database.";

    // PSJCA check message
    public final static String UnableToLoadPSJCA = "Unable to load PSJCA.dll. Make sure <PS_HOME>\\bin\\client\\winx86 is set in the PATH environment variable.";

    /**
     * Maps the stored orientation letter to its label; any other value gives "" and a null
     * argument throws NullPointerException because compareTo is called on it. The other convert*
     * methods below follow the same rule.
     */
    public static String convertDBOrientation(String DBOrientation) {
        if (DBOrientation.compareTo("T") == 0)
            return "Target";

        if (DBOrientation.compareTo("S") == 0)
            return "Source";
        return "";
    }

    public static String convertLocation(String location) {
        if (location.compareTo("L") == 0)
            return "Local";

        if (location.compareTo("R") == 0)
            return "Remote";
        return "";
    }

    public static String convertUpgradeType(String upgradeType) {
        if (upgradeType.compareTo("B") == 0)
            return "Both";

        if (upgradeType.compareTo("I") == 0)
            return "Initial Upgrade";

        if (upgradeType.compareTo("M") == 0)
            return "Move to Production";

        return "";
    }

    public static String convertConcurrentExecution(String concurrentExecution) {
        if (concurrentExecution.compareTo("Y") == 0)
            return "Yes";

        if (concurrentExecution.compareTo("N") == 0)
            return "No";

        return "";
    }

    /**
     * "All" is passed through unchanged; anything else is treated as a list of platform codes and
     * translated to descriptions, which gives null when nothing matches.
     */
    public static String convertPlatforms(String platforms) {

        if (platforms.compareTo("All") == 0)
            return "All";

        return convertPlatformStringToInt(platforms, 0);
    }

    /**
     * Walks the platform list in its stored order and joins the matching values with commas, so
     * the output order follows the list, not the input string. Matching uses indexOf, so an entry
     * matches wherever its text appears anywhere inside platforms. Returns null when no entry
     * matches, when switchtype is outside 0 to 3, or when loading the list fails, because the
     * exception is swallowed.
     */
    public static String convertPlatformStringToInt(String platforms, int switchtype) {

        List getlist = null;
        String tempList = null;
        Object[] getData = new Object[2];

        try {
            getlist = XMLDBAccess.getPlatforms();

            for (int i = 0; i < getlist.size(); i++) {
                getData = new Object[2];

                Platforms tPlatforms = (Platforms) getlist.get(i);

                // Cases 0 and 2 match on the code, case 1 matches on the description and case 3 on
                // the short description; cases 1 and 3 turn text back into codes, reversing cases
                // 0 and 2.
                switch (switchtype) {
                case 0:
                    // This returns results back in the text string
                    if (platforms.indexOf(tPlatforms.getPlatformCode()) > -1)

                    {
                        if (tempList == null) {
                            tempList = tPlatforms.getPlatformDescr();
                        } else {
                            tempList = tempList + "," + tPlatforms.getPlatformDescr();
                        }
                    }
                    break;
                case 1:
                    // This returns results back in the int string
                    if (platforms.indexOf(tPlatforms.getPlatformDescr()) > -1)

                    {
                        if (tempList == null) {
                            tempList = tPlatforms.getPlatformCode();
                        } else {
                            tempList = tempList + "," + tPlatforms.getPlatformCode();
                        }
                    }
                    break;
                case 2:
                    // This returns results back in the short description
                    if (platforms.indexOf(tPlatforms.getPlatformCode()) > -1)

                    {
                        if (tempList == null) {
                            tempList = tPlatforms.getPlatformShortDescr();
                        } else {
                            tempList = tempList + "," + tPlatforms.getPlatformShortDescr();
                        }
                    }
                    break;
                case 3:
                    // This returns results back in the int string, matched on short description
                    if (platforms.indexOf(tPlatforms.getPlatformShortDescr()) > -1)

                    {
                        if (tempList == null) {
                            tempList = tPlatforms.getPlatformCode();
                        } else {
                            tempList = tempList + "," + tPlatforms.getPlatformCode();
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }

        // Still null here if nothing matched or loading failed; callers must handle null, not an
        // empty string.
        return tempList;
    }

    /**
     * Text, attribute and other non-element nodes return their own value untrimmed; for an
     * element, the value of its first child is returned trimmed. Gives null for a null node, an
     * element with no children, or an element whose first child has no value, such as a nested
     * element.
     */
    public static String getNodeValue(Node m_Node) {
        if (m_Node != null) {
            if (m_Node.getNodeType() != Node.ELEMENT_NODE) {
                return m_Node.getNodeValue();
            } else {
                Node oVal = m_Node.getFirstChild();
                if (oVal != null && oVal.getNodeValue() != null) {
                    return oVal.getNodeValue().trim();
                }
            }
        }
        return null;
    }

    /**
     * Parses the named file into a DOM; any failure, including a missing file or malformed XML, is
     * logged and null is returned, so callers must check for null.
     */
    public static Document getXMLToDOM(String filename) {
        Document document = null;
        DocumentBuilderFactory builderFactory;

        // Initialize the DocumentBuilderFactory
        builderFactory = DocumentBuilderFactory.newInstance();

        try {
            // Keep the parser from resolving external entities
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // Together with the line above and the two below, these settings stop the parser from
            // pulling in external entities or DTDs while it parses.
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            // The stream is wrapped in an InputSource so the parser detects the document's
            // encoding from its bytes and XML declaration.
            document = builder.parse(new InputSource(new FileInputStream(filename)));
        } catch (Exception e) {
            Logger.caught(e);
        }

        return document;
    }

    /**
     * Same parsing setup as the file version, but the bytes come from url.openStream(); network or
     * parse errors are logged and give null.
     */
    public static Document getXMLToDOM(URL url) {
        Document document = null;
        DocumentBuilderFactory builderFactory;

        // Initialize the DocumentBuilderFactory
        builderFactory = DocumentBuilderFactory.newInstance();

        try {
            // Keep the parser from resolving external entities
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            document = builder.parse(new InputSource(url.openStream()));
        } catch (Exception e) {
            Logger.caught(e);
        }

        return document;
    }

    public static boolean fileExists(String filename) {
        File file = new File(filename);
        return file.exists();
    }

    /**
     * Returns true only when this call created the directory; an existing directory and a failed
     * mkdirs both give false, so false does not mean the directory is missing.
     */
    public static boolean createDirectoryIfDoesNotExist(String directoryName) {
        boolean isCreated = false;

        File directory = new File(directoryName);

        if (!directory.exists()) {
            isCreated = directory.mkdirs();
        }

        return isCreated;
    }

    /**
     * The result of delete() is ignored, so the caller cannot tell whether the file was removed.
     */
    public static void IfExistsDeleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Reads the whole file in one call and decodes it with the platform default charset; unlike
     * the reader helpers, errors propagate to the caller.
     */
    public static String readFileFromDisk(String fileName) throws Exception {

        File file = new File(fileName);
        FileInputStream insr = new FileInputStream(file);
        // The buffer length comes from file.length() cast to int, so the file must fit in an
        // int-sized array.
        byte fileBuffer[] = new byte[(int) file.length()];
        insr.read(fileBuffer);
        insr.close();
        return new String(fileBuffer);
    }

    /*
     * Search for string strFrom within strLine (case insensitive) and replace its first
     * occurrence with strTo. Returns replaced string
     */
    static public String SearchAndReplace(String strLine, String strFrom, String strTo) {
        // Look for string strFrom
        // ignoring case here
        int index = strLine.toUpperCase().indexOf(strFrom.toUpperCase());

        // Matching is done on upper-cased copies but splicing uses the original string, so text
        // outside the match keeps its case. Example: strLine "run #ps_home/bin", strFrom
        // "#PS_HOME", strTo "X" gives index 4 and the result "run X/bin"; only the first match is
        // replaced.
        if (index != -1) {
            // Splice strTo into the original string
            String strReplacedLine = new StringBuffer().append(strLine.substring(0, index))
                    .append(strTo).append(strLine.substring(index + strFrom.length(), strLine.length()))
                    .toString();

            return strReplacedLine;
        } else
            return strLine;
    }

    /*************************************************************************************
     * Purpose: opens file for reading as US-ASCII Parameter: File file to be read Parameter:
     * Boolean forDocumentation is not used Returns: reader for the file
     *************************************************************************************/
    public static BufferedReader fileOpenRead(File file, boolean forDocumentation) {
        // Always reads as US-ASCII regardless of the file's content; returns null after logging if
        // the file cannot be opened.
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "US-ASCII"));
        } catch (IOException e) {
            Logger.caught(e);
        }

        return br;
    }

    /**
     * Picks the charset from the file's leading bytes; a BOM, if present, is not skipped and
     * reaches the reader as its first character(s) unless the decoder drops it.
     */
    public static BufferedReader fileOpenRead(File file) {
        BufferedReader br = null;
        try {
            // The file is opened twice: once here to sniff the encoding, then again for the
            // reader.
            Charset charSet = detectCharacterEncoding(file);
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), charSet));
        } catch (IOException e) {
            Logger.caught(e);
        }

        return br;
    }

    /**
     * Wraps the stream version and never returns null: an undetected encoding, a missing file or
     * any other error all fall back to US-ASCII.
     */
    public static Charset detectCharacterEncoding(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            String charset = detectCharacterEncoding(in);
            in.close();
            if (charset == null) {
                charset = "US-ASCII";
            }
            return Charset.forName(charset);
        } catch (FileNotFoundException e) {
            // A missing file is not logged, unlike other errors, and still yields US-ASCII.
            return Charset.forName("US-ASCII");
        } catch (Exception e) {
            Logger.caught(e);
            return Charset.forName("US-ASCII");
        }
    }

    /**
     * Inspects at most the first 100 bytes one read call returns and gives a charset name, or null
     * when nothing indicates Unicode. The caller owns the stream; it is not closed here and its
     * position moves past the bytes read. Order matters: BOMs are checked first, then the
     * null-byte patterns.
     */
    public static String detectCharacterEncoding(InputStream iS) {

        try {

            int READ_MAX = 100;

            int nRead;

            byte bytesRead[] = new byte[READ_MAX];

            // An empty stream gives null, which the File version turns into US-ASCII.
            if ((nRead = iS.read(bytesRead, 0, READ_MAX)) == -1) {
                return null;
            }

            // Check for BigEndian and LittleEndian unicode byte order mark and return
            // the correct encoding
            if (nRead >= 2 && bytesRead[0] == (byte) 0xFF && bytesRead[1] == (byte) 0xFE)
                return "UTF-16LE";
            // FE FF is the big-endian UTF-16 byte order mark; FF FE above is the little-endian
            // one.
            if (bytesRead[0] == (byte) 0xFE && bytesRead[1] == (byte) 0xFF)
                return "UTF-16BE";

            // Check for UTF-8
            // If a file contains a Unicode Byte Order Marker written
            // in the UTF-8 form, it is viewed as EF BB BF for UTF BOM
            if (nRead >= 3 && bytesRead[0] == (byte) 0xef && bytesRead[1] == (byte) 0xbb
                    && bytesRead[2] == (byte) 0xbf)
                return "UTF-8";

            // Check for Little Endian UTF-16 without BOM
            // Test for odd number of bytes to make sure there be a high order
            // byte
            // present in the last byte.
            if (nRead % 2 != 0)
                return null;

            // Test whether every odd byte in the leading 100 bytes is null.
            int n = 1;
            boolean bAllNull = true;
            // Checks bytes 1, 3, 5 and so on. Example: "AB" in UTF-16LE without a BOM is 41 00 42
            // 00; nRead is 4, bytes 1 and 3 are 0, so "UTF-16LE" is returned. Any non-zero odd
            // byte stops the loop early.
            while (n < nRead && bAllNull) {
                if (bytesRead[n] != 0)
                    bAllNull = false;
                n += 2;
            }
            // Little-endian is tested before big-endian, so an even-length run of only zero bytes
            // reports UTF-16LE.
            if (bAllNull)
                return "UTF-16LE";

            // Check for Big Endian UTF-16 without BOM
            n = 0;
            // Same scan over bytes 0, 2, 4 and so on: ASCII text stored as UTF-16BE has a zero
            // high byte first in each pair.
            bAllNull = true;
            while (n < nRead && bAllNull) {
                if (bytesRead[n] != 0)
                    bAllNull = false;
                n += 2;
            }
            // Plain ASCII of even length reaches here with non-zero bytes in both positions and
            // gives null.
            if (bAllNull)
                return "UTF-16BE";
            else
                return null;
        } catch (Exception e) {
            Logger.caught(e);
            return null;
        }
    }

    /**
     * Returns the length of the byte order mark at the head of the stream: 2 for either UTF-16
     * mark, 3 for the UTF-8 mark, 0 for none, for an empty stream or on error. Up to 4 bytes are
     * consumed from the stream, so the caller should not reuse its position.
     */
    public static int howManyBOMBytes(InputStream iS) {
        try {

            int READ_MAX = 4;

            int nRead;

            byte bytesRead[] = new byte[READ_MAX];

            if ((nRead = iS.read(bytesRead, 0, READ_MAX)) == -1) {
                return 0;
            }

            // Check for BigEndian and LittleEndian unicode byte order mark and return
            // its length
            if (nRead >= 2 && bytesRead[0] == (byte) 0xFF
                    && bytesRead[1] == (byte) 0xFE)
                return 2;
            if (bytesRead[0] == (byte) 0xFE && bytesRead[1] == (byte) 0xFF)
                return 2;

            // Check for UTF-8
            // If a file contains a Unicode Byte Order Marker written
            // in the UTF-8 form, it is viewed as EF BB BF for UTF BOM
            if (nRead >= 3 && bytesRead[0] == (byte) 0xef
                    && bytesRead[1] == (byte) 0xbb && bytesRead[2] == (byte) 0xbf)
                return 3;

            // No recognised mark; a missing BOM and a read error both give 0.
            return 0;

        } catch (Exception e) {
            Logger.caught(e);
            return 0;
        }
    }

    /**
     * Opens and closes its own stream, so the count applies to a separately opened stream of the
     * same file, which AdvanceStream can move past.
     */
    public static int howManyBOMBytes(File sourceFile) {
        InputStream iS;
        try {
            iS = new FileInputStream(sourceFile);
        } catch (FileNotFoundException e) {
            Logger.caught(e);
            return 0;
        }
        // The finally block closes the stream whether the check returns normally or throws.
        try {
            return howManyBOMBytes(iS);
        } finally {
            try {
                iS.close();
            } catch (IOException e) {
                Logger.caught(e);
            }
        }
    }

    /**
     * Writes the byte order mark for the named charset to the raw stream before any text and
     * returns the same stream so the call can be nested. 255 254 is FF FE, 239 187 191 is EF BB BF
     * and 254 255 is FE FF, the same marks detectCharacterEncoding looks for. Any other name, and
     * null, writes nothing.
     */
    public static FileOutputStream writeBOMBytes(FileOutputStream writer, String charSet) {
        if (charSet == null) {
            return writer;
        }
        try {
            // Names are compared exactly and case-sensitively, so "utf-8" writes no mark.
            if (charSet.compareTo("UTF-16LE") == 0) {
                writer.write(255);
                writer.write(254);
            } else if (charSet.compareTo("UTF-8") == 0) {
                writer.write(239);
                writer.write(187);
                writer.write(191);
            } else if (charSet.compareTo("UTF-16BE") == 0) {
                writer.write(254);
                writer.write(255);
            }
        } catch (IOException e) {
            Logger.caught(e);
        }

        return writer;

    }

    /**
     * Skips up to bytesToAdvance bytes and returns the same stream; skip may move fewer bytes than
     * asked, and that count is not checked. Zero or negative values leave the stream unchanged.
     */
    public static InputStream AdvanceStream(InputStream stream, int bytesToAdvance) {
        long actual = 0;
        try {
            if (bytesToAdvance > 0) {
                actual = stream.skip(bytesToAdvance);
            }
        } catch (IOException e) {
            Logger.caught(e);
        }
        return stream;
    }

    /**
     * With a charset, the BOM bytes go straight to the file stream and then the writer encodes
     * text in that charset after them.
     */
    public static BufferedWriter fileOpenWriteWithBOM(File file, String charSet) {
        BufferedWriter bw = null;

        try {
            // A null charset gives a writer in the platform default encoding with no BOM.
            if (charSet == null) {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            } else {
                // An unknown charset name makes Charset.forName throw an unchecked exception,
                // which this method does not catch.
                bw = new BufferedWriter(new OutputStreamWriter(writeBOMBytes(new FileOutputStream(
                        file), charSet), Charset.forName(charSet)));
            }
        } catch (FileNotFoundException e) {
            Logger.caught(e);
        }

        return bw;
    }

    /**
     * An unsupported encoding name raises an IOException subclass, so it is logged and null is
     * returned, as is a file that cannot be opened.
     */
    public static BufferedWriter fileOpenWrite(File file, String charset) {
        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), charset));
        } catch (IOException e) {
            Logger.caught(e);
        }

        return bw;
    }

    /**
     * Writes in the platform default encoding; returns null after logging if the file cannot be
     * opened.
     */
    public static BufferedWriter fileOpenWrite(File file) {
        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
        } catch (IOException e) {
            Logger.caught(e);
        }

        return bw;
    }

    /**
     * Keeps an existing file's detected encoding when overwriting it and uses US-ASCII for a new
     * file; no BOM is written here, for that use fileOpenWriteWithBOM.
     */
    public static BufferedWriter fileOpenWrite(File file, DatabaseConfiguration environment) {
        String fileType = null;

        // Detection runs before the file is opened for writing, because opening it truncates the
        // content being inspected.
        if (file.exists()) {
            Charset detected = detectCharacterEncoding(file);
            fileType = detected.name();
        } else {
            fileType = "US-ASCII";
        }

        return fileOpenWrite(file, fileType);

    }

    /**
     * Copies bytes unchanged, so encoding and any BOM are kept. A missing source silently does
     * nothing and an existing target is overwritten.
     */
    public static void copyFile(File sourceFile, File targetFile) {
        FileInputStream from = null;
        FileOutputStream to = null;
        if (sourceFile.exists()) {

            try {
                from = new FileInputStream(sourceFile);
                to = new FileOutputStream(targetFile);
            } catch (FileNotFoundException e) {
                Logger.caught(e);
                // If the source opened but the target did not, the source is closed before
                // returning so its handle is released.
                if (from != null) {
                    try {
                        from.close();
                    } catch (IOException e2) {
                        Logger.caught(e2);
                    }
                }
                return;
            }

            // Copies in 4096-byte chunks, writing only the bytesRead valid bytes of each chunk.
            byte[] buffer = new byte[4096];
            int bytesRead;

            try {
                while ((bytesRead = from.read(buffer)) != -1) {
                    to.write(buffer, 0, bytesRead);

                }
                from.close();
                to.close();
            } catch (IOException e) {
                Logger.caught(e);
            }

        }

    }

    /**
     * Returns the detected charset name of a file, US-ASCII when nothing is recognised or the file
     * is missing.
     */
    public static String CheckFileType(String outputDirectory, String fileName) {
        String fileType = null;
        File file;

        // Directory and name are joined with no separator, so outputDirectory must already end
        // with one, as the getCA*DirectoryForJob paths do.
        file = new File(new StringBuffer().append(outputDirectory).append(fileName).toString());
        Charset detected = detectCharacterEncoding(file);
        fileType = detected.name();

        return fileType;
    }

    /**
     * Each MODE_ value is an index into MODE_LIST, so the two must stay in the same order.
     */
    public static final int MODE_TEMPLATES = 0;
    public static final int MODE_JOBS = 1;
    public static final int MODE_ENVIRONMENTS = 2;

    public static final String[] MODE_LIST = new String[] {
            "xmldb:xindice-embed:///db/changeassistant/templates",
            "xmldb:xindice-embed:///db/changeassistant/jobs",
            "xmldb:xindice-embed:///db/changeassistant/environments" };

    /**
     * Returns the document names in the collection chosen by mode; an unknown mode or a failed
     * query gives null.
     */
    public static String[] getDocumentList(int mode) {
        String[] list = null;
        try {
            switch (mode) {
            case MODE_TEMPLATES:
                list = XMLDBAccess.getListOfDocuments(MODE_LIST[MODE_TEMPLATES]);

                break;

            case MODE_JOBS:
                list = XMLDBAccess.getListOfDocuments(MODE_LIST[MODE_JOBS]);
                break;

            case MODE_ENVIRONMENTS:
                list = XMLDBAccess.getListOfDocuments(MODE_LIST[MODE_ENVIRONMENTS]);
                break;
            }
        } catch (Exception e) {
            Logger.caught(e);
        }
        return list;
    }

    /**
     * mode indexes MODE_LIST directly, so a value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isInJobSet(int mode, String fileName) {
        return isInJobSet(MODE_LIST[mode], fileName);
    }

    /**
     * Tells whether fileName is used by the current job set. For templates, each job in the set is
     * loaded and its template name compared; for jobs, names are compared directly. Every other
     * collection, including environments, gives false, as does a null job set.
     */
    public static boolean isInJobSet(String collection, String fileName) {
        String[] list = PackageApplicator.getJobSet();
        if (list == null) {
            return false;
        }
        // Collections are compared by their full MODE_LIST string, so a caller must pass one of
        // those exact values.
        if (collection.equals(MODE_LIST[MODE_TEMPLATES])) {
            try {
                Document jobDoc;
                for (int i = 0; i < list.length; i++) {
                    // Each job document is loaded from the jobs collection even when the question
                    // is about templates, because the template name is stored inside the job.
                    jobDoc = XMLDBAccess.retrieveDocument(MODE_LIST[MODE_JOBS], list[i]);
                    Job jobInst = Job.fromXML(jobDoc);
                    if (jobInst.getTemplateName().equals(fileName)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } else if (collection.equals(MODE_LIST[MODE_JOBS])) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(fileName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First expansion pass over a step's parameter string. Each '#'-separated token is checked for
     * keywords, and matching placeholders are replaced in the whole parameter string. A null
     * parameter gives "".
     */
    public static String updateParametersPass1(DatabaseConfiguration environment, String parameter,
            String jobName) {
        Settings settings = Settings.get();
        if (parameter != null) {
            // The tokenizer keeps the original string, so tokens come from the input while the
            // replacements below act on the string as it changes.
            StringTokenizer t = new StringTokenizer(parameter, "#");

            while (t.hasMoreTokens()) {
                String variables = t.nextToken().trim();
                // Example: a parameter holding "#PTPS_HOME" has that whole marker replaced with
                // the PS home directory; "#PS_HOME" is not a substring of "#PTPS_HOME", so the
                // next check replaces only separate "#PS_HOME" markers.
                if (variables.toUpperCase().indexOf("PTPS_HOME") > -1) {
                    parameter = Utils.SearchAndReplace(parameter, "#PTPS_HOME",
                            settings.getPSHOME());
                }

                if (variables.toUpperCase().indexOf("PS_HOME") > -1) {
                    parameter = Utils.SearchAndReplace(parameter, "#PS_HOME", settings.getPSHOME());
                }

                if (variables.toUpperCase().indexOf("OUTPUTDIRECTORY") > -1) {
                    // The whole parameter is upper-cased before the output directory is inserted,
                    // so every other part of it loses its original case here.
                    parameter = Utils.SearchAndReplace(parameter.toUpperCase(), "#OUTPUTDIRECTORY",
                            getCAOutputDirectoryForJob(jobName));
                }
                if (variables.toUpperCase().indexOf("COMPAREBYVALUE=") > -1) {
                    // Appends a fresh "#COMPAREBYVALUE=" marker, which updateParametersPass2
                    // replaces with the release or date value of a compare step.
                    parameter = parameter + "#COMPAREBYVALUE=";
                }
                if (variables.toUpperCase().indexOf("RENAME=") > -1) {
                    // RENAME=, P2= and P3= markers are removed and the text after them is kept as
                    // is.
                    parameter = parameter.replaceAll("#RENAME=", "");
                }
                if (variables.toUpperCase().indexOf("P1=") > -1) {
                    parameter = parameter.replaceAll("#P1=", "");
                    // P1= also puts " -PP " in front of the whole parameter string.
                    parameter = " -PP " + parameter;
                }
                if (variables.toUpperCase().indexOf("P2=") > -1) {
                    parameter = parameter.replaceAll("#P2=", "");
                }
                if (variables.toUpperCase().indexOf("P3=") > -1) {
                    parameter = parameter.replaceAll("#P3=", "");
                }
                if (variables.toUpperCase().indexOf("STAGINGDIRECTORY") > -1) {
                    String stagingDir = getCAStagingDirectoryForJob(jobName);
                    // The staging path ends with a backslash, which is dropped here. Example: job
                    // "My Job.1" gives the staging root plus "MyJob1\", trimmed to the root plus
                    // "MyJob1".
                    stagingDir = stagingDir.substring(0, stagingDir.length() - 1);
                    parameter = Utils.SearchAndReplace(parameter, "#STAGINGDIRECTORY", stagingDir);
                }
            }

            return parameter;
        } else {
            return "";
        }
    }

    /**
     * Fills NAME= placeholders in commandLine with the values after NAME= in each # token of
     * parameters. replaceAll reads both its pattern and its replacement as regex syntax, so
     * backslashes and $ in a value are interpreted, not copied, except in the quoted output
     * directory.
     */
    public static String updateParametersPass2(DatabaseConfiguration environment,
            String commandLine, String parameters, Step step) {
        StringTokenizer t = new StringTokenizer(parameters, "#");

        while (t.hasMoreTokens()) {
            String variables = t.nextToken().trim();
            if (variables.toUpperCase().indexOf("RCID=") > -1) {
                // The text after RCID= is the run control ID; an empty one is filled with "ADHOC"
                // instead.
                String runControlID = variables.replaceAll("RCID=", "");
                if (runControlID.length() == 0) {
                    commandLine = commandLine.replaceAll("RCID=", "ADHOC");
                } else {
                    commandLine = commandLine.replaceAll("RCID=", runControlID);
                }
            }
            if (variables.toUpperCase().indexOf("PROJECT=") > -1) {
                String projectName = variables.replaceAll("PROJECT=", "");
                commandLine = commandLine.replaceAll("PROJECT=", projectName);
            }
            // "OUTPUTDIRECTORY=" contains "DIRECTORY=", so those tokens are excluded here and
            // handled by the OUTPUTDIRECTORY branch below.
            if (variables.toUpperCase().indexOf("DIRECTORY=") > -1
                    && variables.toUpperCase().indexOf("OUTPUTDIRECTORY=") == -1) {
                String directory = variables.replaceAll("DIRECTORY=", "");
                // Unlike the other placeholders, DIRECTORY= is filled with SearchAndReplace: only
                // the first occurrence, matched ignoring case, with the value copied literally.
                commandLine = Utils.SearchAndReplace(commandLine, "DIRECTORY=", directory);
            }
            if (variables.toUpperCase().indexOf("SQRBIN=") > -1) {
                String sqrbin = variables.replaceAll("SQRBIN=", "");
                commandLine = commandLine.replaceAll("SQRBIN=", sqrbin);
            }
            if (variables.toUpperCase().indexOf("OUTPUTDIRECTORY=") > -1) {
                String outputDirectory = variables.replaceAll("OUTPUTDIRECTORY=", "");
                commandLine = commandLine.replaceAll("OUTPUTDIRECTORY=",
                        Matcher.quoteReplacement(outputDirectory));
            }
            if (variables.toUpperCase().indexOf("TYPE=") > -1) {
                String type = variables.replaceAll("TYPE=", "");
                // A type of -1 does not fill TYPE=; it rewrites the object options "-OBJ 0 -RECTYP
                // 0" to "-OBJ -1" instead.
                if (type.toUpperCase().compareTo("-1") == 0) {
                    commandLine = commandLine.replaceAll("-OBJ 0 -RECTYP 0", "-OBJ -1");
                } else {
                    commandLine = commandLine.replaceAll("TYPE=", type);
                }
            }
            if (variables.toUpperCase().indexOf("COMPAREBYVALUE=") > -1
                    && step instanceof CompareAndReport) {
                CompareAndReport compareAndReport = (CompareAndReport) step;
                // Compare type 1 compares by release, anything else by date
                if (compareAndReport.getCompareType() == 1) {
                    // The token becomes "REL " plus the release, which then replaces the
                    // "#COMPAREBYVALUE=" marker left by the first pass.
                    String compareByValue = variables.replaceAll("COMPAREBYVALUE=",
                            "REL " + compareAndReport.getCompareByRelease());
                    commandLine = commandLine.replaceAll("#COMPAREBYVALUE=", compareByValue);
                } else {
                    Calendar date = compareAndReport.getCompareByDate();
                    // Builds YYYY-M-D-H.M.S.0000 from the calendar. Calendar months start at 0,
                    // hence the +1, and fields are not zero-padded, so minute 5 is written "5",
                    // not "05".
                    String compareByValue = Integer.toString(date.get(Calendar.YEAR)) + "-"
                            + Integer.toString(date.get(Calendar.MONTH) + 1) + "-"
                            + Integer.toString(date.get(Calendar.DAY_OF_MONTH)) + "-"
                            + Integer.toString(date.get(Calendar.HOUR_OF_DAY)) + "."
                            + Integer.toString(date.get(Calendar.MINUTE)) + "."
                            + Integer.toString(date.get(Calendar.SECOND)) + ".0000";
                    commandLine = commandLine.replaceAll("#COMPAREBYVALUE=", "DAT "
                            + compareByValue);
                }
            }
            if (variables.toUpperCase().indexOf("OWNID=") > -1) {
                String ownID = variables.replaceAll("OWNID=", "");
                if (ownID.toUpperCase().compareTo("ALL") == 0) {
                    // ALL removes the whole "-OWNID 'OWNID='" option instead of filling a value.
                    commandLine = commandLine.replaceAll("-OWNID 'OWNID='", "");
                } else {
                    commandLine = commandLine.replaceAll("OWNID=", ownID);
                }
            }
        }
        return commandLine;
    }

    /**
     * Adds "_1", "_2" and so on to the original name until it differs, ignoring case, from every
     * existing name. Example: existing "Step" and "STEP_1" with name "step": "STEP" and "STEP_1"
     * are taken, so the name becomes "step_2". The name is only set when it changed.
     */
    public static void assignUniqueName(Authored authored, List listOfExisting) {
        String originalName = authored.getName();
        // Upper-cased names go into the set, so duplicates that differ only in case count as one.
        Set set = new HashSet();
        Iterator i = listOfExisting.iterator();
        while (i.hasNext()) {
            Authored authoredToCheck = (Authored) i.next();
            set.add(authoredToCheck.getName().toUpperCase());
        }
        String uniqueName = originalName;
        int suffix = 1;
        // Each candidate is built from originalName, not the previous candidate, so suffixes never
        // pile up as "_1_2".
        while (set.contains(uniqueName.toUpperCase())) {
            uniqueName = originalName + "_" + suffix++;
        }
        if (originalName.compareTo(uniqueName) != 0) {
            authored.setName(uniqueName);
        }
    }

    /**
     * Staging root plus the job name with spaces, dots and slashes removed, ending in a backslash;
     * the root itself must end with a separator.
     */
    public static String getCAStagingDirectoryForJob(String jobName) {
        Settings settings = Settings.get();
        String CAStaging = new StringBuffer().append(settings.getStagingDirectory())
                .append((jobName.replaceAll("[ ./]", ""))).append("\\").toString();
        return CAStaging;
    }

    /**
     * Same rule as the staging directory, on the output root; getCALogFileNameForJobProcedure and
     * the #OUTPUTDIRECTORY expansion both build on this path.
     */
    public static String getCAOutputDirectoryForJob(String jobName) {
        Settings settings = Settings.get();
        String CAOutput = new StringBuffer().append(settings.getOutputDirectory())
                .append(jobName.replaceAll("[ ./]", "")).append("\\").toString();
        return CAOutput;
    }

    /**
     * The log file for a script procedure is that procedure name plus .LOG in the job's output
     * directory.
     */
    public static String getCALogFileNameForJobProcedure(String jobName, String scriptProcedure) {
        String fileName = new StringBuffer().append(getCAOutputDirectoryForJob(jobName))
                .append(scriptProcedure).append(".LOG").toString();
        return fileName;
    }

    /**
     * Returns the product line of the first step found, searching chapters, then tasks, then steps
     * in order; tasks with no steps are skipped. Gives null when the template has no steps.
     */
    public static String CheckForProductLine(ITemplate m_document) {
        Iterator iChapter;
        Iterator iTask;
        Iterator iStep;
        String productLine = null;
        boolean valid = true;

        // The outer loop runs exactly once, because valid is cleared after the first pass.
        while (valid) {

            iChapter = m_document.getChapters().iterator();

            chapters: while (iChapter.hasNext()) {
                Chapter chapter = (Chapter) iChapter.next();

                iTask = chapter.getTasks().iterator();

                while (iTask.hasNext()) {
                    Task task = (Task) iTask.next();

                    iStep = task.getSteps().iterator();

                    // The product line of the first step found is used
                    while (iStep.hasNext()) {
                        Step stepToCheck = (Step) iStep.next();

                        productLine = stepToCheck.getProductLine();

                        // The labelled break leaves all three loops as soon as one step has been
                        // read.
                        break chapters;
                    }
                }
            }
            valid = false;
        }
        return productLine;
    }

    /**
     * Any language code other than ENG, compared ignoring case, counts as multi-language; an empty
     * list or an all-ENG list gives false.
     */
    public static boolean isMultiLanguageTarget(PSEnvironmentInfo environment) {
        String language;
        // Any installed language other than ENG makes this a multi language target
        String[] installedLanguages = environment.getLANGUAGE_CD();
        for (int i = 0; i < installedLanguages.length; i++) {
            language = installedLanguages[i];

            if (language.compareToIgnoreCase("ENG") != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multi-language targets get the translation prerequisites; others get the plain list.
     */
    public static String[] getPreRequisites(PSEnvironmentInfo environment, Resolution resolution) {
        if (isMultiLanguageTarget(environment)) {
            return resolution.getTranslatePreRequisites();
        } else {
            return resolution.getPreRequisites();
        }
    }

    /**
     * Same choice as getPreRequisites, for the lists run after the resolution.
     */
    public static String[] getPostRequisites(PSEnvironmentInfo environment, Resolution resolution) {
        if (isMultiLanguageTarget(environment)) {
            return resolution.getTranslatePostRequisites();
        } else {
            return resolution.getPostRequisites();
        }
    }

    /**
     * True only when the staging directory, the output directory and PS home all exist.
     */
    public static boolean existSettingsDirectories() {
        Settings settings = Settings.get();
        File CAOutputDirectory = new File(settings.getStagingDirectory());
        File CAStagingDirectory = new File(settings.getOutputDirectory());
        File PSHome = new File(settings.getPSHOME());
        if (!CAOutputDirectory.exists() || !CAStagingDirectory.exists() || !PSHome.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Manual check of encoding detection. The 38-character sentence written in UTF-16LE is 76
     * bytes with no BOM and a zero in every odd byte, so it is detected as UTF-16LE; the 38-byte
     * ASCII file has non-zero bytes in both positions, gives null and falls back to US-ASCII.
     */
    public static void main(String argv[]) throws IOException {
        File unicodeTestFile = new File("c:/temp/testUnicodeCharacterEncoding.txt");
        File asciiTestFile = new File("c:/temp/testAsciiCharacterEncoding.txt");

        createTestFile(asciiTestFile, Charset.forName("US-ASCII"));
        createTestFile(unicodeTestFile, Charset.forName("UTF-16LE"));

        Charset detected = detectCharacterEncoding(unicodeTestFile);
        detected = detectCharacterEncoding(asciiTestFile);

        System.exit(0);
    }

    /**
     * The writer is closed, which flushes the text to the file.
     */
    private static void createTestFile(File file, Charset charSet) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                charSet));
        writer.write("There once was a man from Nantucket...");
        writer.close();
    }

    /**
     * Asks the new step's name, then lets the user choose its type and properties in the new-step
     * form of the document at the root of nodes; false when either form is cancelled. Properties
     * of a step of another chosen type are copied onto the step.
     */
    public static boolean getStepTypeDialog(java.awt.Frame owner, Step step, Object[] nodes) {
        // First dialog asks only for the new step's name; cancelling it ends the method before the
        // properties form is built.
        com.drarirex.pt.changeassistant.client.main.frmNewObject name =
            new com.drarirex.pt.changeassistant.client.main.frmNewObject(owner, true, "Step");
        name.setTitle("New Step");
        name.setLocationRelativeTo(owner);
        name.show();
        if (!name.isOK())
            return false;
        // nodes[0] must be a TemplateTreeNode; its template is handed to the properties form.
        com.drarirex.pt.changeassistant.client.stepproperties.frmStepProperties form =
            new com.drarirex.pt.changeassistant.client.stepproperties.frmStepProperties(owner, true,
                name.getCurrentName(),
                ((com.drarirex.pt.changeassistant.client.template.TemplateTreeNode) nodes[0]).getTemplate());
        form.setTitle("Step Properties");
        form.setLocationRelativeTo(owner);
        form.show();
        Step chosen = form.getStep();
        if (form.getCancelSelected() != 0 || chosen == null)
            return false;
        // When the form returned a different Step object, only name, description, script
        // procedure, parameters and location are copied onto step; other fields of the chosen step
        // are not copied.
        if (chosen != step) {
            step.setName(chosen.getName());
            step.setDescription(chosen.getDescription());
            step.setScriptProcedure(chosen.getScriptProcedure());
            step.setParameters(chosen.getParameters());
            step.setLocation(chosen.getLocation());
        }
        return true;
    }
}
