/*
 * Holds two key values of a voucher line as plain properties, with no checks or conversion.
 */
package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP040000 business services, with the fields that their callers set and read.
 */
public class VoucherLineKey extends ValueObject {
    /**
     * Unlike documentPayItem this is an Integer, so it can be null while unset.
     */
    private Integer documentPayItemExtension;
    /**
     * Kept as a String rather than a number, so its text is carried exactly as given.
     */
    private String documentPayItem;

    public Integer getDocumentPayItemExtension() {
        return documentPayItemExtension;
    }

    public void setDocumentPayItemExtension(Integer documentPayItemExtension) {
        this.documentPayItemExtension = documentPayItemExtension;
    }

    public String getDocumentPayItem() {
        return documentPayItem;
    }

    public void setDocumentPayItem(String documentPayItem) {
        this.documentPayItem = documentPayItem;
    }
}
