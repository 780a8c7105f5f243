/*
 * Checks each selected environment for translation-only packages whose language codes include none
 * of the environment's installed languages. The result is stored per environment GUID in the
 * shared state before the base class takes over. The package source reads those lists back, and
 * onRemovePackages clears the list for one environment.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Check for translated only language packs. If found, validate them against the selected
 * environments, and if not applicable then inform the user.
 *
 */
public class PSApplyNATranslatedLangPanel extends PackageListPanelSupport
{
	public PSApplyNATranslatedLangPanel(String title, String desc) throws NullPointerException
	{
		super(title, desc
				, "Some of the Change Packages you have selected are not applicable given the Installed Languages of the selected environments."
				, "The following Change Packages are not applicable:"
				, "Remove these Change Packages from my installation list."
				, "Review each of these Change Packages individually, with option to apply."
				, new IPackageSource()
				{
					public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
					{
						return applyInfo.getNATranslatedLanguagePackages(guid);
					}
				});
	}
	
	public boolean panelEnter()
	{
        // find selected environments
        PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
        // With no environment selected there is nothing to check, so entry is refused.
        if (environments.length == 0)
        {
        	return false;
        }

        // for each environment
        PSUpdatePackage[] updates = m_applyInfo.getSelectedPackages();
        if (updates == null)
        {
        	return false;
        }
        for (int i = 0; i < environments.length; i++)
        {
        	PSEnvironmentInfo environment = environments[i];

        	// build set of installed languages
        	Set installedLanguages = new LinkedHashSet();
        	// A set makes each lookup against the installed languages a single contains call.
        	installedLanguages.addAll(Arrays.asList(environment.getLANGUAGE_CD()));

        	Set notApplicablePackages = new LinkedHashSet();

        	// for each update package
        	for (int j = 0; j < updates.length; j++)
        	{
        		PSUpdatePackage update = updates[j];
        		Resolution resolution = update.resolution;
        		// Only translation-only packages are checked; all other packages are never flagged
        		// here.
        		if (resolution != null && resolution.isTranslationOnly())
        		{
    				boolean bApplicable = false;
    				// for each language
    				String[] updateLanguages = resolution.getLanguageCodes();
    				// A translation-only package with no language codes stays not applicable.
    				if (updateLanguages != null)
    				{
    					for (int k = 0; k < updateLanguages.length; k++)
    					{
    						// One shared language is enough: codes {A, B} against installed {B}
    						// make the package applicable.
    						if (installedLanguages.contains(updateLanguages[k]))
    						{
    							bApplicable = true;
    							break;
    						}
    					}
    				}
    				// if not found, then update is not applicable
    				if (!bApplicable)
    				{
    					notApplicablePackages.add(update);
    				}
        		}
        	}

    		// Replaces any list stored for this environment on an earlier visit.
    		m_applyInfo.setNATranslatedLanguagePackages(environment.getGUID(), (PSUpdatePackage[]) notApplicablePackages.toArray(new PSUpdatePackage[0]));
        }

        return super.panelEnter();
	}

	public void onRemovePackages(PSEnvironmentInfo environment)
	{
		// Storing an empty array for this environment makes the source return no packages for it.
		m_applyInfo.setNATranslatedLanguagePackages(environment.getGUID(), new PSUpdatePackage[0]);
	}
}
