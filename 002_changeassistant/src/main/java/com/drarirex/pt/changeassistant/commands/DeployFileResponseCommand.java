/*
 * Carries the outcome of a DeployFileCommand back to the sender. DeployFileCommand builds it on
 * the agent with the step name and error code. On the receiving side, execute stores the error
 * code on the semaphore named after the step and signals it, so a thread waiting on that step can
 * go on and read the code.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.File;

/**
 *  This class defines the methods and objects for the DeployFileResponseCommand.
 *  The object of this command is returned to the server after the file deployment
 *  on the client host, carrying the resulting error code.  This command is necessary
 *  for the execution flow of the DeployFileCommand on the step object; so the files on
 *  the client machine can be executed.
 */
public class DeployFileResponseCommand implements ICommand {
	
	private String m_output;
	private String m_stepName;
	private int m_writeOutput;
	private String m_outputDirectory; 
	private String m_scriptProcedure;
	private String m_MD5;
	private String m_localMD5;
	/**
	 * 0 when every file deployed, otherwise 100 or 101 as DeployFileCommand set it.
	 */
	private int m_errorCode;
	
	/**
	 * This constructor initializes the member variables of the class.
	 * @param output
	 * @param stepName
	 * @param writeOutput
	 * @param outputDirectory
	 * @param scriptProcedure
	 * @param md5
	 * @param errorCode
	 */
	public DeployFileResponseCommand(String output,
							                     String stepName,
							                     int writeOutput,
							                     String outputDirectory,
							                     String scriptProcedure,
							                     String md5,
									   	             int errorCode)
	{
		m_output = output;
		m_stepName = stepName;
		m_writeOutput = writeOutput;
		m_outputDirectory = outputDirectory;
		m_scriptProcedure = scriptProcedure;
		m_MD5 = md5;
		m_errorCode = errorCode;
		File f = new File(m_outputDirectory + m_scriptProcedure);
	}

	/**
	 * This method sets the received status on the step object and
	 * then signals the semaphore.
	 */
	public boolean execute(IPeer peer) 
	{
		Semaphore commandSemaphore = Semaphore.getSemaphore( "com.drarirex.pt.changeassistant.step." + m_stepName );
		// The error code is stored before signal, so the woken waiter already sees it. Signalling
		// first could let the waiter read a stale code.
		commandSemaphore.setErrorCode(m_errorCode);
		commandSemaphore.signal();
		return true;
	}

}
