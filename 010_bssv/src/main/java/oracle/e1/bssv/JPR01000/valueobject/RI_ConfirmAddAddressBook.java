/*
 * Returns the address number assigned by addAddressBook together with the inherited message list.
 */
package oracle.e1.bssv.JPR01000.valueobject;

import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Confirmation of addAddressBook: the address number given to the new entity.
 */
public class RI_ConfirmAddAddressBook extends MessageValueObject {
    /**
     * Set only when both inserts succeed.
     */
    private Integer entityId;

    public Integer getEntityId() { return entityId; }
    public void setEntityId(Integer entityId) { this.entityId = entityId; }
}
