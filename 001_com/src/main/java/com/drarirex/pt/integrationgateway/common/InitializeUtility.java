/*
 * On web application startup, initializes GatewayVirtualTemplateManager; shutdown does nothing.
 */
package com.drarirex.pt.integrationgateway.common;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class InitializeUtility implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
			GatewayVirtualTemplateManager.init();
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		
	}

}
