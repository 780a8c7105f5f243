/*
 * Builds a centred, non-resizable dialog with a bottom row of buttons made from a caption array,
 * and records whether it was cancelled. Four of the five constructors store the alignment and then
 * call createUI, which creates the buttons hidden and lays them out. They then call setButtonType,
 * which shows and labels the buttons; that order is required because setButtonType indexes
 * m_button. Clicks come back to actionPerformed, which routes by action command to onOK, onCancel
 * or the onActionPerformed hook.
 */
package com.drarirex.pt.changeassistant.common.wizard;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class PSDialog extends EscapeDialog implements PSWizardConstants,
		ActionListener, WindowListener {
	/**
	 * createUI passes these to setSize; only the constructors that assign WIZARD_WIDTH and
	 * WIZARD_HEIGHT set them, and the others leave both at 0.
	 */
	private int m_width;

	private int m_height;

	/**
	 * Never reset to false, so once set, isOK stays false for the rest of this instance's life.
	 */
	private boolean m_isCancel;

	protected JButton[] m_button = null;

	/**
	 * Subclasses may replace this before createUI runs. setButtonType treats the last two entries
	 * as the OK and Cancel captions, so it needs at least two entries.
	 */
	protected String[] DIALOG_BUTTON_TEXT = { "OK", "Cancel" };

	/**
	 * Compared in createUI against the BUTTON_ALIGN_* values; when a constructor stores OK_CANCEL
	 * here, that value equals BUTTON_ALIGN_RIGHT (2) and selects the right-aligned default layout.
	 */
	protected int m_buttonAlign;

	public static final int OK = 0;
	public static final int CANCEL = 1;
	public static final int OK_CANCEL = 2;

	public static final int BUTTON_ALIGN_LEFT = 0;
	public static final int BUTTON_ALIGN_CENTER = 1;
	public static final int BUTTON_ALIGN_RIGHT = 2;

	public PSDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

	public PSDialog(Frame owner, String title, boolean modal, int buttonType) {
		super(owner, title, modal);
		m_buttonAlign = OK_CANCEL;
		m_width = WIZARD_WIDTH;
		m_height = WIZARD_HEIGHT;
		createUI();
		// setup default buttons
		setButtonType(buttonType >= 0 && buttonType <= OK_CANCEL ? buttonType : OK);
	}

	/**
	 * Here buttonAlign only picks the alignment, and both standard buttons are always shown.
	 */
	public PSDialog(Frame owner, boolean modal, int buttonAlign) {
		super(owner, modal);
		m_buttonAlign = buttonAlign;
		m_width = WIZARD_WIDTH;
		m_height = WIZARD_HEIGHT;
		createUI();
		setButtonType(OK_CANCEL);
	}

	public PSDialog(Frame owner, boolean modal, int buttonType, int buttonAlign) {
		super(owner, modal);
		m_buttonAlign = buttonAlign;
		createUI();
		// setup default buttons
		setButtonType(buttonType >= 0 && buttonType <= OK_CANCEL ? buttonType : OK);
	}

	public PSDialog(Frame owner, String title, boolean modal, int buttonType,
			int buttonAlign) {
		super(owner, title, modal);
		m_buttonAlign = buttonAlign;
		createUI();
		// setup default buttons
		setButtonType(buttonType >= 0 && buttonType <= OK_CANCEL ? buttonType : OK);
	}

	protected void createUI() {
		setSize(m_width, m_height);
		setResizable(false);
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dContent = new Dimension(this.getWidth(), this.getHeight());
		// Centres the dialog: on a 1920x1080 screen a 590x395 dialog gets x = (1920 - 590) / 2 =
		// 665 and y = (1080 - 395) / 2 = 342 after integer division.
		setLocation((dScreen.width - dContent.width) / 2,
				(dScreen.height - dContent.height) / 2);

		// Create dialog's buttons
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		m_button = new JButton[DIALOG_BUTTON_TEXT.length];
		for (int i = 0; i < DIALOG_BUTTON_TEXT.length; i++) {
			m_button[i] = new JButton();
			if (DIALOG_BUTTON_TEXT[i].length() <= 10)
				m_button[i].setPreferredSize(new Dimension(80, 25));
			m_button[i].setVisible(false);
			m_button[i].addActionListener(this);
		}
		// BUTTON_ALIGN_RIGHT and any unknown value fall to the default branch, where glue before
		// the first button pushes the row to the right edge.
		switch (m_buttonAlign) {
		case BUTTON_ALIGN_LEFT: {
			p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
			for (int i = 0; i < DIALOG_BUTTON_TEXT.length; i++) {
				if (i != 0)
					p.add(Box.createRigidArea(new Dimension(10, 0)));
				p.add(m_button[i]);
			}
			break;
		}
		case BUTTON_ALIGN_CENTER: {
			p.setLayout(new FlowLayout());
			for (int i = 0; i < DIALOG_BUTTON_TEXT.length; i++) {
				if (i != 0)
					p.add(Box.createRigidArea(new Dimension(1, 0)));
				p.add(m_button[i]);
			}
			break;
		}
		default: {
			p.setPreferredSize(new Dimension(this.getWidth() - 60, 40));
			p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
			for (int i = 0; i < DIALOG_BUTTON_TEXT.length; i++) {
				if (i == 0)
					p.add(Box.createHorizontalGlue());
				else
					p.add(Box.createRigidArea(new Dimension(10, 0)));
				p.add(m_button[i]);
			}
			break;
		}
		}
		this.addWindowListener(this);
		this.getContentPane().add(p, BorderLayout.SOUTH);
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
		AbstractButton b = (AbstractButton) e.getSource();
		// Routing goes by command text, not by button index. A custom caption equal to OK or
		// Cancel gets the standard handling, and every other caption reaches onActionPerformed.
		if (b.getActionCommand().equals("OK")) {
			onOK();
		} else if (b.getActionCommand().equals("Cancel")) {
			m_isCancel = true;
			onCancel();
		} else {
			onActionPerformed(e);
		}
	}

	// method to set up the buttons.
	protected void setButtonType(int optionType) {
		// With more than two captions the first two buttons are shown with their own text as
		// custom buttons, and the last two slots stay reserved for OK and Cancel.
		int nButton = DIALOG_BUTTON_TEXT.length;
		if (nButton > 2) {
			for (int i = 0; i < 2; i++) {
				m_button[i].setVisible(true);
				m_button[i].setText(DIALOG_BUTTON_TEXT[i]);
				m_button[i].setActionCommand(DIALOG_BUTTON_TEXT[i]);
			}
		}

		switch (optionType) {
		case OK: {
			// A lone OK button takes the last slot, labelled with the second-last caption, so it
			// sits at the row's end; as default button it fires on Enter.
			m_button[nButton - 2].setVisible(false);
			m_button[nButton - 1].setVisible(true);
			m_button[nButton - 1].setVisible(true);
			m_button[nButton - 1].setText(DIALOG_BUTTON_TEXT[nButton - 2]);
			m_button[nButton - 1].setActionCommand(DIALOG_BUTTON_TEXT[nButton - 2]);
			getRootPane().setDefaultButton(m_button[nButton - 1]);
			break;
		}
		case CANCEL: {
			m_button[nButton - 2].setVisible(false);
			m_button[nButton - 1].setVisible(true);
			m_button[nButton - 1].setText(DIALOG_BUTTON_TEXT[nButton - 1]);
			m_button[nButton - 1].setActionCommand(DIALOG_BUTTON_TEXT[nButton - 1]);
			m_button[nButton - 1].setMnemonic('C');
			getRootPane().setDefaultButton(m_button[nButton - 1]);
			break;
		}
		case OK_CANCEL: {
			m_button[nButton - 2].setVisible(true);
			m_button[nButton - 2].setText(DIALOG_BUTTON_TEXT[nButton - 2]);
			m_button[nButton - 2].setActionCommand(DIALOG_BUTTON_TEXT[nButton - 2]);
			getRootPane().setDefaultButton(m_button[nButton - 2]);
			m_button[nButton - 1].setVisible(true);
			m_button[nButton - 1].setText(DIALOG_BUTTON_TEXT[nButton - 1]);
			m_button[nButton - 1].setActionCommand(DIALOG_BUTTON_TEXT[nButton - 1]);
			m_button[nButton - 1].setMnemonic('C');
			break;
		}

		}
	}

	/**
	 * The Cancel button, Escape and window closing set the flag, so this returns false after
	 * them.
	 */
	public boolean isOK() {
		return !m_isCancel;
	}

	protected void onActionPerformed(java.awt.event.ActionEvent e) {
	}

	// onOK method should only be implemented by OK_CANCEL dialog, or dialog
	// that displays only one OK button as default
	protected void onOK() {
		dispose();
	}

	/**
	 * Public, unlike onOK, and reached from the Cancel button and the Escape action only after the
	 * cancel flag is set.
	 */
	public void onCancel() {
		dispose();
	}

	/**
	 * JDialog's constructor calls this while building the dialog, so the Escape binding exists
	 * before any PSDialog constructor body runs; Escape in any focused descendant cancels.
	 */
	protected JRootPane createRootPane() {
		Action escapeAction = new AbstractAction() {
			public void actionPerformed(ActionEvent actionEvent) {
				m_isCancel = true;
				onCancel();
			}
		};
		JRootPane rootPane = new JRootPane();
		String actionName = "escape";
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
		rootPane.getActionMap().put(actionName, escapeAction);
		return rootPane;
	}

	// Implementations of WindowListener methods
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Closing from the title bar disposes directly and skips onCancel, so subclass overrides of
	 * onCancel do not run on this path; only the flag records it.
	 */
	public void windowClosing(WindowEvent e) {
		m_isCancel = true;
		dispose();
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}
}
