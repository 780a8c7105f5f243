/*
 * Parses a category name into a DataReloadCategory and posts it as an object message on the queue
 * named by the jms.cacheQueue setting. Each reload uses its own short-lived JMS connection, which
 * is always closed, so the lifecycle callbacks hold no resources.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException;
import com.drarirex.pt.e1.server.enterprise.events.common.DataReloadCategory;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;

/**
 * Session bean for event system administration. A data reload is sent to the cache manager's
 * queue, where EventCacheManagerBean reloads that category.
 */
public class AdminServiceBean implements SessionBean
{
	private SessionContext mSessionCtx;

	public void setSessionContext(SessionContext sessionCtx)
	{
		mSessionCtx = sessionCtx;
	}

	public void ejbCreate() throws CreateException
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}

	public void ejbRemove()
	{
	}

	public void reloadData(String categoryName) throws UnknownDataReloadCategoryException, EventProcessingException
	{
		DataReloadCategory category;
		try
		{
			// String.valueOf turns a null name into "null". valueOf then throws
			// IllegalArgumentException rather than NullPointerException, and the caller gets the
			// unknown-category error.
			category = DataReloadCategory.valueOf(String.valueOf(categoryName));
		}
		catch (IllegalArgumentException e)
		{
			throw new UnknownDataReloadCategoryException("Unknown data reload category: " + categoryName);
		}
		// Opened only after the name has parsed, so an unknown category never touches JMS.
		Connection connection = EventStore.jmsConnection();
		try
		{
			// The session is not transacted and uses auto-acknowledge, so the send takes effect at
			// once, without a commit.
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Queue queue = (Queue) EventStore.lookup(EventStore.setting("jms.cacheQueue"));
			session.createProducer(queue).send(session.createObjectMessage(category));
		}
		catch (JMSException e)
		{
			throw new EventProcessingException("Failed to send data reload: " + e.getMessage(), e);
		}
		finally
		{
			try
			{
				connection.close();
			}
			catch (JMSException e)
			{
				// the reload was sent or has failed already
			}
		}
	}
}
