/*
 * Holds the input and output of a media object operation in the JFZPS320 services: a user ID, a
 * media object name and key that together identify the object, a list of items, and a return code
 * string. Every field starts as null.
 */
package oracle.e1.bssv.JFZPS320.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS320 business services, with the fields that their callers set and read.
 */
public class InternalScanmanVoucherDocumentVO extends ValueObject {
    private String jdeUserID;
    /**
     * Refers to the JFZPS320 MOItem_Internal, which has no sequence number, so it is a different
     * type from the item classes in the other packages.
     */
    private MOItem_Internal[] moItems;
    /**
     * A free-form String; nothing in this class limits its values or sets a default.
     */
    private String szBSSVReturnCode;
    private String szMoKey;
    private String szMoName;

    public String getJdeUserID() {
        return jdeUserID;
    }

    public void setJdeUserID(String jdeUserID) {
        this.jdeUserID = jdeUserID;
    }

    public MOItem_Internal[] getMoItems() {
        return moItems;
    }

    public void setMoItems(MOItem_Internal[] moItems) {
        this.moItems = moItems;
    }

    public String getSzBSSVReturnCode() {
        return szBSSVReturnCode;
    }

    public void setSzBSSVReturnCode(String szBSSVReturnCode) {
        this.szBSSVReturnCode = szBSSVReturnCode;
    }

    public String getSzMoKey() {
        return szMoKey;
    }

    public void setSzMoKey(String szMoKey) {
        this.szMoKey = szMoKey;
    }

    public String getSzMoName() {
        return szMoName;
    }

    public void setSzMoName(String szMoName) {
        this.szMoName = szMoName;
    }
}
