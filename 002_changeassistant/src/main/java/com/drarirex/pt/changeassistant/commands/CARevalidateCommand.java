/*
 * Runs on the receiving peer: when that peer is an Agent, it starts a server-initiated revalidate.
 * It then sends a CARevalidateResponseCommand to the peer named at construction. The response
 * carries the agent's id so the requesting side can be released.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.environmentmanagement.agent.Agent;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import java.io.Serializable;

public class CARevalidateCommand implements ICommand, Serializable{
	
	//Logger
	public transient EMFLogger _logger = EMFLogger.getInstance("EMF_CATEGORY");
	private ObjectName _ca_peer_name;
	
	public CARevalidateCommand( ObjectName name ) {
		
		this._ca_peer_name = name;
	}

	
	public boolean execute( IPeer peer ) throws BaseEMFException {
		
		System.out.println("Executing CA initiated Revalidate command");
		PeerSupport peer_support_object = (PeerSupport) peer;
		// Only peers whose type string equals "Agent" are handled. Any other peer gets false and
		// no response is sent back, so nothing is signalled on the requesting side.
		if (peer_support_object.getType().compareTo("Agent") != 0) return false;

	    Agent agent_obj = (Agent) peer_support_object;
	    agent_obj.performServerInitiatedRevalidate();
	    // The response carries the "id" key property of this peer's name, and
	    // CARevalidateResponseCommand uses it to build the semaphore key it signals.
	    CARevalidateResponseCommand ca_revalidate_response_command = new CARevalidateResponseCommand(peer.getPeerName().getKeyProperty("id"));
	    try {
	    	// Send failures are only printed, and execute still returns true because the
	    	// revalidate itself has already run.
	    	Message msg_obj = Message.makeMessageFromCommand(peer.getConnection().getPeerName(), this._ca_peer_name, ca_revalidate_response_command);
	    	peer.send(msg_obj); 
	    	
	    } catch (BaseEMFException e) {
	    	e.printStackTrace();
	    } catch (UnregisteredPeerException e) {
			e.printStackTrace();
		}
		return true;
	}

}
