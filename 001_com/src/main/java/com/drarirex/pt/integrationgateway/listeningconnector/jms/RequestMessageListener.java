/*
 * Receives JMS text messages from one queue or topic, turns each into a gateway request, hands it
 * to a gateway manager, and then either replies to the message's JMSReplyTo destination or routes
 * failures to an error destination through SendErrors. The request is built in up to three stages,
 * each tried only when the one before fails: the message's string properties, then numbered
 * entries in the gateway properties, then the message body itself. Every path that reaches the
 * gateway ends with a commit or rollback on the one shared session. Rollback is used only for
 * gateway contact failures on one-way messages, so that the provider keeps the message. After a
 * contact failure, a background thread stops the shared connection and polls the gateway once a
 * minute until a connect call succeeds, then starts the connection again.
 */
package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.jms.ProcessJMSMessage;
import com.drarirex.pt.integrationgateway.common.jms.ProcessJMSTextMessage;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerFactory;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.util.Calendar;
import java.util.StringTokenizer;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.MessageListener;
import javax.jms.MessageNotWriteableException;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.mail.internet.InternetHeaders;
import javax.naming.NamingException;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttpFactory;

/**
 *         A javax.jms.MessageListener whose onMessage(javax.jms.Message msg)
 *         is called asynchronously each time a message arrives on the
 *         Queue/Topic it listens to.
 *
 *         This class processes the JMSMessage
 *             1. Reads the text of the JMSMessage input parameter.
 *             2. Builds the gateway request from the JMS headers, the
 *                integrationgateway.properties file or the XML content.
 *             3. Sends the request to the integration gateway.
 *             4. If a reply is requested, sends the response to the JMSReplyTo
 *                destination; errors otherwise go to the error destination.
 *             5. Commits or rolls back the session depending on the outcome.
 */
public class RequestMessageListener implements MessageListener {
    /**
     * Only the topic or queue constructor sets these destination fields; the reply path reads the
     * destination from each incoming message instead.
     */
    private QueueSender replier;
    private Queue queue;
    /**
     * Set only by the queue constructor. Whether it is null is how onMessage and replyToRequestor
     * choose between the topic case and the queue case.
     */
    private String queueName;
    private String topicName;
    private Topic topic;
    /**
     * One session shared by every delivery to this listener. Reply and error paths cast it to
     * QueueSession or TopicSession to match queueName, and each processed message ends with commit
     * or rollback on it.
     */
    private Session session;
    /**
     * Combined with destination to form property keys. For example, "Queue" and 3 give the prefix
     * "ig.jms.Queue3." in setIBInfoHeadersFromProperties.
     */
    private int sequence;
    /**
     * Always "Queue" or "Topic", fixed by whichever constructor ran. It becomes part of every
     * property key read in setIBInfoHeadersFromProperties.
     */
    private String destination;
    private Queue tempQueue;
    /**
     * Compared ignoring case in replyToRequestor to decide whether the reply copies the request's
     * expiration, delivery mode and priority. Only the queue constructor sets it.
     */
    private String provider;
    /**
     * Handed to each AppServerStatusChecker, which stops and restarts it. Only the queue
     * constructor sets it.
     */
    private Connection connection;

    static {
        // Runs once, when the class is loaded. The created object is discarded, so only what its
        // constructor does matters.
        new PSHttpFactory();
    }

    /*
     * Stops the listener's connection and polls the application server until
     * it answers again, then restarts the connection.
     */
    class AppServerStatusChecker implements Runnable {

        // up here since it's needed in multiple places
        private IBRequest ibReq = new IBRequest();
        /**
         * Written by each successful connect but never read; only the absence of an exception
         * decides that the server is up.
         */
        private IBResponse ibResp;
        /**
         * Loop condition for run. It becomes false as soon as a connect call returns normally.
         */
        private boolean appStatusDown = true;
        /**
         * 1000 * 60 = 60,000 ms, the pause between failed connect attempts.
         */
        private long sleepTime = 1000 * 60; // 60 secs

        /**
         * The listener's connection. While it is stopped, JMS delivers no messages to any listener
         * on it, which is what pauses request processing.
         */
        private Connection connection;

        /**
         * Once in here, the connection must be stopped until the application
         * server is reachable again.
         */
        public void run() {
            try {
                // Stopping happens first, so no further requests are delivered while polling. If
                // stop throws, the failure is logged and polling still goes ahead.
                connection.stop();
            } catch (JMSException jmse) {
                Logger.logError("JMSException: Error Stopping connection..", null, null,
                        Logger.LANGUAGE_EXCEPTION, jmse);
            }
            // The probe request carries only an operation name and no content; it is sent to see
            // whether connect succeeds at all.
            ibReq.setOperationName("JMS RequestMessageListener checking if appserver alive...");
            while (appStatusDown) {
                // Each pass makes one connect attempt. Contact and framework failures sleep
                // sleepTime and loop; a JMSException from start is logged without sleeping.
                Logger.logMessage("JMS RequestMessageListener Checking Application Server Status...", null,
                        Logger.LOW_IMPORTANCE_INFORMATION);
                try {
                    GatewayManagerFactory gmFactory = new GatewayManagerFactory();
                    GatewayManagerInterface gm = (GatewayManagerInterface) gmFactory.createGatewayManager();
                    // A fresh gateway manager is created on every attempt, as onMessage also does.
                    ibResp = gm.connect(ibReq);
                    appStatusDown = false; // get out of this endless loop...
                    // Restarting the connection resumes delivery to onMessage.
                    connection.start(); // app server is now up, start the connection!
                    Logger.logMessage("JMS RequestMessageListener Application Server Status Now Running...", null,
                            Logger.LOW_IMPORTANCE_INFORMATION);
                } catch (JMSException jmse) {
                    Logger.logError("JMSException: You may need to stop and restart the JMSListeningConnector..",
                            null, null, Logger.LANGUAGE_EXCEPTION, jmse);
                } catch (ExternalSystemContactException esce) {
                    Logger.logMessage("JMS RequestMessageListener:  Application Server Still Down...", null,
                            Logger.LOW_IMPORTANCE_INFORMATION);
                    try {
                        // On interrupt, the stack trace is printed and the loop tries again right
                        // away, without the full wait.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                } catch (GeneralFrameworkException ie) {
                    Logger.logError("JMS RequestMessageListener: Error checking Application Server Status...", null,
                            null, Logger.LANGUAGE_EXCEPTION, ie);
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException ie2) {
                        ie2.printStackTrace();
                    }
                }
            }
        }

        /**
         * The constructor starts the polling thread itself, so creating the object is enough to
         * begin checking. Each instance runs on its own thread.
         */
        public AppServerStatusChecker(Connection _theConnection) {
            // Assigned before the thread starts, so run always sees the connection.
            connection = _theConnection;
            Thread t = new Thread(this);
            t.setPriority(Thread.NORM_PRIORITY);
            t.setName("AppServerStatusChecker");
            t.start();
        }
    }

    // end of AppServerStatusChecker class

    /**
     * Constructor
     * 
     * @param queueName
     *            Name of the Queue
     * @param requestQueue
     *            Queue in context.
     * @param queueSession
     *            Session in context
     */
    public RequestMessageListener(String provider, String queueName, Queue requestQueue,
            QueueSession queueSession, int seq, Connection _connection) {
        // Queue form. It is the only constructor that also records the provider name and the
        // connection used by the reply path and the status checker.
        this.queueName = queueName;
        queue = requestQueue;
        session = queueSession;
        sequence = seq;
        // This literal goes straight into property keys, so renaming it changes which gateway
        // properties are read.
        destination = "Queue";
        this.provider = provider;
        connection = _connection;

    }

    /**
     * Constructor
     * 
     * @param topicName
     *            name of the topic
     * @param topic
     *            the context topic.
     * @param topicSession
     *            the context session
     */
    public RequestMessageListener(String topicName, Topic topic, TopicSession topicSession, int seq) {
        // Topic form. queueName, provider and connection stay null, and the null queueName is what
        // sends onMessage and replyToRequestor down the topic branches.
        this.topicName = topicName;
        this.topic = topic;
        this.session = topicSession;
        sequence = seq;
        destination = "Topic";

    }

    private void appServerChecker() {
        // Every call starts a new checker thread. That thread stops the connection and restarts it
        // once connect succeeds again.
        new AppServerStatusChecker(connection); // the checker thread stops the connection

    }

    /**
     * This function processes the JMS Message. The request is sent to the
     * integration gateway; a reply is returned to the JMSReplyTo destination
     * when one is requested, and errors are passed to the error destination.
     * The session is then committed or rolled back.
     * 
     * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
     */
    public void onMessage(Message msg) {

        // Text body of the received message. It is reused as request content, in log lines and in
        // error replies.
        String message = null;
        // Kept as the string "TRUE" or "FALSE" and passed to handleException. It becomes "TRUE"
        // when the content stage finds operation type SYNC, or when JMSReplyTo is set.
        String requestReply = "FALSE";
        IBRequest request = null;
        IBResponse response = null;
        // Receipt time in milliseconds since the epoch, stored on the request before it is sent.
        long requestTime = Calendar.getInstance().getTime().getTime();
        // A missing property means profiling is off. Only a value equal to "TRUE", ignoring case,
        // turns it on.
        String profileFlag = IntegrationGatewayProperties.getIGProp("ig.ProfileInformation");
        if (profileFlag == null) { // Not found in properties
            profileFlag = "FALSE";
        }
        String destinationName = null; // will be queue or topic!
        if (queueName == null) { // queue is null, must be topic
            destinationName = topicName;
        } else { // it's a queue
            destinationName = queueName;
        }

        try {
            // Stream and map messages are logged and dropped. They are not passed to the error
            // destination, and no commit or rollback is issued for them.
            if (msg instanceof StreamMessage) {
                Logger.logError("StreamMessage Type  is not supported", null, null, Logger.LANGUAGE_EXCEPTION,
                        null);
                return;
            }
            if (msg instanceof MapMessage) {
                Logger.logError("MapMessage Type  is not supported", null, null, Logger.LANGUAGE_EXCEPTION, null);
                return;
            }
            // Only TextMessage goes on to processing. Any other type, such as BytesMessage or
            // ObjectMessage, falls to the else branch and is dropped after logging.
            if (msg instanceof TextMessage) {
                // Now process the JMS Message Into the processMessage object
                ProcessJMSMessage mess = new ProcessJMSTextMessage();
                // ProcessJMSTextMessage extracts the text that becomes the request content.
                message = mess.processMessage(msg);
            } else {
                Logger.logError("Unknown JMS Message Format.", null, null, Logger.LANGUAGE_EXCEPTION, null);
                return;
            }

            // Initially obtain the request information from the JMSMessage
            // headers. If it is not found look in the
            // integrationgateway.properties file, then in the XML content.
            Logger.logMessage("RequestMessageListener:JMSMessage Received", message, Logger.STANDARD_INFORMATION);
            // Stays true once any stage has produced a request. The later stages run only while it
            // is false.
            boolean success = true;

            // First attempt to create the request using JMS Message Headers
            try {
                // Stage one builds the request from JMS string properties. An
                // InvalidMessageException means the required headers were missing, and leads to
                // stage two.
                request = setIBInfoHeadersFromJMSMessage(msg, message);
            } catch (InvalidMessageException ie) {
                // Do Nothing since message failed
                success = false;
            } catch (MessageUnmarshallingException mue) {
                // An unmarshalling failure is treated as a processing error rather than as missing
                // headers. handleException replies or routes to the error destination and then
                // ends the transaction.
                Logger.logError("RequestMessageListener:MessageUnmarshallingException", mue.getMessage(), null,
                        null, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
                handleException(mue, requestReply, msg, message, request, response);
            }

            // Second attempt to create the request using the properties from
            // integrationgateway.properties
            if (!success) {
                // Stage two reads configured properties keyed by destination and sequence.
                try {
                    // A GeneralFrameworkException from password decoding is not caught here. It
                    // reaches the outer Throwable handler, which commits and routes the message to
                    // the error destination.
                    request = setIBInfoHeadersFromProperties(message);
                    success = true;
                } catch (InvalidMessageException ie) { // Do Nothing since
                    // message failed
                    success = false;
                } catch (MessageUnmarshallingException mue) {
                    Logger.logError("RequestMessageListener:MessageUnmarshallingException", mue.getMessage(),
                            null, null, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
                    handleException(mue, requestReply, msg, message, request, response);
                }
            }

            // Last attempt to create the request using the properties from
            // XML Message but its best to send the complete XML file.
            if (!success) {
                // Stage three hands the whole body to the IBRequest content constructor. This is
                // the only stage that can set requestReply from the message itself.
                try {
                    request = setIBInfoHeadersFromContent(message);
                    // A request whose operation type is SYNC expects a reply. Any other or missing
                    // type is treated as one-way here, though a JMSReplyTo header can still turn
                    // replies on later.
                    if (request.getOperationType() != null && request.getOperationType().equals("SYNC"))
                        requestReply = "TRUE";
                    else
                        requestReply = "FALSE";
                    success = true;
                } catch (MessageUnmarshallingException me) {
                    success = false;
                }
            }

            // No stage produced a request. The received message itself is rewritten to carry the
            // error text and is then forwarded.
            if (!success) {
                String errorMsg = "RequestingNode and Message name are requied properties. These should be present,"
                        + "either in JMSMessageHeaders, XML content or integrationgateway.properties file.";
                Logger.logError(errorMsg, null, null, Logger.LANGUAGE_EXCEPTION, null);
                // Received JMS messages have read-only properties and body until they are cleared.
                // Clearing both here makes setText and the later property writes possible.
                msg.clearProperties();
                TextMessage msgTxt = (TextMessage) msg;
                msgTxt.clearBody();
                msgTxt.setText(errorMsg);
                if (requestReply.equals("TRUE")) {
                    replyToRequestor(msgTxt, new IBResponse(), errorMsg);
                } else {
                    // A null throwable means send adds only the Error=TRUE property and no
                    // ErrorDescription; the error text travels in the body instead.
                    send(msgTxt, null);
                }
                return;
            }
            // The request gets the receipt time taken at the top of onMessage, not the time it is
            // sent to the gateway.
            request.setRequestInTime(requestTime);
            if (profileFlag.equalsIgnoreCase("TRUE")) {
                request.setIsProfileOn(true);
            } else {
                request.setIsProfileOn(false);
            }

            // Retrieve the JMS ReplyTo Queue from the JMS message object sent
            // by the client. A non-null ReplyTo means a reply is expected.

            request.setExternalMessageID(msg.getJMSMessageID());
            try {
                // A JMSReplyTo header can only turn replies on. A request already marked SYNC
                // stays "TRUE" even without a reply destination.
                if (msg.getJMSReplyTo() != null)
                    requestReply = "TRUE";
                GatewayManagerFactory gmFactory = new GatewayManagerFactory();
                GatewayManagerInterface gm = (GatewayManagerInterface) gmFactory
                        .createGatewayManager();
                // Marks the request as having arrived over JMS before it is handed to the gateway
                // manager.
                request.setRequestProtocol("jms");
                // A gateway failure either comes back as an exception, handled in the catch blocks
                // below, or as a non-zero status code on the response.
                response = gm.connect(request);
                if (requestReply.equals("TRUE")) {
                    // replyToRequestor sends the response, including any error status, and commits
                    // the session itself.
                    replyToRequestor(msg, response, message);
                } else {
                    // One-way requests are settled by status code. Code 10, which the log line
                    // reports as an ExternalSystemContactException, rolls back so the provider
                    // keeps the message. Unlike the thrown contact exception, this path does not
                    // start the status checker.
                    if (response.getStatusCode() == 10) {
                        session.rollback();
                        Logger
                                .logError(
                                        "RequestMessageListener:Connection manager thrown ExternalSystemContactException(StatusCode = 10) ",
                                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION, null);
                    } else if (response.getStatusCode() == 20) {
                        // Code 20 is turned into an InvalidMessageException. With requestReply
                        // "FALSE", handleException sends the message to the error destination and
                        // commits, because that exception is not a contact failure.
                        Logger
                                .logError(
                                        "RequestMessageListener:Connection manager thrown ExternalApplicationException(StatusCode = 20)",
                                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION, null);
                        handleException(
                                new InvalidMessageException(
                                        "Gateway returned Status code = 20, Check the response for details."),
                                requestReply, msg, message, request, response);
                    } else {
                        // Any other status code counts as success, and the commit consumes the
                        // request.
                        session.commit();
                    }
                }
            } catch (InvalidMessageException ie) {
                // Each gateway exception below is logged with its title and the message text, then
                // handed to handleException. That method decides between replying and error
                // routing, and between commit and rollback.
                Logger
                        .logError(
                                "RequestMessageListener:InvalidMessageException, "
                                        + "Connection manager thrown InvalidMessageException, Error message : "
                                        + ie.getDefaultTitle() + message, request, response,
                                Logger.STANDARD_GATEWAY_EXCEPTION, ie);
                handleException(ie, requestReply, msg, message, request, response);
            } catch (ExternalSystemContactException esce) {
                Logger.logError(
                        "RequestMessageListener:Connection manager thrown ExternalSystemContactException,"
                                + "Error message : " + esce.getDefaultTitle() + message, request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, esce);
                // For a one-way message, handleException rolls back before the checker stops the
                // connection, so the message stays with the provider until delivery resumes.
                handleException(esce, requestReply, msg, message, request, response);
                appServerChecker(); // stop listening until the app server is back
            } catch (ExternalApplicationException eae) {
                eae.printStackTrace();
                Logger.logError(
                        "RequestMessageListener:Connection manager thrown ExternalApplicationException,"
                                + "Error message : " + eae.getDefaultTitle() + message, request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, eae);
                handleException(eae, requestReply, msg, message, request, response);
            } catch (MessageMarshallingException mme) {
                Logger.logError("RequestMessageListener:Connection manager thrown MessageMarshallingException,"
                        + "Error message : " + mme.getDefaultTitle() + message, request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, mme);
                handleException(mme, requestReply, msg, message, request, response);
            } catch (MessageUnmarshallingException mue) {
                Logger.logError(
                        "RequestMessageListener:Connection manager thrown MessageUnmarshallingException,"
                                + "Error message : " + mue.getDefaultTitle() + message, request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, mue);
                handleException(mue, requestReply, msg, message, request, response);
            } catch (DuplicateMessageException dme) {
                Logger.logError("RequestMessageListener:Connection manager thrown DuplicateMessageException,"
                        + "Error message : " + dme.getDefaultTitle() + message, request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, dme);
                handleException(dme, requestReply, msg, message, request, response);
            } catch (GeneralFrameworkException gfe) {
                // Framework errors whose text starts with this prefix are treated as contact
                // failures. They are wrapped as ExternalSystemContactException so that
                // handleException rolls back one-way messages, but the status checker is not
                // started on this path.
                if (gfe.getMessage().startsWith("IntegrationServiceClient: sendRequestToServer().")) {
                    ExternalSystemContactException gfe_esce = new ExternalSystemContactException(gfe
                            .getDefaultTitle(), new MessageCatalogEntry(10201, null), gfe);
                    Logger
                            .logError(
                                    "RequestMessageListener:Connection manager thrown ExternalSystemContactException,"
                                            + "Error message : " + gfe_esce.getDefaultTitle() + message,
                                    request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe_esce);

                    /*
                     * Back off for a configurable time when the connection to
                     * the App server is down.
                     */
                    String s_timetowait = IntegrationGatewayProperties.getIGProp("ig.jms.TimeToSleepOnError");
                    // Default pause of 200 ms. A missing or non-numeric property makes parseInt
                    // throw, and the default is kept; for example, "1500" gives a 1.5 s pause.
                    int i_timetowait = 200;
                    try {
                        i_timetowait = Integer.parseInt(s_timetowait);
                    } catch (Exception ee) {
                    }
                    // The pause runs on the thread delivering messages to this listener, so it
                    // delays both this rollback and the next delivery. An InterruptedException
                    // here goes to the outer Throwable handler.
                    Thread.sleep(i_timetowait);
                    handleException(gfe_esce, requestReply, msg, message, request, response);
                } else {
                    Logger
                            .logError(
                                    "RequestMessageListener:Connection manager thrown GeneralFrameworkException,"
                                            + "Error message : " + gfe.getDefaultTitle() + message, request,
                                    response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
                    handleException(gfe, requestReply, msg, message, request, response);
                }
            } catch (javax.jms.MessageFormatException mfe) {
                // JMS failures raised while replying are settled by committing first, which
                // consumes the request, and then forwarding it to the error destination with the
                // exception text.
                session.commit();
                Logger.logError(
                        "RequestMessageListener:MessageFormatException thrown by Reply Sender,"
                                + "Error message : " + message, request, response,
                        Logger.LANGUAGE_EXCEPTION, mfe);
                send(msg, mfe);
            } catch (javax.jms.InvalidDestinationException ie) {
                session.commit();
                Logger.logError("RequestMessageListener:InvalidDestinationException thrown by"
                        + " Reply Sender/Publisher.The message : " + message, request, response,
                        Logger.LANGUAGE_EXCEPTION, ie);
                send(msg, ie);
            } catch (javax.jms.JMSException je) {
                session.commit();
                Logger.logError("RequestMessageListener:JMSException thrown," + "Error message : " + message,
                        request, response, Logger.LANGUAGE_EXCEPTION, je);
                send(msg, je);
            }
        } catch (Throwable e) {
            // any other failure: commit and pass the message to the error destination
            try {
                // Catches anything not handled above, such as runtime exceptions or an interrupted
                // sleep. It commits and routes to the error destination; if either of those
                // throws, the failure is only logged.
                Logger.logError("RequestMessageListener:Throwable", null, null, Logger.LANGUAGE_EXCEPTION,
                        e);
                session.commit();
                send(msg, e);
            } catch (Exception e1) {
                // just give up, log the error and get out.
                Logger.logError("RequestMessageListener:Exceptioni", null, null, Logger.LANGUAGE_EXCEPTION,
                        e1);
            }
        }

    } // end of onMessage

    /**
     * Marks a message as an error and forwards it through the SendErrors singleton. Every failure
     * is logged and swallowed, so callers always go on to their commit or rollback.
     */
    private void send(Message msg, Throwable e) {

        try {
            // Clearing makes the received message's properties writable again, and also drops
            // every original header, such as OperationName, before the error flags are added.
            msg.clearProperties();
            msg.setStringProperty("Error", "TRUE");
            // ErrorDescription is added only when there is a throwable with a non-null message. A
            // null throwable, as on the no-request path, leaves only Error=TRUE.
            if (e != null && e.getMessage() != null) {
                msg.setStringProperty("ErrorDescription", e.getMessage());
            }
            SendErrors.getInstance().send(msg);

        } catch (NamingException ne) {

            Logger.logError("RequestMessageListener:send(): NamingException, " + ne.getMessage(), null,
                    null, Logger.LANGUAGE_EXCEPTION, ne);

        } catch (MessageNotWriteableException mwe) {

            Logger.logError("RequestMessageListener:send(): MessageNotWriteableException." + mwe.getMessage(),
                    null, null, Logger.LANGUAGE_EXCEPTION, mwe);

        } catch (JMSSecurityException jse) {

            Logger
                    .logError(
                            "RequestMessageListener:send(): Unable to create the connection, The user/password is invalid for Error topic/queue ",
                            null, null, Logger.LANGUAGE_EXCEPTION, jse);

        } catch (JMSException je) {

            Logger.logError("RequestMessageListener:send(): JMSException, " + je.getMessage(), null, null,
                    Logger.LANGUAGE_EXCEPTION, je);

        }

    }

    /**
     * @param msg
     * @param response
     * @param message
     * @throws InvalidDestinationException
     * @throws JMSException
     * @throws MessageFormatException
     * @throws MessageMarshallingException
     * @throws MessageUnmarshallingException
     */
    private void replyToRequestor(Message msg, IBResponse response, String message)
            throws InvalidDestinationException, JMSException, MessageFormatException,
            MessageMarshallingException, MessageUnmarshallingException {

        // Queue replies go to the JMSReplyTo queue with a property Error of "TRUE" or "FALSE". The
        // body is getErrorMessage text for a non-zero status, or otherwise the first content
        // section.
        if (queueName != null) {
            // Retrieve the JMS ReplyTo Queue from the JMS message object
            // sent by the client.
            Queue tempQueue = (Queue) msg.getJMSReplyTo();

            // Now retrieve the content section from the response and
            // return as a JMSMessage.
            TextMessage msgTemp = session.createTextMessage();
            // Any non-zero status code counts as an error reply, including the codes built from
            // exceptions in handleException.
            if (response.getStatusCode() != 0) {
                Logger.logError("RequestMessageListener:JMSMessage : Sent as a Reply", null, response,
                        Logger.WARNING, null);
                msgTemp.setStringProperty("Error", "TRUE");
                msgTemp.setText(getErrorMessage(message, response));
            } else {
                // A response with no content sections is still answered, with placeholder text as
                // the body.
                int temp = response.getContentSectionCount();
                String contentSection = "Response data not available";
                if (temp != 0) {
                    contentSection = response.getContentSectionAt(0);
                }
                Logger.logMessage("RequestMessageListener:JMSMessage : Sent as a Reply", contentSection,
                        Logger.STANDARD_INFORMATION);
                msgTemp.setStringProperty("Error", "FALSE");
                msgTemp.setText(contentSection);
            }
            // Copying the correlation ID lets the requestor match this reply to its request.
            msgTemp.setJMSCorrelationID(msg.getJMSCorrelationID()); // This
            // will
            // return the
            // CorrelationID.
            QueueSession qsession = (QueueSession) session; // Cast to correct type.
            // A sender is created for each reply and closed after use. The reply destination is
            // cast to Queue, so a topic reply address fails here with a ClassCastException.
            QueueSender replier = qsession.createSender(tempQueue);
            // If the Message JMS Provider is MQSeries, set the time to live value from
            // the original JMS Messages's expires header value.
            if (provider.equalsIgnoreCase("MQSeries")) {
                // JMSExpiration 0 means the request never expires. A request whose expiration time
                // is already past gets no reply but is still committed, so it is consumed.
                if ( ( (java.util.Calendar.getInstance().getTimeInMillis()) >= msg.getJMSExpiration())
                        && (msg.getJMSExpiration() != 0)) {
                    // Message has Expired so Don't Send.
                    replier.close();
                    session.commit();
                } else {
                    // The reply lives only as long as the request had left. For example, an
                    // expiration 5,000 ms ahead gives a time-to-live of about 5,000; an expiration
                    // of 0 gives 0, which JMS treats as unlimited.
                    long timeToLive = 0;
                    if (msg.getJMSExpiration() == 0)
                        timeToLive = 0;
                    else
                        timeToLive = msg.getJMSExpiration()
                                - java.util.Calendar.getInstance().getTimeInMillis();
                    // The reply copies the request's delivery mode and priority as well as its
                    // remaining lifetime.
                    if (msg.getJMSDeliveryMode() == DeliveryMode.NON_PERSISTENT) {
                        replier.send(msgTemp, DeliveryMode.NON_PERSISTENT, msg.getJMSPriority(), timeToLive);
                    } else {
                        replier.send(msgTemp, DeliveryMode.PERSISTENT, msg.getJMSPriority(), timeToLive);
                    }
                    replier.close();
                    session.commit();
                }
            } else {
                // For any other provider, the reply uses the sender's default delivery settings.
                replier.send(msgTemp);
                replier.close();
                session.commit();
            }
        } else {
            // when domain is topic
            Topic tempTopic = (Topic) msg.getJMSReplyTo();
            // Topic replies are published to the JMSReplyTo topic, following the same body rules
            // as the queue branch apart from the placeholder text. Nothing about expiration is
            // copied.
            TextMessage msgTemp = session.createTextMessage();
            if (response.getStatusCode() != 0) {
                Logger.logError("RequestMessageListener:JMSMessage : Sent as a Reply", null, response,
                        Logger.WARNING, null);
                msgTemp.setText(getErrorMessage(message, response));
                msgTemp.setStringProperty("Error", "TRUE");
            } else {
                int temp = response.getContentSectionCount();
                String contentSection = "Data unavailable";
                if (temp != 0) {
                    contentSection = response.getContentSectionAt(0);
                }
                Logger.logMessage("RequestMessageListener:JMSMessage : Sent as a Reply", contentSection,
                        Logger.STANDARD_INFORMATION);
                msgTemp.setText(contentSection);
                msgTemp.setStringProperty("Error", "FALSE");
            }
            // The correlation ID is copied so the subscriber can match the reply to its request.
            msgTemp.setJMSCorrelationID(msg.getJMSCorrelationID());
            TopicSession tsession = (TopicSession) session; // Cast to correct
            // type.
            TopicPublisher publisher = tsession.createPublisher(tempTopic);
            publisher.publish(msgTemp);
            publisher.close();
            session.commit();
        }
    }

    /**
     * Reports a gateway failure, then settles the transaction. With a reply requested, the
     * exception's message details become an error response sent back; otherwise the message goes
     * to the error destination.
     */
    private void handleException(GeneralFrameworkException e, String requestReply, Message msg,
            String message, IBRequest request, IBResponse response) {

        try {
            if (requestReply.equals("TRUE")) {
                // Build a response carrying the exception's message details
                // and send it back to the requestor.
                response = new IBResponse();
                // The response is rebuilt from the exception, so any response received earlier is
                // not what the requestor sees.
                response.setDefaultMessage(e.getDefaultMessage());
                response.setMessageID(e.getMessageId());
                String[] parms = e.getMessageParms();
                // Message parameters are copied one by one in their original order.
                for (int i = 0; i < parms.length; i++) {
                    response.addMessageParm(parms[i]);
                }
                response.setMessageSet(e.getMessageSet());
                // The exception's status code is expected to be non-zero, so replyToRequestor
                // builds an error reply.
                response.setStatusCode(e.getStatusCode());
                replyToRequestor(msg, response, message);
            } else {
                send(msg, e);
            }

        } catch (javax.jms.MessageFormatException mfe) {
            Logger.logError("RequestMessageListener:MessageFormatException thrown by Reply Sender,"
                    + "The message : " + message, request, response, Logger.LANGUAGE_EXCEPTION, mfe);
            send(msg, mfe);
        } catch (javax.jms.InvalidDestinationException ie) {
            Logger.logError("RequestMessageListener:InvalidDestinationException thrown by Reply "
                    + "Sender/Publisher.The message : " + message, request, response,
                    Logger.LANGUAGE_EXCEPTION, ie);
            send(msg, ie);
        } catch (javax.jms.JMSException je) {
            Logger.logError("RequestMessageListener:JMSException thrown," + "The message : " + message,
                    request, response, Logger.LANGUAGE_EXCEPTION, je);
            send(msg, je);
        } catch (MessageMarshallingException mme) {
            Logger.logError("RequestMessageListener:Connection manager thrown MessageMarshallingException,"
                    + "The message : " + mme.getDefaultTitle() + message, request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, mme);
            send(msg, mme);
        } catch (MessageUnmarshallingException mue) {
            Logger.logError(
                    "RequestMessageListener:Connection manager thrown MessageUnmarshallingException,"
                            + "The message : " + mue.getDefaultTitle() + message, request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, mue);
            send(msg, mue);
        }

        try {
            // Outcome of the transaction step. Reply requested: always commit. One-way with a
            // contact failure: rollback, so the provider keeps the message. Any other one-way
            // failure: commit, since a copy has already gone to the error destination.
            if (!requestReply.equals("TRUE")) {
                if (e instanceof ExternalSystemContactException) {
                    session.rollback();
                }
                else {
                    session.commit();
                }
            } else {
                session.commit();
            }
        } catch (JMSException je) {
            Logger.logError("RequestMessageListener:JMSException thrown," + "The message : " + message,
                    request, response, Logger.LANGUAGE_EXCEPTION, je);
            send(msg, je);
        }

    }

    /**
     * @param message
     * @param response
     */
    String getErrorMessage(String message, IBResponse response) {

        // Builds multi-line error text. For example, message ID 5, set 2 and parameters "a" and
        // "b" give lines for the default message, "Message Id : 5", "Message Set: 2", "a", "b" and
        // then the original body.
        String errorMessage = "Error occured in responding. Defaultmessage : " + response.getDefaultMessage()
                + "\n";

        errorMessage = errorMessage + "Message Id : " + response.getMessageID() + "\n";
        errorMessage = errorMessage + "Message Set: " + response.getMessageSet() + "\n";
        // The loop is bounded by the reported parameter count, not by the length of the returned
        // array.
        int count = response.getMessageParmCount();
        String parms[] = new String[count];
        parms = response.getMessageParms();

        for (int i = 0; i < count; i++) {
            errorMessage = errorMessage + parms[i] + "\n";
        }

        errorMessage = errorMessage + "Message sent : " + message;
        return errorMessage;
    } // end of function "getErrorMessage"

    /**
     * @param message
     */
    private IBRequest setIBInfoHeadersFromProperties(String message) throws InvalidMessageException,
            MessageUnmarshallingException, GeneralFrameworkException {
        // Key prefix from destination and sequence. For example, "Topic" and 1 give
        // "ig.jms.Topic1.", so the operation name is read from "ig.jms.Topic1.OperationName".
        String suffix = "ig.jms." + destination
                + sequence + ".";
        String operationName = IntegrationGatewayProperties.getIGProp(suffix
                + "OperationName");
        String operationVersion = IntegrationGatewayProperties.getIGProp(suffix
                + "OperationVersion");
        String requestingNode = IntegrationGatewayProperties.getIGProp(suffix
                + "RequestingNode");
        String destinationNode = IntegrationGatewayProperties.getIGProp(suffix
                + "DestinationNode");
        String subChannel = IntegrationGatewayProperties.getIGProp(suffix
                + "SubChannel");
        // The configured password is passed through PSCipher.decodePassword before use. Any
        // failure becomes a GeneralFrameworkException with catalog entry 10209.
        String password = IntegrationGatewayProperties.getIGProp(suffix
                + "NodePassword");
        try {
            if (password != null) {
                password = PSCipher.decodePassword(password);
            }
        } catch (Exception e) {
            String[] parms = { IntegrationGatewayProperties.getIGProp(suffix
                    + "NodePassword") };

            throw new GeneralFrameworkException("Unable to decrypt the password",
                    new MessageCatalogEntry(10209, parms), e);
        }

        IBRequest request = new IBRequest();
        // OperationName and RequestingNode are both required. Without either, an
        // InvalidMessageException is thrown, which sends onMessage on to stage three.
        if (operationName != null && requestingNode != null) {
            request = new IBRequest();
            request.setOperationName(operationName);
            request.setRequestingNode(requestingNode);
            if (password != null) {
                request.setPassword(password);
            }
            if (subChannel != null) {
                request.setSubChannel(subChannel);
            }
            if (destinationNode != null) {
                // Destination nodes are comma-separated. "N1,N2" adds two nodes, and
                // StringTokenizer skips empty tokens, so "N1,,N2" also adds two.
                StringTokenizer st = new StringTokenizer(destinationNode, ",");
                while (st.hasMoreElements()) {
                    request.addDestinationNode((String) st.nextElement());
                }
            }
            // Every stage that builds its own request sends the whole body as one text/plain
            // content section. A version header is added only when a version is configured.
            InternetHeaders internetHeaders = new InternetHeaders();
            if (operationVersion != null) {
                internetHeaders.addHeader("version", operationVersion);
            }
            internetHeaders.addHeader("Content-Type", "text/plain");
            request.addContentSection(internetHeaders, message);
        } else {
            throw new InvalidMessageException(
                    "OperationName and RequestingNode are required properties.");
        }

        return request;
    } // end of function "setIBInfoHeadersFromProperties"

    /**
     * @param msg
     * @param content
     * @throws InvalidMessageException
     * @throws MessageUnmarshallingException
     */
    private IBRequest setIBInfoHeadersFromJMSMessage(Message msg, String content)
            throws InvalidMessageException, MessageUnmarshallingException {

        // Reads request fields from the message's string properties. Any JMS failure, including
        // the missing-field errors thrown below, is reported as InvalidMessageException so that
        // onMessage falls back to stage two.
        IBRequest request = new IBRequest();
        boolean B2B = false;

        try {
            String operationName = null;
            String operationVersion = null;

            //during AS2 process we need to check if this message is coming from B2B gateway
            if ((msg.getStringProperty("FROM_PARTY") != null) && (msg.getStringProperty("TO_PARTY") != null)) {
                // When both FROM_PARTY and TO_PARTY are present, the operation name comes from
                // configuration and not from the message. For example, from "P1" to "P2" reads
                // "ig.AS2.P1.P2.MessageName".
                B2B = true;
                String from = msg.getStringProperty("FROM_PARTY");
                String to = msg.getStringProperty("TO_PARTY");
                operationName = IntegrationGatewayProperties.getIGProp("ig.AS2." + from + "." + to + ".MessageName");
                if (operationName == null || operationName.length() <= 0)
                    throw new MessageFormatException(
                            "OperationName is a required field. Please set value for property ig.AS2.from.to.MessageName");

            } else if ((operationName = msg.getStringProperty("OperationName")) == null) {
                // MessageName is the fallback header when OperationName is absent.
                operationName = msg.getStringProperty("MessageName");
            }

            // The version likewise falls back from OperationVersion to MessageVersion, and may be
            // absent altogether.
            if ((operationVersion = msg.getStringProperty("OperationVersion")) == null) {
                operationVersion = msg.getStringProperty("MessageVersion");
            }

            // Both a null and an empty operation name count as missing.
            if (operationName == null || operationName.length() <= 0) {
                throw new MessageFormatException(
                        "OperationName is a required field. It does not exist in the JMSMessage headers.");
            } else {
                request.setOperationName(operationName);
            }

            String requestingNode = null;
            String destinationNode = null;
            if (B2B) {
                // In this branch the parties become the requesting node and the single destination
                // node; node headers and the password are not read.
                requestingNode = msg.getStringProperty("FROM_PARTY");
                destinationNode = msg.getStringProperty("TO_PARTY");
                request.setRequestingNode(requestingNode);
                request.addDestinationNode(destinationNode);
            } else {
                String userName = msg.getStringProperty("RequestingNode");
                String finalDestinationNode = msg.getStringProperty("FinalDestinationNode");
                String destinationNodes = msg.getStringProperty("DestinationNodes");
                String passWord = msg.getStringProperty("Password");
                String requestReply = msg.getStringProperty("ReplyTo");
                String subChannel = msg.getStringProperty("SubChannel");

                if (requestReply != null) {
                    requestReply = requestReply.toUpperCase();
                } else {
                    requestReply = "FALSE";
                }

                // A missing or empty RequestingNode header fails stage one even when the operation
                // name is present.
                if (userName == null || userName.length() <= 0) {
                    throw new MessageFormatException(
                            "RequestingNode is a required field. It does not exist in the JMSMessage headers.");
                } else {
                    request.setRequestingNode(userName);
                }

                if (passWord != null) {
                    request.setPassword(passWord);
                }

                // The literal string "NULL" is treated the same as an absent header.
                if (finalDestinationNode != null && !finalDestinationNode.equals("NULL")) {
                    request.setFinalDestinationNode(finalDestinationNode);
                }

                if (destinationNodes != null) {
                    StringTokenizer st = new StringTokenizer(destinationNodes, ",");
                    while (st.hasMoreElements()) {
                        request.addDestinationNode((String) st.nextElement());
                    }
                }

                // An empty SubChannel is ignored, just like a missing one.
                if (subChannel != null && subChannel.length() != 0) {
                    request.setSubChannel(subChannel);
                }
            }

            // Add the content section. 
            InternetHeaders internetHeaders = new InternetHeaders();
            if (operationVersion != null) {
                internetHeaders.addHeader("version", operationVersion);
            }
            internetHeaders.addHeader("Content-Type", "text/plain");
            request.addContentSection(internetHeaders, content);
        } catch (javax.jms.MessageFormatException me) {
            // The javax.jms.MessageFormatException catch must come first because that type extends
            // JMSException. Both catches map to the same InvalidMessageException.
            throw new InvalidMessageException(
                    "OperationName and RequestingNode are required properties.", me);
        } catch (javax.jms.JMSException je) {
            throw new InvalidMessageException(
                    "OperationName and RequestingNode are required properties.", je);
        }

        return request;
    }

    // end of function "setIBInfoHeadersFromJMSMessage"

    /**
     * @param message
     *        creates the request obj from contents of the message
     * @throws MessageUnmarshallingException
     */
    private IBRequest setIBInfoHeadersFromContent(String message) throws MessageUnmarshallingException {
        // Wraps the whole body as a text/plain section and hands it to the IBRequest constructor
        // with the PS_XML constant. A failure there throws MessageUnmarshallingException, which
        // onMessage treats as the last stage failing.
        InternetHeaders internetHeaders = new InternetHeaders();
        internetHeaders.addHeader("Content-Type", "text/plain");
        IBRequest request = new IBRequest(internetHeaders, message, IBRequest.PS_XML);
        return request;
    } // end of function "setIBInfoHeadersFromContent"

}
