package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;

/**
 * Displays diagnostic tips for when environment list population fails to work.
 */
public class PSApplyEMHDiagnoticTipDlg extends PSWizardDialog {

	/**
	 * Allocates a new PSApplyEMHDiagnoticTipDlg with a title and panel flags.
	 * 
	 * @param title Title of the dialog
	 * @param flags Panel flags
	 */
	public PSApplyEMHDiagnoticTipDlg(String title, int flags) {

		super(title, flags);
		
		// The shared PSApplyInfo must exist, otherwise construction throws NullPointerException.
		if ( (m_applyInfo=(PSApplyInfo)PSSharedResource.getObject("PSApplyInfo")) == null )
			throw new NullPointerException("PSApplyInfo");
		
		PSApplyEMHDiagnoticTipPanel panel = new PSApplyEMHDiagnoticTipPanel("Environment list diagnotic tips");

		getContentPane().add(panel);
		// Entering the panel here loads the tips text before the dialog is displayed.
		panel.panelEnter();

		requestFocus();
		
		validate();
		repaint();
	}
	
	private PSApplyInfo          m_applyInfo;
}
