/*
 * Lets the user choose whether database build scripts run automatically or manually, and keeps
 * that choice in the PSApplyInfo object shared through PSSharedResource. The constructor fetches
 * that shared object and createUI builds two grouped radio buttons, each with a description under
 * it. panelEnter scans the unapplied packages of every selected environment to learn whether a
 * database change could happen and whether any package is missing from the download directory.
 * panelExit then writes the auto-apply flag, and clicking either button asks the shared state to
 * disable the finish button.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.Manifest;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Apply wizard page, let user pick automatic or manual apply method.
 *
 */
public class PSApplyMethodPanel extends PSWizardPanel 
																implements PSWizardConstants, ActionListener
{
	/**
	 * Shared wizard state read by every method; it is never null once the constructor returns.
	 */
	private PSApplyInfo m_applyInfo;
	/**
	 * Kept as a field because panelExit reads its selection; the manual button needs no field
	 * since the group makes the two exclusive.
	 */
	private JRadioButton m_autoButton;

	public PSApplyMethodPanel(String title, String desc) throws NullPointerException
	{
		super(title, desc);

        // get the shared resource
		m_applyInfo = (PSApplyInfo) PSSharedResource.getObject("PSApplyInfo");
		// Failing here stops the page from being built without the shared state that all later
		// calls depend on.
		if (m_applyInfo == null)
		{
			throw new NullPointerException("PSApplyInfo");
		}
	}

	public void createUI()
	{

		//set layout
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

        // top label
		JTextField label1 = new JTextField("Please pick a method for executing the database build scripts.");
		label1.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
        label1.setEditable(false);
        label1.setBackground(p.getBackground());
        label1.setPreferredSize(new Dimension(520, 30));
        p.add(label1);

		JPanel p2 = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 5, 5);
		
		//auto install button
		m_autoButton = new JRadioButton("Automatically");
		// Automatic is the default, so panelExit records auto-apply unless the user picks
		// Manually.
		m_autoButton.setSelected(true);
        m_autoButton.addActionListener(this);
		p2.add(m_autoButton, c);
		
		//description for auto
		c.gridy = 1;
		// Leading blanks indent each description line so it sits under its radio button.
		String SPACES = "      ";
		JTextField txt = new JTextField(SPACES + "Database build scripts are run as automated template steps.");
		txt.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
        txt.setEditable(false);
        txt.setBackground(p.getBackground());
		p2.add(txt, c);

        //manual install button
		c.gridy = 2;
		JRadioButton manualButton = new JRadioButton("Manually");
        manualButton.addActionListener(this);
		p2.add(manualButton, c);

		//description for manual
		c.gridy = 3;
	    JTextArea txt2 = new JTextArea(SPACES + "Database build scripts are run as manual template steps.\n" + SPACES + "Note:  The apply process will pause with an alert to the user whenever\n" + SPACES + "a manual step is encountered in a change package template.");
		// A text area does not pick up the panel font by itself, so it is set to match the text
		// fields.
		txt2.setFont(p.getFont());
		txt2.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
        txt2.setEditable(false);
        txt2.setBackground(p.getBackground());
		p2.add(txt2, c);

		//put buttons in a button group
		ButtonGroup group = new ButtonGroup();
		// Grouping the two buttons makes selecting one clear the other.
		group.add(m_autoButton);
		group.add(manualButton);

		add(p);
		add(p2);

	}

    /**
     * Returns true if a database shape change is possible and no packages are missing
     * from the download directory.
     */
	public boolean panelEnter()
	{
		// Becomes true once one downloaded package's manifest lists a Record(, Field( or Index(
		// object type, or its resolution carries the database change flag.
		boolean dbShapeChangePossible = false;
		boolean packagesToDownload = false;

        // go through each environment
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
   				// A package not in the download directory only marks that a download is needed and
   				// its manifest is not opened.
   				if (!m_applyInfo.getAllPackagesInDownloadDir().containsKey(changePackage.id))
   				{
   					packagesToDownload = true;
   				}
   				else if (!dbShapeChangePossible)
   				{
		            // open manifest to get object list...
		            try
		            {
		                // Manifests are read only until a database change is found; after that,
		                // later packages are only checked for download. Any exception here is
		                // logged and the package counts as giving no database change.
		                Manifest manifest = Manifest.getManifestFromZip(changePackage.name);
		                String[] objectTypes = manifest.getObjectTypes();
		                for (int j = 0; j < objectTypes.length; j++)
		                {
		                	String objectType = objectTypes[j];
		                	if (objectType != null
                					&& (objectType.startsWith("Record(")
                							|| objectType.startsWith("Field(")
                							|| objectType.startsWith("Index(")))
		                	{
		                		dbShapeChangePossible = true;
		                		break;
		                	}
		                }
		                Resolution resolution = manifest.getResolution();
		                if (resolution != null && resolution.isDbChangeFlag())
		                {
		                	dbShapeChangePossible = true;
		                }
		            }
		            catch (Exception e)
		            {
		                Logger.caught(e);
		            }
   				}
    		}
        }
        
        // Tells later pages to be skipped whenever something still needs downloading.
        m_applyInfo.setSkipRemainingPages(packagesToDownload);

        // Example: one package with a Record( type plus one package not yet downloaded gives
        // false; if both are downloaded it gives true.
        boolean result = (dbShapeChangePossible && !packagesToDownload);
        
		return result;
	}

    /**
     * Returns true and sets the autoapply flag
     */
	public boolean panelExit()
	{
		// Stores true for Automatically and false for Manually.
		m_applyInfo.setAutoApply(m_autoButton.isSelected());

		return true;
	}

	/**
	 * Fired by either radio button, so any click, even on the button already selected, disables
	 * the finish button.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Disable the default finish button
		m_applyInfo.setDisableFinishButton(true);
	}

}
