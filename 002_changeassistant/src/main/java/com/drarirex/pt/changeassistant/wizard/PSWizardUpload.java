/*
 * Checks preconditions and then opens the upload wizard. It needs a hub that answers a ping, a
 * peer and environment data from PSWizardApply, and a Web Services server URL. The first check
 * that fails logs a warning or the caught exception and returns before any window is created.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.EMHProperties;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

public class PSWizardUpload
{
	public void doWizard()
	{
		EMHProperties prop = EMHProperties.get();
		
		if (prop != null)
		{
			// A loaded properties object is pinged at its hubURL; any status other than STATUS_OK
			// stops here and logs the hub's status message.
			int statusCode = prop.pingEMH(prop.get("hubURL"));
			if (statusCode != EMHProperties.STATUS_OK)
			{
				Logger.warning(prop.getMessageStatus());
				return;
			}
		}

		if (prop == null) {
			Logger.warning("Unable to connect to Environment Management Hub");
			return;
		}
		else
		{
			try
			{
				if (PSWizardApply.getPeer() == null)
					return;
				// "*" requests environment data with no filter; a null result ends the wizard
				// before it opens.
				if (PSWizardApply.getEnvironments("*") == null)
				{
					Logger.warning("Unable to get environment data.");
					return;
				}
			}
			catch (BaseEMFException e)
			{
				Logger.caught(e);
				return;
			}
		}
		
		if (Settings.get().getIBServerURL() == null)
		{
			Logger.warning("Web Services settings may not be set.");
			return;
		}
			
		PSWizardUploadCtrl c = new PSWizardUploadCtrl("Upload Environment");

		// Five panels are added in this order, and the last button is labelled Upload.
		c.addPanel(new PSUploadLaunchCCUpdSearchPanel("Search Customer Connection", "Do you want to launch Customer Connection once the upload is complete?"));
		c.addPanel(new PSUploadGetEnvAction());
		c.addPanel(new PSUploadPrivacyPolicyPanel( "Privacy Policy acceptance" ));
		c.addPanel(new PSUploadCCCredentialPanel( "Enter Customer Connection user name and password", "Please provide your Customer Connection credentials."));			
		c.addPanel(new PSUploadUserAlertPanel( "Confirm Customer", "Review user credential.  Press Upload to send environment data for this Customer."));
		c.setLastButton("Upload");
		c.doWizard();
	}
}
