/*
 * Holds one F0119 row as plain fields, with no result list and no checks. ALPH, AN8, ADD1, ADDS,
 * ADDZ, CTR and CTY1 have the same suffixes and types as in InternalShowAddressBook, which also
 * has ADD2. EV01, NLATT, NLONG and the audit fields have no counterpart there.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.util.Date;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGEOCodeTable extends ValueObject {
    private String F0119_EV01;
    /**
     * Coordinates are held only as MathNumeric here, while InternalEquipmentMasterGeoCode also
     * keeps them as text in LATT and LONG.
     */
    private MathNumeric F0119_NLATT;
    private MathNumeric F0119_NLONG;
    private String F0119_ADD1;
    private String F0119_ADDS;
    private String F0119_ADDZ;
    private String F0119_ALPH;
    /**
     * A MathNumeric like F0101_AN8, the value that LocalABQueryProcessor matches against F0101.AN8
     * and F0116.AN8.
     */
    private MathNumeric F0119_AN8;
    private String F0119_CTR;
    private String F0119_CTY1;
    private String F0119_JOBN;
    /**
     * UPMJ, UPMT and USER, with JOBN above, have the same types as date_UPMJ, time_UPMT, user_USER
     * and workStationId_JOBN in InternalGetAuditInfo.
     */
    private Date F0119_UPMJ;
    private MathNumeric F0119_UPMT;
    private String F0119_USER;

    public String getF0119_EV01() {
        return F0119_EV01;
    }

    public void setF0119_EV01(String F0119_EV01) {
        this.F0119_EV01 = F0119_EV01;
    }

    /**
     * Null until set; no range is checked, so any MathNumeric is accepted.
     */
    public MathNumeric getF0119_NLATT() {
        return F0119_NLATT;
    }

    public void setF0119_NLATT(MathNumeric F0119_NLATT) {
        this.F0119_NLATT = F0119_NLATT;
    }

    public MathNumeric getF0119_NLONG() {
        return F0119_NLONG;
    }

    public void setF0119_NLONG(MathNumeric F0119_NLONG) {
        this.F0119_NLONG = F0119_NLONG;
    }

    public String getF0119_ADD1() {
        return F0119_ADD1;
    }

    public void setF0119_ADD1(String F0119_ADD1) {
        this.F0119_ADD1 = F0119_ADD1;
    }

    public String getF0119_ADDS() {
        return F0119_ADDS;
    }

    public void setF0119_ADDS(String F0119_ADDS) {
        this.F0119_ADDS = F0119_ADDS;
    }

    public String getF0119_ADDZ() {
        return F0119_ADDZ;
    }

    public void setF0119_ADDZ(String F0119_ADDZ) {
        this.F0119_ADDZ = F0119_ADDZ;
    }

    public String getF0119_ALPH() {
        return F0119_ALPH;
    }

    public void setF0119_ALPH(String F0119_ALPH) {
        this.F0119_ALPH = F0119_ALPH;
    }

    public MathNumeric getF0119_AN8() {
        return F0119_AN8;
    }

    public void setF0119_AN8(MathNumeric F0119_AN8) {
        this.F0119_AN8 = F0119_AN8;
    }

    public String getF0119_CTR() {
        return F0119_CTR;
    }

    public void setF0119_CTR(String F0119_CTR) {
        this.F0119_CTR = F0119_CTR;
    }

    public String getF0119_CTY1() {
        return F0119_CTY1;
    }

    public void setF0119_CTY1(String F0119_CTY1) {
        this.F0119_CTY1 = F0119_CTY1;
    }

    public String getF0119_JOBN() {
        return F0119_JOBN;
    }

    public void setF0119_JOBN(String F0119_JOBN) {
        this.F0119_JOBN = F0119_JOBN;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this object.
     */
    public Date getF0119_UPMJ() {
        return F0119_UPMJ;
    }

    public void setF0119_UPMJ(Date F0119_UPMJ) {
        this.F0119_UPMJ = F0119_UPMJ;
    }

    public MathNumeric getF0119_UPMT() {
        return F0119_UPMT;
    }

    public void setF0119_UPMT(MathNumeric F0119_UPMT) {
        this.F0119_UPMT = F0119_UPMT;
    }

    public String getF0119_USER() {
        return F0119_USER;
    }

    public void setF0119_USER(String F0119_USER) {
        this.F0119_USER = F0119_USER;
    }
}
