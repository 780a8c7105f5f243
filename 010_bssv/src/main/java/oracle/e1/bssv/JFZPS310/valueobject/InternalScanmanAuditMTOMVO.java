/*
 * Carries the lookup key into internalRetrieveScanmanAuditMTOM and the found media object items
 * back out. That method reads szScanmanGUID_FZSMGUID as the media object key and then replaces
 * moItems with what it finds.
 */
package oracle.e1.bssv.JFZPS310.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS310 business services, with the fields that their callers set and read.
 */
public class InternalScanmanAuditMTOMVO extends ValueObject {
    /**
     * Null until a retrieval succeeds. After a successful retrieval with no matches it is an empty
     * array, so null and empty mean different outcomes.
     */
    private MOItem_Internal[] moItems;
    private String szScanmanGUID_FZSMGUID;
    private String szScanmanMOType_AA15;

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
}
