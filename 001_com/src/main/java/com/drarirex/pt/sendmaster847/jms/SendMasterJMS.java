/*
 * Sends one text message to a JMS queue found through JNDI and can wait for a reply on a temporary
 * queue. Callers fill the connection and message fields through the setters and then call send,
 * which runs run either on the calling thread or on this thread once started. run checks the
 * required fields, builds the JNDI context, connects, sends and reads any reply. It records the
 * reply text or an error text and start and end times in fields that the getters read, closes
 * every JMS object it opened and then tells the listener the outcome.
 */
package com.drarirex.pt.sendmaster847.jms;

import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.util.Date;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import psft.pt8.pshttp.PSCipher;

public class SendMasterJMS extends Thread implements Request {
    private static final String ERROR_NO_PROVIDER = "An unknown provider was specified.";
    private static final String ERROR_NO_MSG_NAME = "A message name was not specified.";
    private static final String ERROR_NO_REQ_NODE = "A requesting node was not specified.";
    private static final String ERROR_NO_QUEUE_NAME = "A queue was not specified.";
    private static final String ERROR_NO_QUEUE_FACTORY = "A queue connection factory was not specified.";
    private static final String ERROR_NO_FILE_SYSTEM_URI = "A file system URI was not specified.";
    private static final String ERROR_NO_INPUT_DATA = "Input data was not specified.";
    private static final String ERROR_REQUEST_TIMEOUT = "Request timed out.";

    private static final String ERROR_NAME_NOT_FOUND = "Invalid JMS parameter: ";
    private static final String ERROR_JMS_EXCEPTION = "JMS exception: ";
    private static final String ERROR_INVALID_JMS_URL = "Invalid JMS URL: ";
    private static final String ERROR_FAILED_INIT = "Error while initializing: ";
    private static final String ERROR_SENDING_MESSAGE = "Error while sending the message: ";

    private static final String ERROR_CLOSE_QUEUE_SENDER = "Error while closing Queue Sender: ";
    private static final String ERROR_CLOSE_QUEUE_RECEIVER = "Error while closing Queue Receiver: ";
    private static final String ERROR_CLOSE_QUEUE_SESSION = "Error while closing JMS Session: ";
    private static final String ERROR_CLOSE_QUEUE_CONNECTION = "Error while closing JMS Connection: ";

    private static final String ERROR_DECODING_PASSWORD = "Error decoding password: ";

    private static final String TEXT_MESSAGE_NAME = "MessageName";
    private static final String TEXT_REQUESTING_NODE = "RequestingNode";
    private static final String TEXT_FINAL_DESTINATION_NODE = "FinalDestinationNode";
    private static final String TEXT_DESTINATION_NODES = "DestinationNodes";
    private static final String TEXT_PASSWORD = "Password";
    private static final String TEXT_REPLY = "ReplyTo";

    /**
     * Picks the JNDI factory in getJNDIFactory; a value outside the three known providers fails
     * during run.
     */
    private int pProvider = SendMasterConstant.MQSERIES;
    /**
     * Also the transacted flag of the session, so waiting for a reply makes the send depend on the
     * commit in run.
     */
    private boolean pWaitForReply = false;
    private String pMessageName = null;
    private String pRequestingNode = null;
    private String pQueueName = null;
    private String pQueueConnFactory = null;
    private String pFileSystemURI = null;
    private String pDestinationNodes = null;
    private String pFinalDestinationNode = null;
    /**
     * Stored encoded; run passes it through PSCipher.decodePassword before putting it on the
     * message.
     */
    private String pNodePassword = null;

    private String pUserName = null;
    /**
     * Decoded with PSCipher.decodePassword just before connecting, like the node password.
     */
    private String pPassword = null;

    private byte[] pInputData = null;
    /**
     * Reply text; run resets it to null and only sets it when a reply arrives.
     */
    private String pOutputData = null;

    private SendMasterJMSListener pListener = null;
    /**
     * Milliseconds to wait for a reply; a value of 0 or less makes receive block with no limit.
     */
    private long pTimeout = 0;
    /**
     * Null after run means no error was recorded; send(false) returns true only in that case.
     */
    private String pError = null;

    private int pId = 0;
    private int pParentId = 0;

    private String pResponseFileName = null;
    private String pResponseFilePath = null;

    /**
     * Epoch milliseconds around the send; both stay 0 when run fails before reaching the send.
     */
    private long pStartTime;
    private long pEndTime;

    public SendMasterJMS() {
        super();
    }

    public SendMasterJMSListener getListener() {
        return pListener;
    }

    public void setListener(SendMasterJMSListener theValue) {
        pListener = theValue;
    }

    public int getProvider() {
        return pProvider;
    }

    public void setProvider(int theValue) {
        pProvider = theValue;
    }

    public boolean getWaitForReply() {
        return pWaitForReply;
    }

    public void setWaitForReply(boolean theValue) {
        pWaitForReply = theValue;
    }

    public String getMessageName() {
        return pMessageName;
    }

    public void setMessageName(String theValue) {
        pMessageName = theValue;
    }

    public String getRequestingNode() {
        return pRequestingNode;
    }

    public void setRequestingNode(String theValue) {
        pRequestingNode = theValue;
    }

    public String getQueueName() {
        return pQueueName;
    }

    public void setQueueName(String theValue) {
        pQueueName = theValue;
    }

    public String getQueueConnectionFactory() {
        return pQueueConnFactory;
    }

    public void setQueueConnectionFactory(String theValue) {
        pQueueConnFactory = theValue;
    }

    public String getFileSystemURI() {
        return pFileSystemURI;
    }

    public void setFileSystemURI(String theValue) {
        pFileSystemURI = theValue;
    }

    public String getDestinationNodes() {
        return pDestinationNodes;
    }

    public void setDestinationNodes(String theValue) {
        pDestinationNodes = theValue;
    }

    public String getFinalDestinationNode() {
        return pFinalDestinationNode;
    }

    public void setFinalDestinationNode(String theValue) {
        pFinalDestinationNode = theValue;
    }

    public String getNodePassword() {
        return pNodePassword;
    }

    public void setNodePassword(String theValue) {
        pNodePassword = theValue;
    }

    public String getUserName() {
        return pUserName;
    }

    public void setUserName(String theValue) {
        pUserName = theValue;
    }

    public String getUserPassword() {
        return pPassword;
    }

    public void setUserPassword(String theValue) {
        pPassword = theValue;
    }

    public byte[] getInputData() {
        return pInputData;
    }

    public void setInputData(byte[] theData) {
        pInputData = theData;
    }

    /**
     * Converts the stored milliseconds to seconds, so 2500 gives 2.5.
     */
    public float getTimeout() {
        return pTimeout / 1000.0F;
    }

    public void setTimeout(float theTimeout) {
        // Seconds to milliseconds with the fraction truncated, so 0.5 gives 500 and 0.0004 gives
        // 0, which means no limit.
        pTimeout = (long)(theTimeout * 1000.0F);
    }

    /**
     * Threaded mode returns true at once and the result comes only through the listener and
     * getMessage; since a Thread can be started once, a second threaded send on the same object
     * fails.
     */
    public boolean send(boolean isThreaded) {
        if (isThreaded) {
            start();

            return true;
        }

        run();

        return (pError == null);
    }

    public int getId1() {
        return pId;
    }

    public void setId1(int theValue) {
        pId = theValue;
    }

    public int getParentId() {
        return pParentId;
    }

    public void setParentId(int theValue) {
        pParentId = theValue;
    }

    public long getStartTime() {
        return pStartTime;
    }

    public long getEndTime() {
        return pEndTime;
    }

    public String getContent() {
        return pOutputData;
    }

    public String getMessage() {
        return pError;
    }

    public String getResponseFileName() {
        return pResponseFileName;
    }

    public void setResponseFileName(String theValue) {
        pResponseFileName = theValue;
    }

    public String getResponseFilePath() {
        return pResponseFilePath;
    }

    public void setResponseFilePath(String theValue) {
        pResponseFilePath = theValue;
    }

    /**
     * These response accessors return fixed values; the JMS path fills only getContent and
     * getMessage.
     */
    public String getResponseMessage() {
        return null;
    }

    public String getResponseHeaders() {
        return null;
    }

    public int getResponseCode() {
        return 0;
    }

    public String getResponseEncoding() {
        return "UTF8";
    }

    /**
     * Validates, connects, sends, optionally waits, then closes and notifies; every error is
     * turned into text in pError and none is thrown to the caller.
     */
    public void run() {
        QueueSender theQueueSender = null;
        QueueReceiver theQueueReceiver = null;
        QueueConnection theQueueConnection = null;
        QueueSession theQueueSession = null;
        Context contextEnv = null;
        QueueConnectionFactory theQueueFactory = null;
        Queue theQueue = null;
        boolean theSuccessStatus = false;

        // Cleared first so a repeated run does not report the results of the previous one.
        pOutputData = null;
        pError = null;

        pStartTime = 0;
        pEndTime = 0;

        try {
            // Checks run in this order and stop at the first failure, so with both message name
            // and queue missing only the message-name error is reported; user name and password
            // are not checked.
            if ((pMessageName == null) || (pMessageName.length() == 0)) {
                throw new InitializationException(ERROR_NO_MSG_NAME);
            }

            if ((pRequestingNode == null) || (pRequestingNode.length() == 0)) {
                throw new InitializationException(ERROR_NO_REQ_NODE);
            }

            if ((pQueueName == null) || (pQueueName.length() == 0)) {
                throw new InitializationException(ERROR_NO_QUEUE_NAME);
            }

            if ((pQueueConnFactory == null) || (pQueueConnFactory.length() == 0)) {
                throw new InitializationException(ERROR_NO_QUEUE_FACTORY);
            }

            if ((pFileSystemURI == null) || (pFileSystemURI.length() == 0)) {
                throw new InitializationException(ERROR_NO_FILE_SYSTEM_URI);
            }

            if (pInputData == null || pInputData.length == 0) {
                throw new InitializationException(ERROR_NO_INPUT_DATA);
            }

            //Create the JNDI context
            try {
                Hashtable contextProps = new Hashtable();

                // getJNDIFactory is called inside this try, so an unknown provider is caught below
                // and reported as an invalid JMS URL carrying the provider message.
                contextProps.put(Context.INITIAL_CONTEXT_FACTORY, getJNDIFactory(pProvider));
                contextProps.put(Context.PROVIDER_URL, pFileSystemURI);

                contextEnv = new InitialContext(contextProps);
            } catch (Exception e) {
                // Puts the underlying exception text on its own line after the URL.
                String sTmp = System.getProperty("line.separator") + e.toString();
                throw new InvalidJMSProviderURLException(pFileSystemURI + sTmp);
            }

            // A name the context cannot find raises a NamingException, which is reported as an
            // invalid JMS parameter.
            theQueueFactory = (QueueConnectionFactory)contextEnv.lookup(pQueueConnFactory);

            // Any failure here, whether in decoding or in creating the connection, is reported as
            // a password decoding error.
            try {
                theQueueConnection = theQueueFactory.createQueueConnection(pUserName,
                    PSCipher.decodePassword(pPassword));
            } catch (Exception e) {
                throw new DecodePasswordException(e.getMessage());
            }

            // Transacted only when a reply is awaited; otherwise each send is acknowledged on its
            // own.
            theQueueSession = theQueueConnection.createQueueSession(pWaitForReply, Session.AUTO_ACKNOWLEDGE);
            theQueue = (Queue)contextEnv.lookup(pQueueName);

            TextMessage theMessage = theQueueSession.createTextMessage();

            theMessage.setStringProperty(TEXT_MESSAGE_NAME, pMessageName);
            theMessage.setStringProperty(TEXT_REQUESTING_NODE, pRequestingNode);

            // Optional routing properties are added only when SendMasterUtil.isValidString accepts
            // them.
            if (SendMasterUtil.isValidString(pDestinationNodes)) {
                theMessage.setStringProperty(TEXT_DESTINATION_NODES, pDestinationNodes);
            }

            if (SendMasterUtil.isValidString(pFinalDestinationNode)) {
                theMessage.setStringProperty(TEXT_FINAL_DESTINATION_NODE, pFinalDestinationNode);
            }

            if (SendMasterUtil.isValidString(pNodePassword)) {
                try {
                    theMessage.setStringProperty(TEXT_PASSWORD, PSCipher.decodePassword(pNodePassword));
                } catch (Exception e) {
                    throw new DecodePasswordException(e.getMessage());
                }
            }

            // The body is the input bytes turned into text by SendMasterUtil.toString.
            theMessage.setText(SendMasterUtil.toString(pInputData));

            // Sends the flag as "TRUE" or "FALSE".
            String waitVal = String.valueOf(pWaitForReply);
            theMessage.setStringProperty(TEXT_REPLY, waitVal.toUpperCase());

            theQueueSender = theQueueSession.createSender(theQueue);

            // The temporary queue and its receiver exist before the send, so the reply cannot
            // arrive before anyone listens for it.
            if (pWaitForReply) {
                TemporaryQueue theResponseQueue = theQueueSession.createTemporaryQueue();

                theQueueReceiver = theQueueSession.createReceiver(theResponseQueue);

                theMessage.setJMSReplyTo(theResponseQueue);
            }

            // Delivery to the receiver does not begin until the connection is started.
            theQueueConnection.start();

            try {
                pStartTime = new Date().getTime();

                theQueueSender.send(theMessage);

                if (pWaitForReply) {
                    // In a transacted session the sent message is held until commit; without this
                    // the request would never leave and receive would wait in vain.
                    theQueueSession.commit();

                    TextMessage returnMessage = null;

                    if (pTimeout > 0) {
                        returnMessage = (TextMessage)theQueueReceiver.receive(pTimeout);
                    } else {
                        returnMessage = (TextMessage)theQueueReceiver.receive();
                    }

                    if (returnMessage != null) {
                        pOutputData = returnMessage.getText();
                        theSuccessStatus = true;
                    } else {
                        // receive returns null when the timeout passes with no reply.
                        pError = ERROR_REQUEST_TIMEOUT;
                    }
                } else {
                    theSuccessStatus = true;
                }

                pEndTime = new Date().getTime();
            } catch (JMSException jmse) {
                // Discards the uncommitted send before the error is recorded.
                theQueueSession.rollback();
                pError = ERROR_SENDING_MESSAGE + jmse.getMessage();
            }
        } catch (InitializationException ie) {
            pError = ERROR_FAILED_INIT + ie.getMessage();
        } catch (NameNotFoundException nnfe) {
            pError = ERROR_NAME_NOT_FOUND + nnfe.getMessage();
        } catch (NamingException ne) {
            pError = ERROR_NAME_NOT_FOUND + ne.getMessage();
        } catch (JMSException jmse) {
            pError = ERROR_JMS_EXCEPTION + jmse.getMessage();
        } catch (DecodePasswordException dpe) {
            pError = ERROR_DECODING_PASSWORD + dpe.getMessage();
        } catch (InvalidJMSProviderURLException ijpue) {
            pError = ERROR_INVALID_JMS_URL + ijpue.getMessage();
        } finally {
            // Closes receiver, sender, session and connection in that order, each in its own try
            // so one failure does not leave the later ones open.
            String closingStr = "";

            try {
                if (theQueueReceiver != null) {
                    theQueueReceiver.close();
                }
            } catch (JMSException jmse) {
                closingStr += ERROR_CLOSE_QUEUE_RECEIVER + jmse.getMessage() + "\n";
            }

            try {
                if (theQueueSender != null) {
                    theQueueSender.close();
                }
            } catch (JMSException jmse) {
                closingStr += ERROR_CLOSE_QUEUE_SENDER + jmse.getMessage() + "\n";
            }

            try {
                if (theQueueSession != null) {
                    theQueueSession.close();
                }
            } catch (JMSException jmse) {
                closingStr += ERROR_CLOSE_QUEUE_SESSION + jmse.getMessage() + "\n";
            }

            try {
                if (theQueueConnection != null) {
                    theQueueConnection.close();
                }
            } catch (JMSException jmse) {
                closingStr += ERROR_CLOSE_QUEUE_CONNECTION + jmse.getMessage() + "\n";
            }

            // Close errors replace any earlier error text and turn a successful send into a
            // failure.
            if (closingStr.length() > 0) {
                pError = closingStr.trim();
                theSuccessStatus = false;
            }
        }

        // Fills the end time when the send started but threw before it was recorded, so the
        // duration also covers failed attempts.
        if (pStartTime > 0 && pEndTime == 0) {
            pEndTime = new Date().getTime();
        }

        // Called on the thread that ran run, after cleanup, on success and on failure alike.
        if (pListener != null) {
            pListener.complete(this, theSuccessStatus);
        }
    }

    /**
     * IPLANET and MQSERIES share the file-system JNDI factory; WEBLOGIC uses its own, and any
     * other value is an initialization error.
     */
    private String getJNDIFactory(int theProvider) throws InitializationException {
        switch (theProvider) {
            case SendMasterConstant.IPLANET:
                return "com.sun.jndi.fscontext.RefFSContextFactory";
            case SendMasterConstant.MQSERIES:
                return "com.sun.jndi.fscontext.RefFSContextFactory";
            case SendMasterConstant.WEBLOGIC:
                return "weblogic.jndi.WLInitialContextFactory";
            default:
                throw new InitializationException(ERROR_NO_PROVIDER);
        }
    }

    /**
     * Carries its text in its own field, which getMessage returns; run prefixes it with the
     * initialization error text.
     */
    private class InitializationException extends Exception {
        String theError = null;

        public InitializationException(String theError) {
            super();

            this.theError = theError;
        }

        public String getMessage() {
            return theError;
        }
    }

    /**
     * Holds the provider URL plus the cause text, which run reports after the invalid-URL prefix.
     */
    private class InvalidJMSProviderURLException extends Exception {
        String invalidURL = null;

        public InvalidJMSProviderURLException(String theUrl) {
            super();

            invalidURL = theUrl;
        }

        public String getMessage() {
            return invalidURL;
        }
    }

    /**
     * Holds the message of whatever failed while decoding or connecting, reported after the
     * decoding prefix.
     */
    private class DecodePasswordException extends Exception {
        String theError = null;

        public DecodePasswordException(String theError) {
            super();

            this.theError = theError;
        }

        public String getMessage() {
            return theError;
        }
    }
}
