/*
 * Wraps an event ID string so it can be passed and serialized between components; toString gives
 * the bare ID for messages.
 */
package com.drarirex.pt.e1.server.enterprise.events.common;

import java.io.Serializable;

/**
 * Primary key of a committed event waiting in the event store to be processed.
 */
public class CommittedEventKey implements Serializable
{
	private final String mEventId;

	public CommittedEventKey(String eventId)
	{
		mEventId = eventId;
	}

	public String getEventId()
	{
		return mEventId;
	}

	public String toString()
	{
		return mEventId;
	}
}
