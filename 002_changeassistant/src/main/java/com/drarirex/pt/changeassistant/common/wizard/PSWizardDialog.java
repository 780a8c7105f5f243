/*
 * Builds a centred, non-resizable dialog whose bottom strip holds a separator above a
 * right-aligned row of two buttons with fixed OK and Cancel captions. Construction runs createUI,
 * which creates both buttons hidden, then setButtonType, which reveals and labels them for the
 * chosen type. actionPerformed matches each click's command against the two captions and calls
 * onOK or onCancel, and both of these dispose the dialog unless overridden.
 */
package com.drarirex.pt.changeassistant.common.wizard;

import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public abstract class PSWizardDialog extends EscapeDialog implements
		PSWizardConstants, ActionListener {
	private JButton[] m_button = null;

	/**
	 * actionPerformed and setButtonType both read these captions, so changing one also changes the
	 * command it matches.
	 */
	private static final String[] DIALOG_BUTTON_TEXT = { "OK", "Cancel" };

	public static final int OK = 0;
	public static final int CANCEL = 1;
	public static final int OK_CANCEL = 2;

	public PSWizardDialog() {
		createUI();
		setButtonType(OK_CANCEL);
	}

	public PSWizardDialog(String name, int optionType) {
		super(frmMain.getMainFrame(), name, true);
		createUI();
		// Any type outside 0 to 2, such as -1 or 5, falls back to a single OK button.
		setButtonType(optionType >= 0 && optionType <= OK_CANCEL ? optionType : OK);
	}

	private void createUI() {
		this.setSize(WIZARD_WIDTH, WIZARD_HEIGHT);
		setResizable(false);

		// Get the size of the screen
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dContent = new Dimension(this.getWidth(), this.getHeight());
		setLocation((dScreen.width - dContent.width) / 2,
				(dScreen.height - dContent.height) / 2);
		requestFocus();

		JPanel thisPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		JSeparator sep = new JSeparator(JSeparator.HORIZONTAL);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 5, 5);
		gridbag.setConstraints(sep, c);
		thisPanel.setLayout(gridbag);
		// Fixes the separator at 570 by 5 pixels; the 5-pixel insets on each side make its grid
		// cell 580 wide.
		sep.setPreferredSize(new Dimension(570, 5));
		thisPanel.add(sep);

		// Create dialog's buttons
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		p.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		m_button = new JButton[DIALOG_BUTTON_TEXT.length];
		for (int i = 0; i < DIALOG_BUTTON_TEXT.length; i++) {
			m_button[i] = new JButton();
			m_button[i].setVisible(false);
			m_button[i].setPreferredSize(new Dimension(80, 25));
			m_button[i].addActionListener(this);
			// Glue goes before the first button and a 20-pixel gap before the last, giving glue,
			// button 0, gap, button 1.
			if (i == 0)
				p.add(Box.createHorizontalGlue());
			if (i == DIALOG_BUTTON_TEXT.length - 1)
				p.add(Box.createRigidArea(new Dimension(20, 0)));
			p.add(m_button[i]);
		}
		c.gridy = 1;
		gridbag.setConstraints(p, c);
		thisPanel.setLayout(gridbag);
		thisPanel.add(p);
		this.getContentPane().add(thisPanel, BorderLayout.SOUTH);
	}

	// Implementations of ActionListener methods
	public void actionPerformed(ActionEvent e) {
		AbstractButton b = (AbstractButton) e.getSource();
		// Commands matching neither caption are ignored, and no cancel flag is kept, so callers
		// learn the outcome only through overridden onOK and onCancel.
		if (b.getActionCommand().equals(DIALOG_BUTTON_TEXT[0])) {
			onOK();
		} else if (b.getActionCommand().equals(DIALOG_BUTTON_TEXT[1])) {
			onCancel();
		}
	}

	// method to set up the buttons.
	protected void setButtonType(int optionType) {
		// No root-pane default button is set for any type, unlike PSDialog.
		switch (optionType) {
		case OK: {
			// BUTTON_BACK (0) and BUTTON_NEXT (1) serve here only as indexes into the two-element
			// array; in the OK and CANCEL types the single visible button is slot 1, the
			// rightmost.
			m_button[BUTTON_BACK].setVisible(false);
			m_button[BUTTON_NEXT].setVisible(true);
			m_button[BUTTON_NEXT].setVisible(true);
			m_button[BUTTON_NEXT].setText(DIALOG_BUTTON_TEXT[0]);
			m_button[BUTTON_NEXT].setActionCommand(DIALOG_BUTTON_TEXT[0]);
			break;
		}
		case CANCEL: {
			m_button[BUTTON_BACK].setVisible(false);
			m_button[BUTTON_NEXT].setVisible(true);
			m_button[BUTTON_NEXT].setText(DIALOG_BUTTON_TEXT[1]);
			m_button[BUTTON_NEXT].setActionCommand(DIALOG_BUTTON_TEXT[1]);
			m_button[BUTTON_NEXT].setMnemonic('C');
			break;
		}
		case OK_CANCEL: {
			m_button[BUTTON_BACK].setVisible(true);
			m_button[BUTTON_BACK].setText(DIALOG_BUTTON_TEXT[0]);
			m_button[BUTTON_BACK].setActionCommand(DIALOG_BUTTON_TEXT[0]);
			m_button[BUTTON_NEXT].setVisible(true);
			m_button[BUTTON_NEXT].setText(DIALOG_BUTTON_TEXT[1]);
			m_button[BUTTON_NEXT].setActionCommand(DIALOG_BUTTON_TEXT[1]);
			m_button[BUTTON_NEXT].setMnemonic('C');
			break;
		}

		}
	}

	// onOK method should only be implemented by OK_CANCEL dialog, or dialog
	// that displays only one OK button as default
	protected void onOK() {
		dispose();
	}

	protected void onCancel() {
		dispose();
	}
}
