/*
 * Adapts IPSPerfLogger onto one shared JdeLog logger: plain messages go to log, messages with
 * exceptions go to warn, and trace writes at info level, whose enabled state isTracing reports.
 */
package com.drarirex.pt.e1.ppm.common;

import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.logging.Logger;
import com.drarirex.pt.ppm.api.IPSPerfLogger;

public class E1PerfLogger implements IPSPerfLogger {
	private final static Logger LOGGER = JdeLog.getLogger(E1PerfLogger.class.getName());
	
	public void log(String msg) {
		LOGGER.log(msg);
	}
	
	public void log(String msg, Exception e) {
		LOGGER.warn(msg, e);
	}

	public void trace(String msg) {
		LOGGER.info(msg);
	}

	public boolean isTracing() {
		return LOGGER.isInfoEnabled();
	}


}
