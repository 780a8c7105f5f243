/*
 * Reads the source and target release strings and turns each release number between them into
 * generated steps. These are SQRReport steps running DBTSFIX, SQLScript steps running RELnnn
 * scripts, and DataMoverBootstrap steps for PTnnnTLS scripts. The Build methods strip the dots
 * from both strings and loop from target+1 up to source inclusive. A step is made only when its
 * script exists under PSHOME\scripts, and LinkedHashSet keeps the steps in release order.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSSamAccessSource;
import com.drarirex.pt.changeassistant.PSSamAccessTarget;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class DefinitionalToolsUpgrade {

	private DatabaseConfiguration m_environment;
	private String m_jobName;

	public DefinitionalToolsUpgrade(DatabaseConfiguration environment, String jobName) {
		m_environment = environment;
		m_jobName = jobName;
	}

	/**
	 * Keeps the first four characters, so "8.48.05" becomes "8.48"; a shorter string makes
	 * substring throw, and the method returns null.
	 */
	public String GetSourceRelease() {
		String sourceRelease = null;
		try {
			sourceRelease = PSSamAccessSource.GetPSSourceRelease(m_environment).substring(0, 4);
		} catch (StringIndexOutOfBoundsException e) {
		}
		return sourceRelease;
	}

	/**
	 * Normalises the release to four characters: "8.4" becomes "8.40", "8.48.05" becomes "8.48",
	 * and a four-character value is returned unchanged.
	 */
	public String GetTargetRelease() {
		String targetRelease = null;
		try {
			targetRelease = PSSamAccessTarget.GetPSTargetRelease(m_environment);
			if (targetRelease.length() == 3) {
				targetRelease = PSSamAccessTarget.GetPSTargetRelease(m_environment).substring(0, 3) + "0";
			} else if (targetRelease.length() > 4) {
				targetRelease = PSSamAccessTarget.GetPSTargetRelease(m_environment).substring(0, 4);
			}
		} catch (StringIndexOutOfBoundsException e) {
		}
		return targetRelease;
	}

	public Set BuildDBTSFIXSteps(String sourceRelease, String targetRelease) {
		Settings settings = Settings.get();
		Set steps = new LinkedHashSet();
		// Dots are removed before parsing, so "8.40" gives 840; a value that is not all digits
		// after that throws NumberFormatException.
		int targetReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(targetRelease, ".", ""));
		int sourceReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(sourceRelease, ".", ""));
		String scriptName;
		// Example: target 840 and source 842 visit 841 and 842; if source is not above target, the
		// set stays empty.
		for (int i = (targetReleaseNumber + 1); i <= sourceReleaseNumber; i++) {
			scriptName = null;
			// With Unicode option 0, releases from 812 up use the u variant, so 841 looks for
			// REL841u.SQL.
			if (m_environment.getUnicodeOption() == 0 && i >= 812) {
				scriptName = "REL" + Integer.toString(i) + "u";
			} else {
				scriptName = "REL" + Integer.toString(i);
			}
			File file = new File(settings.getPSHOME() + "scripts\\" + scriptName + ".SQL");
			if (file.exists()) {
				String stepDescription = "Run the DBTSFIX " + scriptName + " Report";
				SQRReport step = null;
				try {
					step = new SQRReport(stepDescription, stepDescription);
					step.setScriptProcedure("DBTSFIX");
					// P2 is the release script to read, and P3 is the output file in the job
					// directory, such as REL841DBTSFIX.SQL.
					step.setParameters(
						"#P1=N"
							+ " #P2="
							+ settings.getPSHOME()
							+ "scripts\\"
							+ scriptName
							+ ".SQL"
							+ " #P3="
							+ Utils.getCAOutputDirectoryForJob(m_jobName)
							+ scriptName
							+ "DBTSFIX"
							+ ".SQL");
					steps.add(step);
				} catch (XMLDecodingException e) {
					e.printStackTrace();
				}
			}
		}

		return steps;
	}

	public Set BuildUpgradePeopleToolsSteps(String sourceRelease, String targetRelease) {
		Settings settings = Settings.get();
		Set steps = new LinkedHashSet();
		int targetReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(targetRelease, ".", ""));
		int sourceReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(sourceRelease, ".", ""));
		String scriptName;

		// Loop starts at the first release number above the target release.
		for (int i = (targetReleaseNumber + 1); i <= sourceReleaseNumber; i++) {
			scriptName = null;
			if (m_environment.getUnicodeOption() == 0 && i >= 812) {
				scriptName = "REL" + Integer.toString(i) + "u";
			} else {
				scriptName = "REL" + Integer.toString(i);
			}
			File file = new File(settings.getPSHOME() + "scripts\\" + scriptName + ".SQL");
			if (file.exists()) {
				String stepDescription = "Run the " + scriptName + " Script";
				SQLScript step = null;
				try {
					step = new SQLScript(stepDescription, stepDescription);
					// Here the procedure is the release script itself, unlike the DBTSFIX steps,
					// which pass it as a parameter.
					step.setScriptProcedure(scriptName);
					steps.add(step);
					// Release 800 also gets the TMPOPR script.
					if (Integer.toString(i).compareTo("800") == 0) {
						stepDescription = "Run the TMPOPR Report";
						step = new SQLScript(stepDescription, stepDescription);
						step.setScriptProcedure("TMPOPR");
						steps.add(step);
					}
				} catch (XMLDecodingException e) {
					e.printStackTrace();
				}
			}
		}

		return steps;
	}

	public Set BuildLoadBaseDataSteps(String sourceRelease, String targetRelease) {
		Set steps = new LinkedHashSet();
		DataMoverBootstrap step = null;
		int targetReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(targetRelease, ".", ""));
		int sourceReleaseNumber = Integer.parseInt(Utils.SearchAndReplace(sourceRelease, ".", ""));
		String scriptName;

		for (int i = (targetReleaseNumber + 1); i <= sourceReleaseNumber; i++) {
			// Check for existence of PTnnnTLS.DMS, where nnn is the PT release number
			scriptName = null;
			// These releases also have a PTnnTLS script with a two-digit release
			if (i == 750 || i == 810 || i == 840) {
				// The first two digits form the short name, so 840 also checks for PT84TLS.DMS
				// before PT840TLS.DMS.
				scriptName = "PT" + Integer.toString(i).substring(0, 2) + "TLS";
				step = CheckForStepAdditions(scriptName);
				if (step != null) {
					steps.add(CheckForStepAdditions(scriptName));
				}
			}
			scriptName = "PT" + Integer.toString(i) + "TLS";
			step = CheckForStepAdditions(scriptName);
			if (step != null) {
				steps.add(CheckForStepAdditions(scriptName));
			}

			// Check for existence of PTnnnTLSll.DMS where ll is each installed language code
			// such as CHT or FRA
			StringTokenizer t = new StringTokenizer(m_environment.getInstalledLanguages(), ",");
			String language = "";
			while (t.hasMoreTokens()) {
				language = t.nextToken().trim();
				scriptName = "PT" + Integer.toString(i) + "TLS" + language;
				step = CheckForStepAdditions(scriptName);
				if (step != null) {
					steps.add(CheckForStepAdditions(scriptName));
				}
			}
		}
		return steps;
	}

	/**
	 * Returns a DataMoverBootstrap step for scriptName when scriptName.DMS exists in
	 * PSHOME\scripts, and null otherwise.
	 */
	private DataMoverBootstrap CheckForStepAdditions(String scriptName) {
		Settings settings = Settings.get();
		DataMoverBootstrap step = null;
		File file = new File(settings.getPSHOME() + "scripts\\" + scriptName + ".DMS");
		if (file.exists()) {
			String stepDescription = "Run the " + scriptName + " Script";
			try {
				step = new DataMoverBootstrap(stepDescription, stepDescription);
			} catch (XMLDecodingException e) {
				Logger.caught(e);
			}
			step.setScriptProcedure(scriptName);
		}
		return step;
	}
}
