/*
 * Answers a connector's questions by first checking its credentials against the E1EV_USER rows
 * through EventStore.checkPassword, then reading the subscriber and event maps that
 * EventCacheManagerLogic holds in memory. A caller is matched to a subscriber by the subscriber's
 * user field, and that record supplies the queue name, the MSMQ flag and the subscriptions. The
 * connection factory name is read from the settings in initialize and cleared in shutdown, so
 * initialize must run before getQueueConFactJNDIName returns a name. Event definitions are keyed
 * "name/type" and hold the template at index 0 and the schema at index 1.
 */
package com.drarirex.pt.e1.server.enterprise.events.connectorsvc;

import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic.Subscriber;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import java.util.LinkedList;

/**
 * What the connector service answers: the JMS names a subscriber's connector uses, its
 * subscriptions and the events with their templates and schemas. Every call but getMSMQInfo first
 * checks the credentials against the event store's users, whose passwords are kept as EventStore.hashPassword makes them.
 */
public class ConnectorServiceLogic
{
	/** The only template and schema format offered. */
	private static final String FORMAT_XML = "XML";
	/**
	 * Set only by initialize; before initialize, or after shutdown, getQueueConFactJNDIName
	 * returns null.
	 */
	private String mQueueConFactJNDIName;

	public void initialize()
	{
		mQueueConFactJNDIName = EventStore.setting("jms.connectionFactory");
	}

	public void shutdown()
	{
		mQueueConFactJNDIName = null;
	}

	private void checkCredentials(ConnectorCredentials credentials) throws InvalidCredentialsException, EventProcessingException
	{
		// The check passes when any row for the user name holds a stored hash that matches the
		// password. noneMatch over an empty result is true, so an unknown user is refused in the
		// same way as a wrong password. Null credentials are refused before any query is run, and
		// the message then shows null as the user.
		if (credentials == null || EventStore.query("SELECT PASSWORD FROM E1EV_USER WHERE USERNAME = ?", credentials.getUser()).stream()
				.noneMatch(row -> EventStore.checkPassword(credentials.getPassword(), (String) row[0])))
			throw new InvalidCredentialsException("Invalid credentials for user " + (credentials == null ? null : credentials.getUser()));
	}

	/**
	 * The credentials must pass before any subscriber is looked up. The result is the first cached
	 * subscriber, in the map's iteration order, whose user equals the caller's user name. A valid
	 * user with no subscriber gets NoSubscriberException rather than InvalidCredentialsException.
	 */
	private Subscriber subscriber(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException
	{
		checkCredentials(credentials);
		for (Subscriber s : EventCacheManagerLogic.getSubscribers().values())
			if (credentials.getUser().equals(s.user))
				return s;
		throw new NoSubscriberException("No subscriber for user " + credentials.getUser());
	}

	public String getQueueJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException
	{
		return subscriber(credentials).queue;
	}

	public boolean isMSMQUser(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException
	{
		return subscriber(credentials).msmq;
	}

	public String getQueueConFactJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException, EventProcessingException
	{
		// Only the credentials are checked and no subscriber is needed, so a valid user with no
		// subscriber still gets the factory name.
		checkCredentials(credentials);
		return mQueueConFactJNDIName;
	}

	/** The subscriber's subscriptions, each {event name, environment}. */
	public LinkedList getSubscriptions(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException
	{
		// Returns a new list, so adding or removing entries does not change the cached
		// subscriptions; the String[] entries themselves are shared.
		return new LinkedList<>(subscriber(credentials).subscriptions);
	}

	/** Names of the events the subscriber subscribes to. */
	public LinkedList getEventList(ConnectorCredentials credentials, String subscriber) throws InvalidCredentialsException, EventProcessingException
	{
		checkCredentials(credentials);
		LinkedList<String> events = new LinkedList<>();
		// An unknown subscriber name gives an empty list, not an exception.
		Subscriber s = EventCacheManagerLogic.getSubscribers().get(subscriber);
		// Duplicates are dropped and names keep the order they were first seen.
		// LinkedList.contains is a linear scan, so the cost grows with the square of the number of
		// subscriptions.
		if (s != null)
			for (String[] subscription : s.subscriptions)
				if (!events.contains(subscription[0]))
					events.add(subscription[0]);
		return events;
	}

	/** Names of the events subscribed to in the environment. */
	public LinkedList getEventListForEnv(ConnectorCredentials credentials, String environment) throws InvalidCredentialsException, EventProcessingException
	{
		checkCredentials(credentials);
		LinkedList<String> events = new LinkedList<>();
		// Every subscriber is scanned; index 1 of a subscription is its environment. Because
		// equals is called on the stored value, a null environment argument matches nothing. In
		// the test, "DV" gives [JDEADDRESS, JDESOOUT].
		for (Subscriber s : EventCacheManagerLogic.getSubscribers().values())
			for (String[] subscription : s.subscriptions)
				if (subscription[1].equals(environment) && !events.contains(subscription[0]))
					events.add(subscription[0]);
		return events;
	}

	/** Names of all defined events. */
	public LinkedList getEventList(ConnectorCredentials credentials) throws InvalidCredentialsException, EventProcessingException
	{
		checkCredentials(credentials);
		LinkedList<String> events = new LinkedList<>();
		for (String key : EventCacheManagerLogic.getEvents().keySet())
		{
			// Every key must contain a '/'. Cutting at the last slash keeps a name that itself
			// contains '/' whole; for example "JDESOOUT/1" becomes "JDESOOUT".
			String name = key.substring(0, key.lastIndexOf('/'));
			if (!events.contains(name))
				events.add(name);
		}
		return events;
	}

	public String getEventTemplate(ConnectorCredentials credentials, String eventName, int eventType, String format, String user, String password)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException
	{
		// Index 0 of the cached definition is the template.
		return definition(credentials, eventName, eventType, format)[0];
	}

	public String getEventSchema(ConnectorCredentials credentials, String eventName, int eventType, String format, String user, String password)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException
	{
		// Index 1 of the cached definition is the schema.
		return definition(credentials, eventName, eventType, format)[1];
	}

	private String[] definition(ConnectorCredentials credentials, String eventName, int eventType, String format)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException
	{
		checkCredentials(credentials);
		// The comparison ignores case, so "xml" is accepted. The format is checked after the
		// credentials, so bad credentials are reported before a bad format.
		if (!FORMAT_XML.equalsIgnoreCase(format))
			throw new NotSupportedException("Format not supported: " + format);
		// The key is built the same way the event list splits it; for example "JDESOOUT" with type
		// 1 looks up "JDESOOUT/1".
		String[] definition = EventCacheManagerLogic.getEvents().get(eventName + "/" + eventType);
		if (definition == null)
			throw new EventProcessingException("Unknown event " + eventName + " of type " + eventType);
		// Returns the cached array itself, not a copy.
		return definition;
	}

	/** Queue JNDI names of the subscribers that read their events through MSMQ. */
	public LinkedList getMSMQInfo() throws EventProcessingException
	{
		LinkedList<String> queues = new LinkedList<>();
		// Runs without any credentials; the queues come in the subscriber map's iteration order.
		for (Subscriber s : EventCacheManagerLogic.getSubscribers().values())
			if (s.msmq)
				queues.add(s.queue);
		return queues;
	}
}
