/*
 * A command bound to a channel. execute prints the name that getChannel returns, which is always
 * the same fixed string, and then returns false.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.IRequiresChannel;

/**
 * Channel command 
 */
public class ChannelCommand implements IRequiresChannel, ICommand
{

	/** The usual constructor */
	public ChannelCommand() throws BaseEMFException
	{

	}                                                                  
	

	/** @see com.drarirex.pt.environmentmanagement.core.ICommand#execute(IPeer peer)
	 */
	public boolean execute(IPeer peer) throws BaseEMFException
	{
		System.out.println("Testing Printing on Channel : "+this.getChannel());
		// false is returned on every call, whatever the peer.
		return false;
	}

    public String getChannel()
    {
        return "TESTCHANNEL4";
    }
}
