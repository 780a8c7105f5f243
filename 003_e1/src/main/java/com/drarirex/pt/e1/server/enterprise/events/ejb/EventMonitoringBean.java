/*
 * Exposes event monitoring queries and maintenance as a session bean. Each business method
 * forwards its call unchanged to one EventMonitoringLogic instance owned by the bean and returns
 * that object's result or exception. The lifecycle methods, initialize and shutDown, have empty
 * bodies, so the logic object gets no setup or teardown calls from this bean. The session context
 * is only stored and read back.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.monitoringservice.EventMonitoringLogic;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class EventMonitoringBean implements SessionBean 
{

	private SessionContext mSessionCtx;
    /**
     * Built with the bean instance and shared by every call made on it.
     */
    private EventMonitoringLogic mEventMonitoringLogic = new EventMonitoringLogic();

	public EventMonitoringBean() {
	    super();
	}

	public SessionContext getSessionContext()
	{
		return mSessionCtx;
	}	

	public void setSessionContext(SessionContext sessionCtx)
	{
		mSessionCtx = sessionCtx;
	}

    /**
     * No setup is done at creation; the logic object is already constructed by the field
     * initializer.
     */
    public void ejbCreate() throws CreateException {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    /**
     * Empty, like shutDown below; calling either has no effect on the logic object.
     */
    public void initialize() {
    }

    /**
     * Returns the logic object's list as is; no copy or filtering is done here.
     */
    public LinkedList getAllSubscribers() throws EventProcessingException {
        return mEventMonitoringLogic.getAllSubscribers();
    }

    public ArrayList getFailedEventsInfo() throws EventProcessingException {
        return mEventMonitoringLogic.getFailedEventsInfo();
    }

    /**
     * Removes every recorded failed event. Use deleteFailedEvent to remove a single one by its id.
     */
    public void deleteAllFailedEvents() throws EventProcessingException {
        mEventMonitoringLogic.deleteAllFailedEvents();
    }

    public void deleteFailedEvent(String failedEventId) throws EventProcessingException {
        mEventMonitoringLogic.deleteFailedEvent(failedEventId);
    }

    public java.util.HashMap getEventMetrics()
        throws com.drarirex.pt.e1.common.events.EventProcessingException {

        return mEventMonitoringLogic.getEventMetrics();
    }

    /**
     * Delegates to getNumberOfMessagesInQueue, whose name differs from this method's name.
     */
    public long getNumberOfQueueMessages(java.lang.String aQName)
        throws com.drarirex.pt.e1.common.events.EventProcessingException {

        return mEventMonitoringLogic.getNumberOfMessagesInQueue(aQName);
    }

    public long getNumberOfRoutedMessages(java.lang.String subscriber)
        throws com.drarirex.pt.e1.common.events.EventProcessingException {

        return mEventMonitoringLogic.getNumberOfRoutedMessages(subscriber);
    }

    /**
     * The queue name passes through unchanged; the logic object decides what purging means for it.
     */
    public void purgeSubscriberQueue(java.lang.String aQName)
        throws com.drarirex.pt.e1.common.events.EventProcessingException {

    	mEventMonitoringLogic.purgeSubscriberQueue(aQName);
    }

    public void shutDown() {
    }

    /**
     * Maps to the logic object's getCurrentStorageSpace. getStorageSpaceRemaining below reports
     * the remaining figure.
     */
    public long getCurrentQueueStorageSpace() throws EventProcessingException {
        return mEventMonitoringLogic.getCurrentStorageSpace();
    }

    public long getStorageSpaceRemaining() throws EventProcessingException {
        return mEventMonitoringLogic.getStorageSpaceRemaining();
    }
}
