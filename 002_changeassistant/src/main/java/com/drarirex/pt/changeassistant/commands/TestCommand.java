/*
 * Prints its name when executed and declares a fixed channel name through IRequiresChannel.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.IRequiresChannel;

public class TestCommand implements ICommand, IRequiresChannel
{
	private String _name;

	public TestCommand(String some_name)
	{
		_name = some_name;
	}

	public boolean execute(IPeer peer)
	{
		System.out.println("TestCommand.execute(): Name='" + _name + "'");

		return true;
	}

	/**
	 * Every instance returns the same channel string.
	 */
	public String getChannel()
	{
		return "TestCommandChannel";
	}
}
