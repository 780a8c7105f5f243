/*
 * Contract for turning a JMS Message into its string body and turning a string into a Message
 * created from a given Session.
 */
package com.drarirex.pt.integrationgateway.common.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

public interface ProcessJMSMessage
{
	public String processMessage(Message inMessage) throws javax.jms.JMSException;

	public Message processString(String messageText, Session session) throws JMSException;  
}
