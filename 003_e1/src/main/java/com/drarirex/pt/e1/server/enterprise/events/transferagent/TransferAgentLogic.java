/*
 * initialize must run first: it opens the connection, session and producer that transferEvents
 * then reuses on every run, and shutdown releases them. Each run reads all rows still at status N
 * in event id order. For each row it sends the key first and only then updates the row.
 */
package com.drarirex.pt.e1.server.enterprise.events.transferagent;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.EventProcessingFatalException;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

/**
 * Moves new committed events (status N) of the event store on to the event processor's queue, one
 * message with the event's key each, and marks them queued (status Q).
 */
public class TransferAgentLogic
{
	private Connection mConnection;
	private Session mSession;
	private MessageProducer mProducer;

	public void initialize() throws EventProcessingException
	{
		mConnection = EventStore.jmsConnection();
		try
		{
			mSession = mConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			mProducer = mSession.createProducer((Queue) EventStore.lookup(EventStore.setting("jms.processorQueue")));
		}
		catch (JMSException e)
		{
			// Closes a connection that was already opened when the session or the producer cannot
			// be made.
			shutdown();
			throw new EventProcessingException("Failed to open JMS session: " + e.getMessage(), e);
		}
	}

	public void transferEvents()
	{
		try
		{
			for (Object[] row : EventStore.query("SELECT EVENT_ID FROM E1EV_COMMITTED_EVENT WHERE STATUS = 'N' ORDER BY EVENT_ID"))
			{
				mProducer.send(mSession.createObjectMessage(new CommittedEventKey((String) row[0])));
				// A row turns to Q only after its key has been sent. The first failure ends the
				// run and leaves the later rows at N for a following run.
				EventStore.update("UPDATE E1EV_COMMITTED_EVENT SET STATUS = 'Q' WHERE EVENT_ID = ?", row[0]);
			}
		}
		catch (JMSException | EventProcessingException e)
		{
			// Thrown as an unchecked exception, since this method declares none.
			throw new EventProcessingFatalException("Failed to transfer committed events: " + e.getMessage(), e);
		}
	}

	public void shutdown()
	{
		try
		{
			if (mConnection != null)
				mConnection.close();
		}
		catch (JMSException e)
		{
			// the connection is given up either way
		}
		mConnection = null;
	}
}
