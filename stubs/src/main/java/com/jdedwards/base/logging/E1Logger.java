/*
 * Stand-in for the ERP host runtime's component logger (com.jdedwards.base.logging), which can't
 * be had. Each call takes a component id, the message, two context strings and a throwable, and
 * writes them through java.util.logging.
 */
package com.jdedwards.base.logging;

import java.util.logging.Level;

public class E1Logger
{
	private final java.util.logging.Logger logger;

	E1Logger(String name)
	{
		logger = java.util.logging.Logger.getLogger(name);
	}

	public boolean isDebug()
	{
		return logger.isLoggable(Level.FINE);
	}

	public boolean isApp()
	{
		return logger.isLoggable(Level.INFO);
	}

	public void debug(int component, String msg, String user, String env, Throwable t)
	{
		write(Level.FINE, component, msg, user, env, t);
	}

	public void app(int component, String msg, String user, String env, Throwable t)
	{
		write(Level.INFO, component, msg, user, env, t);
	}

	public void warn(int component, String msg, String user, String env, Throwable t)
	{
		write(Level.WARNING, component, msg, user, env, t);
	}

	public void severe(int component, String msg, String user, String env, Throwable t)
	{
		write(Level.SEVERE, component, msg, user, env, t);
	}

	private void write(Level level, int component, String msg, String user, String env, Throwable t)
	{
		if (!logger.isLoggable(level))
			return;
		StringBuilder text = new StringBuilder("[").append(component).append("] ");
		text.append(msg == null ? (t == null ? "" : String.valueOf(t)) : msg);
		if (user != null)
			text.append(" user=").append(user);
		if (env != null)
			text.append(" env=").append(env);
		logger.log(level, text.toString(), t);
	}
}
