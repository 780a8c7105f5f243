/*
 * Implements the mail logger interface on java.util.logging, using one logger named after this
 * class's package. Errors map to SEVERE, warnings to WARNING, and info priorities to INFO, FINE or
 * FINER. Each enabled check asks that same logger whether the mapped level is loggable.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

public class JDKLogger implements MCFMailLogger {

	private java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger(getClass().getPackage().getName());

	public java.util.logging.Logger getLogger() {
		return logger;
	}

	/**
	 * Picks the overload so a null throwable is never handed to the logger.
	 */
	private void log(java.util.logging.Level level, String descr, Throwable e) {
		if (e != null)
			logger.log(level, descr, e);
		else
			logger.log(level, descr);
	}

	/**
	 * Any value other than the three priorities, for example 7, falls back to INFO and is logged
	 * like high priority.
	 */
	private java.util.logging.Level getLevel(int level) {
		java.util.logging.Level jlevel = null;
		switch (level) {
		case MCFMailLogger.HIGH_PRIORITY:
			jlevel = java.util.logging.Level.INFO;
			break;
		case MCFMailLogger.STANDARD_PRIORITY:
			jlevel = java.util.logging.Level.FINE;
			break;
		case MCFMailLogger.LOW_PRIORITY:
			jlevel = java.util.logging.Level.FINER;
			break;
		default:
			jlevel = java.util.logging.Level.INFO;
		}
		return jlevel;
	}

	public void logError(String descr, Throwable e) {
		log(java.util.logging.Level.SEVERE, descr, e);
	}

	public boolean logErrorEnabled() {
		return logger.isLoggable(java.util.logging.Level.SEVERE);
	}

	public void logWarning(String descr, Throwable e) {
		 log(java.util.logging.Level.WARNING, descr, e);
	}

	public boolean logWarningEnabled() {
		return logger.isLoggable(java.util.logging.Level.WARNING);
	}

	public void logInfo(String descr, int level, Throwable e) {
		log(getLevel(level), descr, e);
	}

	public boolean logInfoEnabled(int level) {
		return logger.isLoggable(getLevel(level));
	}

	/**
	 * Manual check: prints the logger name, sets its level to INFO, then logs two high-priority
	 * info entries and one error, the last two carrying a throwable.
	 */
	public static void main(String[] args) {
		JDKLogger logger = new JDKLogger();
		System.out.println("Logger name=" + logger.getLogger().getName());
		logger.getLogger().setLevel(java.util.logging.Level.INFO);
		logger.logInfo("Info message", MCFMailLogger.HIGH_PRIORITY, null);
		logger.logInfo("Info message with throwable",
				MCFMailLogger.HIGH_PRIORITY, new Throwable());
		logger.logError("Error message", new Throwable());
	}
}
