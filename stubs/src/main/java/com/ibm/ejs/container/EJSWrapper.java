/*
 * Stand-in for the application server's remote wrapper (com.ibm.ejs.container.EJSWrapper): the
 * EJBObject side of a generated remote wrapper. Business calls go through the container.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public class EJSWrapper extends EJSWrapperBase implements java.rmi.Remote
{
	public EJSWrapper() throws RemoteException
	{
	}

	public EJBHome getEJBHome() throws RemoteException
	{
		return (EJBHome) home.homeWrapper;
	}

	public Handle getHandle() throws RemoteException
	{
		final EJBObject self = (EJBObject) this;
		return new Handle()
		{
			public EJBObject getEJBObject()
			{
				return self;
			}
		};
	}

	public Object getPrimaryKey() throws RemoteException
	{
		throw new RemoteException("session beans have no primary key");
	}

	public boolean isIdentical(EJBObject other) throws RemoteException
	{
		return other == this || (beanO == null && other instanceof EJSWrapper && ((EJSWrapper) other).home == home);
	}

	public void remove() throws RemoteException, RemoveException
	{
		removeBean();
	}
}
