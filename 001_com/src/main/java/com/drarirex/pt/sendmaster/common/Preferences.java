package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;

import org.w3c.dom.Node;

/**
* Holds SendMaster preferences.  
*/
public class Preferences {

  /**
   * Only the element name created by getNode is public. These XML names form the saved format, so
   * renaming one means previously saved files no longer supply that value on read.
   */
  public static final String NODE_PREFERENCES = "preferences";
  private static final String NODE_FONT = "font";
  private static final String NODE_TEXT_COLOR = "textcolor";
  private static final String NODE_TEXT_BACKGROUND_COLOR = "textbgcolor";
  private static final String NODE_CERTIFICATE_ALIAS = "certalias";
  private static final String NODE_CERTIFICATE_PASSWORD = "certpwd";
  private static final String NODE_KEYSTORE_FILE = "kspath";
  private static final String NODE_KEYSTORE_PASSWORD = "kspwd";      
  private static final String NODE_PROXY = "proxy";
  private static final String NODE_OUTPUT_DIRECTORY = "outputdirectory";  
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
   * The color bounds serve only as defaults: 0 for each text component and 255 for each background
   * component. Neither the setters nor the reader clamp to this range.
   */
  private static final int VALUE_COLOR_MAX = 255;
  private static final int VALUE_COLOR_MIN = 0;
  private static final String VALUE_DEFAULT_FONT_NAME = "Dialog";
  private static final int VALUE_DEFAULT_FONT_SIZE = 12;
  /**
   * This is the folder name appended to user.dir for the default batch output directory.
   */
  private static final String VALUE_OUTPUT_DIRECTORY = "output";
  
  private static final String ERROR_TITLE = "Preferences: ";
  private static final String ERROR_NODE_IS_NULL = "Node is null.";
  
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
  * Constructor.  
  */
  public  Preferences() {
    init();
  }
  
  /**
  * Constructor.  Copies the values of the object passed in.
  */
  public  Preferences(Preferences thePrefs) {
    // A null source gives the same defaults as the no-arg constructor.
    if (thePrefs == null) {
      init();
    }
    else {
      // Every field must be copied here. A new field also needs init(), the Node constructor and
      // getNode() updated, or it is lost on copy or on a save-and-reload round trip. String fields
      // share references with the source, which is harmless because String is immutable.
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
  * Initializes class variables.   
  */
  private void init() {
    // These defaults mirror the fallbacks in Preferences(Node). They are Dialog 12, black text
    // (0,0,0) on a white background (255,255,255), wrapping on, ids 0, and no proxy, keystore or
    // certificate. All output-directory flags are true.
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
    // This is computed per instance from user.dir at the time of construction.
    pOutputDirectory = buildDefaultOutputDirectory();  
    pCreateOutputIfDNE = true;
    pOverwriteFiles = true;
    pDelOutDirOnStart = true;
    pDelOutDirOnExit = true;
  }

  /**
  * Constructor.  
  *
  * @param theNode - XML Node containing SendMaster preferences.
  */
  public  Preferences(Node theNode) throws InvalidNodeContentException {

    if (theNode == null) {
      // A null node is rejected here rather than defaulted. The copy constructor instead falls
      // back to init() on null.
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }

    try {

      String tempVal = null;
      ExtendXml workDoc = new ExtendXml();
      Node fontNode = workDoc.findNode(theNode, NODE_FONT);

      // Get previous Font
      if (fontNode != null) {
        pFontName = workDoc.getAttribute(fontNode, ATTRIBUTE_NAME);

        // A name that fails isValidString falls back to "Dialog", the same default init() uses.
        if (!SendMasterUtil.isValidString(pFontName)) {
          pFontName = VALUE_DEFAULT_FONT_NAME;
        }

        pFontSize = SendMasterUtil.getIntValue(workDoc.getAttribute(fontNode, ATTRIBUTE_SIZE));

        // A size read as 0 falls back to 12. Any other value, including a negative one, is kept.
        if (pFontSize == 0) {
          pFontSize = VALUE_DEFAULT_FONT_SIZE;
        }
      }
      else {
        pFontName = VALUE_DEFAULT_FONT_NAME;
        pFontSize = VALUE_DEFAULT_FONT_SIZE;
      }

      // Get previous Text color for output text area
      Node textColorNode = workDoc.findNode(theNode, NODE_TEXT_COLOR);

      if (textColorNode != null) {
        // The 0 defaults apply only when the textcolor node is missing. A present node with a
        // missing attribute keeps whatever getIntValue yields for it. Values are stored as read,
        // with no clamping to 0..255.
        pTextColorRed = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_RED));
        pTextColorGreen = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_GREEN));
        pTextColorBlue = SendMasterUtil.getIntValue(workDoc.getAttribute(textColorNode, ATTRIBUTE_BLUE));
      }
      else {
        pTextColorRed = VALUE_COLOR_MIN;
        pTextColorGreen = VALUE_COLOR_MIN;
        pTextColorBlue = VALUE_COLOR_MIN;
      }

      // Get previous Text background color for output text area
      Node textBGColorNode = workDoc.findNode(theNode, NODE_TEXT_BACKGROUND_COLOR);

      if (textBGColorNode != null) {
        // The 255 defaults apply only when the textbgcolor node is missing. A present node takes
        // each component from getIntValue as it is, with no clamping.
        pTextBGColorRed = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_RED));
        pTextBGColorGreen = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_GREEN));
        pTextBGColorBlue = SendMasterUtil.getIntValue(workDoc.getAttribute(textBGColorNode, ATTRIBUTE_BLUE));
      }
      else {
        pTextBGColorRed = VALUE_COLOR_MAX;
        pTextBGColorGreen = VALUE_COLOR_MAX;
        pTextBGColorBlue = VALUE_COLOR_MAX;
      }

      // Wrap output (default to true)
      tempVal = workDoc.getAttribute(theNode, ATTRIBUTE_WRAP_OUTPUT);

      // An empty attribute means true. Any non-empty value goes through getBooleanValue and is
      // kept as parsed.
      if (tempVal.length() > 0) {
        pWrapOutput = SendMasterUtil.getBooleanValue(tempVal);
      }
      else {
        pWrapOutput = true;
      }  

      // Wrap input (default to true)      
      tempVal = workDoc.getAttribute(theNode, ATTRIBUTE_WRAP_INPUT);

      if (tempVal.length() > 0) {
        pWrapInput = SendMasterUtil.getBooleanValue(tempVal);
      }
      else {
        pWrapInput = true;
      }        

      // Get last product / project id selected
      pLastProjectId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_LAST_PROJECT));

      // Get last preference group id selected
      pLastGroupId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_LAST_GROUP));

      // Proxy information
      Node proxyNode = workDoc.findNode(theNode, NODE_PROXY);

      if (proxyNode != null) {
        pProxyPort = SendMasterUtil.getIntValue(workDoc.getAttribute(proxyNode, ATTRIBUTE_PROXY_PORT));
        // The host is the proxy node's text content, which getNode writes as CDATA. The port is an
        // attribute on that same node.
        pProxyHost = workDoc.getNodeValue(proxyNode);
      }
      else {
        pProxyHost = null;
        pProxyPort = 0;
      }

      // Get Keystore file path
      pKeystoreFilePath = workDoc.findNodeValue(theNode, NODE_KEYSTORE_FILE);

      // Get password to keystore
      pKeystorePassword = workDoc.findNodeValue(theNode, NODE_KEYSTORE_PASSWORD);

      // Get certificate alias
      pCertificateAlias = workDoc.findNodeValue(theNode, NODE_CERTIFICATE_ALIAS);

      // Get certificate password
      pCertificatePassword = workDoc.findNodeValue(theNode, NODE_CERTIFICATE_PASSWORD);

      // Get the output directory to use for batch processing
      Node outputDirectoryNode = workDoc.findNode(theNode, NODE_OUTPUT_DIRECTORY);      

      if (outputDirectoryNode != null) {
        // Unlike the wrap attributes, these four flags get no fallback to true when an attribute
        // is empty. Whatever getBooleanValue returns for it is kept. The all-true defaults apply
        // only when the whole outputdirectory node is absent.
        pCreateOutputIfDNE = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_CREATE_OUTPUT_DIR));
        pOverwriteFiles = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_OVERWRITE_FILES));
        pDelOutDirOnStart = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_START));
        pDelOutDirOnExit = SendMasterUtil.getBooleanValue(workDoc.getAttribute(outputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_EXIT));        
        pOutputDirectory = workDoc.getNodeValue(outputDirectoryNode);
        
        // A blank directory resolves to the default under the current working directory, as when
        // the node is absent.
        if (!SendMasterUtil.isValidString(pOutputDirectory)) {
          pOutputDirectory = buildDefaultOutputDirectory();  
        }
      }
      else {
        pCreateOutputIfDNE = true;
        pOverwriteFiles = true;
        pDelOutDirOnStart = true;
        pDelOutDirOnExit = true;      
        pOutputDirectory = buildDefaultOutputDirectory();
      }
    } 
    catch (ExtendXmlException exe) {
      // ExtendXml failures reach callers only as InvalidNodeContentException. The message is
      // prefixed with "Preferences: ".
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
  * Retrieves font name.
  *
  * @return font name.
  */
  public String getFontName() {
    return pFontName;
  }

  /**
  * Sets font name.
  *
  * @param theValue - the font name to set.
  */
  public void setFontName(String theValue) {
    pFontName = theValue;
  }

  /**
  * Retrieves font size.
  *
  * @return font size.
  */
  public int getFontSize() {
    return pFontSize;
  }

  /**
  * Sets font size.  
  *
  * @param theValue - the font size to set.
  */
  public void setFontSize(int theValue) {
    pFontSize = theValue;
  }

  /**
  * Retrieves text color red.
  *
  * @return text color red.
  */
  public int getTextColorRed() {
    return pTextColorRed;
  }
  
  /**
  * Retrieves text color green.
  *
  * @return text color green.
  */
  public int getTextColorGreen() {
    return pTextColorGreen;
  }
  
  /**
  * Retrieves text color blue.
  *
  * @return text color blue.
  */
  public int getTextColorBlue() {
    return pTextColorBlue;
  }
  
  /**
  * Sets text color.
  *
  * @param theRedValue, theGreenValue, theBlueValue - colors to set.
  */
  public void setTextColor(int theRedValue, int theGreenValue, int theBlueValue) {
    pTextColorRed = theRedValue;
    pTextColorGreen = theGreenValue;
    pTextColorBlue = theBlueValue;
  }
  
  /**
  * Retrieves text background color red.
  *
  * @return text background color red.
  */
  public int getTextBGColorRed() {
    return pTextBGColorRed;
  }
  
  /**
  * Retrieves text background color green.
  *
  * @return text background color green.
  */
  public int getTextBGColorGreen() {
    return pTextBGColorGreen;
  }
  
  /**
  * Retrieves text background color blue.
  *
  * @return text background color blue.
  */
  public int getTextBGColorBlue() {
    return pTextBGColorBlue;
  }
  
  /**
  * Sets text background color.
  *
  * @param theRedValue, theGreenValue, theBlueValue - colors to set.
  */
  public void setTextBGColor(int theRedValue, int theGreenValue, int theBlueValue) {
    pTextBGColorRed = theRedValue;
    pTextBGColorGreen = theGreenValue;
    pTextBGColorBlue = theBlueValue;
  }  

  /**
  * Indicates if output window will wrap or not.
  *
  * @return true if output will wrap, false if not..
  */
  public boolean getWrapOutput() {
    return pWrapOutput;
  }
  
  /**
  * Sets if output will wrap.
  *
  * @param theValue - true if output will wrap, false if not.
  */
  public void setWrapOutput(boolean theValue) {
    pWrapOutput = theValue;
  }  

  /**
  * Indicates if input window will wrap or not.
  *
  * @return true if input will wrap, false if not..
  */
  public boolean getWrapInput() {
    return pWrapInput;
  }
  
  public void setWrapInput(boolean theValue) {
    pWrapInput = theValue;
  }

  /**
  * Retrieves the last product / project id selected by the user.
  *
  * @return last project id selected.
  */
  public int getLastSelectedProjectId() {
    return pLastProjectId;
  }

  /**
  * Sets the last product / project id selected by the user.
  *
  * @param theValue - last project id selected.
  */
  public void setLastSelectedProjectId(int theValue) {
    pLastProjectId = theValue;
  }

  /**
  * Retrieves the last group id selected by the user.
  *
  * @return last group id selected.
  */
  public int getLastSelectedGroupId() {
    return pLastGroupId;
  }

  /**
  * Sets the last group id selected by the user.
  *
  * @param theValue - last group id selected.
  */
  public void setLastSelectedGroupId(int theValue) {
    pLastGroupId = theValue;
  }

  /**
  * Retrieves proxy host.
  *
  * @return proxy host.
  */
  public String getProxyHost() {
    return pProxyHost;
  }

  /**
  * Sets proxy host.  
  *
  * @param theValue - the proxy host.
  */
  public void setProxyHost(String theValue) {
    pProxyHost = theValue;
  }

  /**
  * Retrieves proxy port.
  *
  * @return proxy port.
  */
  public int getProxyPort() {
    return pProxyPort;
  }

  /**
  * Sets proxy port.  
  *
  * @param theValue - the proxy port.
  */
  public void setProxyPort(int theValue) {
    pProxyPort = theValue;
  }

  /**
  * Retrieves certificate alias.
  *
  * @return certificate alias.
  */
  public String getCertificateAlias() {
    return pCertificateAlias;
  }
  
  /**
  * Sets certificate alias.  
  *
  * @param theValue - the certificate alias.
  */
  public void setCertificateAlias(String theValue) {
    pCertificateAlias = theValue;
  }

  /**
  * Retrieves certificate password.
  *
  * @return certificate password.
  */
  public String getCertificatePassword() {
    return pCertificatePassword;
  }

  /**
  * Sets certificate password.  
  *
  * @param theValue - the certificate password.
  */
  public void setCertificatePassword(String theValue) {
    pCertificatePassword = theValue;
  }

  /**
  * Retrieves keystore file path.
  *
  * @return keystore file path.
  */
  public String getKeystoreFilePath() {
    return pKeystoreFilePath;
  }

  /**
  * Sets keystore file path.  
  *
  * @param theValue - the keystore file path.
  */  
  public void setKeystoreFilePath(String theValue) {
    pKeystoreFilePath = theValue;
  }

  /**
  * Retrieves the keystore password.
  *
  * @return keystore password.
  */
  public String getKeystorePassword() {
    return pKeystorePassword;
  }

  /**
  * Sets the keystore password.  
  *
  * @param theValue - the keystore password.
  */  
  public void setKeystorePassword(String theValue) {
    pKeystorePassword = theValue;
  }

  /**
  * Retrieves the output directory to use for batch processing.
  *
  * @return output directory.  
  */  
  public String getBatchOutputDirectory() {
    return pOutputDirectory;
  }

  /**
  * Sets the output directory to use for batch processing.  
  *
  * @param theValue - the output directory.  
  */  
  public void setBatchOutputDirectory(String theValue) {
    pOutputDirectory = theValue;
  }

  /**
  * Indicates if the output directory should be created if does not already exist.
  *
  * @return true if yes, false if no.  
  */  
  public boolean getCreateBatchOutputDirectory() {
    return pCreateOutputIfDNE;
  }

  /**
  * Indicates if the output directory should be created if does not already exist.  
  * 
  * @param theValue - true if yes, false if no.  
  */  
  public void setCreateBatchOutputDirectory(boolean theValue) {
    pCreateOutputIfDNE = theValue;
  }

  /**
  * Indicates if batch processing should overwrite existing response files.  
  *
  * @return true if yes, false if no.  
  */  
  public boolean getOverwriteFiles() {
    return pOverwriteFiles;
  }

  /**
  * Indicates if batch processing should overwrite existing response files.  
  * 
  * @param theValue - true if yes, false if no.  
  */
  public void setOverwriteFiles(boolean theValue) {
    pOverwriteFiles = theValue;
  }  

  /**
  * Indicates whether or not the output directory should be deleted on start.
  * 
  * @return - true if yes.
  */
  public boolean getDeleteOutputDirectoryOnStart() {
    return pDelOutDirOnStart;
  }

  /**
  * Indicates whether or not the output directory should be deleted on start.  
  *
  * @param theValue - true if yes, false if no.
  */
  public void setDeleteOutputDirectoryOnStart(boolean theValue) {
    pDelOutDirOnStart = theValue;
  }

  /**
  * Indicates whether or not the output directory should be deleted on exit.
  *
  * @return - true if yes.
  */
  public boolean getDeleteOutputDirectoryOnExit() {
    return pDelOutDirOnExit;
  }

  /**
  * Indicates whether or not the output directory should be deleted on exit.  
  *
  * @param theValue - true if yes, false if no.
  */
  public void setDeleteOutputDirectoryOnExit(boolean theValue) {
    pDelOutDirOnExit = theValue;
  }

  /**
  * Gets node representing this object.  
  *
  * @return XML node representing this object.
  */
  public Node getNode() throws InvalidNodeContentException {
    
    // getNode writes the layout that Preferences(Node) reads back. Wrap and last-selection values
    // become attributes on the preferences node, and font and colors become child nodes with
    // attributes. Proxy, keystore, certificate and output directory become CDATA child nodes. A
    // name changed here but not in the reader loses that setting on reload.
    try {

      ExtendXml workDoc = new ExtendXml();

      // Preferences node
      Node theNode = workDoc.createNode(NODE_PREFERENCES);

      // Word wrap output and input
      workDoc.createAttribute(theNode, ATTRIBUTE_WRAP_OUTPUT, String.valueOf(pWrapOutput));
      workDoc.createAttribute(theNode, ATTRIBUTE_WRAP_INPUT, String.valueOf(pWrapInput));      

      // Last product id selected by user
      workDoc.createAttribute(theNode, ATTRIBUTE_LAST_PROJECT, String.valueOf(pLastProjectId));

      // Last group id selected by user
      workDoc.createAttribute(theNode, ATTRIBUTE_LAST_GROUP, String.valueOf(pLastGroupId));      

      // Font
      Node theFontNode = workDoc.createNode(theNode, NODE_FONT);
      // The font name is written as held. A null or blank name reads back as "Dialog", and a size
      // of 0 reads back as 12.
      workDoc.createAttribute(theFontNode, ATTRIBUTE_NAME, pFontName);
      workDoc.createAttribute(theFontNode, ATTRIBUTE_SIZE, String.valueOf(pFontSize));

      // Text color
      Node theTextColorNode = workDoc.createNode(theNode, NODE_TEXT_COLOR);
      workDoc.createAttribute(theTextColorNode, ATTRIBUTE_RED, String.valueOf(pTextColorRed));
      workDoc.createAttribute(theTextColorNode, ATTRIBUTE_GREEN, String.valueOf(pTextColorGreen));
      workDoc.createAttribute(theTextColorNode, ATTRIBUTE_BLUE, String.valueOf(pTextColorBlue));

      // Text background color
      Node theTextBGColorNode = workDoc.createNode(theNode, NODE_TEXT_BACKGROUND_COLOR);
      workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_RED, String.valueOf(pTextBGColorRed));
      workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_GREEN, String.valueOf(pTextBGColorGreen));
      workDoc.createAttribute(theTextBGColorNode, ATTRIBUTE_BLUE, String.valueOf(pTextBGColorBlue));

      // Proxy information
      Node theProxyNode = workDoc.createCDATANode(theNode, NODE_PROXY, pProxyHost);
      // The port is always written, as "0" when no proxy is set. On reload the reader takes it
      // only because the proxy node is present.
      workDoc.createAttribute(theProxyNode, ATTRIBUTE_PROXY_PORT, String.valueOf(pProxyPort)); 

      // Keystore Information
      workDoc.createCDATANode(theNode, NODE_KEYSTORE_FILE, pKeystoreFilePath);
      workDoc.createCDATANode(theNode, NODE_KEYSTORE_PASSWORD, pKeystorePassword);
      workDoc.createCDATANode(theNode, NODE_CERTIFICATE_ALIAS, pCertificateAlias);
      workDoc.createCDATANode(theNode, NODE_CERTIFICATE_PASSWORD, pCertificatePassword);   

      // Batch output directory
      Node theOutputDirectoryNode = workDoc.createCDATANode(theNode, NODE_OUTPUT_DIRECTORY, pOutputDirectory);
      // All four flags are written explicitly. This is why a saved node reads back with its actual
      // values rather than the empty-attribute case above.
      workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_CREATE_OUTPUT_DIR, String.valueOf(pCreateOutputIfDNE));
      workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_OVERWRITE_FILES, String.valueOf(pOverwriteFiles));
      workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_START, String.valueOf(pDelOutDirOnStart));
      workDoc.createAttribute(theOutputDirectoryNode, ATTRIBUTE_DEL_DIR_ON_EXIT, String.valueOf(pDelOutDirOnExit));

      return theNode;
    }
    catch (ExtendXmlException exe) {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }

  /**
  * Builds the default output directory
  * 
  * @return output directory.
  */
  private String buildDefaultOutputDirectory() {
    // For example, with user.dir "/work" and a separator of "/", this yields "/work/output". The
    // result follows the user.dir property as it stands when called.
    return System.getProperty("user.dir") + SendMasterConstant.fileSeparator + VALUE_OUTPUT_DIRECTORY;
  }
  

  /**
  * Testing
  */   
  public static void main(String[] args) {
    try {
      ExtendXml theDoc = new ExtendXml();
      Preferences thePrefs = new Preferences();
      thePrefs.setFontName("Arial");
      thePrefs.setFontSize(10);
      // The components above 255 show that setters and getNode pass values through unchanged.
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
      thePrefs.setKeystoreFilePath("c:\\bea\\wlserver6.1\\config\\sample\\keystore\\pskey");
      thePrefs.setKeystorePassword("KEYSTORE_PASSWORD");
      
      // This is a round trip: build the node, rebuild a Preferences from it, and write the node
      // again. Matching output shows the reader and writer agree on names.
      Node theNode = thePrefs.getNode();
      
      Preferences tempPrefs = new Preferences(theNode);

      Node theNewNode = tempPrefs.getNode();

      // The same ExtendXml instance serializes nodes created by other ExtendXml instances in
      // getNode.
      SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml", theDoc.toString(theNewNode), true);
 
      // A node with no preference children exercises every fallback in the Node constructor. Its
      // output should match the no-arg defaults written below.
      Node dummyNode = theDoc.createNode("DUMMY");
      Preferences defaultPrefsOne = new Preferences(dummyNode);
      SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\dummy_default.xml", theDoc.toString(defaultPrefsOne.getNode()), true);
    
      Preferences defaultPrefsTwo = new Preferences();
      SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\null_default.xml", theDoc.toString(defaultPrefsTwo.getNode()), true);
    }
    catch (ExtendXmlException exe) {
      System.out.println(exe.getMessage());
    }
    catch (IOException ioe) {
      System.out.println(ioe.getMessage());
    }
    catch (InvalidNodeContentException inc) {
      System.out.println(inc.getMessage());
    }
  }
}
