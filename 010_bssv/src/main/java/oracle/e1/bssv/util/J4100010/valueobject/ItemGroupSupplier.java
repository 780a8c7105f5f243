/*
 * Holds the identifiers of one item: short number, product, catalog, supplier and free-form
 * numbers. InventoryItemIdProcessor searches by the first of product, catalog and supplier or
 * free-form number that is set. It then writes back the short number and, when that field is
 * empty, the product number.
 */
package oracle.e1.bssv.util.J4100010.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the J4100010 business services, with the fields that their callers set and read.
 */
public class ItemGroupSupplier extends ValueObject {
    private String itemCatalog;
    /**
     * Null or 0 means the short number is still to be found.
     */
    private Integer itemId;
    private String itemProduct;
    private String itemFreeForm;
    private String itemSupplier;

    public String getItemCatalog() {
        return itemCatalog;
    }

    public void setItemCatalog(String itemCatalog) {
        this.itemCatalog = itemCatalog;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemProduct() {
        return itemProduct;
    }

    public void setItemProduct(String itemProduct) {
        this.itemProduct = itemProduct;
    }

    public String getItemFreeForm() {
        return itemFreeForm;
    }

    public void setItemFreeForm(String itemFreeForm) {
        this.itemFreeForm = itemFreeForm;
    }

    public String getItemSupplier() {
        return itemSupplier;
    }

    public void setItemSupplier(String itemSupplier) {
        this.itemSupplier = itemSupplier;
    }
}
