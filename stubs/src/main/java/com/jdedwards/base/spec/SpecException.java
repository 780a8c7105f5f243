/*
 * Stand-in for the ERP host runtime's spec lookup failure (com.jdedwards.base.spec), which can't
 * be had.
 */
package com.jdedwards.base.spec;

public class SpecException extends Exception
{
	public SpecException(String message)
	{
		super(message);
	}

	public SpecException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
