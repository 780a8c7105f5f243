/*
 * Holds one set of F17311_ column values as a plain bean, with a setter and getter per field and
 * no other logic. Numeric columns are kept as MathNumeric, F17311_CADT and F17311_UPMJ as
 * java.util.Date, and the rest as String, so a caller fills only the fields it needs and leaves
 * the others null. Nothing is checked, converted or defaulted here, so any length, format or
 * required-field rule must be met by whoever builds or reads the object. F17311_UKID is also the
 * single field of InternalUpdateEquipmentLocationWhereFields.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.io.Serializable;
import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * The class is Serializable, so every field value must itself be serializable for a filled
 * instance to be written out; adding a field of a non-serializable type would make serializing
 * such an instance fail.
 */
public class InternalUpdateEquipmentLocation extends ValueObject implements Serializable 
{
    /**
     * Every field starts null, so a getter returns null for any field never set, and a caller
     * cannot tell an unset field from one explicitly set to null.
     */
    private MathNumeric F17311_UKID = null;
    /**
     * F17311_LONG and F17311_LATT are Strings, while F17311_NLATT and F17311_NLONG further down
     * are MathNumeric; the two pairs are separate fields and nothing here keeps them in step, so a
     * caller that sets one pair leaves the other as it was.
     */
    private String F17311_LONG = null;
    private String F17311_LATT = null;
    private String F17311_LEVAT = null;
    private String F17311_BUILD = null;
    private String F17311_FLOOR = null;
    private String F17311_ROOM1 = null;
    private String F17311_OTHR1 = null;
    private String F17311_OTHR2 = null;
    private String F17311_WHO = null;
    private String F17311_CPHC1 = null;
    private String F17311_MLNM = null;
    private String F17311_ADD1 = null;
    private String F17311_ADD2 = null;
    private String F17311_ADD3 = null;
    private String F17311_ADD4 = null;
    private String F17311_CTY1 = null;
    private String F17311_COUN = null;
    private String F17311_ADDS = null;
    private String F17311_ADDZ = null;
    private String F17311_CTR = null;
    private String F17311_CRTU = null;
    /**
     * The two Date fields are held by reference: the setter keeps the caller's Date object and the
     * getter hands the same object back, so changing that Date afterwards changes what this bean
     * holds.
     */
    private Date F17311_CADT = null;
    private String F17311_USER = null;
    private Date F17311_UPMJ = null;
    private String F17311_JOBN = null;
    private String F17311_PID = null;
    /**
     * F17311_UPMT, F17311_NLATT and F17311_NLONG, together with F17311_UKID, are the only
     * MathNumeric fields; any arithmetic, rounding or comparison on them is left to MathNumeric
     * itself.
     */
    private MathNumeric F17311_UPMT = null;
    private MathNumeric F17311_NLATT = null;
    private MathNumeric F17311_NLONG = null;


    /**
     * Each setter assigns its argument directly, null included, and each getter returns the stored
     * reference unchanged; no accessor has a side effect, so adding a column only needs a new
     * field and its pair of accessors.
     */
    public void setF17311_UKID(MathNumeric F17311_UKID) {
        this.F17311_UKID = F17311_UKID;
    }

    public MathNumeric getF17311_UKID() {
        return F17311_UKID;
    }

    public void setF17311_LONG(String F17311_LONG) {
        this.F17311_LONG = F17311_LONG;
    }

    public String getF17311_LONG() {
        return F17311_LONG;
    }

    public void setF17311_LATT(String F17311_LATT) {
        this.F17311_LATT = F17311_LATT;
    }

    public String getF17311_LATT() {
        return F17311_LATT;
    }

    public void setF17311_LEVAT(String F17311_LEVAT) {
        this.F17311_LEVAT = F17311_LEVAT;
    }

    public String getF17311_LEVAT() {
        return F17311_LEVAT;
    }

    public void setF17311_BUILD(String F17311_BUILD) {
        this.F17311_BUILD = F17311_BUILD;
    }

    public String getF17311_BUILD() {
        return F17311_BUILD;
    }

    public void setF17311_FLOOR(String F17311_FLOOR) {
        this.F17311_FLOOR = F17311_FLOOR;
    }

    public String getF17311_FLOOR() {
        return F17311_FLOOR;
    }

    public void setF17311_ROOM1(String F17311_ROOM1) {
        this.F17311_ROOM1 = F17311_ROOM1;
    }

    public String getF17311_ROOM1() {
        return F17311_ROOM1;
    }

    public void setF17311_OTHR1(String F17311_OTHR1) {
        this.F17311_OTHR1 = F17311_OTHR1;
    }

    public String getF17311_OTHR1() {
        return F17311_OTHR1;
    }

    public void setF17311_OTHR2(String F17311_OTHR2) {
        this.F17311_OTHR2 = F17311_OTHR2;
    }

    public String getF17311_OTHR2() {
        return F17311_OTHR2;
    }

    public void setF17311_WHO(String F17311_WHO) {
        this.F17311_WHO = F17311_WHO;
    }

    public String getF17311_WHO() {
        return F17311_WHO;
    }

    public void setF17311_CPHC1(String F17311_CPHC1) {
        this.F17311_CPHC1 = F17311_CPHC1;
    }

    public String getF17311_CPHC1() {
        return F17311_CPHC1;
    }

    public void setF17311_MLNM(String F17311_MLNM) {
        this.F17311_MLNM = F17311_MLNM;
    }

    public String getF17311_MLNM() {
        return F17311_MLNM;
    }

    public void setF17311_ADD1(String F17311_ADD1) {
        this.F17311_ADD1 = F17311_ADD1;
    }

    public String getF17311_ADD1() {
        return F17311_ADD1;
    }

    public void setF17311_ADD2(String F17311_ADD2) {
        this.F17311_ADD2 = F17311_ADD2;
    }

    public String getF17311_ADD2() {
        return F17311_ADD2;
    }

    public void setF17311_ADD3(String F17311_ADD3) {
        this.F17311_ADD3 = F17311_ADD3;
    }

    public String getF17311_ADD3() {
        return F17311_ADD3;
    }

    public void setF17311_ADD4(String F17311_ADD4) {
        this.F17311_ADD4 = F17311_ADD4;
    }

    public String getF17311_ADD4() {
        return F17311_ADD4;
    }

    public void setF17311_CTY1(String F17311_CTY1) {
        this.F17311_CTY1 = F17311_CTY1;
    }

    public String getF17311_CTY1() {
        return F17311_CTY1;
    }

    public void setF17311_COUN(String F17311_COUN) {
        this.F17311_COUN = F17311_COUN;
    }

    public String getF17311_COUN() {
        return F17311_COUN;
    }

    public void setF17311_ADDS(String F17311_ADDS) {
        this.F17311_ADDS = F17311_ADDS;
    }

    public String getF17311_ADDS() {
        return F17311_ADDS;
    }

    public void setF17311_ADDZ(String F17311_ADDZ) {
        this.F17311_ADDZ = F17311_ADDZ;
    }

    public String getF17311_ADDZ() {
        return F17311_ADDZ;
    }

    public void setF17311_CTR(String F17311_CTR) {
        this.F17311_CTR = F17311_CTR;
    }

    public String getF17311_CTR() {
        return F17311_CTR;
    }

    public void setF17311_CRTU(String F17311_CRTU) {
        this.F17311_CRTU = F17311_CRTU;
    }

    public String getF17311_CRTU() {
        return F17311_CRTU;
    }

    public void setF17311_CADT(Date F17311_CADT) {
        this.F17311_CADT = F17311_CADT;
    }

    public Date getF17311_CADT() {
        return F17311_CADT;
    }

    public void setF17311_USER(String F17311_USER) {
        this.F17311_USER = F17311_USER;
    }

    public String getF17311_USER() {
        return F17311_USER;
    }

    public void setF17311_UPMJ(Date F17311_UPMJ) {
        this.F17311_UPMJ = F17311_UPMJ;
    }

    public Date getF17311_UPMJ() {
        return F17311_UPMJ;
    }

    public void setF17311_JOBN(String F17311_JOBN) {
        this.F17311_JOBN = F17311_JOBN;
    }

    public String getF17311_JOBN() {
        return F17311_JOBN;
    }

    public void setF17311_PID(String F17311_PID) {
        this.F17311_PID = F17311_PID;
    }

    public String getF17311_PID() {
        return F17311_PID;
    }

    public void setF17311_UPMT(MathNumeric F17311_UPMT) {
        this.F17311_UPMT = F17311_UPMT;
    }

    public MathNumeric getF17311_UPMT() {
        return F17311_UPMT;
    }

    public void setF17311_NLATT(MathNumeric F17311_NLATT) {
        this.F17311_NLATT = F17311_NLATT;
    }

    public MathNumeric getF17311_NLATT() {
        return F17311_NLATT;
    }

    public void setF17311_NLONG(MathNumeric F17311_NLONG) {
        this.F17311_NLONG = F17311_NLONG;
    }

    public MathNumeric getF17311_NLONG() {
        return F17311_NLONG;
    }
}
