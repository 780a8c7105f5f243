/*
 * Relays provider connection failures to the owning subscriber thread by interrupting it, so its
 * run loop reconnects.
 */
package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

class   TopicExceptionListener implements ExceptionListener {

private SubscriberTopic subtopic = null;

    public TopicExceptionListener(SubscriberTopic sc) {
		subtopic = sc;
    }


    public void onException(JMSException exception)   {
		try {
			subtopic.interrupt();
		}
		catch(SecurityException se)  {
			se.printStackTrace();
		}
    }
}
