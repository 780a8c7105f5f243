package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardProgress;

/**
 * Progress Dialog that is used with the Wizard while the PSApplyCheckSelectedPkg. Displays the progress panel
 * while the PSApplyCheckSelectedPkg is being executed.
 */
public class PSApplyCheckSelectedPkgDlg extends PSWizardDialog
{
    // Instance variables
    private PSApplyInfo             m_applyInfo;
    /**
     * Exposed through getProgress so that the running action can update the panel.
     */
    private PSWizardProgress        m_progress;

    /**
     * Construct a dialog.
     * @param name String, name of this dialog.
     * @param optionType int, option type of this dialog.
     */
    public PSApplyCheckSelectedPkgDlg(String name, int optionType)
    {
        super(name, optionType);

        if((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo"))==null) { throw new NullPointerException("PSApplyInfo"); }

        // Create progress dialog
        m_progress = new PSWizardProgress("Checking Change Packages", "Please wait ...");

        // Place the progress panel in the contents panel
        getContentPane().add(m_progress);

        // The progress panel is added after the superclass is built, so the dialog is laid out
        // again and repainted to show it.
        requestFocus();
        validate();
        repaint();
    }

    /**
     * Get the progress panel
     * @return PSWizardProgress
     */
    public PSWizardProgress getProgress()
    {
        return(m_progress);
    }
}
