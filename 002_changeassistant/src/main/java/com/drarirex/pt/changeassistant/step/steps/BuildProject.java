/*
 * Builds the command line that runs pside.exe against the target database and holds the many int
 * options and file names that describe a project build. getCommandLine removes any old log for the
 * script procedure, then rewrites the seven file-name fields in place through
 * Utils.updateParametersPass1. On the encrypted path it next writes this step's settings to the
 * registry through PSRegAccessCA. After that it assembles the line and runs the parameters through
 * both passes. At the end it restores the saved file names, so between calls the fields keep the
 * values set through the setters, while during a call they hold the pass-1 results.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;

import java.io.File;
import java.util.ArrayList;

/**
 * BuildProject
 */
public class BuildProject extends ExecuteProcessSupport
{
	
	/*
	 * Constructors
	 */
	public BuildProject(String name, String description)
	{
		// Passes 1 as the output-to-script flag, where ApplicationEngine passes 0.
		super(name, description, 1);
	}
	
	public String getCommandLine(DatabaseConfiguration environment,	String taskID, Status currentStatus, boolean encrypted)
	{
		final Settings settings = Settings.get();
		// The seven file-name fields are captured before any rewriting so that the end of the
		// method can put them back exactly as they were.
		final String tmpAlterTableFilename = getAlterTableFilename();
		final String tmpCreateIndexFilename = getCreateIndexFilename();
		final String tmpCreateTableFilename = getCreateTableFilename();
		final String tmpCreateViewFilename = getCreateViewFilename();
		final String tmpCreateTriggerFilename = getCreateTriggerFilename();
		final String tmpLogFilename = getLogFilename();
		final String tmpOutputToSingleFilename = getOutputToSingleFilename();
		// The path is the job output directory, then the script procedure, then ".LOG" with no
		// separator added here, so directory "D\" and procedure "BLD" give "D\BLD.LOG".
		final File logFile = new File(Utils.getCAOutputDirectoryForJob(taskID) + getScriptProcedure() + ".LOG");
		
		if (logFile.exists())
		{
			// The boolean from delete is not checked, so a log that cannot be removed stays in
			// place without any error.
			logFile.delete();
		}
		
		// The file names are rewritten before the registry step below, so this step, passed to
		// PSRegAccessCA.setRDMBuildSettings, carries the pass-1 results rather than the stored
		// values.
		setAlterTableFilename(Utils.updateParametersPass1(environment, getAlterTableFilename(), taskID));
		setCreateIndexFilename(Utils.updateParametersPass1(environment, getCreateIndexFilename(), taskID));
		setCreateTableFilename(Utils.updateParametersPass1(environment, getCreateTableFilename(), taskID));
		setCreateViewFilename(Utils.updateParametersPass1(environment, getCreateViewFilename(), taskID));
		setCreateIndexFilename(Utils.updateParametersPass1(environment, getCreateIndexFilename(), taskID));
		setCreateTriggerFilename(Utils.updateParametersPass1(environment, getCreateTriggerFilename(), taskID));
		setLogFilename(Utils.updateParametersPass1(environment, getLogFilename(), taskID));
		setOutputToSingleFilename(Utils.updateParametersPass1(environment, getOutputToSingleFilename(), taskID));
		
		// When encrypted is false the line carries "*" instead of the decrypted password.
		String password = encrypted ? environment.decrypt_getTargetUserPassword() : "*";
		// The registry is written only on the encrypted path, so a call with encrypted false has
		// no registry side effect.
		if (encrypted)
		{
			final ArrayList buildSettings = PSRegAccessCA.setRDMBuildSettings(this);
			PSRegAccessCA.SetRegistrySettings(buildSettings);
		}
		// Apart from the connection values, this line is fixed text ending in "-MN"; anything
		// step-specific comes from the pass 2 call below.
		String commandLine = settings.getPSHOME()
							+ "bin\\client\\winx86\\pside.exe"
							+ " -CT "
							+ Utils.convertPlatformStringToInt(Integer.toString(environment.getDatabaseType()), 2)
							+ " -CS "
							+ environment.getTargetDatabaseServerName()
							+ " -CD "
							+ environment.getTargetDatabaseName()
							+ " -CO "
							+ environment.getTargetUserID()
							+ " -CP "
							+ password
							+ " -PJB PROJECT= -HIDE -QUIET -SS NO -SN NO -MN";
		
		// Pass 2 runs while the file-name fields still hold their pass-1 values, because restoring
		// happens only after it returns.
		final String parameters = Utils.updateParametersPass1(environment, getParameters(), taskID);
		commandLine = Utils.updateParametersPass2(environment, commandLine, parameters, this);
		
		// Putting back the saved values makes each call start from the same stored names, so a
		// second call never runs pass 1 on a name that was already rewritten.
		setAlterTableFilename(tmpAlterTableFilename);
		setCreateIndexFilename(tmpCreateIndexFilename);
		setCreateTableFilename(tmpCreateTableFilename);
		setCreateViewFilename(tmpCreateViewFilename);
		setCreateTriggerFilename(tmpCreateTriggerFilename);
		setLogFilename(tmpLogFilename);
		setOutputToSingleFilename(tmpOutputToSingleFilename);
			
		return commandLine;
	}
	
	/*
	 * Getters
	 */
	public int getAlterAdds()
	{
		// Each getter returns its field directly; the file-name getters return the pass-1 value if
		// called while getCommandLine is running.
		return m_AlterAdds;
	}	
	public int getAlterByTableRename()
	{
		return m_AlterByTableRename;
	}	
	public int getAlterChanges()
	{
		return m_AlterChanges;
	}	
	public int getAlterDeletes()
	{
		return m_AlterDeletes;
	}	
	public int getAlterDropOption()
	{
		return m_AlterDropOption;
	}	
	public int getAlterRenames()
	{
		return m_AlterRenames;
	}	
	public String getAlterTableFilename()
	{
		return m_AlterTableFilename;
	}
	public int getAlterTables()
	{
		return m_AlterTables;
	}	
	public int getAlterTruncateOption()
	{
		return m_AlterTruncateOption;
	}	
	public int getAlwaysOverwrite()
	{
		return m_AlwaysOverwrite;
	}	
	public int getCreateIndexes()
	{
		return m_CreateIndexes;
	}	
	public String getCreateIndexFilename()
	{
		return m_CreateIndexFilename;
	}
	public String getCreateTableFilename()
	{
		return m_CreateTableFilename;
	}
	public int getCreateTables()
	{
		return m_CreateTables;
	}	
	public int getCreateTrigger()
	{
		return m_CreateTrigger;
	}	
	public String getCreateTriggerFilename()
	{
		return m_CreateTriggerFilename;
	}
	public String getCreateViewFilename()
	{
		return m_CreateViewFilename;
	}
	public int getCreateViews()
	{
		return m_CreateViews;
	}	
	public int getExecuteOption()
	{
		return m_ExecuteOption;
	}	
	public int getForceAlterOption()
	{
		return m_ForceAlterOption;
	}	
	public int getIndexOption()
	{
		return m_IndexOption;
	}	
	public int getLogComments()
	{
		return m_LogComments;
	}	
	public int getLogErrors()
	{
		return m_LogErrors;
	}	
	public String getLogFilename()
	{
		return m_LogFilename;
	}
	public int getLogSettings()
	{
		return m_LogSettings;
	}	
	public int getLogToScript()
	{
		return m_LogToScript;
	}	
	public int getLogToWindow()
	{
		return m_LogToWindow;
	}	
	public int getOutputToSingleFile()
	{
		return m_OutputToSingleFile;
	}	
	public String getOutputToSingleFilename()
	{
		return m_OutputToSingleFilename;
	}
	public int getTableOption()
	{
		return m_TableOption;
	}	
	public int getUnicodeScript()
	{
		return m_UnicodeScript;
	}	
	public int getViewOption()
	{
		return m_ViewOption;
	}	
	
	/*
	 * Setters
	 */
	public void setAlterAdds(int value)
	{
		// Each setter stores its value as given with no range check; getCommandLine itself calls
		// the file-name setters to rewrite and then restore those fields.
		m_AlterAdds = value;
	}

	public void setAlterByTableRename(int value)
	{
		m_AlterByTableRename = value;
	}

	public void setAlterChanges(int value)
	{
		m_AlterChanges = value;
	}

	public void setAlterDeletes(int value)
	{
		m_AlterDeletes = value;
	}

	public void setAlterDropOption(int value)
	{
		m_AlterDropOption = value;
	}

	public void setAlterRenames(int value)
	{
		m_AlterRenames = value;
	}

	public void setAlterTableFilename(String value)
	{
		m_AlterTableFilename = value;
	}

	public void setAlterTables(int value)
	{
		m_AlterTables = value;
	}

	public void setAlterTruncateOption(int value)
	{
		m_AlterTruncateOption = value;
	}

	public void setAlwaysOverwrite(int value)
	{
		m_AlwaysOverwrite = value;
	}

	public void setCreateIndexes(int value)
	{
		m_CreateIndexes = value;
	}

	public void setCreateIndexFilename(String value)
	{
		m_CreateIndexFilename = value;
	}

	public void setCreateTableFilename(String value)
	{
		m_CreateTableFilename = value;
	}

	public void setCreateTables(int value)
	{
		m_CreateTables = value;
	}

	public void setCreateTrigger(int value)
	{
		m_CreateTrigger = value;
	}

	public void setCreateTriggerFilename(String value)
	{
		m_CreateTriggerFilename = value;
	}

	public void setCreateViewFilename(String value)
	{
		m_CreateViewFilename = value;
	}

	public void setCreateViews(int value)
	{
		m_CreateViews = value;
	}

	public void setExecuteOption(int value)
	{
		m_ExecuteOption = value;
	}

	public void setForceAlterOption(int value)
	{
		m_ForceAlterOption = value;
	}

	public void setIndexOption(int value)
	{
		m_IndexOption = value;
	}

	public void setLogComments(int value)
	{
		m_LogComments = value;
	}

	public void setLogErrors(int value)
	{
		m_LogErrors = value;
	}

	public void setLogFilename(String value)
	{
		m_LogFilename = value;
	}

	public void setLogSettings(int value)
	{
		m_LogSettings = value;
	}

	public void setLogToScript(int value)
	{
		m_LogToScript = value;
	}

	public void setLogToWindow(int value)
	{
		m_LogToWindow = value;
	}

	public void setOutputToSingleFile(int value)
	{
		m_OutputToSingleFile = value;
	}

	public void setOutputToSingleFilename(String value)
	{
		m_OutputToSingleFilename = value;
	}

	public void setTableOption(int value)
	{
		m_TableOption = value;
	}

	public void setUnicodeScript(int value)
	{
		m_UnicodeScript = value;
	}

	public void setViewOption(int value)
	{
		m_ViewOption = value;
	}

	// Class Members
	private int 		m_AlterAdds = 1;
	private int 		m_AlterByTableRename = 0;
	private int 		m_AlterChanges = 1;
	private int 		m_AlterDeletes = 1;
	private int 		m_AlterDropOption = 2;
	private int 		m_AlterRenames = 1;
	/**
	 * The file-name fields have no initializer, so they start null and reach pass 1 and the
	 * registry step as null unless a setter has been called.
	 */
	private String 		m_AlterTableFilename;
	private int 		m_AlterTables = 0;
	private int 		m_AlterTruncateOption = 1;
	private int 		m_AlwaysOverwrite = 1;
	private int 		m_CreateIndexes = 0;
	private String 		m_CreateIndexFilename;
	private String 		m_CreateTableFilename;
	private int 		m_CreateTables = 0;
	private int 		m_CreateTrigger = 0;
	private String 		m_CreateTriggerFilename;
	private String 		m_CreateViewFilename;
	private int 		m_CreateViews = 0;
	/**
	 * The execute, table and log-errors options start at 2 and the index option at 3, while the
	 * other int options start at 0 or 1; these are the values used when no setter is called.
	 */
	private int 		m_ExecuteOption = 2;
	private int 		m_ForceAlterOption = 0;
	private int 		m_IndexOption = 3;
	private int 		m_LogComments = 0;
	private int 		m_LogErrors = 2;
	private String 		m_LogFilename;
	private int 		m_LogSettings = 0;
	private int 		m_LogToScript = 1;
	private int 		m_LogToWindow = 1;
	private int 		m_OutputToSingleFile = 1;
	private String 		m_OutputToSingleFilename;
	private int 		m_TableOption = 2;
	private int 		m_UnicodeScript = 0;
	private int 		m_ViewOption = 1;
}
