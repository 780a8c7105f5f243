/*
 * Holds an error source, an error text and a file name for whoever receives this command.
 * Executing it does nothing, so the three values are meant to be read through the getters.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

public class IOExceptionCommand implements ICommand
{
	private String _errorSource;
	private String _errorText;
	private String _errorFile;

	public IOExceptionCommand(String source,String text,String filename)
	{
		_errorSource=source;
		_errorText=text;
		_errorFile=filename;
	}
	
	public boolean execute(IPeer peer)
    {
		// Always returns false and has no side effects on the peer.
		return false;
    }
    
    public String getErrorFile(){
    	return _errorFile;
    }

	public String getErrorSource(){
		return _errorSource;
	}

	public String getErrorText(){
		return _errorText;
	}

}
