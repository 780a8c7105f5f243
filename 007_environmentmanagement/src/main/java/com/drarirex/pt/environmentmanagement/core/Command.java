/*
 * Minimal ICommand that prints its message after "execute" and always reports success, ignoring
 * the peer it is given.
 */
package com.drarirex.pt.environmentmanagement.core;

import com.drarirex.pt.environmentmanagement.peer.IPeer;

public class Command implements ICommand
{
    String m_sMessage;
    	
	public Command (String sMessage)
	{
	    m_sMessage = sMessage;
	}
	    	
	public boolean execute(IPeer server)
	{
	    System.out.println("execute"+m_sMessage );
	    return true;
	  
	}
	    		    
}
