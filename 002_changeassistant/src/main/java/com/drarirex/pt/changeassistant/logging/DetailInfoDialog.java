/*
 * Displays a string as HTML in a read-only, non-resizable modal dialog with a single OK button.
 * showDetailDialog constructs the dialog and shows it, and because the dialog is modal the call
 * returns only once it closes. The OK button and the window-close event both go to closeDialog,
 * which hides and disposes the window.
 */
package com.drarirex.pt.changeassistant.logging;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;

/**
 * A dialog to show the HTML content of the detailed exception log message.
 */
public final class DetailInfoDialog extends EscapeDialog
{
	private JScrollPane jScrollPane1;

	private JTextPane jTextPane1;

	private JButton OK;

	private JPanel jPanel2;

	private JPanel jPanel1;

	/**
	 * Shows a Java exception detail dialog.
	 * 
	 * @param parent
	 * @param details
	 */
	public static void showDetailDialog(Frame parent, String details)
	{
		// The call blocks here until the user dismisses the dialog, so the caller continues only
		// afterwards.
		new DetailInfoDialog(parent, details).show();
	}

	private DetailInfoDialog(Frame parent, String content)
	{
		super(parent, true);
		setResizable(false);
		// This must run first, because it creates the text pane that the following lines
		// configure.
		initComponents();

		// The content type is set before the text so that the string is parsed as HTML markup
		// rather than shown literally.
		jTextPane1.setContentType("text/html");
		jTextPane1.setText(content);

		// This runs after pack, so centering uses the final size; a null parent centers the dialog
		// on the screen.
		setLocationRelativeTo(parent);
	}

	private void initComponents()
	{
		jPanel1 = new JPanel();
		jScrollPane1 = new JScrollPane();
		jTextPane1 = new JTextPane();
		jPanel2 = new JPanel();
		OK = new JButton();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Logging Details");
		setModal(true);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				closeDialog(evt);
			}
		});

		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
		jPanel1.setPreferredSize(new Dimension(803, 303));

		jTextPane1.setBorder(new EtchedBorder());
		jTextPane1.setEditable(false);
		jTextPane1.setMinimumSize(new Dimension(100, 200));
		jTextPane1.setPreferredSize(new Dimension(600, 400));
		jScrollPane1.setViewportView(jTextPane1);

		jPanel1.add(jScrollPane1);

		getContentPane().add(jPanel1, BorderLayout.CENTER);

		OK.setText("OK");
		OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				OKActionPerformed(evt);
			}
		});

		jPanel2.add(OK);

		getContentPane().add(jPanel2, BorderLayout.SOUTH);

		pack();
	}

	private void OKActionPerformed(ActionEvent evt)
	{
		closeDialog(null);
	}

	/** Closes the dialog */
	final void closeDialog(WindowEvent evt)
	{
		setVisible(false);
		dispose();
	}

	/**
	 * Test method
	 */
	public static void main(String args[])
	{
		showDetailDialog(null, "An exception was <b>caught</b>");

		System.exit(0);
	}
}
