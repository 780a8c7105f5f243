package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.SendMasterEIP;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster847.exception.MIMEParseException;
import com.drarirex.pt.sendmaster847.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterFileData;
import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;

/** 
 * Exports SendMaster request and response files to an output directory
 * and writes a result file describing the processing.
 *
 */
public class MessageExport
{
   /* Private static constants */
   /** Failure node */
   private static final String NODE_FAILURE = "failure";
   /** Success node */
   private static final String NODE_SUCCESS = "success";
   /** File node */
   private static final String NODE_FILE = "file";
   /** Success attribute */
   private static final String ATTRIBUTE_SUCCESS = "success";
   /** Path attribute */
   private static final String ATTRIBUTE_PATH = "path";
   /** Raw file path attribute */
   private static final String ATTRIBUTE_RAW_PATH = "rawfilepath";
   /** Transaction data path attribute */
   private static final String ATTRIBUTE_TRANS_DATA_PATH = "transdatafilepath";
   /** Transaction data extension value */
   private static final String VALUE_TRANSACTION_DATA_EXT = "xml";
   /** Built directories size */
   private static final int VALUE_BUILT_DIRECTORIES_SIZE = 50;
   /** Input directory option */
   private static final String OPTION_IN = "-in";
   /** Output directory option */
   private static final String OPTION_OUT = "-out";
   /** EIP property file paths option */
   private static final String OPTION_EIP = "-eip";
   /** Result file option */
   private static final String OPTION_RESULT = "-result";
   /** Overwrite files option */
   private static final String OPTION_OVERWRITE_FILES = "-ow";
   /** Create output directory option */
   private static final String OPTION_CREATE_DIRECTORY = "-cd";
   /** Requesting node filter option */
   private static final String OPTION_REQUESTING_NODE = "-rn";
   /** Destination node filter option */
   private static final String OPTION_DESTINATION_NODE = "-dn";
   /** Message name filter option */
   private static final String OPTION_MESSAGE_NAME = "-mn";
   /** Message version filter option */
   private static final String OPTION_MESSAGE_VERSION = "-mv";

   /** Help options */
   private static final String OPTION_HELP1 = "-?";
   private static final String OPTION_HELP2 = "-help";
   private static final String ERROR_NO_MATCH_OPTION = 
      "*** Could not find a matching value for option '";
   private static final String ERROR_UNKNOWN_OPTION = 
      "*** Unknown option '";
   private static final String ERROR_END_QUOTE_PERIOD = "'.";
   private static final String ERROR_INPUT_DIR_NOT_FOUND =
      "*** Input directory option not found, this is required.";
   private static final String ERROR_OUTPUT_DIR_NOT_FOUND =
      "*** Output directory option not found, this is required.";
   private static final String ERROR_RESULT_FILE_NOT_FOUND =
      "*** Result file path option not found, this is required.";
   private static final String ERROR_CREATING_RESULT_FILE =
      "*** Error creating result file: ";
   private static final String TEXT_HELP_MESSAGE =
      "Usage: com.drarirex.pt.sendmaster.MessageExport [-options]\n\n"
      + "where options include:\n\n"
      + "    "+ OPTION_IN + "          Input directory\n"
      + "    "+ OPTION_OUT + "         Output directory\n"
      + "    "+ OPTION_RESULT + "      Output result file name\n"
      + "    "+ OPTION_EIP + "         EIP property file paths (e.g. " +
      "\"c:\\temp\\prop1.xml;c:\\temp\\prop2.xml\")\n"
      + "    "+ OPTION_REQUESTING_NODE
      + "          [Optional] Filter by specified requesting node\n"
      + "    "+ OPTION_DESTINATION_NODE
      + "          [Optional] Filter by specified destination node\n"
      + "    "+ OPTION_MESSAGE_NAME
      + "          [Optional] Filter by specified message name\n"
      + "    "+ OPTION_MESSAGE_VERSION
      + "          [Optional] Filter by specified message version\n"
      + "    "+ OPTION_OVERWRITE_FILES
      + "          [Optional] Over-write existing files\n"
      + "    "+ OPTION_CREATE_DIRECTORY
      + "          [Optional] Create output directory if not found\n"
      + "    "+ OPTION_HELP1 + " " + OPTION_HELP2 + "     Print this help "
      + "message";
   private static final String ERROR_INVALID_INPUT_DIRECTORY =
      "Invalid input directory: ";
   private static final String ERROR_INVALID_OUTPUT_DIRECTORY =
      "Invalid output directory: ";
   private static final String ERROR_LOADING_EIP_PROPERTIES =
      "Error loading EIP properties: ";
   private static final String ERROR_COULD_NOT_FIND_FILES =
      "Error could not find any request or response files.";
   private static final String ERROR_CANNOT_OPEN_FILE =
      "Error opening file: ";
   private static final String ERROR_CANNOT_CREATE_RAW_FILE =
      "Error creating RAW file: ";
   private static final String ERROR_CANNOT_CREATE_TRANS_FILE =
      "Error creating transaction data file: ";
   private static final String ERROR_CREATING_DIRECTORY =
      "Error creating directory: ";
   private static final String ERROR_PARSING_MIME_CONTENTS =
      "Error parsing MIME contents: ";
   private static final String ERROR_RETRIEVING_TRANS_DATA =
      "Error retrieving transaction data: ";
   private static final String ERROR_GENERATING_HASHKEY =
      "Error generating hash key: ";
   private static final String ERROR_COULD_NOT_FIND_DATA =
      "Could not find data at: ";
   private static final String ERROR_COULD_NOT_FIND_REQ_NODE = 
      "Could not find required requesting node in MIME.";
   private static final String ERROR_COULD_NOT_FIND_DEST_NODE = 
      "Could not find required destination node in MIME.";
   private static final String ERROR_COULD_NOT_FIND_MSG_NAME = 
      "Could not find required message name in MIME.";
   private static final String ERROR_COULD_NOT_FIND_MSG_VER = 
      "Could not find required message version in MIME.";
   private static final String ERROR_FOUND_SYNC_WITH_NO_PROP = 
      "This is a synchronous EIP, please specify the EIP property files.";
   private static final String ERROR_FOUND_SYNC_BUT_NO_ENTRY = 
      "This synchronous EIP does not have an entry in the EIP property files.";

   /* Private member variables */
   /** Input directory path */
   private String pInputDirectory = null;
   /** Output directory path */
   private String pOutputDirectory = null;
   /** Result file path */
   private String pResultFilePath = null;
   /** Indicate whether to overwrite files */
   private boolean pOverwriteFiles = false;
   /** Indicate whether to create the output directory */
   private boolean pCreateOutputDirectory = false;
   /** Request document */
   private ExtendXml pRequestDoc = null;
   /** Root node of the result document */
   private Node pRootNode = null;
   /** Destination node */
   private String pDestinationNode = null;
   /** Requesting node */
   private String pRequestingNode = null;
   /** Message name */
   private String pMessageName = null;
   /** Message version */
   private String pMessageVersion = null;
   /** EIP file paths */
   private String pEIPFilePaths = null;
   /** SendMaster EIP properties */
   private SendMasterEIPProperties pEIPProps = null;
   /** Request list */
   private Vector pRequestList = null;
   /** Response list */
   private Vector pResponseList = null;
   /** Built directories */
   private Hashtable pBuiltDirectories = null;

   /* Public methods */
   /**
    * Default Constructor
    *
    */
   public MessageExport()
   {
      pResultFilePath = null;
      pOverwriteFiles = false;
      pRequestDoc = null;
      pRootNode = null;
      pDestinationNode = null;
      pRequestingNode = null;
      pMessageName = null;
      pMessageVersion = null;
      pEIPFilePaths = null;
      pEIPProps = null;
      pRequestList = null;
      pResponseList = null;
      pBuiltDirectories = null;
   }

   /**
    * Returns the overwrite files
    * @return
    */
   public boolean getOverWriteFiles()
   {
      return pOverwriteFiles;
   }

   /**
    * Sets the overwrite files
    * @param theValue
    */
   public void setOverWriteFiles(boolean theValue)
   {
      pOverwriteFiles = theValue;
   }

   /**
    * Returns the create output directory
    * @return
    */
   public boolean getCreateOutputDirectory()
   {
      return pCreateOutputDirectory;
   }

   /**
    * Sets the create output directory
    * @param theValue
    */
   public void setCreateOutputDirectory(boolean theValue)
   {
      pCreateOutputDirectory = theValue;
   }

   /**
    * Returns the input directory
    * @return
    */
   public String getInputDirectory()
   {
      return pInputDirectory;
   }

   /**
    * Sets the input directory
    * @param theValue
    */
   public void setInputDirectory(String theValue)
   {
      pInputDirectory = theValue;
   }

   /**
    * Returns the output directory
    * @return
    */
   public String getOutputDirectory()
   {
      return pOutputDirectory;
   }

   /**
    * Sets the output directory
    * @param theValue
    */
   public void setOutputDirectory(String theValue)
   {
      pOutputDirectory = theValue;
   }

   /**
    * Returns the requesting node
    * @return
    */
   public String getRequestingNode()
   {
      return pRequestingNode;
   }

   /**
    * Sets the requesting node
    * @param theValue
    */
   public void setRequestingNode(String theValue)
   {
      pRequestingNode = theValue;
   }

   /**
    * Returns the destination node
    * @return
    */
   public String getDestinationNode()
   {
      return pDestinationNode;
   }

   /**
    * Sets the destination node
    * @param theValue
    */
   public void setDestinationNode(String theValue)
   {
      pDestinationNode = theValue;
   }

   /**
    * Returns the result file path
    * @return
    */
   public String getResultFilePath()
   {
      return pResultFilePath;
   }

   /**
    * Sets the result file path
    * @param theValue
    */
   public void setResultFilePath(String theValue)
   {
      pResultFilePath = theValue;
   }

   /**
    * Returns the message name
    * @return
    */
   public String getMessageName()
   {
      return pMessageName;
   }

   /**
    * Sets the message name
    * @param theValue
    */
   public void setMessageName(String theValue)
   {
      pMessageName = theValue;
   }

   /**
    * Returns the message version
    * @return
    */
   public String getMessageVersion()
   {
      return pMessageVersion;
   }

   /**
    * Sets the message version
    * @param theValue
    */
   public void setMessageVersion(String theValue)
   {
      pMessageVersion = theValue;
   }

   /**
    * Returns the EIP file path(s)
    * @return
    */
   public String getEIPFilePaths()
   {
      return pEIPFilePaths;
   }

   /**
    * Sets the EIP file path(s)
    * @param theValue
    */
   public void setEIPFilePaths(String theValue)
   {
      pEIPFilePaths = theValue;
   }

   /**
    * Export the SendMaster Requests to the specified output directory
    *
    */
   public void export()
   {
      /* Initialize new request doc */
      pRequestDoc = new ExtendXml();
      // Clearing the root means a failure node or success node from this run, never one from an
      // earlier call, is what gets written.
      pRootNode = null;

      // The output directory is checked before the input directory. With -cd set it may be created
      // here even when the input directory later proves invalid.
      try
      {
         /* Find the output directory */
         if (SendMasterFile.findDirectory(pOutputDirectory, 
               pCreateOutputDirectory) == null )
         {
            throw new InitializationException(ERROR_INVALID_OUTPUT_DIRECTORY
               + pOutputDirectory);
         }

         /* Verify that the inbound directory exists */
         if (!SendMasterFile.isDirectoryReadEnabled(pInputDirectory))
         {
            throw new InitializationException(ERROR_INVALID_INPUT_DIRECTORY
               + pInputDirectory);
         }

         /* Load the EIP properties */
         if (SendMasterUtil.isValidString(pEIPFilePaths))
         {
            // EIP properties are loaded only when paths are given. Otherwise pEIPProps stays null,
            // and every sync message then fails hash key generation.
            try
            {
               /* Load EIP file paths */
               pEIPProps = new SendMasterEIPProperties(pEIPFilePaths);
            }
            catch (PropertiesFileLoadException pfle)
            {
               throw new InitializationException(ERROR_LOADING_EIP_PROPERTIES
                  + pfle.getMessage());
            }
         }

         /* Build the request/response file list */
         buildRequestResponseFileList();

         /* Verify we have request/response files */
         if (pRequestList.size() == 0 && pResponseList.size() == 0)
         {
            // Also reached when the input directory cannot be listed, because the file list
            // builder leaves both lists empty in that case.
            throw new InitializationException(ERROR_COULD_NOT_FIND_FILES);
         }

         /* Export all of the files in the input directory */
         performDirectoryBlowout();
      }
      catch (ExtendXmlException exe)
      {
         // displayError ends the process, so no result file is written when building the success
         // document fails.
         displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
      }
      catch (InitializationException ie)
      {
         // An initialization failure makes the root a single "failure" node carrying the message.
         // The result file is still written below.
         try
         {
            /* Create the initialization error node */
            pRootNode = pRequestDoc.createCDATANode(NODE_FAILURE, 
               ie.getMessage());
         }
         catch (ExtendXmlException exe)
         {
            // If even the failure node cannot be built, the process ends without a result file.
            displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
         }
      }

      // This write runs after both the success path and the initialization failure path, so a
      // result file exists in either case.
      try
      {
         /* 
          * Output the file.  Note that if there are errors then there will
          * be a "failure" node containing information about why the 
          * processing failed.  (i.e. unable to load EIP properties file,
          * invalid input or output directory, etc.).
          * 
          * Otherwise the root node is the "success" node holding the
          * results of each processed file.
          */
         SendMasterFile.createFile(pResultFilePath, 
            pRequestDoc.getBytes(pRootNode, true), "UTF8", true);
      }
      catch (IOException ioe)
      {
         displayError(ERROR_CREATING_RESULT_FILE + ioe.getMessage());
      }
   }

   /**
    * Application entry point
    *
    * @param argv Command-line arguments
    */
   public static void main(String[] argv)
   {
      /* Instantiate the export object */
      MessageExport mainObj = new MessageExport();

      /* Enumeration arguments and set values in the export object */
      if (argv.length < 1)
      {
         // Called with no arguments, the help text is printed and displayError ends the process,
         // so nothing below runs.
         mainObj.displayError(TEXT_HELP_MESSAGE);
      }

      // i starts at -1 and is incremented at the top of the loop, so the first pass reads argv[0].
      int i = -1;
      String tempArgName = null;
      String tempArgValue = null;

      // The loop runs while another argument exists, so tempArgName is never null; value options
      // advance i a second time inside the loop.
      while (i < (argv.length - 1))
      {
         i++;
         tempArgName = mainObj.getParameter(argv, i);

         /* Check if argument is the help option */
         if (tempArgName.equalsIgnoreCase(OPTION_HELP1)
               || tempArgName.equalsIgnoreCase(OPTION_HELP2))
         {
            // Help may appear anywhere in the list; displayError ends the process as soon as it is
            // reached.
            mainObj.displayError(TEXT_HELP_MESSAGE);
         }

         /* Check if argument is the overwrite option */
         if (tempArgName.equalsIgnoreCase(OPTION_OVERWRITE_FILES))
         {
            // -ow and -cd are flags and take no value, so continue skips the value read below.
            mainObj.setOverWriteFiles(true);
            continue;
         }

         /* Check if argument is the create directory option */
         if (tempArgName.equalsIgnoreCase(OPTION_CREATE_DIRECTORY))
         {
            mainObj.setCreateOutputDirectory(true);
            continue;
         }

         // Every other option consumes the next argument as its value, even one that starts with a
         // dash. For example "-in -out" sets the input directory to "-out".
         i++;
         tempArgValue = mainObj.getParameter(argv, i);
         if (tempArgValue == null)
         {
            // Reached when a value option is the last argument; the process ends here.
            mainObj.displayError(ERROR_NO_MATCH_OPTION + tempArgName 
               + ERROR_END_QUOTE_PERIOD);
         }

         /* Check against known options */
         if (tempArgName.equalsIgnoreCase(OPTION_IN))
         {
            mainObj.setInputDirectory(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_OUT))
         {
            mainObj.setOutputDirectory(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_RESULT))
         {
            mainObj.setResultFilePath(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_REQUESTING_NODE))
         {
            mainObj.setRequestingNode(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_DESTINATION_NODE))
         {
            mainObj.setDestinationNode(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_MESSAGE_NAME))
         {
            mainObj.setMessageName(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_MESSAGE_VERSION))
         {
            mainObj.setMessageVersion(tempArgValue);
         }
         else if (tempArgName.equalsIgnoreCase(OPTION_EIP))
         {
            mainObj.setEIPFilePaths(tempArgValue);
         }
         else
         {
            // Unknown options are only detected after their value has been consumed. For example
            // "-x foo" reports '-x' and never looks at "foo".
            mainObj.displayError(ERROR_UNKNOWN_OPTION + tempArgName 
               + ERROR_END_QUOTE_PERIOD);
         }
      }

      /* Verify that we read all the required directories */
      if (mainObj.getInputDirectory() == null)
      {
         // Input, output and result paths are required. The EIP paths and the four filters are
         // optional and stay null when not given.
         mainObj.displayError(ERROR_INPUT_DIR_NOT_FOUND);
      }

      if (mainObj.getOutputDirectory() == null)
      {
         mainObj.displayError(ERROR_OUTPUT_DIR_NOT_FOUND);
      }

      /* Verify the result file read from the options */
      if (mainObj.getResultFilePath() == null)
      {
         mainObj.displayError(ERROR_RESULT_FILE_NOT_FOUND);
      }

      /* Export the requests */
      mainObj.export();
   }

   /* Private Classes */
   /**
    * Initialization Exception
    */
   private class InitializationException extends Exception
   {
      /**
       * getMessage is overridden to return this field, because the message is not passed to the
       * Exception constructor. The other private exceptions below follow the same pattern.
       */
      String theError = null;

      /**
       * Default constructor
       */
      public InitializationException(String theError)
      {
         this.theError = theError;
      }

      /**
       * Retrieve the error message
       */
      public String getMessage()
      {
         return theError;
      }
   }

   /**
    * Thrown when a message does not match the specified filter.
    */
   private class FailedFilterException extends Exception
   {
      String theError = null;

      /**
       * Default constructor
       */
      public FailedFilterException(String theError)
      {
         this.theError = theError;
      }

      /**
       * Retrieve the error message
       */
      public String getMessage()
      {
         return theError;
      }
   }

   /**
    * Error encountered while generating hash key.
    */
   private class HashKeyGenerationException extends Exception
   {
      String theError = null;

      /**
       * Default constructor
       */
      public HashKeyGenerationException(String theError)
      {
         this.theError = theError;
      }

      /**
       * Retrieve the error message
       */
      public String getMessage()
      {
         return theError;
      }
   }

   /**
    * Error encountered while performing file IO.
    */
   private class FileIOException extends Exception
   {
      String theError = null;

      /**
       * Default constructor
       */
      public FileIOException(String theError)
      {
         this.theError = theError;
      }

      /**
       * Retrieve the error message
       */
      public String getMessage()
      {
         return theError;
      }
   }

   /**
    * Result of processing a single file.
    */
   private class FileProcessData
   {
      /** Output directory */
      private String pOutputDirectory;
      /** File name */
      private String pFileName;
      /** Message type */
      private String pMessageType;
      /** Successful indicator */
      private boolean pSuccess;

      /**
       * Default constructor
       */
      public FileProcessData(String theFileName, String theOutputDirectory, 
         String theMessageType, boolean theSuccess)
      {
         // A request's result is passed back in as theData for its response, carrying the
         // directory and hashed raw name across.
         pOutputDirectory = theOutputDirectory;
         pFileName = theFileName;
         pMessageType = theMessageType;
         pSuccess = theSuccess;
      }

      /**
       * Get the output directory
       * @return output directory
       */
      public String getOutputDirectory()
      {
         return pOutputDirectory;
      }

      /**
       * Set the output directory
       */
      public void setOutputDirectory(String theValue)
      {
         pOutputDirectory = theValue;
      }

      /**
       * Get the file name
       * @return filename
       */
      public String getFileName()
      {
         return pFileName;
      }

      /**
       * Set the file name
       */
      public void setFileName(String theValue)
      {
         pFileName = theValue;
      }

      /**
       * Get the message type
       * @return message type
       */
      public String getMessageType()
      {
         return pMessageType;
      }

      /**
       * Set the message type
       */
      public void setMessageType(String theValue)
      {
         pMessageType = theValue;
      }

      /**
       * Get the successful indicator
       * @return successful indicator
       */
      public boolean getSuccess()
      {
         return pSuccess;
      }

      /**
       * Set the successful indicator
       */
      public void setSuccess(boolean theValue)
      {
         pSuccess = theValue;
      }
   }

   /* Private Methods */
   /**
    * Get the parameter at the specified index
    *
    * @param index Parameter index
    * @return String Parameter, null if out of range
    */
   private String getParameter(String[] argv, int index)
   {
      // An index past the end yields null instead of an exception, which is how main detects an
      // option given as the last argument with no value after it.
      try
      {
         /* Return parameter */
         return argv[index];
      }
      catch (Exception e)
      {
         // Any exception is mapped to null; callers treat null as "no such argument".
         return null;
      }
   }

   /**
    * Print error function
    *
    * @param theError Error string
    */
   private void displayError(String theError)
   {
      /* Print error to output */
      System.out.print("\n" + theError + "\n");
      
      /* Exit with error code 0*/
      System.exit(0);
   }

   /**
    * Process request files, the request/response combined output results will
    * be in the pRequestDoc and stored in the pResultFilePath.
    * 
    * @throws ExtendXmlException
    */
   private void performDirectoryBlowout() 
      throws ExtendXmlException, InitializationException
   {
      /* Create file node */
      pRootNode = pRequestDoc.createNode(NODE_SUCCESS);

      /* Initialize the built directories count */
      pBuiltDirectories = new Hashtable(VALUE_BUILT_DIRECTORIES_SIZE);

      /* Without request files only the response files are processed */
      if (pRequestList.size() == 0)
      {
         /* Build response transaction data files */
         buildResponseTransactionDataFiles();
      }
      else
      {
         /* Build request raw files and transaction data files */
         buildRawAndTransactionDataFiles();
      }
   }

   /**
    * Build the request and response vector list by reading all the files
    * in the input directory.
    *
    */
   private void buildRequestResponseFileList()
   {
      // The lists are always recreated here, so they are empty rather than null when the directory
      // yields nothing.
      pRequestList = new Vector();
      pResponseList = new Vector();

      File theDirectory = new File(pInputDirectory);
      // listFiles returns null when the path is not a directory or cannot be read.
      File[] theFileList = theDirectory.listFiles();
      int i = 0;
      String tempExtension = null;

      if (theFileList == null)
      {
         return;
      }

      for (i = 0; i < theFileList.length; i++)
      {
         // Only plain files are collected. Subdirectories are neither listed nor descended into.
         if (theFileList[i].isFile())
         {
            tempExtension = SendMasterFile.getFileExtension(
               theFileList[i].getName());

            // Files with no extension, or with one other than request or response, are ignored.
            // The comparison ignores case, so "A.REQUEST" counts.
            if (SendMasterUtil.isValidString(tempExtension))
            {
               if (tempExtension.equalsIgnoreCase("request"))
               {
                  // The absolute path is read back with getName() as the file to open. The name
                  // without extension is read back with getValue() as the raw file name and the
                  // key that pairs a request with its response.
                  pRequestList.addElement(new SendMasterItem(theFileList[i].
                     getAbsolutePath(), 
                     SendMasterFile.getFileName(theFileList[i].getName())));
               }
               else if (tempExtension.equalsIgnoreCase("response"))
               {
                  pResponseList.addElement(new SendMasterItem(theFileList[i].
                     getAbsolutePath(), 
                     SendMasterFile.getFileName(theFileList[i].getName())));
               }
            }
         }
      }

      // Transaction data files are numbered in processing order, so this order decides which
      // message gets 1.xml, 2.xml and so on.
      SendMasterUtil.sortItems(pRequestList);
      SendMasterUtil.sortItems(pResponseList);
   }

   /**
    * Build the specified hash from the specified vector list.
    *
    * @param theList Vector list of SendMasterItem
    * @return Hash created built from vector
    */
   private Hashtable buildHashFromVector(Vector theList)
   {
      // An empty list gives null, not an empty table. The caller treats null as "no responses to
      // match".
      if (theList.size() == 0)
      {
         return null;
      }

      Hashtable theHash = new Hashtable(theList.size());
      SendMasterItem theItem = null;

      for (int i = 0; i < theList.size(); i++)
      {
         theItem = (SendMasterItem)theList.get(i);
         // Keys are base names. Two items with the same base name keep only the later one.
         theHash.put(theItem.getValue(), theItem);
      }

      return theHash;
   }

   /**
    * Process the file.
    * 
    * @param theFilePath
    * @param theData
    * @param theRawFileExtension
    * @param createFileName
    * @param doFilter
    * @return the file process data, null if the file did not pass the filter
    * @throws ExtendXmlException
    */
   private FileProcessData processFile(String theFilePath, 
                                       FileProcessData theData,
                                       String theRawFileExtension,
                                       boolean createFileName,
                                       boolean doFilter)
      throws ExtendXmlException
   {
      boolean success = false;
      String messageType = null;
      String theRawFileName = theData.getFileName();
      String theFullDir = theData.getOutputDirectory();
      Node theFileNode = null;
      String theRawFilePath = null;
      String theTransDataFilePath = null;

      try
      {
         // Errors raised inside this block become a file node with success="false".
         // FailedFilterException passes to the outer catch and leaves no node at all.
         try
         {
            /* Read input file */
            SendMasterFileData theFileData = null;
   
            try
            {
               theFileData = SendMasterFile.readFile(theFilePath);
            }
            catch (IOException ioe)
            {
                  // The IOException is wrapped so it is reported per file and the remaining files
                  // still run.
                  throw new FileIOException(ERROR_CANNOT_OPEN_FILE
                     + ioe.getMessage());
            }
   
            /* Parse out message */
            SendMasterIBMessage theMessage = new SendMasterIBMessage(
               theFileData.getData());
   
            /* Perform filter */
            if (doFilter)
            {
               // The filter checks run before any directory or file is created, so a filtered-out
               // message writes nothing.
               checkFilter(theMessage.getRequestingNode(), pRequestingNode,
                  ERROR_COULD_NOT_FIND_REQ_NODE);
               checkFilter(theMessage.getDestinationNode(), pDestinationNode,
                  ERROR_COULD_NOT_FIND_DEST_NODE);
               checkFilter(theMessage.getMessageName(), pMessageName,
                  ERROR_COULD_NOT_FIND_MSG_NAME);
               checkFilter(theMessage.getMessageVersion(), pMessageVersion,
                  ERROR_COULD_NOT_FIND_MSG_VER);
            }
   
            // The type is kept so the caller can decide whether to look for a matching response;
            // only "sync" messages are paired.
            messageType = theMessage.getMessageType();
            
            /* Generate the file name */
            if (createFileName)
            {
               /* If we do not have an EIP properties file, verify that this
                * is not a synchronous reply */
               if (pEIPProps == null &&
                   SendMasterUtil.equals(theMessage.getMessageType(),
                   "sync"))
               {
                  // A sync message cannot be named without EIP properties, so it is reported as a
                  // hash key error.
                  throw new HashKeyGenerationException(
                     ERROR_FOUND_SYNC_WITH_NO_PROP);
               }
   
               /* Retrieve the EIP, if found then determine the hash key */
               if (pEIPProps != null)
               {
                  try
                  {
                     // The EIP entry is looked up by message name, version and destination node,
                     // not by requesting node.
                     SendMasterEIP theEIP = pEIPProps.getEIP(
                        theMessage.getMessageName(), 
                        theMessage.getMessageVersion(), 
                        theMessage.getDestinationNode());
   
                     /* Set the raw file name */
                     theRawFileName = theRawFileName + "_"
                        + generateHashedFileName(theEIP,
                        theMessage.getTransactionData());
                  }
                  catch (SendMasterParsingException smpe)
                  {
                     // A missing EIP entry is fatal only for sync messages. Other types keep the
                     // bare file name with no hash suffix.
                     if (SendMasterUtil.equals(theMessage.getMessageType(), "sync"))
                     {
                        /* Throw this exception to be reported in the results */
                        throw new HashKeyGenerationException(
                           ERROR_FOUND_SYNC_BUT_NO_ENTRY);
                     }
                  }
               }
            }
   
            /* 
             * Create the raw file
             */
            if (SendMasterUtil.isValidString(theFullDir) == false)
            {
               /* Build raw file directory path */
               theFullDir = SendMasterFile.addToPath(
                  pOutputDirectory, 
                  theMessage.getRequestingNode() 
                  + SendMasterConstant.fileSeparator
                  + theMessage.getMessageName() 
                  + SendMasterConstant.fileSeparator
                  + theMessage.getMessageVersion()
                  + SendMasterConstant.fileSeparator
                  + theMessage.getDestinationNode());

               /* The message directory must stay under the output directory */
               if (!isWithinDirectory(pOutputDirectory, theFullDir))
               {
                  // The directory segments come from the message contents, so a value such as ".."
                  // could resolve outside the output directory. Such messages are refused before
                  // anything is created.
                  throw new FileIOException(ERROR_CREATING_DIRECTORY + theFullDir);
               }
            }
   
            /* Find this directory, create if needed */
            if (SendMasterFile.findDirectory(theFullDir, true) == null)
            {
               // findDirectory is asked to create the directory. Null means it could not be found
               // or created.
               throw new FileIOException(ERROR_CREATING_DIRECTORY + theFullDir);
            }
   
            // Layout: output/requestingNode/messageName/version/destinationNode/name_hash.request.
            // A matched response goes to the same directory with the extension "response".
            try
            {
               /* Create the raw file */
               theRawFilePath = SendMasterFile.addToPath(
                  theFullDir, 
                  theRawFileName + "." + theRawFileExtension);
               // theRawFilePath is assigned before the write, so the rawfilepath attribute below
               // shows the attempted path even when this write fails.
               SendMasterFile.createFile(theRawFilePath, 
                  theFileData.getData(), pOverwriteFiles);
            }
            catch (IOException ioe)
            {
               throw new FileIOException(ERROR_CANNOT_CREATE_RAW_FILE
                  + ioe.getMessage());
            }
   
            /* 
             * Create transaction data file
             */
            /* Build transaction data directory path */
            String theTransDataDirectory = SendMasterFile.addToPath(
               theFullDir, 
               theRawFileExtension);
   
            /* Find this directory, create if needed */
            if (SendMasterFile.findDirectory(theTransDataDirectory, true) == null)
            {
               // Transaction data goes in a subdirectory named after the raw extension, so
               // requests and responses are numbered separately.
               throw new FileIOException(ERROR_CREATING_DIRECTORY + theTransDataDirectory);
            }
   
            // Names come from a per-run counter, for example request/1.xml then request/2.xml, not
            // from the source file name.
            try
            {
               /* Create the transaction data file */
               theTransDataFilePath = SendMasterFile.addToPath(
                  theTransDataDirectory, 
                  getDirectoryCount(theTransDataDirectory) + "." 
                  + VALUE_TRANSACTION_DATA_EXT);
               SendMasterFile.createFile(theTransDataFilePath, 
                  theMessage.getTransactionData(), pOverwriteFiles);
            }
            catch (IOException ioe)
            {
               throw new FileIOException(ERROR_CANNOT_CREATE_TRANS_FILE
                  + ioe.getMessage());
            }
   
            /* Create raw file node */
            theFileNode = pRequestDoc.createNode(pRootNode, NODE_FILE);
   
            /* Indicate successful processing of file */
            success = true;
         }
         catch (FileIOException fioe)
         {
            /* Append error to node */
            theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
               fioe.getMessage());
         }
         catch (HashKeyGenerationException hkge)
         {
            /* Append error to node */
            theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
               ERROR_GENERATING_HASHKEY + hkge.getMessage());
         }
         catch (MIMEParseException mpe)
         {
            /* Append error to node */
            theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
               ERROR_RETRIEVING_TRANS_DATA + mpe.getMessage());
         }
         catch (IBMessageBuildException ibe)
         {
            /* Append error to node */
            theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
               ERROR_PARSING_MIME_CONTENTS + ibe.getMessage());
         }

         /* Set success */
         pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_SUCCESS, 
            String.valueOf(success));

         /* Set file path */
         pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_PATH, theFilePath);

         // The raw and transaction paths are recorded only once they were set, so a file that
         // fails early has only the success and path attributes.
         if (SendMasterUtil.isValidString(theRawFilePath))
         {
            /* Set raw file path */
            pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_RAW_PATH, 
               theRawFilePath);
         }
         
         if (SendMasterUtil.isValidString(theTransDataFilePath))
         {
            /* Set transaction data file path */
            pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_TRANS_DATA_PATH, 
               theTransDataFilePath);
         }
      }
      catch (FailedFilterException ffe)
      {
         // A filtered-out file produces neither a node nor a result object. The caller must check
         // for null.
         return null;
      }

      // A failed file still returns a result with success false. theFullDir is null when the
      // failure happened before the directory was built.
      return new FileProcessData(theRawFileName, 
                                 theFullDir,
                                 messageType, 
                                 success);
   }

   /**
    * Process the response file that did not have a matching request file.
    * 
    * @param theFilePath
    * @throws ExtendXmlException
    */
   private void processUnMatchedResponseFile(String theFilePath)
      throws ExtendXmlException
   {
      boolean success = false;
      Node theFileNode = null;
      String theTransDataFilePath = null;

      try
      {
         /* Read input file */
         SendMasterFileData theFileData = null;
   
         // Unmatched responses are read and parsed like requests, but never filtered and never
         // hashed.
         try
         {
            theFileData = SendMasterFile.readFile(theFilePath);
         }
         catch (IOException ioe)
         {
               throw new FileIOException(ERROR_CANNOT_OPEN_FILE
                  + ioe.getMessage());
         }
   
         /* Parse out message */
         SendMasterIBMessage theMessage = new SendMasterIBMessage(
            theFileData.getData());
   
         /* 
          * Create transaction data file
          */
         /* Build transaction data directory path */
         String theTransDataDirectory = SendMasterFile.addToPath(
            pOutputDirectory, 
            "response");
   
         /* Find this directory, create if needed */
         if (SendMasterFile.findDirectory(theTransDataDirectory, true) == null)
         {
            // The directory is created on demand. Failure here is reported on this file's node,
            // and processing continues with the next file.
            throw new FileIOException(ERROR_CREATING_DIRECTORY + theTransDataDirectory);
         }

         // These files share the counter for output/response, numbered 1.xml, 2.xml and so on in
         // list order.
         try
         {
            /* Create the transaction data file */
            theTransDataFilePath = SendMasterFile.addToPath(
               theTransDataDirectory, 
               getDirectoryCount(theTransDataDirectory) + "." 
               + VALUE_TRANSACTION_DATA_EXT);
            SendMasterFile.createFile(theTransDataFilePath, 
               theMessage.getTransactionData(), pOverwriteFiles);
         }
         catch (IOException ioe)
         {
            throw new FileIOException(ERROR_CANNOT_CREATE_TRANS_FILE
               + ioe.getMessage());
         }
   
         /* Create file node */
         theFileNode = pRequestDoc.createNode(pRootNode, NODE_FILE);

         /* Indicate successful processing of file */
         success = true;
      }
      catch (FileIOException fioe)
      {
         /* Append error to node */
         theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
            fioe.getMessage());
      }
      catch (MIMEParseException mpe)
      {
         /* Append error to node */
         theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
            ERROR_RETRIEVING_TRANS_DATA + mpe.getMessage());
      }
      catch (IBMessageBuildException ibe)
      {
         /* Append error to node */
         theFileNode = pRequestDoc.createCDATANode(pRootNode, NODE_FILE,
            ERROR_PARSING_MIME_CONTENTS + ibe.getMessage());
      }

      /* Set success */
      pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_SUCCESS, 
         String.valueOf(success));

      /* Set file path */
      pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_PATH, theFilePath);

      // transdatafilepath is set only after a path has been chosen. Open and parse failures leave
      // just success and path.
      if (SendMasterUtil.isValidString(theTransDataFilePath))
      {
         /* Set transaction data file path */
         pRequestDoc.createAttribute(theFileNode, ATTRIBUTE_TRANS_DATA_PATH, 
            theTransDataFilePath);
      }
   }

   /**
    * Generate a hash based on the specified EIP information.
    * 
    * @param theEIP
    * @param theTransactionData
    * @return the hash key
    * @throws HashKeyGenerationException
    */
   private String generateHashedFileName(SendMasterEIP theEIP, String theTransactionData)
      throws HashKeyGenerationException
   {
      // The key is built from the whole transaction when the EIP lists no XPaths. Otherwise it
      // uses the value of each XPath in the order getXPaths returns them.
      try
      {
         HashKeyGenerator theGenerator = new HashKeyGenerator();
         ExtendXml theTransDoc = null;

         /* Retrieve targeted keys */
         String[] theXPaths = theEIP.getXPaths();

         /* Check whether we should hash the entire transaction */
         if (theXPaths.length == 0)
         {
            /* Hash entire transaction */
            theGenerator.add(theTransactionData);
         }
         else
         {
            /* Parse out the transaction data */ 
            theTransDoc = new ExtendXml();
            theTransDoc.parseString(theTransactionData, false);

            /* Find all the matching nodes */ 
            for (int j = 0; j < theXPaths.length ; j++)
            {
               /* Find node value */
               String theValue = theTransDoc.findNodeValue(theTransDoc.
                  getDocumentElement(), theXPaths[j]);

               /* Check if node was found */
               if (theValue == null)
               {
                  // Every listed XPath must be present. A single missing value fails the key, and
                  // with it the whole file.
                  throw new ExtendXmlException(ERROR_COULD_NOT_FIND_DATA
                     + theXPaths[j]);
               }

               /* Add to generator */
               theGenerator.add(theValue);
            }
         }

         /* Return the hashed file name */
         return theGenerator.generateKey();
      }
      catch (ExtendXmlException exe)
      {
         // The exception is rewrapped so processFile reports it on the file node with the hash key
         // prefix.
         throw new HashKeyGenerationException(exe.getMessage());
      }
   }

   /**
    * Check whether the specified path is located under the base directory.
    * 
    * @param theBaseDirectory
    * @param thePath
    * @return true if the path resolves to a location under the base directory
    */
   private boolean isWithinDirectory(String theBaseDirectory, String thePath)
   {
      try
      {
         // Canonical files resolve "..", "." and symbolic links before the comparison. For example
         // base /out and path /out/a/../../etc resolve to /etc, whose parents never equal /out.
         File theBase = new File(theBaseDirectory).getCanonicalFile();
         for (File theFile = new File(thePath).getCanonicalFile(); 
              theFile != null; theFile = theFile.getParentFile())
         {
            // The base directory itself counts as within, because the walk starts at the path and
            // compares each parent up to the root.
            if (theFile.equals(theBase))
            {
               return true;
            }
         }
         return false;
      }
      catch (IOException ioe)
      {
         // A path that cannot be resolved is treated as outside the base.
         return false;
      }
   }

   /**
    * Get the next file number for the directory.
    * 
    * @param theDirectory
    * @return the count of files created so far in the directory, plus 1
    */
   private int getDirectoryCount(String theDirectory)
   {
      // The counter is keyed by the exact directory string and is reset on each export, so it
      // counts only files written in this run, not files already on disk. For example the first
      // call gives 1 and the second gives 2.
      Integer theCount = (Integer)pBuiltDirectories.get(theDirectory);
      if (theCount == null)
      {
         /* Count starts with 1 */
         theCount = new Integer(1);
      }
      else
      {
         /* Increment count */
         theCount = new Integer(theCount.intValue() + 1);        
      }

      /* Store the count */
      pBuiltDirectories.put(theDirectory, theCount);

      return theCount.intValue();
   }

   /**
    * Compare the specified file value with the specified filter value.  If 
    * the filter value is specified then verify that it matches the file value.
    * 
    * @param theFileValue
    * @param theFilterValue
    * @param theError
    * @throws FailedFilterException
    * @throws IBMessageBuildException
    */
   private void checkFilter(
      String theFileValue, 
      String theFilterValue, 
      String theError)
      throws FailedFilterException, IBMessageBuildException
   {
      // A message with no value for the field is an error even when no filter is set. It is
      // reported as a MIME parse failure, not filtered out.
      if (SendMasterUtil.isValidString(theFileValue))
      {
         // An empty or null filter accepts every value.
         if (SendMasterUtil.isValidString(theFilterValue))
         {
            /* If we do not have a match, then throw the failed filter 
             * exception */
            if (SendMasterUtil.equals(theFilterValue, theFileValue) == false)
            {
               // The message is empty because processFile discards this exception without reading
               // it.
               throw new FailedFilterException("");
            }
         }
      }
      else
      {
         /* Since an attribute was not found, throw error */
         throw new IBMessageBuildException(theError);
      }
   }

   /**
    * Build response transaction data files
    * @throws ExtendXmlException
    */
   private void buildResponseTransactionDataFiles()
      throws ExtendXmlException, InitializationException
   {
      /* Process response files */
      SendMasterItem theItem = null;

      // Every response file is processed here without a request. No raw copy is made, only a
      // numbered transaction data file under output/response.
      for (int i = 0; i < pResponseList.size(); i++)
      {
         theItem = (SendMasterItem)pResponseList.get(i);
         processUnMatchedResponseFile(theItem.getName());
      }
   }

   /**
    * Build raw and transaction data files.
    * @throws ExtendXmlException
    */
   private void buildRawAndTransactionDataFiles()
      throws ExtendXmlException
   {
      /* Convert response list to hashed format to speed up search */
      Hashtable theResponseList = buildHashFromVector(pResponseList);

      /* Process request files */
      SendMasterItem theRequestItem = null;
      SendMasterItem theResponseItem = null;
      FileProcessData fpd = null;

      // Responses are only processed here when they pair with a request. Unpaired responses are
      // skipped whenever at least one request file exists.
      for (int i = 0; i < pRequestList.size(); i++)
      {
         // A request "abc.request" pairs with a response "abc.response" through the shared value
         // "abc".
         theRequestItem = (SendMasterItem)pRequestList.get(i);

         /* Process the request file */
         fpd = processFile(theRequestItem.getName(), 
            new FileProcessData(theRequestItem.getValue(),
            null, 
            null, 
            true), 
            "request", true, true);

         // A null result means the request failed a filter, so its response is skipped as well.
         if (fpd != null)
         {
            /* Search for matching response file if we so desire */
            if (theResponseList != null)
            {
               /* Check if processing was successful */
               if (fpd.getSuccess())
               {
                  /* Check if the message type is synchronous */
                  if (SendMasterUtil.equals(fpd.getMessageType(), "sync"))
                  {
                     /* Search the response list to see if we can locate the response file */
                     theResponseItem = (SendMasterItem)theResponseList.get(theRequestItem.
                        getValue());

                     // Passing the request's result as theData makes the response reuse the
                     // request's output directory and its raw name, including any hash suffix. The
                     // response is not filtered and its name is not regenerated.
                     if (theResponseItem != null)
                     {
                        /* Process the response file */
                        fpd = processFile(theResponseItem.getName(), 
                           fpd, 
                           "response", false, false);
                     }
                  }
               }
            }
         }
      }
   }
}
