/*
 * Checked exception declared by only three connector calls: getQueueJNDIName, isMSMQUser and
 * getSubscriptions.
 */
package com.drarirex.pt.e1.common.events;

/**
 * Raised when valid credentials belong to no event subscriber.
 */
public class NoSubscriberException extends Exception
{
	public NoSubscriberException(String message)
	{
		super(message);
	}

	public NoSubscriberException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
