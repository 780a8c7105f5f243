/*
 * Drains one process stream, stdout or stderr, on its own thread, line by line. Each line goes to
 * the IOutputWatcher if one was given, and at end of stream the watcher is closed. The thread
 * starts inside the constructor, so callers get a running reader and can join it to wait for the
 * stream to end.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * This class handles the output from the process (stdout or stderr).
 */
public class ExecStreamHandler extends Thread {
	InputStream m_input;
	String m_streamLabel;
	OutputStream m_output;
	IOutputWatcher m_watcher;
	
	/**
	 * @param is - inputstream
	 * @param type - type of stream i.e. stdout or stderr
	 */
	public ExecStreamHandler(InputStream is, String type) {
		this.init(is, type);
	}
	
	public ExecStreamHandler(InputStream is, String type,
			OutputStream redirect) {
		m_input = is;
		init(is, type);
	}
	
	public ExecStreamHandler(InputStream is, String type,
			IOutputWatcher redirect) {
		// m_watcher is assigned before init, because init starts the thread, which may read the
		// field at once.
		m_watcher = redirect;
		init(is, type);
	}
	
	private void init(InputStream is, String type) {
		m_input = is;
		m_streamLabel = type;
		// start() runs here, so every field run() uses must already be assigned by the time init
		// is called.
		start();		
	}
	
	public void run() {
		try {
			PrintWriter pw = null;
			if (m_output != null)
				pw = new PrintWriter(m_output);
			InputStreamReader isr = new InputStreamReader(m_input);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			// readLine returns null only at end of stream, after the process has closed its side.
			while ((line = br.readLine()) != null) {
				if (pw != null)
					pw.println(line);
				if (m_watcher != null)
					m_watcher.writeln(line);
			}
			if (pw != null)
				pw.flush();
			if (m_watcher != null)
				m_watcher.close();
		} catch (IOException ioe) {
			// An IOException ends reading, and in that case the watcher is not closed.
			Logger.caught(ioe);
		}
	}
}
