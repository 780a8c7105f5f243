/*
 * Identifies one GL line of a voucher by document line number and line extension code, the element
 * type of ConfirmVoucherDetail's glKey array.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP040000 business services, with the fields that their callers set and read.
 */
public class GLKey extends ValueObject {
    /**
     * Boxed, so an unset line number reads as null rather than 0.
     */
    private Integer documentLineNumber;
    private String lineExtensionCode;

    public Integer getDocumentLineNumber() {
        return documentLineNumber;
    }

    public void setDocumentLineNumber(Integer documentLineNumber) {
        this.documentLineNumber = documentLineNumber;
    }

    public String getLineExtensionCode() {
        return lineExtensionCode;
    }

    public void setLineExtensionCode(String lineExtensionCode) {
        this.lineExtensionCode = lineExtensionCode;
    }
}
