/*
 * Checks, for each selected environment, which selected packages are already installed there by
 * matching package IDs against the environment's update records. It stores the installed ones as
 * that environment's applied list and the rest, along with any unapplied entries already stored,
 * as its unapplied list, both keyed by environment GUID in the shared apply info.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardAction;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Action to check whether the selected packages are already applied.
 */
public class PSApplyCheckSelectedPkg extends PSWizardAction
{
    // Instance variables
    private PSApplyInfo    m_applyInfo;

    /**
     * Default constructor
     */
    public PSApplyCheckSelectedPkg()
    {
        // Construction fails at once if the shared apply info is not registered.
        if((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo"))==null) { throw new NullPointerException("PSApplyInfo"); }
    }

    /**
     * Execute this action
     */
    public void execute()
    {
        // The returned flag is not used by this action.
        checkSelectedPackages();
    }

    // Private

    /**
     * Check selected packages and compare result with current applied tracking,
     * splitting them into applied and unapplied packages per environment
     * @return      boolean, true if any selected package is already applied, false otherwise
     */
    private boolean checkSelectedPackages()
    {
        boolean    foundProblem = false;

        //
        // Get the list for each selected environment
        //
        PSUpdatePackage [] selectedPackages = m_applyInfo.getSelectedPackages();
        // Returns before any environment is touched, so the stored lists keep their earlier
        // contents.
        if((selectedPackages == null) || (selectedPackages.length == 0))
        {
            return false;
        }

        PSEnvironmentInfo[]  environments = m_applyInfo.getSelectedEnvironments();

        if (environments.length == 0)
        {
            return false;
        }

        for (int i=0; i < environments.length; i++)
        {
            // for every environment
            PSEnvironmentInfo    environment = environments[i];

            String guid = environment.getGUID();
            // Both stored lists for this environment are reset before they are recomputed below.
            m_applyInfo.setAppliedPackages (guid, new PSUpdatePackage[0]);
            m_applyInfo.setUnappliedPackages(guid, new PSUpdatePackage[0]);

            UpdateInfo []                updates = environment.getUPDATE();
            Set                          updateIDsInEnvironment = new LinkedHashSet();

            for (int j=0; j < updates.length; j++)
            {
                updateIDsInEnvironment.add(updates[j]._updateid);
            }

            Set applied = new LinkedHashSet();
            Set unapplied = new LinkedHashSet();

            // Whatever unapplied list is stored for this GUID at this point is carried over ahead
            // of the selected packages; a null result is tolerated.
            PSUpdatePackage[] currentUnapplied = m_applyInfo.getUnappliedPackages(guid);
            if (currentUnapplied != null)
                unapplied.addAll(Arrays.asList(currentUnapplied));

            for(int k=0; k < selectedPackages.length; k++)
            {
                PSUpdatePackage  update = selectedPackages[k];
                // Matches by id. Example: the environment holds U1, and the selection is U1 and
                // U2, giving applied [U1] and unapplied [U2] plus any carried-over entries.
                if (updateIDsInEnvironment.contains(update.id))
                    applied.add(update);
                else
                    unapplied.add(update);
            }

            m_applyInfo.setAppliedPackages(guid, (PSUpdatePackage []) applied.toArray(new PSUpdatePackage[0]));
            if (!applied.isEmpty())
            {
                // The result is true if, in any environment, at least one selected package is
                // already installed.
                foundProblem = true;
            }
            m_applyInfo.setUnappliedPackages(guid, (PSUpdatePackage []) unapplied.toArray(new PSUpdatePackage[0]));
        }
        return foundProblem;
    }
}
