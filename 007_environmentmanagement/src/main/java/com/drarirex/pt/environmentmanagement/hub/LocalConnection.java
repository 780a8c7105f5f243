/*
 * A Connection that also holds the embedded ServerPeer it was built around, so code holding the
 * connection can reach that in-process hub.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

public class LocalConnection extends Connection
{
	
	private ServerPeer m_embeddedHub;
	
	public LocalConnection(Connection con, PeerSupport client, ServerPeer embeddedHub) throws BaseEMFException
    {
        super(con, client);
        m_embeddedHub = embeddedHub;
    }
	
	public ServerPeer getEmbeddedHub()
	{
		return m_embeddedHub;
	}
	
}
