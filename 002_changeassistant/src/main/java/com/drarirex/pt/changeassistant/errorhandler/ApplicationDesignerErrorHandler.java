/*
 * Scans a log file line by line and returns 2 as soon as a line contains one of three
 * case-sensitive error phrases, otherwise 0. An IOException while reading is only logged, and the
 * result found so far is returned.
 */
package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;

public class ApplicationDesignerErrorHandler extends ErrorHandler
{
	public ApplicationDesignerErrorHandler(String fileName, String fileType)
	{
		super(fileName);
	}
	
	public int SearchForErrors()
	{
		int iReturn = 0;
		String s;

		try
		{
			BufferedReader br = Utils.fileOpenRead(this.file);
			while ((s = br.readLine()) != null)
			{
				// Matching is case-sensitive, so a line starting "Error: x" counts but one holding
				// only "error" in lower case does not.
				if (s.indexOf("Error") > -1 ||
					s.indexOf("Invalid PeopleCode") > -1 ||
					s.indexOf("Copy process cancelled.") > -1)
				{
					iReturn = 2;
					break;
				}
			}
		}
		catch (IOException e)
		{
			Logger.caught(e);
		}

		return iReturn;
	}
}
