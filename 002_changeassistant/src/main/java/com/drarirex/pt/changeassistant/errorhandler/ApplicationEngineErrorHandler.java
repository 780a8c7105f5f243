/*
 * Scans an Application Engine log and returns 2 at the first line that contains any of nine
 * failure phrases, otherwise 0. An IOException while reading is logged, and the result found so
 * far is returned.
 */
package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;

public class ApplicationEngineErrorHandler extends ErrorHandler
{
	public ApplicationEngineErrorHandler(String fileName)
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
				// Each line is upper-cased before matching, so case is ignored. The space around "
				// ERROR", "ERROR ", " ABORT" and "ABORT " keeps the word from matching inside
				// another word. For example, "Step ERROR" matches through " ERROR", while
				// "XERRORX" matches none of the phrases.
				if (s.toUpperCase().indexOf("ALL PROCESSING SUSPENDED") > -1 ||
					s.toUpperCase().indexOf("RESTART FAILED") > -1 ||
					s.toUpperCase().indexOf("INVALID") > -1 ||
					s.toUpperCase().indexOf(" ERROR") > -1 ||
					s.toUpperCase().indexOf(" ABORT") > -1 ||
					s.toUpperCase().indexOf("ABENDED") > -1 ||
					s.toUpperCase().indexOf("ERROR ") > -1 ||
					s.toUpperCase().indexOf("NOT DEFINED") > -1 ||
					s.toUpperCase().indexOf("ABORT ") > -1
					)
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
