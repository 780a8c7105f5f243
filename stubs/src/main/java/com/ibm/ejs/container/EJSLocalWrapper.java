/*
 * Stand-in for the application server's local wrapper (com.ibm.ejs.container.EJSLocalWrapper): the
 * EJBLocalObject side of a generated local wrapper. Business calls go through the container.
 */
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class EJSLocalWrapper extends EJSWrapperBase
{
	public EJBLocalHome getEJBLocalHome() throws EJBException
	{
		return (EJBLocalHome) home.homeWrapper;
	}

	public Object getPrimaryKey() throws EJBException
	{
		throw new EJBException("session beans have no primary key");
	}

	public boolean isIdentical(EJBLocalObject other) throws EJBException
	{
		return other == this || (beanO == null && other instanceof EJSLocalWrapper && ((EJSLocalWrapper) other).home == home);
	}

	public void remove() throws RemoveException, EJBException
	{
		removeBean();
	}
}
