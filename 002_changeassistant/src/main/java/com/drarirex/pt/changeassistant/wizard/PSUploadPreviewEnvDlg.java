/*
 * Shows a dialog with only an OK button that holds a PSUploadPreviewEnvPanel. The dialog becomes
 * visible only when panelEnter reports that every listed upload file exists as a file; otherwise
 * the panel's error message is shown and the dialog stays hidden.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;

/**
 * Displays the environment informarion dialog box
 *
 */
public class PSUploadPreviewEnvDlg extends PSWizardDialog
{
	/**
	 * Upload information object
	 */
	private PSUploadInfo m_uploadInfo;

	/**
	 * Constructor
	 */
	public PSUploadPreviewEnvDlg()
	{
		super(PSUploadInfo.UPLOAD_TILE, OK);

		m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo");
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");

		PSUploadPreviewEnvPanel previewPanel = new PSUploadPreviewEnvPanel(
				"The following environment data will be uploaded:");
		getContentPane().add(previewPanel);
		if (previewPanel.panelEnter())
		{
	        setVisible(true);
		}
	}

}
