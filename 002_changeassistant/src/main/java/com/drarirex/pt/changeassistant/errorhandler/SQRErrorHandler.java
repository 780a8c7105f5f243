/*
 * Scans an SQR log and returns 2 at the first line that, once upper-cased, contains one of five
 * error markers such as "TNS:" or "ERROR:", otherwise 0. An IOException is logged and the result
 * found so far is returned.
 */
package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;

public class SQRErrorHandler extends ErrorHandler
{
	public SQRErrorHandler(String fileName)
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
				// A line such as "Error:bad" matches only through "ERROR:", and "Error 5" only
				// through "ERROR ". A bare "ERRORS" matches neither.
				if (s.toUpperCase().indexOf("TNS:") > -1 ||
					s.toUpperCase().indexOf("ERROR ") > -1 ||
					s.toUpperCase().indexOf(": PROGRAM ABORTING") > -1 ||
					s.toUpperCase().indexOf("NOT DEFINED") > -1 ||
					s.toUpperCase().indexOf("ERROR:") > -1)	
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
