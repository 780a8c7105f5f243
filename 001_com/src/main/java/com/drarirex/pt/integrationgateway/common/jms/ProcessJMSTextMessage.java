/*
 * Handles text payloads only: reading casts the incoming message to TextMessage, and writing asks
 * the supplied session to create one.
 */
package com.drarirex.pt.integrationgateway.common.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * Converts between JMS TextMessages and strings.
 */

public class ProcessJMSTextMessage implements ProcessJMSMessage {

	public String processMessage(Message inMessage) throws javax.jms.JMSException
	{
		// Any other message type, such as a BytesMessage, fails here with a ClassCastException.
		TextMessage txtMsg = (TextMessage) inMessage; 
		return txtMsg.getText();
	}
	
	public Message processString(String inMessage, Session session) throws JMSException {
		TextMessage msg = session.createTextMessage();
		msg.setText(inMessage);
		return msg; 
	}

}
