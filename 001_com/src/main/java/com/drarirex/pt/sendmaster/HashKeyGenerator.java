package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterFileData;

import java.io.IOException;

/**
 * Class that uses a string and the Java hashCode method to create a key from the
 * collected values.
 * 
 */
public class HashKeyGenerator
{
	// Static Constant
	/** Key used to denote the input string values */
	private static final String OPTION_IN = "-in";

	/** Key used to denote the timestamp string value is to be appended */
	private static final String OPTION_TIMESTAMP = "-t";

	/** Key used to denote the start of name/value entries */
	private static final String OPTION_VALUE = "-v";

	/** Key used to denote help */
	private static final String OPTION_HELP1 = "-?";

	/** Key used to denote help */
	private static final String OPTION_HELP2 = "-help";

	/** Error for missing arguments during initialization */
	private static final String ERROR_NO_MATCH_OPTION = "*** Could not find a matching value for option '";

	/** Error for unknown arguments during initialization */
	private static final String ERROR_UNKNOWN_OPTION = "*** Unknown option '";

	/** Common end used in error messages */
	private static final String ERROR_END_QUOTE_PERIOD = "'.";

	/** Error for if values were not passedd */
	private static final String ERROR_VALUES_NOT_FOUND = "*** No values were passed.";

	/** Error for errors while loading the input file */
	private static final String ERROR_LOADING_INPUTFILE = "*** Error loading input file: ";

	// Help text
	/** Text describing command line arguments and help */
	private static final String TEXT_HELP_MESSAGE = "Usage: com.drarirex.pt.integrationgateway.eiptesttool.HashKeyGenerator [-options]" + "\n\nwhere options include:\n" + "\n    " + OPTION_VALUE + "          Values to hash (e.g. " + OPTION_VALUE + " \"test value\" \"value2\")" + "\n    " + OPTION_IN + "         Create hash from file" + "\n    " + OPTION_TIMESTAMP + "          Insert time stamp" + "\n    " + OPTION_HELP1 + " " + OPTION_HELP2 + "    Print this help message";

	// Member variables
	private String pInternalString = "";
	/**
	 * Only main uses this, to prefix the printed key; generateKey never adds a time stamp.
	 */
	private boolean pInsertTimeStamp = false;

	/**
	 * Add a string to the internal collection used to generate the hash. This method should be used
	 * if the String is to remain unchanged.
	 * 
	 * @param theValue The value to add
	 */
	public void add(String theValue)
	{
		// Null values are skipped rather than appended as "null".
		if (theValue != null)
		{
			// Values are joined with no separator, so "ab" then "c" hashes the same as "a" then
			// "bc".
			pInternalString += theValue;
		}
	}

	/**
	 * @return the internally collected string to hash
	 */
	public String getStringToHash()
	{
		return pInternalString;
	}

	/**
	 * Generates a key based on values added to the object.
	 * 
	 * @return <code>String</code> object containing the hash
	 */
	public String generateKey()
	{
		// Integer.MIN_VALUE has no positive counterpart, so Math.abs leaves it negative and the
		// key then starts with a minus sign.
		return String.valueOf(Math.abs(pInternalString.hashCode()));
	}

	/**
	 * @return true if a time stamp is to be prepended to the key
	 */
	public boolean getInsertTimeStamp()
	{
		return pInsertTimeStamp;
	}

	/**
	 * @param theValue true if a time stamp is to be prepended to the key
	 */
	public void setInsertTimeStamp(boolean theValue)
	{
		pInsertTimeStamp = theValue;
	}

	/**
	 * Launches the key generator. The method can be called like the java.exe executable from the
	 * command line.
	 * 
	 * @param argv Command line arguments
	 */
	public static void main(String[] argv)
	{
		HashKeyGenerator mainObj = new HashKeyGenerator();

		// With no arguments the help text is printed and the program exits.
		if (argv.length < 1)
		{
			mainObj.displayError(TEXT_HELP_MESSAGE);
		}

		// Starts at -1 because the loop increments before reading.
		int i = -1;
		boolean addValues = false;

		String tempArgName = null;
		String tempArgValue = null;

        while (i < argv.length - 1)
		{
        	i++;
            tempArgName = mainObj.getParameter(argv, i);

			// Help exits at once, even when other options come with it.
			if (tempArgName.equalsIgnoreCase(OPTION_HELP1) || tempArgName.equalsIgnoreCase(OPTION_HELP2))
			{
				mainObj.displayError(TEXT_HELP_MESSAGE);
			}

			if (tempArgName.equalsIgnoreCase(OPTION_TIMESTAMP))
			{
				mainObj.setInsertTimeStamp(true);
			}
			else
			{
                // Every option but -t takes the next argument as its value.
                i++;
				tempArgValue = mainObj.getParameter(argv, i);

				// A missing value is only an error before the first -v.
				if (tempArgValue == null && !addValues)
				{
					mainObj.displayError(ERROR_NO_MATCH_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
				}

				if (tempArgName.equalsIgnoreCase(OPTION_VALUE))
				{
					mainObj.add(tempArgValue);
					// Later bare arguments are then taken as further values.
					addValues = true;
				}
				else if (tempArgName.equalsIgnoreCase(OPTION_IN))
				{
					// A file ends value mode, so bare arguments after it are rejected as unknown
					// options.
					addValues = false;
					try
					{
						SendMasterFileData theFileData = SendMasterFile.readFile(tempArgValue);
						mainObj.add(theFileData.getData());
					}
					catch (IOException ioe)
					{
						mainObj.displayError(ERROR_LOADING_INPUTFILE + ioe.getMessage());
					}
				}
				else
				{
					if (addValues)
					{
						// Further value for -v; step back so the next argument is read as a name again
						mainObj.add(tempArgName);
						i--;
					}
					else
					{
						mainObj.displayError(ERROR_UNKNOWN_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
					}
				}
			}
		}

		// Also reached when the only input was an empty file.
		if (mainObj.getStringToHash().length() == 0)
		{
			mainObj.displayError(ERROR_VALUES_NOT_FOUND);
		}

		// Printed with no trailing newline so callers can capture the key directly.
		System.out.print((mainObj.getInsertTimeStamp() ? SendMasterFile.createTimeStamp() + "_" : "") + mainObj.generateKey());
	}

	/**
	 * Method to safely retrieve a parameter value at the given index. If the value does not exist,
	 * null is returned.
	 * 
	 * @param argv The current argument collection.
	 * @param index The index of the value to return.
	 * @return value at index or null if out of range
	 */
	private String getParameter(String[] argv, int index)
	{
		try
		{
			// An out-of-range index, including past the end, yields null instead of an exception.
			return argv[index];
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Displays error text before exiting.
	 * 
	 * @param theError The error text
	 */
	private void displayError(String theError)
	{
		System.out.print("\n" + theError + "\n");
		// Exits with status 0 for help and for every error alike.
		System.exit(0);
	}
}
