/*
 * Works out which unselected prerequisite packages the selected Change Packages need. When the
 * user leaves the panel, it either keeps those prerequisites or removes the packages that depend
 * on them. The anonymous IPackageSource given to the superclass supplies the list shown. panelExit
 * reads the option button and calls removePackagesWithUnselectedRequisites, which removes each
 * listed package per selected environment and then cascades through
 * removePackagesWithRemovedRequisites to the packages linked to it. The apply info is snapshotted
 * before any removal and reverted if nothing would be left selected.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public class PSApplyPreReqFoundPanel extends PackageListPanelSupport {

    /**
     * Hands the superclass the prompt text, the list title, the two choice labels and the source
     * of packages to list.
     */
    public PSApplyPreReqFoundPanel(String name, String version) throws NullPointerException {
        super(
                name,version,
                "Some of the Change Packages you have selected require other packages to be installed first.",
                "Additional Pre-requisites:",
                "Apply these additional required Change Packages.",
                "Remove the Change Package(s) that require new prerequisites from installation list.",
                new IPackageSource() {
                    // Returns the unapplied packages of the given environment for which isPrereq()
                    // is true and whose id is not among the selected ids. For example, with A
                    // selected and A and P unapplied, where only P is a prereq, only P is
                    // returned. No match gives a zero-length array.
                    public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String environment) {
                        List prereqs = new ArrayList();
                        // The id set is built first so each unapplied package is checked with one
                        // lookup; the match is exact, case-sensitive String equality.
                        Set selected = new LinkedHashSet();
                        PSUpdatePackage[] updates = applyInfo.getSelectedPackages();

                        for (int i = 0; i<updates.length; i++) {
                            selected.add(updates[i].id);
                        }
                        PSUpdatePackage[] unapplied = applyInfo.getUnappliedPackages(environment);
                        for (int i = 0; i<unapplied.length; i++) {
                            PSUpdatePackage update = unapplied[i];
                            if (update.isPrereq() && !selected.contains(update.id)) {
                                prereqs.add(update);
                            }
                        }
                        
                        return (PSUpdatePackage[]) prereqs.toArray(new PSUpdatePackage[0]);
                    }
                });
        disableFirstChoiceIfDownloadRequired();
    }
    /**
     * Returning false keeps the wizard on this panel.
     */
    public boolean panelExit() {
        //Remove packages Action
        m_applyInfo.snapshot();
        // Only the removal choice changes the selection here; with the other choice the selection
        // is left as it is.
        if (m_option2Button.isSelected()) {
            removePackagesWithUnselectedRequisites(m_applyInfo, m_source,false);
        }
        PSUpdatePackage[] updates = m_applyInfo.getSelectedPackages();
        // If removal leaves no selected package at all, the user is told, the snapshot is restored
        // and the panel stays, so the wizard does not move on with an empty selection.
        if (updates.length == 0) {
            JOptionPane.showMessageDialog(this, "Removing these pre-requisites will result in all Change Packages being removed from the selection.",
                    "Change Assistant - Error",
                    JOptionPane.ERROR_MESSAGE);
            m_applyInfo.revert();
            return false;
        }
        return true;
    } 

    public void onRemovePackages(PSEnvironmentInfo environment) {
    }

    /**
     * For every selected environment, takes the packages the source lists and removes each one
     * from the selection and from that environment. It then removes every package named by that
     * package's getPrereqFor() resolutions, or by getPostreqFor() when removePostReqs is true.
     * Each named id that matches an unapplied package, ignoring case, is passed in full to
     * removePackagesWithRemovedRequisites so the removal cascades further.
     */
    public static void removePackagesWithUnselectedRequisites(PSApplyInfo applyInfo,IPackageSource source,boolean removePostReqs) {
        PSEnvironmentInfo[] environments = applyInfo.getSelectedEnvironments();
        for (int iEnv=0;iEnv<environments.length;iEnv++) {
            PSEnvironmentInfo info = environments[iEnv];
        // The unapplied list is read once per environment, before any removal, and only turns
        // resolution ids back into full package objects for the cascade.
        PSUpdatePackage[] unapplied = applyInfo.getUnappliedPackages(info.getGUID());
        PSUpdatePackage[] toRemove = source.getPackages(applyInfo, info.getGUID());
        for (int i = 0; i<toRemove.length; i++) {
            PSUpdatePackage remove = toRemove[i];
            applyInfo.removeSelectedPackages(new PSUpdatePackage[] {remove});
            applyInfo.removePackageFromEnvironment(info.getGUID(), remove);
            Resolution[] reqs;
            if (removePostReqs) {
                reqs = remove.getPostreqFor();
            }
            else {
                reqs = remove.getPrereqFor();
            }
            // A null resolution array means no other package is linked and nothing more is
            // removed.
            if (reqs != null) {
                for (int j = 0;j<reqs.length; j++) {
                    Resolution resolution = reqs[j];
                    // Removal is by id, so a bare package carrying just the resolution id is
                    // enough for both remove calls.
                    PSUpdatePackage update = new PSUpdatePackage();
                    update.id = resolution.getUpdateID();
                    applyInfo.removeSelectedPackages(new PSUpdatePackage[] {update});
                    applyInfo.removePackageFromEnvironment(info.getGUID(), update);
                    for (int k = 0; k<unapplied.length; k++) {
                        if (unapplied[k].id.equalsIgnoreCase(update.id)) {
                            PSUpdatePackage unappliedPackage = unapplied[k];
                            PSApplyPreReqFoundPanel.removePackagesWithRemovedRequisites(applyInfo, unappliedPackage);
                        }
                    }
                }
            }
        }
        }//for environment
    }

    /**
     * Cascading removal: for each selected environment it removes every package named by the
     * getPostreqFor() and then the getPrereqFor() resolutions of remove, and recurses on each
     * named package found among that environment's unapplied packages. For example, removing A
     * whose list names B, with B unapplied and B's list naming C, removes B, then recurses on B
     * and removes C. Each recursive call walks all selected environments again.
     */
    public static void removePackagesWithRemovedRequisites(PSApplyInfo applyInfo, PSUpdatePackage remove) {
        PSEnvironmentInfo[] environments = applyInfo.getSelectedEnvironments();
        for (int iEnv=0;iEnv<environments.length;iEnv++) {
            PSEnvironmentInfo info = environments[iEnv];
        applyInfo.getSelectedPackages();
        PSUpdatePackage[] unapplied = applyInfo.getUnappliedPackages(info.getGUID());
        // Pass 0 handles post-requisite links and pass 1 prerequisite links.
        for (int i = 0; i<2; i++) {
            Resolution[] reqs;
            if (i==0) {
                reqs = remove.getPostreqFor();
            }
            else {
                reqs = remove.getPrereqFor();
            }
            if (reqs != null) {
                for (int j = 0;j<reqs.length; j++) {
                    Resolution resolution = reqs[j];
                    PSUpdatePackage update = new PSUpdatePackage();
                    update.id = resolution.getUpdateID();
                    applyInfo.removeSelectedPackages(new PSUpdatePackage[] {update});
                    applyInfo.removePackageFromEnvironment(info.getGUID(), update);
                    for (int k = 0; k<unapplied.length; k++) {
                        if (unapplied[k].id.equalsIgnoreCase(update.id)) {
                            PSUpdatePackage unappliedPackage = unapplied[k];
                            PSApplyPreReqFoundPanel.removePackagesWithRemovedRequisites(applyInfo, unappliedPackage);
                        }
                    }
                }
            }
        }//for
        }//for environment
    }

}
