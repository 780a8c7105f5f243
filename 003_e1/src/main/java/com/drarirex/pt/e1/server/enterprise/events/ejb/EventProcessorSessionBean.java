/*
 * Processes committed events by handing each key to an EventProcessorLogic that is created lazily
 * and kept for as long as the bean instance holds it, and ties that logic's delete queue to the
 * container transaction. On the first processEvent call the logic is built and initialized; if
 * that fails, the error is logged and rethrown as EventProcessingFatalException. When the
 * transaction ends, afterCompletion deletes the queued events on commit or clears the queue on
 * rollback. Passivation and removal detach the logic and shut it down, so the next processEvent
 * builds a fresh one.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.EventProcessingFatalException;
import com.drarirex.pt.e1.server.enterprise.events.eventprocessor.EventProcessorLogic;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.SessionSynchronization;

/**
 * EventProcessorSessionBean
 * 
 * Session Bean used to process a commmited event.
 */

public class EventProcessorSessionBean implements SessionBean, SessionSynchronization
{

// static fields
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventProcessorSessionBean.class.getName());

// fields
	private SessionContext mSessionCtx;
	/**
	 * Null until the first processEvent call, and set back to null by ejbPassivate and ejbRemove.
	 */
	private EventProcessorLogic mEventProcessorLogic = null;


////////////////////////////////////////////////////////////////////////////////////////
//// Get and set session context
////////////////////////////////////////////////////////////////////////////////////////

public SessionContext getSessionContext()
{
	return mSessionCtx;
}

public void setSessionContext(SessionContext sessionCtx)
{
	mSessionCtx = sessionCtx;
}


////////////////////////////////////////////////////////////////////////////////////////
//// Life Cycle Methods
////////////////////////////////////////////////////////////////////////////////////////

public void ejbCreate() throws CreateException
{
}

public void ejbActivate()
{
}

public void ejbPassivate()
{
	try
	{
		// The field is cleared before shutdown, so even if shutdown throws, the bean never reuses
		// a partly shut-down logic; the next processEvent creates a new one.
		EventProcessorLogic logic = mEventProcessorLogic;
		mEventProcessorLogic = null;
		if (logic != null)
		{
			logic.shutdown();
		}
	}
	catch (EventProcessingException epe)
	{
		// Shutdown failures are only logged, so passivation itself never fails here.
		sE1Logger.severe(30, "Failed to shutdown event processor logic: " + epe.getMessage(), null, null, epe);
	}
}

public void ejbRemove()
{
	try
	{
		// Same detach-then-shutdown order as ejbPassivate, for the same reason.
		EventProcessorLogic logic = mEventProcessorLogic;
		mEventProcessorLogic = null;
		if (logic != null)
		{
			logic.shutdown();
		}
	}
	catch (EventProcessingException epe)
	{
		sE1Logger.severe(30, "Failed to shutdown event processor logic: " + epe.getMessage(), null, null, epe);
	}
}


////////////////////////////////////////////////////////////////////////////////////////
//// Methods implementing SessionSynchronization
////////////////////////////////////////////////////////////////////////////////////////

public void afterBegin()
{
}

/**
 * The flag is true when the transaction committed: queued events are then deleted, while on
 * rollback the queue is only cleared without deleting them.
 */
public void afterCompletion(boolean bln)
{
	if (mEventProcessorLogic != null)
	{
		if (bln)
		{
			mEventProcessorLogic.deleteQueuedEvents();
		}
		else
		{
			mEventProcessorLogic.clearDeleteQueue();
		}
	}
	else
	{
		// Reached when no processEvent ran on this instance since it was created, passivated or
		// removed; nothing else happens beyond the log entry.
		sE1Logger.severe(30, "EventProcessorLogic is NULL", null, null, null);
	}
}

public void beforeCompletion()
{
}


////////////////////////////////////////////////////////////////////////////////////////
//// Business Methods
////////////////////////////////////////////////////////////////////////////////////////

/**
 * Processes the specified event.
 *
 * @param key The primary key of the event to process.
 */
public void processEvent(CommittedEventKey key) throws EventProcessingException
{
	// Lazy creation: the logic is built on first use rather than in ejbCreate, and rebuilt after
	// passivation has cleared it.
	if (mEventProcessorLogic == null)
	{
		mEventProcessorLogic = getEventProcessorLogic();
	}

	mEventProcessorLogic.processEvent(key);
}


/**
 * Creates and initializes a new EventProcessorLogic.
 */
private EventProcessorLogic getEventProcessorLogic() throws EventProcessingFatalException
{
	EventProcessorLogic logic = new EventProcessorLogic();

	try
	{
		// If initialize throws, the exception leaves before the return, so the caller's field
		// stays null and the next processEvent retries the whole setup.
		logic.initialize();
	}
	catch (EventProcessingException epe)
	{
		String msg = "Failed to initialize event processor";
		sE1Logger.severe(30, msg, null, null, epe);
		throw new EventProcessingFatalException(msg, epe);
	}

	return logic;
}

} // end EventProcessorSessionBean
