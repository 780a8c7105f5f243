/*
 * Message-driven listener that forwards each JMS message, together with its own
 * MessageDrivenContext, to a cached local queue transfer session found through JNDI. The session
 * is created on first use and kept across messages. If a call reports that the session object no
 * longer exists, the reference is dropped and one more attempt is made with a new session. Any
 * failure, including a second missing-object error or a failed lookup or create, is logged and
 * rethrown as EventProcessingFatalException.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.enterprise.events.common.EventProcessingFatalException;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.ejb.NoSuchObjectLocalException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.naming.NamingException;

public class QueueTransferBean implements MessageDrivenBean, MessageListener
{
// fields

	private static E1Logger sE1Logger = JdeLog.getE1Logger(QueueTransferBean.class.getName());	

	private MessageDrivenContext mMessageDrivenCtx;
	/**
	 * Null until the first message, and reset to null after a NoSuchObjectLocalException.
	 */
	private QueueTransferSessionLocal mQueueTransferSession = null;

	/**
	 * Get the MessageDrivenContext.
	 * 
	 * @return The MessageDrivenContext.
	 */
	public MessageDrivenContext getMessageDrivenContext()
	{
		return mMessageDrivenCtx;
	}
	
	
	/**
	 * Set the MessageDrivenContext.
	 * 
	 * @param messageDrivenCtx The MessageDrivenContext.
	 */
	public void setMessageDrivenContext(final MessageDrivenContext messageDrivenCtx)
	{
		mMessageDrivenCtx = messageDrivenCtx;
	}

	public void ejbCreate()
	{
	}
	
	/**
	 * Passes the message to the queue transfer session EJB, creating a new session
	 * once if the current one has timed out.
	 */
	public void onMessage(final Message message)
	{
		try
		{
			boolean successful = false;

			//Catch exception in case Queue Transfer Session EJB timed out.
			for (int i = 0; i < 2; i++)
			{
				if (mQueueTransferSession == null)
				{
					sE1Logger.debug(30,"Creating QueueTransferSession",null,null,null);
					mQueueTransferSession = createQueueTransferSession();
				}

				try
				{
					sE1Logger.debug(30,"Calling transferEventstoESB() from Bean",null,null,null);
					mQueueTransferSession.transferEventstoESB(message, mMessageDrivenCtx);
					successful = true;
					break;
				}
				catch (NoSuchObjectLocalException e)
				{
					mQueueTransferSession = null; //EJB timed out, create another queue transfer session.
					sE1Logger.severe(30,"Queue Transfer session EJB timed out, creating new one",null,null,null);
				}
			}

			// Reached only when both attempts hit NoSuchObjectLocalException.
			if (!successful)
			{
				final String MSG = "Failed to call Queue Transfer session EJB"; 
				sE1Logger.severe(30,MSG,null,null,null);
				throw new EventProcessingFatalException(MSG);
			}
		}
		catch (Exception e)
		{
			// This catch also receives the EventProcessingFatalException thrown above or by
			// createQueueTransferSession, as well as any EventProcessingException from the
			// transfer, and wraps each in a new fatal exception with this message.
			String msg = "Exception in Queue Transfer: " + e.getMessage();
			sE1Logger.severe(30,msg,null,null,e);
			throw new EventProcessingFatalException(msg,e);
		}
	}
	
	
	public void ejbRemove()
	{
	}
	
	
	private QueueTransferSessionLocal createQueueTransferSession()
	{
		QueueTransferSessionLocal session = null;
		
	    try
		{
			// Looks up the home and creates a session on every call; both checked failures are
			// logged and turned into the unchecked fatal exception.
			QueueTransferSessionLocalHome theHome = (QueueTransferSessionLocalHome) JNDIUtil.lookup(QueueTransferSessionLocalHome.JNDI_NAME);
			session = theHome.create();
		}
		catch (NamingException e)
		{
			String msg = "Failed to create Queue transfer session: " + e.getMessage();
			sE1Logger.severe(30,msg,null,null,e);
			throw new EventProcessingFatalException(msg,e);
		}
		catch (CreateException ce)
		{
			String msg = "Failed to create Queue Transfer session: " + ce.getMessage();
			sE1Logger.severe(30,msg,null,null,ce);
			throw new EventProcessingFatalException(msg,ce);
		}
		
		return session;
	}

}
