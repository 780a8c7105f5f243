/*
 * Wizard panel built on PackageChoicePanelSupport that warns against re-applying a change package
 * and offers to skip it or re-apply. Its package source reads the applied packages for each
 * environment GUID from the apply info.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public class PSApplyCPAppliedPanel extends PackageChoicePanelSupport
{
    public PSApplyCPAppliedPanel(String panel_name, String title) throws NullPointerException
    {
        super(panel_name, title, "Warning:  Re-applying a Change Package into an environment cannot always be performed\nsuccessfully or without resulting in detrimental consequences.",
        		"The following Change Package has already been applied:",
        		"Do not re-apply the Change Package.",
        		"Re-Apply the Change Package (not recommended).",        		
                 "What action do you want to take for this environment?", new IPackageSource()
        {
            // Reads the same applied list as PSApplyCPAppliedFoundPanel.
            public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
            {
                return applyInfo.getAppliedPackages(guid);
            }
        }
);
    }
}
