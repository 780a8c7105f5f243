/*
 * Holds one record of F17220W-prefixed values as plain fields, plus a raw list for query results
 * whose elements are read back as this same class. Nothing is computed, copied or checked: each
 * setter stores the reference it gets, each getter returns it, and a field stays null until set.
 * Changing a returned Date therefore changes this object, and setting one field never updates a
 * related one.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.util.ArrayList;
import java.util.Date;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalEquipmentMasterGeoCode extends ValueObject {
    /**
     * ADD1 to ADD4, ADDS, ADDZ, CTY1, CTR and COUN use the same suffixes, all String, as the
     * F0116T fields in InternalShowABAddressesForLocation.
     */
    private String F17220W_ADD1;
    private String F17220W_ADD2;
    private String F17220W_ADD3;
    private String F17220W_ADD4;
    private String F17220W_ADDS;
    private String F17220W_ADDZ;
    /**
     * CADT is a Date stored by reference, the same as UPMJ.
     */
    private Date F17220W_CADT;
    private String F17220W_COUN;
    private String F17220W_CRTU;
    private String F17220W_CTR;
    private String F17220W_CTY1;
    private String F17220W_JOBN;
    /**
     * Coordinates are kept twice: as text in LATT and LONG, and as MathNumeric in NLATT and NLONG.
     * Setting one form leaves the other as it was, so code that reads both must set both.
     */
    private String F17220W_LATT;
    private String F17220W_LONG;
    private String F17220W_MLNM;
    private MathNumeric F17220W_NLATT;
    private MathNumeric F17220W_NLONG;
    private String F17220W_PID;
    /**
     * UKID is a MathNumeric with no counterpart in InternalEquipmentMasterGeoCodeWhereFields,
     * whose only field matches UOID below in suffix and type.
     */
    private MathNumeric F17220W_UKID;
    private String F17220W_UOID;
    /**
     * UPMJ, UPMT and USER, with JOBN above, have the same types as date_UPMJ, time_UPMT, user_USER
     * and workStationId_JOBN in InternalGetAuditInfo.
     */
    private Date F17220W_UPMJ;
    private MathNumeric F17220W_UPMT;
    private String F17220W_USER;
    /**
     * A raw type, so setQueryResults accepts a list of anything; the element type is only checked
     * when getQueryResults(int) casts.
     */
    private ArrayList queryResults;

    public String getF17220W_ADD1() {
        return F17220W_ADD1;
    }

    public void setF17220W_ADD1(String F17220W_ADD1) {
        this.F17220W_ADD1 = F17220W_ADD1;
    }

    public String getF17220W_ADD2() {
        return F17220W_ADD2;
    }

    public void setF17220W_ADD2(String F17220W_ADD2) {
        this.F17220W_ADD2 = F17220W_ADD2;
    }

    public String getF17220W_ADD3() {
        return F17220W_ADD3;
    }

    public void setF17220W_ADD3(String F17220W_ADD3) {
        this.F17220W_ADD3 = F17220W_ADD3;
    }

    public String getF17220W_ADD4() {
        return F17220W_ADD4;
    }

    public void setF17220W_ADD4(String F17220W_ADD4) {
        this.F17220W_ADD4 = F17220W_ADD4;
    }

    public String getF17220W_ADDS() {
        return F17220W_ADDS;
    }

    public void setF17220W_ADDS(String F17220W_ADDS) {
        this.F17220W_ADDS = F17220W_ADDS;
    }

    public String getF17220W_ADDZ() {
        return F17220W_ADDZ;
    }

    public void setF17220W_ADDZ(String F17220W_ADDZ) {
        this.F17220W_ADDZ = F17220W_ADDZ;
    }

    public Date getF17220W_CADT() {
        return F17220W_CADT;
    }

    public void setF17220W_CADT(Date F17220W_CADT) {
        this.F17220W_CADT = F17220W_CADT;
    }

    public String getF17220W_COUN() {
        return F17220W_COUN;
    }

    public void setF17220W_COUN(String F17220W_COUN) {
        this.F17220W_COUN = F17220W_COUN;
    }

    public String getF17220W_CRTU() {
        return F17220W_CRTU;
    }

    public void setF17220W_CRTU(String F17220W_CRTU) {
        this.F17220W_CRTU = F17220W_CRTU;
    }

    public String getF17220W_CTR() {
        return F17220W_CTR;
    }

    public void setF17220W_CTR(String F17220W_CTR) {
        this.F17220W_CTR = F17220W_CTR;
    }

    public String getF17220W_CTY1() {
        return F17220W_CTY1;
    }

    public void setF17220W_CTY1(String F17220W_CTY1) {
        this.F17220W_CTY1 = F17220W_CTY1;
    }

    public String getF17220W_JOBN() {
        return F17220W_JOBN;
    }

    public void setF17220W_JOBN(String F17220W_JOBN) {
        this.F17220W_JOBN = F17220W_JOBN;
    }

    public String getF17220W_LATT() {
        return F17220W_LATT;
    }

    public void setF17220W_LATT(String F17220W_LATT) {
        this.F17220W_LATT = F17220W_LATT;
    }

    public String getF17220W_LONG() {
        return F17220W_LONG;
    }

    public void setF17220W_LONG(String F17220W_LONG) {
        this.F17220W_LONG = F17220W_LONG;
    }

    public String getF17220W_MLNM() {
        return F17220W_MLNM;
    }

    public void setF17220W_MLNM(String F17220W_MLNM) {
        this.F17220W_MLNM = F17220W_MLNM;
    }

    public MathNumeric getF17220W_NLATT() {
        return F17220W_NLATT;
    }

    public void setF17220W_NLATT(MathNumeric F17220W_NLATT) {
        this.F17220W_NLATT = F17220W_NLATT;
    }

    public MathNumeric getF17220W_NLONG() {
        return F17220W_NLONG;
    }

    public void setF17220W_NLONG(MathNumeric F17220W_NLONG) {
        this.F17220W_NLONG = F17220W_NLONG;
    }

    public String getF17220W_PID() {
        return F17220W_PID;
    }

    public void setF17220W_PID(String F17220W_PID) {
        this.F17220W_PID = F17220W_PID;
    }

    public MathNumeric getF17220W_UKID() {
        return F17220W_UKID;
    }

    public void setF17220W_UKID(MathNumeric F17220W_UKID) {
        this.F17220W_UKID = F17220W_UKID;
    }

    public String getF17220W_UOID() {
        return F17220W_UOID;
    }

    public void setF17220W_UOID(String F17220W_UOID) {
        this.F17220W_UOID = F17220W_UOID;
    }

    public Date getF17220W_UPMJ() {
        return F17220W_UPMJ;
    }

    public void setF17220W_UPMJ(Date F17220W_UPMJ) {
        this.F17220W_UPMJ = F17220W_UPMJ;
    }

    public MathNumeric getF17220W_UPMT() {
        return F17220W_UPMT;
    }

    public void setF17220W_UPMT(MathNumeric F17220W_UPMT) {
        this.F17220W_UPMT = F17220W_UPMT;
    }

    public String getF17220W_USER() {
        return F17220W_USER;
    }

    public void setF17220W_USER(String F17220W_USER) {
        this.F17220W_USER = F17220W_USER;
    }

    /**
     * Returns the list itself, so adding to it or clearing it changes this object's results.
     */
    public ArrayList getQueryResults() {
        return queryResults;
    }

    public void setQueryResults(ArrayList queryResults) {
        this.queryResults = queryResults;
    }

    /**
     * Throws NullPointerException while no list is set, IndexOutOfBoundsException outside 0 to
     * size minus 1, and ClassCastException for an element of another class. With a two-element
     * list, i = 2 fails.
     */
    public InternalEquipmentMasterGeoCode getQueryResults(int i) {
        return (InternalEquipmentMasterGeoCode) queryResults.get(i);
    }
}
