package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ConnectionException;
import com.drarirex.pt.sendmaster.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster.http.SendMasterHttp;
import com.drarirex.pt.sendmaster.http.SendMasterHttpListener;
import com.drarirex.pt.sendmaster.jms.SendMasterJMS;
import com.drarirex.pt.sendmaster.jms.SendMasterJMSListener;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterFileData;
import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Timer;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * Issues all the requests while listening for events via the timer, and listening
 *  for completion events from the request object and sending that information
 *  to the ProjectExecutorListener.
 */
public class ProjectExecutor extends Thread {

	private final static String ERROR_HTTP_FACTORY_NOT_INIT = "The Http factory object was not inialized.";
	private final static String ERROR_PROJECT_NOT_INIT = "Passed Project object was null.";
	private final static String ERROR_INVALID_INPUT_DIRECTORY = "Invalid input directory: ";
	private final static String ERROR_INVALID_OUTPUT_DIRECTORY = "Invalid output directory: ";
	private final static String ERROR_BUILDING_IBREQUEST = "Error building IB Request: ";
	private final static String ERROR_FAILED_INIT =	"Error while initializing: ";
	private final static String ERROR_ESTABLISHING_CONNECTION = "Error establishing connection ";
	private final static String ERROR_COULD_NOT_CREATE_RESPONSE_FILE = "Error creating response file ";
	private final static String ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY = "Error creating output directory ";
	private final static String ERROR_COULD_NOT_FIND_OUTPUT_DIRECTORY = "Output directory does not exist: ";
	private final static String ERROR_LOADING_INPUTFILE = "Error loading input file: ";
	private final static String ERROR_NO_REQUESTS_TO_PROCESS = "There are no requests to issue.";
	private final static String ERROR_NO_REQUESTS_FOUND = "There are no request files present in: ";

	private int pRunType = SendMasterConstant.SUCCESSION;
	private boolean pIsPost = true;
	private int pAmount = 1;
	private int pTimerCount = 0;
	private int pFinishedCount = 0;
	private int pDelay = 0;
	private Vector pRequestList = null;
	private Timer pCurrentTimer = null;
	private boolean pIsCancelled = false;
	private ProjectExecutorListener pListener = null;
	private SendMasterHttpListener pHttpListener = null;
	private SendMasterJMSListener pJMSListener = null;
	private PSHttpFactory pHttpFactory = null;
	private Project pReferenceProject = null;
	private byte[] pInputData = null;
	private String pError = null;
	private int pStartFromId = 1;
	private String pOverrideURL =  null;
	private int pParentId = 0;
	private String pOverrideData = null;

	public String getOverrideURL() {
		return(pOverrideURL);
	}

	public void setOverrideURL(String theValue) {
		pOverrideURL = theValue;
	}

	public int getStartFromId() {
		return(pStartFromId);
	}

	public void setStartFromId(int theValue) {
		pStartFromId = theValue;
	}

	public int getAmount() {
		return(pAmount);
	}

	public void setAmount(int theValue) {
		// Values below 1 are raised to 1, so 0 or a negative amount still builds one request.
		pAmount = (theValue < 1 ? 1 : theValue);
	}

	/**
	 * The delay is held in milliseconds, so 1500 reads back as 1.5 seconds.
	 */
	public float getTimeElapseDelay() {
		return((float)pDelay / (float)1000);
	}

	public void setTimeElapseDelay(float theValue) {
		// Seconds are turned into whole milliseconds and truncated: 1.5 becomes 1500, 0.0004
		// becomes 0.
		pDelay = (int)((float)theValue * (float)1000);
	}

	public int getRunType() {
		return(pRunType);
	}

	public void setRunType(int theValue) {
		pRunType = theValue;
	}

	public boolean getPost() {
		return(pIsPost);
	}

	public void setPost(boolean theValue) {
		pIsPost = theValue;
	}

	public Project getProject() {
		return(pReferenceProject);
	}

	public void setProject(Project theValue) {
		pReferenceProject = theValue;
	}

	public ProjectExecutorListener getListener() {
		return(pListener);
	}

	public void setListener(ProjectExecutorListener theValue) {
		pListener = theValue;
	}

	public PSHttpFactory getHttpFactory() {
		return(pHttpFactory);
	}

	public void setHttpFactory(PSHttpFactory theValue) {
		pHttpFactory = theValue;
	}

  /**
	 * Stop all timers and set a cancelled flag that is checked in the requestComplete method.
	 */
	public void cancel() {
		// Only interval runs create a timer. Requests already in flight still finish, but
		// requestComplete then returns at once, so the listener hears nothing more.
		if (pCurrentTimer != null) {
			pCurrentTimer.stop();
		}
		pIsCancelled = true;
	}

	public int getParentId() {
		return(pParentId);
	}

	public void setParentId(int theValue) {
		pParentId = theValue;
	}

	/**
	 * Allows user to override input data with the contents this string.
	 */
	public void setOverrideData(String theValue) {
		pOverrideData = theValue;
	}

	/**
	 * Returns the passed error message.
	 */
	public String getMessage() {
		return(pError);
	}

  /**
	 * This method will just return the number of requests that will 
	 *  be sent without actually sending anything.
	 */
	public int getProcessCount() {
		int theCount = 0;
		try {
			// first validate required objects
			if (pHttpFactory == null) {
				// Every failure here ends with a count of 0, so the messages are never read and
				// are left empty.
				throw new InitializationException("");
			}
			if (pReferenceProject == null) {
				throw new InitializationException("");
			}

			// does the output directory exist yet?
			if ((pReferenceProject.getOutputDirectory()) != null &&
					(pReferenceProject.getOutputDirectory().length() > 0)) {
				try {
					if (SendMasterFile.findDirectory(pReferenceProject.getOutputDirectory(),
							pReferenceProject.getCreateOutputDirectory()) == null) {
						throw new InitializationException("");
					}
				} catch (SecurityException se) {
					throw new InitializationException("");
				}
			}

			// Types 0 to 3 send pAmount copies. Type 4 sends one request per .request file, and
			// sorting is skipped because only the size is used.
			switch (pReferenceProject.getType()) {
				case SendMasterConstant.TYPE_NONE:
				case SendMasterConstant.TYPE_84_MIME:
				case SendMasterConstant.TYPE_84_XML:
				case SendMasterConstant.TYPE_84_JMS:  // JMS message
					theCount = pAmount;
					break;
				case SendMasterConstant.TYPE_84_BATCH:	// IB File salvo project type
					// validate the input directory
					if (!SendMasterFile.isDirectoryReadEnabled(pReferenceProject.getInputDirectory())) {
						throw new InitializationException("");
					}

					Vector theRequestFiles = getAllRequestFilesFromInputDirectory(
							pReferenceProject.getInputDirectory(), false);
					if (theRequestFiles != null) {
						theCount = theRequestFiles.size();
					}
					break;
			}
			if ((theCount > 0) &&  // for each request, it is possible there is a response file
					(pReferenceProject.getType() != SendMasterConstant.TYPE_84_JMS)) {
				// Non-JMS counts are doubled to include a possible response file per request: 5
				// requests give 10.
				theCount += theCount;
			}
		} catch (InitializationException ie) {
			theCount = 0;
		}
		return(theCount);
	}

	/**
	 * This is the main method to call to start the process rolling.
	 * @param	isThreaded	If true, this executable will be launched in a separate thread and the
	 *											method will return true. If false, the entire process will run in the same
	 *											thread and can only be canceled from a separate thread. Errors will be 
	 *											indicated and messages passed via the return code and getMessage() method.
	 */
	public boolean send(boolean isThreaded) {
		// A Thread can be started only once, so a second threaded send on the same instance throws
		// IllegalThreadStateException. Threaded errors reach only the listener.
		if (isThreaded) {
			start();
			return(true);
		} else {
			// Synchronous mode returns true when no error was recorded, false otherwise.
			run();
			return(pError == null);
		}
	}

	/**
	 * This is the main entry point for the thread. This method will issue all the requests to be sent.
	 */	
	public void run() {
		// Run state is cleared so a repeated synchronous run starts from nothing.
		pIsCancelled = false;
		pError = null;
		pTimerCount = 0;
		pFinishedCount = 0;
		pRequestList = null;
		pHttpListener = null;
		pJMSListener = null;

		try {
			// first validate required objects
			if (pHttpFactory == null) {
				throw new InitializationException(ERROR_HTTP_FACTORY_NOT_INIT);
			}
			if (pReferenceProject == null) {
				throw new InitializationException(ERROR_PROJECT_NOT_INIT);
			}

			String theResponseFileName = null;
			String theRequestFileName = null;
			byte[] theInputData = null;
			String theEncoding = null;
			int i = 0;
			// The override URL wins only when it is non-empty.
			String theURL = ((pOverrideURL != null) && (pOverrideURL.length() > 0) ? pOverrideURL : pReferenceProject.getURL());

			// For POST, types 0 to 3 build the IB message once from the project and share the same
			// bytes with every request. Type 4 builds one per file below.
			if (pIsPost && pReferenceProject.getType() != SendMasterConstant.TYPE_84_BATCH ) {
				SendMasterIBMessage ibReqObj = new SendMasterIBMessage(pReferenceProject);
				pInputData = ibReqObj.getData(pOverrideData);
			}
			
			switch (pReferenceProject.getType()) {
				case SendMasterConstant.TYPE_NONE:
				case SendMasterConstant.TYPE_84_MIME:
				case SendMasterConstant.TYPE_84_XML:
					pRequestList = new Vector();
					pHttpListener = new HttpListener();
					// Response names are the 1-based position plus "_" and the input file name, or
					// the bare position when no name is valid. With pStartFromId 10, request id 10
					// writes a response file named with 1.
					theResponseFileName = SendMasterFile.getFileName(pReferenceProject.getInputFilePath());
					if (SendMasterUtil.isValidString(theResponseFileName)) {
						theResponseFileName =	"_" + theResponseFileName;
					} else {
						theResponseFileName = "";
					}

					for (i = 0; i < pAmount; i++) {
						SendMasterHttp theRequest = new SendMasterHttp(pHttpFactory);
						theRequest.setURL(theURL);
						theRequest.setResponseFileName((i + 1) + theResponseFileName);
						theRequest.setHeaders(pReferenceProject.getHeaders());
						theRequest.setPost(pIsPost);
						theRequest.setListener(pHttpListener);
						theRequest.setTimeout(pReferenceProject.getTimeout());
						theRequest.setInputData(pInputData);
						// Ids are offset by pStartFromId, but response names always start at 1.
						theRequest.setId1(i + pStartFromId);
						theRequest.setParentId(pParentId);
						pRequestList.add(theRequest);
					}
					break;
				case SendMasterConstant.TYPE_84_JMS:	// JMS message
					pRequestList = new Vector();
					pJMSListener = new JMSListener();
					theResponseFileName = SendMasterFile.getFileName(pReferenceProject.getInputFilePath());
					if (SendMasterUtil.isValidString(theResponseFileName)) {
						theResponseFileName =	"_" + theResponseFileName;
					} else {
						theResponseFileName = "";
					}

					for (i = 0; i < pAmount; i++) {
						SendMasterJMS theRequest = new SendMasterJMS();
						theRequest.setListener(pJMSListener);
						theRequest.setResponseFileName((i + 1) + theResponseFileName);
						theRequest.setProvider(pReferenceProject.getJMSProvider());
						theRequest.setWaitForReply(pReferenceProject.getJMSWaitForReply());
						theRequest.setMessageName(pReferenceProject.getMessageName());
						theRequest.setRequestingNode(pReferenceProject.getRequestingNode());
						theRequest.setQueueName(pReferenceProject.getJMSQueue());
						theRequest.setQueueConnectionFactory(pReferenceProject.getJMSQueueConnectionFactory());
						theRequest.setFileSystemURI(pReferenceProject.getJMSFileSystemURI());
						theRequest.setDestinationNodes(pReferenceProject.getDestinationNode());
						theRequest.setFinalDestinationNode(pReferenceProject.getFinalDestinationNode());
						theRequest.setNodePassword(pReferenceProject.getNodePassword());
						theRequest.setUserName(pReferenceProject.getJMSUserName());
						theRequest.setUserPassword(pReferenceProject.getJMSUserPassword());
						theRequest.setInputData(pInputData);
						theRequest.setTimeout(pReferenceProject.getTimeout());
						theRequest.setId1(i + pStartFromId);
						theRequest.setParentId(pParentId);
						theRequest.setQueue(pReferenceProject.getJMSProjectType());
						theRequest.setJMSSecurityCredentials(pReferenceProject.getJMSSecurityCredentials());
						theRequest.setJMSSecurityPrincipal(pReferenceProject.getJMSSecurityPrincipal());
						pRequestList.add(theRequest);
					}
					break;
				// Type 4 checks the output directory even when it is empty, unlike
				// getProcessCount.
				case SendMasterConstant.TYPE_84_BATCH:	// IB File salvo project type
					// validate the input directory
					if (!SendMasterFile.isDirectoryReadEnabled(pReferenceProject.getInputDirectory())) {
						throw new InitializationException(ERROR_INVALID_INPUT_DIRECTORY +
								pReferenceProject.getInputDirectory());
					}

					// does the output directory exist yet?
					try {
						if (SendMasterFile.findDirectory(pReferenceProject.getOutputDirectory(),
								pReferenceProject.getCreateOutputDirectory()) == null) {
							throw new InitializationException(ERROR_INVALID_OUTPUT_DIRECTORY +
									pReferenceProject.getOutputDirectory());
						}
					} catch (SecurityException se) {
						throw new InitializationException(ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY +
								"'" + pReferenceProject.getOutputDirectory() + "': " + se.getMessage());
					}

					// The files are sorted here so request ids follow the order sortItems gives.
					Vector theRequestFiles = getAllRequestFilesFromInputDirectory(
							pReferenceProject.getInputDirectory(), true);

					
					pRequestList = new Vector();
					pHttpListener = new HttpListener();
					for (i = 0; i < theRequestFiles.size(); i++) {
						SendMasterHttp theRequest = new SendMasterHttp(pHttpFactory);
						theRequestFileName = ((SendMasterItem)theRequestFiles.get(i)).getName();
						theResponseFileName = SendMasterFile.getFileName(theRequestFileName);
						// A load or build failure throws IBMessageBuildException and aborts the
						// whole run before anything is sent.
						byte[] theData = loadFileData(theRequestFileName, 
								pReferenceProject.getRequestingNode(),
								pReferenceProject.getDestinationNode());

						theRequest.setURL(theURL);
						theRequest.setResponseFileName(theResponseFileName);
						theRequest.setHeaders(pReferenceProject.getHeaders());
						theRequest.setPost(pIsPost);
						theRequest.setListener(pHttpListener);
						theRequest.setTimeout(pReferenceProject.getTimeout());
						theRequest.setInputData(theData);
						theRequest.setId1(i + pStartFromId);
						theRequest.setParentId(pParentId);
						pRequestList.add(theRequest);
					}

					// An empty directory gets a message that names the directory, not the generic
					// one below.
					if (pRequestList.size() == 0) {
						throw new InitializationException(ERROR_NO_REQUESTS_FOUND +
								pReferenceProject.getInputDirectory());
					}
					break;
			}

			// did we get any requests to process?
			if (pRequestList.size() == 0) {
				throw new InitializationException(ERROR_NO_REQUESTS_TO_PROCESS);
			}

			// notify initialization complete
			if (pListener != null) {
				int theSize = 0;
				int theConnectSize = 0;
				if (pRequestList != null) {
					theSize = pRequestList.size();
				}
				// The listener learns the total before any request is sent.
				pListener.init(theSize);
			}

			//  setup the run type criteria
			switch (pRunType) {
				case SendMasterConstant.SUCCESSION:	// sequentially; the next request is sent when one completes
					// Only the first request goes out here. Each later one is sent from
					// requestComplete.
					sendRequest(pTimerCount++);
					break;
				case SendMasterConstant.PARALLEL:	// concurrently
					// Let's first make sure all connections are valid
					// except for jms.
					if (pReferenceProject.getType() != SendMasterConstant.TYPE_84_JMS) {
						pTimerCount = 0;
						while (pTimerCount < pRequestList.size()) {
							try {
								SendMasterHttp tempHTTP = (SendMasterHttp)pRequestList.get(pTimerCount);
								tempHTTP.getConnection();
							} catch (ConnectionException ce) {
								throw new InitializationException(ERROR_ESTABLISHING_CONNECTION + 
									pTimerCount + ": " + ce.getMessage());
							}
							pTimerCount++;
						}
					}
					// reset the count and start the sending process
					pTimerCount = 0;
					while (pTimerCount < pRequestList.size()) {
						sendRequest(pTimerCount);
						pTimerCount++;
					}
					break;
				case SendMasterConstant.TIME_ELAPSE:	//  timed based on interval
					// A Swing Timer fires on the event dispatch thread, first after pDelay and
					// then every pDelay. run returns as soon as it starts.
					pCurrentTimer = new Timer(pDelay, new TimerAction());
	 				pCurrentTimer.setInitialDelay(pDelay);
					pCurrentTimer.start();
					break;
			}
		} catch (IBMessageBuildException ibe){
			pError = ERROR_BUILDING_IBREQUEST + ibe.getMessage();
		} catch (InitializationException ie) {
			pError = ERROR_FAILED_INIT + ie.getMessage();
		}
		// complete(error, false) is used only for initialization failures. A successful finish is
		// reported from requestComplete after the last request.
		if ((pListener != null) && (pError != null)) {
			// no requests will be sent - the process is complete (with error)
			pListener.complete(pError, false);
		}
	}

	/**
	 * This method tells a member request object, SendMasterJMS or
	 *  SendMasterHttp, to send out a request.
	 */
		private void sendRequest(int theIndex) {
		// The cast must match how run filled the list: type 3 holds SendMasterJMS, every other
		// type holds SendMasterHttp.
		if (pReferenceProject.getType() == SendMasterConstant.TYPE_84_JMS) {
			SendMasterJMS tempJMSSeries = (SendMasterJMS) 
				pRequestList.get(theIndex);
			tempJMSSeries.send(true);
		} else {
			SendMasterHttp tempHTTP = (SendMasterHttp)pRequestList.get(theIndex);
			tempHTTP.send(true);
		}
	}

	/**
	 * Listen to Timer elapse events and send out requests from the GUI thread.
	 */
	private void timerClick() {
		// The tick after the last send stops the timer, one interval after that send.
		if (pTimerCount < pRequestList.size()) {
			sendRequest(pTimerCount++);
		} else {
			pCurrentTimer.stop();
		}
	}

	/**
	 * This is the method called by any one of the request objects
	 *  upon completion. After it has finished writing its response,
	 *  it calls this method to notify the listener.
	 */	
	private void requestComplete(Request theRequest, boolean success) {
		String theError = null;
		// After cancel, no file is written, no further sequential request is sent, and the
		// listener gets no calls.
		if (pIsCancelled) {
			return;
		}

		// write the response contents to a file if an
		//  output directory was set
		if ((pReferenceProject.getOutputDirectory() != null) &&
				(pReferenceProject.getOutputDirectory().length() > 0)) {
			String theResponseFile = theRequest.getResponseFileName();
			String theContent = null;
			if (theResponseFile != null) {
				// A failed request writes its error message in place of the content.
				if (success) {
					theContent = theRequest.getContent();
				} else {
					theContent = theRequest.getMessage();
				}
				// From here success means the file was written, so a write failure marks even a
				// successful request as failed. With no output directory, success passes through
				// unchanged.
				success = false;
				try {
					// make sure the directory exists
					File outputDir = SendMasterFile.findDirectory(
							pReferenceProject.getOutputDirectory(), pReferenceProject.getCreateOutputDirectory());
					if (outputDir == null) {
						theError = ERROR_COULD_NOT_FIND_OUTPUT_DIRECTORY + "'" +
								pReferenceProject.getOutputDirectory() + "'.";
					} else {
						// For example, <outputDir> + separator + "3_name" + ".response".
						theResponseFile = outputDir.getAbsolutePath() +
								SendMasterConstant.fileSeparator + theResponseFile +
								"." + "response";
						SendMasterFile.createFile(
								theResponseFile, theContent, pReferenceProject.getOverwriteFiles());
						theRequest.setResponseFilePath(theResponseFile);
						success = true;
					}
				} catch (SecurityException se) {
					theError = ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY + "'" +
						pReferenceProject.getOutputDirectory() + "': " + se.getMessage();
				} catch (IOException ioe) {
					theError = ERROR_COULD_NOT_CREATE_RESPONSE_FILE + "'" +
						theResponseFile + "': " + ioe.getMessage();
				}
			}
		}

		// we send one at a time sequentially
		if ((pRunType == SendMasterConstant.SUCCESSION) && // sequentially
				(pTimerCount < pRequestList.size())) {
			// The next sequential request is sent before this one is reported or counted.
			sendRequest(pTimerCount++);
		}

		// send back the listener request complete
		if (pListener != null) {
			pListener.requestComplete(theRequest, theError, success);
		}

		boolean isLast;
		synchronized (this) {
			pFinishedCount++;
			isLast = (pFinishedCount == pRequestList.size());
		}
		// Fires once, on whatever thread delivers the last completion, when every listed request
		// has finished.
		if (isLast && (pListener != null)) {
			pListener.complete(null, true);
		}
	}

	/**
	 * This method gets all the files with an extension of request in the 
	 *  passed directory and returns a vector.
	 */
	private Vector getAllRequestFilesFromInputDirectory(String theInputDirectoryPath,
			boolean doSort) {
		// Returns null for a null path, or when listFiles gives null for a missing or unreadable
		// directory. Otherwise returns a possibly empty vector of regular files whose extension
		// equals "request" exactly.
		if (theInputDirectoryPath == null) {
			return(null);
		}

		File theDirectory = new File(theInputDirectoryPath);
		File[] theFileList = theDirectory.listFiles();
		Vector theFileVector = null;
		int i = 0;

		String tempExtension = null;
		if (theFileList != null) {
			theFileVector = new Vector();

			for (i = 0; i < theFileList.length; i++) {
				if (theFileList[i].isFile()) {
					tempExtension = SendMasterFile.getFileExtension(theFileList[i].getName());
					if (tempExtension != null && tempExtension.equals("request")) {
						theFileVector.addElement(new SendMasterItem(theFileList[i].getAbsolutePath(),
								theFileList[i].getName()));
					}
				}
			}

			// sort by numbers in them instead of alphabetically
		  if (doSort) {
				SendMasterUtil.sortItems(theFileVector);
			}
		}
		return(theFileVector);
	}

	/**
	 * This method will load the passed file by filename and return it
	 *  in the form of a byte array.
	 * @param	theInputFileName	The name of the file to open and send to the server.
	 */
	private byte[] loadFileData(String theInputFileName, String requestingNode, 
		String destinationNode) throws IBMessageBuildException {
		try {
			SendMasterFileData theFileData = SendMasterFile.readFile(theInputFileName);
			SendMasterIBMessage theRequest = new SendMasterIBMessage(theFileData.getData());
			// Node overrides are applied only when valid strings are given. The data is returned
			// without its transaction data being rebuilt.
			if (SendMasterUtil.isValidString(requestingNode)) {
				theRequest.setRequestingNode(requestingNode);
			}
			if (SendMasterUtil.isValidString(destinationNode)) {
				theRequest.setDestinationNode(destinationNode);
			}
			return(theRequest.getDataWithoutTransactionDataRebuild());
		} catch (IOException ioe) {
			// IOException is wrapped so run reports it as a build error.
			throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE +
		 		ioe.getMessage());
		}
	}

	/**
	 * This is the timer class reference. Listens to timed events,
	 *  then sends a request from the GUI thread, essentially
	 *  calling the timerClick method.
	 */
	private class TimerAction implements ActionListener{
    public void actionPerformed(ActionEvent event) {
			timerClick();	
		}
	}

	/**
	 * This is a reference to the HTTP worker class. It listens for events
	 *  upon completion, then calls this class up one level to let it
	 *  know the request is complete.
	 */
	private class HttpListener implements SendMasterHttpListener {
		public void complete(SendMasterHttp httpObj, boolean success) {
			requestComplete(httpObj, success);
		}
		public void connected() {
			if (pIsCancelled) {
				return;
			}

			if (pListener != null) {
				pListener.connected();
			}
		}
	}

	/**
	 * This is a reference to the JMS worker class. It listens for events
	 *  upon completion, then calls this class up one level to let it
	 *  know the request is complete.
	 */
	private class JMSListener implements SendMasterJMSListener {
		public void complete(SendMasterJMS jmsObj, boolean success) {
			requestComplete(jmsObj, success);
		}
	}

	/**
	 * The class reference to throw and catch the initialization exceptions.
	 */
	private class InitializationException extends Exception {
		String theError = null;
		public InitializationException(String theError) {
			this.theError = theError;
		}
		public String getMessage() {
			return(theError);
		}
	}
}
