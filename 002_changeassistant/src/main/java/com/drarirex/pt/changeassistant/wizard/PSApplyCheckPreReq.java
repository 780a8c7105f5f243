package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardAction;

/**
 * Action class that checks the pre req from selected change packages.
 */
public class PSApplyCheckPreReq extends PSWizardAction
{
    private PSApplyInfo m_applyInfo;

    /**
     * Default constructor
     */
    public PSApplyCheckPreReq()
    {
        if((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo"))==null) { throw new NullPointerException("PSApplyInfo"); }
    }

    /**
     * Execute this action
     */
    public void execute()
    {
    	// Passing false puts missing pre-reqs on the required list. Post-reqs are only linked to
    	// the packages that need them.
    	PSApplyCheckPostReq.updateRequisites(m_applyInfo, false);
    }
}
