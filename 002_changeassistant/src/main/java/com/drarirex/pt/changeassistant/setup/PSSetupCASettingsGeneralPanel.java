/*
 * Edits the email notification settings as one wizard page. createUI builds the form and then
 * calls panelEnter, which copies the stored values from the Settings singleton into the fields.
 * The getters read the trimmed field text back, and getSMTPPort turns the port text into a number.
 * Key presses in the text fields and toggling the checkbox raise a modified flag, which only
 * createUI clears. The Test button sends a message through SendEmail using the values currently on
 * screen, and Advanced Options opens a modal dialog owned by the frame given to the constructor.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.SendEmail;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class PSSetupCASettingsGeneralPanel extends PSWizardPanel implements
		KeyListener, ActionListener {

	/**
	 * Used only as the parent frame of the advanced options dialog.
	 */
	private Frame m_owner;
	private JCheckBox m_sendEmailNotifications;
	private JTextField m_SMTPServer;
	private JTextField m_SMTPPort;
	private JTextField m_sendToAddress;
	private JTextField m_returnAddress;

	private JButton m_buttonTest;
	private JButton m_advancedOptions;
	
	/**
	 * Becomes true on any key typed or pressed in the four text fields, or when the checkbox fires
	 * an action; only createUI sets it back to false.
	 */
	private boolean m_modified;
	
	public PSSetupCASettingsGeneralPanel(Frame owner) {
		m_owner = owner;
	}

	/**
	 * Must run before any getter or panelEnter, because every field is null until it is created
	 * here.
	 */
	public void createUI() {
		// Cleared before panelEnter fills the fields. setText fires no key events, so loading
		// stored values leaves the panel unmodified.
		m_modified=false;
		
		// These are fixed preferred sizes: labels are 130 pixels wide, host and address fields
		// 370, and the port field 60.
		Dimension labelField = new Dimension(130, 20);
		Dimension shortField = new Dimension(60, 20);
		Dimension longField = new Dimension(370, 20);

		JPanel pnl = new JPanel();
		add(pnl);
		pnl.setBorder(new TitledBorder("Notification Settings"));

		JPanel p1 = new JPanel(new BorderLayout());
		p1.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		pnl.add("Center", p1);
		p1.setPreferredSize(new Dimension(520, 185));
		p1.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// Adds 10 pixels of right padding between each label and its field.
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.WEST;
		
		// The checkbox sits in column 1 of row 0, so it lines up with the fields and has no label
		// in column 0.
		m_sendEmailNotifications = new JCheckBox("Send Email Notifications");
		m_sendEmailNotifications.setSelected(false);
		m_sendEmailNotifications.addActionListener( this );
		c.gridx = 1;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.weighty = 1.0;
		p1.add(m_sendEmailNotifications, c);

		JLabel lblHost = new JLabel("SMTP Server:");
		lblHost.setPreferredSize(labelField);
		lblHost.setBorder(border);
		lblHost.setForeground(Color.BLACK);
		c.gridx = 0;
		c.gridy = 1;
		p1.add(lblHost, c);

		m_SMTPServer = new JTextField();
		m_SMTPServer.setPreferredSize(longField);
		m_SMTPServer.addKeyListener(this);
		c.gridx = 1;
		p1.add(m_SMTPServer, c);

		c.gridx = 0;
		c.gridy = 2;
		JLabel lblSMTPPort = new JLabel("Port:");
		lblSMTPPort.setPreferredSize(labelField);
		lblSMTPPort.setForeground(Color.BLACK);
		lblSMTPPort.setBorder(border);
		p1.add(lblSMTPPort, c);

		m_SMTPPort = new JTextField();
		m_SMTPPort.addKeyListener(this);
		m_SMTPPort.setPreferredSize(shortField);
		c.gridx = 1;
		// Fill NONE keeps the port field at its 60-pixel width instead of stretching it; the next
		// label switches back to HORIZONTAL for the remaining rows.
		c.fill = GridBagConstraints.NONE;
		p1.add(m_SMTPPort, c);

		JLabel lblSendToAddr = new JLabel("Send To:");
		lblSendToAddr.setPreferredSize(labelField);
		lblSendToAddr.setForeground(Color.BLACK);
		lblSendToAddr.setBorder(border);
		c.gridx = 0;
		c.gridy = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		p1.add(lblSendToAddr, c);
		
		m_sendToAddress = new JTextField();
		m_sendToAddress.addKeyListener(this);
		m_sendToAddress.setPreferredSize(longField);
		c.gridx = 1;
		p1.add(m_sendToAddress, c);

		JLabel lblReturnAddr = new JLabel("Return Address:");
		lblReturnAddr.setPreferredSize(labelField);
		lblReturnAddr.setForeground(Color.BLACK);
		lblReturnAddr.setBorder(border);
		c.gridx = 0;
		c.gridy = 4;
		p1.add(lblReturnAddr, c);

		m_returnAddress = new JTextField();
		m_returnAddress.addKeyListener(this);
		m_returnAddress.setPreferredSize(longField);
		c.gridx = 1;
		p1.add(m_returnAddress, c);
		
		// The Test button goes in column 1, row 5, unstretched, with 10 pixels of extra space
		// above it.
		m_buttonTest = new JButton("Test");
		m_buttonTest.addActionListener(this);
		c.gridx = 1;
		c.gridy = 5;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.NONE;
		c.insets= new Insets( 10, 2, 2, 2 );
		p1.add( m_buttonTest, c );
		
		// This second panel is added after the notification panel and holds only the Advanced
		// Options button.
		JPanel pnl2 = new JPanel();
		pnl2.setPreferredSize( new Dimension( 540,40) );
		pnl2.setLayout( new BoxLayout( pnl2, BoxLayout.Y_AXIS ) );
		pnl2.setBorder(new EmptyBorder(new Insets(10, 2, 2, 2)));
		
		add( pnl2 );
		
		m_advancedOptions = new JButton( "Advanced Options" );
		m_advancedOptions.addActionListener( this );
		pnl2.add( m_advancedOptions );
		
		panelEnter();
	}
	
	/**
	 * Always returns true. A stored port of 0 leaves the port field blank rather than showing "0",
	 * and getSMTPPort reads a blank field back as 0.
	 */
	public boolean panelEnter() {
		Settings settings = Settings.get();
		
		m_sendEmailNotifications.setSelected(settings.getSendNotifications());

		m_SMTPServer.setText(settings.getSMTPServer());
		if (settings.getPort() != 0)
			m_SMTPPort.setText(String.valueOf(settings.getPort()));

		m_sendToAddress.setText(settings.getReceiverAddress());
		m_returnAddress.setText(settings.getSenderAddress());
		
		return true;
	}

	public String getSMTPHost() {
		return m_SMTPServer.getText().trim();
	}

	/**
	 * Returns 0 for blank text, -1 for text containing any non-digit, and otherwise the parsed
	 * value. For example, " 587 " gives 587, "" gives 0 and "25a" gives -1. An all-digit string
	 * too large for an int, such as 9999999999, makes Integer.valueOf throw NumberFormatException.
	 */
	public int getSMTPPort() {
		int port = 0;
		String 	str = m_SMTPPort.getText().trim();
		
		if (!str.equals("")) {
			if (isNumber(str))
				port = Integer.valueOf(str).intValue();
			else
				port = -1;
		}
		
		return port;
	}

	public String getSendToAddress() {
		return m_sendToAddress.getText().trim();
	}

	public boolean isSendEmailNotifications() {
		return m_sendEmailNotifications.isSelected();
	}

	public String getReturnAddress() {
		return m_returnAddress.getText().trim();
	}
	
	public boolean isModified() {
		return m_modified;
	}

	/**
	 * Returns true for an empty string; getSMTPPort calls it only on non-empty text.
	 */
	private boolean isNumber(String value) {
		char[] ch = value.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			if (!Character.isDigit(ch[i]))
				return false;
		}
		
		return true;
	}

	/**
	 * Any key counts, including keys that leave the text unchanged, such as the arrow keys.
	 */
	public void keyTyped(KeyEvent e) {
		m_modified=true;
	}

	public void keyPressed(KeyEvent e) {
		m_modified=true;
	}

	public void keyReleased(KeyEvent e) {
		
	}


	/**
	 * Dispatches on the event source: the checkbox only marks the panel modified, while the
	 * buttons run the test or open the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == m_sendEmailNotifications) {
			m_modified=true;
		}
		else if ( e.getSource() == m_buttonTest)
		{
			// Only a blank host or a port of 0 (a blank field) is rejected here. Both problems are
			// reported through Logger.severe, not in a dialog.
			if (getSMTPHost().trim().length() == 0)
			{
				Logger.severe( "SMTP Server not provided");
			}
			else if (getSMTPPort() == 0)
			{
				Logger.severe( "SMTP Port not provided");
			}
			else
			{
				// Uses the values currently on screen, not the stored Settings, so a server can be
				// tried before its settings are kept.
				SendEmail sendmail = new SendEmail(getSMTPHost(), getSMTPPort(), "Test Message", "RE: Test Message From Change Assistant", getSendToAddress(), getReturnAddress());
				sendmail.send();
			}
		}
		else if( e.getSource() == m_advancedOptions )
		{
			// Passing true makes the dialog modal; it is owned by m_owner and placed relative to
			// this panel.
			PSAdvancedOptionsDlg aoDlg = new PSAdvancedOptionsDlg( m_owner, true );
			aoDlg.setLocationRelativeTo( this );
			aoDlg.show(); 
		}
	}
}
