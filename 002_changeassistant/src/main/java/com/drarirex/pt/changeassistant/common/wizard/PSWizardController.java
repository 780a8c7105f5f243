package com.drarirex.pt.changeassistant.common.wizard;

import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Vector;

/**
 * WizardController. Every wizard implementation has to extend WizardController
 * & add the WizardPanels that make-up the wizard; a WizardNavigator is created
 * over the added panels. As WizardController is an abstract class, its
 * sub-class has to provide implementation for the abstract methods. These
 * method mainly directs the Wizard navigation.
 * 
 */

public abstract class PSWizardController extends EscapeDialog implements
		PSWizardNavigation, PSWizardConstants {

	// the added panels (in sequence to be shown in the wizard)
	private Vector m_panel = null;

	// navigator that is being used to traverse the panels
	private PSWizardNavigator m_nav = null;

	// String that the wizard controller may use to specify the last button
	private String m_lastButton = null;

	private int m_activePosition = 0; // first panel

	/**
	 * Overridden to ignore any icon set on the wizard.
	 */
	public void setIconImage(Image image) {
		// do nothing
	}

	// constructor should be called by the sub-class constructor only
	public PSWizardController(String name) {
		super(frmMain.getMainFrame(), name, true);
		this.init();
	}

	// add panel into the vector
	public void addPanel(PSWizardPanel panel) {
		// Each add rebuilds the navigator over the whole vector, so it always covers every panel
		// added so far.
		if (m_panel == null)
			m_panel = new Vector();
		m_panel.addElement(panel);

		// create a default WizardNavigator
		m_nav = new PSWizardNavigator(m_panel, this);
	}

	// set the position of the active panel
	public void setActivePosition(int pos) {
		this.m_activePosition = pos;
	}

	// get the active panel
	public PSWizardPanel getActivePanel() {
		// Returns null before any panel is added. A position outside the vector throws, since
		// setActivePosition does not check it.
		return (m_panel == null) ? null : (PSWizardPanel) m_panel
				.elementAt(m_activePosition);
	}

	public void setLastButton(String name) {
		m_lastButton = name;
	}

	// the following four methods implements the PSWizardNavigation
	public abstract void doNext();

	public abstract void doBack();

	public abstract void doCancel();

	public abstract void doFinish();

	// initializes the size & location of the wizard frame
	private void init() {
		this.setSize(WIZARD_WIDTH, WIZARD_HEIGHT);
		setResizable(false);

		// Get the size of the screen
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dContent = new Dimension(this.getWidth(), this.getHeight());
		setLocation((dScreen.width - dContent.width) / 2,
				(dScreen.height - dContent.height) / 2);

		requestFocus();
	}

	// shows the wizard with the navigator's view at the bottom
	public void doWizard() {
		// Needs at least one addPanel call first, or the navigator is null. setLastButton must
		// also come before this call.
		if (null != m_lastButton)
			m_nav.setLastButton(m_lastButton);
		getContentPane().add(m_nav.getView(), BorderLayout.SOUTH);
		// The dialog is modal, so this blocks until it is disposed.
		show();
	}
}
