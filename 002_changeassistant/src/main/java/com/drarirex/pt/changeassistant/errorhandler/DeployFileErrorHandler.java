/*
 * Scans a deploy log and returns 1 for a line holding "WARNING: ", 2 for one holding "FAILURE: ",
 * otherwise 0. Both checks ignore case.
 */
package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;

public class DeployFileErrorHandler extends ErrorHandler
{
	public DeployFileErrorHandler(String fileName)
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
				// The first matching line ends the scan, so a warning seen before a failure yields
				// 1 and the failure is never read. When one line holds both, the warning check
				// runs first and wins.
				if (s.toUpperCase().indexOf("WARNING: ") > -1)
				{
					iReturn = 1;
					break;
				}
				
				if (s.toUpperCase().indexOf("FAILURE: ") > -1)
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
