/*
 * Unchecked, so it can leave methods that have no throws clause. EventStore.setting throws it when
 * the properties resource cannot be read.
 */
package com.drarirex.pt.e1.server.enterprise.events.common;

/**
 * Unchecked failure that ends a message-driven bean's work on a message, so the container rolls
 * the transaction back.
 */
public class EventProcessingFatalException extends RuntimeException
{
	public EventProcessingFatalException(String message)
	{
		super(message);
	}

	public EventProcessingFatalException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
