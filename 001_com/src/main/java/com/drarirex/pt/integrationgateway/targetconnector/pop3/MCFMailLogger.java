/*
 * Logging contract for the mail code: error, warning and info calls, each paired with a check that
 * its level is enabled.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

public interface MCFMailLogger {

	/**
	 * Info priorities; a lower number ranks higher.
	 */
	public static final int HIGH_PRIORITY = 3;
	public static final int STANDARD_PRIORITY = 4;
	public static final int LOW_PRIORITY = 5;

	public void logError(String descr, Throwable e);
	public boolean logErrorEnabled();

	public void logWarning(String descr, Throwable e);
	public boolean logWarningEnabled();

	public void logInfo(String descr, int level, Throwable e);
	public boolean logInfoEnabled(int level);
}
