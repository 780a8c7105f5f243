/*
 * Shows a dialog listing languages as checkboxes in a SelectionTable, with Select All, Deselect
 * All, OK and Cancel buttons. The second constructor stores an incoming selection and checks the
 * matching rows. OK stores the checked codes, or "All" when every row is checked, and Cancel keeps
 * the stored selection, converted the same way. Both dispose the dialog, after which the caller
 * reads getSelection.
 */
package com.drarirex.pt.changeassistant.client.misc;

import com.drarirex.pt.changeassistant.common.wizard.PSCustomDialog;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Frame;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * frmLanguages class defines the User Interface for Languages pop-up dialog
 */
public class frmLanguages extends PSCustomDialog {
	List gp;
	SelectionTable m_languagetable;
	private JScrollPane m_spLanguages;
	/**
	 * Result the caller reads through getSelection; it stays null with the first constructor
	 * unless OK sets it.
	 */
	private String m_selection;

	private static final String[] m_commandButtons = { "Select All",
			"Deselect All", "OK", "Cancel" };

	public frmLanguages(Frame parent, boolean modal, boolean includeCOMMON) {
		super(parent, modal, OK_CANCEL, m_commandButtons);
		setResizable(false);
		initComponents();

		m_languagetable = new SelectionTable();
		m_spLanguages.getViewport().add(m_languagetable);
		// includeCOMMON decides whether the COMMON language row is listed.
		m_languagetable.insertTable("Languages", "", includeCOMMON);
	}

	public frmLanguages(Frame parent, boolean modal, String languages,
			boolean includeCOMMON) {
		super(parent, modal, OK_CANCEL, m_commandButtons);
		setResizable(false);
		initComponents();
		setSelection(languages);

		m_languagetable = new SelectionTable();
		m_spLanguages.getViewport().add(m_languagetable);
		if (languages.compareTo("All") == 0) {
			m_languagetable.insertTable("Languages", "", includeCOMMON);
		} else {
			m_languagetable.insertTable("Languages", "", includeCOMMON);
		}

		// Rows must be loaded before this call because updateTable only changes checks on existing
		// rows; "All" checks every row.
		m_languagetable.updateTable("Languages", languages);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		m_spLanguages = new javax.swing.JScrollPane();
		JPanel pnl = new JPanel();
		pnl.setPreferredSize(new java.awt.Dimension(510, 290));
		pnl.setBorder(new EmptyBorder(new java.awt.Insets(5, 5, 5, 5)));

		getContentPane().add(pnl, java.awt.BorderLayout.CENTER);

		m_spLanguages = new javax.swing.JScrollPane();
		m_spLanguages.setPreferredSize(new java.awt.Dimension(490, 265));
		pnl.add(m_spLanguages);

		// pack sizes the dialog around the 510 by 290 panel.
		pack();

	}

	/**
	 * Implement the 1st function-specific command button
	 */
	public void onCustomButton1() {
		m_languagetable.AllSelection(Boolean.TRUE);
	}

	/**
	 * Implement the 2nd function-specific command button
	 */
	public void onCustomButton2() {
		m_languagetable.AllSelection(Boolean.FALSE);
	}

	/**
	 * Implement the Cancel command button
	 */
	public void onCancel() {
		// Cancel ignores checks made in the table and keeps the selection passed to the
		// constructor, only turning a list of every code into "All".
		String languageSelection = this.getSelection();
		String languageAllSelection = m_languagetable.getAllProductSelection();
		if (languageSelection != null
				&& languageSelection.compareTo(languageAllSelection) == 0) {
			languageSelection = "All";
		}
		setSelection(languageSelection);

		dispose();
	}

	/**
	 * Implement the OK command button
	 */
	public void onOK() {
		do {
			if ((m_languagetable.getProductSelection().length() == 0)) {
				// RaiseValidationError always returns false, so an empty selection logs a warning,
				// focuses the table and breaks out of the one-pass loop before dispose, leaving
				// the dialog open.
				if (!RaiseValidationError(m_languagetable,
						"At least one language must be chosen."))
					break;
			}
			String languageSelection = m_languagetable.getProductSelection();
			String languageAllSelection = m_languagetable
					.getAllProductSelection();

			// Equal strings mean every row is checked, for example all of ENG,FRA, and then "All"
			// is stored instead of the list.
			if (languageSelection.compareTo(languageAllSelection) == 0) {
				languageSelection = "All";
			}
			setSelection(languageSelection);

			dispose();
		} while (false);
	}

	private boolean RaiseValidationError(java.awt.Component component,
			String message) {
		Logger.warning(message);
		component.requestFocus();
		return false;
	}
	
	/**
	 * Gets languages selected in table
	 * @return Selection
	 */
	public String getSelection() {
		return m_selection;
	}
	
	/**
	 * Set selection variable
	 * @param selection
	 */
	public void setSelection(String selection) {
		m_selection = selection;
	}
}
