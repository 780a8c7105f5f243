package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DataMoverErrorHandler extends ErrorHandler
{
	public DataMoverErrorHandler(String fileName)
	{
		super(fileName);
	}

	/**
	 * If the script has RUN lines, only the sub-scripts' SET LOG targets are checked. Otherwise
	 * the main script's SET LOG targets are checked, and failing both, this file is read as the
	 * log itself. The first log named decides the result: 2 on an error or a missing log, else 0.
	 */
	public int SearchForErrors()
	{
		int iReturn = 0;
		System.out.println(this.file.toString());

		// Scan for run statements; only scan sub-scripts
		if (findRunStatements(this.file))
		{
			for (int i = 0; i < subFileNames.size(); i++)
			{
				// For each sub-script, scan for set log statements
				// Only one log per sub-script will be scanned
				// This code does not handle nested processing
				subLogNames.clear();
				String scriptFileName = (String)subFileNames.get(i);
				// Trimming drops the space left by stripping the keyword: "RUN sub.dms;" leaves "
				// sub.dms", which becomes "sub.dms".
				File scriptFile = new File(scriptFileName.trim());
				findSetLogStatements(scriptFile);
				for (int j = 0; j < subLogNames.size(); j++)
				{
					String logFileName = (String)subLogNames.get(j);
					File logFile = new File(logFileName.trim());
					if (logFile.exists())
					{
						return CheckForErrors(logFile);
					}
					else
					{
						return 2;
					}
				}
			}
			
			// Reached when no sub-script names a log.
			return 0;
		}
		else if (findSetLogStatements(this.file))
		{
			// Compare any set log statements found in the main script
			// This code does not handle nested processing
			for (int i = 0; i < subLogNames.size(); i++)
			{
				String logFileName = (String)subLogNames.get(i);
				File logFile = new File(logFileName.trim());
				if (logFile.exists())
				{
					return CheckForErrors(logFile);
				}
				else
				{
					return 2;
				}
			}
		}
		else
		{
			// Compare the log file for the main script
			if (this.file.exists())
			{
				return CheckForErrors(this.file);
			}
			else
			{
				// A missing log file is treated as success
				return 0;
			}
		}

		return iReturn;
	}

	/**
	 * Returns 2 at the first line with either case-sensitive marker, else 0. A read failure is
	 * logged and counts as 0.
	 */
	private int CheckForErrors(File logFile)
	{
		String thisLine = null;
		BufferedReader br = Utils.fileOpenRead(logFile);
		try
		{
			while ((thisLine = br.readLine()) != null)
			{
				if (thisLine.indexOf("Unsuccessful") > -1 ||
					thisLine.indexOf("PSDMTX Error:") > -1)
				{
					return 2;
				}
			}
		}
		catch (IOException e)
		{
			Logger.caught(e);
		}

		return 0;
	}

	/**
	 * Collects every RUN target into subFileNames and reports whether any was found.
	 */
	private boolean findRunStatements(File file)
	{
		boolean bReturn = false;
		String s;

		BufferedReader br = Utils.fileOpenRead(file);
		if (br == null)
			return false;
		try
		{
			// Parse the Data Mover script for RUN statements
			while ((s = br.readLine()) != null)
			{
				// Only lines starting with upper-case RUN in the first column count. The keyword
				// and semicolon are stripped to leave the sub-script path.
				if (s.indexOf("RUN") == 0)
				{
					String subScriptFileName = Utils.SearchAndReplace(s, "RUN", "");
					subScriptFileName = Utils.SearchAndReplace(subScriptFileName, ";", "");
					subFileNames.add(subScriptFileName);
					bReturn = true;
				}
			}
		}
		catch (IOException e)
		{
			Logger.caught(e);
		}

		return bReturn;
	}

	private boolean findSetLogStatements(File file)
	{
		boolean bReturn = false;
		String s;
		String subLogFileName;

		BufferedReader br = Utils.fileOpenRead(file);
		if (br == null)
			return false;
		try
		{
			while ((s = br.readLine()) != null)
			{
				String thisLine = s.toUpperCase();
				// The match is case-insensitive but must start in the first column.
				if (thisLine.indexOf("SET LOG") == 0)
				{
					// The name is taken from the original line, so its case is kept: "set log a.log;"
					// becomes " a.log".
					String subStringLogName = Utils.SearchAndReplace(s.substring("SET LOG".length()), ";", "");
					subStringLogName = Utils.SearchAndReplace(subStringLogName, "SET LOG", "");
					subLogNames.add(subStringLogName);
					bReturn = true;
				}
			}
		}
		catch (IOException e)
		{
			Logger.caught(e);
		}

		return bReturn;
	}

	/**
	 * Both lists keep their entries across calls on the same instance.
	 */
	private ArrayList subFileNames = new ArrayList();
	private ArrayList subLogNames = new ArrayList();
}
