package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.SendMasterEIP;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster.exception.MIMEParseException;
import com.drarirex.pt.sendmaster.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterFileData;
import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * This is a utility program that receives an input directory and outputs
 * the raw files along with the transaction data.
 * The transaction data is stored as an xml file to be parsed later by the
 * user.
 * 
 */
public class MessageExport
{

  private final static String NODE_FAILURE = "failure";
  private final static String NODE_SUCCESS = "success";
  private final static String NODE_FILE = "file";
  private final static String ATTRIBUTE_SUCCESS = "success";
  private final static String ATTRIBUTE_PATH = "path";
  private final static String ATTRIBUTE_RAW_PATH = "rawfilepath";
  private final static String ATTRIBUTE_TRANS_DATA_PATH = "transdatafilepath";
  private final static String VALUE_TRANSACTION_DATA_EXT = "xml";
  /**
   * Initial capacity only; the table grows past it.
   */
  private final static int VALUE_BUILT_DIRECTORIES_SIZE = 50;

  private final static String OPTION_IN = "-in";
  private final static String OPTION_OUT = "-out";
  private final static String OPTION_EIP = "-eip";
  private final static String OPTION_RESULT = "-result";
  private final static String OPTION_OVERWRITE_FILES = "-ow";
  private final static String OPTION_CREATE_DIRECTORY = "-cd";
  private final static String OPTION_REQUESTING_NODE = "-rn";
  private final static String OPTION_DESTINATION_NODE = "-dn";
  private final static String OPTION_OPERATION_NAME = "-mn";
  private final static String OPTION_MESSAGE_VERSION = "-mv";
  private final static String OPTION_HELP1 = "-?";
  private final static String OPTION_HELP2 = "-help";

  private final static String ERROR_NO_MATCH_OPTION = "*** Could not find a matching value for option '";
  private final static String ERROR_UNKNOWN_OPTION = "*** Unknown option '";
  private final static String ERROR_END_QUOTE_PERIOD = "'.";

  private final static String ERROR_INPUT_DIR_NOT_FOUND = "*** Input directory option not found, this is required.";
  private final static String ERROR_OUTPUT_DIR_NOT_FOUND = "*** Output directory option not found, this is required.";
  private final static String ERROR_RESULT_FILE_NOT_FOUND = "*** Result file path option not found, this is required.";
  private final static String ERROR_CREATING_RESULT_FILE = "*** Error creating result file: ";

  private final static String ERROR_INVALID_INPUT_DIRECTORY = "Invalid input directory: ";
  private final static String ERROR_INVALID_OUTPUT_DIRECTORY = "Invalid output directory: ";
  private final static String ERROR_LOADING_EIP_PROPERTIES = "Error loading EIP properties: ";
  private final static String ERROR_COULD_NOT_FIND_FILES = "Error could not find any request or response files.";
  private final static String ERROR_CANNOT_OPEN_FILE = "Error opening file: ";
  private final static String ERROR_CANNOT_CREATE_RAW_FILE = "Error creating RAW file: ";
  private final static String ERROR_CANNOT_CREATE_TRANS_FILE = "Error creating transaction data file: ";
  private final static String ERROR_CREATING_DIRECTORY = "Error creating directory: ";
  private final static String ERROR_PARSING_MIME_CONTENTS = "Error parsing MIME contents: ";
  private final static String ERROR_RETRIEVING_TRANS_DATA = "Error retrieving transaction data: ";
  private final static String ERROR_GENERATING_HASHKEY = "Error generating hash key: ";
  private final static String ERROR_COULD_NOT_FIND_DATA = "Could not find data at: ";
  private final static String ERROR_COULD_NOT_FIND_REQ_NODE = "Could not find required requesting node in MIME.";
  private final static String ERROR_COULD_NOT_FIND_DEST_NODE = "Could not find required destination node in MIME.";
  private final static String ERROR_COULD_NOT_FIND_MSG_NAME = "Could not find required operation name in MIME.";
  private final static String ERROR_COULD_NOT_FIND_MSG_VER = "Could not find required message version in MIME.";
  private final static String ERROR_FOUND_SYNC_WITH_NO_PROP = "This is a synchronous EIP, please specify the EIP property files.";
  private final static String ERROR_FOUND_SYNC_BUT_NO_ENTRY = "This synchronous EIP does not have an entry in the EIP property files.";

  private final static String TEXT_HELP_MESSAGE =
    "Usage: com.drarirex.pt.sendmaster.MessageExport [-options]\n" +
    "\n" +
    "where options include:\n" +
    "\n" +
    "    " + OPTION_IN + "          Input directory\n" +
    "    " + OPTION_OUT + "         Output directory\n" +
    "    " + OPTION_RESULT + "      Output result file name\n" +
    "    " + OPTION_EIP + "         EIP property file paths (e.g. \"c:\\temp\\prop1.xml;c:\\temp\\prop2.xml\")\n" +
    "    " + OPTION_REQUESTING_NODE + "          [Optional] Filter by specified requesting node\n" +
    "    " + OPTION_DESTINATION_NODE + "          [Optional] Filter by specified destination node\n" +
    "    " + OPTION_OPERATION_NAME + "          [Optional] Filter by specified operation name\n" +
    "    " + OPTION_MESSAGE_VERSION + "          [Optional] Filter by specified message version\n" +
    "    " + OPTION_OVERWRITE_FILES + "          [Optional] Over-write existing files\n" + 
    "    " + OPTION_CREATE_DIRECTORY + "          [Optional] Create output directory if not found\n" + 
    "    " + OPTION_HELP1 + " " + OPTION_HELP2 + "     Print this help message";

  private String pInputDirectory = null;
  private String pOutputDirectory = null;
  private String pResultFilePath = null;
  private boolean pOverwriteFiles = false;
  private boolean pCreateOutputDirectory = false;
  private ExtendXml pRequestDoc = null;
  private Node pRootNode = null;
  private String pDestinationNode = null;
  private String pRequestingNode = null;
  private String pOperationName = null;
  private String pMessageVersion = null;
  private String pEIPFilePaths = null;
  private SendMasterEIPProperties pEIPProps = null;
  private Vector pRequestList = null;
  private Vector pResponseList = null;
  private Hashtable pBuiltDirectories = null;
  

  /**
   * Returns true if overwrite files is true, otherwise false.
   */
  public boolean getOverWriteFiles()
  {
    return pOverwriteFiles;
  }

  /**
   * Sets overwrite files.
   */
  public void setOverWriteFiles(boolean theValue)
  {
    pOverwriteFiles = theValue;
  }

  /**
   * Returns true if create output directory is true, otherwise false.
   */
  public boolean getCreateOutputDirectory()
  {
    return pCreateOutputDirectory;
  }

  /**
   * Sets create output directory.
   */
  public void setCreateOutputDirectory(boolean theValue)
  {
    pCreateOutputDirectory = theValue;
  }

  /**
   * Returns the input directory.
   */
  public String getInputDirectory()
  {
    return pInputDirectory;
  }

  /**
   * Sets the input directory.
   */
  public void setInputDirectory(String theValue)
  {
    pInputDirectory = theValue;
  }

  /**
   * Returns the output directory.
   */
  public String getOutputDirectory()
  {
    return pOutputDirectory;
  }

  /**
   * Sets the output directory.
   */
  public void setOutputDirectory(String theValue)
  {
    pOutputDirectory = theValue;
  }

  /**
   * Returns the requesting node to filter on.
   */
  public String getRequestingNode()
  {
    return pRequestingNode;
  }

  /**
   * Sets the requesting node to filter on.
   */
  public void setRequestingNode(String theValue)
  {
    pRequestingNode = theValue;
  }

  /**
   * Returns the destination node to filter on.
   */
  public String getDestinationNode()
  {
    return pDestinationNode;
  }

  /**
   * Sets the destination node to filter on.
   */
  public void setDestinationNode(String theValue)
  {
    pDestinationNode = theValue;
  }

  /**
   * Returns the result file path.
   */
  public String getResultFilePath()
  {
    return pResultFilePath;
  }

  /**
   * Sets the result file path.
   */
  public void setResultFilePath(String theValue)
  {
    pResultFilePath = theValue;
  }

  /**
   * Returns the operation name to filter on.
   */
  public String getOperationName()
  {
    return pOperationName;
  }

  /**
   * Sets the operation name to filter on.
   */
  public void setOperationName(String theValue)
  {
    pOperationName = theValue;
  }

  /**
   * Returns the message version to filter on.
   */
  public String getMessageVersion()
  {
    return pMessageVersion;
  }

  /**
   * Sets the message version to filter on.
   */
  public void setMessageVersion(String theValue)
  {
    pMessageVersion = theValue;
  }

  /**
   * Returns the EIP file paths.
   */
  public String getEIPFilePaths()
  {
    return pEIPFilePaths;
  }

  /**
   * Sets the EIP file paths.
   */
  public void setEIPFilePaths(String theValue)
  {
    pEIPFilePaths = theValue;
  }

  /**
   * Export the input directory. The output directory will be 
   * filled with subdirectories containing the raw files as well 
   * as the transaction data.
   */
  public void export()
  {
    // Prepare the result doc
    pRequestDoc = new ExtendXml();
    // Reset so that a run failing early does not reuse the root node of an earlier export on this
    // object.
    pRootNode = null;

    try
    {
      // Create output directory if does not exist
      if (SendMasterFile.findDirectory(pOutputDirectory, pCreateOutputDirectory) == null)
      {
        // With -cd the output directory is created here. This runs before the input directory
        // check, so it can be created even when the input is then rejected.
        throw new InitializationException(ERROR_INVALID_OUTPUT_DIRECTORY +
      		pOutputDirectory);
      }

      // Verify output and input directories
      else
      if (SendMasterFile.isDirectoryReadEnabled(pInputDirectory) == false)
      {
        throw new InitializationException(ERROR_INVALID_INPUT_DIRECTORY +
      		pInputDirectory);
      }

      // Load the EIPs
      if (SendMasterUtil.isValidString(pEIPFilePaths) == true)
      {
        try
        {
          pEIPProps = new SendMasterEIPProperties(pEIPFilePaths);
        }

        // Error loading EIPs
        catch (PropertiesFileLoadException pfle)
        {
          throw new InitializationException(ERROR_LOADING_EIP_PROPERTIES +
        		pfle.getMessage());
        }
      }

      // Build the request/response list
      buildRequestResponseFileList();

      // No files to filter/process
      if (pRequestList.size() == 0 && pResponseList.size() == 0)
      {
        // Any InitializationException replaces the result with a single failure node carrying its
        // message.
        throw new InitializationException(ERROR_COULD_NOT_FIND_FILES);
      }

      // Get the files from the directory
      else
      {
        // Begin the file blow-out process
        performDirectoryBlowout();
      }
    }

    // Error creating result file
    catch (ExtendXmlException exe)
    {
      // displayError exits the VM, so on this path no result file is written.
      displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
    }

    // Error initializing
    catch (InitializationException ie)
    {
      try
      {
        pRootNode = pRequestDoc.createCDATANode(NODE_FAILURE,
    		ie.getMessage());
      }

      // Error creating result file
      catch (ExtendXmlException exe)
      {
        displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
      }
    }

    // Create the file
    try
    {
      // The result file is always overwritten and written as UTF8, whatever -ow says. -ow applies
      // only to raw and transaction data files.
      SendMasterFile.createFile(pResultFilePath,
        pRequestDoc.getBytes(pRootNode, true), "UTF8", true);
    }

    // Error creating result file
    catch (IOException ioe)
    {
      displayError(ERROR_CREATING_RESULT_FILE + ioe.getMessage());
    }
  }

  /**
   * Main method.
   */
  public static void main(String[] argv)
  {
    String tempArgName = null;
    String tempArgValue = null;
    MessageExport mainObj = new MessageExport();

    // Parse command line arguments
    if (argv.length < 1)
    {
      // displayError ends the VM, so nothing after it runs.
      mainObj.displayError(TEXT_HELP_MESSAGE);
    }

    // Loop through all the arguments and determine where the
    // various options are specified
    int i=-1;

    // Get the arguments, they are stored in name/value format
    // so increment i accordingly
    while (i < argv.length-1)
    {
      // i starts at -1 and is advanced before each read. -ow, -cd and the help options take no
      // value; every other name takes the next argument as its value.
      i++; tempArgName = mainObj.getParameter(argv, i);

      // Print the help message
      if ((tempArgName.equalsIgnoreCase(OPTION_HELP1) == true) ||
        (tempArgName.equalsIgnoreCase(OPTION_HELP2) == true))
      {
        mainObj.displayError(TEXT_HELP_MESSAGE);
      }

	  else 
	  if (tempArgName.equalsIgnoreCase(OPTION_OVERWRITE_FILES) == true)
	  {
        mainObj.setOverWriteFiles(true);
      }
	  
	  else 
	  if (tempArgName.equalsIgnoreCase(OPTION_CREATE_DIRECTORY) == true)
	  {
        mainObj.setCreateOutputDirectory(true);
      }

      else
      {
        // getParameter returns null past the end, so a trailing option without a value is reported
        // below.
        i++; tempArgValue = mainObj.getParameter(argv, i);

        // The value could not be found, exit
        if (tempArgValue == null)
        {
          mainObj.displayError(ERROR_NO_MATCH_OPTION + tempArgName +
      		ERROR_END_QUOTE_PERIOD);
        }

        else
        {
          // Determine which option to set
          if (tempArgName.equalsIgnoreCase(OPTION_IN) == true)
          {
            mainObj.setInputDirectory(tempArgValue);
          }

          else
	      if (tempArgName.equalsIgnoreCase(OPTION_OUT) == true)
          {
            mainObj.setOutputDirectory(tempArgValue);
          }

          else
		  if (tempArgName.equalsIgnoreCase(OPTION_RESULT) == true)
          {
            mainObj.setResultFilePath(tempArgValue);
          }

          else
		  if (tempArgName.equalsIgnoreCase(OPTION_REQUESTING_NODE) == true)
          {
            mainObj.setRequestingNode(tempArgValue);
          }

          else
		  if (tempArgName.equalsIgnoreCase(OPTION_DESTINATION_NODE) == true)
          {
            mainObj.setDestinationNode(tempArgValue);
          }

          else
		  if (tempArgName.equalsIgnoreCase(OPTION_OPERATION_NAME) == true)
          {
            mainObj.setOperationName(tempArgValue);
          }

          else
		  if (tempArgName.equalsIgnoreCase(OPTION_MESSAGE_VERSION) == true)
          {
            mainObj.setMessageVersion(tempArgValue);
          }

		  else
		  if (tempArgName.equalsIgnoreCase(OPTION_EIP) == true)
          {
            mainObj.setEIPFilePaths(tempArgValue);
          }

          else
          {
            // Option names match case-insensitively. An unknown name has already consumed the next
            // argument before this exits. Repeating an option keeps the last value.
            mainObj.displayError(ERROR_UNKNOWN_OPTION + tempArgName +
          	ERROR_END_QUOTE_PERIOD);
          }
        }
      }
    }

    // Validate the arguments
    if (mainObj.getInputDirectory() == null)
	{
      // -in, -out and -result are required; -eip and the filters are optional.
      mainObj.displayError(ERROR_INPUT_DIR_NOT_FOUND);
	}

    if (mainObj.getOutputDirectory() == null)
	{
      mainObj.displayError(ERROR_OUTPUT_DIR_NOT_FOUND);
	}

    if (mainObj.getResultFilePath() == null)
	{
      mainObj.displayError(ERROR_RESULT_FILE_NOT_FOUND);
	}

    // Start the export
    mainObj.export();
  }
  
  /**
   * Initialization exception.
   */
  private class InitializationException extends Exception
  {
    String theError = null;

    public InitializationException(String theError)
    {
      this.theError = theError;
    }

    public String getMessage()
    {
      return theError;
    }
  }

  /**
   * Filter validation exception. This exception is used in the 
   * event there were one or more filters that these messages 
   * did not match.
   */
  private class FailedFilterException extends Exception
  {
    String theError = null;
 
    public FailedFilterException(String theError)
    {
      this.theError = theError;
    }

    /**
     * Retrieve the error message.
     */
    public String getMessage()
    {
      return theError;
    }
  }

  /**
   * Hash key generation exception. This exception is used if there
   * is an error generating the hash key.
   */
  private class HashKeyGenerationException extends Exception
  {
    String theError = null;
 
    public HashKeyGenerationException(String theError)
    {
      this.theError = theError;
    }

    /**
     * Retrieve the error message.
     */
    public String getMessage()
    {
      return theError;
    }
  }

  /**
   * File IO exception. This exception is used if there is any issue 
   * working with the file system.
   */
  private class FileIOException extends Exception
  {
    String theError = null;
 
    public FileIOException(String theError)
    {
      this.theError = theError;
    }

    /**
     * Retrieve the error message.
     */
    public String getMessage()
    {
      return theError;
    }
  }

  /**
   * This class holds data that was processed from the request file.
   * The data is used by subsequent response files including the 
   * output directory the raw and transaction data files will be 
   * stored in and whether or not it was a synchronous message.
   */
  private class FileProcessData
  {
    private String pOutputDirectory = null;
    private String pFileName = null;
    private String pMessageType = null;
    private boolean pSuccess = false;

    /**
     * Constructor
     */
    public FileProcessData(String theFileName, String theOutputDirectory,
      String theMessageType, boolean theSuccess)
    {
      pOutputDirectory = theOutputDirectory;
      pFileName = theFileName;
      pMessageType = theMessageType;
      pSuccess = theSuccess;
    }

    /**
     * Returns the output directory.
     */
    public String getOutputDirectory()
    {
      return pOutputDirectory;
    }

    /**
     * Set the output directory.
     */
    public void setOutputDirectory(String theValue)
    {
      pOutputDirectory = theValue;
    }

    /**
     * Returns the output file name.
     */
    public String getFileName()
    {
      return pFileName;
    }

    /**
     * Set the file name.
     */
    public void setFileName(String theValue)
    {
      pFileName = theValue;
    }

    /**
     * Returns the message type.
     */
    public String getMessageType()
    {
      return pMessageType;
    }

    /**
     * Set the message type.
     */
    public void setMessageType(String theValue)
    {
      pMessageType = theValue;
    }

    /**
     * Returns the success value.
     */
    public boolean getSuccess()
    {
      return pSuccess;
    }

    /**
     * Set the success value.
     */
    public void setSuccess(boolean theValue)
    {
      pSuccess = theValue;
    }
  }

  /**
   * Retrieve a command line parameter.
   */
  private String getParameter(String []argv, int index)
  {
    try
    {
      // An index past the end throws, and that is mapped to null.
      return argv[index];
    }

    // Index out of range, there is no such parameter
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Displays an error and exits the VM.
   */
  private void displayError(String theError)
  {
    System.out.print("\n" + theError + "\n");
    // The exit status is 0 for help and for every error alike.
    System.exit(0);
  }

  /**
   * Begin the blow-out process of the files retrieved from the 
   * input directory. 
   */
  private void performDirectoryBlowout()
    throws ExtendXmlException, InitializationException
  {
    // Create the success node - the value will be set later
    pRootNode = pRequestDoc.createNode(NODE_SUCCESS);
    // Directory counters start fresh on every export, so numbering restarts at 1.xml on each run
    // into the same output directory. Whether an existing file is then replaced follows -ow. This
    // must be set before any processFile call, since getDirectoryCount reads it.
    pBuiltDirectories = new Hashtable(VALUE_BUILT_DIRECTORIES_SIZE);

    // There are no requests, process the responses
    if (pRequestList.size() == 0)
    {
      // Responses are exported on their own only when there are no requests at all. Once any
      // request exists, a response with no request of the same base name is skipped and gets no
      // entry in the result file.
      buildResponseTransactionDataFiles();
    }

    // Build the raw and transaction data dependent on the hash file naming
    // conventions
    else
    {
      buildRawAndTransactionDataFiles();
    }
  }

  /**
   * Build the request/response list obtained from the input directory.
   * This will also filter the input.
   */
  private void buildRequestResponseFileList()
  {
    pRequestList = new Vector();
    pResponseList = new Vector();

    File theDirectory = new File(pInputDirectory);
    // listFiles returns null when the path is not a directory or cannot be read. Both lists then
    // stay empty and export reports that no files were found.
    File []theFileList = theDirectory.listFiles();
    int i = 0;
    String tempExtension = null;

    // Nothing to process
    if (theFileList == null)
    {
      return;
    }

    // Loop through the input files and add them to a list
    for (i=0; i<theFileList.length; i++)
    {
      // Verify a file
      if (theFileList[i].isFile() == true)
      {
        // Get the file extension (should be request or response)
        tempExtension = SendMasterFile.getFileExtension(theFileList[i].getName());

        // Determine if a request/response file
        if (SendMasterUtil.isValidString(tempExtension) == true)
        {
          // A request file
          if (tempExtension.equalsIgnoreCase("request") == true)
          {
            // Only plain files at the top level are taken; subdirectories are not searched. The
            // extension match is case-insensitive and other extensions are ignored. Each item
            // holds the absolute path, read later with getName, and the base name, read with
            // getValue.
            pRequestList.addElement(new SendMasterItem(
              theFileList[i].getAbsolutePath(),
              SendMasterFile.getFileName(theFileList[i].getName())));
          }

          // A response file
          else
          if (tempExtension.equalsIgnoreCase("response") == true)
          {
            pResponseList.addElement(new SendMasterItem(
              theFileList[i].getAbsolutePath(),
              SendMasterFile.getFileName(theFileList[i].getName())));
          }
        }
      }
    }

    // Sort the items
    SendMasterUtil.sortItems(pRequestList);
    // The order sortItems leaves is the processing order, and so it fixes the numbering of the
    // transaction data files.
    SendMasterUtil.sortItems(pResponseList);
  }

  /**
   * Build a hash from a vector.
   */
  private Hashtable buildHashFromVector(Vector theList)
  {
    if (theList.size() == 0)
    {
      return null;
    }

    Hashtable theHash = new Hashtable(theList.size());
    SendMasterItem theItem = null;
    int i=0;

    for (i=0; i<theList.size(); i++)
    {
      theItem = (SendMasterItem)theList.get(i);
      theHash.put(theItem.getValue(), theItem);
    }

    return theHash;
  }

  /**
   * Process a file.
   */
  private FileProcessData processFile(String theFilePath, FileProcessData
    theData, String theRawFileExtension, boolean createFileName,
    boolean doFilter)	throws ExtendXmlException
  {
    // Writes the raw copy as <name>.<extension> in the message directory and the transaction data
    // as a numbered XML file in its <extension> subdirectory, then adds one file node to the
    // result. Returns null only when a filter excluded the file. messageType stays null when a
    // failure came before the type was read.
    boolean success = false;
    String messageType = null;
    // Starts as the base name; a "_" hash suffix is added only when createFileName is set and EIP
    // properties are loaded.
    String theRawFileName = theData.getFileName();
    String theFullDir = theData.getOutputDirectory();
    Node theFileNode = null;
    String theRawFilePath = null;
    String theTransDataFilePath = null;
    SendMasterEIP theEIP = null;

    try
    {
      try
      {
        // Open the file
        // --------------------------
        SendMasterFileData theFileData = null;

        try
        {
          theFileData = SendMasterFile.readFile(theFilePath);
        }

        // Error reading file
        catch (IOException ioe)
        {
          throw new FileIOException(ERROR_CANNOT_OPEN_FILE +
            ioe.getMessage());
        }

        // Try to build the message, if this fails, continue on
        SendMasterIBMessage theMessage = new SendMasterIBMessage(
          theFileData.getData());

        // Conditionally filter the input file
        if (doFilter == true)
        {
          // The version filter is not applied to 848 messages, so -mv never excludes them.
          checkFilter(theMessage.getRequestingNode(), pRequestingNode,
        	ERROR_COULD_NOT_FIND_REQ_NODE);
          checkFilter(theMessage.getDestinationNode(), pDestinationNode,
            ERROR_COULD_NOT_FIND_DEST_NODE);
          checkFilter(theMessage.getMessageName(), pOperationName,
            ERROR_COULD_NOT_FIND_MSG_NAME);

          // Only check the message ver if this was not an 848 vocabulary message,
          // we do not have a way of extracting this
          if (theMessage.is848Message() == false)
          {
            checkFilter(theMessage.getMessageVersion(), pMessageVersion,
              ERROR_COULD_NOT_FIND_MSG_VER);
          }
        }

        // Get the message type, we need this to determine if we need to
        // process possible response files
        messageType = theMessage.getMessageType();

        // Get the file name
        if (createFileName == true)
        {
          // Make sure there is an EIP file if this is a synchronous message,
          // we will not be able to create the hash without it
          if (pEIPProps == null &&
            SendMasterUtil.equals(theMessage.getMessageType(),
        	  "sync") == true)
          {
            // A sync message is refused when no EIP properties were loaded. Other message types go
            // on and keep the plain base name, with no hash suffix.
            throw new HashKeyGenerationException(
              ERROR_FOUND_SYNC_WITH_NO_PROP);
          }

          // Build the hash key
          if (pEIPProps != null)
          {
            try
            {
              // Get the EIP, if the EIP is not found and this was a synchronous
              // message we are done processing it
              if (theMessage.is848Message() == false)
              {
                theEIP = pEIPProps.getEIP(theMessage.getMessageName(),
                  theMessage.getMessageVersion(), theMessage.getDestinationNode());
              }

              // Try to parse the 848 vocabulary
              else
              {
                // There's no way we can determine what message this was, we will
                // exact match on EIP
                theMessage.setMessageVersion(SendMasterConstant.DUMMY_SERVICE_VER);
                // For an 848 message the version was just replaced with
                // SendMasterConstant.DUMMY_SERVICE_VER. Both this lookup and the output directory
                // built later use that version, not one taken from the message.
                theEIP = pEIPProps.getEIP(theMessage.getMessageName(),
                  theMessage.getMessageVersion(), theMessage.getDestinationNode());
              }

              // Generate the hash from the EIP
              theRawFileName = theRawFileName + "_" +
                generateHashedFileName(theEIP, theMessage.getTransactionData());
            }

            // An entry was not found in the EIP properties
            catch (SendMasterParsingException smpe)
            {
              // We found a synchronous message that does not have a
              // an EIP entry, we are done
              if (SendMasterUtil.equals(theMessage.getMessageType(),
                "sync") == true)
              {
                // Only a sync message fails on a missing EIP entry. Other types keep the base name
                // without the "_" hash suffix.
                throw new HashKeyGenerationException(
                  ERROR_FOUND_SYNC_BUT_NO_ENTRY);
              }
            }
          }
        }

        // Write the raw file out to the correct directory
        // --------------------------
        try
        {
          // We need to determine where the raw file will need to reside
          if (SendMasterUtil.isValidString(theFullDir) == false)
          {
            // Only requests reach this, since a response arrives with its request's directory
            // already set. For example, requesting node A, operation B, version V1 and destination
            // C give <output>/A/B/V1/C, with the parts joined by SendMasterConstant.fileSeparator.
            theFullDir = SendMasterFile.addToPath(pOutputDirectory,
              theMessage.getRequestingNode() + SendMasterConstant.fileSeparator +
              theMessage.getMessageName() + SendMasterConstant.fileSeparator +
              theMessage.getMessageVersion() + SendMasterConstant.fileSeparator +
              theMessage.getDestinationNode());

            // The message directory must reside within the output directory
            if (isWithinDirectory(pOutputDirectory, theFullDir) == false)
            {
              // The directory is built from four fields of the message, so a field such as ".."
              // could resolve outside the output directory. Such a file is recorded as failed and
              // nothing is written for it.
              throw new FileIOException(ERROR_CREATING_DIRECTORY +
                theFullDir);
            }
          }

          // Create the directory here if it does not exist
          if (SendMasterFile.findDirectory(theFullDir, true) == null)
          {
            throw new FileIOException(ERROR_CREATING_DIRECTORY +
              theFullDir);
          }

          // We have the directory, now create the RAW file
          theRawFilePath = SendMasterFile.addToPath(theFullDir,
            theRawFileName + "." + theRawFileExtension);

          // Create the file and our handle to the file
          SendMasterFile.createFile(theRawFilePath,
            theFileData.getData(), pOverwriteFiles);
        }

        // Error, exception creating the raw file
        catch (IOException ioe)
        {
          throw new FileIOException(ERROR_CANNOT_CREATE_RAW_FILE + 
        	ioe.getMessage());
        }

        // Write the transaction data file out to the correct directory
        // --------------------------
        String theTransDataDirectory = SendMasterFile.addToPath(theFullDir, 
          theRawFileExtension);

        // Create the request/response directory
        if (SendMasterFile.findDirectory(theTransDataDirectory, true) == null)
        {
          // The subdirectory is named after the raw extension, "request" or "response", under the
          // message directory.
          throw new FileIOException(ERROR_CREATING_DIRECTORY +
        	theTransDataDirectory);
        }

        try
        {
          // We have the directory, now create the transaction data file
          theTransDataFilePath = SendMasterFile.addToPath(theTransDataDirectory,
            getDirectoryCount(theTransDataDirectory) + "." +
            VALUE_TRANSACTION_DATA_EXT);

          // Create the file and our handle to the file
          SendMasterFile.createFile(theTransDataFilePath,
            theMessage.getTransactionData(), pOverwriteFiles);
        }

        // Error, exception creating the transaction data file
        catch (IOException ioe)
        {
          throw new FileIOException(ERROR_CANNOT_CREATE_TRANS_FILE +
            ioe.getMessage());
        }

        // Create the file processed node
        theFileNode = pRequestDoc.createNode(pRootNode, NODE_FILE);

        // The file was processed with success
        success = true;
      }

      // Error writing files
      catch (FileIOException fioe)
      {
        theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
          fioe.getMessage());
      }

      // Error generating file hash key
      catch (HashKeyGenerationException hkge)
      {
        theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
          ERROR_GENERATING_HASHKEY + hkge.getMessage());
      }

      // Error parsing MIME
      catch (MIMEParseException mpe)
      {
        theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
          ERROR_RETRIEVING_TRANS_DATA + mpe.getMessage());
      }

      // Error parsing IB message
      catch (IBMessageBuildException ibe)
      {
        theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
          ERROR_PARSING_MIME_CONTENTS + ibe.getMessage());
      }

      // Create the file processed node
      pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_SUCCESS,
        String.valueOf(success));
      // These attributes go on the success or the failure node alike. The raw and transaction
      // paths are added once computed, so a failure after the raw write still reports the raw
      // path.
      pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_PATH,
        theFilePath);

      // Create the file paths
      if (SendMasterUtil.isValidString(theRawFilePath) == true)
      {
        pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_RAW_PATH,
          theRawFilePath);
      }

      if (SendMasterUtil.isValidString(theTransDataFilePath) == true)
      {
        pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_TRANS_DATA_PATH,
          theTransDataFilePath);
      }
    }

    // Filtered out this file
    catch (FailedFilterException ffe)
    {
      // A filtered-out file leaves no node in the result file, because the node is only made after
      // the writes or in the catches above. The caller treats null as "skip the response".
      return null;
    }

    // Return the processed data
    return new FileProcessData(theRawFileName, theFullDir, 
      messageType, success); 
  }

  /**
   * Process a response file that did not have a matched request.
   */
  private void processUnMatchedResponseFile(String theFilePath)
    throws ExtendXmlException
  {
    // No filter and no raw copy here: only the transaction data is written, numbered, under
    // <output>/response.
    boolean success = false;
    Node theFileNode = null;
    String theTransDataFilePath = null;

    try
    {
      // Open the file
      // --------------------------
      SendMasterFileData theFileData = null;

      try
      {
        theFileData = SendMasterFile.readFile(theFilePath);
      }

      // Error reading file
      catch (IOException ioe)
      {
        throw new FileIOException(ERROR_CANNOT_OPEN_FILE +
      	  ioe.getMessage());
      }

      // Try to build the message, if this fails, continue on
      SendMasterIBMessage theMessage = new SendMasterIBMessage(
        theFileData.getData());

      // Write the transaction data file out to the correct directory
      // --------------------------
      String theTransDataDirectory = SendMasterFile.addToPath(pOutputDirectory,
        "response");

      // Create the response directory
      if (SendMasterFile.findDirectory(theTransDataDirectory, true) == null)
      {
        throw new FileIOException(ERROR_CREATING_DIRECTORY +
      	  theTransDataDirectory);
      }

      try
      {
        // We have the directory, now create the transaction data file
        theTransDataFilePath = SendMasterFile.addToPath(theTransDataDirectory,
          getDirectoryCount(theTransDataDirectory) + "." +
          VALUE_TRANSACTION_DATA_EXT);

        // Create the file and our handle to the file
        SendMasterFile.createFile(theTransDataFilePath,
          theMessage.getTransactionData(), pOverwriteFiles);
      }

      // Error, exception creating the transaction data file
      catch (IOException ioe)
      {
        throw new FileIOException(ERROR_CANNOT_CREATE_TRANS_FILE +	
      	  ioe.getMessage());
      }

      // Create the file processed node
      theFileNode = pRequestDoc.createNode(pRootNode, NODE_FILE);

      // The file was processed with success
      success = true;
    }

    // Error writing files
    catch (FileIOException fioe)
    {
      theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
        fioe.getMessage());
    }

    // Error parsing MIME
    catch (MIMEParseException mpe)
    {
      theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
        ERROR_RETRIEVING_TRANS_DATA + mpe.getMessage());
    }

    // Error parsing IB message
    catch (IBMessageBuildException ibe)
    {
      theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
        ERROR_PARSING_MIME_CONTENTS + ibe.getMessage());
    }

    // Create the file processed node
    pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_SUCCESS,
      String.valueOf(success));
    pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_PATH,
      theFilePath);

    if (SendMasterUtil.isValidString(theTransDataFilePath) == true)
    {
      pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_TRANS_DATA_PATH,
        theTransDataFilePath);
    }
  }

  /**
   * Generates a hashed file name.
   */
  private String generateHashedFileName(SendMasterEIP theEIP,
    String theTransactionData) throws HashKeyGenerationException
  {

    try
    {
      HashKeyGenerator theGenerator = new HashKeyGenerator();
      String []theXPaths = theEIP.getXPaths();
  
      // No xpaths, we'll use the entire transaction data
      if (theXPaths.length == 0)
      {
        // With no XPaths the whole transaction data is hashed, so any difference in it gives a
        // different file name.
        theGenerator.add(theTransactionData);
      }

      // There are xpaths, add the values from the trans data based off the xpaths
      else
      {
        ExtendXml theTransDoc = new ExtendXml();
        String theValue = null;
        int i=0;
  
        // Parse the document
        theTransDoc.parseString(theTransactionData, false);
  
        // Loop through the xpaths and parse the trans data 
        for (i=0; i<theXPaths.length; i++)
        {
          // Try to find the value
          theValue = theTransDoc.findNodeValue(theTransDoc.getDocumentElement(),
            theXPaths[i]);
  
          // Add to the generator
          if (theValue != null)
          {
            // Values are added in XPath order. Any XPath that finds no value fails the whole key,
            // and the file is recorded as failed.
            theGenerator.add(theValue);
          }
  
          // Value not found
          else
          {
            throw new ExtendXmlException(ERROR_COULD_NOT_FIND_DATA +
              theXPaths[i]);
          }
        }
      }
  
      // Generate the key
      return theGenerator.generateKey();
    }

    // Invalid transaction data returned, not xml data
    catch (ExtendXmlException exe)
    {
      // Transaction data that does not parse as XML, and a missing XPath value, both arrive here.
      throw new HashKeyGenerationException(exe.getMessage());
    }
  }

  /**
   * Returns true if the path resolves to the base directory or a location
   * beneath it.
   */
  private boolean isWithinDirectory(String theBase, String thePath)
    throws IOException
  {
    // Canonical paths resolve "." and ".." segments and symbolic links before the compare, so a
    // name such as ".." is judged by where it actually lands. An IOException from here reaches
    // processFile's raw file catch and is reported as a raw file creation error.
    String theBasePath = new File(theBase).getCanonicalPath();
    String theFullPath = new File(thePath).getCanonicalPath();
    // Appending the separator keeps a sibling that shares the prefix from passing. For example,
    // base "/data/out" and path "/data/out2/x" match a bare startsWith but not "/data/out/". A
    // base that already ends in the separator, such as a filesystem root, is used as is.
    String thePrefix = theBasePath.endsWith(File.separator) ?
      theBasePath : theBasePath + File.separator;

    // The base directory itself counts as inside.
    return theFullPath.equals(theBasePath) || theFullPath.startsWith(thePrefix);
  }

  /**
   * Returns the number of times this directory has been accessed.
   */
  private int getDirectoryCount(String theDirectory)
  {
    // Counts are kept per exact directory string, so two spellings of one directory are counted
    // apart. For example, the first call for "<dir>/request" returns 1 and the second returns 2,
    // naming 1.xml and 2.xml. Request and response subdirectories are counted separately.
    Integer theCount = (Integer)pBuiltDirectories.get(theDirectory);

    // Nope, first time
    if (theCount == null)
    {
      theCount = new Integer(1);
    }

    // Already retrieved, increment
    else
    {
      theCount = new Integer(theCount.intValue() + 1);
    }

    // Set back
    pBuiltDirectories.put(theDirectory, theCount);

    // Return the count
    return theCount;
  }

  /**
   * Determine if the filter in question is valid. If the 
   * filter values is not valid, an exception is thrown. An 
   * exception is thrown if the file value is not valid or if the 
   * filter value does not equal the file value.
   */
  private void checkFilter(String theFileValue, String theFilterValue,
    String theError)	throws FailedFilterException, IBMessageBuildException
  {
    // A file value is valid
    if (SendMasterUtil.isValidString(theFileValue) == true)
    {
      // A filter value does exist
      if (SendMasterUtil.isValidString(theFilterValue) == true)
      {
        // The two values are not equal
        if (SendMasterUtil.equals(theFilterValue, theFileValue) == false)
        {
          // Filter this file out
          throw new FailedFilterException("");
        }
      }
    }

    // The file value was not valid, throw an exception
    else
    {
      // A missing field is an error even when no filter was given for it, so a message without,
      // say, a requesting node is recorded as failed rather than filtered out. An empty filter
      // value lets any file value through.
      throw new IBMessageBuildException(theError);
    }
  }

  /**
   * Builds the response files only. The output will be placed in the root 
   * out directory and placed in the subdirectory "response".
   */
  private void buildResponseTransactionDataFiles() throws ExtendXmlException,
    InitializationException
  {
    SendMasterItem theItem = null;
    int i = 0;

    // Loop through the responses 
    for (i=0; i<pResponseList.size(); i++)
    {
      theItem = (SendMasterItem)pResponseList.get(i);

      // Process the file
      processUnMatchedResponseFile(theItem.getName());
    }
  }

  /**
   * Process the request, and any responses we find that match.
   */
  private void buildRawAndTransactionDataFiles() throws ExtendXmlException
  {
    // Keys are base names without extension, so "abc.response" pairs with "abc.request". A second
    // response with the same base name replaces the first. The result is null when there are no
    // responses, which the loop checks.
    Hashtable theResponseList = buildHashFromVector(pResponseList);
    FileProcessData fpd;
    SendMasterItem theRequestItem = null;
    SendMasterItem theResponseItem = null;
    int i = 0;

    // Loop through the requests
    for (i=0; i<pRequestList.size(); i++)
    {
      // A response is processed only when its request passed the filters, was written with success
      // and has message type "sync". The true passed in as success is only a start value;
      // processFile returns its own, false on any recorded failure.
      theRequestItem = (SendMasterItem)pRequestList.get(i);

      // Process the request
      fpd = processFile(theRequestItem.getName(),
        new FileProcessData(theRequestItem.getValue(), null, null, true),
        "request", true, true); 
  
      // The requesting file was processed and matches on a filter and this
      // was a synchronous message, find the response and process
      if (fpd != null && theResponseList != null &&
        fpd.getSuccess() == true &&
        SendMasterUtil.equals(fpd.getMessageType(),
          "sync") == true)
      {
        // Find the matching response
        theResponseItem = (SendMasterItem)theResponseList.get(
          theRequestItem.getValue());
  
        // Found the response
        if (theResponseItem != null)
        {
          // The response reuses the request's result: the same directory and the same raw file
          // name, including any hash suffix. So if "abc.request" is written as "abc_K.request",
          // its response goes beside it as "abc_K.response". The response is neither filtered nor
          // hashed again, and the returned value is not used.
          processFile(theResponseItem.getName(),
            fpd, "response", false, false);
        }
      }
    }
  }
}
