package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;

/**
 * Description: This class will display the launch upload environment wizard
 * dialog.
 */
public class PSLaunchWizardUploadDlg extends PSWizardDialog {

	private PSLaunchWizardUploadPanel m_uploadPanel;

	/**
	 * Construct a new dialog.
	 *
	 */
	public PSLaunchWizardUploadDlg() {

		super("Upload Environment", OK);
		m_uploadPanel =
			new PSLaunchWizardUploadPanel(
				"Upload Environment",
				"Do you want to launch Upload Environment now?");
		// The panel is added before validate and repaint so that the layout includes it.
		getContentPane().add(m_uploadPanel);
		requestFocus();
		validate();
		repaint();
	}
	/**
	 * Execute command when user confirms the dialog; launches the upload
	 * wizard if the user chose to.
	 */
	public void onOK() {

		if (m_uploadPanel.isUpload()) {
			PSWizardUpload wizard = new PSWizardUpload();
			wizard.doWizard();
		}

		// The dialog closes only after the upload wizard has returned, if the user chose to run
		// it.
		dispose();
	}
}
