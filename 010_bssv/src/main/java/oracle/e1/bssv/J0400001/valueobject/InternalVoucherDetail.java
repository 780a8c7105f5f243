/*
 * Carries one pay item's gross amount and due date, with pay item and extension number fields
 * beside them; it is stored in the internalVoucherDetail list of InternalProcessVoucherV2 and
 * fetched by position.
 */
package oracle.e1.bssv.J0400001.valueobject;

import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * One pay item of a voucher; pay item and extension are given when the voucher is written.
 */
public class InternalVoucherDetail extends ValueObject {
    private MathNumeric mnGrossAmount;
    private Date jdDueDate;
    /**
     * The pay item is a String while its extension is a MathNumeric; both stay null until set.
     */
    private String szDocumentPayItem;
    private MathNumeric mnPayitemExtensionNumber;

    public MathNumeric getMnGrossAmount() { return mnGrossAmount; }
    public void setMnGrossAmount(MathNumeric mnGrossAmount) { this.mnGrossAmount = mnGrossAmount; }
    public Date getJdDueDate() { return jdDueDate; }
    public void setJdDueDate(Date jdDueDate) { this.jdDueDate = jdDueDate; }
    public String getSzDocumentPayItem() { return szDocumentPayItem; }
    public void setSzDocumentPayItem(String szDocumentPayItem) { this.szDocumentPayItem = szDocumentPayItem; }
    public MathNumeric getMnPayitemExtensionNumber() { return mnPayitemExtensionNumber; }
    public void setMnPayitemExtensionNumber(MathNumeric mnPayitemExtensionNumber) { this.mnPayitemExtensionNumber = mnPayitemExtensionNumber; }
}
