/*
 * Reads the error destination settings from the integration gateway properties, builds a JNDI
 * context from them and opens a transacted connection, session and producer once, in the
 * constructor. If ig.jms.ErrorQueue is set, the queue fields are filled; otherwise the topic
 * fields are. isQueue records which set is filled, and send() uses it to pick the branch.
 * getInstance() creates one shared instance on first use. Each send() call then pushes a message
 * through the stored producer and commits, or rolls back and rethrows if that fails.
 */
package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.jms.ProcessJMSMessage;
import com.drarirex.pt.integrationgateway.common.jms.ProcessJMSTextMessage;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import psft.pt8.pshttp.PSCipher;

/**
 *  * The <code>SendErrors</code> sends errors to the Pub/Sub Topic or the Queue. 
 *  * This class takes in a JMS message and publishes this to the
 *  Configured Topic / Queue.
 */
public class SendErrors
{
   protected TopicConnectionFactory tconFactory;
   protected TopicConnection tcon;
   protected TopicSession tsession;
   protected TopicPublisher tpublisher;
   protected Topic topic;

   protected QueueConnectionFactory qConFactory;
   protected QueueConnection qcon;
   protected QueueSession qsession;
   protected QueueSender queueSender;
   protected Queue queue;
   protected TextMessage msg;

   /**
    * Becomes true only when ig.jms.ErrorQueue is set. The fields of the branch not chosen stay
    * null for the life of the object.
    */
   protected boolean isQueue = false;

   /**
    * Set only by getInstance(). If the constructor throws, it stays null, so the next
    * getInstance() call tries again.
    */
   public static SendErrors  singleton = null;
  
   //singleton

   public SendErrors() throws NamingException, JMSSecurityException, JMSException 
   {
      String user = null;
      String password = null;
      String provider = null;
      String jmsConnFactory = null;
      String topicName = null;
      String url = null;
      
     // Queue settings take precedence. When ErrorQueue is present, none of the ErrorTopic
     // properties are read.
     String errorQueueName = 
        IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue");
     if (errorQueueName!=null)
     {
        isQueue = true;
        user = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue-User");
        password = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue-Password");
        provider = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue-Provider");
        jmsConnFactory = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue-JMSFactory");
        url = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorQueue-Url");
     }
    
     
     if (isQueue==false)
     {
        topicName = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic");
        user = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic-User");
        password = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic-Password");
        provider = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic-Provider");
        jmsConnFactory = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic-JMSFactory");
        url = 
          IntegrationGatewayProperties.getIGProp("ig.jms.ErrorTopic-Url");
     }

     // The configured password is stored encoded and is decoded here. Any decoding failure is
     // printed and then surfaces as a JMSException, so no connection is attempted.
     if (password!=null)
     {
         try 
         {
            password = PSCipher.decodePassword(password);
         } catch (Exception e) 
         {
           e.printStackTrace();
           throw new JMSException(
           "JMSListeningConnector.startQueueListener():Unable to decrypt the password");
         }
     }

     // topicName is read only in the topic branch, so this check fails only when neither
     // ErrorQueue nor ErrorTopic is configured.
     if ((errorQueueName==null && topicName==null))
     {
         throw new JMSException("SendErrors(): Either ErrorQueueName or ErrorTopicName is invalid. "+ 
                "Please check your integrationgateway.properties file");
     }

     if ((url==null) || (url.length()==0)) 
     { 
         throw new JMSException("SendErrors(): Url for ErrorMessagse is invalid. "+ 
                "Please check your integrationgateway.properties file");
     }

     if ((provider==null) || (provider.length()==0)) 
     { 
         throw new JMSException("SendErrors(): JMSProvider for ErrorMessagse is invalid. "+ 
                "Please check your integrationgateway.properties file");
     }

     if ((jmsConnFactory==null) || (jmsConnFactory.length()==0)) 
     { 
         throw new JMSException("SendErrors(): JmsFactory for ErrorMessages is invalid. "+ 
                "Please check your integrationgateway.properties file");
     }

     // The provider name selects a property key holding the JNDI factory class. For example,
     // provider "MQSeries" gives the key ig.jms.JMSProvider.JNDIFactory.MQSeries, which must be
     // set.
     String jndiFactory="ig.jms.JMSProvider.JNDIFactory."+provider;

     if ((jndiFactory==null) || (IntegrationGatewayProperties.getIGProp(jndiFactory)==null)) 
     { 
         throw new JMSException("SendErrors(): "+jndiFactory+""+
                                " for ErrorMessages is invalid. Please check your integrationgateway.properties file");
     }
     
     Hashtable env = new Hashtable();

     env.put(Context.INITIAL_CONTEXT_FACTORY,IntegrationGatewayProperties.getIGProp(jndiFactory));
     env.put(Context.PROVIDER_URL, url);
     InitialContext ctx = new InitialContext(env);
     boolean connected = false;
     // connected turns true only after every lookup and create step succeeds. Otherwise the
     // finally block closes whichever connection was already opened.
     try
     {
     if (isQueue)
     {
        qConFactory = (QueueConnectionFactory)ctx.lookup(jmsConnFactory);
       
        // The default, credential-less connection is used only when both user and password are
        // null or empty. If either one has a value, both are passed.
        if (((user==null) || (user.length()==0)) && ((password==null) || (password.length()==0)))
            qcon = qConFactory.createQueueConnection();
        else
            qcon = qConFactory.createQueueConnection(user,password);
               
        queue = (Queue)ctx.lookup(errorQueueName);
        // The session is transacted, so a sent message takes effect only when the session is
        // committed, which send() does after each message.
        qsession = qcon.createQueueSession(true,Session.AUTO_ACKNOWLEDGE);
        queueSender = qsession.createSender(queue);
        qcon.start();
        qsession.commit();
     }
     else
     {
        tconFactory =(TopicConnectionFactory)ctx.lookup(jmsConnFactory);
        if (((user==null) || (user.length()==0)) && ((password==null) || (password.length()==0)))
           tcon = tconFactory.createTopicConnection();
        else
           tcon = tconFactory.createTopicConnection(user,password);
        tsession = 
           tcon.createTopicSession(true,Session.AUTO_ACKNOWLEDGE);
        topic = (Topic)ctx.lookup(topicName);
        tpublisher = tsession.createPublisher(topic);
        tcon.start();
        tsession.commit();
     }
     connected = true;
     }
     finally
     {
        if (!connected)
        {
           closeQuietly(qcon);
           closeQuietly(tcon);
        }
     }
   }

   /**
    * A null connection is skipped, which lets the cleanup call this for both the queue and topic
    * connections. A close failure is printed and swallowed, so the exception that caused the
    * cleanup is the one that propagates.
    */
   private static void closeQuietly(Connection con)
   {
      if (con == null)
         return;
      try
      {
         con.close();
      }
      catch (JMSException e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Sends the message to the error Queue or publishes it to the error Topic.
   *
   * @param msg    This is the message which needs to be published to Topic/Queue.
   *
   */

   public synchronized void send(Message msg) throws JMSException
   {
        // The method is synchronized because both branches share one session and producer, and a
        // JMS session must not be used by several threads at once. On failure the transaction is
        // rolled back so nothing partial is committed, and the exception is rethrown to the
        // caller.
        if (isQueue)
           try
           {
             queueSender.send(msg);
             qsession.commit();
           }
           catch(JMSException je)
             {
               qsession.rollback();
               Logger.logError("SendErrors:send(), Message undelivered to Error Queue. " + je.getMessage(), null, null, Logger.STANDARD_INFORMATION, je);
               je.printStackTrace();
              throw je;
             }
        else
           try
           {
              // The text is extracted and logged only for TextMessage instances. Other message
              // types are logged with a null text. The commit comes after the logging, so any
              // JMSException raised before it rolls back this publish.
              tpublisher.publish(msg);
              String message = null;
              if ( msg instanceof TextMessage )
              {
		ProcessJMSMessage mess = new ProcessJMSTextMessage();
		message = mess.processMessage(msg);
              }
              Logger.logMessage("SendErrors:Message", message, Logger.STANDARD_INFORMATION);
              tsession.commit();
           }
           catch(JMSException je)
           {
              tsession.rollback();
              Logger.logError("SendErrors:send(), Message not published to Error Topic. ", null, null, Logger.STANDARD_INFORMATION, je);
              je.printStackTrace();
              throw je;
           }
    }

    /** The following method returns the singleton object.
     *
     * @return    <code>SendErrors</code> object    
     */

    public static synchronized SendErrors getInstance() throws NamingException, JMSSecurityException,JMSException
    {
      // The class-level lock means concurrent first callers produce only one instance, and
      // therefore only one connection.
      if (singleton==null)
      {
         singleton = new SendErrors();
      }
      return singleton;
    }

    /**
     * Standalone check that builds its own context with the MQSeries JNDI factory key and a
     * file-based provider URL. It creates a text message from a separate session and sends it
     * through the shared instance, whose destination still comes from the properties.
     */
    static void main(String[] args) 
    {
        try
        {

            String  jndiFactory="ig.jms.JMSProvider.JNDIFactory.MQSeries";
     
            Hashtable env = new Hashtable();

            Hashtable env1 = new Hashtable();

            env1.put(Context.INITIAL_CONTEXT_FACTORY, IntegrationGatewayProperties.getIGProp(jndiFactory));
            env1.put(Context.PROVIDER_URL,"file:c:/IBM/MQSeries/");
            InitialContext ctx = new InitialContext(env1);

            QueueConnectionFactory qConFactory =(QueueConnectionFactory)ctx.lookup("ivtQCF");
            
            QueueConnection qcon = qConFactory.createQueueConnection("testuser","");
                
            Queue queue = (Queue)ctx.lookup("ivtQ");

            QueueSession qsession = qcon.createQueueSession(true, Session.AUTO_ACKNOWLEDGE);

            SendErrors sendErrors = SendErrors.getInstance();
            TextMessage txtMsg = qsession.createTextMessage();
            txtMsg.setText("Helloworld");
            sendErrors.send(txtMsg);
        }catch(Exception e)
          {
             e.printStackTrace();
          }
        
    }

}
