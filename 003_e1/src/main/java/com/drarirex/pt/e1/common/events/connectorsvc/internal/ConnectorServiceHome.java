/*
 * Clients look this home up by its JNDI name and call create to get a ConnectorService before any
 * connector call.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the connector service bean.
 */
public interface ConnectorServiceHome extends EJBHome
{
	ConnectorService create() throws CreateException, RemoteException;
}
