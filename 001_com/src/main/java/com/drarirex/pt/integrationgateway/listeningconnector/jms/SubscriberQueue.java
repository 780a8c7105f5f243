package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  
 *  The <code>SubscriberQueue</code> listens to a Queue indefinitely in its own
  thread. Once the JMS Subscriber Object has been started up, it consumes every message
  on the JMS specified Queue.

  The class is also responsible for restarting the JMS Subscriber once it has been
  broken (killed).
 */




public class SubscriberQueue extends Thread
{

    /**
     * Member variables
     */

    private    QueueConnectionFactory factory = null;
    private    QueueConnection connection = null;
    private    Queue requestQueue     = null;
    private    QueueSession session = null;
    private    QueueReceiver queueReceiver = null;
    private    QueueSender sender = null;
    private  String queueName = null;
    private String reply = "False";
    private String messageSelector = null;
    
    private String JMSFactory;
    private String JNDIFactory;
    private String url;
    private String userName;
    private String userPassword;
    private String securityCredentials;
    private String securityPrincipal;
    private int sequence;
    private boolean bShutdownSequence = false;   // Indicates whether the listener should be permanently stopped
    private int iConnectionAttempts = 0;         // Number of connection attempts on this listener
    private int iMesssagesLogged = 1;            // Simply becomes > 25 after 25 messages get logged.
    private int iSleepTime = 1000;               // Number of milliseconds between reconnect attempts
    private String provider;                     // Name of the JMS provider
    private boolean bQueueConnectionHasStarted = false;
    boolean bReconnect = true;                      // if "true" then try to reconnect
    private int stateFlag = 0;             // -1 once the listener has been shut down
    private int connFlag = 0;

    public static void main(String[] args){
    }

    /**
     * Creates a SubscriberQueue for the given provider, connection factory
     * and queue name.
     *
     * @param provider The JMS provider name, used to look up the JNDI factory.
     * @param JMSFactory The Connection Factory Name
     * @param queueName The Name of the Queue to listen to.
     */

    public SubscriberQueue(String provider, String JMSFactory, String queueName, String reply, String messageSelector, String url, String userName, String userPassword, int sequence, String securityPrincipal, String securityCredentials) throws GeneralFrameworkException
    {
       // Fails at construction when the provider has no JNDI factory property.
       JNDIFactory    = IntegrationGatewayProperties.getIGProp("ig.jms.JMSProvider.JNDIFactory."+provider);

       if (JNDIFactory==null)
         throw new GeneralFrameworkException("Factory Name is invalid for queue : "+queueName+"Check the properties file");

       this.JMSFactory = JMSFactory;
       this.queueName=queueName;
       this.reply=reply;
       this.messageSelector=messageSelector;
       this.userName = userName;
       this.userPassword = userPassword;
       this.url = url;
       this.sequence=sequence;
       this.securityPrincipal    = securityPrincipal;
       this.securityCredentials  = securityCredentials;
       this.provider = provider;
    }

    @Override
    public void run()
    {
        String sMessage = "Waiting for the queue connection : "+queueName;
        String sRestartMessage = "Attempting to restart queue "+queueName;

        // Exits only after shutDown sets bShutdownSequence. A sleep that is already running, up to
        // one hour, finishes first unless the thread is interrupted.
        while( ! bShutdownSequence ) {
          try {
              if( bReconnect )
              {
                bReconnect = reconnectQueue();
              }
              // Once connected, messages arrive on the receiver's listener, so this thread just
              // idles in one-second sleeps.
              if( ! bReconnect )
              {
                  sleep(1000); //Sleep to start listening.
                  continue;
              }
              
              // Back-off after a failed attempt: the delay doubles before each sleep, giving 2 s,
              // 4 s, and so on up to 2048 s. Then it moves to 3600000 ms.
              if( iSleepTime <= 1800000 ) // 30 minutes
              {
                Logger.logError(sMessage, null, null, 2, null);
                System.out.println( sMessage );
                sleep(iSleepTime*=2);
              }
              else if( iSleepTime > 1800000 && iSleepTime < 3600000 ) // 1 hour
              {
                  iSleepTime = 3600000;
                Logger.logError(sMessage, null, null, 2, null);
                System.out.println( sMessage );
                  sleep(iSleepTime);
              }
              else
              {
                  // The warning cap applies only in the hourly phase. It logs while the counter is
                  // below 26, logs one closing notice at 26, and then stays silent.
                  if( iMesssagesLogged < 26 )
                  {
                    Logger.logError(sMessage, null, null, 2, null);
                    System.out.println( sMessage );
                  } 
                  else
                  if( iMesssagesLogged == 26 )
                 {
                   Logger.logError("No more warnings will be logged, but reconnection efforts will continue once an hour for queue "+queueName, null, null, 2, null);
                    System.out.println( "No more warnings will be logged, but reconnection efforts will continue once an hour for queue "+queueName );
                  }
        
                  sleep(iSleepTime);
              }

              iMesssagesLogged++;
            
         } catch( InterruptedException e ) {
            // Reached when the exception listener interrupts the thread. The old objects are
            // dropped without closing, and the next iteration rebuilds everything.
            System.out.println( sRestartMessage );
            queueReceiver = null;
            session = null;
            connection = null;
            bReconnect = true;

         }
      }
      
      // A shutdown was requested, so we'll tidy up
      try {
          closeAll();
      } catch( Exception e ) {
          e.printStackTrace();
      }

    }

    /*
     * init method to obtain queue factory and queue name
     * JNDI lookup of queue factory and queue
     */
    private void init() throws JMSException,NamingException
    {
      // Each setup step returns quietly once shutdown is requested. reconnectQueue then still
      // returns false, and the loop exits at its next check.
      if( bShutdownSequence )  {
        return;
      }
      InitialContext ctx = getInitialContext();
      factory    = (QueueConnectionFactory)ctx.lookup(JMSFactory);
      requestQueue= (Queue)ctx.lookup(queueName);

    }

    /**
     * This obtains the <code>QueueConnection</code> from the QueueConnectionFactory 
       and registers the exception listener on it.
     */

    private void createQueueConnections(String userName, String password) throws JMSException,JMSSecurityException
    {

       if( bShutdownSequence )  {
         return;
       }
       try{
          // The anonymous connection is used only when both values are null. Empty strings are
          // passed on as credentials.
          if( (userName == null) && (password == null) ) {
              connection = factory.createQueueConnection();
             }
          else {
             connection = factory.createQueueConnection(userName,password);
          }
       }
       catch(JMSException e ){
           throw e;
       }

       if( connection != null ) {
           // Registering this listener is what lets provider connection failures interrupt the run
           // loop and trigger a reconnect.
           connection.setExceptionListener( new QueueExceptionListener(this) );
       }
    }

    /**
     * This creates a <code>QueueSession</code> out of the <code>QueueConnection</code> obtained earlier.
     */

    private void createQueueSession() throws JMSException
    {
        if( bShutdownSequence )  {
          return;
        }
        // A transacted session, so the acknowledge mode is ignored. The session is handed to
        // RequestMessageListener.
        session = connection.createQueueSession(true, Session.AUTO_ACKNOWLEDGE);
    }

    /** The following method is used to close all the <code>RESOURCES</code> that were created during the
*  life cycle of the Subscriber <code>OBJECT</code> such as QueueSession, QueueConnection etc
     */

    private void closeAll() throws JMSException{

        System.out.println("Closing the QueueListener : "+queueName);
        

        if(sender!=null) sender.close();
        // Receiver and session close failures are printed and ignored, so the connection still
        // gets closed. A failure closing the sender or the connection propagates.
        try {
            if(queueReceiver!=null) queueReceiver.close();
        } catch( JMSException e ) {
            System.out.println( "Problem closing QueueListener (continuing on): " + e );
        }

        try {
            if(session!=null)  session.close();
        } catch( JMSException e ) {
            System.out.println( "Problem closing QueueListener (continuing): " + e );
        }

        if(connection !=null)  connection.close();
        
    }

    /*
     * Creates the receiver, attaches the message listener and starts the connection.
     */
    private void startQueueReceiver() throws JMSException
    {
       if( bShutdownSequence ) {
         return;
       }
       if( messageSelector == null ) {
          queueReceiver     = session.createReceiver(requestQueue);
       } else {
           queueReceiver     = session.createReceiver(requestQueue,messageSelector);
       }
		
       System.out.println("Queue Listener started for "+queueName);    

	   //Sets the message listener
       queueReceiver.setMessageListener(new RequestMessageListener(provider,queueName,requestQueue,session,sequence,connection));
	   // Started only after the message listener is attached, so no message is delivered before a
	   // listener exists.
	   connection.start();
       bQueueConnectionHasStarted = true;
    }

    /**
     * Returns the state of the listener:
     *  "Terminated"  - if the listener has been shut down
     *  "Failure"     - if the last connection attempt failed
     *  "Paused"      - if the connection or listening isn't going on
     *  "Listening"   - if the connections made and messages are being handled.
     * @return the status of the QueueListener
     */
       public String getListenerConnectionStatus() {
          // Checked in order: Terminated, then Failure, then Listening, otherwise Paused.
          if( bShutdownSequence || stateFlag == -1) return "Terminated";
          // connFlag is set to -1 on any failed attempt and is not cleared here. Any later
          // reconnect therefore reports Failure.
          if( bReconnect && connFlag == -1 ) return "Failure";
          if( bQueueConnectionHasStarted && stateFlag == 0) return "Listening";
          
          return "Paused";
       }

    /**
     * This is to stop the listener from consuming.
     */
    public void pauseConnectionListen()
    {
      try
      {
         // stop() suspends delivery without closing anything. Because Throwable is caught, calling
         // this before a connection exists only prints the error.
         connection.stop();
         System.out.println("PAUSE listener for "+ queueName);
         bQueueConnectionHasStarted = false;
      }catch(Throwable t)  
      {  t.printStackTrace(); }
    }

    /**
     * This is to Resume the Listener if it has been stopped.
     */
    public void resumeConnectionListen()
    {
      try
      {
         connection.start();
         System.out.println("RESUME listener for "+ queueName);
         bQueueConnectionHasStarted=true;
      }catch(Throwable t)
      {  t.printStackTrace(); }
    }

   /**
     * Permanently stops the Listener and closes its JMS resources.
   */
    public void shutDown() throws JMSException 
    {
      // The flag is set before closing so that the run loop and any setup step in progress stop.
      bShutdownSequence = true;
      stateFlag = -1;
      
      System.out.println("Stopping listener for "+ queueName);
      closeAll();
    }
     

    @Override
    protected void finalize()
    {
        try
        {
            // Releases any JMS resources still held when the object is collected. Failures are
            // only printed.
            closeAll();
        }catch(Exception e)
          {
             e.printStackTrace();
          }
    }

  /**
    Obtain the Initial Context.
  */
  private InitialContext getInitialContext() throws javax.naming.NamingException
  {
    Hashtable env = new Hashtable();

    // For this factory class only, the client load-balance setting is added.
    if (JNDIFactory.equals("oracle.j2ee.rmi.RMIInitialContextFactory"))
       env.put("oracle.j2ee.rmi.loadBalance", "client");

    env.put( Context.INITIAL_CONTEXT_FACTORY, JNDIFactory );

    env.put(Context.PROVIDER_URL,url);
    
    // Principal and credentials go into the environment only when they are non-null.
    if(securityPrincipal!=null)
    	env.put(Context.SECURITY_PRINCIPAL,securityPrincipal);
    
    if(securityCredentials!=null)
    	env.put(Context.SECURITY_CREDENTIALS,securityCredentials);
    
    return new InitialContext(env);
  }

  /**
     Try to re-connect to the queue. 
     Returns false on success, true if another attempt is needed.
   */

  public boolean reconnectQueue()
  {
      try {
        // Counted before the attempt. Errors are logged only up to attempt 25 of a consecutive run
        // of failures.
        iConnectionAttempts++;  
           init();
           createQueueConnections( userName, userPassword);
           createQueueSession();
           startQueueReceiver();
            // Success resets the attempt count, the warning count and the back-off, so the next
            // outage starts again at a 2 s delay.
            iConnectionAttempts = 1;
            iMesssagesLogged = 1;
            iSleepTime = 1000;
            return false;

        }
         catch( NamingException e ) { 
             if(iConnectionAttempts < 26)
             {
                 Logger.logError("SubscriberQueue, run() : NamingException,name not found. "+e.getMessage(),   null, null, Logger.LANGUAGE_EXCEPTION, e);
                 e.printStackTrace();
             }
             // Returning true tells run() to back off and try again.
             connFlag = -1;
             return true;
         }  catch (JMSSecurityException jse) {
             if(iConnectionAttempts < 26) 
             {
                 Logger.logError("SubscriberQueue, run() : JMSSecurity,check for User/Password", null, null, Logger.LANGUAGE_EXCEPTION, jse);
                 jse.printStackTrace();
             }
             closeFailedConnection();
             connFlag = -1;
             return true;
         }
        catch (JMSException je)
        {
             if(iConnectionAttempts < 26)
             {
                 Logger.logError("SubscriberQueue, run() : JMSException. "+je.getMessage(),null, null, Logger.LANGUAGE_EXCEPTION, je);
                 je.printStackTrace();
             }
             closeFailedConnection();
             connFlag = -1;
             return true;
         }
  }

  private void closeFailedConnection()
  {
      try {
          if(connection != null) connection.close();
      } catch( JMSException e ) {
          e.printStackTrace();
      }
      queueReceiver = null;
      session = null;
      connection = null;
  }
}
