/*
 * Timer task that sends a pulse for the peer: a message with no command, addressed from its
 * connection's peer name to the hub server name.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.hub.Server;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask
{
	private final IPeer m_peer;

	public HeartbeatTask(IPeer peer)
	{
		m_peer = peer;
  	}

	public void run()
	{
		try
		{
			System.out.println("Sending pulse from " + '\'' + m_peer.getConnection().getPeerName().toJMX().toString() + '\'');
			// a message without a command serves as the pulse
			m_peer.send(Message.makeMessageFromCommand(m_peer.getConnection().getPeerName(), Server.getName(), null));
		}
		catch (Throwable t)
		{
			// Any throwable raised while building or sending the pulse is treated as a broken
			// link.
			System.out.println("Broken connection - attempting to reconnect");

			m_peer.interruptAndReconnect();
		}
	}
}
