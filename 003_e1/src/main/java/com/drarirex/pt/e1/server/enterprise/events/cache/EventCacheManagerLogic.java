/*
 * Loads subscribers and event definitions from the event store the first time they are asked for,
 * then keeps them in static maps that every instance and caller shares. Both getters and
 * reloadData lock on the class. A reload that clears a map therefore cannot interleave with a load
 * that is running. The next getter call after a reload runs the queries again and publishes a
 * newly built map.
 */
package com.drarirex.pt.e1.server.enterprise.events.cache;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.DataReloadCategory;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's cache of event system data read from the event store: subscribers with their
 * subscriptions, and event definitions. A reload drops a category so that its next use reads the
 * store again.
 */
public class EventCacheManagerLogic
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventCacheManagerLogic.class.getName());
	/**
	 * Null until the first getSubscribers call, and again after a SUBSCRIBERS reload. Keyed by
	 * subscriber name, in NAME order, because LinkedHashMap keeps insertion order.
	 */
	private static Map<String, Subscriber> sSubscribers;
	/**
	 * Keys are EVENT_NAME + "/" + EVENT_TYPE, for example "Order/2". Values are {template,
	 * schema}.
	 */
	private static Map<String, String[]> sEvents;

	/** One subscriber: its user, its queue and its subscriptions (event name, environment). */
	public static class Subscriber
	{
		public String name;
		public String user;
		public String queue;
		public boolean msmq;
		public final List<String[]> subscriptions = new ArrayList<>();
	}

	/**
	 * Returns the cached map itself, not a copy, so callers must not change it. Each subscriber's
	 * subscriptions arrive in event name order, then environment order.
	 */
	public static synchronized Map<String, Subscriber> getSubscribers() throws EventProcessingException
	{
		if (sSubscribers == null)
		{
			// The map is built locally and assigned only after both queries succeed. A failed
			// query leaves the cache null, so the next call tries again.
			Map<String, Subscriber> subscribers = new LinkedHashMap<>();
			for (Object[] row : EventStore.query("SELECT NAME, USERNAME, QUEUE_JNDI, MSMQ FROM E1EV_SUBSCRIBER ORDER BY NAME"))
			{
				Subscriber s = new Subscriber();
				s.name = (String) row[0];
				s.user = (String) row[1];
				s.queue = (String) row[2];
				// Requires the driver to return the MSMQ column as a non-null Boolean.
				s.msmq = (Boolean) row[3];
				subscribers.put(s.name, s);
			}
			for (Object[] row : EventStore.query("SELECT SUBSCRIBER, EVENT_NAME, ENVIRONMENT FROM E1EV_SUBSCRIPTION ORDER BY EVENT_NAME, ENVIRONMENT"))
			{
				// A subscription whose SUBSCRIBER matches no loaded subscriber is skipped.
				Subscriber s = subscribers.get(row[0]);
				if (s != null)
					s.subscriptions.add(new String[] { (String) row[1], (String) row[2] });
			}
			sSubscribers = subscribers;
		}
		return sSubscribers;
	}

	/** Event definitions by "name/type": template and schema. */
	public static synchronized Map<String, String[]> getEvents() throws EventProcessingException
	{
		if (sEvents == null)
		{
			Map<String, String[]> events = new LinkedHashMap<>();
			for (Object[] row : EventStore.query("SELECT EVENT_NAME, EVENT_TYPE, TEMPLATE, EVENT_SCHEMA FROM E1EV_EVENT ORDER BY EVENT_NAME, EVENT_TYPE"))
				events.put(row[0] + "/" + row[1], new String[] { (String) row[2], (String) row[3] });
			sEvents = events;
		}
		return sEvents;
	}

	public void reloadData(DataReloadCategory category)
	{
		synchronized (EventCacheManagerLogic.class)
		{
			// Any other category, including null, leaves both caches as they are, but the reload
			// is still logged.
			if (category == DataReloadCategory.SUBSCRIBERS)
				sSubscribers = null;
			else if (category == DataReloadCategory.EVENTS)
				sEvents = null;
		}
		// Runs after the lock is released, so logging never holds up readers of the cache.
		sE1Logger.app(30, "Reloading cached data: " + category, null, null, null);
	}
}
