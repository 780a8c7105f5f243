package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;

import org.w3c.dom.Node;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * This class executes a project.
 *
 */
public class BatchProjectExecutor {

	/* **********************************************
	 * 		   XML specific to result file.         *
	 * ********************************************** */	

	private static final String NODE_FAILURE = "failure";
	private static final String NODE_SUCCESS = "success";
	private static final String NODE_REQUEST = "request";
	
	private static final String ATTRIBUTE_SUCCESS    = "success";
	private static final String ATTRIBUTE_ID         = "id";
	private static final String ATTRIBUTE_START_TIME = "start";
	private static final String ATTRIBUTE_END_TIME   = "end";
	private static final String ATTRIBUTE_ELAPSE     = "elapse";
	private static final String ATTRIBUTE_FILE_NAME  = "filename";

	/* **********************************************
	 * 		   Arguments from command line.         *
	 * ********************************************** */	
	
	private static final String OPTION_IN               = "-in";
	private static final String OPTION_OUT              = "-out";
	private static final String OPTION_URL              = "-url";
	private static final String OPTION_RESULT           = "-result";
	private static final String OPTION_OVERWRITE_FILES  = "-ow";
	private static final String OPTION_CREATE_DIRECTORY = "-cd";
	private static final String OPTION_REQUESTING_NODE  = "-rn";
	private static final String OPTION_DESTINATION_NODE = "-dn";
	private static final String OPTION_HELP1            = "-?";
	private static final String OPTION_HELP2            = "-help";

	private static final String ERROR_NO_MATCH_OPTION = "*** Could not find a matching value for option '";
	private static final String ERROR_UNKNOWN_OPTION  = "*** Unknown option '";
	private static final String ERROR_END_QUOTE_PERIOD = "'.";
	
	private static final String ERROR_INPUT_DIR_NOT_FOUND  = "*** Input directory option not found, this is required.";
	private static final String ERROR_OUTPUT_DIR_NOT_FOUND = "*** Output directory option not found, this is required.";
	private static final String ERROR_URL_NOT_FOUND        = "*** URL option not found, this is required.";
	private static final String ERROR_RESULT_FILE_NOT_FOUND = "*** Result file path option not found, this is required.";
	
	private static final String ERROR_CREATING_RESULT_FILE = "*** Error creating result file: ";

	private static final String TEXT_HELP_MESSAGE =
		"Usage: com.drarirex.pt.sendmaster.BatchProjectExecutor [-options]\n" +
		"\n" +
		"where options include:\n" +
		"\n" + 
		"    -in          Input directory\n" +
		"    -out         Output directory\n" +
		"    -url         Server URL\n" +
		"    -result      Output result file name\n" +
		"    -rn          [Optional] Over-ride the requesting node in each request\n" +
		"    -dn          [Optional] Over-ride the destination node in each request\n" +
		"    -ow          [Optional] Over-write existing files\n" +
		"    -cd          [Optional] Create output directory if not found\n" +
		"    -? -help     Print this help message";
	
	/** The poll delay, in milli-seconds */
	private static final int VALUE_POLL_DELAY = 100;

	/** the input directory */
	private String pInputDirectory = null;
	
	/** the output directory */
	private String pOutputDirectory = null;
	
	/** the server URL */
	private String pURL = null;
	
	/** the result file path */
	private String pResultFilePath = null;
	
	/** True if the processes have finished */
	private boolean pFinishedAllProcesses = false;
	
	/** True if we want to overwrite existing files in the out directory */
	private boolean pOverwriteFiles = false;
	
	/** True to create output directory, if it does not already exist */
	private boolean pCreateOutputDirectory = false;

	private ExtendXml pRequestDoc = null;
	private Node pRootNode = null;
	
	/** The name of the destination node */
	private String pDestinationNode = null;
	
	/** The name of the requesting node */
	private String pRequestingNode = null;
	
	/** 
	 * @return boolean  true to over-write existing files in the out directory
	 */
	public boolean getOverWriteFiles() {
		return pOverwriteFiles;
	}
	
	/** 
	 * @param theValue true to over-write existing files in the out directory
	 */
	public void setOverWriteFiles(boolean theValue) {
		pOverwriteFiles = theValue;
	}

	/** 
	 * @return boolean  true to create the output directory if not found
	 */
	public boolean getCreateOutputDirectory() {
		return pCreateOutputDirectory;
	}
	
	/** 
	 * @param theValue true to create the output directory if not found
	 */
	public void setCreateOutputDirectory(boolean theValue) {
		pCreateOutputDirectory = theValue;
	}

	/** 
	 * @return String  the input directory name
	 */
	public String getInputDirectory() {
		return pInputDirectory;
	}

	/** 
	 * @param theValue the input directory name
	 */
	public void setInputDirectory(String theValue) {
		pInputDirectory = theValue;
	}
	
	/** 
	 * @return String  the output directory name
	 */
	public String getOutputDirectory() {
		return pOutputDirectory;
	}

	/** 
	 * @param theValue the output directory name
	 */
	public void setOutputDirectory(String theValue) {
		pOutputDirectory = theValue;
	}

	/** 
	 * @return String  the requesting node name
	 */
	public String getRequestingNode() {
		return pRequestingNode;
	}

	/** 
	 * @param theValue the requesting node name
	 */
	public void setRequestingNode(String theValue) {
		pRequestingNode = theValue;
	}

	/** 
	 * @return String  the destination node name
	 */
	public String getDestinationNode() {
		return pDestinationNode;
	}

	/** 
	 * @param theValue the destination node name
	 */
	public void setDestinationNode(String theValue) {
		pDestinationNode = theValue;
	}
	
	/** 
	 * @return String  the URL the to the server
	 */
	public String getURL() {
		return pURL;
	}
	
	/** 
	 * @param theValue the URL to the server
	 */
	public void setURL(String theValue) {
		pURL = theValue;
	}

	/** 
	 * @return String  the full path to the result file
	 */
	public String getResultFilePath() {
		return pResultFilePath;
	}
	
	/** 
	 * @param theValue the full path to the result file
	 */
	public void setResultFilePath(String theValue) {
		pResultFilePath = theValue;
	}
	
	/** 
	 * This executes the project
	 */
	public void execute() {
			
		ExecutorListener theListener = new ExecutorListener();
			
		try {
				
			// Options are copied into a fresh project on each call, so setters only take effect if
			// they run before execute.
			Project tempProject = new Project("BatchExecutor", 4, -1);
			tempProject.setInputDirectory(pInputDirectory);
			tempProject.setOutputDirectory(pOutputDirectory);
			tempProject.setRequestingNode(pRequestingNode);
			tempProject.setDestinationNode(pDestinationNode);
			tempProject.setCreateOutputDirectory(pCreateOutputDirectory);
			tempProject.setOverwriteFiles(pOverwriteFiles);
			
			ProjectExecutor theExecutor = new ProjectExecutor();
			theExecutor.setPost(true);
			theExecutor.setProject(tempProject);		
			theExecutor.setListener(theListener);
			theExecutor.setHttpFactory(new PSHttpFactory());
			theExecutor.setStartFromId(1);
			theExecutor.setOverrideURL(pURL);
			
			// Each run starts a new result document; pRootNode is reset so the first listener
			// callback decides whether the root is success or failure.
			pRequestDoc = new ExtendXml();
			pRootNode = null;
			
			theExecutor.send(true);
			
			// Blocks until the listener's complete sets the finished flag; if complete is never
			// called, this never returns.
			doWait();
			
		}
		catch (SendMasterParsingException smpe) {
			// A parsing failure still goes through the listener, so a result file with a failure
			// root is written.
			theListener.complete(smpe.getMessage(), false);
		}

	}		

	public static void main(String[] argv) {
		
		BatchProjectExecutor mainObj = new BatchProjectExecutor();
		String tempArgName;
		String tempArgValue;
		int i = -1;
		
		// With no arguments this prints usage and exits, so the loop never runs.
		if (argv.length < 1) {
			mainObj.displayError(TEXT_HELP_MESSAGE);
		}
		
		tempArgName = null;
		tempArgValue = null;
		
		/* Set options */
		while (i < argv.length - 1) {
   			
    		i++;
    		
    		tempArgName = mainObj.getParameter(argv, i);
    		
   			// Help anywhere prints usage and exits at once; later arguments are never read.
   			if (tempArgName.equalsIgnoreCase(OPTION_HELP1) || tempArgName.equalsIgnoreCase(OPTION_HELP2)) {
   				mainObj.displayError(TEXT_HELP_MESSAGE);
   			}
   			
   			if (tempArgName.equalsIgnoreCase(OPTION_OVERWRITE_FILES)) {
           		mainObj.setOverWriteFiles(true);
           		continue;
   			}
   			
   			if (tempArgName.equalsIgnoreCase(OPTION_CREATE_DIRECTORY)) {
           		mainObj.setCreateOutputDirectory(true);
           		continue;
   			}
   			
    		i++;
    		
    		// The value is simply the next token, so "-in -out" would take "-out" as the input
    		// directory.
    		tempArgValue = mainObj.getParameter(argv, i);
    		
    		// Null only when the option is the last argument.
    		if (tempArgValue == null) {
    			mainObj.displayError(ERROR_NO_MATCH_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
    		}

    		// Names match case-insensitively, and a repeated option keeps its last value.
    		if (tempArgName.equalsIgnoreCase(OPTION_IN)) {
    			mainObj.setInputDirectory(tempArgValue);
    		}
    		else if (tempArgName.equalsIgnoreCase(OPTION_OUT)) {
       			mainObj.setOutputDirectory(tempArgValue);
    		}
    		else if (tempArgName.equalsIgnoreCase(OPTION_URL)) {
       			mainObj.setURL(tempArgValue);
    		}
    		else if (tempArgName.equalsIgnoreCase(OPTION_RESULT)) {
       			mainObj.setResultFilePath(tempArgValue);
    		}
    		else if (tempArgName.equalsIgnoreCase(OPTION_REQUESTING_NODE)) {
       			mainObj.setRequestingNode(tempArgValue);
    		}
    		else if (tempArgName.equalsIgnoreCase(OPTION_DESTINATION_NODE)) {
       			mainObj.setDestinationNode(tempArgValue);
    		}
    		else {
    			mainObj.displayError(ERROR_UNKNOWN_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
    		}
   			
		}
   			
   		// Required options are checked after parsing, so their order on the command line is free.
   		if (mainObj.getInputDirectory() == null) {
   			mainObj.displayError(ERROR_INPUT_DIR_NOT_FOUND);
   		}
   			
   		if (mainObj.getOutputDirectory() == null) {
   			mainObj.displayError(ERROR_OUTPUT_DIR_NOT_FOUND);
   		}

   		if (mainObj.getURL() == null) {
   			mainObj.displayError(ERROR_URL_NOT_FOUND);
   		}
   		
   		if (mainObj.getResultFilePath() == null) {
   			mainObj.displayError(ERROR_RESULT_FILE_NOT_FOUND);
   		}
   		
   		//Run method
   		mainObj.execute();

	}
	
	/**
	 * Builds the result XML: either a "failure" root holding the message, or a "success" root with
	 * one "request" child per finished request.
	 */
	private class ExecutorListener implements ProjectExecutorListener {
		
		/* (non-Javadoc)
		 * @see com.drarirex.pt.sendmaster847.ProjectExecutorListener#init(int)
		 */		
		public void init(int theSize) {
			/* do nothing */
		}
		
		/* (non-Javadoc)
		 * @see com.drarirex.pt.sendmaster847.ProjectExecutorListener#connected()
		 */		
		public void connected() {
			/* do nothing */
		}

		/* (non-Javadoc)
		 * @see com.drarirex.pt.sendmaster847.ProjectExecutorListener#complete(String, boolean)
		 */		
		public void complete(String theMessage, boolean success) {
			
			try {
				
				// A failure root is used only if no request completed earlier; the success
				// argument is not consulted here.
				if (pRootNode == null) {
					pRootNode = pRequestDoc.createCDATANode(NODE_FAILURE, theMessage);
				}
				
				SendMasterFile.createFile(pResultFilePath, pRequestDoc.getBytes(pRootNode, true), "UTF8", true); 
				
			}
			catch (ExtendXmlException exe) {
				displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
			}
			catch (IOException ioe) {
				displayError(ERROR_CREATING_RESULT_FILE + ioe.getMessage());
			}
			
			// The flag is set only after the file is written, so doWait returns once the result
			// exists.
			pFinishedAllProcesses = true;

		}
			
		/* (non-Javadoc)
		 * @see com.drarirex.pt.sendmaster847.ProjectExecutorListener#requestComplete(Request, String, boolean)
		 */		
		public void requestComplete(Request theRequest, String theMessage, boolean success) {
			
			try {
			
				// The first finished request creates the success root; complete later reuses it
				// instead of writing a failure root.
				if (pRootNode == null) {
					pRootNode = pRequestDoc.createNode(NODE_SUCCESS);
				}
				
				Node theRequestNode = null;
				
				if (success) {
					theRequestNode = pRequestDoc.createNode(pRootNode, NODE_REQUEST);
				}
				else {
					// A failed request stores its message as CDATA, falling back to the request's
					// own message when none is passed.
					theRequestNode = pRequestDoc.createCDATANode(pRootNode, NODE_REQUEST, (theMessage == null) ? theRequest.getMessage() : theMessage);
				}
				
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_ID,         String.valueOf(theRequest.getId1()));
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_SUCCESS,    String.valueOf(success));
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_START_TIME, SendMasterUtil.getTime(theRequest.getStartTime()));
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_END_TIME,   SendMasterUtil.getTime(theRequest.getEndTime()));
				// Elapse is the difference end minus start; for example, start 1000 and end 3500
				// give 2500 to format.
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_ELAPSE,     SendMasterUtil.getTimeAsString(theRequest.getEndTime() - theRequest.getStartTime()));
				// The response file name gets ".request" appended.
				pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_FILE_NAME,  theRequest.getResponseFileName() + "." + "request");
			
			}
			catch (ExtendXmlException exe) {
			}
			
		}

	}
	
	/** 
	 * Runs in a loop waiting until the connections have been flagged as finished
	 */
	private void doWait() {
		/*
		 * Executing the loop until the listener has set the finished flag
		 */
		while (!pFinishedAllProcesses) {
			try {
				Thread.sleep((long) VALUE_POLL_DELAY);
			}
			catch (InterruptedException ie) {
				// repeat
			}
		}
	}
	
	/**
	 * Gets the parameter located at the index value
	 * @param argv the arguments
	 * @param index the location
	 * @return String the parameter or null
	 */
	private String getParameter(String[] argv, int index) {
		
		String tempParam;
		
		try {
			// An index past either end gives null instead of an exception; callers treat null as a
			// missing value.
			tempParam = argv[index];
			return tempParam;
		}
		catch (Exception e) {
			return null;
		}			
	}
	
	/**
	 * Prints out the error message and quits
	 * @param theError the error message
	 */
	private void displayError(String theError) {
		// Exits with status 0 for help and for every error alike.
		System.out.print("\n" + theError + "\n");
		System.exit(0);
	}
	
}
