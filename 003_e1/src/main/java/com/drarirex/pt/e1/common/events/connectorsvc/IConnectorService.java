/*
 * Every call except getMSMQInfo takes the caller's ConnectorCredentials and declares
 * InvalidCredentialsException. Every call declares RemoteException, so the same signatures serve
 * the remote interface. Results come back as a raw LinkedList, a String or a boolean.
 */
package com.drarirex.pt.e1.common.events.connectorsvc;

import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;

import java.rmi.RemoteException;
import java.util.LinkedList;

/**
 * The connector service's calls, shared by the bean and its remote interface.
 */
public interface IConnectorService
{
	String getQueueJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, RemoteException;

	boolean isMSMQUser(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, RemoteException;

	/**
	 * Unlike getQueueJNDIName, this call declares no NoSubscriberException, so callers need not
	 * handle a missing subscriber here.
	 */
	String getQueueConFactJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException, EventProcessingException, RemoteException;

	/**
	 * Callers in this program read each element of the list as a String[].
	 */
	LinkedList getSubscriptions(ConnectorCredentials credentials) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, RemoteException;

	/**
	 * Overloaded: this form filters by subscriber name, getEventListForEnv filters by environment,
	 * and the one-argument form takes no filter.
	 */
	LinkedList getEventList(ConnectorCredentials credentials, String subscriber) throws InvalidCredentialsException, EventProcessingException, RemoteException;

	LinkedList getEventListForEnv(ConnectorCredentials credentials, String environment) throws InvalidCredentialsException, EventProcessingException, RemoteException;

	LinkedList getEventList(ConnectorCredentials credentials) throws InvalidCredentialsException, EventProcessingException, RemoteException;

	/**
	 * Besides the connector credentials, this takes the event name and type, a format, and a
	 * second user and password; a format that is not offered raises NotSupportedException.
	 */
	String getEventTemplate(ConnectorCredentials credentials, String eventName, int eventType, String format, String user, String password) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, RemoteException;

	String getEventSchema(ConnectorCredentials credentials, String eventName, int eventType, String format, String user, String password) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, RemoteException;

	LinkedList getMSMQInfo() throws EventProcessingException, RemoteException;
}
