/*
 * Clients look this home up by its JNDI name and call create to get an EventMonitoring bean.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the event monitoring bean.
 */
public interface EventMonitoringHome extends EJBHome
{
	EventMonitoring create() throws CreateException, RemoteException;
}
