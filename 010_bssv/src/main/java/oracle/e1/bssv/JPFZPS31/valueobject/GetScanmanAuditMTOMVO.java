/*
 * Copies the two request values into the internal value object in mapFromPublished.
 */
package oracle.e1.bssv.JPFZPS31.valueobject;

import oracle.e1.bssv.JFZPS310.valueobject.InternalScanmanAuditMTOMVO;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Request of retrieveScanmanAuditMTOM: the GUID of the Scanman document whose media objects are
 * returned, and the Scanman MO type.
 */
public class GetScanmanAuditMTOMVO extends ValueObject {
    private String szScanmanGUID_FZSMGUID;
    private String szScanmanMOType_AA15;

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

    /**
     * Both values are copied as is, nulls included, with no formatting. The returned list is
     * always new and empty, so this step never reports an error.
     */
    public E1MessageList mapFromPublished(InternalScanmanAuditMTOMVO vo) {
        vo.setSzScanmanGUID_FZSMGUID(szScanmanGUID_FZSMGUID);
        vo.setSzScanmanMOType_AA15(szScanmanMOType_AA15);
        return new E1MessageList();
    }
}
