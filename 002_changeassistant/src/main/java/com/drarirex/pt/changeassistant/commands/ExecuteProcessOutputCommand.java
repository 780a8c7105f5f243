/*
 * Streams the output of an already started Process on a background thread. execute wraps the
 * process's standard output in an ExecStreamHandler, which starts itself inside its constructor,
 * and returns true at once. The thread then loops by m_writeOutput mode: it either copies stdout
 * lines into an in-memory buffer, or tails a .LOG file built from m_outputDirectory and
 * m_scriptProcedure and hands the text to the main form each second. The loop runs until
 * outHandlerComplete sets the handler's allDone flag, so that call must come after execute.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

public class ExecuteProcessOutputCommand implements ICommand
{
	private String m_returnPeerAddress;
	private String m_stepName;
	/**
	 * Output mode read by the handler loop: 0 and 2 copy stdout and 1 tails the log file. Any
	 * other value makes each pass do nothing.
	 */
	private int m_writeOutput;
	/**
	 * Joined to m_scriptProcedure with no separator, so "C:\logs\" and "PROC" give
	 * "C:\logs\PROC.LOG".
	 */
	private String m_outputDirectory;
	private String m_scriptProcedure;
	private Process m_proc;
	/**
	 * Set only by execute; outHandlerComplete dereferences it, so calling that method first throws
	 * NullPointerException.
	 */
	ExecStreamHandler outHandler;

	public ExecuteProcessOutputCommand(String returnPeerAddress, String stepName, int writeOutput, String outputDirectory, String scriptProcedure, Process proc) throws IOException, InterruptedException
	{
		m_returnPeerAddress = returnPeerAddress;
		m_stepName = stepName;
		m_writeOutput = writeOutput;
		m_outputDirectory = outputDirectory;
		m_scriptProcedure = scriptProcedure;
		m_proc = proc;
	}

	public boolean execute(IPeer peer) throws BaseEMFException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reading begins here because the handler starts its own thread; the buffer stays local to
		// this method.
		outHandler = new ExecStreamHandler(m_proc.getInputStream(), "output", out, peer, m_returnPeerAddress, m_writeOutput);

		return true;
	}
	
	/**
	 * The loop stops only after its current pass, so a pass blocked in readLine or sleep finishes
	 * first.
	 */
	public void outHandlerComplete()
	{
		outHandler.allDone = true;
	}
	
	/**
	 * Reads the data from the specified stream, and
	 * outputs it to either the *OUT* stream or a named file.
	 * The process execution blocks until it is reads all the data
	 * from the stream it was given.
	 */

	class ExecStreamHandler extends Thread {
		InputStream is;
		String type;
		OutputStream os;
		IPeer m_peer;
		String m_returnPeerAddress;
		int m_writeOutput;
		/**
		 * Polled by run before each pass and set only by outHandlerComplete.
		 */
		boolean allDone;
		
		ExecStreamHandler(InputStream is, String type) {
			this(is, type, null);
		}

		ExecStreamHandler(InputStream is, String type, OutputStream redirect) {
			allDone= false;
			this.is= is;
			this.type= type;
			this.os= redirect;
			start();
		}
		
		/**
		 * start() comes last so that every field is assigned before run can read it.
		 */
		ExecStreamHandler(InputStream is, String type, OutputStream redirect, IPeer peer, String returnPeerAddress, int writeOutput) {
			allDone= false;
			this.is= is;
			this.type= type;
			this.os= redirect;
			this.m_peer = peer;
			this.m_returnPeerAddress = returnPeerAddress;
			this.m_writeOutput = writeOutput;

			start();
		}
		public void run() {
			try {
				while(allDone == false)
				{
					// Mode 2 takes the same stdout path as mode 0.
					if(m_writeOutput == 0)
					{
						// we are writing to standard out
						GetStdOut();
					}
					else if(m_writeOutput == 1)
					{
						// we are writing to a log file
						GetLogFile();
					}
					else if(m_writeOutput == 2)
					{
						// we are writing to standard out and a log file
						GetStdOut();
					}
				}
			} catch (IOException ioe) {
				// An IOException from reading stdout ends the thread, while exceptions raised
				// during tailing are caught in GetLogFile and the loop goes on.
				Logger.caught(ioe);
			}
		}
		private void GetLogFile() 
		{
			String m_output = null;
			try {
				m_output = TailLogFile();
				// The tail text goes to the main form with a constant 1 as its second argument.
				frmMain.readActivity(m_output, 1);
				// sleep for 1 second and then read the logfile until told to stop
				java.lang.Thread.sleep(1000);
			}catch (InterruptedException e){
				Logger.caught(e);
			}catch (Exception e){
				Logger.caught(e);
			}
		}
		
		private void GetStdOut() throws IOException
		{
			// read the stdout of the script
			PrintWriter pw = null;
			// With no redirect stream the lines are still read, which drains the pipe, but they
			// are discarded.
			if (os != null)
				pw = new PrintWriter(os);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr, 5000);
			String line=null;
			// Blocks until the process closes its stdout.
			while ( (line = br.readLine()) != null) {
				if (pw != null)
				{
					pw.println(line);
				}
			}
			if (pw != null)
				pw.flush();
		}
		private void LogStdOutToFile(String output)
		{
			File targetFile = new File(m_outputDirectory + m_scriptProcedure + "_out" + ".LOG");
			BufferedWriter bw = Utils.fileOpenWrite(targetFile, "US-ASCII");

			try
			{
				bw.write(output);
				bw.newLine();
				bw.close();
			}
			catch (IOException e)
			{
				Logger.caught(e);
			}
			
		}
		private String TailLogFile() throws IOException, InterruptedException
		{
			RandomAccessFile file;
			int pos=0;
			int i;
			
			File targetFile = new File(m_outputDirectory + m_scriptProcedure + ".LOG");
			file = new RandomAccessFile(targetFile, "r");
			try
			{
				// Starts at most 400 bytes before the end: a 1000-byte file gives pos 600, and a
				// 150-byte file gives pos 0.
				pos = (int)file.length()-(int)Math.min(400,file.length());
				
				file.seek(pos);
				// get the file type
				String fileType;
				fileType = Utils.CheckFileType(m_outputDirectory, m_scriptProcedure + ".LOG");
				
				// Waits in one-second steps while the file is shorter than pos. Otherwise i is the
				// byte count from pos to the end, which is 400 in the 1000-byte example.
				while((i=(int)(file.length()-pos))<0)
				{
					Thread.sleep(1000);
				}
				byte[] buf = new byte[i];
				file.read(buf,0,i);
				// Decodes with the charset name that Utils.CheckFileType returns for the same
				// file.
				String out = new String(buf,0,i,fileType);
				pos+=i;
				return out;
			}
			finally
			{
				// Closes the file on every path, including a failed read or decode.
				file.close();
			}
		}
	}
}
