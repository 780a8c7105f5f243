/*
 * Peer around an IServer that reports its type as "Server" and whose recreate step does nothing.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

public class ServerPeer extends PeerSupport
{
	public ServerPeer(IServer server) throws BaseEMFException
	{
		super(server);
	}

	public String getType()
	{
		return "Server";
	}
	public void recreate() throws BaseEMFException
	{
	}

}
