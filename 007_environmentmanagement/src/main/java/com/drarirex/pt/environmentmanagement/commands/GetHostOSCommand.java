/*
 * Reads the os.name property of the JVM that runs this command and sends it back as a
 * GetHostOSResponseCommand. The reply goes from this peer's own connection name to the return
 * address that was given when the command was built. A send failure is only logged, and execute
 * reports success in every case.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

/**
 *
 * This implements the class used to retrieve the target's OS name
 *
 */

public class GetHostOSCommand implements ICommand
{
  /**
   * The address the reply is sent to; it is set by the sender so the reply finds its way back.
   */
  ObjectName m_returnPeerAddress;


  public GetHostOSCommand(ObjectName return_peer_address)
  {
    m_returnPeerAddress = return_peer_address;
  }

  public boolean execute(IPeer peer)
  {
    // Evaluated on the executing peer, so it names the receiving host's operating system, not the
    // sender's.
    String machineName = System.getProperty("os.name");

    ICommand command = new GetHostOSResponseCommand(machineName);
    // This peer's own name becomes the sender address of the reply.
    ObjectName peer_name = peer.getConnection().getPeerName();
        Message msg_obj = Message.makeMessageFromCommand(peer_name, m_returnPeerAddress, command);

        try
        {
          // Any exception from send is caught below and logged by class name only; the command
          // still returns true.
          peer.send(msg_obj);
        }
    catch (Exception e)
    {
            EMFLogger.getInstance("EMF_CATEGORY").error("Exception '" + e.getClass().getName() + "' caught during GetHostOSCommand.execute()");
        }

    return true;
  }
}
