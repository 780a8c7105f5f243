/*
 * Copies a Data Mover script into the job's staging directory as scriptName.DMS, rewriting lines
 * through bind-variable substitutions. The source is read with its detected charset, skipping its
 * byte order mark bytes. The target is opened with the same charset name, and both go to the
 * inherited scanScriptForUpdates. substituteValues applies scriptRules and scriptSubstitutes to
 * each line.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.questionbinder.LineReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * This is scripthandler class for creating and updating Data Mover Scripts.
 */

public class UpdateDataMoverScriptHandler extends UpdateScriptHandler 
{
	private String m_logFile;
	private String m_jobName;   
	
	/**
	 * Parameterized Constructor for updating a Data Mover script.
	 * @param environment : Object containing the database conifuration.
	 * @param scriptName : The name of the output script file.
	 * @param scriptPath : The path for the file.
	 * @param jobName : The Job Name for the job for which the script is created.
	 * @param scriptFile : The source script file.
	 */
	public UpdateDataMoverScriptHandler(DatabaseConfiguration environment, String scriptName, String scriptPath, String jobName, String scriptFile) 
	{
		// Must be set before SetupDataMoverScript, because the staging and output directories are
		// looked up by this job name.
		m_jobName = jobName;
		File targetFile = null;
		String thisLine = null;
		
		Settings.get();
		
		File sourceFile = new File(scriptFile);
		
		// A missing source file produces no target file and no error.
		if (sourceFile.exists())
		{
			SetupDataMoverScript(environment, scriptName, scriptPath, sourceFile);
		}
	}
	
	private void SetupDataMoverScript(DatabaseConfiguration environment, String scriptName, String scriptPath, File sourceFile)
	{
		// The staging directory is joined to the script name with no separator added.
		File targetFile = new File(Utils.getCAStagingDirectoryForJob(m_jobName) + scriptName + ".DMS");
		
		Charset charSet = Utils.detectCharacterEncoding(sourceFile);
		int BOMBytesToSkipCount = Utils.howManyBOMBytes(sourceFile);
		
		LineReader lr = null;
		
		try
		{
			lr = new LineReader(new FileInputStream(sourceFile), BOMBytesToSkipCount, charSet.name());
		}
		catch (FileNotFoundException e)
		{
			// If the source cannot be opened, the method returns before the target is opened for
			// writing.
			Logger.caught(e);
			return;
		}
		
		BufferedWriter bw = null;

		bw = Utils.fileOpenWriteWithBOM(targetFile, charSet.name());
		
		scanScriptForUpdates(environment, lr, bw);
	}
	/**
	 * Collects, without duplicates, the targets of lines that begin exactly with "RUN ". For "RUN
	 * foo.dms;" the first "RUN" and every ";" are removed and the rest is trimmed, giving
	 * "foo.dms". A read error ends the scan with what was gathered so far.
	 */
	private Set FindRunStatements(DatabaseConfiguration environment, BufferedReader br) 
	{
		Set runStatements = new HashSet();
		
		try 
		{
			String  s, thisLine;
			while((s = br.readLine()) != null)
			{
				if ((s.indexOf("RUN ")) == 0) 
				{
					thisLine = s.replaceFirst("RUN", "");
					thisLine = thisLine.replaceAll(";", "").trim();
					runStatements.add(thisLine );
				}
			}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return runStatements;
	}

	@Override
	public String substituteValues(DatabaseConfiguration environment, BufferedWriter bw,
			String thisLine) 
	{
		// Lines that scriptRules rejects are returned unchanged.
		if(scriptRules(thisLine))
		{
			ArrayList dms = scriptSubstitutes(environment, thisLine);
			thisLine = super.bindVariablesToValues( thisLine, dms);
		}
		return thisLine;
	}

	@Override
	public boolean scriptRules(String thisLine) 
	{
		// Only a "--" in the very first column marks a comment; indented ones are still
		// substituted.
		if((thisLine.indexOf("--")) == 0) 
		{
			//commented lines are left unchanged
			return false;
		}
		return true;
	}

	@Override
	public ArrayList scriptSubstitutes(DatabaseConfiguration environment, String thisLine) 
	{
        // Computed for every line, not only SET LOG lines. For example, "set log a.log" is
        // uppercased to "SET LOG A.LOG", loses its first "SET LOG" and trims to "A.LOG". The
        // replacement then becomes "SET LOG ", the job output directory, "A.LOG" and CRLF, so the
        // file name ends up uppercased.
        m_logFile = (thisLine.toUpperCase()).replaceFirst("SET LOG", "");
 		ArrayList substitutes = new ArrayList();
		BindVariables bv = null ;
        bv = new BindVariables("SET LOG",
                "SET LOG " + Utils.getCAOutputDirectoryForJob(m_jobName) + m_logFile.trim()+"\r\n",1,0);
		 substitutes.add(bv);
        // The other two bindings insert the target user ID for the oprid tag and the job output
        // directory for the PSOUTPUTDIR answer tag. Their type 0 and the SET LOG binding's type 1
        // are handed to bindVariablesToValues.
        bv = new BindVariables("<oprid>",environment.getTargetUserID(),0,0);
		 substitutes.add(bv);
		 bv = new BindVariables("<answer id='PSOUTPUTDIR'>",Utils.getCAOutputDirectoryForJob(m_jobName),0,0);
		 substitutes.add(bv);
		return substitutes;
	}
	
}
