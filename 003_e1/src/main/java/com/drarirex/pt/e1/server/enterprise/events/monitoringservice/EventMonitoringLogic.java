/*
 * Answers monitoring questions in two ways: by running SQL through EventStore against the
 * subscriber, committed-event and failed-event tables, and by opening a short-lived JMS connection
 * for each queue operation. Failed events come back as string maps whose keys follow the order of
 * the SELECT columns. Counts come back as longs from EventStore.number. Each queue method opens
 * its own connection and closes it in a finally block, so no JMS state is kept between calls.
 */
package com.drarirex.pt.e1.server.enterprise.events.monitoringservice;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;

/**
 * Monitoring of the event system: subscribers, failed events, counts of events and queued
 * messages, and the event store's storage.
 */
public class EventMonitoringLogic
{
	/**
	 * COALESCE turns the sum over an empty table into 0, so the total is the byte count of all
	 * stored payloads; for example, payloads of 5 and 3 bytes give 8.
	 */
	private static final String STORED_BYTES = "SELECT (SELECT COALESCE(SUM(OCTET_LENGTH(PAYLOAD)), 0) FROM E1EV_COMMITTED_EVENT)"
			+ " + (SELECT COALESCE(SUM(OCTET_LENGTH(PAYLOAD)), 0) FROM E1EV_FAILED_EVENT)";

	public LinkedList getAllSubscribers() throws EventProcessingException
	{
		LinkedList<String> names = new LinkedList<>();
		for (Object[] row : EventStore.query("SELECT NAME FROM E1EV_SUBSCRIBER ORDER BY NAME"))
			names.add((String) row[0]);
		return names;
	}

	/** Each failed event as a map of id, eventId, event, subscriber and error. */
	public ArrayList getFailedEventsInfo() throws EventProcessingException
	{
		ArrayList<HashMap<String, String>> events = new ArrayList<>();
		for (Object[] row : EventStore.query("SELECT ID, EVENT_ID, EVENT_NAME, SUBSCRIBER, ERROR FROM E1EV_FAILED_EVENT ORDER BY ID"))
		{
			HashMap<String, String> event = new HashMap<>();
			// The keys must stay in the order of the selected columns, since row[i] is matched to
			// keys[i] by position.
			String[] keys = { "id", "eventId", "event", "subscriber", "error" };
			for (int i = 0; i < keys.length; i++)
				event.put(keys[i], row[i] == null ? null : String.valueOf(row[i]));
			events.add(event);
		}
		return events;
	}

	public void deleteAllFailedEvents() throws EventProcessingException
	{
		EventStore.update("DELETE FROM E1EV_FAILED_EVENT");
	}

	public void deleteFailedEvent(String failedEventId) throws EventProcessingException
	{
		try
		{
			// A null or non-numeric id fails in Integer.valueOf and is reported as an
			// EventProcessingException instead.
			EventStore.update("DELETE FROM E1EV_FAILED_EVENT WHERE ID = ?", Integer.valueOf(failedEventId));
		}
		catch (NumberFormatException e)
		{
			throw new EventProcessingException("Not a failed event id: " + failedEventId, e);
		}
	}

	/** Counts of waiting committed events, failed events, subscribers and routed messages. */
	public HashMap getEventMetrics() throws EventProcessingException
	{
		HashMap<String, Long> metrics = new HashMap<>();
		metrics.put("committedEvents", EventStore.number("SELECT COUNT(*) FROM E1EV_COMMITTED_EVENT"));
		metrics.put("failedEvents", EventStore.number("SELECT COUNT(*) FROM E1EV_FAILED_EVENT"));
		metrics.put("subscribers", EventStore.number("SELECT COUNT(*) FROM E1EV_SUBSCRIBER"));
		metrics.put("routedMessages", EventStore.number("SELECT SUM(ROUTED) FROM E1EV_SUBSCRIBER"));
		return metrics;
	}

	/** Messages waiting in the queue bound under the JNDI name. */
	public long getNumberOfMessagesInQueue(String qName) throws EventProcessingException
	{
		Connection connection = EventStore.jmsConnection();
		try
		{
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			connection.start();
			// The browser leaves the messages in place. The count is a snapshot, taken by draining
			// the browser's enumeration into a list.
			return Collections.list(session.createBrowser((Queue) EventStore.lookup(qName)).getEnumeration()).size();
		}
		catch (JMSException e)
		{
			throw new EventProcessingException("Cannot browse queue " + qName + ": " + e.getMessage(), e);
		}
		finally
		{
			close(connection);
		}
	}

	public long getNumberOfRoutedMessages(String subscriber) throws EventProcessingException
	{
		return EventStore.number("SELECT ROUTED FROM E1EV_SUBSCRIBER WHERE NAME = ?", subscriber);
	}

	/** Removes every message waiting in the queue bound under the JNDI name. */
	public void purgeSubscriberQueue(String qName) throws EventProcessingException
	{
		Connection connection = EventStore.jmsConnection();
		try
		{
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = session.createConsumer((Queue) EventStore.lookup(qName));
			// The connection must be started before the consumer can receive anything.
			connection.start();
			// Each received message is acknowledged and so removed. The loop ends at the first 500
			// ms wait that receives nothing, so messages arriving after that stay queued.
			while (consumer.receive(500) != null)
				;
		}
		catch (JMSException e)
		{
			throw new EventProcessingException("Cannot purge queue " + qName + ": " + e.getMessage(), e);
		}
		finally
		{
			close(connection);
		}
	}

	/** Bytes of event data held in the event store. */
	public long getCurrentStorageSpace() throws EventProcessingException
	{
		return EventStore.number(STORED_BYTES);
	}

	public long getStorageSpaceRemaining() throws EventProcessingException
	{
		// Returns the storage.limit setting minus the bytes in use, floored at zero; a limit of
		// 1000 with 1200 bytes stored gives 0, not -200.
		return Math.max(0, Long.parseLong(EventStore.setting("storage.limit")) - getCurrentStorageSpace());
	}

	/**
	 * Swallows a failing close, so it cannot replace the result or the exception of the method
	 * that called it.
	 */
	private static void close(Connection connection)
	{
		try
		{
			connection.close();
		}
		catch (JMSException e)
		{
			// nothing is left to release
		}
	}
}
