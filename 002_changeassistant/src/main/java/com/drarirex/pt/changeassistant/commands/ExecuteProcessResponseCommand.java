/*
 * Runs on the requesting side when a step's process reports back. It prints the reported output
 * and signals the semaphore named after the step. Only m_output and m_stepName are read by
 * execute.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

public class ExecuteProcessResponseCommand implements ICommand
{
	private String m_output;
	private String m_stepName;
	private int m_writeOutput;
	private String m_outputDirectory;
	private String m_scriptProcedure;
	private String m_previousOutput;
	private boolean m_even;

	public ExecuteProcessResponseCommand(String output, String stepName, int writeOutput, String outputDirectory, String scriptProcedure)
	{
		m_output = output;
		m_stepName = stepName;
		m_writeOutput = writeOutput;
		m_outputDirectory = outputDirectory;
		m_scriptProcedure = scriptProcedure;
	}

	public boolean execute(IPeer peer)
	{
		System.out.println("ExecuteReponse: " + m_output);
		// Uses the same name prefix as SetRegistryResponseCommand, so both response types signal
		// one semaphore per step name.
		Semaphore commandSemaphore = Semaphore.getSemaphore("com.drarirex.pt.changeassistant.step." + m_stepName);
		commandSemaphore.signal();
		return true;
	}
}
