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
 * List of Products load to UI
 * 
 */
public class ProductsTable extends JTable
{
    private JTable jTable1 ;	
    String[] columnNames = {"Select","Products","Code"};
    CustomModel tablemodel = 
    new CustomModel(this, columnNames, 0);
    List gp ;

    /**
     * Create the table model to display Products including code.
     * @throws java.lang.SecurityException 
     */
    public ProductsTable() throws SecurityException
    {
        super();
        
        // The model must be set before the column model is read, because the three columns come
        // from columnNames.
        setModel(tablemodel);
        
        TableColumnModel tc = getColumnModel();
        TableColumn column = null;
        
	    // Column indexes follow columnNames: 0 Select, 1 Products, 2 Code. Minimum widths are 50,
	    // 300 and 50.
	    column = 
		tc.getColumn(0);
	    column.setMinWidth(50);
        
			column = 
		tc.getColumn(1);
	      column.setMinWidth(300);
				
        column = tc.getColumn(2);
    	column.setMinWidth(50);       
    }

    /**
     * Populate table model with product name and product code for display
     * @param productline Product Line name
     */
    public void insertTable(String productline)
    {
        Object rowData[] = new Object[3];
        // If loading fails, the error is logged and no rows are added.
        try {
            gp = XMLDBAccess.getProducts(productline);
        } catch (Exception e) {
            Logger.caught(e); 
            return;
        }       
        
        // Rows are appended to whatever the model already holds, so calling this twice lists each
        // product twice. Every product starts checked.
        for(int i =0;i<gp.size();i++){
            rowData = new Object[3];
            
            Products tProducts=(Products)gp.get(i);
            rowData[0] = new Boolean(true);
            rowData[1] = tProducts.getProductDescr();
            rowData[2] = tProducts.getProductCode();
            this.tablemodel.addRow(rowData); 
        }           
        // This second JTable shares tablemodel, so it sees every row added here.
        jTable1 = new JTable(tablemodel);

    }
    /**
     * Select all Products
     * @param productline Product Line name
     */
    public void SelectAll(String productline)
    {
        Object rowData[] = new Object[3];
        try {
            // If loading fails, the error is logged and no rows are added.
            gp = XMLDBAccess.getProducts(productline);
        } catch (Exception e) {
            Logger.caught(e); 
            return;
        }       
        
        for(int i =0;i<this.tablemodel.getRowCount();i++){
            this.tablemodel.setValueAt(new Boolean(true), i, 0); 
        }           
        jTable1 = new JTable(tablemodel);

    }
    /**
     * Deselect all Products
     * @param productline Product Line name
     */
public void DeselectAll(String productline)
{
	Logger.underConstruction();
}
    /**
     * Prints the row count of the table model once per row
     */
    public void getProductSelection()
    {
        // jTable1 is assigned only by insertTable or SelectAll, so one of them must run first.
        for(int i=0; i<super.getRowCount(); i++)
            System.out.println(jTable1.getRowCount());
    }
    
/**
 * This class assigns tablemodel 
 */    
    static class CustomModel extends DefaultTableModel {
    private final ProductsTable owner;

    public CustomModel(ProductsTable owner, Object[] columnNames, int numRows) {
        super(columnNames, numRows);
        this.owner = owner;
    }
 public Class getColumnClass(int col) {
    // The column class comes from the value in row 0. A Boolean in the first cell is what makes
    // Select show as a checkbox.
    Vector v = (Vector)dataVector.elementAt(0);
	return v.elementAt(col).getClass();
	}
 public boolean isCellEditable(int row, int col)
 { 
  // Every cell is editable, including the description and code.
  return true;
 }
}
}
