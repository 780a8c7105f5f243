package com.drarirex.pt.changeassistant.errorhandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.ApplicationEngine;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.ConvertApplicationEngine;
import com.drarirex.pt.changeassistant.step.steps.ConvertFieldNames;
import com.drarirex.pt.changeassistant.step.steps.ConvertPeopleCode;
import com.drarirex.pt.changeassistant.step.steps.ConvertWorkflow;
import com.drarirex.pt.changeassistant.step.steps.CopyDatabase;
import com.drarirex.pt.changeassistant.step.steps.CopyFromFile;
import com.drarirex.pt.changeassistant.step.steps.CopyToFile;
import com.drarirex.pt.changeassistant.step.steps.CreateProject;
import com.drarirex.pt.changeassistant.step.steps.DataMoverBootstrap;
import com.drarirex.pt.changeassistant.step.steps.DataMoverUser;
import com.drarirex.pt.changeassistant.step.steps.DeployFile;
import com.drarirex.pt.changeassistant.step.steps.SQLCommand;
import com.drarirex.pt.changeassistant.step.steps.SQLScript;
import com.drarirex.pt.changeassistant.step.steps.SQRReport;

import java.io.File;

/**
 * Picks the log a step wrote under the job's output directory, according to the step type, and
 * runs the matching handler. 2 means an error, 0 none, and 1 comes only from deploy warnings.
 */
public class PerformErrorHandling
{
	private Step m_step;
	private DatabaseConfiguration m_environment;
	private String m_jobName;

	public PerformErrorHandling(Step step, DatabaseConfiguration environment, String jobName)
	{
		this.m_step = step;
		this.m_environment = environment;
		this.m_jobName = jobName;
	}

	public int ScanForErrors()
	{
		File logFile = null;

		if (this.m_step instanceof DataMoverBootstrap ||
				this.m_step instanceof DataMoverUser)
		{
			// Data Mover logs are named procedure + "_out.LOG", so procedure "X" gives
			// "X_out.LOG".
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + "_out" + ".LOG");
			DataMoverErrorHandler dataMoverErrorHandler = new DataMoverErrorHandler(logFile.toString());
			return dataMoverErrorHandler.SearchForErrors();
		}

		// Check SQL output log
		else if (this.m_step instanceof SQLCommand || this.m_step instanceof SQLScript)
		{
			// SQL steps use procedure + ".LOG", without "_out".
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + ".LOG");
			SQLErrorHandler sqlErrorHandler = new SQLErrorHandler(logFile.toString());
			// The database type code selects which error markers apply.
			return sqlErrorHandler.SearchForErrors(this.m_environment.getDatabaseType());
		}

		// Check sqr output file - spf
		else if (this.m_step instanceof SQRReport)
		{
			// SQR success needs a non-empty "_0.spf" output before the "_out.LOG" log is read.
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + "_0" + ".spf");
			// Check for zero length SPF file
			if (logFile.length() == 0 || !logFile.exists())
			{
				// SPF File is missing or zero length - possible error
				return 2;
			}

			// File is non zero length - check contents for errors
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + "_out" + ".LOG");
			SQRErrorHandler sqrErrorHandler = new SQRErrorHandler(logFile.toString());
			return sqrErrorHandler.SearchForErrors();
		}

		// Check app eng output file - log (check for zero length file)
		else if (this.m_step instanceof ApplicationEngine ||
				this.m_step instanceof ConvertApplicationEngine)
		{
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + "_out" + ".LOG");
			// A missing AE log also has length 0, so it is reported as 2 as well.
			if (logFile.length() == 0)
			{
				// AE File is there but is zero length - possible error
				return 2;
			}

			// File is non zero length - check contents for errors
			ApplicationEngineErrorHandler aeErrorHandler = new ApplicationEngineErrorHandler(logFile.toString());
			return aeErrorHandler.SearchForErrors();
		}

		// Check App Designer output file - log
		else if (this.m_step instanceof BuildProject ||
				this.m_step instanceof CompareAndReport ||
				this.m_step instanceof CopyDatabase ||
				this.m_step instanceof CopyFromFile ||
				this.m_step instanceof CopyToFile ||
				this.m_step instanceof CreateProject ||
				this.m_step instanceof ConvertFieldNames ||
				this.m_step instanceof ConvertWorkflow ||
				this.m_step instanceof ConvertPeopleCode)
		{
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) +
					this.m_step.getScriptProcedure() + ".LOG");
			// A missing log likewise has length 0 and returns 2.
			if (logFile.length() == 0)
			{
				// AD File is there but is zero length - possible error
				return 2;
			}
			// File is non zero length - check contents for errors
			String fileType = Utils.CheckFileType(Utils.getCAOutputDirectoryForJob(this.m_jobName), this.m_step.getScriptProcedure() + ".LOG");
			ApplicationDesignerErrorHandler adErrorHandler = new ApplicationDesignerErrorHandler(logFile.toString(), fileType);
			return adErrorHandler.SearchForErrors();
		}

		// Check deploy log file
		else if (this.m_step instanceof DeployFile)
		{
			DeployFile deployFile = (DeployFile)this.m_step;
			// The type code is wrapped in parentheses: procedure "P" with type code 3 gives
			// "P(3).LOG".
			logFile = new File(Utils.getCAOutputDirectoryForJob(this.m_jobName) + deployFile.getScriptProcedure() +
					"(" + deployFile.getTypeCode() + ")" + ".LOG");
			if (logFile.length() == 0 || !logFile.exists())
			{
				// Log File is missing or zero length - possible error
				return 2;
			}
			
			// File is non zero length - check contents for errors
			DeployFileErrorHandler deployFileErrorHandler = new DeployFileErrorHandler(logFile.toString());
			return deployFileErrorHandler.SearchForErrors();
		}

		// Other step types are not scanned
		else
		{
			return 0;
		}
	}
}
