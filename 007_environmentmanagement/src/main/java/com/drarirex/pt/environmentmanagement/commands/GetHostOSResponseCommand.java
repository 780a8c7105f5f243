/*
 * Carries an operating system name back to the peer that asked for it, and prints that name to
 * standard output when it runs.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

public class GetHostOSResponseCommand implements ICommand
{
    String m_machineName;


    public GetHostOSResponseCommand(String machineName)
    {
        m_machineName = machineName;
    }

    public boolean execute(IPeer peer)
    {
        //The M/C name is only printed; it is not set into the Connection
        System.out.println("GetMachineNameResponseCommand.execute(): machineName='" + m_machineName + "'");
        // Always reports success; the name is printed, not stored.
        return true;
    }
}
