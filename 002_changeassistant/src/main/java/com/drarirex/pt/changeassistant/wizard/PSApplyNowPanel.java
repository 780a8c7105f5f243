/*
 * Final page before applying, which always allows entry. On exit it collects the IDs of
 * prerequisite and post-requisite packages missing from the download directory in any selected
 * environment. If there are any, it prepares a download wizard and passes the change package
 * directory and those IDs through the shared PSDownloadInfo. It then lists every missing unapplied
 * package in a dialog and keeps the user on the page.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.Dimension;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PSApplyNowPanel extends PSWizardPanel implements PSWizardConstants
{
	/**
	 * Shared wizard state; never null once the constructor returns.
	 */
	private PSApplyInfo m_applyInfo;

	public PSApplyNowPanel(String title) throws NullPointerException
	{
		super(title);

        // get the shared resource
		m_applyInfo = (PSApplyInfo) PSSharedResource.getObject("PSApplyInfo");
	    if (m_applyInfo == null)
	    {
	    	throw new NullPointerException("PSApplyInfo");
	    }
	}

	public void createUI()
	{
		//set panel layout
        JPanel p = new JPanel();
        p.setPreferredSize(new Dimension(520, 117));
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));

        //vertical white space
        p.add(Box.createRigidArea(new Dimension(0, 90)));

        JTextField txt1 = new JTextField("Click Begin Apply to start.");
        txt1.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
        txt1.setBackground(p.getBackground());
        p.add(txt1);

        add(p);
	}

	public boolean panelEnter()
	{
		return true;
	}

	public boolean panelExit()
	{
		// see if we need to download anything
		// ask user to download whatever is missing
		PSWizardDownloadCtrl downloadWizard = null;
		
		// Insertion-ordered set, so an ID missing in several environments is recorded once, in the
		// order it was found.
		Set updateIDs = new LinkedHashSet();

        // find selected environments
        PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
        for (int i = 0; i < environments.length; i++)
        {
        	PSEnvironmentInfo info = environments[i];

    		// get the package array for this location
    		PSUpdatePackage[] packages = m_applyInfo.getUnappliedPackages(info.getGUID());

    		// for each package
    		for (int p = 0; p < packages.length; p++)
    		{
    			PSUpdatePackage changePackage = packages[p];
    			// Only prerequisites and post-requisites start the download path; other missing
    			// packages alone let the page exit.
    			if ((changePackage.isPrereq() || changePackage.isPostreq()) && !m_applyInfo.getAllPackagesInDownloadDir().containsKey(changePackage.id))
    			{
    				// if not in download directory, then missing
    				updateIDs.add(changePackage.id);
    			}
    		}
        }

		if (!updateIDs.isEmpty())
		{
			downloadWizard = new PSWizardDownloadCtrl("Download Change Packages");

			// grab Settings object
			Settings.get();

			// get the shared resource
			PSDownloadInfo downloadInfo = (PSDownloadInfo) PSSharedResource.getObject("PSDownloadInfo");

			// The download step gets the apply's change package directory and the collected IDs
			// through the shared PSDownloadInfo.
			downloadInfo.setDownloadDir(m_applyInfo.getChangePackageDir());
			downloadInfo.setUpdateIDs((String[]) updateIDs.toArray(new String[0]));

			// add the download panels
			downloadWizard.addPanel(new PSDownloadCCCredentialPanel("Enter Customer Connection user name and password",
					"Please provide your Customer Connection credentials."));
			downloadWizard.addPanel(new PSDownloadConfirmSelPanel("Confirm selections",
					"Review the selection below.  Press Back to re-select"));
			downloadWizard.setLastButton("Download");			
			
			// Exit is refused whenever the dialog listed at least one package.
			if (displayDownloadUnderConstruction(environments))
			{
				return false;
			}				
		}				
		
		return true;
	}
	
	/**
	 * Lists each unapplied package missing from the download directory, of any kind, and shows the
	 * dialog only when the list is not empty. The return value tells whether it was shown.
	 */
	private boolean displayDownloadUnderConstruction(PSEnvironmentInfo[] environments){
		boolean downloadRequired = false;
		StringBuffer displayText = new StringBuffer("Downloading of the following additional packages is required\n\n");
		displayText.append("Please manually download the following package(s):\n");
		Set displayed = new LinkedHashSet();
        for (int i = 0; i < environments.length; i++)
        {
        	PSEnvironmentInfo info = environments[i];

    		// get the package array for this location
    		PSUpdatePackage[] packages = m_applyInfo.getUnappliedPackages(info.getGUID());

    		// for each package not yet in the download directory
    		for (int p = 0; p < packages.length; p++)
    		{
    			PSUpdatePackage changePackage = packages[p];
    			// The displayed set keeps a package that two environments both lack from being
    			// listed twice.
    			if (!m_applyInfo.getAllPackagesInDownloadDir().containsKey(changePackage.id) && !displayed.contains(changePackage.id))
    			{
    				displayText.append(changePackage.id + "\n");
    				displayed.add(changePackage.id);
    				
    				downloadRequired = true;    				
    			}
    		}
        }	
        if(downloadRequired){
        	JOptionPane.showMessageDialog(this, displayText);
        }
        return downloadRequired;     
	}

}
