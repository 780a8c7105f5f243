/*
 * Contract for a peer endpoint. It covers sending commands or prepared messages, checking receipt
 * by message id and change notification. It also gives access to the peer's input queue,
 * connection, MBean server and name, plus lifecycle calls for destruction, recreation and
 * reconnection.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import javax.management.MBeanServer;

public interface IPeer
{
	public abstract MBeanServer getMBeanServer();
	
	public abstract void send(final ObjectName name, final ICommand command) throws BaseEMFException, UnregisteredPeerException;

	public abstract void send(final Message m) throws BaseEMFException, UnregisteredPeerException;

	public abstract boolean verifyReceipt(final UUID messageID);

	public abstract void notifyChanged(final ObjectName name) throws PeerException;

	public abstract InputMessageQueue getQueue();

	public abstract Connection getConnection();

	public abstract void destroy();

	/**
	 * PeerMetadataPersistance keys the peer's saved state by this value, both as the table key and
	 * as the directory name under the hub's ids folder.
	 */
	public abstract String getType();

	public abstract void recreate() throws BaseEMFException;

	/**
	 * HeartbeatTask calls this whenever sending a pulse fails.
	 */
	public abstract void interruptAndReconnect();

	public abstract int getHeartBeatIntervalInMS();
	
	public abstract ObjectName getPeerName();
	
	public abstract String getUnavailableAgents();
}
