package com.drarirex.pt.changeassistant.wizard;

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
 * Description: Asks user if s/he wants to update the environment information.
 * <p>
 */
public class PSLaunchWizardUploadPanel
	extends PSWizardPanel
	implements PSWizardConstants {

	private JRadioButton m_launchButton;

	/**
	 * Construct a new panel.
	 * @param name
	 *                The name of this panel.
	 * @param help
	 *                The help text to show on this panel.
	 */
	public PSLaunchWizardUploadPanel(String name, String help)
		throws NullPointerException {

		super(name, help);
	}

	/**
	 * Create the UI for this panel.
	 */
	public void createUI() {

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		JTextField label1 =
			new JTextField(
				"Do you want to update your environment information at DrariRex?");
		label1.setBorder(new EmptyBorder(0, 0, 0, 0));
		label1.setEditable(false);
		label1.setBackground(p.getBackground());
		// The fixed 520x30 size, no edit and the panel's background make this field look like a
		// plain label.
		label1.setPreferredSize(new Dimension(520, 30));
		p.add(label1);

		JPanel p2 = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 5, 5);
		// Same face and size as the panel font, but forced to PLAIN style.
		Font font = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());

		m_launchButton = new JRadioButton("Yes, launch the Upload Environment wizard.");
		m_launchButton.setPreferredSize(new Dimension(490,20));
		m_launchButton.setFont(font);
		// Yes is preselected, so isUpload returns true unless the user picks No.
		m_launchButton.setSelected(true);
		p2.add(m_launchButton, c);

		// Next row of the same column. The constraints object is reused for it.
		c.gridy++;
		JRadioButton noButton = new JRadioButton("No, I will do this later.");
		noButton.setFont(font);
		p2.add(noButton, c);

		// setup group- can only select one at a time
		ButtonGroup group = new ButtonGroup();
		group.add(m_launchButton);
		group.add(noButton);

		add(p);
		add(p2);
	}
	
	/**
	 * Get the user's decision whether to launch the upload environment wizard.
	 * @return boolean
	 *               The user's decision whether to launch the upload environment wizard.
	 */
	public boolean isUpload () {
		
		// Valid only after createUI has run; before that m_launchButton is null.
		return m_launchButton.isSelected();
	}
}
