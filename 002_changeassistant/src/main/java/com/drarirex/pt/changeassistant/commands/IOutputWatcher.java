package com.drarirex.pt.changeassistant.commands;

/**
 * Represents the ability to write to an output file as
 * a process is executed.
 */

public interface IOutputWatcher
{
	/**
	 * Writes one line of process output.
	 */
	public void writeln(String s);

	/**
	 * Called when output is finished.
	 */
	public void close();
}
