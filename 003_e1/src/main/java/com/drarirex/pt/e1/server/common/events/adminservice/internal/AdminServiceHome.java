/*
 * Clients look this home up by its JNDI name and call create to get an AdminService.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the admin service bean.
 */
public interface AdminServiceHome extends EJBHome
{
	AdminService create() throws CreateException, RemoteException;
}
