/*
 * Runs one change-package download on its own thread, reading every setting from the owning
 * controller's shared download info. run configures and runs a download manager, may start the
 * apply wizard, and always clears the HTTP session and the shared entry at the end.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.mgr.PSDownloadMgr;

class DownloadThread extends Thread
{
	private final PSWizardDownloadCtrl owner;
	
	DownloadThread(PSWizardDownloadCtrl owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		PSDownloadMgr downloadMgr = new PSDownloadMgr(owner.m_downloadInfo.getHttpSession(), "Download Change Packages");
		String logFile = "download.log";
		
		// The log goes to download.log inside the download directory, opened with mode "a".
		downloadMgr.setLogFile(owner.m_downloadInfo.getDownloadDir() + PSFile.separatorChar + logFile, "a");				
		downloadMgr.setServerURL(owner.m_downloadInfo.getURL());
		PSNameValuePair[] pair = owner.m_downloadInfo.getPropertyNameValue();		
		if (pair != null)
		{
			for (int i=0; i < pair.length; i++)
			{				
				downloadMgr.setRequestProperty(pair[i].getName(), (String)pair[i].getValue());				
			}
		}
		downloadMgr.setDownloadDir(owner.m_downloadInfo.getDownloadDir());
		downloadMgr.setList(owner.m_downloadInfo.getUpdateIDs());
		boolean bSuccessful = false;
		// With the apply flag set, success starts the apply wizard directly, while failure asks
		// the user first; with the flag off, neither branch runs.
		if ((bSuccessful = downloadMgr.downloadProcess()) && owner.m_downloadInfo.isApplyWizard())
		{
			downloadMgr.dispose();
			new PSWizardApply().doWizard();
		}
		else if (!bSuccessful && owner.m_downloadInfo.isApplyWizard() && owner.promptApplyWizardAnyway(bSuccessful))
		{
			downloadMgr.dispose();
			new PSWizardApply().doWizard();
		}
		// This cleanup runs on every path, so the entry the controller registered is gone once the
		// thread ends.
		owner.m_downloadInfo.setHttpSession(null);
		PSSharedResource.remove(PSWizardDownloadCtrl.RESOURCE_KEY);
	}
}
