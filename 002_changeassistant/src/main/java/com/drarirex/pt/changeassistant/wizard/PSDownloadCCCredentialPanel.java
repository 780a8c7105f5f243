/*
 * Asks for a user name and password and checks them against the logon site configured in Settings
 * before the wizard may go on. panelExit authenticates with the HTTP session from the shared
 * PSDownloadInfo and, on success, copies the returned customer and user details plus the
 * credentials into it. The result is remembered in m_authenticated, so later exits pass without a
 * new logon until a key is typed in either field, which clears the flag.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.mgr.PSCCAuthenticator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Collects the user's CC logon credentials and authenticates them.
 */
public class PSDownloadCCCredentialPanel extends PSWizardPanel implements PSWizardConstants, KeyListener {
	/**
	 * Fails with a NullPointerException when no PSDownloadInfo has been registered as a shared
	 * resource, since panelExit needs it.
	 */
	public PSDownloadCCCredentialPanel(String name, String text) throws NullPointerException {
		super(name, text);
		if ((m_downloadInfo = (PSDownloadInfo) PSSharedResource.getObject("PSDownloadInfo")) == null) {
			throw new NullPointerException("PSDownloadInfo");
		}
		m_authenticated = false;
	}

	public void createUI() {
		JPanel textPanel = new JPanel();
		textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
		JTextField infoField = new JTextField("Please enter your user name and password.");
		infoField.setBorder(new EmptyBorder(0, 0, 0, 0));
		infoField.setEditable(false);
		textPanel.setPreferredSize(new Dimension(520, 40));
		textPanel.add(infoField);
		add(textPanel);
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new GridBagLayout());
		fieldPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		add(BorderLayout.CENTER, fieldPanel);
		GridBagConstraints constraints = new GridBagConstraints();
		Dimension editField = new Dimension(140, 20);
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
		constraints.insets = new Insets(2, 2, 2, 2);
		constraints.anchor = GridBagConstraints.EAST;
		JLabel userNameLabel = new JLabel("User Name:");
		userNameLabel.setForeground(Color.black);
		userNameLabel.setBorder(border);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weightx = 0.0;
		constraints.fill = GridBagConstraints.EAST;
		fieldPanel.add(userNameLabel, constraints);
		m_userName = new JTextField();
		m_userName.setPreferredSize(editField);
		m_userName.addKeyListener(this);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		fieldPanel.add(m_userName, constraints);
		JLabel passwordLabel = new JLabel("Password:");
		passwordLabel.setForeground(Color.black);
		passwordLabel.setBorder(border);
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.weightx = 0.0;
		constraints.fill = GridBagConstraints.EAST;
		fieldPanel.add(passwordLabel, constraints);
		m_password = new JPasswordField();
		m_password.addKeyListener(this);
		m_password.setPreferredSize(editField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		fieldPanel.add(m_password, constraints);
		constraints.fill = GridBagConstraints.BOTH;
		add(fieldPanel);
		JPanel statusPanel = new JPanel(new FlowLayout());
		statusPanel.setPreferredSize(new Dimension(520, 40));
		m_logonStatus = new JLabel("");
		m_logonStatus.setForeground(Color.RED);
		statusPanel.add(m_logonStatus);
		add(statusPanel);
	}

	/**
	 * Clears the status left by an earlier failed attempt each time the panel is shown.
	 */
	public boolean panelEnter() {
		m_logonStatus.setText("");
		return true;
	}

	/**
	 * Returns true only after a successful authentication. An empty user name or an incomplete
	 * logon configuration stops the exit with a dialog before any connection is made. A wrong
	 * password or a connection error stays on the panel, shows the reason in the status label and
	 * clears the password field.
	 */
	public boolean panelExit() {
		if (!m_authenticated) {
			if (m_userName.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(
					this,
					"Enter user name and password to continue.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}

			Settings settings = Settings.get();
			// The logon site, action URL and target URL all must be non-empty to build the
			// authenticator.
			if (settings.getCCLogonSite().equals("")
				|| settings.getCCActionURL().equals("")
				|| settings.getCCTargetURL().equals("")) {
				JOptionPane.showMessageDialog(
					this,
					"Unable to connect to logon site.\nPlease check Web Services settings from the menu Options.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}

			try {
				PSCCAuthenticator authenticator =
					new PSCCAuthenticator(
						m_downloadInfo.getHttpSession(),
						settings.getCCLogonSite(),
						settings.getCCActionURL(),
						settings.getCCTargetURL());
				authenticator.setPasswordAuthentication(m_userName.getText().trim(), m_password.getPassword());
				// The assignment records the result, so a failed attempt also leaves the flag
				// false.
				if (m_authenticated = authenticator.requestAuthentication()) {
					m_downloadInfo.setCompanyName(authenticator.getCompanyName());
					m_downloadInfo.setCustomerID(authenticator.getCustomerID());
					m_downloadInfo.setCustomerType(authenticator.getCustomerType());
					m_downloadInfo.setUserFirstName(authenticator.getFirstName());
					m_downloadInfo.setUserLastName(authenticator.getLastName());
					m_downloadInfo.setUsername(m_userName.getText().trim());
					m_downloadInfo.setPassword(m_password.getPassword());
				} else {
					m_logonStatus.setText("You have entered an incorrect user name or password.");
					m_password.setText("");
				}
			}
			catch (Exception e) {
				// Shows only the part after the first colon, or the whole message when there is
				// none. For example, "java.net.ConnectException: timed out" has its colon at index
				// 25, so the text from index 26, " timed out", is shown.
				String message = e.getMessage() != null ? e.getMessage() : e.toString();
				int index = message.indexOf(':');
				if (index == -1) {
					index = 0;
				} else {
					index++;
				}

				m_logonStatus.setText("Unable to connect to logon site: " + message.substring(index));
				m_password.setText("");
			}
		}

		return m_authenticated;
	}

	public String getUserName() {
		return m_userName.getText().trim();
	}

	public char[] getPassword() {
		return m_password.getPassword();
	}

	/**
	 * Any typing in the user name or password field forces a fresh authentication on the next
	 * exit.
	 */
	public void keyTyped(KeyEvent e) {
		m_authenticated = false;
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	private JTextField m_userName;
	private JPasswordField m_password;
	private JLabel m_logonStatus;
	private PSDownloadInfo m_downloadInfo;
	private boolean m_authenticated;
}
