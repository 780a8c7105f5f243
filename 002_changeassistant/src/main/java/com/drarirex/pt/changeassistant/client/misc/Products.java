package com.drarirex.pt.changeassistant.client.misc;

/**
 * Products loaded in UI  
 */
public class Products {
    /**
     * Product Description
     */
    private String productdescr;
    /**
     * Product Code
     */
    private String productcode;
    /**
     * Products constructor
     * @param m_productdescr Product description
     * @param m_productcode Product code
     */
    public Products(String m_productdescr, String m_productcode) {
        // Stored as given and never changed afterwards. The table shows the description in the
        // Products column and the code in the Code column.
        productdescr = m_productdescr;
        productcode=m_productcode;
    }
    /**
     * Returns Product description
     * @return String Product description
     */
    public String getProductDescr() {
        return productdescr;
    }
    /**
     * Returns Product code
     * @return String Product code
     */
    public String getProductCode() {
        return productcode;
    }

}
