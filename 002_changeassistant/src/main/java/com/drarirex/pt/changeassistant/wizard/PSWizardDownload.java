/*
 * Builds a five-page download wizard and runs it, but only when a server URL is configured;
 * otherwise it logs a warning and shows nothing.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;

/**
 * The Download Change Packages wizard.
 */
public class PSWizardDownload
{
	/**
	 * Opens the wizard once the server URL is set; it downloads when the last page is confirmed.
	 */
	public void doWizard()
	{
		if (Settings.get().getIBServerURL() == null)
		{
			Logger.warning("Web Services settings may not be set.");
			return;
		}
		// The controller owns the pages and shows them in the order addPanel is called: package
		// IDs, target directory, credentials, review, then the question about launching the apply
		// wizard. doWizard is called only after every page and the last button label are set.
		PSWizardDownloadCtrl c = new PSWizardDownloadCtrl("Download Change Packages");
		c.addPanel(new PSDownloadEnterCPIDPanel("Enter Change Package IDs", "Enter the IDs of the Change Packages to download."));
		c.addPanel(new PSDownloadDirectoryPanel("Download directory", "Enter the directory to download the Change Packages to."));
		c.addPanel(new PSDownloadCCCredentialPanel("Enter Customer Connection user name and password", "Please provide your Customer Connection credentials."));
		c.addPanel(new PSDownloadConfirmSelPanel("Confirm selections", "Review the selection below.  Press Back to re-select"));
		c.addPanel(new PSDownloadLaunchApplyPanel("Apply Change Packages", "Do you want to launch Apply Change Packages once the download is complete?"));
		c.setLastButton("Download");
		c.doWizard();
	}
}
