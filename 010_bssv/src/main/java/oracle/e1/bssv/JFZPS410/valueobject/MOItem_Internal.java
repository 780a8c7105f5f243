/*
 * Lists one media object item for the JFZPS410 services by sequence number, name and type only. It
 * carries no content bytes, unlike the items in the JFZPS300, JFZPS310 and JFZPS320 packages.
 */
package oracle.e1.bssv.JFZPS410.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS410 business services, with the fields that their callers set and read.
 */
public class MOItem_Internal extends ValueObject {
    /**
     * A boxed Integer, so an unset number reads as null rather than 0, unlike the int fields in
     * the JFZPS300 and JFZPS310 items.
     */
    private Integer moSeqNo;
    private String szItemName;
    private String szMoType;

    public Integer getMoSeqNo() {
        return moSeqNo;
    }

    public void setMoSeqNo(Integer moSeqNo) {
        this.moSeqNo = moSeqNo;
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
