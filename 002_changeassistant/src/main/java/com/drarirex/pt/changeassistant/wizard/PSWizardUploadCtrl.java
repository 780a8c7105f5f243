/*
 * Drives the upload wizard. The constructor fills an upload info object from Settings, including a
 * fixed upload directory, and publishes it under RESOURCE_KEY for the panels. doFinish hides the
 * window and passes the work to an UploadThread. That thread calls back
 * promptLaunchCCUpdateSearch, showErrorMessage and removeUploadFiles. doCancel does the same file
 * and resource cleanup itself.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.util.PSThread;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardController;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PSWizardUploadCtrl extends PSWizardController
{
	/**
	 * Package-private so UploadThread can read it; it is the same object stored under
	 * RESOURCE_KEY.
	 */
	PSUploadInfo m_uploadInfo;	
	public static final String RESOURCE_KEY = "PSUploadInfo";

	public PSWizardUploadCtrl(String name)
 	{
 		super(name);
		URL url =  	
			getClass().getResource("/com/drarirex/pt/wizard/pswizard16.gif");
		if( null != url )
			setIconImage(new ImageIcon( url ).getImage());
		
		// prepare the shared resources which are the shared members between panels 
		PSSharedResource.putObject(RESOURCE_KEY, m_uploadInfo = new PSUploadInfo());

		Settings settings = Settings.get();
		m_uploadInfo.setURL(settings.getIBServerURL());
		m_uploadInfo.setPropertyNameValue("From", settings.getIBUploadNode());
		m_uploadInfo.setPropertyNameValue("MessageName", settings.getIBUploadMessage());
		m_uploadInfo.setPropertyNameValue("MessageType","sync");
		// A relative path, resolved against the working directory; UploadThread also writes
		// upload.log there.
		m_uploadInfo.setDirectory(".\\upload");
		PSHttpSession httpSession = new PSHttpSession();
		String hostName = settings.getProxyHost();
		// A proxy is set only with a non-empty host and a non-zero port.
		if (hostName != null && !hostName.equals("") && settings.getProxyPort() != 0)
			httpSession.setProxy(settings.getProxyHost(), settings.getProxyPort());
		m_uploadInfo.setHttpSession(httpSession);
 	}

	public void doNext() 
 	{
 	}
	
	public void doBack()
 	{
 	}

	public void doCancel()
 	{
		// Cancel does this cleanup itself, because no upload thread runs to do it.
		removeUploadFiles();
		PSSharedResource.remove(RESOURCE_KEY);
		dispose();
 	}
	
	public void doFinish()
 	{
		// upload starts from the thread
		// this just finishes, does not wait for the thread to complete.
		setVisible(false);
 		// The thread is started but not waited for; after a 20 ms pause the window is disposed
 		// while the upload continues.
 		PSThread uploader = new UploadThread(this, "PSUploadMgr");
 		uploader.start();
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

	final void removeUploadFiles()
	{
		File[] files = m_uploadInfo.getFileList();
		// A null list means no files were collected, so there is nothing to delete.
		if (files == null)
			return;
		for (int j=0; j < files.length; j++)
		{
			// Files that no longer exist are skipped.
			if (files[j].exists())
			{
				PSFile thisFile = new PSFile(files[j].getAbsolutePath());
				try
				{
					// Content is cleared before the file is deleted. An IOException from open or
					// clear is ignored, so close and delete still run.
					thisFile.open("rw");
					thisFile.clear();
				}
				catch (IOException e)
				{
				}
				thisFile.close();
				files[j].delete();
			}
		}
	}

	final boolean promptLaunchCCUpdateSearch()
	{
		int answer = JOptionPane.showConfirmDialog(this, "Do you want to launch Customer Connection Update Search now?",
			"Upload Environment Successful", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// OK_OPTION equals YES_OPTION, so Yes returns true.
		return (answer == JOptionPane.OK_OPTION);
	}

	final void showErrorMessage(String msg)
	{
		JOptionPane.showMessageDialog(this, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

}
