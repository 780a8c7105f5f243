/*
 * A dialog for choosing a product line, an industry and a set of products. The constructors fill
 * the product-line combo from XMLDBAccess.getProductLines() and load a SelectionTable, inside the
 * scroll pane, with the products of the selected line. ProductLineActionListener rebuilds that
 * table whenever the product line changes. onOK requires at least one product and stores the
 * product line, industry and products (or "All" when every product is chosen) in fields that the
 * caller reads through the getters once the dialog is disposed.
 */
package com.drarirex.pt.changeassistant.client.misc;

import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.common.wizard.PSCustomDialog;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * Form to handle product line and product selection
 *  
 */

public class frmProducts extends PSCustomDialog
{

    /**
     * Raw list of product line names from XMLDBAccess; each entry is cast to String and trimmed
     * before it goes into the combo.
     */
    List gpl;

    List gp;

    /**
     * One listener instance, registered on the product-line combo by both constructors.
     */
    ProductLineActionListener plal = new ProductLineActionListener();

    /**
     * Reassigned by ProductLineActionListener, so it always refers to the table currently shown in
     * the viewport.
     */
    SelectionTable producttable;

    private JComboBox Industry;

    private JComboBox ProductLine;

    private JScrollPane m_spProducts;

    private String m_productLine;

    private String m_industry;

    /**
     * Either a product string taken from the table or the literal "All" when the selection equals
     * the full product list.
     */
    private String m_products;

    /**
     * Labels handed to PSCustomDialog; onCustomButton1 and onCustomButton2 below select or
     * deselect every row of the table.
     */
    private static final String[] commandButtons = { "Select All", "Deselect All", "OK", "Cancel" };
    
    /** Creates new form frmProducts */
    public frmProducts(Frame parent, boolean modal)
    {
        super(parent, modal, OK_CANCEL, commandButtons);
        setResizable(false);
        initComponents();
        initAddComponents();
        ProductLine.addActionListener(plal);
        try
        {
            gpl = XMLDBAccess.getProductLines();
            for (int i = 0; i < gpl.size(); i++)
            {
                String tLine = (String) gpl.get(i);
                ProductLine.addItem(tLine.trim());
            }
            producttable = new SelectionTable();
            m_spProducts.getViewport().add(producttable);
            // If no product lines were loaded, getSelectedItem returns null and trim throws; the
            // catch logs it and insertTable is skipped.
            String productLine = (String) ProductLine.getSelectedItem();
            producttable.insertTable("Products", productLine.trim(), false);

        }
        catch (Exception e)
        {
        	Logger.caught(e);
        }

    }

    /** Creates new form frmProducts */
    public frmProducts(Frame parent, boolean modal, String productLine, String industry,
            String products)
    {
        super(parent, modal, OK_CANCEL, commandButtons);
        setResizable(false);
        initComponents();
        initAddComponents();
        // The passed values are stored before any UI work, so the getters return them even if the
        // dialog is closed without OK.
        setProducts(products);
        setProductLine(productLine);
        setIndustry(industry);
        ProductLine.addActionListener(plal);
        try
        {
            gpl = XMLDBAccess.getProductLines();
        }
        catch (Exception e)
        {
        	Logger.caught(e);
        	// If loading fails, the constructor stops here with an empty combo and no table.
        	return;
        }
        for (int i = 0; i < gpl.size(); i++)
        {
        	String tLine = (String) gpl.get(i);
            ProductLine.addItem(tLine.trim());
        }

        producttable = new SelectionTable();
        m_spProducts.getViewport().add(producttable);

        if (productLine == null)
        {
            productLine = (String) ProductLine.getSelectedItem();
        }
        else
        {
            // plal is already registered, so this selection runs the listener, which swaps in a
            // new table filled for this line before the insert below.
            ProductLine.setSelectedItem(productLine);
        }
        if (industry == null)
        {
            // The first industry, "All", is selected by default (see initAddComponents).
            industry = (String) Industry.getSelectedItem();
        }
        else
        {
            Industry.setSelectedItem(industry);
        }
        if (products.compareTo("All") == 0)
        {
            producttable.insertTable("Products", productLine.trim(), false);
        }
        else
        {
            producttable.insertTable("Products", productLine.trim(), false);
        }
        // Marks the previously chosen products in the freshly filled table.
        producttable.updateTable("Products", products.trim());
    }
    
    /**
     * The first item added becomes the combo's default selection, so "All" is the initial
     * industry.
     */
    private void initAddComponents()
    {
        Industry.addItem("All");
        Industry.addItem("Commerical");
        Industry.addItem("Federal");
        Industry.addItem("E&G");
    }

    /**
     * Lays out two label/combo rows and a scroll pane on a GridBag panel; one constraints object
     * is reused, so later cells inherit the insets, WEST anchor and HORIZONTAL fill set for
     * earlier ones.
     */
    private void initComponents()
    {
        ProductLine = new JComboBox();
        JLabel lblProductLine = new JLabel();
        JLabel lblIndustry = new JLabel();
        Industry = new JComboBox();
        
        m_spProducts = new JScrollPane();
              
        JPanel pnl = new JPanel(new java.awt.GridBagLayout());
        javax.swing.border.EmptyBorder eb = new javax.swing.border.EmptyBorder(new java.awt.Insets(5, 5, 5, 5));
        pnl.setBorder(eb);
        pnl.setPreferredSize(new java.awt.Dimension(510, 290));
        getContentPane().add(pnl, java.awt.BorderLayout.CENTER);
        
        java.awt.GridBagConstraints gridBagConstraints;
        javax.swing.border.EmptyBorder e = new javax.swing.border.EmptyBorder(new java.awt.Insets(0, 0, 0, 10));        
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        lblProductLine.setText("Product Line:");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        pnl.add(lblProductLine, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        pnl.add(ProductLine, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        lblIndustry.setText("Industry:");
        pnl.add(lblIndustry, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        pnl.add(Industry, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        m_spProducts.setPreferredSize(new java.awt.Dimension(200, 210));
        gridBagConstraints.weightx = 1D;
        // The product list spans both columns, under the labels and the combos.
        gridBagConstraints.gridwidth = 2;
        pnl.add(m_spProducts, gridBagConstraints);
        
        pack();

    }

    public void onCustomButton1()
    {
        producttable.AllSelection(java.lang.Boolean.TRUE);
    }

    public void onCustomButton2()
    {
        producttable.AllSelection(java.lang.Boolean.FALSE);
    }

    /**
     * The do/while runs once and acts as a breakable block: a failed check breaks out with the
     * dialog still open, while success stores the values and disposes.
     */
    public void onOK()
    {
    	String productline = ProductLine.getSelectedItem().toString();
    	String industry = Industry.getSelectedItem().toString();
    	
    	boolean valid = true;
        do
        {
            //Check for 1+ products selected
            if (producttable.getProductSelection().length() == 0)
            {
            	valid = RaiseValidationError(producttable, "At least one product must be chosen.");
            	break;
            }
            
            String productSelection = producttable.getProductSelection();
            String productAllSelection = producttable.getAllProductSelection();
            // Example: if every product in the table is checked, both strings match and "All" is
            // stored instead of the full list.
            if (productSelection.compareTo(productAllSelection) == 0)
            	productSelection = "All";
            
            setProducts(productSelection);
            setProductLine(productline);
            setIndustry(industry);

            dispose();
        } while(false == valid);
        
    }
    
    /**
     * Issue logging and unvalid form, setting focus to bad component
     * @param component
     */
    private boolean RaiseValidationError(Component component, String message)
    {
    	Logger.warning(message);
    	component.requestFocus();
    	return false;
    }
    
    public String getProducts()
    {
        return m_products;
    }

    public void setProducts(String products)
    {
        this.m_products = products;
    }

    public String getProductLine()
    {
        return m_productLine;
    }

    public void setProductLine(String productLine)
    {
        this.m_productLine = productLine;
    }

    public String getIndustry()
    {
        return m_industry;
    }
    public void setIndustry(String industry)
    {
        this.m_industry = industry;
    }
    
    /**
     * Each change of product line builds a new table; adding it to the viewport replaces the
     * previous view, so selections made for the old line are discarded.
     */
    class ProductLineActionListener implements java.awt.event.ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
            producttable = new SelectionTable();
            m_spProducts.getViewport().add(producttable);
            JComboBox cb = (JComboBox) evt.getSource();
            String productline = (String) cb.getSelectedItem();
            producttable.insertTable("Products", productline.trim(), false);
        }
    }


}
