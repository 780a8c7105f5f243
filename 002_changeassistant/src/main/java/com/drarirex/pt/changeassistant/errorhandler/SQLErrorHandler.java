/*
 * Checks a SQL run log for database errors, using rules chosen by a numeric database type. Types 1
 * and 4 look for SQLSTATE codes and SQL/DB2 message numbers, type 2 for "ORA-", and types 3, 6 and
 * 7 for fixed message phrases. Most matches return 2 at once. A missing file is logged as severe
 * and yields 0.
 */
package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;

public class SQLErrorHandler extends ErrorHandler
{
	public SQLErrorHandler(String fileName)
	{
		super(fileName);
	}

	public int SearchForErrors(int dbtype)
	{
		int iReturn = 0;
		String s;

		try
		{
			if (this.file.exists())
			{
				BufferedReader br = Utils.fileOpenRead(this.file);
				while ((s = br.readLine()) != null)
				{
					switch (dbtype)
					{
						case 1:
						case 4:
							// Here a match only sets the result to 2 and reading goes on. The
							// method then returns 2 at end of file unless a later check returns
							// first. A line that contains "SQLSTATE=02000" is skipped by this
							// check even if it holds another SQLSTATE.
							if(s.indexOf("SQLSTATE=02000") == -1 && s.indexOf("SQLSTATE=") > -1)
							{
								iReturn = 2;
							}
							if(performCheckOfDB2Errors(s, "SQL", "N"))
							{
								return 2;
							}
							if(performCheckOfDB2Errors(s, "DB2", "E"))
							{
								return 2;
							}
						break;

						case 2:
							if (s.indexOf("ORA-") > -1)
							{
								return 2;
							}
						break;

						case 3:
							if (s.indexOf("Error ") > -1 ||
								s.indexOf("Transaction rolled back") > -1)
							{
								return 2;
							}
						break;

						case 6:
							if (s.indexOf("Msg ") > -1 ||
								s.indexOf("Server Message:") > -1)
							{
								return 2;
							}
						break;

						case 7:
							if (s.indexOf("Msg ") > -1 ||
								s.indexOf("[Microsoft]") > -1 ||
								s.indexOf("Cannot open database") > -1   ||
								s.indexOf("access denied") > -1  ||
								s.indexOf("Transaction rolled back") > -1 ||
								s.indexOf("Specified SQL server not found") > -1 ||
								s.indexOf("ConnectionOpen (Connect())") > -1 ||
								s.indexOf("Login failed") > -1)
							{
								return 2;
							}
						break;

						// Any other type, such as 5, checks nothing, so the result stays 0.
						default:
						break;
					}
				}
			}
			else
			{
				Logger.severe("Unable to find log file.");
			}
		}
		catch (IOException e)
		{
			Logger.caught(e);
		}

		return iReturn;
	}
	
	/**
	 * Matches a code made of the prefix, then digits, then the suffix letter 7 or 8 characters
	 * after the prefix start. For example, "SQL0204N" has "N" at offset 7 and digits "0204", and
	 * "SQL30081N" has "N" at offset 8. Only the first occurrence of the prefix and of the suffix
	 * is used, so an earlier "N" on the line prevents a match.
	 */
	private boolean performCheckOfDB2Errors(String thisLine, String SyntaxCheck1, String SyntaxCheck2)
	{
		boolean bReturn = false;

		int sqlSyntax = thisLine.indexOf(SyntaxCheck1);
		if(sqlSyntax > -1)
		{
			String subLine = null;
			if(thisLine.indexOf(SyntaxCheck2) == (sqlSyntax + 7))
			{
				subLine = thisLine.substring(sqlSyntax + SyntaxCheck1.length(), sqlSyntax + 7);
				bReturn = isAllDigits(subLine);
			}
			if(!bReturn && thisLine.indexOf(SyntaxCheck2) == (sqlSyntax + 8))
			{
				subLine = thisLine.substring(sqlSyntax + SyntaxCheck1.length(), sqlSyntax + 8);
				bReturn = isAllDigits(subLine);
			}
		}
		
		return bReturn;
	}

	/**
	 * An empty string would give true, but the span checked here is always 4 or 5 characters.
	 */
	private boolean isAllDigits(String str)
	{
	    for (int i = 0; i < str.length(); i++)
	    {
	        if (!Character.isDigit(str.charAt(i)))
	        {
	        	return false;
	        }
	    }
	    return true;
	}
}
