/*
 * Describes the media objects of one Scanman document: an array of items, a GUID, a type, a key
 * and an object name, where the key falls back to the GUID.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanAttachmentsVO extends ValueObject {
    /**
     * Stored and returned as the same array, null until set.
     */
    private MOItem_Internal[] moItems;
    private String szScanmanGUID_FZSMGUID;
    private String szScanmanMOType_AA15;
    private String szMoKey;
    /** Media objects of a Scanman document are kept under this object name, keyed by its GUID. */
    private String szMoName = "GTFZPS300";

    public MOItem_Internal[] getMoItems() {
        return moItems;
    }

    public void setMoItems(MOItem_Internal[] moItems) {
        this.moItems = moItems;
    }

    public String getSzScanmanGUID_FZSMGUID() {
        return szScanmanGUID_FZSMGUID;
    }

    public void setSzScanmanGUID_FZSMGUID(String szScanmanGUID_FZSMGUID) {
        this.szScanmanGUID_FZSMGUID = szScanmanGUID_FZSMGUID;
    }

    public String getSzScanmanMOType_AA15() {
        return szScanmanMOType_AA15;
    }

    public void setSzScanmanMOType_AA15(String szScanmanMOType_AA15) {
        this.szScanmanMOType_AA15 = szScanmanMOType_AA15;
    }

    public String getSzMoKey() {
        // A null key yields the GUID, so with GUID "X" and no key set the result is "X"; an empty
        // string is not null, so it is returned as is.
        return szMoKey != null ? szMoKey : szScanmanGUID_FZSMGUID;
    }

    public void setSzMoKey(String szMoKey) {
        this.szMoKey = szMoKey;
    }

    public String getSzMoName() {
        return szMoName;
    }

    public void setSzMoName(String szMoName) {
        // Setting null here has no fallback, unlike the key, so the getter then returns null.
        this.szMoName = szMoName;
    }
}
