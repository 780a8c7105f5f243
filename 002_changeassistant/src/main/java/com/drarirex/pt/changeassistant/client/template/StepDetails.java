/*
 * Shows one Step's properties as label and value pairs in a fixed ten-row, two-column grid that is
 * filled once in the constructor. The table never reads the Step again, so later changes to it are
 * not shown. Each column gets its own AlignmentRenderer.
 */
package com.drarirex.pt.changeassistant.client.template;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.step.Step;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class StepDetails extends JTable
{
    /**
     * Renders a cell with the default look and then forces left alignment, so String, Integer and
     * every other value end up left-aligned.
     */
    static class AlignmentRenderer extends DefaultTableCellRenderer
    {
      Component component;
      private final StepDetails stepDetails;
      AlignmentRenderer(StepDetails stepDetails) {
		this.stepDetails = stepDetails;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     boolean hasFocus,
                                                     int row,
                                                     int column) {
        super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus, row, column);
        // The default cell renderer is itself a JLabel, which is why the casts below succeed.
        component = this;
        if (value instanceof String) {
            ((JLabel)component).setHorizontalAlignment(SwingConstants.LEFT);
        }
        else if (value instanceof Integer) {
            ((JLabel)component).setHorizontalAlignment(SwingConstants.LEFT);
        }
        else {
            ((JLabel)component).setHorizontalAlignment(SwingConstants.LEFT);
        }
        return component;
    }
    }
    public StepDetails(Step currentStep)
    {
    	// Ten rows by two columns is the whole layout. Rows 0 to 9 below fill it exactly, so a new
    	// property needs a larger row count here.
    	super(10,2);
    	// don't allow selection
    	this.setEnabled(false);
    	this.setCellSelectionEnabled(false);
    	
    	// Preferred widths of 75 and 200 leave most of the room for the values.
    	this.getColumnModel().getColumn(0).setPreferredWidth(75);
    	this.getColumnModel().getColumn(0).setHeaderValue("Description");
    	this.getColumnModel().getColumn(1).setPreferredWidth(200);
    	this.getColumnModel().getColumn(1).setHeaderValue("Value");
    	
	    setValueAt("Step Description", 0, 0);
	    setValueAt(currentStep.getDescription(), 0, 1);
	
	    setValueAt("Script/Procedure", 1, 0);
	    setValueAt(currentStep.getScriptProcedure(), 1, 1);

	    setValueAt("Script/Procedure Type", 2, 0);
	    // Strips the steps package from the class name. A class directly in that package shows its
	    // simple name, and a class elsewhere keeps its full name.
	    setValueAt(currentStep.getClass().getName().replaceFirst("com.drarirex.pt.changeassistant.step.steps.", ""), 2, 1);

	    setValueAt("Run Location",3,0);
    	// Rows 3 to 6 and row 8 pass the step's values through Utils converters for display, while
    	// rows 7 and 9 show the value as returned.
    	setValueAt(Utils.convertLocation(currentStep.getLocation()), 3, 1);

	    setValueAt("Database Orientation", 4,0);
	    setValueAt(Utils.convertDBOrientation(currentStep.getDBLocation()), 4,1);

	    setValueAt("Upgrade Step Type",5,0);
	    setValueAt(Utils.convertUpgradeType(currentStep.getUpgradeType()), 5,1);

	    setValueAt("Run Concurrently",6,0);
	    setValueAt(Utils.convertConcurrentExecution(currentStep.getConcurrentExecution()), 6,1);
	
	    setValueAt("Products",7,0);
	    setValueAt(currentStep.getProducts(), 7,1);

	    setValueAt("Platforms",8,0);
	    setValueAt(Utils.convertPlatforms(currentStep.getPlatform()), 8,1);

	    setValueAt("Languages",9,0);
	    setValueAt(currentStep.getLanguage(), 9,1);
	
	    TableColumnModel cols = getColumnModel();
	    for (int i=0;i<cols.getColumnCount();i++)
	    {
			// Set after the values are filled, with a separate renderer instance for each column.
			cols.getColumn(i).setCellRenderer(new AlignmentRenderer(this));
	    }
    }
}
