/*
 * Peer that starts itself when constructed, fetches the hub server through its connection, then
 * destroys and restarts itself twice more. It ends in the destroyed state. main builds one
 * instance and prints the stack trace of any BaseEMFException.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

/** Test peer that starts and stops itself several times.
 */
public class Mytest extends PeerSupport {
	public Mytest() throws BaseEMFException{
		startPeer();
		String[] mbeans = new String[6];
		mbeans[0]="Environment";
		mbeans[1]="Host";
		mbeans[2]="Application Server";
		mbeans[3]="Process Scheduler";
		mbeans[4]="File Server";
		mbeans[5]="Web Server";
		
		
		// Needs the connection made by the first startPeer; the returned server is discarded.
		getConnection().getServer();
		destroy();
		startPeer();
		destroy();
		startPeer();
		destroy();
	}
	private String separator(String identifier)
	{
		String separator = "*****************************************************************\r\n*\t\t\t\t\t\t";
		separator += identifier;
		separator += "\t\t\t\t\t\t\t\t  \r\n";
		separator += "*****************************************************************";
		return separator;
	}

	/**
	 * getType reports this peer's type as "ViewHubContent".
	 */
	public String getType() { return "ViewHubContent";}
	;
	public static void main(String[] args) {
		try {
			Mytest peer = new Mytest();
		}catch(BaseEMFException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Empty, so a recreate call on this peer does nothing.
	 */
	public void recreate() throws BaseEMFException {
	}

}
