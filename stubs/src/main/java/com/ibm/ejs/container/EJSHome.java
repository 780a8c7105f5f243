/*
 * Stand-in for the application server's home base (com.ibm.ejs.container.EJSHome): what the
 * generated home beans call to make bean instances and their wrappers. A stateless home keeps a
 * pool of ready instances; a stateful home makes one instance per create.
 */
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class EJSHome
{
	EJSContainer container;
	Class<?> beanClass;
	Class<?> wrapperClass;
	EJSWrapperBase homeWrapper;
	String jndiName;
	boolean stateless;
	private final Deque<BeanO> pool = new ArrayDeque<>();

	public EJSHome() throws RemoteException
	{
	}

	public BeanO createBeanO() throws RemoteException
	{
		try
		{
			BeanO beanO = new BeanO(this, beanClass.getConstructor().newInstance());
			if (beanO.bean instanceof SessionBean)
				((SessionBean) beanO.bean).setSessionContext((SessionContext) container.context(SessionContext.class, beanO));
			return beanO;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RemoteException("cannot make bean " + beanClass.getName(), e);
		}
	}

	public boolean preEjbCreate(BeanO beanO) throws CreateException
	{
		return true;
	}

	public EJBLocalObject postCreate_Local(BeanO beanO) throws CreateException, RemoteException
	{
		return (EJBLocalObject) newWrapper(beanO);
	}

	public void afterPostCreateCompletion(BeanO beanO)
	{
	}

	public void createFailure(BeanO beanO)
	{
		if (beanO != null)
			beanO.removed = true;
	}

	public EJBObject createWrapper(BeanO beanO) throws CreateException, RemoteException
	{
		return (EJBObject) newWrapper(beanO);
	}

	public void remove(Object primaryKey) throws RemoteException, RemoveException
	{
		throw new RemoveException("session beans have no primary key");
	}

	public void remove(Handle handle) throws RemoteException, RemoveException
	{
		handle.getEJBObject().remove();
	}

	public EJBMetaData getEJBMetaData() throws RemoteException
	{
		final EJSHome home = this;
		return new EJBMetaData()
		{
			public EJBHome getEJBHome()
			{
				return (EJBHome) home.homeWrapper;
			}

			public Class getHomeInterfaceClass()
			{
				return home.homeWrapper.getClass().getInterfaces()[0];
			}

			public Class getRemoteInterfaceClass()
			{
				return home.wrapperClass.getInterfaces()[0];
			}

			public Class getPrimaryKeyClass()
			{
				throw new IllegalStateException("session beans have no primary key");
			}

			public boolean isSession()
			{
				return true;
			}

			public boolean isStatelessSession()
			{
				return home.stateless;
			}
		};
	}

	public HomeHandle getHomeHandle() throws RemoteException
	{
		final String name = jndiName;
		return new HomeHandle()
		{
			public EJBHome getEJBHome() throws RemoteException
			{
				try
				{
					return (EJBHome) new InitialContext().lookup(name);
				}
				catch (NamingException e)
				{
					throw new RemoteException("home not bound: " + name, e);
				}
			}
		};
	}

	private EJSWrapperBase newWrapper(BeanO beanO) throws RemoteException
	{
		try
		{
			EJSWrapperBase wrapper = (EJSWrapperBase) wrapperClass.getConstructor().newInstance();
			wrapper.container = container;
			wrapper.home = this;
			wrapper.beanO = beanO;
			if (beanO != null)
				beanO.wrapper = wrapper;
			return wrapper;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RemoteException("cannot make wrapper " + wrapperClass.getName(), e);
		}
	}

	/** A ready stateless instance: from the pool, or made and created now. */
	synchronized BeanO takeInstance() throws RemoteException
	{
		BeanO beanO = pool.poll();
		if (beanO == null)
		{
			beanO = createBeanO();
			callLifecycle(beanO.bean, "ejbCreate");
		}
		return beanO;
	}

	synchronized void returnInstance(BeanO beanO)
	{
		pool.push(beanO);
	}

	void callLifecycle(Object bean, String method)
	{
		try
		{
			bean.getClass().getMethod(method).invoke(bean);
		}
		catch (InvocationTargetException e)
		{
			throw new javax.ejb.EJBException(method + " failed", e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
		}
		catch (ReflectiveOperationException e)
		{
			throw new javax.ejb.EJBException(method + " failed", e);
		}
	}
}
