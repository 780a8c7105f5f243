/*
 * One remote call reloads a category of cached data named by a string; a name that matches no
 * category raises UnknownDataReloadCategoryException.
 */
package com.drarirex.pt.e1.server.common.events.adminservice.internal;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the event system's admin service bean.
 */
public interface AdminService extends EJBObject
{
	void reloadData(String category) throws UnknownDataReloadCategoryException, EventProcessingException, RemoteException;
}
