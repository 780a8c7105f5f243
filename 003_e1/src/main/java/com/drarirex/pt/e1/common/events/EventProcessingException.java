/*
 * Checked exception with message-only and message-plus-cause constructors; the second keeps the
 * underlying failure reachable through getCause.
 */
package com.drarirex.pt.e1.common.events;

/**
 * Raised when the event system can't carry out a request: its store, its queues or its naming fail.
 */
public class EventProcessingException extends Exception
{
	public EventProcessingException(String message)
	{
		super(message);
	}

	public EventProcessingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
