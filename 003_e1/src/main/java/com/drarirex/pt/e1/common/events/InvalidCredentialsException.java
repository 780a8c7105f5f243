/*
 * Checked exception with the same two constructors; the connector service declares it on every
 * call that takes credentials.
 */
package com.drarirex.pt.e1.common.events;

/**
 * Raised when connector credentials don't name a known user with that password.
 */
public class InvalidCredentialsException extends Exception
{
	public InvalidCredentialsException(String message)
	{
		super(message);
	}

	public InvalidCredentialsException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
