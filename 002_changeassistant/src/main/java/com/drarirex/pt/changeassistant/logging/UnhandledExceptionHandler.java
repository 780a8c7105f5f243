/*
 * Routes each throwable passed to handle into Logger.caught as a WARNING.
 */
package com.drarirex.pt.changeassistant.logging;

public class UnhandledExceptionHandler
{
	public void handle(Throwable thrown)
	{
		Logger.caught(thrown);
	}
}
