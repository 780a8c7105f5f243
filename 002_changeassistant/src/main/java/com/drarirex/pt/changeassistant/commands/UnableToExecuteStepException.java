package com.drarirex.pt.changeassistant.commands;

/**
 * Represents an exception that is thrown when a step cannot be executed.
 */

public class UnableToExecuteStepException extends Exception
{
	/**
	 * Keeps t as the cause so its stack trace is kept too.
	 */
	public UnableToExecuteStepException(String message, Throwable t)
	{
		super(message, t);
	}
}
