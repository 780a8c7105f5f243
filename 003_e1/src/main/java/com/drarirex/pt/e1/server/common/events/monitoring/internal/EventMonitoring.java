/*
 * Remote calls for watching and tidying the event system: subscribers, failed events, metrics, and
 * the subscriber queues' counts and storage. Results are raw collections or longs, and every call
 * may throw EventProcessingException as well as RemoteException.
 */
package com.drarirex.pt.e1.server.common.events.monitoring.internal;

import com.drarirex.pt.e1.common.events.EventProcessingException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import javax.ejb.EJBObject;

/**
 * Remote interface of the event monitoring bean.
 */
public interface EventMonitoring extends EJBObject
{
	LinkedList getAllSubscribers() throws EventProcessingException, RemoteException;

	ArrayList getFailedEventsInfo() throws EventProcessingException, RemoteException;

	void deleteAllFailedEvents() throws EventProcessingException, RemoteException;

	/**
	 * Takes the id of one entry from getFailedEventsInfo; callers in this program read that id
	 * from each entry's map under the key id.
	 */
	void deleteFailedEvent(String failedEventId) throws EventProcessingException, RemoteException;

	HashMap getEventMetrics() throws EventProcessingException, RemoteException;

	/**
	 * Takes a queue's JNDI name, while getNumberOfRoutedMessages takes a subscriber name instead.
	 */
	long getNumberOfQueueMessages(String aQName) throws EventProcessingException, RemoteException;

	long getNumberOfRoutedMessages(String subscriber) throws EventProcessingException, RemoteException;

	void purgeSubscriberQueue(String aQName) throws EventProcessingException, RemoteException;

	long getCurrentQueueStorageSpace() throws EventProcessingException, RemoteException;

	long getStorageSpaceRemaining() throws EventProcessingException, RemoteException;
}
