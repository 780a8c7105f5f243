/*
 * initialize opens one JMS connection and a transacted session whose producer has no fixed
 * destination, so each send names its subscriber's queue. processEvent reads the event row, sends
 * it to every matching subscriber, and records the event ID and the subscriber names. The owner
 * must then call deleteQueuedEvents after a commit or clearDeleteQueue after a rollback; both
 * empty those records. shutdown is called at the end.
 */
package com.drarirex.pt.e1.server.enterprise.events.eventprocessor;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic.Subscriber;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import java.util.ArrayList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * Processes committed events: each is routed, as a text message, to the queue of every subscriber
 * subscribed to its name and environment. The routed messages are sent in a transacted session and
 * the event is queued for deletion; both take effect when the transaction commits
 * (deleteQueuedEvents) and are dropped when it rolls back (clearDeleteQueue). A routing failure is
 * recorded as a failed event.
 */
public class EventProcessorLogic
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventProcessorLogic.class.getName());
	private Connection mConnection;
	private Session mSession;
	private MessageProducer mProducer;
	/**
	 * Event IDs processed since the last commit or rollback. They are deleted only after the JMS
	 * session commits.
	 */
	private final List<String> mDeleteQueue = new ArrayList<>();
	/**
	 * One entry per message sent. A subscriber reached by two events appears twice, and its ROUTED
	 * count rises by two.
	 */
	private final List<String> mRoutedTo = new ArrayList<>();

	public void initialize() throws EventProcessingException
	{
		mConnection = EventStore.jmsConnection();
		try
		{
			mSession = mConnection.createSession(true, Session.SESSION_TRANSACTED);
			mProducer = mSession.createProducer(null);
		}
		catch (JMSException e)
		{
			// Closes the connection opened above, so a failed session does not leave it open.
			shutdown();
			throw new EventProcessingException("Failed to open JMS session: " + e.getMessage(), e);
		}
	}

	public void processEvent(CommittedEventKey key) throws EventProcessingException
	{
		List<Object[]> rows = EventStore.query("SELECT EVENT_NAME, ENVIRONMENT, PAYLOAD FROM E1EV_COMMITTED_EVENT WHERE EVENT_ID = ?", key.getEventId());
		// A missing row, for example an event already deleted, is an error rather than a no-op.
		if (rows.isEmpty())
			throw new EventProcessingException("No committed event " + key);
		String name = (String) rows.get(0)[0];
		String environment = (String) rows.get(0)[1];
		String payload = (String) rows.get(0)[2];
		for (Subscriber s : EventCacheManagerLogic.getSubscribers().values())
		{
			boolean subscribed = false;
			for (String[] subscription : s.subscriptions)
				subscribed |= subscription[0].equals(name) && subscription[1].equals(environment);
			if (!subscribed)
				continue;
			try
			{
				TextMessage message = mSession.createTextMessage(payload);
				message.setStringProperty("EventName", name);
				message.setStringProperty("Environment", environment);
				message.setStringProperty("EventId", key.getEventId());
				// A queue name that is not bound raises EventProcessingException, and a bound
				// object that is not a Queue raises ClassCastException. Both are handled below
				// like a failed send.
				mProducer.send((Queue) EventStore.lookup(s.queue), message);
				mRoutedTo.add(s.name);
			}
			catch (JMSException | EventProcessingException | ClassCastException e)
			{
				String error = "Failed to route event " + key + " to subscriber " + s.name + ": " + e.getMessage();
				// The failure row is written at once through EventStore.update's own database
				// connection, independent of the JMS session. The rethrow then ends this event,
				// and any earlier sends of it stay pending in the session.
				EventStore.update("INSERT INTO E1EV_FAILED_EVENT (EVENT_ID, EVENT_NAME, SUBSCRIBER, ERROR, PAYLOAD) VALUES (?, ?, ?, ?, ?)",
						key.getEventId(), name, s.name, error, payload);
				throw new EventProcessingException(error, e);
			}
		}
		// Reached only when every matching subscriber got the message. An event with no
		// subscribers is still queued for deletion.
		mDeleteQueue.add(key.getEventId());
	}

	/** The transaction committed: the routed messages go out and the processed events are deleted. */
	public void deleteQueuedEvents()
	{
		try
		{
			// The commit comes first, so counters are raised and rows deleted only after the
			// messages are out. If it fails, nothing is deleted and the events stay in the store.
			mSession.commit();
			for (String subscriber : mRoutedTo)
				EventStore.update("UPDATE E1EV_SUBSCRIBER SET ROUTED = ROUTED + 1 WHERE NAME = ?", subscriber);
			for (String eventId : mDeleteQueue)
				EventStore.update("DELETE FROM E1EV_COMMITTED_EVENT WHERE EVENT_ID = ?", eventId);
		}
		catch (JMSException | EventProcessingException e)
		{
			sE1Logger.severe(30, "Failed to complete processed events: " + e.getMessage(), null, null, e);
		}
		finally
		{
			// Cleared even when completion failed, so the next transaction never repeats these IDs
			// or counts.
			mDeleteQueue.clear();
			mRoutedTo.clear();
		}
	}

	/** The transaction rolled back: routed messages are dropped and the events stay. */
	public void clearDeleteQueue()
	{
		try
		{
			mSession.rollback();
		}
		catch (JMSException e)
		{
			sE1Logger.severe(30, "Failed to roll back routed events: " + e.getMessage(), null, null, e);
		}
		// Cleared even if the rollback failed; the events themselves remain in the store.
		mDeleteQueue.clear();
		mRoutedTo.clear();
	}

	public void shutdown() throws EventProcessingException
	{
		try
		{
			if (mConnection != null)
				mConnection.close();
		}
		catch (JMSException e)
		{
			throw new EventProcessingException("Failed to close JMS connection: " + e.getMessage(), e);
		}
		finally
		{
			// Reset so that a second shutdown does nothing.
			mConnection = null;
		}
	}
}
