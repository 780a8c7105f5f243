/*
 * Lets callers supply their own button captions for the base dialog. With more than two captions
 * the first two buttons become custom buttons, and their clicks reach onCustomButton1 and
 * onCustomButton2 unless the caption is OK or Cancel.
 */
package com.drarirex.pt.changeassistant.common.wizard;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public class PSCustomDialog extends PSDialog {

	public PSCustomDialog(Frame owner, boolean modal, int buttonType, String[] buttonText) {
		super(owner, modal);
		m_buttonAlign = OK_CANCEL;
		// Must be set before createUI, which sizes the button array from this array's length.
		DIALOG_BUTTON_TEXT = buttonText;
		createUI();
		// setup default buttons
		setButtonType(buttonType >= 0 && buttonType <= OK_CANCEL ? buttonType : OK);
	}

	public void onActionPerformed(ActionEvent e) {
		AbstractButton b = (AbstractButton) e.getSource();
		int nButton = DIALOG_BUTTON_TEXT.length;
		boolean customButton = nButton > 2;
		if (customButton && b == m_button[0]) {
			onCustomButton1();
		} else if (customButton && b == m_button[1]) {
			onCustomButton2();
		}
	}

	protected void onCustomButton1() {
	}

	protected void onCustomButton2() {
	}
}
