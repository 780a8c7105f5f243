/*
 * Session bean that hands each JMS message and its context to a QueueTransferLogic created along
 * with the bean instance and reused across calls. It registers for transaction callbacks so that
 * the logic's connection is closed once a transaction commits, and again when the container
 * removes the bean.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.eventprocessor.QueueTransferLogic;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenContext;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.SessionSynchronization;
import javax.jms.Message;

/**
 * Session Bean used to transfer events to the ESB.
 * 
 */
public class QueueTransferSessionBean implements SessionBean, SessionSynchronization
{
// fields
	private static E1Logger sE1Logger = JdeLog.getE1Logger(QueueTransferSessionBean.class.getName());
	private SessionContext _context;
	/**
	 * One logic per bean instance, created at construction and never replaced, so its connection
	 * state carries over between calls.
	 */
	private QueueTransferLogic mQueueTransferLogic = new QueueTransferLogic();
	
	// methods
	public void ejbCreate()
	{
	}
	
	public void setSessionContext(SessionContext context) throws EJBException
	{
		this._context = context;
	}

	public void ejbRemove() throws EJBException
	{
		mQueueTransferLogic.closeConnection(); //close the connection (if open).
	}

	public void ejbActivate() throws EJBException
	{
	}

	public void ejbPassivate() throws EJBException
	{
	}

	
	public void afterBegin()
	{		
	}

	/**
	 * On rollback closeConnection is not called here; it still runs later in ejbRemove.
	 */
	public void afterCompletion(boolean committed)
	{
		//Transaction committed, close the connection.
		if (committed)
		{
			mQueueTransferLogic.closeConnection();
		}
	}

	public void beforeCompletion()
	{
	}
	
	/**
	 * Transfer events to the ESB.
	 */
	public void transferEventstoESB(Message message, MessageDrivenContext messagedrivencontext) throws EventProcessingException
	{
		mQueueTransferLogic.transferEventstoESB(message, messagedrivencontext);
	}
}
