package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class is the preparation panel of the Apply Wizard.
 * It extends PSWizardPanel class and implements PSWizardConstants.
 * It asks the user to acknowledge that the target environment is "clear".
 * It also encourages the user to backup their environment prior to
 * applying change packages.
 *
 */
public class PSApplyEMHPrepPanel extends PSWizardPanel implements PSWizardConstants
{
	
	/**
	 * Must be ticked before panelExit lets the wizard move on.
	 */
	private JCheckBox m_acknowledge;
	private PSApplyInfo m_applyInfo;

	/**
	 * Fails with NullPointerException unless a PSApplyInfo was stored under "PSApplyInfo" before
	 * this panel is built.
	 */
	public PSApplyEMHPrepPanel(String label, String text) throws NullPointerException
	{
		super (label, text);
		if ((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo")) == null)
			throw new NullPointerException("PSApplyInfo");
	}

	public void createUI()
	{
		JPanel panel = new JPanel();
		// One column with as many rows as needed, so the text and the checkbox split the 150 pixel
		// height equally.
		panel.setLayout(new GridLayout(0, 1));
		panel.setPreferredSize(new Dimension(520, 150));
		JTextArea txt = new JTextArea("It is recommended that you run audit reports to ensure that your"
				                    + " target environment is 'clear' prior to applying Change Packages."
									+ "\n\nIn addition, it may also be prudent to backup your environment prior to applying Change Packages.");
		txt.setFont(panel.getFont());
		txt.setBackground(this.getBackground());
		txt.setLineWrap(true);
		txt.setWrapStyleWord(true);
		txt.setEditable(false);
		panel.add(txt);
		m_acknowledge = new JCheckBox("Click here to acknowledge that you have read this information.");
		m_acknowledge.setSelected(false);
		panel.add(m_acknowledge);
		add(panel);
	}

	public boolean panelEnter()
	{
		return true;
	}

	public boolean panelExit()
	{
		// check if acknowledge button is clicked
		if (!m_acknowledge.isSelected())
		{
			javax.swing.JOptionPane.showMessageDialog (this,
													   "Click button acknowledge to continue.",
													   "Error",
													   JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Only reached when the box is ticked, so this always stores true.
		m_applyInfo.setAcknowledge(m_acknowledge.isSelected());
		return true;
	}
}
