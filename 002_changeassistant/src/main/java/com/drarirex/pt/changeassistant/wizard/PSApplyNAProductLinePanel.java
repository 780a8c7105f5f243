/*
 * Finds, for each selected environment, the selected packages whose resolution names no product
 * matching that environment's product line and release. It stores each list in the shared state
 * under the environment GUID before handing over to the base class. The package source reads those
 * lists back for display, and onRemovePackages empties the list for one environment.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.packager.Product;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Not Applicable Product Line page
 *
 */
public class PSApplyNAProductLinePanel extends PackageListPanelSupport
{
	public PSApplyNAProductLinePanel(String title, String desc) throws NullPointerException
	{
		super(title, desc
				, "Some of the Change Packages you have selected are not applicable to" +
				  "\nthe Product Line Release of the selected environments."
				, "The following Change Packages are not applicable:"
				, "Remove these Change Packages from my installation list."
				, "Review each of these Change Packages individually, with option to apply."
				, new IPackageSource()
				{
					public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
					{
						return applyInfo.getNAProductLinePackages(guid);
					}
				});
	}
	
	public void onRemovePackages(PSEnvironmentInfo environment)
	{
		// Storing an empty array for this environment makes the source return no not-applicable
		// packages for it.
		m_applyInfo.setNAProductLinePackages(environment.getGUID(), new PSUpdatePackage[0]);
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

        	// product line and release of this environment
        	String productLine = environment.getPRODUCT_CATEGORY();
        	String applicationRelease = environment.getVERSION();

        	// Insertion order is kept and a package is recorded only once.
        	Set notApplicablePackages = new LinkedHashSet();

        	// for each update package
        	for (int j = 0; j < updates.length; j++)
        	{
        		PSUpdatePackage update = updates[j];
        		Resolution resolution = update.resolution;
        		// A package with no resolution is never flagged as not applicable.
        		if (resolution != null)
        		{
        			Product[] products = resolution.getProductInfo();
        			boolean applicable = false;
        			for (int k = 0; k < products.length; k++)
        			{
        				Product product = products[k];
        				// Both product line and release must match, ignoring case: a package
        				// listing only line A release 9.1 is flagged for an environment on A 9.2.
        				if (product != null
        						&& product.getProductLine().compareToIgnoreCase(productLine) == 0
        						&& product.getApplicationRelease().compareToIgnoreCase(applicationRelease) == 0)
        				{
        					applicable = true;
        					break;
        				}
        			}
        			// if not found, then update is not applicable
        			if (!applicable)
        			{
        				notApplicablePackages.add(update);
        			}
        		}
        	}

    		// Replaces any list stored for this environment on an earlier visit.
    		m_applyInfo.setNAProductLinePackages(environment.getGUID(), (PSUpdatePackage[]) notApplicablePackages.toArray(new PSUpdatePackage[0]));
        }

        // The base class decides entry using the lists just stored.
        return super.panelEnter();
	}
}
