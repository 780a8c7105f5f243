/*
 * Holds the company, number and type of a purchase order as plain properties with no checks, in
 * the same shape as VoucherKey.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class PurchaseOrderKey extends ValueObject {
    private String documentCompany;
    /**
     * An Integer, so an unset number stays null instead of zero.
     */
    private Integer documentNumber;
    private String documentTypeCode;

    public String getDocumentCompany() {
        return documentCompany;
    }

    public void setDocumentCompany(String documentCompany) {
        this.documentCompany = documentCompany;
    }

    public Integer getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(Integer documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }
}
