/*
 * Runs the environment upload on its own thread, using the controller's shared upload info for the
 * session, URL, customer data, request properties and file list. If the upload succeeds and the
 * info asks for it, the user may open Customer Connection Update Search. The URL from Settings is
 * probed with an HTTP GET first and opened only if it is reachable. Upload files and the shared
 * entry are removed whether or not the upload succeeded.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.http.PSHttpGet;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.util.PSThread;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.mgr.PSUploadMgr;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

class UploadThread extends PSThread
{
	private final PSWizardUploadCtrl owner;
	
	UploadThread(PSWizardUploadCtrl owner, String threadName)
	{
		super(threadName);
		this.owner = owner;
	}
	
	public void run()
	{
		PSUploadMgr uploadMgr = new PSUploadMgr(owner.m_uploadInfo.getHttpSession(), "Upload Environment");
		// upload.log sits in the upload directory and is opened with mode "a".
		uploadMgr.setLogFile(owner.m_uploadInfo.getDirectory() + PSFile.separatorChar + "upload.log", "a");				
		uploadMgr.setHttpSession(owner.m_uploadInfo.getHttpSession());
		uploadMgr.setServerURL(owner.m_uploadInfo.getURL());
		// The user name is the first and last names joined by one space.
		uploadMgr.setCustomerInfo(owner.m_uploadInfo.getCustomerID(),
			owner.m_uploadInfo.getUserFirstName() + " " +owner.m_uploadInfo.getUserLastName(),
			owner.m_uploadInfo.getCompanyName());
		PSNameValuePair[] pair = owner.m_uploadInfo.getPropertyNameValue();		
		if (pair != null)
		{
			for (int i=0; i < pair.length; i++)
			{				
				uploadMgr.setRequestProperty(pair[i].getName(), (String)pair[i].getValue());						
			}
		}
		uploadMgr.setList(owner.m_uploadInfo.getFileList());
		boolean bSuccessful = uploadMgr.uploadProcess();

		if (bSuccessful && owner.m_uploadInfo.isLaunchCCUpdateSearch())
		{
			// show a dialog asking if user want Customer Update Search
			uploadMgr.dispose();
			if (owner.promptLaunchCCUpdateSearch())
			{
				// An empty URL means the Web Services settings lack it, so the user is pointed to
				// the Options menu instead.
				if (!Settings.get().getUGURL().equals(""))
				{
					try
					{
						int status = HttpURLConnection.HTTP_NO_CONTENT;
						PSHttpGet http = new PSHttpGet(new PSHttpSession(), Settings.get().getUGURL());
						status = http.executeGet();
						// Only 200 or 302 counts as reachable; a 404, for example, shows the error
						// dialog and nothing is launched.
						if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_MOVED_TEMP)
							owner.showErrorMessage("Unable to launch Customer Connection Update Search: " + Settings.get().getUGURL());
						else
						{
							http.getHttpURLConnection().disconnect();
							// Asks cmd.exe's start command to open the URL with the system's
							// default handler.
							Runtime.getRuntime().exec(new String [] {"cmd.exe","/c", "start", Settings.get().getUGURL()});
						}
					}
					catch (MalformedURLException e1)
					{
						// A malformed URL is only logged, while an IOException from the probe or
						// the launch shows the error dialog.
						Logger.caught(e1);
					}
					catch (IOException e2)
					{
						owner.showErrorMessage("Unable to launch Customer Connection Update Search: " + Settings.get().getUGURL());
					}
				}
				else
				{
					owner.showErrorMessage("Unable to launch Customer Connection Update Search.\nPlease check Web Services settings from the menu Options.");
				}
			}
		}
		uploadMgr = null;
		// Runs after every outcome, so the collected files are deleted even when the upload
		// failed.
		owner.removeUploadFiles();
		PSSharedResource.remove(PSWizardUploadCtrl.RESOURCE_KEY);
	}
}
