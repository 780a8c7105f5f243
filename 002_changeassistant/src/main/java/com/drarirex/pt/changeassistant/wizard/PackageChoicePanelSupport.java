package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Virtual panel that shows one environment/package pair per step and lets the user keep or drop
 * each one. m_index is the pair on screen. m_previousIndex is -1 before the first entry and again
 * after a successful panelExit.
 */
public abstract class PackageChoicePanelSupport extends PackageListPanelSupport
{
    private int m_index = 0;
    private int m_previousIndex = -1;
    private int m_packageLength = 0;
    private IPackageSource m_originalSource;
    private UpdateEnvironmentPair[] m_packages;
    
    public PackageChoicePanelSupport(String title, String title2,
            String listAreaLabel, String environmentLabel,
            String removeLabel, String applyLabel, String choicePrompt, IPackageSource source)
            throws NullPointerException
    {
        super(title, title2, listAreaLabel, environmentLabel, removeLabel, applyLabel, null);
        m_originalSource = source;
        setChoicePrompt(choicePrompt);
        setVirtual(true);
    }
    
    /**
     * Specialized to get packages from the original source, and construct a list of
     * pairs.
     *  
     * @see com.drarirex.pt.changeassistant.wizard.PackageListPanelSupport#panelEnter()
     */
    @Override
    public boolean panelEnter()
    {
        // The pair list is rebuilt and applyInfo is snapshotted only on a fresh start (index 0,
        // previous -1). Pairs follow environment order, then package order. For example, two
        // environments with 2 and 1 packages give 3 pairs.
        if (m_index == 0 && m_previousIndex == -1)
        {
            m_applyInfo.snapshot();
            m_previousIndex = -1;
            List allPackages = new LinkedList();
            PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
            for (int i = 0; i < environments.length; i++)
            {
                PSEnvironmentInfo environment = environments[i];
                PSUpdatePackage[] packages = m_originalSource.getPackages(m_applyInfo, environment.getGUID());
                if (packages != null)
                {
                    for (int j = 0; j < packages.length; j++)
                    {
                        PSUpdatePackage update = packages[j];
                        allPackages.add(new UpdateEnvironmentPair(update, environment));
                    }
                }
            }
            m_packages = (UpdateEnvironmentPair[])allPackages.toArray(new UpdateEnvironmentPair[0]);
            m_packageLength = m_packages.length;
        }
        // Returns false when no selected environment yields a package.
        return m_packageLength > 0;
    }
    
    /**
     * Special implementation of panel traversal object.
     *  If we were reached via the back button, revert applyinfo if this was the
     *   first traverse into this panel.
     * If we have not traversed to this panel from a different panel, reinitialize
     * contents (not the footer).
     *  
     * @param goBack boolean true if we are going previous, false for next.
     * @return boolean always true.
     * 
     * @see com.drarirex.pt.changeassistant.common.wizard.PSWizardChild#panelEnterVirtual(boolean)
     */
    public boolean panelEnterVirtual(boolean goBack)
    {
        // Going back while previous is -1 means re-entry from the following panel after panelExit,
        // so the recorded choices are reverted.
        if (goBack && m_previousIndex == -1)
        {
            m_applyInfo.revert();
        }
        // Redisplays only when the index changed, so a shown pair keeps the user's current option.
        if (m_index != m_previousIndex)
        {
            initContents();
        }
        m_previousIndex = m_index;
        return true;
    }

    /**
     * Initialize the page by displaying a new source that only consists of
     * the package at the current index in m_packages.
     */
    private void initContents()
    {
        // The source ignores its arguments and returns the pair at m_index at the time it is
        // called.
        IPackageSource source = new IPackageSource(){
            public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid)
            {
                return new PSUpdatePackage[]{m_packages[m_index].getUpdate()};
            }
        };
        
        updatePackageDisplay(m_packages[m_index].getEnvironment(), source);
    }

    /**
     * Panel traversal implementation. 
     *  If we are not going back, then update the ApplyInfo for the
     *  selected environment/package pair.
     *  If either going back at the beginning of the list or next at the end
     *  of the list, then we advance to previous/next panel.
     *  
     * @see com.drarirex.pt.changeassistant.common.wizard.PSWizardChild#panelExitVirtual(boolean)
     */
    public boolean panelExitVirtual(boolean goBack)
    {
        // Choices are recorded only when moving forward. Going back leaves applyInfo unchanged.
        if (!goBack)
        {
            UpdateEnvironmentPair pair = m_packages[m_index];
            if (m_option1Button.isSelected())
            {
                m_applyInfo.removeSelectedPackages(new PSUpdatePackage[]{pair.getUpdate()});
                m_applyInfo.removePackageFromEnvironment(pair.getEnvironment().getGUID(), pair.getUpdate());
            }
            else
            {
                PSUpdatePackage[] unapplied = m_applyInfo.getUnappliedPackages(pair.getEnvironment().getGUID());
                // LinkedHashSet keeps the existing order and drops duplicates: [A,B] plus B stays
                // [A,B], and plus C gives [A,B,C].
                Set allUnapplied = new LinkedHashSet();
                allUnapplied.addAll(Arrays.asList(unapplied));
                allUnapplied.add(pair.getUpdate());

                m_applyInfo.setUnappliedPackages(pair.getEnvironment().getGUID(), (PSUpdatePackage[])allUnapplied.toArray(new PSUpdatePackage[0]));
            }
        }

        // Despite the name, true means stay in this panel and move the index. With 3 pairs at
        // index 2, Next keeps the index at 2 and returns true, which leaves the panel.
        boolean traversalFinished = ((goBack && m_index - 1 >= 0) ||
                                      (!goBack && m_index + 1 < m_packages.length));

        if (traversalFinished)
        {
            if (goBack)
            {
                m_index--;
            } else
            {
                m_index++;
            }
        }

        return !traversalFinished;
    }

    /**
     * Checks to see if any package has remained selected after this select panel
     * caused the removal. If none had been selected, show an error message and
     *  return false to keep the user in this panel. Otherwise mark the panel as
     *  traversed from. (No need to revert here since the exit virtual has already
     *  updated applyInfo for any removed packages).
     * @see com.drarirex.pt.changeassistant.common.wizard.PSWizardChild#panelExit()
     */
    public boolean panelExit()
    {
        PSUpdatePackage[] selectedPackages = m_applyInfo.getSelectedPackages();
        // An empty selection reverts the choices and keeps the user on this panel.
        if (selectedPackages.length == 0)
        {
            JOptionPane.showMessageDialog(this,
             "Removing this Change Package will result in all Change Packages being removed from the selection.",
             "Change Assistant - Error", JOptionPane.ERROR_MESSAGE); 
            m_applyInfo.revert();
            return false;
        } else
        {
            // Reset so that coming back from a later panel reverts the choices. m_index is kept.
            m_previousIndex = -1;
            return true;
        }
    }
    
    /**
     * Specify do nothing as other methods handle selection status.
     */
    public final void onRemovePackages(PSEnvironmentInfo environment)
    {
    }

}
