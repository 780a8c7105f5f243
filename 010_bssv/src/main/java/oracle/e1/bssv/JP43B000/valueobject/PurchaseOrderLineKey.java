/*
 * Holds a purchase order line's number and suffix with no checks.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class PurchaseOrderLineKey extends ValueObject {
    /**
     * A BigDecimal rather than an integer, so a line number with a fractional part is kept
     * exactly.
     */
    private BigDecimal documentLineNumber;
    /**
     * Kept apart from the number as its own String.
     */
    private String documentLineNumberSuffix;

    public BigDecimal getDocumentLineNumber() {
        return documentLineNumber;
    }

    public void setDocumentLineNumber(BigDecimal documentLineNumber) {
        this.documentLineNumber = documentLineNumber;
    }

    public String getDocumentLineNumberSuffix() {
        return documentLineNumberSuffix;
    }

    public void setDocumentLineNumberSuffix(String documentLineNumberSuffix) {
        this.documentLineNumberSuffix = documentLineNumberSuffix;
    }
}
