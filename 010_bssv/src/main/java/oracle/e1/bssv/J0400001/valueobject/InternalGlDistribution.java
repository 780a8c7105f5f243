/*
 * Carries one distribution line's amount and explanation as plain get/set pairs with no checks; a
 * list of these sits in InternalProcessVoucherV2 and is read back by position through
 * getInternalGlDisbribution(int).
 */
package oracle.e1.bssv.J0400001.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * One GL distribution line of a voucher; line number and extension are given when it is written.
 */
public class InternalGlDistribution extends ValueObject {
    /**
     * Every field is null until set, and each getter returns the stored reference as it is.
     */
    private MathNumeric mnAmount;
    private String szExplanation;
    /**
     * Nothing in this class assigns the line number or extension, so both stay null until a caller
     * sets them.
     */
    private MathNumeric mnLineNumber;
    private String szLineExtension;

    public MathNumeric getMnAmount() { return mnAmount; }
    public void setMnAmount(MathNumeric mnAmount) { this.mnAmount = mnAmount; }
    public String getSzExplanation() { return szExplanation; }
    public void setSzExplanation(String szExplanation) { this.szExplanation = szExplanation; }
    public MathNumeric getMnLineNumber() { return mnLineNumber; }
    public void setMnLineNumber(MathNumeric mnLineNumber) { this.mnLineNumber = mnLineNumber; }
    public String getSzLineExtension() { return szLineExtension; }
    public void setSzLineExtension(String szLineExtension) { this.szLineExtension = szLineExtension; }
}
