/*
 * Shows a dialog listing platforms as checkboxes in a SelectionTable, with Select All, Deselect
 * All, OK and Cancel buttons. The second constructor stores the incoming selection and checks the
 * rows whose codes match. OK and Cancel each store either "All", when the compared list covers
 * every row, or that list passed through Utils.convertPlatformStringToInt. Both then dispose the
 * dialog, after which the caller reads getSelection.
 */
package com.drarirex.pt.changeassistant.client.misc;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.wizard.PSCustomDialog;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Frame;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * frmPlatforms class defines the User Interface for Platform pop-up dialog
 */
public class frmPlatforms extends PSCustomDialog {
	List gp;
	SelectionTable m_Platformtable;
	private JScrollPane m_spPlatforms;
	/**
	 * Result for the caller; it stays null with the first constructor until OK sets it.
	 */
	private String m_selection;
	private static final String[] m_commandButtons = { "Select All",
			"Deselect All", "OK", "Cancel" };

	public frmPlatforms(Frame parent, boolean modal) {
		super(parent, modal, OK_CANCEL, m_commandButtons);
		setResizable(false);
		initComponents();

		m_Platformtable = new SelectionTable();
		m_spPlatforms.getViewport().add(m_Platformtable);
		// The false flag only affects languages, so every platform is listed and checked.
		m_Platformtable.insertTable("Platforms", "", false);
	}

	public frmPlatforms(Frame parent, boolean modal, String platforms) {
		super(parent, modal, OK_CANCEL, m_commandButtons);
		setResizable(false);
		initComponents();
		setSelection(platforms);

		m_Platformtable = new SelectionTable();
		m_spPlatforms.getViewport().add(m_Platformtable);
		if (platforms.compareTo("All") == 0) {
			m_Platformtable.insertTable("Platforms", "", false);
		} else {
			m_Platformtable.insertTable("Platforms", "", false);
		}

		// Applied after loading because updateTable only changes checks on rows already present; a
		// platforms value of "All" checks every row.
		m_Platformtable.updateTable("Platforms", platforms);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{

		JPanel pnl = new JPanel();
		pnl.setPreferredSize(new java.awt.Dimension(510, 290));
		pnl.setBorder(new EmptyBorder(new java.awt.Insets(5, 5, 5, 5)));

		getContentPane().add(pnl, java.awt.BorderLayout.CENTER);

		m_spPlatforms = new javax.swing.JScrollPane();
		m_spPlatforms.setPreferredSize(new java.awt.Dimension(490, 265));
		pnl.add(m_spPlatforms);

		pack();

	}

	/**
	 * Implement the 1st function-specific command button
	 */
	public void onCustomButton1() {
		// Select All and Deselect All write TRUE or FALSE into the check of every row.
		m_Platformtable.AllSelection(Boolean.TRUE);
	}

	/**
	 * Implement the 2nd function-specific command button
	 */
	public void onCustomButton2() {
		m_Platformtable.AllSelection(Boolean.FALSE);
	}

	/**
	 * Implement the OK command button
	 */
	public void onOK()
	{
		do {
			// An empty selection logs a warning and, since RaiseValidationError returns false,
			// breaks out before dispose so the dialog stays open.
			if ((m_Platformtable.getProductSelection().length() == 0)) {
				if (!RaiseValidationError(m_Platformtable,
						"At least one platform must be chosen."))
					break;
			}
			String platformSelection = m_Platformtable.getProductSelection();
			String platformAllSelection = m_Platformtable
					.getAllProductSelection();
			// A list of every code becomes "All"; any smaller list is converted by
			// Utils.convertPlatformStringToInt with a second argument of 0 before it is stored.
			if (platformSelection.compareTo(platformAllSelection) == 0) {
				platformSelection = "All";
			} else {
				platformSelection = Utils.convertPlatformStringToInt(
						platformSelection, 0);
			}
			setSelection(platformSelection);
			dispose();
		} while (false);
	}

	/**
	 * Implement the Cancel command button
	 */
	public void onCancel()
	{

		String platformSelection = this.getSelection();
		// With the first constructor nothing was stored, so Cancel just closes and getSelection
		// stays null.
		if (platformSelection == null) {
			dispose();
			return;
		}
		// Otherwise the stored selection, not the current checks, is compared and converted the
		// same way OK does it.
		String platformAllSelection = m_Platformtable.getAllProductSelection();
		if (platformSelection.compareTo(platformAllSelection) == 0) {
			platformSelection = "All";
		} else {
			platformSelection = Utils.convertPlatformStringToInt(
					platformSelection, 0);
		}
		setSelection(platformSelection);
		dispose();
	}

	private boolean RaiseValidationError(java.awt.Component component,
			String message) {
		Logger.warning(message);
		component.requestFocus();
		return false;
	}

	/**
	 * Gets platforms selected in table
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
