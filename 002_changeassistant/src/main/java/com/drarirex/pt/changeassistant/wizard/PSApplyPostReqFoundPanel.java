/*
 * Page listing unapplied post-requisite packages of an environment that the user did not select,
 * and offering either to apply them or to remove the selected packages that need them. The package
 * source builds that list from the shared selection each time it is called. panelExit takes a
 * snapshot before any removal and reverts it if nothing would be left to apply.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public class PSApplyPostReqFoundPanel extends PackageListPanelSupport
{
	public PSApplyPostReqFoundPanel(String title, String desc) throws NullPointerException
	{
		super(title, desc
				, "Some of the Change Packages you have selected require other packages to be installed afterwards."
				, "Additional Post-requisites:"
				, "Apply these additional Change Packages."
				, "Remove the Change Packages that require post-requisites from my installation list."
				, new IPackageSource()
				{
					public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
					{
						List postreqs = new ArrayList();
						Set selected = new LinkedHashSet();
						PSUpdatePackage[] updates = applyInfo.getSelectedPackages();
						for (int i = 0; i < updates.length; i++)
						{
							selected.add(updates[i].id);
						}

						// Example: with A selected and A plus post-requisite B unapplied, the list
						// is [B]; a post-requisite that is already selected is left out.
						PSUpdatePackage[] unapplied = applyInfo.getUnappliedPackages(guid);
						for (int i = 0; i < unapplied.length; i++)
						{
							PSUpdatePackage update = unapplied[i];
							if (update.isPostreq() && !selected.contains(update.id))
							{
								postreqs.add(update);
							}
						}

						// return postreq array
						return (PSUpdatePackage[]) postreqs.toArray(new PSUpdatePackage[0]);
					}
				});

		disableFirstChoiceIfDownloadRequired();
	}

	/**
	 * Removal is done in panelExit instead of here.
	 */
	public void onRemovePackages(PSEnvironmentInfo environment)
	{
	}

	public boolean panelExit()
	{
		// take a snapshot
		m_applyInfo.snapshot();

		// if they're removing the packages, then handle it
		if (m_option2Button.isSelected())
		{
			// The snapshot taken just before lets revert undo this removal.
			PSApplyPreReqFoundPanel.removePackagesWithUnselectedRequisites(m_applyInfo, m_source, true);
		}

		// check to see if there are any more packages left
		PSUpdatePackage[] updates = m_applyInfo.getSelectedPackages();
		// An empty selection is rejected; revert restores the snapshot so the user can choose
		// again.
		if (updates.length == 0)
		{
			// inform user
			JOptionPane.showMessageDialog(this,
					"Removing these post-requisites will result in all Change Packages being removed from the selection.",
					"Change Assistant - Error",
					JOptionPane.ERROR_MESSAGE);

			// revert the changes
			m_applyInfo.revert();

			// do not continue
			return false;
		}

		return true;
	}
}
