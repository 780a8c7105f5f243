/*
 * Drives the download wizard. The constructor fills a download info object from Settings and
 * publishes it under RESOURCE_KEY so the panels can share it. doFinish hands the work to a
 * DownloadThread, which later calls promptApplyWizardAnyway and removes the shared entry itself.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardController;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PSWizardDownloadCtrl extends PSWizardController
{
	/**
	 * Package-private so DownloadThread can read it; it is the same object stored under
	 * RESOURCE_KEY.
	 */
	PSDownloadInfo m_downloadInfo;
	public static final String RESOURCE_KEY = "PSDownloadInfo";

	public PSWizardDownloadCtrl(String name) throws NullPointerException
 	{
 		super(name);

		URL url =  	
			getClass().getResource("/com/drarirex/pt/wizard/pswizard16.gif");
		if( null != url )
			setIconImage(new ImageIcon( url ).getImage());
		
		// prepare the shared resources which are the shared members between panels 
		PSSharedResource.putObject(RESOURCE_KEY, m_downloadInfo = new PSDownloadInfo());

		Settings settings = Settings.get();
		m_downloadInfo.setURL(settings.getIBServerURL());
		m_downloadInfo.setPropertyNameValue("From", settings.getIBDownloadNode());
		m_downloadInfo.setPropertyNameValue("MessageName", settings.getIBDownloadMessage());
		m_downloadInfo.setPropertyNameValue("MessageType","sync");
		PSHttpSession httpSession = new PSHttpSession();
		String hostName = settings.getProxyHost();
		// A proxy is set only with a non-empty host and a non-zero port; an empty host or port 0
		// leaves the session without one.
		if (hostName != null && !hostName.equals("") && settings.getProxyPort() != 0)
			httpSession.setProxy(settings.getProxyHost(), settings.getProxyPort());
		m_downloadInfo.setHttpSession(httpSession);
 	}

	public void doNext() 
 	{
 	}
	
	public void doBack()
 	{
 	}
	
	public void doCancel()
 	{
		dispose();
 	}
	
	public void doFinish()
 	{
		// download starts from the thread
		// this just finishes, does not wait for the thread to complete.
 		setVisible(false);
 		// The window is hidden first and disposed about 20 ms after the thread starts, without
 		// waiting for the download; the thread keeps its own reference to this controller.
 		Thread downloader = new DownloadThread(this);
 		downloader.start();
 		try
 		{
 			Thread.sleep(20);
 		}
 		catch(InterruptedException e)
 		{
 			e.printStackTrace();
 		}
		dispose();
 	}
	
	final boolean promptApplyWizardAnyway(boolean bSuccessful)
	{
		int answer = JOptionPane.showConfirmDialog(this, "Do you want to launch Apply Change Packages anyway?",
			"Download Change Packages" + (bSuccessful ? " Successful" : " Unsuccessful"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// OK_OPTION and YES_OPTION share the value 0, so this is true when the user picks Yes.
		// DownloadThread calls it only after a failed download, so bSuccessful is false and the
		// title reads "Download Change Packages Unsuccessful".
		return (answer == JOptionPane.OK_OPTION);
	}	 	
}
