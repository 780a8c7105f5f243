/*
 * Asks the executing peer to revalidate everything, but only when that peer reports its type as
 * "Agent". Any other peer type returns false. A message is printed on every call, and the peer
 * must be a PeerSupport for the cast to succeed.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.agent.Agent;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import java.io.Serializable;

/**
 *
 * This implements the RevalidateCommand class used to tell the agent to revalidate everything
 *
 */
public class RevalidateCommand implements ICommand, Serializable
{
    /**
     * Transient, so it is not serialized and is null on a deserialized copy.
     */
    public transient EMFLogger _logger = EMFLogger.getInstance("EMF_CATEGORY");

    public boolean execute(IPeer peer) throws BaseEMFException
    {
      // Printed before the type check, so non-Agent peers print it too.
      System.out.println("Executing Revalidate command");
      // Throws ClassCastException if the peer is not a PeerSupport.
      PeerSupport peer_support_object = (PeerSupport)peer;
      //If not running on the Agent simply return out
      if(peer_support_object.getType().compareTo("Agent") != 0)
      {
        // Only an exact, case-sensitive match with "Agent" goes past this point.
        return false;
      }
      Agent agent_obj  = (Agent) peer_support_object;
      // The agent's revalidation result is returned unchanged.
      return agent_obj.performServerInitiatedRevalidate();

    }
}
