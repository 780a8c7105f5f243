/*
 * Fills a checkbox table of Products, Languages or Platforms read through XMLDBAccess and turns
 * its checks into comma-separated code strings. Column 0 holds a Boolean check, column 1 the
 * description and column 2 the code, all kept in the shared tablemodel. Callers load rows with
 * insertTable or getTable, may then set checks from a saved selection with updateTable, toggle
 * them with AllSelection, and read the result with getProductSelection. Comparing that result to
 * getAllProductSelection tells whether every row is checked.
 */
package com.drarirex.pt.changeassistant.client.misc;

import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This class provides a table structure for select/deselect Products, Platforms
 * and Languages
 */
public class SelectionTable extends JTable {
	private JTable jTable1;
	String[] columnNames = { "Select", "Description", "Code" };
	/**
	 * Field initializers run after super() and before the rest of the constructor body, so this
	 * model already exists when setModel installs it and the column widths are set.
	 */
	CustomModel tablemodel = new CustomModel(this, columnNames, 0);

	/**
	 * Create the table model to display entries including code.
	 * @throws java.lang.SecurityException
	 */
	public SelectionTable() throws SecurityException {
		super();

		setModel(tablemodel);

		TableColumnModel tc = getColumnModel();
		TableColumn column = null;

		column = tc.getColumn(0);
		column.setMinWidth(50);

		column = tc.getColumn(1);
		column.setMinWidth(200);

		column = tc.getColumn(2);
		column.setMinWidth(50);
	}

	/**
	 * Populate table model with Product Name/Code and Language Name/Code
	 * @param SelectionType Selection type such as Product or Language
	 * @param productline Product Line name
	 * @param includeCOMMON Whether "COMMON" will be added as a language
	 */
	public void insertTable(String SelectionType, String productline,
			boolean includeCOMMON) {
		List gp = null;
		Object rowData[] = new Object[3];
		// Clearing the rows first makes a repeated call replace the list instead of appending to
		// it.
		this.tablemodel.setRowCount(0);
		try {
			// SelectionType picks the source list; a value matching none of the three branches
			// leaves the table empty.
			if (SelectionType == "Products") {
				gp = XMLDBAccess.getProducts(productline);

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Products tProducts = (Products) gp.get(i);
					// Products and Platforms start checked, while languages start unchecked.
					rowData[0] = new Boolean(true);
					rowData[1] = tProducts.getProductDescr();
					rowData[2] = tProducts.getProductCode();
					this.tablemodel.addRow(rowData);
				}
			} else if (SelectionType == "Languages") {
				gp = XMLDBAccess.getLanguages();

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Languages tLanguages = (Languages) gp.get(i);
					// The COMMON row is kept only when includeCOMMON is true, and every other code
					// is kept. For example, with includeCOMMON false and codes ENG and COMMON,
					// only ENG is added.
					if (includeCOMMON
							|| (tLanguages.getLanguageCode()
									.compareTo("COMMON") != 0)) {
						rowData[0] = new Boolean(false);
						rowData[1] = tLanguages.getLanguageDescr();
						rowData[2] = tLanguages.getLanguageCode();
						this.tablemodel.addRow(rowData);
					}
				}
			} else if (SelectionType == "Platforms") {
				gp = XMLDBAccess.getPlatforms();

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Platforms tPlatforms = (Platforms) gp.get(i);
					rowData[0] = new Boolean(true);
					rowData[1] = tPlatforms.getPlatformDescr();
					rowData[2] = tPlatforms.getPlatformCode();
					this.tablemodel.addRow(rowData);
				}
			}
			jTable1 = new JTable(tablemodel);
		} catch (Exception e) {
			// Any failure, such as an exception from XMLDBAccess, is logged, and rows added before
			// it stay in the table.
			Logger.caught(e);
		}
	}

	/**
	 *  Updates Table with productSelection
	 * @param SelectionType Selection type such as Product or Language
	 * @param productSelection Selected products
	 */
	public void updateTable(String SelectionType, String productSelection) {
		// productSelection is a comma-separated code list or "All"; a null value throws inside the
		// try and is only logged.
		try {
			for (int i = 0; i < tablemodel.getRowCount(); i++) {
				String tempProductCode = (String) this.tablemodel.getValueAt(i,
						2);

				// A row is checked when its trimmed code occurs anywhere in a non-blank
				// productSelection (a substring test, not a split on commas), or when the
				// selection is "All". For example, with "ENG,FRA" row ENG is checked and row GER
				// is unchecked.
				if ((productSelection.indexOf(tempProductCode.trim()) >= 0 && productSelection
						.trim().length() > 0)
						|| productSelection.compareTo("All") == 0) {
					this.tablemodel.setValueAt(new Boolean(true), i, 0);
				} else {
					// A row whose code is found in a blank selection falls through both tests and
					// keeps its current check.
					if (productSelection.indexOf(tempProductCode.trim()) == -1) {
						this.tablemodel.setValueAt(new Boolean(false), i, 0);
					}
				}
			}
			jTable1 = new JTable(tablemodel);
		} catch (Exception e) {
			Logger.caught(e);
		}
	}

	/**
	 * Appends rows without clearing the model, so calling it after insertTable adds a second set.
	 * For Products the check comes from a two-way substring test against productSelection, or from
	 * "All"; an empty productSelection checks every product because indexOf("") is 0. Languages
	 * and Platforms ignore productSelection and are all checked.
	 */
	public void getTable(String SelectionType, String productline,
			String productSelection) {
		List gp = null;
		Object rowData[] = new Object[3];
		try {
			if (SelectionType == "Products") {
				gp = XMLDBAccess.getProducts(productline);

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Products tProducts = (Products) gp.get(i);
					String tempProductCode = tProducts.getProductCode();

					if (tempProductCode.indexOf(productSelection.trim()) >= 0
							|| productSelection.indexOf(tempProductCode.trim()) >= 0
							|| productSelection.compareTo("All") == 0) {
						rowData[0] = new Boolean(true);
					} else {
						if (productSelection.indexOf(tempProductCode.trim()) == -1) {
							rowData[0] = new Boolean(false);
						}
					}
					rowData[1] = tProducts.getProductDescr();
					rowData[2] = tProducts.getProductCode();
					this.tablemodel.addRow(rowData);
				}
			} else if (SelectionType == "Languages") {
				gp = XMLDBAccess.getLanguages();

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Languages tLanguages = (Languages) gp.get(i);
					rowData[0] = new Boolean(true);
					rowData[1] = tLanguages.getLanguageDescr();
					rowData[2] = tLanguages.getLanguageCode();
					this.tablemodel.addRow(rowData);
				}
			} else if (SelectionType == "Platforms") {
				gp = XMLDBAccess.getPlatforms();

				for (int i = 0; i < gp.size(); i++) {
					rowData = new Object[3];

					Platforms tPlatforms = (Platforms) gp.get(i);
					rowData[0] = new Boolean(true);
					rowData[1] = tPlatforms.getPlatformDescr();
					rowData[2] = tPlatforms.getPlatformCode();
					this.tablemodel.addRow(rowData);
				}
			}
			jTable1 = new JTable(tablemodel);
		} catch (Exception e) {
			Logger.caught(e);
		}
	}

	/**
	 * Selects/Deselects all entities in the selection list
	 * @param bvalue Selection of either TRUE (select) or FALSE (deselect)
	 */
	public void AllSelection(Object bvalue) {
		try {
			for (int i = 0; i < getRowCount(); i++) {
				// Writes bvalue through the JTable view into the Select cell of each row.
				setValueAt(bvalue, i, 0);
			}
			jTable1 = new JTable(tablemodel);
		} catch (Exception e) {
			Logger.caught(e);
		}
	}

	/**
	 * Joins the codes of checked rows with commas in row order. For example, checks true, false,
	 * true on ENG, FRA, GER give "ENG,GER"; no checked rows give an empty string.
	 */
	public String getProductSelection() {
		String returnSelection = "";
		for (int i = 0; i < tablemodel.getRowCount(); i++) {
			Boolean bValue = (Boolean) tablemodel.getValueAt(i, 0);
			if ((bValue.booleanValue())) {
				int len = returnSelection.length();
				if (len == 0) {
					returnSelection = (String) tablemodel.getValueAt(i, 2);
				} else {
					returnSelection = returnSelection
							+ "," + (String) tablemodel.getValueAt(i, 2);
				}
			}
		}
		return returnSelection;
	}

	/**
	 * Joins every row's code the same way regardless of checks, so it equals getProductSelection
	 * when all rows are checked, which the dialogs use to report "All".
	 */
	public String getAllProductSelection() {
		String returnSelection = "";
		for (int i = 0; i < tablemodel.getRowCount(); i++) {
			int len = returnSelection.length();
			if (len == 0) {
				returnSelection = (String) tablemodel.getValueAt(i, 2);
			} else {
				returnSelection = returnSelection
						+ "," + (String) tablemodel.getValueAt(i, 2);
			}
		}
		return returnSelection;
	}

	/**
	 * This class is required for definition of the Jtable data model.
	 */
	static class CustomModel extends DefaultTableModel {
		private final SelectionTable owner;

		public CustomModel(SelectionTable owner, Object[] columnNames,
				int numRows) {
			super(columnNames, numRows);
			this.owner = owner;
		}

		public Class getColumnClass(int col) {
			// JTable asks for each column's class, and this takes it from the cell in row 0, so
			// the Boolean in column 0 makes JTable draw a checkbox.
			Vector v = (Vector) dataVector.elementAt(0);
			return v.elementAt(col).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			// Every cell, including description and code, can be edited in place.
			return true;
		}
	}
}
