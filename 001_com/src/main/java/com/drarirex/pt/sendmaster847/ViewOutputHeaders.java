/*
 * A modal dialog that shows response headers in a scrolling text area, titled with the round-trip
 * time, the response code and an optional message. Callers use displayDialog, which styles the
 * text area, sets the title and text, then shows the dialog centred over its parent; as the dialog
 * is modal, that call blocks until it is closed. The Close button and the window-close event both
 * lead to one method that only hides the dialog, so the same instance can be shown again.
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ViewOutputHeaders extends JDialog
{
	/**
	 * Makes addNotify grow the size by the window insets only once, even if the native peer is
	 * created again.
	 */
	private boolean fComponentsAdjusted;

	JScrollPane spHeaders = new JScrollPane();
	JTextArea taOutputHeaders = new JTextArea();
	JPanel JPanel1 = new JPanel();
	JPanel JPanel2 = new JPanel();
	JPanel JPanel3 = new JPanel();
	JButton btnClose = new JButton();

	public ViewOutputHeaders(Frame parentFrame)
	{
		super(parentFrame);
		fComponentsAdjusted = false;

		setTitle("Output Headers");
		setModal(true);
		getContentPane().setLayout(new GridBagLayout());
		// This is the client size; addNotify later adds the insets to it.
		setSize(480, 275);
		setVisible(false);
		spHeaders.setOpaque(true);
		getContentPane().add(spHeaders, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 5, 0, 4), 402, 165));
		spHeaders.getViewport().add(taOutputHeaders);
		taOutputHeaders.setBounds(0, 0, 402, 183);
		JPanel1.setLayout(new GridBagLayout());
		getContentPane().add(JPanel1, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JPanel1.add(JPanel2, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// With no layout manager, btnClose needs the explicit bounds set below, and the padding of
		// 69x23 gives this panel room for it.
		JPanel3.setLayout(null);
		JPanel1.add(JPanel3, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 69, 23));
		btnClose.setText("Close");
		btnClose.setMnemonic((int) 'C');
		JPanel3.add(btnClose);
		btnClose.setBounds(0, 0, 70, 25);

		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		btnClose.addActionListener(lSymAction);
		Color defaultFontColor = new Color(102,102,153);
		btnClose.setForeground(defaultFontColor);

		// Pressing Enter also fires btnClose, which hides the dialog.
		getRootPane().setDefaultButton(btnClose);
	}

	// Centers the dialog over its parent before showing it.
	public void setVisible(boolean b)
	{
		if (b)
		{
			Rectangle bounds = getParent().getBounds();
			Dimension size = this.getSize();

			// For example, a parent at x=100 that is 800 wide and a dialog 480 wide give x = 100 +
			// (800 - 480) / 2 = 260.
			this.setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
		}
		super.setVisible(b);
	}

	public ViewOutputHeaders()
	{
		this((Frame) null);
	}

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.

		Dimension d = getSize();

		// Insets are only known once the peer exists, so the size is read first and widened
		// afterwards; with insets of 4, 4, 23 and 4, 480x275 becomes 488x302.
		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets

		Insets insets = getInsets();

		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);

		fComponentsAdjusted = true;
	}

	public void displayDialog(Font theFont, Color theTextColor, Color theTextBGColor, String theResponseCode,
			String theResponseMsg, String theHeaders, String roundTripTime)
	{
		this.setFontInfo(theFont);
		this.setTextColor(theTextColor);
		this.setTextBGColor(theTextBGColor);
		// For example, "120ms", "200" and "OK" give "[120ms] (200) - OK"; a null message leaves
		// "[120ms] (200)", while a null time or code shows as "null".
		String title = "[" + roundTripTime + "] (" + theResponseCode + ")";

		if (theResponseMsg != null)
		{
			title = title + " - " + theResponseMsg;
		}
		setTitle(title);

		// The text must be set before setVisible, because showing a modal dialog blocks until it
		// is closed.
		SendMasterUtil.setTextArea(taOutputHeaders, theHeaders);
		setVisible(true);
	}

	class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			// Events from any other window are ignored.
			if (object == ViewOutputHeaders.this)
				jAboutDialog_windowClosing(event);
		}
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == btnClose)
				btnClose_actionPerformed(event);
		}
	}

	void jAboutDialog_windowClosing(java.awt.event.WindowEvent event)
	{
		jAboutDialog_windowClosing_Interaction1(event);
	}

	void jAboutDialog_windowClosing_Interaction1(java.awt.event.WindowEvent event)
	{
		this.setVisible(false); // hide the Dialog
	}

	void btnClose_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Null is passed because the hiding method never reads its event.
		jAboutDialog_windowClosing_Interaction1(null);

	}

	private void setFontInfo(Font theFont)
	{
		taOutputHeaders.setFont(theFont);
	}

	private void setTextColor(Color theColor)
	{
		taOutputHeaders.setForeground(theColor);
		taOutputHeaders.setCaretColor(theColor);
	}

	private void setTextBGColor(Color theColor)
	{
		taOutputHeaders.setBackground(theColor);

	}

}
