/*
 * Peer that starts itself and sends a LargeCopyFileCommand to the peer whose id it is given. The
 * command is wrapped in a Message from its own peer name. The constructor is private, so only main
 * creates an instance, with id "2". Send failures and a malformed target name are printed, not
 * thrown.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.LargeCopyFileCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import javax.management.MalformedObjectNameException;

/** Test peer that sends a LargeCopyFileCommand to another peer.
 */
 public class SendCopyCommandPeer extends PeerSupport {
	private SendCopyCommandPeer(String peerid) throws BaseEMFException{
		startPeer();
		LargeCopyFileCommand copy_command = new LargeCopyFileCommand();
		try {
			// The target name is the fixed domain plus the id key: for peerid "2" it ends in
			// ":id=2". A malformed result throws MalformedObjectNameException, which the outer
			// catch prints.
			ObjectName target = new ObjectName("com.drarirex.emf.peer:id=" + peerid);
			try {
				// The message needs the connection opened by startPeer, since the sender name
				// comes from getConnection().
				send(Message.makeMessageFromCommand(getConnection().getPeerName(),target, copy_command));
			}
			catch(BaseEMFException e1) { 
				e1.printStackTrace();
			}
			catch(UnregisteredPeerException e1) {
				e1.printStackTrace();
			}
		}
		catch(MalformedObjectNameException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		try {
			System.out.println("target peer 1");
			new SendCopyCommandPeer("2");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public String getType() {return "TestCopyPeer";};
	public void recreate() throws BaseEMFException {
	}
}
