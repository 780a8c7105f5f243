package com.drarirex.pt.changeassistant.errorhandler;

import java.io.File;

// perhaps add scanForErrors(File file) method to ErrorHandler abstract class and
// have all error handlers extend this class

public abstract class ErrorHandler
{
	public ErrorHandler(String fileName)
	{
		this.file = new File(fileName);		
	}
	
	/**
	 * The file to scan, built from the constructor's path. Constructing it does not require the
	 * file to exist.
	 */
	public File file;
}
