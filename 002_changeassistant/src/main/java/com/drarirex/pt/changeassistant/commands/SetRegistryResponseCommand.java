/*
 * Reply to SetRegistryCommand, handled on the requesting side. execute prints a completion line
 * and signals the semaphore built from the step-name prefix and m_stepName.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

public class SetRegistryResponseCommand implements ICommand
{
	private String m_stepName;

	public SetRegistryResponseCommand(String stepName)
	{
		m_stepName = stepName;
	}

	public boolean execute(IPeer peer)
	{
		System.out.println("SetRegistryReponse Completed");
		Semaphore commandSemaphore = Semaphore.getSemaphore("com.drarirex.pt.changeassistant.step." + m_stepName);
		commandSemaphore.signal();
		return true;
	}

}
