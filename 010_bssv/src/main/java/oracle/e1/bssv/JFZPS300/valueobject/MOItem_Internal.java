/*
 * Describes one media object item for the JFZPS300 services: a sequence number, the raw content
 * bytes, an item name and a type.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class MOItem_Internal extends ValueObject {
    /**
     * A primitive int, so an item whose number was never set reads as 0 rather than null.
     */
    private int moSeqNo;
    /**
     * The setter keeps the caller's array reference, so later changes to that array also show up
     * through this object.
     */
    private byte[] szData;
    private String szItemName;
    private String szMoType;

    public int getMoSeqNo() {
        return moSeqNo;
    }

    public void setMoSeqNo(int moSeqNo) {
        this.moSeqNo = moSeqNo;
    }

    public byte[] getSzData() {
        return szData;
    }

    public void setSzData(byte[] szData) {
        this.szData = szData;
    }

    public String getSzItemName() {
        return szItemName;
    }

    public void setSzItemName(String szItemName) {
        this.szItemName = szItemName;
    }

    public String getSzMoType() {
        return szMoType;
    }

    public void setSzMoType(String szMoType) {
        this.szMoType = szMoType;
    }
}
