/*
 * Wizard panel built on PackageListPanelSupport with fixed prompt text and two choices: skip the
 * already-applied packages or review each one. Its anonymous package source reads
 * applyInfo.getAppliedPackages for each environment GUID.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public class PSApplyCPAppliedFoundPanel extends PackageListPanelSupport
{
    public PSApplyCPAppliedFoundPanel(String panel_name, String title) throws NullPointerException
    {
        super(panel_name, title, "Some of the Change Packages you have selected have already been installed in these environments.", "The following Change Packages have already been applied:", "Do not re-apply these Change Packages.", "Review each Change Package individually, with option to re-apply.", new IPackageSource()
    {
        public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
        {
            return applyInfo.getAppliedPackages(guid);
        }
    });
    }

    /**
     * Stores an empty array, not null, as the environment's applied packages in the shared apply
     * info.
     */
    public void onRemovePackages(PSEnvironmentInfo environment)
    {
        m_applyInfo.setAppliedPackages(environment.getGUID(), new PSUpdatePackage[0]);
    }
}
