/*
 * Runs a command line on the agent in a given working directory, waits for it to finish, then
 * sends an ExecuteProcessResponseCommand to the return peer. Output handling depends on
 * m_writeOutput. For 0 or 2, two ExecStreamHandlers drain stdout and stderr into
 * ActivityOutputStreams, which echo each line to frmMain and a log file. For 1 or 2, a
 * LogToActivityRedirector thread polls the tail of the script's .LOG file every second and shows
 * it through frmMain. The order of process wait, handler joins and redirector shutdown makes all
 * output land before the response is sent.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  This class defines the methods and objects for the ExecuteProcessCommand.
 *  This command is sent to the agent to execute the file on the client host.
 *  This file could be a perl script, C executable etc. depending on the type
 *  of the agent.
 */
public class ExecuteProcessCommand implements ICommand {

	/**
	 * Kept as the string form of the ObjectName and rebuilt into an ObjectName when the response
	 * is sent.
	 */
	String m_returnPeerAddress;
	String m_CommandToExecute;
	/**
	 * In execute it serves only as the message of the exception logged on failure; getCommandLineP
	 * also returns it.
	 */
	String m_CommandToExecuteP;
	String m_WorkingDirectory;
	String m_stepName;
	/**
	 * Output mode as tested in execute: 0 buffers, 1 redirects, 2 does both, and any other value
	 * does neither.
	 */
	int m_writeOutput;
	String m_outputDirectory;
	String m_scriptProcedure;
    static final long serialVersionUID = 126L;

	/**
	 * This constructor initializes the member variables for the class.
	 * @param returnPeerAddress
	 * @param CommandToExecute
	 * @param CommandWorkingDirectory
	 * @param stepName
	 * @param outputDirectory
	 * @param scriptProcedure
	 */
	public ExecuteProcessCommand( ObjectName returnPeerAddress, 
                                  String CommandToExecute,
                                  String CommandToExecuteP,
							                    String CommandWorkingDirectory,
							                    String stepName,
							                    String outputDirectory,
							                    String scriptProcedure,
									        int outputDestinationSetting) throws IOException, InterruptedException
	{
		m_returnPeerAddress = returnPeerAddress.toString();
		m_CommandToExecute = CommandToExecute;
		m_CommandToExecuteP = CommandToExecuteP;
    	m_WorkingDirectory = CommandWorkingDirectory;
            m_stepName = stepName;
		m_outputDirectory = outputDirectory;
		m_scriptProcedure = scriptProcedure;
		m_writeOutput = outputDestinationSetting;
	}
	
	public boolean execute(IPeer peer)
	{
		File	workingDirectory = new File(m_WorkingDirectory);
		Runtime runtime = Runtime.getRuntime();
		try {
			// Runtime.exec(String, ...) splits the command on whitespace, so an argument
			// containing spaces becomes several arguments.
			Process process = runtime.exec(m_CommandToExecute, null, workingDirectory);
			
			ActivityOutputStream redirectStdOut = null;
			ActivityOutputStream redirectStdErr = null;
			// In mode 1 both watchers stay null, so the handlers read and discard the output,
			// which still keeps the pipes drained.
			if (m_writeOutput == 0 || m_writeOutput == 2) {
				// only buffer the data if necessary
				redirectStdOut = new ActivityOutputStream();
				redirectStdErr = new ActivityOutputStream();
			}
			ExecStreamHandler outHandler = new ExecStreamHandler(process.getInputStream(),"stdout", redirectStdOut );
			ExecStreamHandler errHandler = new ExecStreamHandler(process.getErrorStream(),"stderr", redirectStdErr );
			
			LogToActivityRedirector logRedirector = null;
			if (m_writeOutput == 1 || m_writeOutput == 2) {
				// only create redirector thread if necessary
				logRedirector = new LogToActivityRedirector(this);
			}
			
			// Waits for the process, then for both reader threads, so every output line has been
			// handled before the redirector is stopped.
			process.waitFor();
			
			outHandler.join();
			errHandler.join();
			
			if (logRedirector != null) {
				// complete() lets the polling loop end at its next test, and join waits until the
				// thread has left run.
				logRedirector.complete();
				// when we're done, join on the redirector to make sure the final
				// batch of output has been written
				logRedirector.join();
			}
			
			ICommand command = new ExecuteProcessResponseCommand("", m_stepName, m_writeOutput, m_outputDirectory, m_scriptProcedure);
			peer.send(new ObjectName(m_returnPeerAddress), command);

			return true;
			
		} catch (Exception e)
        {
            // Any failure, including a failed exec or an interrupted wait, logs a new exception
            // holding only m_CommandToExecuteP and returns false. No response command is sent in
            // that case.
            Exception newEx = new Exception(m_CommandToExecuteP); 
			Logger.caught(newEx);
            return false;
        }
	}
	
	public String getCommandLine() {
		return m_CommandToExecute;
	}
	
	public String getCommandLineP() {
		return m_CommandToExecuteP;
	}
	
	// IOutputWatcher implementation that writes all data immediately as log activity
	// 
	class ActivityOutputStream implements IOutputWatcher {
		private BufferedWriter m_logWriter;

		/**
		 * Paths are joined with no separator, e.g. "/tmp/" and "run" give /tmp/run_out.LOG. The
		 * stdout and stderr instances both open this same file.
		 */
		public ActivityOutputStream() {
			File targetFile = new File(m_outputDirectory + 
					m_scriptProcedure + "_out" + ".LOG");
			m_logWriter = Utils.fileOpenWrite(targetFile,"US-ASCII");
		}

		/**
		 * Each line is shown via frmMain.readActivity with 0 and written to the file. A failure is
		 * logged for that line only, and reading goes on.
		 */
		public void writeln(String line) {
			try {
				frmMain.readActivity(line, 0);
				m_logWriter.write(line);
				m_logWriter.newLine();
			} catch (Exception e) {
				Logger.caught(e);
			}
		}

		public void close() {
			try {
				m_logWriter.close();
			} catch (IOException e) {
				Logger.caught(e);
			}

		}

	}// end of inner class ActivityOutputStream
	
	// this thread reads from the log file and writes the data as 
	// log activity
	static class LogToActivityRedirector extends Thread {
		/**
		 * Set by complete() from the executing thread, and tested by run() to end its polling
		 * loop.
		 */
		boolean m_finished;
		public LogToActivityRedirector(ExecuteProcessCommand outer) {
			this.outer = outer;
			m_finished = false;
			start();
		}
		
		synchronized public void complete() {
			m_finished = true;
		}
		
		/**
		 * Each pass reads the tail and shows it with readActivity mode 1, then sleeps one second
		 * only if complete() has not been called. The loop stops at the first test that sees the
		 * flag set. Any Throwable, including an interrupt during sleep, is logged and ends the
		 * thread.
		 */
		public void run() {
			try {
				do {
					// create and read file if it exists
					String output = getTailOfLogFile();
					frmMain.readActivity(output, 1);
					
					if (!m_finished) {
						Thread.sleep(1000); // wait one second before trying again
					}
				} while (!m_finished);

			} catch (Throwable t) {
				Logger.caught(t);
			}
		
		}
		
		/**
		 * This method gets the tail contents of the log file. The logic here
		 * is that the last 500 bytes are read from the file.
		 *
		 * @return the tail contents of the log file
		 * @throws IOException
		 */
		private String getTailOfLogFile() throws IOException {
		    // Reads scriptProcedure + ".LOG", not the _out file written above, decoded in the
		    // charset Utils.CheckFileType reports, and returns at most the last 500 bytes. A
		    // 1200-byte file gives pos 700 and 500 bytes; a 300-byte file gives pos 0 and the
		    // whole file; an empty or missing file gives "".
		    String strTemp = "";

		   File targetFile = new File(outer.m_outputDirectory + 
		       		outer.m_scriptProcedure + ".LOG");


		    if (targetFile.exists() == false) {
		      return strTemp;
		    }

		    String fileType = Utils.CheckFileType(outer.m_outputDirectory, outer.m_scriptProcedure + ".LOG");

		    RandomAccessFile file = null;

		    byte[] buf;
		    int actualNumberOfBytesRead = 0;
		    int numberOfBytesToRead;

		    long length = 0;
		    long pos = 0;

		    try {
		      file = new RandomAccessFile(targetFile, "r");

		      length = file.length();

		      pos = length - Math.min(500, file.length());

		      file.seek(pos);

		      numberOfBytesToRead = (int) (length - pos);
		      if (numberOfBytesToRead <= 0) {
		        file.close();
		        return "";
		      }

		      buf = new byte[numberOfBytesToRead + 1];

		      actualNumberOfBytesRead = file.read(buf,  0, numberOfBytesToRead);

		      // Only the count read returns is decoded, which may be less than requested.
		      strTemp = new String(buf, 0, actualNumberOfBytesRead, fileType);

		      file.close();
          
		      // find first line separator and jump over it to get a complete line
		      String lineSeparator = System.getProperty("line.separator");
		      // The 500-byte window can start mid-line, so text up to and including the first line
		      // separator is dropped: with "\n", "abc\ndef" becomes "def". If that separator ends
		      // the text, skip becomes 0 and everything is kept.
		      int nextLine = strTemp.indexOf(lineSeparator);
		      int skip = nextLine + lineSeparator.length();
		      
		      // don't skip if we are at the end of the stream
		      if (skip == strTemp.length()) skip = 0;

		      strTemp = strTemp.substring(skip);
		    } catch (FileNotFoundException e) {
		      return "";
		    }
		    
		    return strTemp;
		  }
		
		
		/**
		 * Set in the constructor, and gives the static thread access to the command's output
		 * directory and script name.
		 */
		private final ExecuteProcessCommand outer;
	}
}
