/*
 * Stand-in for the ERP host runtime's plain logger (com.jdedwards.base.logging), which can't be
 * had. Writes through java.util.logging.
 */
package com.jdedwards.base.logging;

import java.util.logging.Level;

public class Logger
{
	private final java.util.logging.Logger logger;

	Logger(String name)
	{
		logger = java.util.logging.Logger.getLogger(name);
	}

	public boolean isInfoEnabled()
	{
		return logger.isLoggable(Level.INFO);
	}

	public void log(String msg)
	{
		logger.info(msg);
	}

	public void info(String msg)
	{
		logger.info(msg);
	}

	public void warn(String msg)
	{
		logger.warning(msg);
	}

	public void warn(String msg, Throwable t)
	{
		logger.log(Level.WARNING, msg, t);
	}

	public void error(String msg)
	{
		logger.severe(msg);
	}

	public void error(String msg, Throwable t)
	{
		logger.log(Level.SEVERE, msg, t);
	}
}
