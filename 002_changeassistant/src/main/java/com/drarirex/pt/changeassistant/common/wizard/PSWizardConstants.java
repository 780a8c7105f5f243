package com.drarirex.pt.changeassistant.common.wizard;

/**
 * PSWizardConstants define different constant for the Change Assistant Wizard.
 **/
public interface PSWizardConstants {
	/**
	 * PSDialog takes the same size.
	 */
	public static final int WIZARD_WIDTH = 590;
	public static final int WIZARD_HEIGHT = 395;

	/**
	 * PSWizardDialog uses BUTTON_BACK and BUTTON_NEXT as indices into its two-button array, so
	 * they must stay 0 and 1.
	 */
	public static final int BUTTON_BACK = 0;
	public static final int BUTTON_NEXT = 1;
	public static final int BUTTON_FINISH = 2;
	public static final int BUTTON_CANCEL = 3;
	public static final int BUTTON_NEXT_FINISH = 4;
	public static final int BUTTON_BACK_NEXT = 5;
	public static final int BUTTON_BACK_FINISH = 6;
	public static final int BUTTON_BACK_NEXT_FINISH = 7;
}
