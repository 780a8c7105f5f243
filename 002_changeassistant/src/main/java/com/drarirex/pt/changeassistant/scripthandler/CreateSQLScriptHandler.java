package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;

/**
 * This is scripthandler class for creating SQL scripts.
 */

public class CreateSQLScriptHandler 
{
    @SuppressWarnings("unused")
    private String m_jobName;
   
	/**
	 * Parameterized Constructor for creating a SQL Script.
	 * @param environment : Object containing the database conifuration.
	 * @param SQLStatement : The SQL string to be written to the script.
	 * @param fileName : The name of the output script file.
	 * @param jobName : The Job Name for the job for which the script is created.
	 * @throws IOException - Exception thrown if file access fails.
	 */
	public CreateSQLScriptHandler(DatabaseConfiguration environment, String SQLStatement, String fileName, String jobName) throws IOException
	{
		m_jobName = jobName;	
		String stagingDirectory = null;

		// make sure the staging directory ends with a separator
		if (!((Utils.getCAStagingDirectoryForJob(jobName)).endsWith("\\")) && !((Utils.getCAStagingDirectoryForJob(jobName)).endsWith("/")))
			stagingDirectory = Utils.getCAStagingDirectoryForJob(jobName) + "\\";
		else 
			stagingDirectory = Utils.getCAStagingDirectoryForJob(jobName);
		
		// The extension ".SQL" is added, so "TOOLSREL" becomes "TOOLSREL.SQL".
		File targetFile = new File(stagingDirectory + fileName + ".SQL");
		BufferedWriter bw = Utils.fileOpenWrite(targetFile, environment);
		
		// write out the script file depending on the type of the database
		int dbtype = environment.getDatabaseType();
		
		// The wrapper around SQLStatement depends on the numeric database type. Cases 1 and 4 open
		// with a connect line built from the target credentials. Any type not listed, including 5,
		// leaves an empty file.
		switch (dbtype)
		{
		case 1:
			bw.write("connect to " + environment.getTargetDatabaseName() + " user " + environment.getTargetAccessID() + " using "
					+ environment.decrypt_getTargetAccessPassword() + ";");
			bw.newLine();
			bw.write("SET CURRENT SQLID = '" + environment.getTargetOwnerID() + "';");
			bw.newLine();
			bw.write("commit;");
			bw.newLine();
			bw.write(SQLStatement);
			bw.newLine();
			bw.write("commit;");
            break;
		case 2:
			bw.write("SET ECHO ON");
			bw.newLine();
			bw.write("SET TIME ON");
			bw.newLine();
			// The output directory and file name are joined with no separator added, so the
			// directory must already end with one.
			bw.write("SPOOL " + Utils.getCAOutputDirectoryForJob(jobName) + fileName + ".log");
			bw.newLine();
			bw.write(SQLStatement);
			bw.newLine();
			bw.write("SPOOL OFF");
			bw.newLine();
			bw.write("EXIT");
			break;
		case 3:
			bw.write("BEGIN WORK;");
			bw.newLine();
			bw.write(SQLStatement);
			bw.newLine();
			bw.write("COMMIT;");
			break;
		case 4:
			bw.write("connect to " + environment.getTargetDatabaseName() + " user " + environment.getTargetAccessID() + " using "
					+ environment.decrypt_getTargetAccessPassword() + ";");
			bw.newLine();
			bw.write("commit;");
			bw.newLine();
			bw.write(SQLStatement);
			bw.newLine();
			bw.write("commit;");
			bw.newLine();
			// Only this case ends with a trailing newline.
			break;
		case 6:
			bw.write(SQLStatement);
			bw.newLine();
			bw.write("go");
			break;
		case 7:
			bw.write(SQLStatement);
			break;
		default:
			break;
		}
		bw.close();
	}
}
