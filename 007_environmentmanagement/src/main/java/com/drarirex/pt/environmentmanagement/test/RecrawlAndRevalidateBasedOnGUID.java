/*
 * Peer that starts itself when constructed, gets the hub server through its connection and asks it
 * to issue a recrawl to all peers with one fixed GUID, passing 5001 as the second argument. main
 * builds it and prints any BaseEMFException.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

/** Asks the hub to issue a recrawl to all peers with a given GUID.
 */
 public class RecrawlAndRevalidateBasedOnGUID extends PeerSupport {
	public RecrawlAndRevalidateBasedOnGUID() throws BaseEMFException{
		startPeer();
		IServer server = getConnection().getServer();
		server.issueRecrawlToAllPeersWithGUID("4d8ca068-abe6-11d7-9939-e8ebe2f919ce", 5001);
		
	}
	public static void main(String[] args) {
		try {
			new RecrawlAndRevalidateBasedOnGUID();
		}catch (BaseEMFException e) {
			e.printStackTrace();
		}
	}
	/**
	 * getType reports "RecrawlAndRevalidate", and recreate below is empty.
	 */
	public String getType() {return "RecrawlAndRevalidate";};
	public void recreate() throws BaseEMFException {
	}
}
