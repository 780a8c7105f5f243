/*
 * Pairs an error code with an invoice UUID for the JFZPS300 services; both fields start as null
 * and are stored exactly as set.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanPopulateTagTable extends ValueObject {
    /**
     * Stored as a String, so any code value can be written; the class has no default, so null
     * means no code was ever set.
     */
    private String cErrorCode;
    private String varScanmanInvoiceUUID;

    public String getCErrorCode() {
        return cErrorCode;
    }

    public void setCErrorCode(String cErrorCode) {
        this.cErrorCode = cErrorCode;
    }

    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }
}
