/*
 * Per-package choice page for packages not meant for an environment's product line release. Its
 * package source reads the list that the product line check stored under the environment GUID, and
 * the texts given to the base class ask whether to skip or apply each package.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public class PSApplyNACPPanel extends PackageChoicePanelSupport
{
	public PSApplyNACPPanel(String title, String desc) throws NullPointerException
	{
		super(title, desc
				, "Warning:  Applying a Change Packages into an environment for a Product Line Release" +
				  "\nfor which the Change Package was not intended may result in detrimental consequences."
				, "The following Change Package is not applicable:"
				, "Do not apply the Change Package."
				, "Apply the Change Package (not recommended)."
				, "What action do you want to take for this environment?"
				, new IPackageSource()
				{
					public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
					{
						return applyInfo.getNAProductLinePackages(guid);
					}
				});
	}
}
