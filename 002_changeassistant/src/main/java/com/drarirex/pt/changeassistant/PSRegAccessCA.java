/*
 * Builds lists of RegistrySettings entries from job steps, database configuration and Settings,
 * and writes them to the Windows registry through PSRegAccess. The set... methods only fill and
 * return a new ArrayList and write nothing. A caller passes each list to SetRegistrySettings,
 * which creates PSRegAccess from the PSHOME client binary directory and writes the entries in
 * order. getSQRBin reads one profile value through the same access path. Per-user entries go under
 * HKEY_CURRENT_USER and profile entries under HKEY_LOCAL_MACHINE.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.commands.RegistrySettings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.CompareOrCopyStep;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.CopyFromFile;
import com.drarirex.pt.changeassistant.step.steps.CopyToFile;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;

import java.util.ArrayList;

public class PSRegAccessCA
{
	/**
	 * These root key names become the hKey of each entry. IDE, tools, startup and build entries
	 * use the current-user key, and Data Mover and Process Scheduler profile entries use the
	 * local-machine key.
	 */
	public static final String hKeyCurrentUser = "HKEY_CURRENT_USER";
	public static final String hKeyLocalMachine = "HKEY_LOCAL_MACHINE";

	/**
	 * Base registry path. Every sub-key constant below is built by appending to it, so changing it
	 * moves all of them.
	 */
	public static final String Release = "Software\\DrariRex\\PeopleTools\\Release8.40\\";
	public static final String RDMBuildSettingSubKey = Release + "RDM Build Settings";
	public static final String PSIDESettingSubKey = Release + "PSIDE";
	public static final String PSTOOLSSettingSubKey = Release + "PSTOOLS";
	public static final String StartupSettingSubKey = Release + "Startup";

	/**
	 * Profile sub-keys are formed by appending a profile name. For example, DefaultProfile +
	 * ProfileDataMover ends in Profiles\Default\Data Mover.
	 */
	public static final String DefaultProfile = Release + "Profiles\\Default\\";
	public static final String ProfileDataMover = "Data Mover";
	public static final String ProfileProcessScheduler = "Process Scheduler";

	/**
	 * Returns two per-user IDE entries: the job's output directory as the report directory, and
	 * the fixed project name to reload.
	 */
	public static ArrayList setPSIDESettings(CompareOrCopyStep step, DatabaseConfiguration d, String jobName)
	{
		ArrayList settings = new ArrayList();
		String projectName = "PPLTOOLS";

		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "ReportOutputDir", Utils.getCAOutputDirectoryForJob(jobName)));

		// the project reloaded on startup is always PPLTOOLS
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "ReloadLastProject", projectName));

		return settings;
	}


	/**
	 * Copies the compare step's font face, font size and three report colours into IDE entries,
	 * together with the job's output directory for reports.
	 */
	public static ArrayList setPSIDESettingsForCompare(CompareAndReport step, DatabaseConfiguration d, String jobName)
	{
		ArrayList settings = new ArrayList();

		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "UpgFontFace", step.getFontName()));
		// The font size arrives as a string and is parsed here to use the int form of
		// RegistrySettings. A non-numeric size throws NumberFormatException while the list is
		// built, before anything reaches the registry.
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "UpgFontPoints", Integer.parseInt(step.getFontSize())));
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "ReportOutputDir", Utils.getCAOutputDirectoryForJob(jobName)));
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "UpgAddColor", step.getReportAdditionsColor()));
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "UpgDelColor", step.getReportDeletionsColor()));
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "UpgDiffColor", step.getReportDifferencesColor()));

		return settings;
	}

	/**
	 * Sets the IDE project export directory to the step's import directory. The copy-from-file
	 * variant below builds the same single entry from its own step.
	 */
	public static ArrayList setPSIDESettingsForCopyToFile(CopyToFile step, DatabaseConfiguration d)
	{
		ArrayList settings = new ArrayList();
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "ProjExportDir", step.getImportDirectory()));

		return settings;
	}
	public static ArrayList setPSIDESettingsForCopyFromFile(CopyFromFile step, DatabaseConfiguration d)
	{
		ArrayList settings = new ArrayList();
		settings.add(new RegistrySettings(hKeyCurrentUser, PSIDESettingSubKey, "ProjExportDir", step.getImportDirectory()));

		return settings;
	}

	/**
	 * Per-user startup entries that point a later sign-on at the target database: name, type,
	 * operator ID and server name.
	 */
	public static ArrayList setStartupSettings(DatabaseConfiguration d)
	{
		ArrayList settings = new ArrayList();

		settings.add(new RegistrySettings(hKeyCurrentUser, StartupSettingSubKey, "DBName", d.getTargetDatabaseName()));
		// The int database type is turned into a string and converted by
		// Utils.convertPlatformStringToInt with argument 2. The returned value is stored
		// unchanged.
		settings.add(new RegistrySettings(hKeyCurrentUser, StartupSettingSubKey, "DBType", Utils.convertPlatformStringToInt(Integer.toString(d.getDatabaseType()),2)));
		settings.add(new RegistrySettings(hKeyCurrentUser, StartupSettingSubKey, "OprId",d.getTargetUserID()));
		settings.add(new RegistrySettings(hKeyCurrentUser, StartupSettingSubKey, "ServerName", d.getTargetDatabaseServerName()));
		return settings;
	}

	/**
	 * A single per-user tools entry that carries the step's language.
	 */
	public static ArrayList setPSTOOLSSettings(Step s)
	{
		ArrayList settings = new ArrayList();
		settings.add(new RegistrySettings(hKeyCurrentUser, PSTOOLSSettingSubKey, "Language", s.getLanguage()));

		return settings;
	}

	/**
	 * Both script directory values get the same path, PSHOME with scripts\ appended directly. For
	 * example, C:\ps\ gives C:\ps\scripts\. The log directory is the job's output directory.
	 */
	public static ArrayList setProfileDataMoverSettings(DatabaseConfiguration d, String jobName)
	{
		Settings setting = Settings.get();
		ArrayList settings = new ArrayList();

		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileDataMover, "LastScriptDir", setting.getPSHOME() + "scripts\\"));
		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileDataMover, "LastScriptsDir", setting.getPSHOME() + "scripts\\"));
		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileDataMover, "LogDir", Utils.getCAOutputDirectoryForJob(jobName)));

		return settings;
	}

	/**
	 * Output, log and TEMP directories for the Process Scheduler profile all point at the job's
	 * output directory.
	 */
	public static ArrayList setProfileProcessSchedulerSettings(DatabaseConfiguration d, String jobName)
	{
		ArrayList settings = new ArrayList();

		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileProcessScheduler, "OutputDirectory", Utils.getCAOutputDirectoryForJob(jobName)));
		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileProcessScheduler, "Log Directory", Utils.getCAOutputDirectoryForJob(jobName)));
		settings.add(new RegistrySettings(hKeyLocalMachine, DefaultProfile + ProfileProcessScheduler, "TEMP", Utils.getCAOutputDirectoryForJob(jobName)));

		return settings;
	}

	/**
	 * Reads the SQRBIN value from the Process Scheduler profile and passes an empty string as the
	 * default. If PSRegAccess cannot be created, the exception is logged and an empty string is
	 * returned.
	 */
	public static String getSQRBin()
	{
		String SQRBIN = null;
		Settings settings = Settings.get();
		PSRegAccess regAccess = null;
		try {
			// PSRegAccess is built from PSHOME plus the client binary subdirectory.
			// SetRegistrySettings uses the same path.
			regAccess = new PSRegAccess(settings.getPSHOME() + "bin\\client\\winx86\\");
		} catch (ProcessExecutionException e) {
			Logger.caught(e);
			return "";
		}

		SQRBIN = regAccess.GetStringSetting(hKeyLocalMachine, DefaultProfile + ProfileProcessScheduler, "SQRBIN", "");

		return SQRBIN;
	}

	/**
	 * Copies each build-project option into a same-named value under the build settings sub-key.
	 * One name differs only in case: getAlterTableFilename is stored as AlterTableFileName.
	 */
	public static ArrayList setRDMBuildSettings(BuildProject s)
	{
		ArrayList settings = new ArrayList();

		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterAdds", s.getAlterAdds()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterByTableRename", s.getAlterByTableRename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterChanges", s.getAlterChanges()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterDeletes", s.getAlterDeletes()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterDropOption", s.getAlterDropOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterRenames", s.getAlterRenames()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterTableFileName", s.getAlterTableFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterTables", s.getAlterTables()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlterTruncateOption", s.getAlterTruncateOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "AlwaysOverwrite", s.getAlwaysOverwrite()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateIndexes", s.getCreateIndexes()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateIndexFilename", s.getCreateIndexFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateTableFilename", s.getCreateTableFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateTables", s.getCreateTables()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateViewFilename", s.getCreateViewFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateViews", s.getCreateViews()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateTrigger", s.getCreateTrigger()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "CreateTriggerFilename", s.getCreateTriggerFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "ExecuteOption", s.getExecuteOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "ForceAlterOption", s.getForceAlterOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "IndexOption", s.getIndexOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogComments", s.getLogComments()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogErrors", s.getLogErrors()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogFilename", s.getLogFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogSettings", s.getLogSettings()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogToScript", s.getLogToScript()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "LogToWindow", s.getLogToWindow()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "OutputToSingleFile", s.getOutputToSingleFile()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "OutputToSingleFilename", s.getOutputToSingleFilename()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "TableOption", s.getTableOption()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "UnicodeScript", s.getUnicodeScript()));
		settings.add(new RegistrySettings(hKeyCurrentUser, RDMBuildSettingSubKey, "ViewOption", s.getViewOption()));

		return settings;
	}

	// writes string values as strings, everything else as integers
	public static void SetRegistrySettings(ArrayList registrySettingsList)
	{
		// If PSRegAccess cannot be created, the exception is logged and nothing in the list is
		// written.
		Settings settings = Settings.get();
		PSRegAccess regAccess = null;
		try {
			regAccess = new PSRegAccess(settings.getPSHOME() + "bin\\client\\winx86\\");
		} catch (ProcessExecutionException e) {
			Logger.caught(e);
			return;
		}

		// Entries are written in list order. If a list holds the same variable twice, the later
		// write is the one left in the registry.
		for(int i=0; i<registrySettingsList.size(); i++)
		{
			// Every element must be a RegistrySettings. Any other element throws
			// ClassCastException part-way through, after the entries before it have already been
			// written.
			RegistrySettings registrySettings = (RegistrySettings)registrySettingsList.get(i);
			// The choice rests only on whether getstringValue returns null. It does not look at
			// which constructor built the entry.
			if(registrySettings.getstringValue() != null)
			{
				regAccess.WriteStringSetting(registrySettings.gethKey(), registrySettings.getsubKey(), registrySettings.getvariable(), registrySettings.getstringValue());
			}
			else
			{
				regAccess.WriteIntegerSetting(registrySettings.gethKey(), registrySettings.getsubKey(), registrySettings.getvariable(), registrySettings.getintValue());
			}
		}
	}
}
