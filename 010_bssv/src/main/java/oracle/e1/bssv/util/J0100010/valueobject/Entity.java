/*
 * Carries one entity's identifiers between callers and EntityProcessor, which reads the long id
 * and tax id and writes the address number.
 */
package oracle.e1.bssv.util.J0100010.valueobject;


import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the J0100010 business services, with the fields that their callers set and read.
 */
public class Entity extends ValueObject {
    private Integer entityId;
    private String entityLongId;
    private String entityTaxId;

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public String getEntityLongId() {
        return entityLongId;
    }

    public void setEntityLongId(String entityLongId) {
        this.entityLongId = entityLongId;
    }

    public String getEntityTaxId() {
        return entityTaxId;
    }

    public void setEntityTaxId(String entityTaxId) {
        this.entityTaxId = entityTaxId;
    }

    /**
     * Overload for a MathNumeric, narrowed to its int value; null stays null.
     */
    public void setEntityId(oracle.e1.bssvfoundation.util.MathNumeric entityId) {
        this.entityId = entityId == null ? null : Integer.valueOf(entityId.intValue());
    }
}
