/*
 * Edits the Environment Management Hub server URL as a wizard page and checks whether the hub
 * answers. pingEmhub pings the URL three times through the EMHProperties singleton, appends one
 * line per attempt and a summary to a read-only text area, and then sets the status label and a
 * flag that ping() returns. It runs when the Ping button is pressed and whenever setEMHURL is
 * called. Key presses in the URL field mark the panel modified.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.EMHProperties;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.HttpURLConnection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class PSSetupEMHPanel extends PSWizardPanel implements
		PSWizardConstants, ActionListener, KeyListener, FocusListener {
	private JTextField m_emhURL;
	private JTextArea m_pingStatus;
	private JLabel m_lblStatus;
	private JButton m_buttonPing;

	/**
	 * Holds the result of the latest pingEmhub. It is reset to false at the start of every ping,
	 * so a blank URL leaves it false.
	 */
	private boolean m_ping = false;
	private boolean m_modified = false;

	public PSSetupEMHPanel() {
	}

	public void createUI() {
		JPanel p = new JPanel();
		add(p);

		JPanel pnl = new JPanel();
		p.add(pnl);
		pnl.setPreferredSize(new Dimension(572, 310));

		JPanel pnlServer = new JPanel();
		pnlServer.setLayout(new GridBagLayout());
		pnl.add(pnlServer);
		GridBagConstraints c = new GridBagConstraints();
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
		c.insets = new Insets(10, 2, 2, 2);
		c.gridx = 0;

		// Environment Management Hub server URL
		c.gridx = 0;
		c.anchor = GridBagConstraints.WEST;

		JLabel lblemhURL = new JLabel("Server URL:");
		lblemhURL.setPreferredSize(new Dimension(80, 20));
		lblemhURL.setBorder(border);
		lblemhURL.setForeground(Color.BLACK);
		pnlServer.add(lblemhURL, c);

		m_emhURL = new JTextField();
		m_emhURL.addKeyListener(this);
		m_emhURL.addFocusListener(this);

		c.gridx = 1;
		c.weightx = 1.0;
		// The URL field spans columns 1 and 2, covering both the Ping button and the status label
		// in the row below.
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		pnlServer.add(m_emhURL, c);

		m_buttonPing = new JButton("Ping");
		m_buttonPing.addActionListener(this);
		c.gridx = 1;
		c.gridy = 1;
		// Returns to a single column for the Ping button; the status label goes next to it in
		// column 2 of the same row.
		c.gridwidth = 1;
		c.weighty = 0;
		pnlServer.add(m_buttonPing, c);

		m_lblStatus = new JLabel("Service is off.");
		m_lblStatus.setPreferredSize(new Dimension(410, 30));
		m_lblStatus.setBorder(border);
		m_lblStatus.setForeground(Color.BLACK);
		c.gridx = 2; 
		c.gridy = 1;
		pnlServer.add(m_lblStatus, c);

		// The result area is styled like a label: the outer panel's background and font,
		// read-only, wrapped at word boundaries. Its scroll pane spans columns 1 and 2.
		m_pingStatus = new JTextArea(5, 1);
		m_pingStatus.setWrapStyleWord(true);
		m_pingStatus.setLineWrap(true);
		m_pingStatus.setBackground(p.getBackground());
		m_pingStatus.setFont(p.getFont());
		m_pingStatus.setEditable(false);

		JScrollPane sp = new JScrollPane(m_pingStatus);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 2;
		pnlServer.add(sp, c);
	}

	public void setStatusText(String text) {
		m_pingStatus.setText(text);
	}

	/**
	 * Pings right away, so ping() and the status label reflect the new URL. With a blank URL,
	 * ping() becomes false but the label and text area keep their previous content.
	 */
	public void setEMHURL(String url) {
		m_emhURL.setText(url);

		pingEmhub();
	}

	public String getEMHURL() {
		return m_emhURL.getText().trim();
	}

	public boolean ping() {
		return m_ping;
	}

	/**
	 * Clears the old results first. A blank URL shows an error dialog and skips the ping.
	 */
	public void actionPerformed(ActionEvent e) { // Ping testing
		if (e.getSource() == m_buttonPing) {
			m_pingStatus.setText("");
			if (m_emhURL.getText().trim().equals("")) {
				JOptionPane.showMessageDialog(this,
						"Please enter a valid URL to continue.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			pingEmhub();
		}
	}

	/**
	 * Runs on the calling thread, so the three attempts finish before it returns. The wait cursor
	 * is shown only for the duration of the loop.
	 */
	public boolean pingEmhub() {
		m_ping = false;

		if (m_emhURL.getText().trim().equals(""))
			return false;

		String separator = System.getProperty("line.separator");
		m_pingStatus.setText("Ping Environment Management Hub" + separator);

		int status = 200;
		int count = 0;
		
		EMHProperties emh = EMHProperties.get();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Makes exactly three attempts. Each HTTP 200 counts as received and any other code counts
		// as lost. For example, replies of 200, 500, 200 give "Received = 2, Lost = 1" and the
		// service is reported as on.
		for (int i = 0; i < 3; i++) {
			if ((status = emh.pingEMH(m_emhURL.getText())) == HttpURLConnection.HTTP_OK) {
				m_pingStatus.append("Pinging ");
				count++;
			} else {
				m_pingStatus.append("Error: ");
			}

			m_pingStatus.append(emh.getMessageStatus() + separator);
		}
		// null makes the panel use its parent's cursor again.
		setCursor(null);

		m_pingStatus.append("Packets: Sent = 3, Received = " + count
				+ ", Lost = " + (3 - count));
		
		// A single successful reply out of three is enough to report the service as on.
		if (count > 0) {
			m_ping = true;
		}

		if (m_ping) {
			m_lblStatus.setText("Service is on.");
		} else {
			m_lblStatus.setText("Service is off.");
		}

		return m_ping;
	}

	/**
	 * Only key events set this flag; setEMHURL changes the text without marking the panel
	 * modified.
	 */
	public boolean isModified() {
		return m_modified;
	}

	public void keyTyped(KeyEvent e) {
		m_modified = true;
	}

	public void keyPressed(KeyEvent e) {
		m_modified = true;
	}

	public void keyReleased(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
	}
}
