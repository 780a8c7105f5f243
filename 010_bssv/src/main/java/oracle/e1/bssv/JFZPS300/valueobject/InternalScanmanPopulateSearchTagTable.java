/*
 * Pairs an OCR raw text string with an invoice UUID for the JFZPS300 services; both fields start
 * as null and are stored exactly as set.
 */
package oracle.e1.bssv.JFZPS300.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JFZPS300 business services, with the fields that their callers set and read.
 */
public class InternalScanmanPopulateSearchTagTable extends ValueObject {
    /**
     * The whole text is held in one String with no size limit, so a large OCR result is kept in
     * memory for as long as this object lives.
     */
    private String varOCRRawText;
    private String varScanmanInvoiceUUID;

    public String getVarOCRRawText() {
        return varOCRRawText;
    }

    public void setVarOCRRawText(String varOCRRawText) {
        this.varOCRRawText = varOCRRawText;
    }

    public String getVarScanmanInvoiceUUID() {
        return varScanmanInvoiceUUID;
    }

    public void setVarScanmanInvoiceUUID(String varScanmanInvoiceUUID) {
        this.varScanmanInvoiceUUID = varScanmanInvoiceUUID;
    }
}
