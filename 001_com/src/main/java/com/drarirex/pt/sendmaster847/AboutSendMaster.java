/*
 * Shows a fixed-size modal About dialog with an icon, three text labels and an OK button placed by
 * absolute coordinates. Showing it goes through the overridden setVisible, which first centres the
 * dialog over its parent frame. When the dialog becomes displayable, addNotify enlarges it once by
 * the window insets so the interior keeps the size given in the constructor. Pressing OK, pressing
 * Enter or closing the window all end in setVisible(false), which hides the dialog without
 * disposing it.
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutSendMaster extends JDialog {

	/**
	 * Set by addNotify after the first insets adjustment, so the size is grown only once even if
	 * the dialog becomes displayable again.
	 */
	boolean fComponentsAdjusted;
	JButton okButton = new JButton();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel2 = new JLabel();
	ImageIcon iconDrariRex = new ImageIcon(SendMasterUtil.getImageURL("images/drarirex.gif"));

	public AboutSendMaster(Frame parentFrame) {
		super(parentFrame);
		fComponentsAdjusted = false;
		setTitle("About Send Master");
		setResizable(false);
		setModal(true);
		// With no layout manager, each component shows only at the bounds set on it below.
		getContentPane().setLayout(null);
		// This is the interior size; addNotify later adds the frame insets to it.
		setSize(316, 131);
		setVisible(false);
		okButton.setText("OK");
		okButton.setOpaque(false);
		okButton.setMnemonic(KeyEvent.VK_O);
		getContentPane().add(okButton);
		okButton.setBounds(116, 96, 70, 25);
		JLabel1.setText("");
		getContentPane().add(JLabel1);
		JLabel1.setBounds(12, 12, 65, 52);
		JLabel3.setText("All Rights Reserved.");
		getContentPane().add(JLabel3);
		JLabel3.setBounds(84, 60, 120, 24);
		JLabel4.setText("Copyright \u00a9 1988-2005 DrariRex, Inc.");
		getContentPane().add(JLabel4);
		JLabel4.setBounds(84, 36, 225, 24);
		JLabel2.setText("Send Master, PeopleTools 8.4.4");
		getContentPane().add(JLabel2);
		JLabel2.setBounds(84, 12, 200, 24);
		JLabel1.setIcon(iconDrariRex);

		Color defaultFontColor = new Color(102, 102, 153);
		okButton.setForeground(defaultFontColor);
		JLabel3.setForeground(defaultFontColor);
		JLabel4.setForeground(defaultFontColor);
		JLabel2.setForeground(defaultFontColor);

		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		// Pressing Enter activates OK, which hides the dialog.
		getRootPane().setDefaultButton(okButton);
	}

	/**
	 * setVisible centers this dialog over its parent
	 */
	public void setVisible(boolean b) {
		// Only showing repositions the dialog; hiding leaves its location unchanged.
		if (b) {
			Rectangle bounds = getParent().getBounds();
			Dimension size = getSize();

			// Integer centring, e.g. parent at (100,100) sized 500x400 and dialog 316x131 gives x
			// = 100 + 184/2 = 192 and y = 100 + 269/2 = 234.
			setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
		}
		super.setVisible(b);
	}

	/**
	 * addNotify is called when the dialog becomes displayable; the size is
	 * grown once by the insets
	 */
	public void addNotify() {
		// Captured before super.addNotify, because the insets only become known once the dialog is
		// displayable.
		Dimension oldSize = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		Insets insets = getInsets();
		setSize(insets.left + insets.right + oldSize.width, insets.top + insets.bottom + oldSize.height);

		fComponentsAdjusted = true;
	}

	class SymWindow extends WindowAdapter {
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			// Reacts only to closing of this dialog.
			if (object == AboutSendMaster.this)
				jAboutDialog_windowClosing(event);
		}
	}

	void jAboutDialog_windowClosing(WindowEvent event) {
		jAboutDialog_windowClosing_Interaction1(event);
	}

	void jAboutDialog_windowClosing_Interaction1(WindowEvent event) {
		setVisible(false);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_actionPerformed(event);
		}
	}

	void okButton_actionPerformed(ActionEvent event) {
		// Passes null because the hiding step never reads its event.
		jAboutDialog_windowClosing_Interaction1(null);
	}

}
