/*
 * Shows a dialog with only an OK button that holds a PSUploadPrivacyPolicyPanel. Construction
 * requires the shared PSUploadInfo and throws NullPointerException without it.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;

/**
 * Displays the privacy policy dialog box
 *
 */
public class PSUploadPrivacyPolicyDlg extends PSWizardDialog
{
	/**
	 * Upload information object
	 */
	private PSUploadInfo m_uploadInfo;

	/**
	 * Constructor
	 */
	public PSUploadPrivacyPolicyDlg()
	{
		super(PSUploadInfo.UPLOAD_TILE, OK);

		m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo");
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");

		PSUploadPrivacyPolicyPanel privacyPolicyPanel = new PSUploadPrivacyPolicyPanel(
				"View details and privacy policy");
		getContentPane().add(privacyPolicyPanel);
		// The result of panelEnter is ignored, so the dialog is shown in every case, unlike the
		// preview dialog.
		privacyPolicyPanel.panelEnter();
		setVisible(true);
	}
}
