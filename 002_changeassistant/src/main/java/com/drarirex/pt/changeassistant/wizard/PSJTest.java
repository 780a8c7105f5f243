package com.drarirex.pt.changeassistant.wizard;

/**
 * Description: JTest for the wizard
 */
class PSJTest {

	/**
	 * Test function to exercise the code
	 */
	public static void main(String[] args) {
		// the XML:DB settings of the working folder, as the main window names them
		System.setProperty("xindice.configuration", System.getProperty("user.dir") + java.io.File.separator + "system.xml");

		// Exactly one argument picks a wizard: d, d2, u, u2 or a. Any other input does nothing.
		if (args.length == 1) {

			if (args[0].equals("d")) {
				PSWizardDownload wizard = new PSWizardDownload();
				wizard.doWizard();
			}
			
			// This is a separate if, so after "d" the chain below is still checked.
			if (args[0].equals("d2")) {
				PSDownloadDlg wizard = new PSDownloadDlg();
				wizard.setUpdateID("5140");
				wizard.setDownloadDir("C:\\temp\\tester");
			}else if (args[0].equals("u")) {
				PSWizardUpload wizard = new PSWizardUpload();
				wizard.doWizard();
			}else if (args[0].equals("u2")) {
				new PSLaunchWizardUploadDlg();
			}else if (args[0].equals("a")) {
				PSWizardApply wizard = new PSWizardApply();
				wizard.doWizard();
			}
		}
	}

}
