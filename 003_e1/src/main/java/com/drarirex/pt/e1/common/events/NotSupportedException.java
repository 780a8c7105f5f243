/*
 * Checked exception declared by getEventTemplate and getEventSchema, the two connector calls that
 * take a format string.
 */
package com.drarirex.pt.e1.common.events;

/**
 * Raised when a requested form, such as an event template format, is not offered.
 */
public class NotSupportedException extends Exception
{
	public NotSupportedException(String message)
	{
		super(message);
	}

	public NotSupportedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
