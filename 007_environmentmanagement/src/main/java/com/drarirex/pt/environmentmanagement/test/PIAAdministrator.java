/*
 * A thread whose run method executes junit/startPIA.bat, plus a static stopper that executes
 * junit/stopPIA.bat. Both follow the same order: exec the script, attach one ExecStreamHandler per
 * process stream and its own byte buffer, wait for the process, join both handlers, then read and
 * close the buffers. Exceptions on either path are printed, not rethrown. main only starts the
 * starter thread.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.utils.ExecStreamHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Runs the batch scripts that start and stop the PIA.
 */
public class PIAAdministrator extends Thread{
	public void run() {
		try {
			ByteArrayOutputStream stdout = new ByteArrayOutputStream();
		    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
			Runtime runtime = Runtime.getRuntime();
			// The script path is relative, so it resolves against the JVM's working directory.
			Process process = runtime.exec("junit" + File.separator + "startPIA.bat");

		    // Standard output and standard error each get their own handler and buffer.
		    ExecStreamHandler handlerErr = new ExecStreamHandler(process.getInputStream(), "stdout", stdout);
        	ExecStreamHandler handlerOut = new ExecStreamHandler(process.getErrorStream(), "stderr", stderr);

		    process.waitFor();

        	// Joining after waitFor makes the handlers finish before the buffers are read, so
        	// toString sees all captured output.
        	handlerOut.join();
        	handlerErr.join();
			
			String output = stdout.toString();
			String erroutput = stderr.toString();
			
			stdout.close();
			stderr.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	return;

	}

	/**
	 * Same steps as run, but for the stop script, and it runs synchronously on the calling thread.
	 */
	public static void stopper() {
		try {
			ByteArrayOutputStream stdout = new ByteArrayOutputStream();
		    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
			Runtime runtime = Runtime.getRuntime();
			Process process = runtime.exec("junit" + File.separator + "stopPIA.bat");

		    ExecStreamHandler handlerErr = new ExecStreamHandler(process.getInputStream(), "stdout", stdout);
        	ExecStreamHandler handlerOut = new ExecStreamHandler(process.getErrorStream(), "stderr", stderr);
			
		    process.waitFor();

        	handlerOut.join();
        	handlerErr.join();
			
			String output = stdout.toString();
			String erroutput = stderr.toString();
			
			stdout.close();
			stderr.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return;

		}

		
		



	public static void main(String args[]) {
		PIAAdministrator pia_starter_thread = new PIAAdministrator();
		// start rather than run puts the start script on a separate thread, so main returns
		// without waiting for it.
		pia_starter_thread.start();
	}
}
