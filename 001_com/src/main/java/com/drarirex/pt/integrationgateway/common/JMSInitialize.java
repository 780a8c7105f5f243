package com.drarirex.pt.integrationgateway.common;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Starts every JMS listener thread when the web application starts, and shuts the listeners down,
 * closing their sessions and connections, when it stops.
 */
public class JMSInitialize implements ServletContextListener
{

	@Override
	public void contextInitialized(ServletContextEvent event)
	{
		JMSThreadManager.initializer();
	}

	@Override
	public void contextDestroyed(ServletContextEvent event)
	{
		JMSThreadManager.terminateAll();
	}

}
