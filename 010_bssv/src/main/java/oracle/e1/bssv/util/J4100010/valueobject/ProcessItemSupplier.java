/*
 * Bundles an item-group request with a cross-reference type, entity id and branch plant. Both an
 * ItemGroupSupplier and an ItemGroupSupplierV3 start as new empty instances. The four-argument
 * constructors replace only the group that matches their first parameter's type, so the other
 * group stays an empty object rather than null. The setters can later replace either group or any
 * scalar field independently.
 */
package oracle.e1.bssv.util.J4100010.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

public class ProcessItemSupplier  extends ValueObject
{

    /**
     * Has no access modifier, so classes in the same package can read and replace it directly
     * without the setter.
     */
    ItemGroupSupplier itemGroupSupplier = new ItemGroupSupplier();
    ItemGroupSupplierV3 itemGroupSupplierV3 = new ItemGroupSupplierV3();
    private String crossReferenceType;
    private Integer entityId;
    private String branchPlant;

    public ProcessItemSupplier()
    {
    }

    /**
     * A literal null passed as the first argument matches both constructors equally and fails to
     * compile without a cast.
     */
    public ProcessItemSupplier(ItemGroupSupplier v_itemSupplier, String v_crossType, Integer v_entity, String v_bpid)
    {
        this.itemGroupSupplier = v_itemSupplier;
        this.crossReferenceType = v_crossType;
        this.entityId = v_entity;
        this.branchPlant = v_bpid;
    }

    public ProcessItemSupplier(ItemGroupSupplierV3 v_itemSupplierV3, String v_crossType, Integer v_entity, String v_bpid)
    {
        this.itemGroupSupplierV3 = v_itemSupplierV3;
        this.crossReferenceType = v_crossType;
        this.entityId = v_entity;
        this.branchPlant = v_bpid;
    }
    
    /**
     * Passing null replaces the default instance, after which the getter returns null.
     */
    public void setItemGroupSupplier(ItemGroupSupplier item)
    {
        this.itemGroupSupplier = item;
    }

    public ItemGroupSupplier getItemGroupSupplier()
    {
        return itemGroupSupplier;
    }

    public void setItemGroupSupplierV3(ItemGroupSupplierV3 v_itemSupplierV3)
    {
        this.itemGroupSupplierV3 = v_itemSupplierV3;
    }

    public ItemGroupSupplierV3 getItemGroupSupplierV3()
    {
        return itemGroupSupplierV3;
    }
    
    public void setCrossReferenceType(String v_crossType)
    {
        this.crossReferenceType = v_crossType;
    }

    public String getCrossReferenceType()
    {
        return this.crossReferenceType;
    }

    /**
     * Stays null unless it is set here or by a four-argument constructor.
     */
    public void setEntityId(Integer v_entity)
    {
        this.entityId = v_entity;
    }

    public Integer getEntityId()
    {
        return this.entityId;
    }

    public void setBranchPlant(String v_bpid)
    {
        this.branchPlant = v_bpid;
    }

    public String getBranchPlant()
    {
        return this.branchPlant;
    }
}
