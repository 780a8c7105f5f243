/*
 * Works out, for each selected environment, which further packages the selected ones depend on as
 * prerequisites or postrequisites, and follows those dependencies transitively. The result is
 * stored as that environment's unapplied list in the shared apply info. updateRequisites builds,
 * per environment, the set of IDs already covered and the starting required set.
 * updateRequisitesHelper sends each package's resolution through update twice, once with a
 * prerequisite handler and once with a postrequisite handler. update looks each requisite up among
 * downloaded packages or makes a placeholder for it, records the link on that package, and queues
 * any uncovered requisite for the next round. The addPostReqsToRequired flag picks which kind
 * lands in the required list: postrequisites when true, prerequisites when false.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardAction;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Action class that checks the post req from selected change packages
 */
public class PSApplyCheckPostReq extends PSWizardAction
{
    /**
     * Shared wizard state registered under the key "PSApplyInfo".
     */
    private PSApplyInfo m_applyInfo;

    /**
     * Default constructor
     */
    public PSApplyCheckPostReq()
    {
        // Construction fails at once if the shared apply info is not registered.
        if((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo"))==null) { throw new NullPointerException("PSApplyInfo"); }
    }

    /**
     * Execute this action
     */
    public void execute()
    {
        // Passes true, so postrequisites are added to the required list while prerequisites are
        // only followed.
        updateRequisites(m_applyInfo, true);
    }

    /**
     * Static so the prerequisite action can reuse it with the flag set to false.
     */
    public static void updateRequisites(PSApplyInfo applyInfo, boolean addPostReqsToRequired)
    {
        //
        // Check the requisites of the applied/selected packages
        // and add missing ones to the required list
        //
        PSEnvironmentInfo[] environments = applyInfo.getSelectedEnvironments();
        if (environments.length == 0)
            return;
        // Downloaded packages keyed by requisite ID, as looked up by allPackages.get in update.
        Map allPackages = applyInfo.getAllPackagesInDownloadDir();
        for (int i=0; i < environments.length; i++)
        {
            // for every environment
            PSEnvironmentInfo    environment = environments[i];
            UpdateInfo []     updateInfo = environment.getUPDATE();

            PSUpdatePackage [] updates = applyInfo.getSelectedPackages();

            List updatesAll = new LinkedList();

            // no packages selected, nothing to check
            if (updates == null)
                break;

            // IDs counted as satisfied: the selected packages plus those installed in this
            // environment; a requisite in this set is neither required nor followed further.
            Set appliedPackages = new LinkedHashSet();

            for (int j=0; j < updates.length; j++)
            {
                PSUpdatePackage update = updates[j];
                appliedPackages.add(update.id);
            }
            for (int j=0; j < updateInfo.length; j++)
            {
                UpdateInfo update = updateInfo[j];
                appliedPackages.add(update._updateid);
            }

            String guid = environment.getGUID();
            PSUpdatePackage[] currentUnapplied = applyInfo.getUnappliedPackages(guid);
            Set requiredPackages = new LinkedHashSet();
            // Seeds the required set with the existing unapplied list and then the selected
            // packages; the LinkedHashSet keeps first-insertion order and drops repeats.
            requiredPackages.addAll(Arrays.asList(currentUnapplied));
            requiredPackages.addAll(Arrays.asList(updates));

            updateRequisitesHelper(allPackages, environment, updates, updatesAll, appliedPackages, requiredPackages, addPostReqsToRequired);

            // Replaces this environment's unapplied list with the expanded required set.
            applyInfo.setUnappliedPackages(guid, (PSUpdatePackage[]) requiredPackages.toArray(new PSUpdatePackage[0]));
        }
    }

    /**
     * Works in rounds: it processes the given packages, collects their uncovered requisites in
     * indirectUpdateSet, and then recurses on those. updatesAll, shared by all rounds for one
     * environment, stops a package from being expanded twice.
     */
    private static void updateRequisitesHelper(Map allPackages, final PSEnvironmentInfo environment, PSUpdatePackage [] updates, List updatesAll, Set appliedPackages, Set requiredPackages, boolean addPostReqsToRequired)
    {
        Set indirectUpdateSet = new LinkedHashSet();

        for(int j=0; j < updates.length; j++)
        {

            PSUpdatePackage           update = updates[j];
            Resolution                resolution = update.resolution;

            if( !updatesAll.contains(update))
            {

                updatesAll.add(update);

                if(resolution != null)
                {
                    IRequisiteHandler requisiteHandler = new IRequisiteHandler ()
                    {
                        public String[] getRequisites(Resolution resolution)
                        {
                            return Utils.getPreRequisites(environment, resolution);
                        }

                        public void setRequisiteFor(PSUpdatePackage pkg, Resolution resolution)
                        {
                            pkg.addPrereqFor(resolution);
                        }
                    };

                    // Prerequisites join the required list only when the flag is false; both kinds
                    // are always queued for expansion. Example with true: package A lists
                    // prerequisite P and postrequisite Q, neither covered, so Q is added to the
                    // list, P is not, and both are expanded in the next round.
                    update(allPackages, appliedPackages, requiredPackages, indirectUpdateSet, resolution, requisiteHandler, !addPostReqsToRequired);

                    requisiteHandler = new IRequisiteHandler ()
                    {
                        public String[] getRequisites(Resolution resolution)
                        {
                            return Utils.getPostRequisites(environment, resolution);
                        }
                        public void setRequisiteFor(PSUpdatePackage pkg, Resolution resolution)
                        {
                            pkg.addPostreqFor(resolution);
                        }
                    };

                    update(allPackages, appliedPackages, requiredPackages, indirectUpdateSet, resolution, requisiteHandler, addPostReqsToRequired);
                }
            }
        }
        if (!indirectUpdateSet.isEmpty())
        {
            PSUpdatePackage[] indirectUpdates = (PSUpdatePackage [])indirectUpdateSet.toArray(new PSUpdatePackage[0]);
            updateRequisitesHelper(allPackages, environment, indirectUpdates, updatesAll, appliedPackages, requiredPackages, addPostReqsToRequired);
        }
    }

    private static void update(Map allPackages, Set appliedPackages
                               , Set requiredPackages, Set indirectUpdateSet
                               , Resolution resolution, IRequisiteHandler requisiteHandler
                               , boolean addToRequired
                               )
    {
        // A null array from the handler means no requisites, and nothing is recorded.
        String[] requisites = requisiteHandler.getRequisites(resolution);

        PSUpdatePackage pkg = null;
        if (requisites != null)
        {
            for (int k=0; k<requisites.length; k++)
            {
                String requisite = requisites[k];

                pkg = (PSUpdatePackage)allPackages.get(requisite);

                // An ID that is not among the downloaded packages becomes a placeholder with no
                // resolution, so it adds no further requisites.
                if (pkg == null)
                {
                    // Create pseudo Update Package for missing tracking ID
                    pkg     = new PSUpdatePackage();
                    pkg.id          = requisite;
                    pkg.descr       = "Unknown";
                    pkg.longDescr   = "Download required";
                }
                // The link is recorded even when the requisite is already applied.
                requisiteHandler.setRequisiteFor(pkg, resolution);
                if (!appliedPackages.contains(requisite))
                {
                    if (addToRequired)
                        requiredPackages.add(pkg);
                    indirectUpdateSet.add(pkg);
                }
            }
        }
    }
}
