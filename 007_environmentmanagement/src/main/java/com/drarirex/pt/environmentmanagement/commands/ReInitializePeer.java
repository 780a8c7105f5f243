/*
 * Restarts the executing peer. It first asks the server to drop everything registered under this
 * peer's numeric id, then tears down the connection and rebuilds it. The id is parsed from the id
 * key of the peer's own object name.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;

/**
 * @purpose
 * This class exists solely to reinitialize the Peer.
 *
 */
public class ReInitializePeer implements ICommand, Serializable
{
    public boolean execute(IPeer peer) throws BaseEMFException
    {
			System.out.println("REINITIALIZING PEER");

			// The peer name must carry an id key holding a decimal long; if the key is missing or
			// not a number, Long.parseLong throws NumberFormatException.
			long peerid = Long.parseLong(peer.getConnection().getPeerName().toJMX().getKeyProperty("id"));
			ICommand command = new RemoveReferencesToPeerCommand(peerid);
			try
			{
				// Sent from this peer's name to the server, where RemoveReferencesToPeerCommand
				// runs and clears this peer's MBeans.
				peer.send(Message.makeMessageFromCommand(peer.getConnection().getPeerName(), Server.getName(), command));
			}
			catch (UnregisteredPeerException e)
			{
				// An unregistered-peer failure is only printed; the peer is still destroyed and
				// recreated below, and destroy must come before recreate.
				e.printStackTrace();
			}

			//hang up from server.
			peer.destroy();

			//reconnect
			peer.recreate();
        return true;
    }
}
