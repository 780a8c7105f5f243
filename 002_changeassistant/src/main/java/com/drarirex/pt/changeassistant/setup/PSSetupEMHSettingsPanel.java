/*
 * Edits three peer settings as a wizard page: chunk size, ping interval and the drives to crawl.
 * Values go in and come out as plain strings, trimmed on read, and this panel does no parsing or
 * validation. When one of the fields gains focus, its help text is looked up in a map keyed by the
 * field component and shown in a read-only area beneath the fields. Key presses set a modified
 * flag. createUI must run before the setters, the getters or any focus event, because the fields
 * and the map are created there.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PSSetupEMHSettingsPanel extends PSWizardPanel implements
		PSWizardConstants, KeyListener, FocusListener {
	private JTextField m_chunkSize;
	private JTextField m_pingInterval;
	private JTextField m_drivesToCrawl;
	private JTextArea m_comments;

	/**
	 * Maps each of the three text fields to its help text. The keys are the component objects
	 * themselves.
	 */
	private Hashtable m_message;
	private boolean m_modified = false;
			
	public PSSetupEMHSettingsPanel() {
	}

	public void createUI() {
		JPanel pnlSettings = new JPanel();
		pnlSettings.setLayout(new GridBagLayout());
		add(pnlSettings);

		// The label is 80 pixels wide, the chunk size and ping interval fields 100, and the drives
		// field 470.
		Dimension dimLabel = new Dimension(80, 20);
		Dimension dimShortField = new Dimension(100, 20);
		Dimension dimLongField = new Dimension(470, 20);

		GridBagConstraints c = new GridBagConstraints();
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
		c.insets = new Insets(2, 2, 2, 2);

		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		// Chunksize
		JLabel lblchunkSize = new JLabel("Chunk Size:");
		lblchunkSize.setPreferredSize(dimLabel);
		lblchunkSize.setBorder(border);
		lblchunkSize.setForeground(Color.BLACK);
		pnlSettings.add(lblchunkSize, c);

		m_chunkSize = new JTextField();
		m_chunkSize.setPreferredSize(dimShortField);
		m_chunkSize.addKeyListener(this);
		m_chunkSize.addFocusListener(this);
		c.gridx = 1;
		c.weightx = 1.0;
		pnlSettings.add(m_chunkSize, c);

		// Ping interval
		JLabel lblpingInterval = new JLabel("Ping Interval:");
		// Unlike the first label, this label and the next one get no preferred size or border.
		// Their width comes from column 0, which the 80-pixel chunk size label already widens.
		lblpingInterval.setForeground(Color.BLACK);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.weighty = 0;
		pnlSettings.add(lblpingInterval, c);

		m_pingInterval = new JTextField();
		m_pingInterval.setPreferredSize(dimShortField);
		m_pingInterval.addKeyListener(this);
		m_pingInterval.addFocusListener(this);
		c.gridx = 1;
		c.gridy = 1;
		pnlSettings.add(m_pingInterval, c);

		// Drives to crawl
		JLabel lbldrivesToCrawl = new JLabel("Drives To Crawl:");
		lbldrivesToCrawl.setForeground(Color.BLACK);
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.weighty = 0;
		pnlSettings.add(lbldrivesToCrawl, c);

		m_drivesToCrawl = new JTextField();
		m_drivesToCrawl.addKeyListener(this);
		m_drivesToCrawl.addFocusListener(this);
		m_drivesToCrawl.setPreferredSize(dimLongField);
		c.gridx = 1;
		c.weightx = 1.0;
		// The drives field spans three columns and stretches horizontally; these constraints carry
		// over to the help area added below.
		c.gridwidth = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		pnlSettings.add(m_drivesToCrawl, c);

		// The help area is styled like a label: the panel background, the drives field's font, and
		// read-only.
		m_comments = new JTextArea(5, 1);
		m_comments.setWrapStyleWord(true);
		m_comments.setLineWrap(true);
		m_comments.setBackground(getBackground());
		m_comments.setFont(m_drivesToCrawl.getFont());
		m_comments.setEditable(false);

		c.insets = new Insets(10, 2, 2, 2);
		c.gridx = 1;
		c.gridy = 3;
		c.weightx = 1.0;
		c.gridwidth = 3;
		// gridheight 3 gives the help area rows 3 to 5, under the fields in columns 1 to 3, with
		// 10 pixels of extra space above it.
		c.gridheight = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		pnlSettings.add(m_comments, c);

		// The panel itself is also a focus source. Since it matches none of the fields,
		// focusGained clears the help text when the panel gains focus.
		addFocusListener(this);

		// The map is filled only here, so a focus event before createUI would find a null map.
		m_message = new Hashtable();
		m_message.put(m_chunkSize,
				"Setting for large file transfer.  Default is 1024 * 1024 bytes.");
		m_message
				.put(m_pingInterval,
						"Ping interval in milliseconds for the peer to contact the hub for new messages.");
		m_message
				.put(m_drivesToCrawl,
						"Windows directories need to use the forward slash ('/') character. For multiple directories, use a '|' character as separator.");
	}

	/**
	 * setText fires no key events, so these setters leave the panel unmodified.
	 */
	public void setChunkSize(String value) {
		m_chunkSize.setText(value);
	}

	public void setPingInterval(String value) {
		m_pingInterval.setText(value);
	}

	public void setDrivesToCrawl(String drives) {
		m_drivesToCrawl.setText(drives);
	}

	/**
	 * Returns the trimmed text as typed, with no numeric check; a blank field gives "".
	 */
	public String getChunkSize() {
		return m_chunkSize.getText().trim();
	}

	public String getPingInterval() {
		return m_pingInterval.getText().trim();
	}

	public String getDrivesToCrawl() {
		return m_drivesToCrawl.getText().trim();
	}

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

	/**
	 * Each branch looks up the map using the same field that gained focus. Any other source, such
	 * as the panel, keeps the empty string and clears the help area.
	 */
	public void focusGained(FocusEvent e) {
		String str = "";
		if (e.getSource() == m_chunkSize)
			str = (String) m_message.get(m_chunkSize);
		else if (e.getSource() == m_pingInterval)
			str = (String) m_message.get(m_pingInterval);
		else if (e.getSource() == m_drivesToCrawl)
			str = (String) m_message.get(m_drivesToCrawl);

		m_comments.setText(str);
	}

	public void focusLost(FocusEvent e) {
	}
}
