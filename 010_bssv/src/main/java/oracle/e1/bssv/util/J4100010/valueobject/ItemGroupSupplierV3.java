/*
 * A mutable bean holding one item's numeric id, four text values (product, catalog, free-form and
 * supplier) and an optional search text. It can be filled in either by the six-argument
 * constructor or by the no-argument constructor followed by setters. Each setter replaces exactly
 * one field, so no call order is required, and each getter returns the stored reference as it is.
 */
package oracle.e1.bssv.util.J4100010.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

public class ItemGroupSupplierV3  extends ValueObject
{   

    private Integer itemId;
    private String itemProduct;
    private String itemCatalog;
    private String itemFreeForm;
    private String itemSupplier;    
    private String searchText = null;  
    
    /**
     * Leaves every field null; ProcessItemSupplier uses this constructor to create its default V3
     * group.
     */
    public ItemGroupSupplierV3()
    {  
    } 
  
    /**
     * Five String parameters follow itemId, so swapped arguments still compile.
     */
    public ItemGroupSupplierV3(Integer v_itemId,String v_itemProduct, String v_itemCatalog, String v_itemFreeForm, String v_itemSupplier, String v_searchText)
    {
        // Arguments are stored without checks, so a null argument gives a null field.
        this.itemId = v_itemId;
        this.itemProduct = v_itemProduct;
        this.itemCatalog = v_itemCatalog;
        this.itemFreeForm = v_itemFreeForm;
        this.itemSupplier = v_itemSupplier;
        this.searchText = v_searchText;
    } 
    
    public void setItemId(Integer itemId)
    {
        this.itemId = itemId;
    }
    
    /**
     * Returns null until an id is set, so unboxing the result to int would then throw a
     * NullPointerException.
     */
    public Integer getItemId()
    {
        return this.itemId;
    }
    
    public void setItemProduct(String itemProduct)
    {
        this.itemProduct = itemProduct;
    }
    
    public String getItemProduct()
    {
        return this.itemProduct;
    } 
    
    public void setItemCatalog(String itemCatalog)
    {
        this.itemCatalog = itemCatalog;
    }
    
    public String getItemCatalog()
    {
        return this.itemCatalog;
    }    
    
    public void setItemFreeForm(String itemFreeForm)
    {
        this.itemFreeForm = itemFreeForm;
    }
    
    public String getItemFreeForm()
    {
        return this.itemFreeForm;
    }
    
    public void setItemSupplier(String itemSupplier)
    {
        this.itemSupplier = itemSupplier;
    }
    
    public String getItemSupplier()
    {
        return this.itemSupplier;
    }     
    
    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }
    
    public String getSearchText()
    {
        return this.searchText;
    }
}
