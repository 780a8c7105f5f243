/*
 * Per-package choice page for translation packages whose languages are not installed in an
 * environment. Its package source reads the list that the installed language check stored under
 * the environment GUID, and the texts given to the base class warn that applying only makes
 * unneeded changes and ask whether to skip or apply.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public class PSApplyNACPTranslatedLangPanel extends PackageChoicePanelSupport
{
	public PSApplyNACPTranslatedLangPanel(String title, String desc) throws NullPointerException
	{
			super(title, desc
					, "The following Change Package is not applicable given the Installed Languages of" +
							"\nthe environment shown below."
						+ "\nNote: Other than performing unnecessary changes to your application, there are" +
							"\nno negative consequences to applying this Change Package."
					, "The following Change Package is not applicable:"
					, "Do not apply the Change Package."
					, "Apply the Change Package (not recommended)."
					, "What action do you want to take for this environment?"
					, new IPackageSource()
					{
						public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
						{
							return applyInfo.getNATranslatedLanguagePackages(guid);
						}
					});
	}
}
