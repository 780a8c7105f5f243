package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This panel gives the user the option to launch the Customer Connection
 * Update Search.
 * 
 */
public class PSUploadLaunchCCUpdSearchPanel extends PSWizardPanel implements
		PSWizardConstants
{
	/**
	 * Kept as a field because its state is read on panel exit. The No button needs no field, since
	 * the group makes the two buttons exclusive.
	 */
	private JRadioButton m_yesButton;

	/**
	 * Upload info object
	 */
	private PSUploadInfo m_uploadInfo;

	/**
	 * Constructor
	 * 
	 * @throws NullPointerException
	 *             if no upload information is shared
	 */
	public PSUploadLaunchCCUpdSearchPanel(String text, String help)
			throws NullPointerException
	{
		super(text, help);
		// The wizard must share a PSUploadInfo under this key before this panel is built; the
		// user's choice is stored into it.
		m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo");
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");
	}

	/**
	 * This method will create the UI elements of this panel.
	 */
	public void createUI()
	{
		JPanel qPanel = new JPanel();
		qPanel.setLayout(new BoxLayout(qPanel, BoxLayout.Y_AXIS));
		// A non-editable, borderless text field with the panel's background serves as the question
		// label.
		JTextField qLabel = new JTextField("Do you want to perform the "
				+ "Customer Connection Update Search now?");
		qLabel.setBorder(new EmptyBorder(0, 0, 0, 0));
		qLabel.setEditable(false);
		qLabel.setBackground(qPanel.getBackground());
		qLabel.setPreferredSize(new Dimension(520, 30));
		qPanel.add(qLabel);

		JPanel rPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(5, 5, 5, 5);
		// Plain style, at the panel font's name and size.
		Font font = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());
		m_yesButton = new JRadioButton("Yes, launch Customer Connection Update Search.");
		m_yesButton.setPreferredSize(new Dimension(490, 20));
		m_yesButton.setFont(font);
		// Yes is the default, so leaving the panel untouched requests the search.
		m_yesButton.setSelected(true);
		rPanel.add(m_yesButton, gbc);
		gbc.gridy = 1;
		JRadioButton noButton = new JRadioButton("No, I will do this later.");
		noButton.setFont(font);
		rPanel.add(noButton, gbc);
		// The group allows only one of Yes and No to be selected.
		ButtonGroup group = new ButtonGroup();
		group.add(m_yesButton);
		group.add(noButton);
		
		add(qPanel);
		add(rPanel);
	}

	/**
	 * Called when the panel is entered.
	 * 
	 * @return Always true.
	 */
	public boolean panelEnter()
	{
		return(true);
	}

	/**
	 * Stores the user's choice in the upload information.
	 * 
	 * @return Always true.
	 */
	public boolean panelExit()
	{
		// The choice is stored on every exit, not only when it changes.
		m_uploadInfo.setLaunchCCUpdateSearch(m_yesButton.isSelected());
		return(true);
	}
}
