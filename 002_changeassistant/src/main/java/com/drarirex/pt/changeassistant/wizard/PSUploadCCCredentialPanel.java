/*
 * Collects a user name and password in a wizard step and, when the user leaves the step, checks
 * them against the logon site configured in Settings through PSCCAuthenticator. On success it
 * copies the returned company, customer and name details, plus the entered credentials, into the
 * PSUploadInfo object shared through PSSharedResource. The constructor needs that shared object to
 * exist already. Typing in either field clears the authenticated flag, so the next panelExit logs
 * on again with the edited values. A "View XML" link on the panel opens PSUploadPreviewEnvDlg.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.mgr.PSCCAuthenticator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Description: Gather user name and password to CC.
 * This dialog will also have a hyperlink to PSUploadPreviewEnvDlg.  
 */
public class PSUploadCCCredentialPanel
	extends PSWizardPanel
	implements PSWizardConstants, HyperlinkListener, KeyListener {

	private JTextField m_userName;
	private JPasswordField m_password;
	private JLabel m_logonStatus;
	private JTextPane m_viewPrivacy;
	private JTextPane m_viewXML;

	/**
	 * Shared upload data; it is written only after a successful logon in panelExit.
	 */
	private PSUploadInfo m_uploadInfo;

	//true if user is authenticated
	private boolean m_authenticated;

	/**
	 * Creates a new UI panel object.
	 * @param name The name of this panel.
	 * @param help The help text to show on this panel.
	 */
	public PSUploadCCCredentialPanel(final String name, final String help)
		throws NullPointerException {

		super(name, help);

		m_uploadInfo =
			(PSUploadInfo) PSSharedResource.getObject("PSUploadInfo");
		// Fails at construction when no PSUploadInfo is registered, so panelExit can use
		// m_uploadInfo without a null check.
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");

		m_authenticated = false;
	}

	/**
	 * Create the UI for this panel.
	 */
	public void createUI() {

		// instruction text
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		JTextField txt1 =
			new JTextField("Please enter your user name and password.");
		txt1.setForeground(Color.black);
		txt1.setBorder(new EmptyBorder(0, 0, 0, 0));
		txt1.setEditable(false);
		p.setPreferredSize(new Dimension(520, 40));
		p.add(txt1);

		add(p);

		// credentials panel
		JPanel p2 = new JPanel();
		p2.setLayout(new GridBagLayout());
		p2.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		add("Center", p2);

		GridBagConstraints c = new GridBagConstraints();
		Dimension editField = new Dimension(140, 20);

		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));

		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.EAST;

		// create User ID
		JLabel lbl1 = new JLabel("User Name:");
		lbl1.setBorder(border);
		lbl1.setForeground(Color.black);
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.EAST;
		p2.add(lbl1, c);
		m_userName = new JTextField();
		m_userName.setPreferredSize(editField);
		// Each key typed here resets m_authenticated through keyTyped, so a changed name is never
		// carried by an earlier successful logon.
		m_userName.addKeyListener(this);
		c.gridx = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		p2.add(m_userName, c);

		// create password
		JLabel lbl2 = new JLabel("Password:");
		lbl2.setForeground(Color.black);
		lbl2.setBorder(border);
		c.gridx = 0;
		c.gridy = 2;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.EAST;
		p2.add(lbl2, c);
		m_password = new JPasswordField();
		m_password.setPreferredSize(editField);
		m_password.addKeyListener(this);
		c.gridx = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		p2.add(m_password, c);

		add(p2);

		// Add logon status panel
		JPanel p3 = new JPanel(new FlowLayout());

		p3.setPreferredSize(new Dimension(520, 40));
		// Starts empty; panelExit fills it with the red failure text when a logon attempt fails.
		m_logonStatus = new JLabel("");
		m_logonStatus.setForeground(Color.RED);
		p3.add(m_logonStatus);
		add(p3);

		// add information text and the View XML link
		JPanel p4 = new JPanel();
		p4.setLayout(new BoxLayout(p4, BoxLayout.Y_AXIS));
		p4.setPreferredSize(new Dimension(520, 40));
		p4.add(Box.createRigidArea(new Dimension(0, 5)));

		JTextField label1 =
			new JTextField("This will send updated environment information to DrariRex.");
		label1.setBorder(new EmptyBorder(0, 0, 0, 0));
		label1.setEditable(false);
		p4.add(label1);

		m_viewXML = new JTextPane();
		m_viewXML.setContentType("text/html");
		m_viewXML.setFont(getFont());
		m_viewXML.setBackground(getBackground());
		// The href value VIEWXML must match the string that hyperlinkUpdate compares against, or
		// the link does nothing.
		m_viewXML.setText(
			"<html><body>"
				+ "<font face=\""
				+ getFont().getName()
				+ "\""
				+ "size=\"2\">"
				+ "<a href=\"VIEWXML\">View XML.</a>"
				+ "</font></body></html>");
		m_viewXML.setEditable(false);
		m_viewXML.addHyperlinkListener(this);
		p4.add(m_viewXML);

		add(p4);
	}

	/**
	 * User is entering panel, show the panel.
	 */
	public boolean panelEnter() {
		// Entry is always allowed; all checks happen on exit.
		return true;
	}

	/**
	 * User is exiting this panel, capture the user setup information.
	 */
	public boolean panelExit() {

		//if user is not authenticated, try to authenticate him.
		if (!m_authenticated) {
			// A name that is blank after trimming blocks the exit before any network call; an
			// empty password is not checked here and is left to the authenticator.
			if (m_userName.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(
					this,
					"Enter user name and password to continue.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}

			Settings settings = Settings.get();

			// All three Web Services settings are needed to build the authenticator; if any is
			// empty the user is sent to the Options menu instead.
			if (settings.getCCLogonSite().equals("")
				|| settings.getCCActionURL().equals("")
				|| settings.getCCTargetURL().equals("")) {
				JOptionPane.showMessageDialog(
					this,
					"Unable to connect to logon site.\n"
						+ "Please check Web Services settings from the menu Options.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}

			try {

				PSCCAuthenticator authenticator;
				authenticator =
					new PSCCAuthenticator(
						m_uploadInfo.getHttpSession(),
						settings.getCCLogonSite(),
						settings.getCCActionURL(),
						settings.getCCTargetURL());

				authenticator.setPasswordAuthentication(
					m_userName.getText().trim(),
					m_password.getPassword());

				// The assignment stores the logon result in m_authenticated and branches on it, so
				// this single value decides both what is copied and what panelExit returns.
				if (m_authenticated = authenticator.requestAuthentication()) {
					m_uploadInfo.setCompanyName(authenticator.getCompanyName());
					m_uploadInfo.setCustomerID(authenticator.getCustomerID());
					m_uploadInfo.setCustomerType(authenticator.getCustomerType());
					m_uploadInfo.setUserFirstName(authenticator.getFirstName());
					m_uploadInfo.setUserLastName(authenticator.getLastName());
					m_uploadInfo.setUsername(m_userName.getText().trim());
					m_uploadInfo.setPassword(m_password.getPassword());
				} else {
					// failed authentication will not concatenate exception to show.
					m_logonStatus.setText(
						"You have entered an incorrect user name or password.");
					// Clears the password after a rejected logon so the user must type it again.
					m_password.setText("");
				}
			} catch (Exception e) {
				// Shows only the text after the first colon: "java.net.ConnectException:
				// Connection refused" gives " Connection refused", a message with no colon is
				// shown whole, and a null message shows nothing after the prefix.
				String message = e.getMessage() == null ? "" : e.getMessage();
				int index = message.indexOf(':');
				int i;
				if (index == -1)
					i = 0;
				else
					i = index + 1;
				index = i;
				m_logonStatus.setText(
					"Unable to connect to logon site: "
						+ message.substring(index));
				// The password is cleared on connection errors too, and m_authenticated stays
				// false.
				m_password.setText("");
			}
		}

		// True only when a logon has succeeded and no key has been typed since; every failure path
		// returns false.
		return m_authenticated;
	}

	/**
	 * Implements the HyperlinkListener interface. Launches a preview
	 * environment information dialog .
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			// The link's description is trimmed and matched to the href set in createUI; other
			// links are ignored.
			if (e.getDescription().trim().equals("VIEWXML"))
				new PSUploadPreviewEnvDlg();
		}
	}
	/**
	 * Implements KeyListener interface.
	 */
	public void keyTyped(KeyEvent e) {
		// Fires for character keys in either credential field, forcing a fresh logon on the next
		// exit.
		m_authenticated = false;
	}
	/**
	 * Implements KeyListener interface.
	 */
	public void keyPressed(KeyEvent e) {
	}
	/**
	 * Implements KeyListener interface.
	 */
	public void keyReleased(KeyEvent e) {
	}
}
