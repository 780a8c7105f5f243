package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.util.TimerTask;

/**
 * Scheduled on a Timer to run the server's health check.
 */
public class HealthMonitorTask extends TimerTask {

	/**
	 * Constructs an EnvironmentManagement Hub Health Monitor
         *
         * @param server the server whose health is checked
	 */
	public HealthMonitorTask(Server server) {
		_server = server;
		_logger = EMFLogger.getInstance("EMF_CATEGORY");
	}

	/*
	 *  (non-Javadoc)
	 * @see TimerTask#run
	 */
	public void run() {

		// Throwable is caught because an exception escaping run would stop the Timer thread and
		// cancel later health checks.
		try {
			_server.getHealthStateObject().checkHealth(_server);
		} 
		catch (Throwable ex) {
                        ex.printStackTrace();
			_logger.error("error " + ex.getCause() + " in HealthMonitorTask");
		}

	}

	// <-- member variables
	private Server _server;
	/**
	 * A reference to the <code> Logger </code> object.
	 */
	private EMFLogger _logger;

}
