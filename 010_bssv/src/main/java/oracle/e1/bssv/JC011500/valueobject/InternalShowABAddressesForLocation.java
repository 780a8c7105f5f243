/*
 * Holds one address row as plain F0116T-prefixed fields, and is the element type that
 * InternalGetABAddressForLocation.getQueryResults(int) casts its entries to. Nothing is filled in,
 * trimmed or checked here: every field is null until set. This differs from
 * InternalShowAddressBook rows built by LocalABQueryProcessor, whose address fields are never
 * null.
 */
package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalShowABAddressesForLocation extends ValueObject {
    /**
     * Four address lines, where InternalShowAddressBook carries only ADD1 and ADD2. The suffixes
     * ADD1 to ADD4, ADDS, ADDZ, CTY1, CTR and COUN match InternalEquipmentMasterGeoCode's F17220W
     * fields, all String.
     */
    private String F0116T_ADD1;
    private String F0116T_ADD2;
    private String F0116T_ADD3;
    private String F0116T_ADD4;
    private String F0116T_ADDS;
    private String F0116T_ADDZ;
    /**
     * Name and number share the F0116T prefix here, while InternalShowAddressBook keeps them under
     * F0101 with the same String and MathNumeric types.
     */
    private String F0116T_ALPH;
    private MathNumeric F0116T_AN8;
    private String F0116T_COUN;
    private String F0116T_CTR;
    private String F0116T_CTY1;
    /**
     * Same suffix and type as the only field of InternalGetABAddressesWhereFields.
     */
    private String F0116T_UOID;

    public String getF0116T_ADD1() {
        return F0116T_ADD1;
    }

    public void setF0116T_ADD1(String F0116T_ADD1) {
        this.F0116T_ADD1 = F0116T_ADD1;
    }

    public String getF0116T_ADD2() {
        return F0116T_ADD2;
    }

    public void setF0116T_ADD2(String F0116T_ADD2) {
        this.F0116T_ADD2 = F0116T_ADD2;
    }

    public String getF0116T_ADD3() {
        return F0116T_ADD3;
    }

    public void setF0116T_ADD3(String F0116T_ADD3) {
        this.F0116T_ADD3 = F0116T_ADD3;
    }

    public String getF0116T_ADD4() {
        return F0116T_ADD4;
    }

    public void setF0116T_ADD4(String F0116T_ADD4) {
        this.F0116T_ADD4 = F0116T_ADD4;
    }

    public String getF0116T_ADDS() {
        return F0116T_ADDS;
    }

    public void setF0116T_ADDS(String F0116T_ADDS) {
        this.F0116T_ADDS = F0116T_ADDS;
    }

    public String getF0116T_ADDZ() {
        return F0116T_ADDZ;
    }

    public void setF0116T_ADDZ(String F0116T_ADDZ) {
        this.F0116T_ADDZ = F0116T_ADDZ;
    }

    public String getF0116T_ALPH() {
        return F0116T_ALPH;
    }

    public void setF0116T_ALPH(String F0116T_ALPH) {
        this.F0116T_ALPH = F0116T_ALPH;
    }

    public MathNumeric getF0116T_AN8() {
        return F0116T_AN8;
    }

    public void setF0116T_AN8(MathNumeric F0116T_AN8) {
        this.F0116T_AN8 = F0116T_AN8;
    }

    public String getF0116T_COUN() {
        return F0116T_COUN;
    }

    public void setF0116T_COUN(String F0116T_COUN) {
        this.F0116T_COUN = F0116T_COUN;
    }

    public String getF0116T_CTR() {
        return F0116T_CTR;
    }

    public void setF0116T_CTR(String F0116T_CTR) {
        this.F0116T_CTR = F0116T_CTR;
    }

    public String getF0116T_CTY1() {
        return F0116T_CTY1;
    }

    public void setF0116T_CTY1(String F0116T_CTY1) {
        this.F0116T_CTY1 = F0116T_CTY1;
    }

    public String getF0116T_UOID() {
        return F0116T_UOID;
    }

    public void setF0116T_UOID(String F0116T_UOID) {
        this.F0116T_UOID = F0116T_UOID;
    }
}
