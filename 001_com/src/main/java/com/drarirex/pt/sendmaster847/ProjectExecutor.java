package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ConnectionException;
import com.drarirex.pt.sendmaster847.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster847.http.SendMasterHttp;
import com.drarirex.pt.sendmaster847.http.SendMasterHttpListener;
import com.drarirex.pt.sendmaster847.jms.SendMasterJMS;
import com.drarirex.pt.sendmaster847.jms.SendMasterJMSListener;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterFileData;
import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Timer;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * The purpose of this class is to send either a single request, or to send a series
 * of requests over HTTP or JMS. The class also reports the status of this operation
 * along the way with an instance of ProjectExecutorListener.
 */
public class ProjectExecutor extends Thread {
    private int pRunType = SendMasterConstant.SUCCESSION; // 0=immediate, 1=wait, 2=timeelapse
    private boolean pIsPost = true; // Whether the requests are posted
    private int pAmount = 1; // Number of times to run the request
    private int pTimerCount = 0; // Counter used by the timer
    private int pFinishedCount = 0; // Request completion count
    private int pDelay = 0; // Delay in milliseconds
    private Vector pRequestList = null; // List of requests that are issued, SendMasterHttp's or SendMasterJMS's
    private Timer pCurrentTimer = null; // Current timer used to send the series of requests
    private boolean pIsCancelled = false; // Used to cancel the process
    private ProjectExecutorListener pListener = null; // Listener to report results to
    private SendMasterHttpListener pHttpListener = null; // Listener for the HTTP requests
    private SendMasterJMSListener pJMSListener = null; // Listener for JMS requests
    private PSHttpFactory pHttpFactory = null; // HTTP Connection factory
    private Project pReferenceProject = null; // Reference to the Project to Run
    private byte[] pInputData = null; // Data used for request (HTTP)
    private String pError = null;
    private int pStartFromId = 1; // Id of the first request
    private String pOverrideURL = null; // Used to change the URL from the project properties
    private int pParentId = 0;
    private String pOverrideData = null; // Used to change the request data from the project data

    private static final String ERROR_HTTP_FACTORY_NOT_INIT = "The Http factory object was not inialized.";
    private static final String ERROR_PROJECT_NOT_INIT = "Passed Project object was null.";
    private static final String ERROR_INVALID_INPUT_DIRECTORY = "Invalid input directory: ";
    private static final String ERROR_INVALID_OUTPUT_DIRECTORY = "Invalid output directory: ";
    private static final String ERROR_BUILDING_IBREQUEST = "Error building IB Request: ";
    private static final String ERROR_FAILED_INIT = "Error while initializing: ";
    private static final String ERROR_ESTABLISHING_CONNECTION = "Error establishing connection ";
    private static final String ERROR_COULD_NOT_CREATE_RESPONSE_FILE = "Error creating response file ";
    private static final String ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY = "Error creating output directory ";
    private static final String ERROR_COULD_NOT_FIND_OUTPUT_DIRECTORY = "Output directory does not exist: ";
    private static final String ERROR_LOADING_INPUTFILE = "Error loading input file: ";
    private static final String ERROR_NO_REQUESTS_TO_PROCESS = "There are no requests to issue.";
    private static final String ERROR_NO_REQUESTS_FOUND = "There are no request files present in: ";


    /**
     * Gets the url that overrides the url on the requests
     * @return The url, null if not used.
     */
    public String getOverrideURL() {
        return pOverrideURL;
    }

    /**
     * Sets the url that overrides the url on the requests
     * @param theValue The url.
     */
    public void setOverrideURL(String theValue) {
        pOverrideURL = theValue;
    }

    /**
     * Gets the id of the first request.
     * @return The start from id, each following request id increments by 1.
     */
    public int getStartFromId() {
        return pStartFromId;
    }

    /**
     * Sets the id of the first request made.
     * @param theValue The start from id, defaults to 1.
     */
    public void setStartFromId(int theValue) {
        pStartFromId = theValue;
    }

    /**
     * Gets the number of requests being sent in a series.
     * @return The amount of total requests.
     */
    public int getAmount() {
        return pAmount;
    }

    /**
     * Sets the number of requests being sent in a series. Not used with the read input directory project type.
     * @param theValue The amount, must be greater than 0.
     */
    public void setAmount(int theValue) {
        // Values below 1 are raised to 1. For example, both 0 and -3 become 1.
        pAmount = (theValue < 1) ? 1 : theValue;
    }

    /**
     * Gets the amount of delay between requests if the run type is time elapse.
     * @return The delay in seconds.
     */
    public float getTimeElapseDelay() {
        return pDelay / 1000.0F;
    }

    /**
     * Sets the amount of delay between requests if the run type is time elapse.
     * @param theValue Delay in seconds.
     */
    public void setTimeElapseDelay(float theValue) {
        // The delay is converted from seconds to whole milliseconds and truncated. For example,
        // 1.5 becomes 1500, and 0.0004 becomes 0.
        pDelay = (int) (theValue * 1000);
    }

    /**
     * Gets the run type: 0 = normal, 1 = wait for connect, 2 = time elapse
     * @return The type.
     */
    public int getRunType() {
        return pRunType;
    }

    /**
     * Sets the run type: 0 = normal, 1 = wait for connect, 2 = time elapse
     * @param theValue The type.
     */
    public void setRunType(int theValue) {
        pRunType = theValue;
    }

    /**
     * Gets whether the requests are posted.
     * @return The post type.
     */
    public boolean getPost() {
        return pIsPost;
    }

    /**
     * Sets whether the requests are posted. When true, the request data is built from the project.
     * @param theValue The post type.
     */
    public void setPost(boolean theValue) {
        pIsPost = theValue;
    }

    /**
     * Gets the current Project. This is the reference object, not a copy.
     * @return The Project.
     */
    public Project getProject() {
        return pReferenceProject;
    }

    /**
     * Sets the current Project - this should be set before sending the request(s) not while the requests are being sent.
     * @param theValue The Project.
     */
    public void setProject(Project theValue) {
        pReferenceProject = theValue;
    }

    /**
     * Gets the ProjectExcutorListener that will receive events.
     * @return The ProjectExcutorListener that will receive events.
     */
    public ProjectExecutorListener getListener() {
        return pListener;
    }

    /**
     * Sets the ProjectExcutorListener that will receive events.
     * @param theValue The ProjectExcutorListener that will receive events.
     */
    public void setListener(ProjectExecutorListener theValue) {
        pListener = theValue;
    }

    /**
     * Gets the PSHttpFactory that will be used to send Http requests.
     * @return The PSHttpFactory that will be used to send Http requests.
     */
    public PSHttpFactory getHttpFactory() {
        return pHttpFactory;
    }

    /**
     * Sets the PSHttpFactory that will be used to send Http requests.
     * @param theValue The PSHttpFactory that will be used to send Http requests.
     */
    public void setHttpFactory(PSHttpFactory theValue) {
        pHttpFactory = theValue;
    }

    /**
     * Cancels the current series of requests.
     */
    public void cancel() {
        // Stopping the timer prevents further sends under run type 2. Requests that were already
        // sent still run to completion.
        if (pCurrentTimer != null)
            pCurrentTimer.stop();

        pIsCancelled = true;
    }

    /**
     * Gets the parent id of the requests.
     * @return The parent id that is passed on to each request.
     */
    public int getParentId() {
        return pParentId;
    }

    /**
     * Sets the parent id of the requests.
     * @param theValue The parent id that is passed on to each request.
     */
    public void setParentId(int theValue) {
        pParentId = theValue;
    }


    /**
     * Sets the data used as input to the request. It is used when posting, except for the
     * read input directory project type.
     * @param theValue The data.
     */
    public void setOverrideData(String theValue) {
        pOverrideData = theValue;
    }

    /**
     * Gets the error message for any errors that occur.
     * @return The error message.
     */
    public String getMessage() {
        return pError;
    }

    /**
     * Gets the process count. This is twice the number of requests, except for JMS projects.
     * @return The number of steps being processed, 0 if the setup is invalid.
     */
    public int getProcessCount() {
        int theCount = 0;

        try {
            if (pHttpFactory == null)
                throw new InitializationException(ERROR_HTTP_FACTORY_NOT_INIT);

            if (pReferenceProject == null)
                throw new InitializationException(ERROR_PROJECT_NOT_INIT);

            // The output directory is checked only when one is configured, and the project's
            // create flag is passed along.
            if (pReferenceProject.getOutputDirectory() != null && pReferenceProject.getOutputDirectory().length() > 0)
                try {
                    if (SendMasterFile.findDirectory(pReferenceProject.getOutputDirectory(), pReferenceProject.getCreateOutputDirectory()) == null)
                        throw new InitializationException(ERROR_INVALID_OUTPUT_DIRECTORY);
                } catch (SecurityException se) {
                    throw new InitializationException(ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY);
                }

            switch (pReferenceProject.getType()) {
                case SendMasterConstant.TYPE_NONE:
                case SendMasterConstant.TYPE_84_MIME:
                case SendMasterConstant.TYPE_84_XML:
                case SendMasterConstant.TYPE_84_JMS:
                    theCount = pAmount;

                    break;
                case SendMasterConstant.TYPE_84_BATCH:
                    if (SendMasterFile.isDirectoryReadEnabled(pReferenceProject.getInputDirectory()) == false)
                        throw new InitializationException(ERROR_INVALID_INPUT_DIRECTORY);

                    // The list is left unsorted here because only its size is used.
                    Vector theRequestFiles = getAllRequestFilesFromInputDirectory(pReferenceProject.getInputDirectory(), false);

                    if (theRequestFiles != null)
                        theCount = theRequestFiles.size();

                    break;

            } // switch

            // HTTP projects count two steps per request, while JMS (type 3) counts one. For
            // example, an amount of 5 gives 10 for HTTP and 5 for JMS.
            if (theCount > 0 && pReferenceProject.getType() != SendMasterConstant.TYPE_84_JMS)
                theCount = theCount + theCount;

        } catch (InitializationException ie) {
            // Any setup problem makes the count 0 instead of raising an error. An unrecognised
            // project type also leaves it at 0.
            theCount = 0;
        }


        return theCount;
    }

    /**
     * Sends the requests.
     * @param isThreaded Whether or not to execute the process on a thread.
     * @return If it was successful, meaning that the series of requests began without incident, valid data, etc.
     * It does not mean that the output of the requests was successful.
     */
    public boolean send(boolean isThreaded) {
        if (isThreaded) {
            // Thread.start may be called only once per instance. A threaded send returns true at
            // once, and any setup error reaches only the listener and getMessage.
            this.start();
            return true;
        } else {
            this.run();
            // In the unthreaded case, the result reflects setup errors only. Requests may still be
            // in progress on their own threads.
            return pError == null;
        }
    } // send


    /**
     * Builds and runs the series of requests.
     */
    public void run() {
        // All run state is reset so that an executor can be run again without results from the
        // previous run.
        pIsCancelled = false;
        pError = null;
        pTimerCount = 0;
        pFinishedCount = 0;
        pRequestList = null;
        pHttpListener = null;
        pJMSListener = null;

        try {
            if (pHttpFactory == null)
                throw new InitializationException(ERROR_HTTP_FACTORY_NOT_INIT);

            if (pReferenceProject == null)
                throw new InitializationException(ERROR_PROJECT_NOT_INIT);

            String theResponseFileName = null;
            String theRequestFileName = null;
            byte[] theInputData = null;
            String theEncoding = null;
            int i = 0;
            // An override URL is used only when it is non-empty. Otherwise the project's URL
            // applies.
            String theURL = (pOverrideURL == null || pOverrideURL.length() <= 0) ? pReferenceProject.getURL() : pOverrideURL;

            // For types 0 to 3, the post body is built once and the same array is shared by every
            // request. Type 4 loads a separate body from each file.
            if (pIsPost && pReferenceProject.getType() != SendMasterConstant.TYPE_84_BATCH) {
                SendMasterIBMessage ibReqObj = new SendMasterIBMessage(pReferenceProject);
                pInputData = ibReqObj.getData(pOverrideData);
            }

            // Build the list of SendMasterHttp / SendMasterJMS requests
            switch (pReferenceProject.getType()) {
                case SendMasterConstant.TYPE_NONE:
                case SendMasterConstant.TYPE_84_MIME:
                case SendMasterConstant.TYPE_84_XML:
                    pRequestList = new Vector();
                    pHttpListener = new HttpListener();
                    // Response names are the one-based index plus "_" and the input file name. For
                    // example, with amount 3 and name X they are 1_X, 2_X and 3_X, or just 1, 2
                    // and 3 when there is no name.
                    theResponseFileName = SendMasterFile.getFileName(pReferenceProject.getInputFilePath());

                    if (SendMasterUtil.isValidString(theResponseFileName) == true) {
                        theResponseFileName = "_" + theResponseFileName;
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
                        // Ids run consecutively from the start id. For example, a start of 1 and
                        // an amount of 3 gives ids 1, 2 and 3.
                        theRequest.setId1(i + pStartFromId);
                        theRequest.setParentId(pParentId);

                        pRequestList.add(theRequest);
                    }

                    break;
                case SendMasterConstant.TYPE_84_JMS:
                    pRequestList = new Vector();
                    pJMSListener = new JMSListener();
                    theResponseFileName = SendMasterFile.getFileName(pReferenceProject.getInputFilePath());

                    if (SendMasterUtil.isValidString(theResponseFileName) == true) {
                        theResponseFileName = "_" + theResponseFileName;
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

                        pRequestList.add(theRequest);
                    }

                    break;
                case SendMasterConstant.TYPE_84_BATCH:
                    if (SendMasterFile.isDirectoryReadEnabled(pReferenceProject.getInputDirectory()) == false)
                        throw new InitializationException(ERROR_INVALID_INPUT_DIRECTORY + pReferenceProject.getInputDirectory());

                    try {
                        if (SendMasterFile.findDirectory(pReferenceProject.getOutputDirectory(), pReferenceProject.getCreateOutputDirectory()) == null)
                            throw new InitializationException(ERROR_INVALID_OUTPUT_DIRECTORY + pReferenceProject.getOutputDirectory());
                    } catch (SecurityException se) {
                        throw new InitializationException(ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY + "'" + pReferenceProject.getOutputDirectory() + "': " + se.getMessage());
                    }

                    // Sorting fixes the send order, and the ids then follow the sorted file order.
                    Vector theRequestFiles = getAllRequestFilesFromInputDirectory(pReferenceProject.getInputDirectory(), true);

                    pRequestList = new Vector();
                    pHttpListener = new HttpListener();

                    for (i = 0; i < theRequestFiles.size(); i++) {
                        SendMasterHttp theRequest = new SendMasterHttp(pHttpFactory);
                        theRequestFileName = ((SendMasterItem) theRequestFiles.get(i)).getName();
                        theResponseFileName = SendMasterFile.getFileName(theRequestFileName);
                        // A file that cannot be read aborts the whole run before any request is
                        // sent.
                        byte[] theData = loadFileData(theRequestFileName, pReferenceProject.getRequestingNode(), pReferenceProject.getDestinationNode());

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


                    // This gives a directory-specific message for an empty input directory, ahead
                    // of the generic check below.
                    if (pRequestList.size() == 0)
                        throw new InitializationException(ERROR_NO_REQUESTS_FOUND + pReferenceProject.getInputDirectory());

                    break;

            } // switch


            if (pRequestList.size() == 0)
                throw new InitializationException(ERROR_NO_REQUESTS_TO_PROCESS);

            // Run them
            if (pListener != null) {
                int theSize = 0;
                int theConnectSize = 0;

                if (pRequestList != null)
                    theSize = pRequestList.size();

                // init receives the number of requests, not the doubled step count from
                // getProcessCount.
                pListener.init(theSize);
            } // if

            // Run type 0 sends only the first request; later ones are chained from
            // requestComplete. Type 1 sends all requests back to back. Type 2 sends one request
            // per timer tick.
            switch (pRunType) {
                case SendMasterConstant.SUCCESSION:
                    // The post-increment sends index 0 and leaves the counter at 1, so the next
                    // send in requestComplete uses index 1.
                    sendRequest(pTimerCount++);
                    break;
                case SendMasterConstant.PARALLEL:
                    // Loop through all the series requests and establish their connections only to
                    // make sure that they are all ready to commit. Once this is done, initiate the
                    // transfer.
                    if (pReferenceProject.getType() != SendMasterConstant.TYPE_84_JMS) {
                        // Every HTTP connection is opened before anything is sent. A single
                        // connection failure aborts the whole run with no request sent. JMS
                        // projects skip this step.
                        pTimerCount = 0;

                        while (pTimerCount < pRequestList.size()) {
                            try {
                                // For projects of any type other than 3, the list holds only
                                // SendMasterHttp objects, so this cast holds.
                                SendMasterHttp tempHTTP = (SendMasterHttp) pRequestList.get(pTimerCount);
                                tempHTTP.getConnection();
                            } catch (ConnectionException ce) {
                                throw new InitializationException(ERROR_ESTABLISHING_CONNECTION + pTimerCount + ": " + ce.getMessage());
                            }

                            pTimerCount++;
                        } // while
                    } // if

                    pTimerCount = 0;

                    while (pTimerCount < pRequestList.size()) {
                        sendRequest(pTimerCount);
                        pTimerCount++;
                    } // while

                    break;
                case SendMasterConstant.TIME_ELAPSE:
                    // With the initial delay equal to the period, the first request also waits one
                    // full delay. For example, 2.5 s gives sends at 2.5 s, 5 s, 7.5 s and so on.
                    // run returns right after the timer starts, and the timer thread does the
                    // sending.
                    pCurrentTimer = new Timer(pDelay, new TimerAction());
                    pCurrentTimer.setInitialDelay(pDelay);
                    pCurrentTimer.start();
                    break;
            } // switch
        } catch (IBMessageBuildException ibe) {
            pError = ERROR_BUILDING_IBREQUEST + ibe.getMessage();
        } catch (InitializationException ie) {
            pError = ERROR_FAILED_INIT + ie.getMessage();
        }

        // This failure event is sent only for setup errors caught above. Send failures on
        // individual requests are reported through requestComplete.
        if (pListener != null && pError != null)
            pListener.complete(pError, false);
    } // run

    /**
     * Sends the specified request.
     * @param theIndex The index of the request.
     */
    private void sendRequest(int theIndex) {
        // Type 3 lists hold SendMasterJMS objects, and every other type holds SendMasterHttp
        // objects. The branch must match the type used to build the list.
        if (pReferenceProject.getType() == SendMasterConstant.TYPE_84_JMS) {
            SendMasterJMS tempJMSSeries = (SendMasterJMS) pRequestList.get(theIndex);
            tempJMSSeries.send(true);
        } else {
            SendMasterHttp tempHTTP = (SendMasterHttp) pRequestList.get(theIndex);
            tempHTTP.send(true);
        }
    } // sendRequest


    /**
     * Last step of the ActionEvent in the timer.
     */
    private void timerClick() {
        // The timer stops on the first tick after the last request has been sent.
        if (pTimerCount < pRequestList.size())
            sendRequest(pTimerCount++);
        else
            pCurrentTimer.stop();

    } // timerClick

    /**
     * Gets called upon the completion of a request.
     * @param theRequest The Request object.
     * @param success Whether the request was successful or not.
     */
    private void requestComplete(Request theRequest, boolean success) {
        String theError = null;

        // After cancel, late completions are dropped, so the counter stops and the listener never
        // receives complete(null, true).
        if (pIsCancelled)
            return;

        if (pReferenceProject.getOutputDirectory() != null && pReferenceProject.getOutputDirectory().length() > 0) {
            String theResponseFile = theRequest.getResponseFileName();
            String theContent = null;

            // Without a response file name, nothing is written and the request's own success value
            // is passed on unchanged.
            if (theResponseFile != null) {
                if (success == true)
                    theContent = theRequest.getContent();
                else
                    theContent = theRequest.getMessage();

                // When an output directory is set, the success passed to the listener is reset
                // here and means only that the response file was written. A failed request whose
                // error message is written to the file is still reported as true.
                success = false; // Start with failure, wait for success

                try {
                    File outputDir = SendMasterFile.findDirectory(pReferenceProject.getOutputDirectory(), pReferenceProject.getCreateOutputDirectory());

                    if (outputDir == null) {
                        theError = ERROR_COULD_NOT_FIND_OUTPUT_DIRECTORY + "'" + pReferenceProject.getOutputDirectory() + "'.";
                    } else {
                        // The response file path is the output directory, a separator, the
                        // response name and the ".response" suffix, for example 1_X.response.
                        theResponseFile = outputDir.getAbsolutePath() + SendMasterConstant.fileSeparator + theResponseFile + "." + "response";
                        // Whether an existing file is replaced depends on the project's overwrite
                        // setting.
                        SendMasterFile.createFile(theResponseFile, theContent, pReferenceProject.getOverwriteFiles());
                        theRequest.setResponseFilePath(theResponseFile);
                        success = true;
                    }
                } catch (SecurityException se) {
                    theError = ERROR_COULD_NOT_CREATE_OUTPUT_DIRECTORY + "'" + pReferenceProject.getOutputDirectory() + "': " + se.getMessage();
                } catch (IOException ioe) {
                    theError = ERROR_COULD_NOT_CREATE_RESPONSE_FILE + "'" + theResponseFile + "': " + ioe.getMessage();
                }
            }
        }

        // Run type 0 sends one request at a time: each completion starts the next request before
        // the listener hears of this one. Because the cancel check above returns first, cancelling
        // also ends this chain.
        if (pRunType == SendMasterConstant.SUCCESSION && pTimerCount < pRequestList.size())
            sendRequest(pTimerCount++);

        if (pListener != null)
            pListener.requestComplete(theRequest, theError, success);

        boolean isLast;

        synchronized (this) {
            pFinishedCount++;
            isLast = pFinishedCount == pRequestList.size();
        }

        // The listener's final success event comes only from here, once every request in the list
        // has reported back. The failure event for setup errors comes from the end of run.
        if (isLast && pListener != null)
            pListener.complete(null, true);
    } // requestComplete


    /**
     * Gets all the request files in the input directory
     * @param theInputDirectoryPath The input directory.
     * @param doSort Whether to sort requests
     * @return A vector of SendMasterItem's, null if the directory cannot be listed.
     */
    private Vector getAllRequestFilesFromInputDirectory(String theInputDirectoryPath, boolean doSort) {
        if (theInputDirectoryPath == null)
            return null;

        File theDirectory = new File(theInputDirectoryPath);
        // listFiles returns null when the path is not a directory or cannot be read. In that case
        // the method returns null, while an empty directory gives an empty vector.
        File[] theFileList = theDirectory.listFiles();
        Vector theFileVector = null;
        int i = 0;
        String tempExtension = null;

        if (theFileList != null) {
            theFileVector = new Vector();

            for (i = 0; i < theFileList.length; i++) {
                if (theFileList[i].isFile() == true) {
                    tempExtension = SendMasterFile.getFileExtension(theFileList[i].getName());

                    // Only regular files whose extension is exactly "request" are picked up. The
                    // comparison is case-sensitive.
                    if (tempExtension != null && tempExtension.equals("request")) {
                        theFileVector.addElement(new SendMasterItem(theFileList[i].getAbsolutePath(),
                                theFileList[i].getName()));
                    }
                }
            }

            if (doSort)
                SendMasterUtil.sortItems(theFileVector);
        }

        return theFileVector;
    } // getAllRequestFilesFromInputDirectory

    /**
     * Loads the input data from a file.
     * @param theInputFileName The input data file name.
     * @param requestingNode The requesting node.
     * @param destinationNode The destination node.
     * @return The input data.
     * @throws IBMessageBuildException If there is an error.
     */
    private byte[] loadFileData(String theInputFileName, String requestingNode, String destinationNode) throws IBMessageBuildException {
        try {
            SendMasterFileData theFileData = SendMasterFile.readFile(theInputFileName);
            SendMasterIBMessage theRequest = new SendMasterIBMessage(theFileData.getData());

            // Node values from the project replace those in the file only when they are valid
            // strings. Otherwise the file's own values are kept.
            if (SendMasterUtil.isValidString(requestingNode) == true)
                theRequest.setRequestingNode(requestingNode);

            if (SendMasterUtil.isValidString(destinationNode) == true)
                theRequest.setDestinationNode(destinationNode);

            return theRequest.getDataWithoutTransactionDataRebuild();
        } catch (IOException ioe) {
            // Read errors are wrapped so that run reports them as a message build error.
            throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
        }
    } // loadFileData


    /**
     * Timer listener that sends the next request on each tick.
     */
    private class TimerAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            timerClick();
        }
    }

    /**
     * SendMasterHttpListener implementation to interface and encapsulate the Series requests.
     */
    private class HttpListener implements SendMasterHttpListener {

        public void complete(SendMasterHttp httpObj, boolean success) {
            requestComplete(httpObj, success);
        }

        public void connected() {
            // Connection events are suppressed once the series has been cancelled.
            if (pIsCancelled)
                return;

            if (pListener != null)
                pListener.connected();
        }
    }

    /**
     * SendMasterJMSListener implementation to interface and encapsulate the Series requests.
     */
    private class JMSListener implements SendMasterJMSListener {

        public void complete(SendMasterJMS jmsObj, boolean success) {
            requestComplete(jmsObj, success);
        }
    }

    /**
     * Used to describe a problem when initializing
     */
    private class InitializationException extends Exception {
        String theError = null;

        public InitializationException(String theError) {
            this.theError = theError;
        }

        /**
         * getMessage is overridden because the message is kept in this class rather than passed to
         * Exception.
         */
        public String getMessage() {
            return theError;
        }
    }

}
