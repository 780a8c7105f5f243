/*
 * Builds the answer of a voucher match from the internal match object: the number, type and
 * company of the resulting document.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssv.J43B0010.valueobject.InternalProcessVoucherMatch;
import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * Confirmation of a voucher match: the key of the voucher that was created.
 */
public class ConfirmVoucherMatch extends MessageValueObject {
    private Integer documentNumber;
    private String documentTypeCode;
    private String documentCompany;

    /**
     * Leaves all three fields null.
     */
    public ConfirmVoucherMatch() {
    }

    public ConfirmVoucherMatch(InternalProcessVoucherMatch internalVO) {
        // A null internal number leaves documentNumber null rather than zero; otherwise it is
        // unboxed with intValue().
        if (internalVO.getMnDocumentNumber() != null) {
            documentNumber = Integer.valueOf(internalVO.getMnDocumentNumber().intValue());
        }
        // Type and company are copied as is, nulls included.
        documentTypeCode = internalVO.getSzDocumentType();
        documentCompany = internalVO.getSzDocumentCompany();
    }

    public Integer getDocumentNumber() { return documentNumber; }
    public void setDocumentNumber(Integer documentNumber) { this.documentNumber = documentNumber; }
    public String getDocumentTypeCode() { return documentTypeCode; }
    public void setDocumentTypeCode(String documentTypeCode) { this.documentTypeCode = documentTypeCode; }
    public String getDocumentCompany() { return documentCompany; }
    public void setDocumentCompany(String documentCompany) { this.documentCompany = documentCompany; }
}
