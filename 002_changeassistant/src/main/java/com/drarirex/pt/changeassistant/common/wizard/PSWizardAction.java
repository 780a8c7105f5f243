package com.drarirex.pt.changeassistant.common.wizard;

/**
 * PSWizardAction is a class for implementation of any action on the wizard.
 */

public abstract class PSWizardAction extends PSWizardPanel {

	/**
	 * Sets the inherited panel type before any subclass constructor body runs.
	 */
	public PSWizardAction() {
		m_panelType = 1;
	}
	
	/**
	 * Perform the specific action for this wizard panel.
	 */
	public abstract void execute();
}
