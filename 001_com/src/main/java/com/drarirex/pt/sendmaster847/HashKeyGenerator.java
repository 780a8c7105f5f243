package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterFileData;

import java.io.IOException;

/**
 * Command-line tool that prints a numeric key built from String.hashCode of all supplied values
 * joined together, optionally prefixed with a time stamp and an underscore.
 */
public class HashKeyGenerator
{
  /**
   * Options are matched case-insensitively, so "-V" and "-IN" also work.
   */
  private static final String OPTION_IN = "-in";
  private static final String OPTION_TIMESTAMP = "-t";
  private static final String OPTION_VALUE = "-v";
  private static final String OPTION_HELP1 = "-?";
  private static final String OPTION_HELP2 = "-help";
  private static final String ERROR_NO_MATCH_OPTION = "*** Could not find a matching value for option '";
  private static final String ERROR_UNKNOWN_OPTION = "*** Unknown option '";
  private static final String ERROR_END_QUOTE_PERIOD = "'.";
  private static final String ERROR_VALUES_NOT_FOUND = "*** No values were passed.";
  private static final String ERROR_LOADING_INPUTFILE = "*** Error loading input file: ";
  private static final String TEXT_HELP_MESSAGE = "Usage: com.drarirex.pt.integrationgateway.eiptesttool.HashKeyGenerator [-options]\n\n" +
                                                  "where options include:\n\n" +
                                                  "    -v          Values to hash (e.g. -v \"test value\" \"value2\")\n" +
                                                  "    -in         Create hash from file\n" +
                                                  "    -t          Insert time stamp\n" +
                                                  "    -? -help    Print this help message";

  /**
   * Values are joined with no separator, so "ab","c" and "a","bc" produce the same key.
   */
  private String pInternalString = "";
  private boolean pInsertTimeStamp = false;

  public HashKeyGenerator()
  {
  }

  /*=================================================================*//**

    Add a string to internal string for hashing

      @param  theValue  Value to append to string

  *//*=================================================================*/
  public void add(String theValue)
  {
    // Add value if not null
    if (theValue != null)
      pInternalString = pInternalString + theValue;
  }

  /*=================================================================*//**

    Get string to hash

      @return  String to hash

  *//*=================================================================*/
  public String getStringToHash()
  {
    // An empty result means nothing was added, and main treats that as an error.
    return pInternalString;
  }

  /*=================================================================*//**

    Generate the hash key based on the input string

      @return  Generated hash key

  *//*=================================================================*/
  public String generateKey()
  {
    // Generate key
    return String.valueOf(Math.abs(pInternalString.hashCode()));
  }

  /*=================================================================*//**

    Get insert a time stamp

      @return  true if a timestamp should be inserted with key

  *//*=================================================================*/
  public boolean getInsertTimeStamp()
  {
    return pInsertTimeStamp;
  }

  /*=================================================================*//**

    Set insert a time stamp

      @param  theValue  true to insert a timestamp, otherwise false

  *//*=================================================================*/
  public void setInsertTimeStamp(boolean theValue)
  {
    pInsertTimeStamp = theValue;
  }

  /*=================================================================*//**

    Main method

      @param  argv  Array of command line arguments

  *//*=================================================================*/
  public static void main(String[] argv)
  {
    // Tokens are read in pairs: an option name, then its value. Only -t and the help options stand
    // alone.
    HashKeyGenerator mainObj = new HashKeyGenerator();

    String tempArgName;
    String tempArgValue;

    // Set index pointer
    int i = -1;
    // Set add values boolean to false
    boolean addValues = false;

    // After -v, later tokens that are not -v or -in are also added as values. The index is stepped
    // back so the token after each one is read again as a name. For example, "-v a b c" hashes
    // "abc".
    tempArgName = null;
    tempArgValue = null;

    // Check for no parameters passed
    if (argv.length < 1)
      mainObj.displayError(mainObj.TEXT_HELP_MESSAGE);

    // Loop through command line parameters
    while (i < (argv.length - 1))
    {
      // Increase index
      i++;
      // Get paramater
      tempArgName = mainObj.getParameter(argv, i);

      // Help?
      if (tempArgName.equalsIgnoreCase(mainObj.OPTION_HELP1) ||
          tempArgName.equalsIgnoreCase(mainObj.OPTION_HELP2))
        mainObj.displayError(mainObj.TEXT_HELP_MESSAGE);

      // Insert time stamp?
      if (tempArgName.equalsIgnoreCase(mainObj.OPTION_TIMESTAMP))
        mainObj.setInsertTimeStamp(true);
      else
      {
        // Increase index
        i++;
        // Get next paramater
        tempArgValue = mainObj.getParameter(argv, i);

        // Check that there is a value for the current option
        if ((tempArgValue == null) && !addValues)
          mainObj.displayError(mainObj.ERROR_NO_MATCH_OPTION + tempArgName + mainObj.ERROR_END_QUOTE_PERIOD);

        // Check for string to hash
        if (tempArgName.equalsIgnoreCase(mainObj.OPTION_VALUE))
        {
          // Sent values to hash
          mainObj.add(tempArgValue);
          // Don't require values any longer
          addValues = true;
        }
        // Check for file to hash
        else if (tempArgName.equalsIgnoreCase(mainObj.OPTION_IN))
        {
          // Don't require values any longer
          addValues = false;
          // -in clears the values mode, so tokens after the file must again be options. The whole
          // file content is appended to the string.
          try
          {
            // Create file objects
            SendMasterFileData theFileData = SendMasterFile.readFile(tempArgValue);
            // Add values to string to hash
            mainObj.add(theFileData.getData());
          }
          catch (IOException ioe)
          {
            // Display error
            mainObj.displayError(mainObj.ERROR_LOADING_INPUTFILE + ioe.getMessage());
          }
        }
        else
        {
          // Check for values to add
          if (addValues)
          {
            // Add values to string to hash
            mainObj.add(tempArgName);
            // Decrease index by one (theValue not an option)
            i--;
          }
          // Not an option or value
          else
            mainObj.displayError(mainObj.ERROR_UNKNOWN_OPTION + tempArgName + mainObj.ERROR_END_QUOTE_PERIOD);
        }
      }
    }

    // Confirm that we have values to hash
    if (mainObj.getStringToHash().length() == 0)
      // Display error
      mainObj.displayError(mainObj.ERROR_VALUES_NOT_FOUND);

    // Print generated key
    System.out.print((mainObj.getInsertTimeStamp() ? SendMasterFile.createTimeStamp() + "_" : "") + mainObj.generateKey());
  }

  /*=================================================================*//**

    Get a command line parameter

      @param  argv    Array of command line arguments
      @param  index   Parameter to retrieve

      @return  Value of specified parameter

  *//*=================================================================*/
  private String getParameter(String[] argv, int index)
  {
    // Return specified parameter or null
    try
    {
      // An index past the end returns null. main relies on this to detect an option given without
      // a value.
      return argv[index];
    }
    catch (Exception e)
    {
      // Return null
      return null;
    }
  }

  /*=================================================================*//**

    Print error message

      @param  theError  Error message

  *//*=================================================================*/
  private void displayError(String theError)
  {
    // Display error
    System.out.print("\n" + theError + "\n");
    // Terminate program
    System.exit(0);
  }

}
