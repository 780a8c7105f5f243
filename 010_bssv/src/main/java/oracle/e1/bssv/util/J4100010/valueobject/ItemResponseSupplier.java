/*
 * A serializable bean carrying an item id with product, catalog, supplier and search text; it has
 * no free-form field. The id can be set either from an Integer or from a MathNumeric, which is
 * converted through intValue.
 */
package oracle.e1.bssv.util.J4100010.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

public class ItemResponseSupplier  extends ValueObject implements Serializable
{
    private Integer itemId;
    private String itemProduct;
    private String itemCatalog;
    private String itemSupplier;
    private String searchText = null;

    public ItemResponseSupplier()
    {

    }

    public void setItemId(Integer itemId)
    {
        this.itemId = itemId;
    }

    /**
     * A null MathNumeric leaves the current id untouched, while the Integer overload stores null.
     * For example, setItemId(Integer 5) followed by a null MathNumeric keeps 5.
     */
    public void setItemId(MathNumeric itemId)
    {
        if (itemId != null)
        {
            this.itemId = new Integer(itemId.intValue());
        }
    }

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
