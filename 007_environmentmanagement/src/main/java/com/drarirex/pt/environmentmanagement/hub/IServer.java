/*
 * Declares the hub operations a peer relies on: registering for an environment and getting back a
 * JMX object name, passing a message with target ids and a priority, querying and fetching
 * registered objects, and asking every peer that shares an environment GUID to recrawl.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.util.Set;

import javax.management.QueryExp;

public interface IServer
{
	public ObjectName register(int iEnvironmentID) throws BaseEMFException;
	public ObjectName register(int iEnvironmentID, String host_name, boolean fServerReloadedInSteadyState) throws BaseEMFException;
	/**
	 * UnregisteredPeerException is declared apart from BaseEMFException, so callers can handle
	 * that case on its own.
	 */
	public Message[] handleMessage(Message message, UUID[] ids, int iPriority) throws BaseEMFException, UnregisteredPeerException;
	public Set query (ObjectName name, QueryExp query) throws BaseEMFException;
	public Object getObject(ObjectName obj_name) throws BaseEMFException, BaseEMFException;
	public Object getInstanceOfEnvironment(ObjectName obj_name) throws BaseEMFException;
	public boolean issueRecrawlToAllPeersWithGUID(String strEnvGUID, int iRecrawlMode) throws BaseEMFException;

}
