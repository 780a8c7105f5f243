/*
 * Builds an in-process hub for one client by starting a new Server's peer, wrapping the server in
 * a ServerPeer, and pairing that peer's connection with the client in a LocalConnection.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

public class LocalConnectionFactory
{
	
	public static LocalConnection createConnection(PeerSupport client) throws BaseEMFException
	{
		Server embeddedServer = new Server();
		embeddedServer.startServerPeer();
		ServerPeer embeddedHub = new ServerPeer(embeddedServer);
        LocalConnection lc = new LocalConnection(embeddedHub.getConnection(), client, embeddedHub);
		return lc;
	}
	
}
