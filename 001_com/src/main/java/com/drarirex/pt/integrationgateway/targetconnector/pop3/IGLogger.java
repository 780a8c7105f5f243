/*
 * Adapts the mail logger interface to the gateway's static Logger, comparing the gateway's numeric
 * log level for both logging and the enabled checks.
 */
package com.drarirex.pt.integrationgateway.targetconnector.pop3;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.Logger;

public class IGLogger implements MCFMailLogger {

	private static final String LF = System.getProperty("line.separator");

	private Integer logLevel;

	/**
	 * The level is read from Logger once, on first use, and cached, so later level changes are not
	 * seen by this instance.
	 */
	private int getLogLevel() {
		if (logLevel == null)
			logLevel = new Integer(Logger.getLogLevel());
		return logLevel.intValue();
	}

	public void logError(String descr, Throwable e) {
		// Errors are logged at the gateway exception level, which is also the threshold
		// logErrorEnabled compares against.
		Logger.logError(descr, null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
	}

	public boolean logErrorEnabled() {
		return getLogLevel() >= Logger.STANDARD_GATEWAY_EXCEPTION;
	}

	public void logWarning(String descr, Throwable e) {
		Logger.logError(descr, null, null, Logger.WARNING, e);
	}

	public boolean logWarningEnabled() {
		return getLogLevel() >= Logger.WARNING;
	}

	/**
	 * Info entries are passed without a throwable, so its stack trace is appended to the text
	 * after a line break.
	 */
	public void logInfo(String descr, int level, Throwable e) {
		if (e != null) {
			StringBuffer buff = new StringBuffer(256);
			buff.append(descr).append(LF);
			buff.append(MiscUtil.getStackTraceAsString(e));
			descr = buff.toString();
		}
		Logger.logMessage(descr, null, level);
	}

	public boolean logInfoEnabled(int level) {
		return getLogLevel() >= level;
	}
}
