/*
 * Background thread that drains an input stream line by line, writing each line to a given output
 * stream or, with none given, printing it to standard output prefixed with the type label and ">".
 * The constructor starts the thread itself, so reading begins as soon as the handler is built, and
 * a failure to start becomes a BaseEMFException.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class ExecStreamHandler extends Thread
{
	InputStream is;

	String type;

	OutputStream os;

	ExecStreamHandler(InputStream is, String type) throws BaseEMFException
	{
		this(is, type, null);
	}

	public ExecStreamHandler(InputStream is, String type, OutputStream redirect) throws BaseEMFException
	{
		this.is = is;
		this.type = type;
		this.os = redirect;
		try
		{
			start();
		}
		catch (Exception e)
		{
			throw new BaseEMFException(421, 912, null);
		}
	}

	public void run() throws RuntimeException
	{
		try
		{
			PrintWriter pw = null;
			if (os != null)
				pw = new PrintWriter(os);

			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null)
			{
				if (pw != null)
					pw.println(line);
				else
					System.out.println(type + ">" + line);
			}
			// The output is flushed once, only after the input reaches end of stream, and is not
			// closed here.
			if (pw != null)
				pw.flush();
		}
		catch (IOException ioe)
		{
			// Read errors leave the thread as an unchecked exception; the creator is not told.
			throw new RuntimeException(ioe);
		}
	}
}
