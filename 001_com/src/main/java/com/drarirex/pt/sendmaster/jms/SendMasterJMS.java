package com.drarirex.pt.sendmaster.jms;

import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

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
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import psft.pt8.pshttp.PSCipher;

/***********************************************************************************
 **  SendMasterJMS class is used to send JMS messages using the SendMaster framework.
 ***********************************************************************************/
public class SendMasterJMS extends Thread implements Request {
   /** Error message when an unknown provider was specified */
   final private static String ERROR_NO_PROVIDER = "An unknown provider was specified.";
   /** Error message when a message name was not specified */
   final private static String ERROR_NO_MSG_NAME = "A message name was not specified.";
   /** Error message when a requesting node was not specified */
   final private static String ERROR_NO_REQ_NODE = "A requesting node was not specified.";
   /** Error message when a queue name was not specified */
   final private static String ERROR_NO_QUEUE_NAME = "A queue/topic was not specified.";
   /** Error message when a queue connection factory was not specified */
   final private static String ERROR_NO_QUEUE_FACTORY = "A queue/topic connection factory was not specified.";
   /** Error message when a JMS Provider URL was not specified */
   final private static String ERROR_NO_FILE_SYSTEM_URI = "A file system URI was not specified.";
   /** Error message when no input data was specified */
   final private static String ERROR_NO_INPUT_DATA = "Input data was not specified.";
   /** Error message when Request timed out.*/
   final private static String ERROR_REQUEST_TIMEOUT = "Request timed out.";
   /** Error message when an invalid JMS paramter is used*/
   final private static String ERROR_NAME_NOT_FOUND = "Invalid JMS parameter: ";
   /** Error message for a JMS exception */
   final private static String ERROR_JMS_EXCEPTION = "JMS exception: ";
   /** Error message for an invalid JMS Provider URL */
   final private static String ERROR_INVALID_JMS_URL = "Invalid JMS URL: ";
   /** Error message when initialization fails */
   final private static String ERROR_FAILED_INIT = "Error while initializing: ";
   /** Error message when sending a JMS message fails */
   final private static String ERROR_SENDING_MESSAGE = "Error while sending the message: ";
   /** Error message when closing a Queue Sender failed */
   final private static String ERROR_CLOSE_QUEUE_SENDER = "Error while closing Queue/Topic Sender: ";
   /** Error message when closing a Queue Receiver failed */
   final private static String ERROR_CLOSE_QUEUE_RECEIVER = "Error while closing Queue Receiver: ";
   /** Error message when Request Reply mechanism not supported for Topic */
   final private static String ERROR_TOPIC_REQUEST_REPLY = "Request Reply (sync) mechanism not supported for Topic: ";
   /** Error message when closing a Queue Session failed */
   final private static String ERROR_CLOSE_QUEUE_SESSION = "Error while closing JMS Session: ";
   /** Error message when closing a Queue Connection failed */
   final private static String ERROR_CLOSE_QUEUE_CONNECTION = "Error while closing JMS Connection: ";
   /** Error message when decoding password failed */
   final private static String ERROR_DECODING_PASSWORD = "Error decoding password: ";
   /** Error message when JMS credentials not specified */
   final private static String ERROR_NO_SECURITY_CREDENTIALS = "Security credntials not specified: ";
   /** Error message when JMS principal not specified */
   final private static String ERROR_NO_SECURITY_PRINCIPAL = "Security principal not specified: ";

   /** Name of the JMS Message property for the message name */
   final private static String TEXT_MESSAGE_NAME = "ExternalOperationName";
   /** Name of the JMS Message property for the requesting node */
   final private static String TEXT_REQUESTING_NODE = "RequestingNode";
   /** Name of the JMS Message property for the final destination node */
   final private static String TEXT_FINAL_DESTINATION_NODE = "FinalDestinationNode";
   /** Name of the JMS Message property for the destination nodes */
   final private static String TEXT_DESTINATION_NODES = "DestinationNodes";
   /** Name of the JMS Message property for the password */
   final private static String TEXT_PASSWORD = "Password";
   /** Name of the JMS Message property for the reply to */
   final private static String TEXT_REPLY = "ReplyTo";

   /** Currently used provider (0 = FSC, 1 = FUS, 2 = WLS, 3 = EJS) */
   private int pProvider = SendMasterConstant.MQSERIES;
   /** Flag to indicate whether result is needed */
   private boolean pWaitForReply = false;
   /** JMS Message name */
   private String pMessageName = null;
   /** Name of the requesting node */
   private String pRequestingNode = null;
   /** flag to indicate whether queue or not */
   private boolean isQueue = true;
   /** Name of the topic to be used */
   private String pTopicName = null;
   /** Name of the queue to be used */
   private String pQueueName = null;
   /** Name of the queue connection factory */
   private String pQueueConnFactory = null;
   /** JMS Provider File System URI */
   private String pFileSystemURI = null;
   /** String containing the names of the destination nodes */
   private String pDestinationNodes = null;
   /** String containing the name of the final destination node */
   private String pFinalDestinationNode = null;
   /** String containing the password of the requesting node */
   private String pNodePassword = null;
   /** String containing the user name for authentication */
   private String pUserName = null;
   /** String containing the password for authentication */
   private String pPassword = null;
   /** String containing the input data to be sent in the JMS message */
   private byte[] pInputData = null;
   /** Resulting string from the JMS reply */
   private String pOutputData = null;
   /** Request listener */
   private SendMasterJMSListener pListener = null;
   /** Request timeout */
   private long pTimeout = 0;
   /** Error returned by the server */
   private String pError = null;
   /** Send document command identifier */
   private int pId = 0;
   /** Parent send document command identifier */
   private int pParentId = 0;
   /** File name for the attachment */
   private String pResponseFileName = null;
   /** File path for the attachment */
   private String pResponseFilePath = null;
   /** Timestamp when the SendMasterJMS.send() was initiated */
   private long pStartTime = 0;
   /** Timestamp when the request was completed */
   private long pEndTime = 0;
   /** String containing the JMS Security Principal */
   private String JMSSecurityPrincipal = null;
   /** String containing the JMS Security Credentials */
   private String JMSSecurityCredentials = null;

   /** Constructor */
   public SendMasterJMS() {
   }

   /**
    * Get the currently used JMS listener
    * @return the JMS listener
    */
   public SendMasterJMSListener getListener() {
      return pListener;
   }
   /**
    * Set the JMS listener
    * @param theValue JMS listener
    */
   public void setListener(SendMasterJMSListener theValue) {
      pListener = theValue;
   }
   
   /**
    * Get the currently used JMS provider
    * @return the JMS provider
    */
   public int getProvider() {
      return pProvider;
   }
   /**
    * Set the JMS provider
    * @param theValue the JMS provider
    */
   public void setProvider(int theValue) {
      pProvider = theValue;
   }

   /**
    * Get whether the request/reply was requested or not
    * @return true if request/reply was requested
    */
   public boolean getWaitForReply() {
      return pWaitForReply;
   }
   /**
    * Set whether the request/reply type of communication is needed
    * @param theValue flag indicating whether the request/reply communication is needed
    */
   public void setWaitForReply(boolean theValue) {
      pWaitForReply = theValue;
   }

   /**
    * Get the JMS Message name being used
    * @return the JMS Message name
    */
   public String getMessageName() {
      return pMessageName;
   }
   /**
    * Set the JMS Message name
    * @param theValue Message name to be set
    */
   public void setMessageName(String theValue) {
      pMessageName = theValue;
   }

   /**
    * Get the name of the requesting node 
    * @return name of the requesting node
    */
   public String getRequestingNode() {
      return pRequestingNode;
   }
   /**
    * Set the requesting node
    * @param theValue name of the requesting node
    */
   public void setRequestingNode(String theValue) {
      pRequestingNode = theValue;
   }

   /**
    * Get the queue being used
    * @return the JMS queue
    */
   public String getQueueName() {
      return pQueueName;
   }
   /**
    * Set the JMS queue name
    * @param theValue JMS queue name to be set
    */
   public void setQueueName(String theValue) {
      pQueueName = theValue;
   }

   /**
    * Get the topic being used
    * @return the JMS topic
    */
   public String getTopicName() {
      return pTopicName;
   }

   /**
    * Set the JMS topic name
    * @param theValue JMS topic name to be set
    */
   public void setTopicName(String theValue) {
      pTopicName = theValue;
   }

   /**
    * Get the whether it is queue or not
    * @return boolean that says it's queue or not
    */
   public boolean isQueue() {
      return isQueue;
   }

   /**
    * Set the JMS queue
    * @param isQueue boolean that says it's queue or not
    */
   public void setQueue(boolean isQueue) {
      this.isQueue = isQueue;
   }
   /**
    * @return Get the JMS queue connection factory name
    */
   public String getQueueConnectionFactory() {
      return pQueueConnFactory;
   }
   /**
    * Set the JMS queue connection factory name
    * @param theValue JMS queue connection factory to be set
    */
   public void setQueueConnectionFactory(String theValue) {
      pQueueConnFactory = theValue;
   }

   /**
    * Get the JMS Provider File System URI
    * @return JMS Provider File System URI
    */
   public String getFileSystemURI() {
      return pFileSystemURI;
   }
   /**
    * Set JMS Provider File System URI
    * @param theValue JMS Provider File System URI
    */
   public void setFileSystemURI(String theValue) {
      pFileSystemURI = theValue;
   }
   
   /**
    * Get the destination nodes list
    * @return destination nodes list
    */
   public String getDestinationNodes() {
      return pDestinationNodes;
   }
   /**
    * Set the destination nodes list
    */
   public void setDestinationNodes(String theValue) {
      pDestinationNodes = theValue;
   }

   /**
    * Get the final destination node name
    * @return the final destination node name
    */
   public String getFinalDestinationNode() {
      return pFinalDestinationNode;
   }
   /**
    * Set the final destination node name
    */
   public void setFinalDestinationNode(String theValue) {
      pFinalDestinationNode = theValue;
   }

   /**
    * Get the node level password
    * @return the node level password
    */
   public String getNodePassword() {
      return pNodePassword;
   }
   /**
    * Set the node level password
    */
   public void setNodePassword(String theValue) {
      pNodePassword = theValue;
   }

   /**
    * Get the user's user name
    * @return the user's user name
    */
   public String getUserName() {
      return pUserName;
   }
   /**
    * Set the user's user name
    * @param theValue user's user name
    */
   public void setUserName(String theValue) {
      pUserName = theValue;
   }

   /**
    * Get the user's password
    * @return the user's password
    */
   public String getUserPassword() {
      return pPassword;
   }
   /**
    * Set the user's password
    */
   public void setUserPassword(String theValue) {
      pPassword = theValue;
   }

   /**
    * Get the input data to be sent as part of the JMS message
    * @return input data to be sent as part of the JMS message
    */
   public byte[] getInputData() {
      return pInputData;
   }
   /**
    * Set the input data
    * @param theData input data
    */
   public void setInputData(byte[] theData) {
      pInputData = theData;
   }

   /**
    * @return the timeout value (in seconds)
    */
   public float getTimeout() {
      // Converts back to seconds, so 2500 ms returns 2.5.
      return pTimeout / 1000.0f;
   }
   /**
    * @param theTimeout timeout value (in seconds)
    */
   public void setTimeout(float theTimeout) {
      // The timeout is given in seconds and stored in milliseconds, with fractions truncated. For
      // example, 2.5 becomes 2500. Anything below 0.001, such as 0.0005, becomes 0, which means
      // wait without limit.
      pTimeout = (long)(theTimeout * 1000);
   }

   /**
    * Get the JMS Security Credentials, applies to EJS only
    * @return JMS Security Credentials
     */
   public String getJMSSecurityCredentials()
   {
      return JMSSecurityCredentials;
   }

   /**
    * Set the JMS Security Credentials, applies to EJS only
    * @param securityCredentials JMS Security Credentials
     */
   public void setJMSSecurityCredentials(String securityCredentials)
   {
      this.JMSSecurityCredentials = securityCredentials;
   }

   /**
    * Get the JMS Security Principal, applies to EJS only
    * @return JMS Security Principal
     */
   public String getJMSSecurityPrincipal()
   {
      return JMSSecurityPrincipal;
   }

   /**
    * Set the JMS Security Principal, applies to EJS only
    * @param securityPrincipal JMS Security Principal
     */
   public void setJMSSecurityPrincipal(String securityPrincipal)
   {
      this.JMSSecurityPrincipal = securityPrincipal;
   }

   /**
    * Sends the request. If the request listener has been set then it will be
    * invoked.
    * @param isThreaded indicates whether the JMS message should be sent
    * asynchronously or not
    * @return true if the request was sent asynchronously; for a synchronous
    * send, true if no error occurred
    */
   public boolean send(boolean isThreaded) {
      // Returns true when the request was started on its own thread. For a synchronous send,
      // returns true when no error occurred.
      boolean theReturnValue = false;

      if (isThreaded) {
         // A threaded send returns true at once, and the outcome reaches only the listener.
         // Thread.start may be called once per object, so a second threaded send on the same
         // instance throws IllegalThreadStateException.
         start();
         theReturnValue = true;
      }
      else {
         run();
         // For a synchronous send, true means success and false means an error was recorded in
         // pError.
         theReturnValue = pError == null;
      }

      return theReturnValue;
   }

   /**
    * Get the id related to this request/response pair
    * @return the id of this request/response pair
    */
   public int getId1() {
      return pId;
   }
   /**
    * Set the id related to this request/response pair
    * @param theValue identifier of this request/response pair
    */
   public void setId1(int theValue) {
      pId = theValue;
   }

   /**
    * Get the id related to the parent request/response pair
    * @return the id of the parent request/response pair
    */
   public int getParentId() {
      return pParentId;
   }
   /**
    * Set the id related to the parent request/response pair
    * @param theValue identifier of the parent request/response pair
    */
   public void setParentId(int theValue) {
      pParentId = theValue;
   }

   /**
    * Get the start time for this request/response pair
    * @return the time (in milliseconds) that the request was started
    */
   public long getStartTime() {
      return pStartTime;
   }

   /**
    * Get the end time for this request/response pair
    * @return the time (in milliseconds) that the request was completed
    */
   public long getEndTime() {
      return pEndTime;
   }

   /**
    * Get the content of the response as a String
    * @return the content of the response document
    */
   public String getContent() {
      return pOutputData;
   }

   /**
    * Get the message returned from the server
    * @return the string representation of the message returned from the server
    */
   public String getMessage() {
      return pError;
   }

   /**
    * Get the file name to save the response attachment
    * @return the file name to save the response attachment
    */
   public String getResponseFileName() {
      return pResponseFileName;
   }
   /**
    * Set the file name to save the response attachment
    * @param theValue file name to save the response attachment
    */
   public void setResponseFileName(String theValue) {
      pResponseFileName = theValue;
   }

   /**
    * Get the file path to save the response attachment
    * @return file path to save the response attachment
    */
   public String getResponseFilePath() {
      return pResponseFilePath;
   }
   /**
    * Set the file path to save the response attachment
    * @param theValue file path to save the response attachment
    */
   public void setResponseFilePath(String theValue) {
      pResponseFilePath = theValue;
   }

   /**
    * Get the response message from the server
    * @return the response message from the server
    */
   public String getResponseMessage() {
      // JMS replies carry no response message, headers or code, so these return fixed values.
      return null;
   }

   /**
    * Get the response headers received from the server
    * @return the response headers received from the server
    */
   public String getResponseHeaders() {
      return null;
   }

   /**
    * Get the response code returned from the server
    * @return the response code returned from the server
    */
   public int getResponseCode() {
      return 0;
   }

   /**
    * Get the response encoding received from the server
    * @return the response encoding received from the server
    */
   public String getResponseEncoding() {
      // The encoding is always reported as "UTF8", whatever the reply contains.
      return "UTF8";
   }

   /**
    * Runs the request. The request uses JMS to send the document to the server
    */
   public void run() {
      // Every resource starts as null, so the finally block closes only what was actually created.
      QueueSender theQueueSender = null;
      QueueReceiver theQueueReceiver = null;
      QueueConnection theQueueConnection = null;
      QueueSession theQueueSession = null;
      Context contextEnv = null;
      QueueConnectionFactory theQueueFactory = null;
      Queue theQueue = null;
      boolean theSuccessStatus = false;
      //Topic related variables
      TopicPublisher theTopicSender = null;
      TopicSubscriber theTopicReceiver = null;
      TopicConnection theTopicConnection = null;
      TopicSession theTopicSession = null;
      TopicConnectionFactory theTopicFactory = null;
      Topic theTopic = null;

      // Results from an earlier run of the same object are cleared, so a reused request never
      // reports old output, errors or times.
      pOutputData = null;
      pError = null;
      pStartTime = pEndTime = 0;

      try {
         // Make sure all the information is passed in.
         if (pMessageName == null || pMessageName.length() == 0) 
            throw new InitializationException(ERROR_NO_MSG_NAME);
         // All checks run before any JNDI or JMS work, so a missing setting fails with no
         // connection opened. Empty strings count as missing.
         if (pRequestingNode == null || pRequestingNode.length() == 0) 
            throw new InitializationException(ERROR_NO_REQ_NODE);
         if (pQueueConnFactory == null || pQueueConnFactory.length() == 0) 
            throw new InitializationException(ERROR_NO_QUEUE_FACTORY);
         if (pFileSystemURI == null || pFileSystemURI.length() == 0) 
            throw new InitializationException(ERROR_NO_FILE_SYSTEM_URI);
         if (pInputData == null || pInputData.length == 0) 
            throw new InitializationException(ERROR_NO_INPUT_DATA);
         // Request/reply works only with queues, because the reply comes back through a temporary
         // queue.
         if (!isQueue() && pWaitForReply)
            throw new InitializationException(ERROR_TOPIC_REQUEST_REPLY);
         // Either a queue name or a topic name satisfies this check.
         if ((pQueueName == null || pQueueName.length() == 0) &&
             (pTopicName == null || pTopicName.length() == 0))
            throw new InitializationException(ERROR_NO_QUEUE_NAME);

         //make sure principal and credentials are specified for EJS provider (3)
         if (pProvider == SendMasterConstant.OAS && JMSSecurityPrincipal == null) 
            throw new InitializationException(ERROR_NO_SECURITY_PRINCIPAL);
         if (pProvider == SendMasterConstant.OAS && JMSSecurityCredentials == null) 
            throw new InitializationException(ERROR_NO_SECURITY_CREDENTIALS);          
         
         //Initialize the ContextEnvironment
         try {
            Hashtable contextProps = new Hashtable();
            // Any failure here is rethrown as InvalidJMSProviderURLException, including an unknown
            // provider code from getJNDIFactory. That case is therefore reported as "Invalid JMS
            // URL: " followed by the URI, a line separator and the exception text, not under the
            // initialization prefix.
            contextProps.put(Context.INITIAL_CONTEXT_FACTORY, getJNDIFactory(pProvider));
            contextProps.put(Context.PROVIDER_URL, pFileSystemURI);
            
            //add extra parameters for EJS server
            if (pProvider == SendMasterConstant.OAS) {
               // These settings are added only for provider 3. Other providers use just the
               // factory class and the provider URL.
               contextProps.put("dedicated.rmicontext", "true");
               contextProps.put(Context.SECURITY_PRINCIPAL, JMSSecurityPrincipal);
               contextProps.put(Context.SECURITY_CREDENTIALS, JMSSecurityCredentials);
            }
            contextEnv = new InitialContext(contextProps);
         }
         catch (Exception e) {
            String sTmp = System.getProperty("line.separator") + e.toString();
            throw new InvalidJMSProviderURLException(pFileSystemURI + sTmp);
         }

         //Assign a Queue Connection factory from the context environment
         if (isQueue()) {
            // The connection factory is looked up by name and cast to the queue or topic type. A
            // missing name ends as "Invalid JMS parameter: ".
            theQueueFactory = (QueueConnectionFactory)contextEnv.lookup(pQueueConnFactory);
         } else {
            theTopicFactory = (TopicConnectionFactory)contextEnv.lookup(pQueueConnFactory);
         }

         //Assign a connection to the Queue Factory
         try {
            if (isQueue()) {
               // The password is decoded with PSCipher just before connecting. Any exception from
               // decoding or from creating the connection, an authentication failure included, is
               // reported under the decoding-password prefix.
               theQueueConnection = theQueueFactory.createQueueConnection(pUserName, PSCipher.decodePassword(pPassword));
            } else {
               theTopicConnection = theTopicFactory.createTopicConnection(pUserName, PSCipher.decodePassword(pPassword));
            }
         }
         catch (Exception e) {
            throw new DecodePasswordException(e.getMessage());
         }

         //Assign a session to the Queue Connection
         if (isQueue()) {
            // The queue session is transacted exactly when a reply is awaited. In that case the
            // send is held until the commit after the send call. A plain send needs no commit,
            // because the untransacted session hands the message over at once.
            theQueueSession = theQueueConnection.createQueueSession(pWaitForReply, Session.AUTO_ACKNOWLEDGE);
         } else {
            // Topic sessions are never transacted, since a topic never waits for a reply.
            theTopicSession = theTopicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
         }

         //Assign the Queue (from the name) from the context environment
         TextMessage theMessage = null;
         if (isQueue()) {
            theQueue = (Queue)contextEnv.lookup(pQueueName);
            //Assign a message to the session
            theMessage = theQueueSession.createTextMessage();
         }
         else {
            theTopic = (Topic)contextEnv.lookup(pTopicName != null && pTopicName.length() > 0 ? pTopicName : pQueueName);
            //Assign a message to the session
            theMessage = theTopicSession.createTextMessage();
         }
         theMessage.setStringProperty(TEXT_MESSAGE_NAME, pMessageName);
         theMessage.setStringProperty(TEXT_REQUESTING_NODE, pRequestingNode);
         // Every message carries this release marker alongside the operation name and requesting
         // node.
         theMessage.setStringProperty("DrariRexToolsRelease", SendMasterConstant.VERSION848);
         // The optional routing properties are set only when SendMasterUtil.isValidString accepts
         // the value. Otherwise the property is left out rather than sent empty.
         if (SendMasterUtil.isValidString(pDestinationNodes)) {
            theMessage.setStringProperty(TEXT_DESTINATION_NODES, pDestinationNodes);
         }
         if (SendMasterUtil.isValidString(pFinalDestinationNode)) {
            theMessage.setStringProperty(TEXT_FINAL_DESTINATION_NODE, pFinalDestinationNode);
         }
         //set password
         if (SendMasterUtil.isValidString(pNodePassword)) {
            try {
               // The node password is sent decoded as a message property. A decode failure aborts
               // the send before anything is created.
               theMessage.setStringProperty(TEXT_PASSWORD, PSCipher.decodePassword(pNodePassword));
            }
            catch (Exception e) {
               throw new DecodePasswordException(e.getMessage());
            }
         }
         theMessage.setText(SendMasterUtil.toString(pInputData));
         String waitVal = String.valueOf(pWaitForReply);
         // The reply flag is sent as the text "TRUE" or "FALSE".
         theMessage.setStringProperty(TEXT_REPLY, waitVal.toUpperCase());

         //Assign a sender to send the message to the Message Queue
         if (isQueue()) {
            theQueueSender = theQueueSession.createSender(theQueue);
         } else {
            theTopicSender = theTopicSession.createPublisher(theTopic);
         }
          
         //If reply is expected then create a receiver on the appropriate queue
         if (pWaitForReply) {
            // This point is reached only for queues, since the check near the top rejects a topic
            // with a reply wait. The temporary queue and its receiver use the same transacted
            // session as the request.
            final TemporaryQueue theResponseQueue = theQueueSession.createTemporaryQueue();
            //Assign a receiver to receive the request to the Message Queue
            theQueueReceiver = theQueueSession.createReceiver(theResponseQueue);
            
            // The reply-to header tells the receiving side where to send its answer. It must be
            // set before the send.
            theMessage.setJMSReplyTo(theResponseQueue);
         }

         if (isQueue()) {
            //All queue related data is set up. Now it is time to start the
            //connection
            theQueueConnection.start();
         }

         try {
            // The start time is taken just before the send, so pStartTime > 0 means a send was
            // attempted.
            pStartTime = new java.util.Date().getTime();

            if (isQueue()) {
               theQueueSender.send(theMessage);

               //If you're expecting a response than wait (with a timeout if
               //necessary) for the response
               if (pWaitForReply) {
                  //Commit the transacted session so the message is sent
                  theQueueSession.commit();
                  TextMessage returnMessage = null;
                  // A positive timeout bounds the wait in milliseconds, and receive returns null
                  // when it expires. A zero or negative value blocks until a reply arrives.
                  if (pTimeout > 0) {
                     returnMessage = (TextMessage)theQueueReceiver.receive(pTimeout);
                  } //end if
                  else {
                     returnMessage = (TextMessage)theQueueReceiver.receive();
                  } //end else
                  // A null result is always reported as a timeout, even when receive was called
                  // without a limit.
                  if (returnMessage != null) {
                     pOutputData = returnMessage.getText();
                     theSuccessStatus = true;
                  } //end if
                  else {
                     pError = ERROR_REQUEST_TIMEOUT;
                  } //end else
               }
               else {
                  //set the status to successful
                  theSuccessStatus = true;
               }
            } else {
               theTopicSender.publish(theMessage);
               theSuccessStatus = true;
            }
            pEndTime = new java.util.Date().getTime();
         } //end try
         catch (JMSException jmse) {
            if (isQueue) {
               theQueueSession.rollback();
            } else {
               theTopicSession.rollback();
            }
            pError = ERROR_SENDING_MESSAGE + jmse.getMessage();
         } //end catch
      } //end try
      catch (InitializationException ie) {
         pError = ERROR_FAILED_INIT + ie.getMessage();
      } //end catch
      catch (NameNotFoundException nnfe) {
         pError = ERROR_NAME_NOT_FOUND + nnfe.getMessage();
      } 
      catch (NamingException ne) {
         pError = ERROR_NAME_NOT_FOUND + ne.getMessage();
      } 
      catch (JMSException jmse) {
         pError = ERROR_JMS_EXCEPTION + jmse.getMessage();
      } 
      catch (DecodePasswordException dpe) {
         pError = ERROR_DECODING_PASSWORD + dpe.getMessage();
      } 
      catch (InvalidJMSProviderURLException ijpue) {
         pError = ERROR_INVALID_JMS_URL + ijpue.getMessage();
      }
      finally {
         // Resources are closed in reverse order of creation: receiver, sender, session, then
         // connection. Each step has its own try, so a failure in one step does not skip the later
         // ones. Any close failure replaces an earlier error or success with the collected
         // messages, joined by newlines; the trim drops the last newline.
         String closingStr = "";
         //Closing JMS resources
         try {if (theQueueReceiver != null) theQueueReceiver.close();} catch (JMSException jmse) {closingStr += ERROR_CLOSE_QUEUE_RECEIVER+jmse.getMessage()+"\n";}
         // Only one of the two senders is ever non-null, so sharing one try does not skip a close.
         try {if (theQueueSender != null) theQueueSender.close(); if (theTopicSender != null) theTopicSender.close();} catch (JMSException jmse) {closingStr += ERROR_CLOSE_QUEUE_SENDER+jmse.getMessage()+"\n";}
         try {if (theQueueSession != null) theQueueSession.close(); if (theTopicSession != null) theTopicSession.close();} catch (JMSException jmse) {closingStr += ERROR_CLOSE_QUEUE_SESSION+jmse.getMessage()+"\n";}
         try {if (theQueueConnection != null) theQueueConnection.close(); if (theTopicConnection != null) theTopicConnection.close();} catch (JMSException jmse) {closingStr += ERROR_CLOSE_QUEUE_CONNECTION+jmse.getMessage()+"\n";}
         if (closingStr.length() > 0) {
            pError = closingStr.trim();
            theSuccessStatus = false;
         }
      } //end finally

      //Let the object know that the JMS is completed
      //make sure that the end time is set if it does not have a set
      if (pStartTime > 0 && pEndTime == 0)
         pEndTime = new java.util.Date().getTime();
      // The listener is told the final status after all resources are closed, on failure as well
      // as success. An unchecked exception thrown inside run propagates and skips this call.
      if (pListener != null)
         pListener.complete(this, theSuccessStatus);
   }

   /**
    * JNDI Factory based on specified provider.
    * @param theProvider The JMS Provider to use
    * @return The jndi factory based on specified provider
    */
   private String getJNDIFactory(int theProvider) throws InitializationException {
      String theFactory = null;
      switch (theProvider) {
         // Codes 0 and 1 map to the same file-system JNDI factory. Any code other than 0 to 3 is
         // rejected.
         case SendMasterConstant.IPLANET: theFactory = "com.sun.jndi.fscontext.RefFSContextFactory"; break;
         case SendMasterConstant.MQSERIES: theFactory = "com.sun.jndi.fscontext.RefFSContextFactory"; break;
         case SendMasterConstant.WEBLOGIC: theFactory = "weblogic.jndi.WLInitialContextFactory"; break;
         case SendMasterConstant.OAS: theFactory = "com.evermind.server.rmi.RMIInitialContextFactory"; break;
         default: throw new InitializationException(ERROR_NO_PROVIDER);
      } //end switch
      return theFactory;
   }

   /**
    * Thrown to signify that the initialization of the JMS message failed
    **/
   private class InitializationException extends Exception {
      /** String containing the error message */
      String theError = null;

      /**
       * Simple constructor
       * @param theError message indicating what failed during the
       * initialization of the JMS message
       **/
      public InitializationException(String theError) {
         // getMessage is overridden to return this text, because nothing is passed to the
         // Exception constructor.
         this.theError = theError;
      } //end constructor

      /** Get the error message */
      public String getMessage() {
         return theError;
      } //end getMessage
   } //end private class InitializationException

   /**
    * Thrown to signify that the JMS provider URL is invalid.
    **/
   private class InvalidJMSProviderURLException extends Exception {
      /** String containing the Invalid URL */
      String invalidURL = null;

      /**
       * Simple constructor
       * @param theUrl Invalid URL
       **/
      public InvalidJMSProviderURLException(String theUrl) {
         // Holds the provider URI together with the text of the underlying exception.
         invalidURL = theUrl;
      } //end constructor

      /** Get the Invalid URL */
      public String getMessage() {
         return invalidURL;
      } //end getMessage
   } //end private class InvalidJMSProviderURLException

   /**
    * Thrown to signify the failure to decode a password.
    **/
   private class DecodePasswordException extends Exception {
      /** String containing the error message */
      String theError = null;

      /**
       * Simple constructor
       * @param theError The error message
       **/
      public DecodePasswordException(String theError) {
         // Holds the text of the exception raised while decoding or connecting.
         this.theError = theError;
      } //end constructor

      /** Get the error message */
      public String getMessage() {
         return theError;
      }
   } //end private class DecodePasswordException

} //end SendMasterJMS
