/*
 * Local home used to create event processor session objects for in-JVM callers.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * EventProcessorSessionLocalHome
 * 
 * Home interface for EventProceessorSessionLocal
 */

public interface EventProcessorSessionLocalHome extends EJBLocalHome
{
	/**
	 * Callers look the home up under this JNDI name.
	 */
	public static final String JNDI_NAME = "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/EventProcessorSessionLocalHome";

	EventProcessorSessionLocal create() throws CreateException;

} // end EventProcessorSessionLocalHome
