/*
 * Runs every request file from an input directory against a server through ProjectExecutor and
 * writes the outcome of each request into one XML result file. main parses command-line options
 * into this object's fields, checks that the four required ones are present, then calls execute.
 * execute builds a Project from those settings, hands it to a ProjectExecutor along with an inner
 * listener, and polls until the listener reports that the run has finished. execute and the
 * listener share pRequestDoc, pRootNode and the finish flag: requestComplete adds one "request"
 * element per finished request under a "success" root, and complete writes the document to the
 * result path, or a "failure" root if no request was ever recorded. A usage or validation error
 * prints a message and ends the process.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;

import org.w3c.dom.Node;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * This class is used to batch together and execute all files found in an input directory.
 *
 */
public class BatchProjectExecutor
{
    private static final String NODE_FAILURE                  = "failure";

    private static final String NODE_SUCCESS                  = "success";

    private static final String NODE_REQUEST                  = "request";

    private static final String ATTRIBUTE_SUCCESS             = "success";

    private static final String ATTRIBUTE_ID                  = "id";

    private static final String ATTRIBUTE_START_TIME          = "start";

    private static final String ATTRIBUTE_END_TIME            = "end";

    private static final String ATTRIBUTE_ELAPSE              = "elapse";

    private static final String ATTRIBUTE_FILE_NAME           = "filename";

    private static final String OPTION_IN                     = "-in";

    private static final String OPTION_OUT                    = "-out";

    private static final String OPTION_URL                    = "-url";

    private static final String OPTION_RESULT                 = "-result";

    private static final String OPTION_OVERWRITE_FILES        = "-ow";

    private static final String OPTION_CREATE_DIRECTORY       = "-cd";

    private static final String OPTION_REQUESTING_NODE        = "-rn";

    private static final String OPTION_DESTINATION_NODE       = "-dn";

    private static final String OPTION_HELP1                  = "-?";

    private static final String OPTION_HELP2                  = "-help";

    private static final String ERROR_NO_MATCH_OPTION         = "*** Could not find a matching value for option '";

    private static final String ERROR_UNKNOWN_OPTION          = "*** Unknown option '";

    private static final String ERROR_END_QUOTE_PERIOD        = "'.";

    private static final String ERROR_INPUT_DIR_NOT_FOUND     = "*** Input directory option not found, this is required.";

    private static final String ERROR_OUTPUT_DIR_NOT_FOUND    = "*** Output directory option not found, this is required.";

    private static final String ERROR_URL_NOT_FOUND           = "*** URL option not found, this is required.";

    private static final String ERROR_RESULT_FILE_NOT_FOUND   = "*** Result file path option not found, this is required.";

    private static final String ERROR_CREATING_RESULT_FILE    = "*** Error creating result file: ";

    private static final String TEXT_HELP_MESSAGE             = "Usage: com.drarirex.pt.sendmaster.BatchProjectExecutor [-options]\n\n"
                                                                      + "where options include:\n\n"
                                                                      + "    -in          Input directory\n"
                                                                      + "    -out         Output directory\n"
                                                                      + "    -url         Server URL\n"
                                                                      + "    -result      Output result file name\n"
                                                                      + "    -rn          [Optional] Over-ride the requesting node in each request\n"
                                                                      + "    -dn          [Optional] Over-ride the destination node in each request\n"
                                                                      + "    -ow          [Optional] Over-write existing files\n"
                                                                      + "    -cd          [Optional] Create output directory if not found\n"
                                                                      + "    -? -help     Print this help message";

    /**
     * Milliseconds that doWait sleeps between checks of pFinishedAllProcesses.
     */
    private static final int    VALUE_POLL_DELAY              = 100;

    private String              pInputDirectory               = null;

    private String              pOutputDirectory              = null;

    private String              pURL                          = null;

    private String              pResultFilePath               = null;

    /**
     * Set only by the listener's complete, after the result file has been written; doWait keeps
     * looping until it becomes true.
     */
    private boolean             pFinishedAllProcesses         = false;

    private boolean             pOverwriteFiles               = false;

    private boolean             pCreateOutputDirectory        = false;

    /**
     * Result document, created fresh in execute before sending and then filled in by the listener
     * callbacks.
     */
    private ExtendXml          pRequestDoc                   = null;

    /**
     * Root of the result tree. It stays null until the first requestComplete creates "success" or
     * complete creates "failure", and that null check decides which root complete writes.
     */
    private Node                pRootNode                     = null;

    /**
     * Passed unchanged into the Project; stays null unless -dn is given.
     */
    private String              pDestinationNode              = null;

    /**
     * Passed unchanged into the Project; stays null unless -rn is given.
     */
    private String              pRequestingNode               = null;

    /**
     * Overwrite existing output files
     *
     * @return True if overwrite files
     */
    public boolean getOverWriteFiles()
    {
        return this.pOverwriteFiles;
    }

    public void setOverWriteFiles(boolean theValue)
    {
        this.pOverwriteFiles = theValue;
    }

    /**
     * Create the output directory if it doesn't currently exists
     *
     * @return True if create output directory
     */
    public boolean getCreateOutputDirectory()
    {
        return this.pCreateOutputDirectory;
    }

    public void setCreateOutputDirectory(boolean theValue)
    {
        this.pCreateOutputDirectory = theValue;
    }

    /**
     * Get the input directory
     *
     * @return The input directory
     */
    public String getInputDirectory()
    {
        return this.pInputDirectory;
    }

    public void setInputDirectory(String theValue)
    {
        this.pInputDirectory = theValue;
    }

    /**
     * Get the output directory
     *
     * @return The output directory
     */
    public String getOutputDirectory()
    {
        return this.pOutputDirectory;
    }

    public void setOutputDirectory(String theValue)
    {
        this.pOutputDirectory = theValue;
    }

    /**
     * Get the Requesting Node
     *
     * @return The requesting node
     */
    public String getRequestingNode()
    {
        return this.pRequestingNode;
    }

    public void setRequestingNode(String theValue)
    {
        this.pRequestingNode = theValue;
    }

    /**
     * Get the Destination Node
     *
     * @return The Destination Node
     */
    public String getDestinationNode()
    {
        return this.pDestinationNode;
    }

    public void setDestinationNode(String theValue)
    {
        this.pDestinationNode = theValue;
    }

    /**
     * Get the URL to the appserver "drarirex.cgi" file, this should include the path to the cgi file.
     *
     * Example: http://localhost:8180/servlets/drarirex.cgi
     */

    public String getURL()
    {
        return this.pURL;
    }

    public void setURL(String theValue)
    {
        this.pURL = theValue;
    }

    /**
     * Get the path and file name in order to create the result file.
     *
     * Example: c:\temp\Result.xml
     *
     */
    public String getResultFilePath()
    {
        return this.pResultFilePath;
    }

    public void setResultFilePath(String theValue)
    {
        this.pResultFilePath = theValue;
    }

    /**
     * Programatically execute all files found in input directory
     */
    public void execute()
    {
        ExecutorListener theListener = null;

        theListener = new ExecutorListener();

        try
        {
            Project tempProject = null;
            // Builds a temporary project only from this object's settings, so the input and output
            // directories decide what gets sent.
            tempProject = new Project("BatchExecutor", 4, -1);
            tempProject.setInputDirectory(this.pInputDirectory);
            tempProject.setOutputDirectory(this.pOutputDirectory);
            tempProject.setRequestingNode(this.pRequestingNode);
            tempProject.setDestinationNode(this.pDestinationNode);
            tempProject.setCreateOutputDirectory(this.pCreateOutputDirectory);
            tempProject.setOverwriteFiles(this.pOverwriteFiles);

            ProjectExecutor theExecutor = null;
            theExecutor = new ProjectExecutor();
            theExecutor.setPost(true);
            theExecutor.setProject(tempProject);
            theExecutor.setListener(theListener);
            theExecutor.setHttpFactory(new PSHttpFactory());
            theExecutor.setStartFromId(1);
            theExecutor.setOverrideURL(pURL);

            // Resets the document and root before sending, because the listener writes into them
            // as requests finish. A null root tells complete that no request result has been
            // recorded yet.
            this.pRequestDoc = new ExtendXml();
            this.pRootNode = null;

            // doWait then blocks until the listener's complete sets pFinishedAllProcesses. If
            // complete is never called, the wait does not end.
            theExecutor.send(true);

            doWait();
        }
        catch (SendMasterParsingException smpe)
        {
            theListener.complete(smpe.getMessage(), false);
        }
    }

    public static void main(String[] argv)
    {
        BatchProjectExecutor mainObj = new BatchProjectExecutor();

        // With no arguments, help is shown and the process exits, because displayError calls
        // System.exit.
        if (argv.length < 1)
            mainObj.displayError(TEXT_HELP_MESSAGE);

        // i starts at -1 and is advanced at the top of each pass, so the first pass reads argv[0];
        // value options advance i a second time to consume their value. Example: "-in dir -ow"
        // reads "-in" at 0 and "dir" at 1, then "-ow" at 2, and the loop stops because 2 equals
        // length-1.
        int i = -1;
        String tempArgName = null;
        String tempArgValue = null;

        while (i < argv.length - 1)
        {
            i++;
            tempArgName = mainObj.getParameter(argv, i);

            // Option names are matched ignoring case, so "-IN" and "-in" are the same option.
            if (tempArgName.equalsIgnoreCase(OPTION_HELP1) || tempArgName.equalsIgnoreCase(OPTION_HELP2))
                mainObj.displayError(TEXT_HELP_MESSAGE);

            // The two flag options take no value, so they continue before the next argument is
            // consumed.
            if (tempArgName.equalsIgnoreCase(OPTION_OVERWRITE_FILES))
            {
                mainObj.setOverWriteFiles(true);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_CREATE_DIRECTORY))
            {
                mainObj.setCreateOutputDirectory(true);
                continue;
            }

            // getParameter returns null past the end of argv, so an option such as "-in" given
            // last ends with the no-match error instead of an exception.
            i++;
            tempArgValue = mainObj.getParameter(argv, i);

            if (tempArgValue == null)
                mainObj.displayError(ERROR_NO_MATCH_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);

            if (tempArgName.equalsIgnoreCase(OPTION_IN))
            {
                mainObj.setInputDirectory(tempArgValue);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_OUT))
            {
                mainObj.setOutputDirectory(tempArgValue);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_URL))
            {
                mainObj.setURL(tempArgValue);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_RESULT))
            {
                mainObj.setResultFilePath(tempArgValue);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_REQUESTING_NODE))
            {
                mainObj.setRequestingNode(tempArgValue);
                continue;
            }

            if (tempArgName.equalsIgnoreCase(OPTION_DESTINATION_NODE))
            {
                mainObj.setDestinationNode(tempArgValue);
                continue;
            }

            // Any name that matches no option ends the program, including a stray value.
            mainObj.displayError(ERROR_UNKNOWN_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
        }

        // The required checks run only after all parsing, and only the first missing option in the
        // order in, out, url, result is reported, because displayError exits.
        if (mainObj.getInputDirectory() == null)
            mainObj.displayError(ERROR_INPUT_DIR_NOT_FOUND);

        if (mainObj.getOutputDirectory() == null)
            mainObj.displayError(ERROR_OUTPUT_DIR_NOT_FOUND);

        if (mainObj.getURL() == null)
            mainObj.displayError(ERROR_URL_NOT_FOUND);

        if (mainObj.getResultFilePath() == null)
            mainObj.displayError(ERROR_RESULT_FILE_NOT_FOUND);

        // Reached only when all four required options are set.
        mainObj.execute();
    }

    /**
     * Turns ProjectExecutor callbacks into the result XML, working directly on the outer object's
     * document, root and finish flag.
     */
    private class ExecutorListener implements ProjectExecutorListener
    {
        @Override
        public void init(int theSize)
        {
        }

        @Override
        public void connected()
        {
        }

        /**
         * When no request was recorded, the root becomes a "failure" CDATA node holding
         * theMessage. Otherwise the existing "success" tree is written, and theMessage and success
         * are not used. A write error exits through displayError, so the flag is never set, but
         * the process ends anyway.
         */
        @Override
        public void complete(String theMessage, boolean success)
        {
            try
            {
                if (pRootNode == null)
                    pRootNode = pRequestDoc.createCDATANode(NODE_FAILURE, theMessage);

                // Serialises the whole tree from pRootNode and writes it to pResultFilePath using
                // the UTF8 encoding name.
                SendMasterFile.createFile(pResultFilePath, pRequestDoc.getBytes(pRootNode, true),
                        "UTF8", true);
            }
            catch (ExtendXmlException exe)
            {
                displayError(ERROR_CREATING_RESULT_FILE + exe.getMessage());
            }
            catch (IOException ioe)
            {
                displayError(ERROR_CREATING_RESULT_FILE + ioe.getMessage());
            }

            // Set last, after the write, so doWait returns only once the result file exists.
            pFinishedAllProcesses = true;
        }

        /**
         * The first call creates the "success" root, so the root keeps that name even when some
         * requests fail; each request element carries its own success attribute. A failed request
         * stores its message as CDATA, falling back to the request's own message when theMessage
         * is null.
         */
        @Override
        public void requestComplete(Request theRequest, String theMessage, boolean success)
        {
            try
            {
                if (pRootNode == null)
                    pRootNode = pRequestDoc.createNode(NODE_SUCCESS);

                Node theRequestNode = null;

                if (success)
                    theRequestNode = pRequestDoc.createNode(pRootNode, NODE_REQUEST);
                else
                    theRequestNode = pRequestDoc.createCDATANode(pRootNode, NODE_REQUEST, theMessage == null ? theRequest
                            .getMessage() : theMessage);

                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_ID, String.valueOf(theRequest.getId1()));
                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_SUCCESS, String.valueOf(success));
                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_START_TIME, SendMasterUtil.getTime(theRequest
                        .getStartTime()));
                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_END_TIME, SendMasterUtil.getTime(theRequest
                        .getEndTime()));
                // Elapse is end time minus start time, passed to getTimeAsString. For example,
                // start 1000 and end 3500 give 2500.
                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_ELAPSE, SendMasterUtil
                        .getTimeAsString((theRequest.getEndTime() - theRequest.getStartTime())));
                // The file name recorded is the response file name with ".request" appended.
                pRequestDoc.createAttribute(theRequestNode, ATTRIBUTE_FILE_NAME, theRequest.getResponseFileName() + "."
                        + "request");
            }
            catch (ExtendXmlException exe)
            {
            }
        }
    }

    /**
     * Polls every VALUE_POLL_DELAY milliseconds and ignores interruption, so only
     * pFinishedAllProcesses ends the loop.
     */
    private void doWait()
    {
        while (!pFinishedAllProcesses)
        {
            try
            {
                Thread.sleep(VALUE_POLL_DELAY);
            }
            catch (InterruptedException ie)
            {
            }
        }

        return;
    }

    /**
     * Returns argv[index], or null when index is past either end, because the exception is caught.
     */
    private String getParameter(String[] argv, int index)
    {
        String theValue = null;

        try
        {
            theValue = argv[index];
        }
        catch (Exception e)
        {
            theValue = null;
        }

        return theValue;
    }

    /**
     * Prints the message and ends the JVM with status 0 in every case, help included, so callers
     * never continue past this call.
     */
    private void displayError(String theError)
    {
        System.out.print("\n" + theError + "\n");

        System.exit(0);
    }
}
