/*
 * Holds one JMS connection and its producer as instance state, shared by every call of
 * transferEventstoESB. The two fields are set together on the first send and cleared together by
 * closeConnection, so a null connection also means there is no producer. Any failure in setup or
 * in sending closes that state, so the next call reopens everything from scratch.
 */
package com.drarirex.pt.e1.server.enterprise.events.eventprocessor;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import javax.ejb.MessageDrivenContext;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

/**
 * Passes event messages on to the ESB's queue. The connection opens with the first transfer and
 * stays open until closeConnection. A failed transfer marks the caller's transaction for rollback,
 * so the message is kept.
 */
public class QueueTransferLogic
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(QueueTransferLogic.class.getName());
	private Connection mConnection;
	private MessageProducer mProducer;

	public void transferEventstoESB(Message message, MessageDrivenContext messagedrivencontext) throws EventProcessingException
	{
		try
		{
			// Rebuilds the session and the producer whenever the connection is null. That is also
			// the case after a failure has closed it.
			if (mConnection == null)
			{
				mConnection = EventStore.jmsConnection();
				Session session = mConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				mProducer = session.createProducer((Queue) EventStore.lookup(EventStore.setting("jms.esbQueue")));
			}
			mProducer.send(message);
		}
		catch (JMSException | EventProcessingException e)
		{
			messagedrivencontext.setRollbackOnly();
			closeConnection();
			throw new EventProcessingException("Failed to transfer event to the ESB: " + e.getMessage(), e);
		}
	}

	public void closeConnection()
	{
		if (mConnection != null)
		{
			try
			{
				mConnection.close();
			}
			catch (JMSException e)
			{
				sE1Logger.warn(30, "Failed to close ESB connection: " + e.getMessage(), null, null, e);
			}
			// Both fields are cleared even when close fails, so the next transfer never reuses a
			// connection that may be half closed.
			mConnection = null;
			mProducer = null;
		}
	}
}
