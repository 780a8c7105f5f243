package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/**
 *  
 *  <p>The <code>QueueExceptionLister </code> implements the JMS <code>ExceptionListner</code> interface 
     and handles the various JMS exceptions that occur.</p>
 *
 *<p>The current functionality is to recycle the subscriber. This is triggered to act
    when any Connection Exceptions like RMI issues etc occur.
    This calls the <code>interrupt()<code> on the Queue subscriber Object, which in turn
    handles the shutting down and restarting of the same.</p>
 */
class QueueExceptionListener implements ExceptionListener
{
    /**
     * Re-member the sibling.
     */
    private SubscriberQueue subqueue = null;
    
    
    /**
     * Creates a listener for the given subscriber.
     */
    public QueueExceptionListener(SubscriberQueue sq)
    {
        this.subqueue = sq;
    }
    
    
    /**
     * This object implements the <code>interrupt()</code> on the Subscriber
       class, which in turn handles the shutting down and restarting of 
       the same.
     *
     */
    public void onException(JMSException exception)
    {
      try
      {
         // interrupt() wakes the subscriber thread from its sleep. Its run loop catches the
         // InterruptedException, drops the receiver, session and connection, and sets itself to
         // reconnect.
         subqueue.interrupt();
      }
       catch(SecurityException se){
         // Thread.interrupt throws this when the caller may not modify the thread. It is printed
         // and not passed back to the JMS provider.
         se.printStackTrace();
      }
        
    }
    
}
