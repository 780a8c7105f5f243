/*
 * Stand-in for the ERP host runtime's logging entry point (com.jdedwards.base.logging), which
 * can't be had. Hands out loggers that write through java.util.logging.
 */
package com.jdedwards.base.logging;

public final class JdeLog
{
	private JdeLog()
	{
	}

	public static E1Logger getE1Logger(String name)
	{
		return new E1Logger(name);
	}

	public static Logger getLogger(String name)
	{
		return new Logger(name);
	}
}
