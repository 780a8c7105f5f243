/*
 * Stand-in for the application server's EJB container (com.ibm.ejs.container), a host that is not
 * rebuilt. It deploys the generated homes and wrappers and binds the homes in JNDI, hands each
 * wrapper call to the bean (stateless beans from their home's pool, stateful beans by wrapper),
 * runs each call or message in a container-managed transaction that SessionSynchronization beans
 * join, and feeds message-driven beans from JMS queues, committing the JMS session when the
 * transaction commits and rolling it back (so the broker redelivers) when it rolls back.
 */
package com.ibm.ejs.container;

import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionSynchronization;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.naming.InitialContext;

public class EJSContainer
{
	private static final Logger LOG = Logger.getLogger(EJSContainer.class.getName());
	static final ThreadLocal<Tx> current = new ThreadLocal<>();
	private final List<Connection> connections = new ArrayList<>();
	private final List<MessageDrivenBean> messageBeans = new ArrayList<>();

	/** One container-managed transaction and the session beans that joined it. */
	static class Tx
	{
		boolean rollbackOnly;
		final List<SessionSynchronization> synchronizations = new ArrayList<>();

		void complete(boolean commit, Session jms)
		{
			try
			{
				if (commit)
					for (SessionSynchronization s : synchronizations)
						s.beforeCompletion();
				if (jms != null)
				{
					if (commit)
						jms.commit();
					else
						jms.rollback();
				}
			}
			catch (Exception e)
			{
				LOG.log(Level.SEVERE, "transaction rolled back", e);
				commit = false;
			}
			for (SessionSynchronization s : synchronizations)
			{
				try
				{
					s.afterCompletion(commit);
				}
				catch (RemoteException e)
				{
					LOG.log(Level.SEVERE, "afterCompletion failed", e);
				}
			}
		}
	}

	/**
	 * Deploys a session bean: builds the generated home bean and home wrapper, binds the home
	 * wrapper under jndiName and returns it.
	 */
	public Object deploy(String jndiName, Class<?> homeBeanClass, Class<?> homeWrapperClass, Class<?> wrapperClass,
			Class<?> beanClass, boolean stateless) throws Exception
	{
		EJSHome home = (EJSHome) homeBeanClass.getConstructor().newInstance();
		home.container = this;
		home.beanClass = beanClass;
		home.wrapperClass = wrapperClass;
		home.jndiName = jndiName;
		home.stateless = stateless;
		EJSWrapperBase homeWrapper = (EJSWrapperBase) homeWrapperClass.getConstructor().newInstance();
		homeWrapper.container = this;
		homeWrapper.home = home;
		homeWrapper.isHome = true;
		home.homeWrapper = homeWrapper;
		new InitialContext().rebind(jndiName, homeWrapper);
		return homeWrapper;
	}

	/** Deploys a message-driven bean that takes each message of the queue in a transaction. */
	public void deployMessageDriven(Class<?> beanClass, ConnectionFactory factory, Destination queue) throws Exception
	{
		final MessageDrivenBean bean = (MessageDrivenBean) beanClass.getConstructor().newInstance();
		bean.setMessageDrivenContext((MessageDrivenContext) context(MessageDrivenContext.class, null));
		beanClass.getMethod("ejbCreate").invoke(bean);
		Connection connection = factory.createConnection();
		connections.add(connection);
		messageBeans.add(bean);
		final Session session = connection.createSession(true, Session.SESSION_TRANSACTED);
		session.createConsumer(queue).setMessageListener(new MessageListener()
		{
			public void onMessage(Message message)
			{
				deliver((MessageListener) bean, message, session);
			}
		});
		connection.start();
	}

	void deliver(MessageListener bean, Message message, Session session)
	{
		Tx tx = new Tx();
		current.set(tx);
		boolean commit = false;
		try
		{
			bean.onMessage(message);
			commit = !tx.rollbackOnly;
		}
		catch (RuntimeException e)
		{
			LOG.log(Level.SEVERE, "message-driven bean failed, rolling back", e);
		}
		finally
		{
			current.remove();
			tx.complete(commit, session);
		}
	}

	/** Stops message delivery and removes the message-driven beans. */
	public void close()
	{
		for (Connection c : connections)
		{
			try
			{
				c.close();
			}
			catch (JMSException e)
			{
				LOG.log(Level.WARNING, "closing JMS connection", e);
			}
		}
		connections.clear();
		for (MessageDrivenBean bean : messageBeans)
			bean.ejbRemove();
		messageBeans.clear();
	}

	public EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper)
	{
		return new EJSDeployedSupport();
	}

	public void putEJSDeployedSupport(EJSDeployedSupport s)
	{
	}

	public boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper)
	{
		return false;
	}

	/** Returns the object the wrapper's method runs on: the home bean, or a bean instance. */
	public Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s, Object[] args) throws RemoteException
	{
		if (wrapper.isHome)
			return wrapper.home;
		BeanO beanO = wrapper.beanO;
		if (beanO == null)
			beanO = s.pooled = wrapper.home.takeInstance();
		else if (beanO.removed)
		{
			if (wrapper instanceof EJSLocalWrapper)
				throw new NoSuchObjectLocalException("bean was removed");
			throw new NoSuchObjectException("bean was removed");
		}
		Tx tx = current.get();
		if (tx == null)
		{
			tx = s.ownTx = new Tx();
			current.set(tx);
		}
		if (beanO.bean instanceof SessionSynchronization && !tx.synchronizations.contains(beanO.bean))
		{
			tx.synchronizations.add((SessionSynchronization) beanO.bean);
			((SessionSynchronization) beanO.bean).afterBegin();
		}
		return beanO.bean;
	}

	public void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s) throws RemoteException
	{
		if (s.pooled != null && s.unchecked == null)
			wrapper.home.returnInstance(s.pooled);
		if (s.ownTx != null)
		{
			current.remove();
			s.ownTx.complete(!s.ownTx.rollbackOnly, null);
		}
	}

	/** The bean's context: transaction state, its own object and JNDI lookups. */
	Object context(final Class<?> type, final BeanO beanO)
	{
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Tx tx = current.get();
			switch (method.getName())
			{
			case "setRollbackOnly":
			case "getRollbackOnly":
				if (tx == null)
					throw new IllegalStateException("no transaction");
				if (method.getName().equals("getRollbackOnly"))
					return tx.rollbackOnly;
				tx.rollbackOnly = true;
				return null;
			case "getEJBObject":
			case "getEJBLocalObject":
				if (beanO == null || beanO.wrapper == null)
					throw new IllegalStateException("no bean object");
				return beanO.wrapper;
			case "lookup":
				return new InitialContext().lookup((String) args[0]);
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			case "toString":
				return type.getSimpleName();
			default:
				throw new IllegalStateException(method.getName() + " is not offered by this container");
			}
		});
	}
}
