/*
 * Holds text display settings, the last selected project and group ids, proxy and
 * keystore/certificate values, and batch output-directory flags, and converts them to and from an
 * XML element. An instance starts from the built-in defaults of init, as a copy of another
 * instance, or by parsing a node whose child elements and attributes use the names declared below.
 * getNode writes that same layout back, so a node it returns can be passed to the Node
 * constructor. XML helper failures reach callers as InvalidNodeContentException with the
 * "Preferences: " prefix. A new setting has to be added to init, the copy constructor, the Node
 * constructor and getNode to survive copying and round trips.
 */
package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;

import org.w3c.dom.Node;

/**
* This object represents all the preferences/settings
* available to be overwritten (defaulted to exe values).
*/
public class Preferences
{
    /**
     * Root element name written by getNode; the Node constructor never compares the given node's
     * own name to this value and only searches it for the child names below.
     */
    public static final String NODE_PREFERENCES = "preferences";
    /**
     * Child element names under the root: font, textcolor and textbgcolor carry only attributes,
     * while proxy, the keystore and certificate entries and outputdirectory carry their value as
     * element text.
     */
    private static final String NODE_FONT = "font";
    private static final String NODE_TEXT_COLOR = "textcolor";
    private static final String NODE_TEXT_BACKGROUND_COLOR = "textbgcolor";
    private static final String NODE_CERTIFICATE_ALIAS = "certalias";
    private static final String NODE_CERTIFICATE_PASSWORD = "certpwd";
    private static final String NODE_KEYSTORE_FILE = "kspath";
    private static final String NODE_KEYSTORE_PASSWORD = "kspwd";
    private static final String NODE_PROXY = "proxy";
    private static final String NODE_OUTPUT_DIRECTORY = "outputdirectory";
    /**
     * Attribute names: red, green and blue are shared by textcolor and textbgcolor, the wrap and
     * last-selection attributes sit on the root element, port on proxy, and the last four on
     * outputdirectory.
     */
    private static final String ATTRIBUTE_NAME = "name";
    private static final String ATTRIBUTE_SIZE = "size";
    private static final String ATTRIBUTE_RED = "red";
    private static final String ATTRIBUTE_GREEN = "green";
    private static final String ATTRIBUTE_BLUE = "blue";
    private static final String ATTRIBUTE_WRAP_OUTPUT = "wrapoutput";
    private static final String ATTRIBUTE_WRAP_INPUT = "wrapinput";
    private static final String ATTRIBUTE_LAST_PROJECT = "lastproject";
    private static final String ATTRIBUTE_LAST_GROUP = "lastgroup";
    private static final String ATTRIBUTE_PROXY_PORT = "port";
    private static final String ATTRIBUTE_CREATE_OUTPUT_DIR = "createoutputifdne";
    private static final String ATTRIBUTE_OVERWRITE_FILES = "overwritefiles";
    private static final String ATTRIBUTE_DEL_DIR_ON_START = "deloutputdironstart";
    private static final String ATTRIBUTE_DEL_DIR_ON_EXIT = "deloutputdironexit";

    /**
     * Channel bounds used only as defaults, so text starts at 0,0,0 and background at 255,255,255;
     * stored values are not limited to this range.
     */
    private static final int VALUE_COLOR_MAX = 255;
    private static final int VALUE_COLOR_MIN = 0;
    /**
     * Fallbacks used by init and by the Node constructor when the font name is not a valid string
     * or the size parses to 0.
     */
    private static final String VALUE_DEFAULT_FONT_NAME = "Dialog";
    private static final int VALUE_DEFAULT_FONT_SIZE = 12;

    /**
     * Last path element of the default batch output directory, appended to the working directory
     * by buildDefaultOutputDirectory.
     */
    private static final String VALUE_OUTPUT_DIRECTORY = "output";

    private static final String ERROR_TITLE = "Preferences: ";
    private static final String ERROR_NODE_IS_NULL = "Node is null.";

    /**
     * Current settings; the proxy host and the keystore and certificate strings default to null,
     * and the ids and proxy port default to 0.
     */
    private String pFontName;
    private int pFontSize;
    private int pTextColorRed;
    private int pTextColorGreen;
    private int pTextColorBlue;
    private int pTextBGColorRed;
    private int pTextBGColorGreen;
    private int pTextBGColorBlue;
    private boolean pWrapOutput;
    private boolean pWrapInput;
    private int pLastProjectId;
    private int pLastGroupId;
    private String pProxyHost;
    private int pProxyPort;
    private String pCertificateAlias;
    private String pCertificatePassword;
    private String pKeystoreFilePath;
    private String pKeystorePassword;
    private String pOutputDirectory;
    private boolean pCreateOutputIfDNE;
    private boolean pOverwriteFiles;
    private boolean pDelOutDirOnStart;
    private boolean pDelOutDirOnExit;

    /**
     * Starts from the built-in defaults of init.
     */
    public Preferences()
    {
        init();
    }

    /**
     * A null argument yields the defaults instead of failing; otherwise every field is copied
     * through the getters, and String fields share references, which strings' immutability allows.
     */
    public Preferences(Preferences thePrefs)
    {
        if(thePrefs == null)
            init();
        else
        {
            pFontName = thePrefs.getFontName();
            pFontSize = thePrefs.getFontSize();
            pTextColorRed = thePrefs.getTextColorRed();
            pTextColorGreen = thePrefs.getTextColorGreen();
            pTextColorBlue = thePrefs.getTextColorBlue();
            pTextBGColorRed = thePrefs.getTextBGColorRed();
            pTextBGColorGreen = thePrefs.getTextBGColorGreen();
            pTextBGColorBlue = thePrefs.getTextBGColorBlue();
            pWrapOutput = thePrefs.getWrapOutput();
            pWrapInput = thePrefs.getWrapInput();
            pLastProjectId = thePrefs.getLastSelectedProjectId();
            pLastGroupId = thePrefs.getLastSelectedGroupId();
            pProxyHost = thePrefs.getProxyHost();
            pProxyPort = thePrefs.getProxyPort();
            pCertificateAlias = thePrefs.getCertificateAlias();
            pCertificatePassword = thePrefs.getCertificatePassword();
            pKeystoreFilePath = thePrefs.getKeystoreFilePath();
            pKeystorePassword = thePrefs.getKeystorePassword();
            pOutputDirectory = thePrefs.getBatchOutputDirectory();
            pCreateOutputIfDNE = thePrefs.getCreateBatchOutputDirectory();
            pOverwriteFiles = thePrefs.getOverwriteFiles();
            pDelOutDirOnStart = thePrefs.getDeleteOutputDirectoryOnStart();
            pDelOutDirOnExit = thePrefs.getDeleteOutputDirectoryOnExit();
        }
    }

    /**
     * Sets every field to its default: font Dialog 12, text 0,0,0 on 255,255,255, both wrap flags
     * and all four output-directory flags true, ids and proxy port 0, and the proxy and
     * keystore/certificate strings null. The Node constructor repeats these values in its fallback
     * branches, so a change here has to be mirrored there.
     */
    private void init()
    {
        pFontName = VALUE_DEFAULT_FONT_NAME;
        pFontSize = VALUE_DEFAULT_FONT_SIZE;
        pTextColorRed = VALUE_COLOR_MIN;
        pTextColorGreen = VALUE_COLOR_MIN;
        pTextColorBlue = VALUE_COLOR_MIN;
        pTextBGColorRed = VALUE_COLOR_MAX;
        pTextBGColorGreen = VALUE_COLOR_MAX;
        pTextBGColorBlue = VALUE_COLOR_MAX;
        pWrapOutput = true;
        pWrapInput = true;
        pLastProjectId = 0;
        pLastGroupId = 0;
        pProxyHost = null;
        pProxyPort = 0;
        pCertificateAlias = null;
        pCertificatePassword = null;
        pKeystoreFilePath = null;
        pKeystorePassword = null;
        // Computed from the working directory at call time rather than held in a constant.
        pOutputDirectory = buildDefaultOutputDirectory();
        pCreateOutputIfDNE = true;
        pOverwriteFiles = true;
        pDelOutDirOnStart = true;
        pDelOutDirOnExit = true;
    }

    /**
     * Each group of values falls back to the init defaults when its child element is absent, but a
     * present element is read attribute by attribute without per-attribute fallbacks except where
     * noted.
     */
    public Preferences(Node theNode)
        throws InvalidNodeContentException
    {
        // Null is rejected here, unlike the copy constructor, which falls back to defaults.
        if(theNode == null)
            throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
        try
        {
            String tempVal = null;

            // A fresh helper is used only for its lookup methods on theNode.
            ExtendXml workDoc = new ExtendXml();

            Node fontNode = workDoc.findNode(theNode, NODE_FONT);
            if(fontNode != null)
            {
                pFontName = workDoc.getAttribute(fontNode, ATTRIBUTE_NAME);
                if(!SendMasterUtil.isValidString(pFontName))
                    pFontName = VALUE_DEFAULT_FONT_NAME;

                // A size that parses to 0 is replaced, so size="0" gives 12 and a size of 0 cannot
                // be restored from XML.
                pFontSize = SendMasterUtil.getIntValue(workDoc.getAttribute(fontNode, ATTRIBUTE_SIZE));
                if(pFontSize == 0)
                    pFontSize = VALUE_DEFAULT_FONT_SIZE;
            }
            else
            {
                pFontName = VALUE_DEFAULT_FONT_NAME;
                pFontSize = VALUE_DEFAULT_FONT_SIZE;
            }

            // When the element exists, each channel is taken as parsed, so a textcolor with only
            // red="10" gives red 10 plus whatever getIntValue returns for the missing green and
            // blue.
            Node textColorNode = workDoc.findNode(theNode, NODE_TEXT_COLOR);
            if(textColorNode != null)
            {
                pTextColorRed = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_RED));
                pTextColorGreen = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_GREEN));
                pTextColorBlue = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_BLUE));
            }
            else
            {
                pTextColorRed = VALUE_COLOR_MIN;
                pTextColorGreen = VALUE_COLOR_MIN;
                pTextColorBlue = VALUE_COLOR_MIN;
            }

            // Same pattern as the text color, except that a missing element gives 255 per channel.
            Node textBGColorNode = workDoc.findNode(theNode, NODE_TEXT_BACKGROUND_COLOR);
            if(textBGColorNode != null)
            {
                pTextBGColorRed = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_RED));
                pTextBGColorGreen = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_GREEN));
                pTextBGColorBlue = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_BLUE));
            }
            else
            {
                pTextBGColorRed = VALUE_COLOR_MAX;
                pTextBGColorGreen = VALUE_COLOR_MAX;
                pTextBGColorBlue = VALUE_COLOR_MAX;
            }

            // An empty attribute counts as absent and leaves wrapping on; only a non-empty value
            // is interpreted, so an element without these attributes yields true for both.
            tempVal = workDoc.getAttribute(theNode, ATTRIBUTE_WRAP_OUTPUT);
            if(tempVal.length() > 0)
                pWrapOutput = SendMasterUtil.getBooleanValue(tempVal);
            else
                pWrapOutput = true;

            tempVal = workDoc.getAttribute(theNode, ATTRIBUTE_WRAP_INPUT);
            if(tempVal.length() > 0)
                pWrapInput = SendMasterUtil.getBooleanValue(tempVal);
            else
                pWrapInput = true;

            // The ids have no default branch, and the parsed value is used directly.
            pLastProjectId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_LAST_PROJECT));
            pLastGroupId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_LAST_GROUP));

            // Port comes from the attribute and host from the element's text, the shape getNode
            // writes; without the element they reset to null and 0.
            Node proxyNode = workDoc.findNode(theNode, NODE_PROXY);
            if(proxyNode != null)
            {
                pProxyPort = SendMasterUtil.getIntValue(workDoc.getAttribute(proxyNode, ATTRIBUTE_PROXY_PORT));
                pProxyHost = workDoc.getNodeValue(proxyNode);
            }
            else
            {
                pProxyHost = null;
                pProxyPort = 0;
            }

            // These four are read straight from child elements of the same names, with no
            // fallback.
            pKeystoreFilePath = workDoc.findNodeValue(theNode, NODE_KEYSTORE_FILE);
            pKeystorePassword = workDoc.findNodeValue(theNode, NODE_KEYSTORE_PASSWORD);
            pCertificateAlias = workDoc.findNodeValue(theNode, NODE_CERTIFICATE_ALIAS);
            pCertificatePassword = workDoc.findNodeValue(theNode, NODE_CERTIFICATE_PASSWORD);

            // Unlike the missing-element branch, where all four flags become true, a present
            // element sets each flag from its own attribute, so an outputdirectory lacking
            // overwritefiles gets whatever getBooleanValue returns for the missing value. Only the
            // path falls back, and only when it is not a valid string.
            Node outputDirectoryNode = workDoc.findNode(theNode, NODE_OUTPUT_DIRECTORY);
            if(outputDirectoryNode != null)
            {
                pCreateOutputIfDNE = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_CREATE_OUTPUT_DIR));
                pOverwriteFiles = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_OVERWRITE_FILES));
                pDelOutDirOnStart = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_START));
                pDelOutDirOnExit = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_EXIT));
                pOutputDirectory = workDoc.getNodeValue(outputDirectoryNode);
                if(!SendMasterUtil.isValidString(pOutputDirectory))
                    pOutputDirectory = buildDefaultOutputDirectory();
            }
            else
            {
                pCreateOutputIfDNE = true;
                pOverwriteFiles = true;
                pDelOutDirOnStart = true;
                pDelOutDirOnExit = true;
                pOutputDirectory = buildDefaultOutputDirectory();
            }
        }
        catch(ExtendXmlException exe)
        {
            // The helper's message gets the "Preferences: " prefix, so callers only have to handle
            // InvalidNodeContentException.
            throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
        }
    }

    /**
     * None of the setters validate, so any value stored through them is what getNode will write.
     */
    public String getFontName() { return pFontName; }
    public void setFontName(String theValue) { pFontName = theValue; }

    public int getFontSize() { return pFontSize; }
    public void setFontSize(int theValue) { pFontSize = theValue; }

    public int getTextColorRed() { return pTextColorRed; }
    public int getTextColorGreen() { return pTextColorGreen; }
    public int getTextColorBlue() { return pTextColorBlue; }
    /**
     * Sets all three text channels at once; values are stored as given, so 300 stays 300.
     */
    public void setTextColor(int theRedValue, int theGreenValue, int theBlueValue)
    {
        pTextColorRed = theRedValue;
        pTextColorGreen = theGreenValue;
        pTextColorBlue = theBlueValue;
    }

    public int getTextBGColorRed() { return pTextBGColorRed; }
    public int getTextBGColorGreen() { return pTextBGColorGreen; }
    public int getTextBGColorBlue() { return pTextBGColorBlue; }
    public void setTextBGColor(int theRedValue, int theGreenValue, int theBlueValue)
    {
        pTextBGColorRed = theRedValue;
        pTextBGColorGreen = theGreenValue;
        pTextBGColorBlue = theBlueValue;
    }

    public boolean getWrapOutput() { return pWrapOutput; }
    public void setWrapOutput(boolean theValue) { pWrapOutput = theValue; }

    public boolean getWrapInput() { return pWrapInput; }
    public void setWrapInput(boolean theValue) { pWrapInput = theValue; }

    public int getLastSelectedProjectId() { return pLastProjectId; }
    public void setLastSelectedProjectId(int theValue) { pLastProjectId = theValue; }

    public int getLastSelectedGroupId() { return pLastGroupId; }
    public void setLastSelectedGroupId(int theValue) { pLastGroupId = theValue; }

    public String getProxyHost() { return pProxyHost; }
    public void setProxyHost(String theValue) { pProxyHost = theValue; }

    public int getProxyPort() { return pProxyPort; }
    public void setProxyPort(int theValue) { pProxyPort = theValue; }

    public String getCertificateAlias() { return pCertificateAlias; }
    public void setCertificateAlias(String theValue) { pCertificateAlias = theValue; }

    public String getCertificatePassword() { return pCertificatePassword; }
    public void setCertificatePassword(String theValue) { pCertificatePassword = theValue; }

    public String getKeystoreFilePath() { return pKeystoreFilePath; }
    public void setKeystoreFilePath(String theValue) { pKeystoreFilePath = theValue; }

    public String getKeystorePassword() { return pKeystorePassword; }
    public void setKeystorePassword(String theValue) { pKeystorePassword = theValue; }

    public String getBatchOutputDirectory() { return pOutputDirectory; }
    public void setBatchOutputDirectory(String theValue) { pOutputDirectory = theValue; }

    public boolean getCreateBatchOutputDirectory() { return pCreateOutputIfDNE; }
    public void setCreateBatchOutputDirectory(boolean theValue) { pCreateOutputIfDNE = theValue; }

    public boolean getOverwriteFiles() { return pOverwriteFiles; }
    public void setOverwriteFiles(boolean theValue) { pOverwriteFiles = theValue; }

    public boolean getDeleteOutputDirectoryOnStart() { return pDelOutDirOnStart; }
    public void setDeleteOutputDirectoryOnStart(boolean theValue) { pDelOutDirOnStart = theValue; }

    public boolean getDeleteOutputDirectoryOnExit() { return pDelOutDirOnExit; }
    public void setDeleteOutputDirectoryOnExit(boolean theValue) { pDelOutDirOnExit = theValue; }

    /**
     * Builds a new element from the current fields, using a fresh helper each call. Every field is
     * written, booleans as true or false and ints in decimal, in the layout the Node constructor
     * reads. new Preferences(p.getNode()) therefore reproduces p, except where that constructor
     * substitutes defaults: an invalid font name, a font size of 0 or an invalid output path.
     */
    public Node getNode()
        throws InvalidNodeContentException
    {
        try
        {
            ExtendXml workDoc = new ExtendXml();

            Node theNode = workDoc.createNode(NODE_PREFERENCES);

            // Wrap and last-selection values go on the root element itself, where the Node
            // constructor reads them from theNode.
            workDoc.createAttribute(theNode, ATTRIBUTE_WRAP_OUTPUT, String.valueOf(pWrapOutput));
            workDoc.createAttribute(theNode, ATTRIBUTE_WRAP_INPUT, String.valueOf(pWrapInput));
            workDoc.createAttribute(theNode, ATTRIBUTE_LAST_PROJECT, String.valueOf(pLastProjectId));
            workDoc.createAttribute(theNode, ATTRIBUTE_LAST_GROUP, String.valueOf(pLastGroupId));

            Node theFontNode = workDoc.createNode(theNode, NODE_FONT);
            workDoc.createAttribute(theFontNode, ATTRIBUTE_NAME, pFontName);
            workDoc.createAttribute(theFontNode, ATTRIBUTE_SIZE, String.valueOf(pFontSize));

            Node theTextColorNode = workDoc.createNode(theNode, NODE_TEXT_COLOR);
            workDoc.createAttribute(theTextColorNode, ATTRIBUTE_RED, String.valueOf(pTextColorRed));
            workDoc.createAttribute(theTextColorNode, ATTRIBUTE_GREEN, String.valueOf(pTextColorGreen));
            workDoc.createAttribute(theTextColorNode, ATTRIBUTE_BLUE, String.valueOf(pTextColorBlue));

            Node theTextBGColorNode = workDoc.createNode(theNode, NODE_TEXT_BACKGROUND_COLOR);
            workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_RED, String.valueOf(pTextBGColorRed));
            workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_GREEN, String.valueOf(pTextBGColorGreen));
            workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_BLUE, String.valueOf(pTextBGColorBlue));

            // Host becomes the element's text as CDATA and the port an attribute on it, the shape
            // the Node constructor reads back.
            Node theProxyNode = workDoc.createCDATANode(theNode, NODE_PROXY, pProxyHost);
            workDoc.createAttribute(theProxyNode, ATTRIBUTE_PROXY_PORT, String.valueOf(pProxyPort));
            workDoc.createCDATANode(theNode, NODE_KEYSTORE_FILE, pKeystoreFilePath);
            workDoc.createCDATANode(theNode, NODE_KEYSTORE_PASSWORD, pKeystorePassword);
            workDoc.createCDATANode(theNode, NODE_CERTIFICATE_ALIAS, pCertificateAlias);
            workDoc.createCDATANode(theNode, NODE_CERTIFICATE_PASSWORD, pCertificatePassword);

            // The path is the text and the four batch flags are attributes of the same element;
            // writing all four spares the Node constructor's present-element branch from reading
            // missing flags.
            Node theOutputDirectoryNode = workDoc.createCDATANode(theNode, NODE_OUTPUT_DIRECTORY, pOutputDirectory);
            workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_CREATE_OUTPUT_DIR, String.valueOf(pCreateOutputIfDNE));
            workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_OVERWRITE_FILES, String.valueOf(pOverwriteFiles));
            workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_START, String.valueOf(pDelOutDirOnStart));
            workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_EXIT, String.valueOf(pDelOutDirOnExit));

            return theNode;
        }
        catch(ExtendXmlException exe)
        {
            throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
        }
    }

    private String buildDefaultOutputDirectory()
    {
        // Joins the user.dir system property, the separator constant and "output"; with a working
        // directory of /opt/app and a separator of "/", the result is /opt/app/output.
        return System.getProperty("user.dir") + SendMasterConstant.fileSeparator + VALUE_OUTPUT_DIRECTORY;
    }

    //Test
    public static void main(String[] args)
    {
        try
        {
            // Manual round-trip check: sets non-default values, writes them with getNode, parses
            // the result back and saves the re-serialized XML to a fixed path.
            ExtendXml theDoc = new ExtendXml();

            Preferences thePrefs = new Preferences();
            thePrefs.setFontName("Arial");
            thePrefs.setFontSize(10);

            // The channels of 300 and 301 show that setters and getNode pass values above
            // VALUE_COLOR_MAX through unchanged.
            thePrefs.setTextColor(125, 300, 250);
            thePrefs.setTextBGColor(126, 301, 251);

            thePrefs.setWrapOutput(false);
            thePrefs.setWrapInput(false);

            thePrefs.setLastSelectedProjectId(2);
            thePrefs.setLastSelectedGroupId(5);

            thePrefs.setProxyHost("http://www.proxy.com");
            thePrefs.setProxyPort(9500);
            thePrefs.setCertificateAlias("goober");
            thePrefs.setCertificatePassword("HPHu97eYJoM=");
            thePrefs.setKeystoreFilePath("c:\\bea\\wlserver6.1\\config\\peoplesoft\\keystore\\pskey");
            thePrefs.setKeystorePassword("password");

            Node theNode = thePrefs.getNode();

            // Parsing the node produced just above; its getNode output should match the values set
            // here.
            Preferences tempPrefs = new Preferences(theNode);

            Node theNewNode = tempPrefs.getNode();
            SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml", theDoc.toString(theNewNode),true);

            // An element with no children or attributes drives every missing-element fallback of
            // the Node constructor, so its output can be compared with the no-arg defaults written
            // next.
            Node dummyNode = theDoc.createNode("DUMMY");
            Preferences defaultPrefsOne = new Preferences(dummyNode);
            SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\dummy_default.xml", theDoc.toString(defaultPrefsOne.getNode()),true);

            Preferences defaultPrefsTwo = new Preferences();
            SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\null_default.xml", theDoc.toString(defaultPrefsTwo.getNode()),true);
        }
        catch(ExtendXmlException exe)
        {
            // Each failure is only printed, and once one step throws, the later files are not
            // written.
            System.out.println(exe.getMessage());
        }
        catch(IOException ioe)
        {
            System.out.println(ioe.getMessage());
        }
        catch(InvalidNodeContentException inc)
        {
            System.out.println(inc.getMessage());
        }
    }
}
