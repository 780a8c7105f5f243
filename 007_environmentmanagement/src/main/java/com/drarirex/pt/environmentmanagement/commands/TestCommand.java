/*
 * Prints the name it was built with when run, and reports failure; it changes no peer state.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

/**
 *
 * This implements the TestCommand
 *
 */

public class TestCommand implements ICommand
{
    /**
     * Used only in the printed message.
     */
    private String _name;
    
    public TestCommand(String some_name)
    {
        _name = some_name;
    }
    
    public boolean execute(IPeer peer)
    {
        System.out.println("TestCommand.execute(): Name='" + _name + "'");
        // Always false, even though printing the name always succeeds.
        return false;
    }
    
    
}
