/*
 * Stand-in for the application server's per-call record (com.ibm.ejs.container.EJSDeployedSupport):
 * holds the pooled bean and the transaction of one wrapper call and the exception it raised. An
 * unchecked exception marks the call's transaction for rollback and is thrown on as the wrapper's
 * throws clause allows: RemoteException for remote wrappers, EJBException for local ones.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

public class EJSDeployedSupport
{
	BeanO pooled;
	EJSContainer.Tx ownTx;
	Throwable checked;
	Throwable unchecked;

	public void setCheckedException(Throwable ex)
	{
		checked = ex;
	}

	public void setUncheckedException(Throwable ex) throws RemoteException
	{
		unchecked(ex);
		if (ex instanceof RemoteException)
			throw (RemoteException) ex;
		throw new RemoteException("bean method raised unchecked exception", ex);
	}

	public void setUncheckedLocalException(Throwable ex) throws EJBException
	{
		unchecked(ex);
		if (ex instanceof EJBException)
			throw (EJBException) ex;
		if (ex instanceof Error)
			throw (Error) ex;
		throw new EJBException("bean method raised unchecked exception", (Exception) ex);
	}

	private void unchecked(Throwable ex)
	{
		unchecked = ex;
		EJSContainer.Tx tx = EJSContainer.current.get();
		if (tx != null)
			tx.rollbackOnly = true;
	}
}
