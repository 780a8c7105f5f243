/*
 * The element type of InternalGetAddressBook's result list, filled by
 * LocalABQueryProcessor.getAddressBook. ALPH and AN8 come from one F0101 row, and the six F0116
 * fields from the first address row found for that AN8.
 */
package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalShowAddressBook extends ValueObject {
    /**
     * Stored as read from F0101 with no null replacement, so ALPH may be null where the address
     * fields cannot be.
     */
    private String F0101_ALPH;
    private MathNumeric F0101_AN8;
    /**
     * getAddressBook sets these six fields together and puts empty text for a missing column, so a
     * row it fills never holds null here. An object built elsewhere holds null until set.
     */
    private String F0116_ADD1;
    private String F0116_ADD2;
    private String F0116_ADDS;
    private String F0116_ADDZ;
    private String F0116_CTR;
    private String F0116_CTY1;

    public String getF0101_ALPH() {
        return F0101_ALPH;
    }

    public void setF0101_ALPH(String F0101_ALPH) {
        this.F0101_ALPH = F0101_ALPH;
    }

    public MathNumeric getF0101_AN8() {
        return F0101_AN8;
    }

    public void setF0101_AN8(MathNumeric F0101_AN8) {
        this.F0101_AN8 = F0101_AN8;
    }

    public String getF0116_ADD1() {
        return F0116_ADD1;
    }

    public void setF0116_ADD1(String F0116_ADD1) {
        this.F0116_ADD1 = F0116_ADD1;
    }

    public String getF0116_ADD2() {
        return F0116_ADD2;
    }

    public void setF0116_ADD2(String F0116_ADD2) {
        this.F0116_ADD2 = F0116_ADD2;
    }

    public String getF0116_ADDS() {
        return F0116_ADDS;
    }

    public void setF0116_ADDS(String F0116_ADDS) {
        this.F0116_ADDS = F0116_ADDS;
    }

    public String getF0116_ADDZ() {
        return F0116_ADDZ;
    }

    public void setF0116_ADDZ(String F0116_ADDZ) {
        this.F0116_ADDZ = F0116_ADDZ;
    }

    public String getF0116_CTR() {
        return F0116_CTR;
    }

    public void setF0116_CTR(String F0116_CTR) {
        this.F0116_CTR = F0116_CTR;
    }

    public String getF0116_CTY1() {
        return F0116_CTY1;
    }

    public void setF0116_CTY1(String F0116_CTY1) {
        this.F0116_CTY1 = F0116_CTY1;
    }
}
