/*
 * Describes one order line. It holds its own line number and five more line-number fields (parent,
 * kit master, ATO model, ATO parent, top model), the item and planning quantity with its unit, and
 * the ship-to number with its name and address. It also holds two business units, a mode of
 * transport, three Integer options and three dates. All fields start null, and the accessors store
 * and return references unchanged, so the object only holds values. The line links are plain
 * numbers, and nothing here checks that a referenced line exists among the other detail records.
 */
package oracle.e1.bssv.JC34A020.valueobject;

import java.util.Date;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC34A020 business services, with the fields that their callers set and read.
 */
public class InternalGlobalOrderPromisingDetail extends ValueObject {
    /**
     * These line-number fields are plain MathNumeric values, not indexes into the detail array,
     * and they stay null until a caller sets them.
     */
    private MathNumeric mnATOModelLineNumber;
    private MathNumeric mnATOParentLineNumber;
    private MathNumeric mnKitMasterLineNo;
    private MathNumeric mnLineNo;
    /**
     * Though named a flag, this is a MathNumeric like the line numbers, not an Integer like the
     * nOP options, so it is read through MathNumeric rather than by unboxing.
     */
    private MathNumeric mnLinesetFlag;
    private MathNumeric mnParentLineNumber;
    /**
     * The quantity carries no unit of its own; it is read together with szPlanningUnitOfMeasure,
     * and nothing here converts or checks the pair.
     */
    private MathNumeric mnPlanningQuantityOrdered;
    /**
     * The ship-to number and the name and address strings below are independent fields; setting
     * one does not fill or clear the others.
     */
    private MathNumeric mnShipTo;
    private MathNumeric mnShortItemNumber;
    private MathNumeric mnTopModelLineNumber;
    /**
     * The three options are Integer, so they can be null; unboxing an unset one into an int throws
     * NullPointerException.
     */
    private Integer nOPPartialLineShipment;
    private Integer nOPSubstitutesAllowed;
    private Integer nPreviouslyPromised;
    private String szBusinessUnit;
    private String szCity;
    private String szCountry;
    private String szModeOfTransport;
    private String szPlanningUnitOfMeasure;
    private String szPostalCode;
    /**
     * Kept beside szBusinessUnit with no comparison here, so callers that need the two to match or
     * differ must compare them themselves.
     */
    private String szPreviousBusinessUnit;
    private String szShipToName;
    private String szShipToParentName;
    private String szState;
    /**
     * java.util.Date is mutable and these fields hold the caller's instance, so changing a Date
     * after setting it, or one returned by a getter, changes this record.
     */
    private Date jdLatestAcceptableDate;
    private Date jdPromisedDeliveryDate;
    private Date jdPromisedShipDate;

    /**
     * Returns the stored reference as is, null until the setter runs.
     */
    public MathNumeric getMnATOModelLineNumber() {
        return mnATOModelLineNumber;
    }

    public void setMnATOModelLineNumber(MathNumeric mnATOModelLineNumber) {
        this.mnATOModelLineNumber = mnATOModelLineNumber;
    }

    public MathNumeric getMnATOParentLineNumber() {
        return mnATOParentLineNumber;
    }

    public void setMnATOParentLineNumber(MathNumeric mnATOParentLineNumber) {
        this.mnATOParentLineNumber = mnATOParentLineNumber;
    }

    public MathNumeric getMnKitMasterLineNo() {
        return mnKitMasterLineNo;
    }

    public void setMnKitMasterLineNo(MathNumeric mnKitMasterLineNo) {
        this.mnKitMasterLineNo = mnKitMasterLineNo;
    }

    public MathNumeric getMnLineNo() {
        return mnLineNo;
    }

    public void setMnLineNo(MathNumeric mnLineNo) {
        this.mnLineNo = mnLineNo;
    }

    public MathNumeric getMnLinesetFlag() {
        return mnLinesetFlag;
    }

    public void setMnLinesetFlag(MathNumeric mnLinesetFlag) {
        this.mnLinesetFlag = mnLinesetFlag;
    }

    public MathNumeric getMnParentLineNumber() {
        return mnParentLineNumber;
    }

    public void setMnParentLineNumber(MathNumeric mnParentLineNumber) {
        this.mnParentLineNumber = mnParentLineNumber;
    }

    public MathNumeric getMnPlanningQuantityOrdered() {
        return mnPlanningQuantityOrdered;
    }

    public void setMnPlanningQuantityOrdered(MathNumeric mnPlanningQuantityOrdered) {
        this.mnPlanningQuantityOrdered = mnPlanningQuantityOrdered;
    }

    public MathNumeric getMnShipTo() {
        return mnShipTo;
    }

    public void setMnShipTo(MathNumeric mnShipTo) {
        this.mnShipTo = mnShipTo;
    }

    public MathNumeric getMnShortItemNumber() {
        return mnShortItemNumber;
    }

    public void setMnShortItemNumber(MathNumeric mnShortItemNumber) {
        this.mnShortItemNumber = mnShortItemNumber;
    }

    public MathNumeric getMnTopModelLineNumber() {
        return mnTopModelLineNumber;
    }

    public void setMnTopModelLineNumber(MathNumeric mnTopModelLineNumber) {
        this.mnTopModelLineNumber = mnTopModelLineNumber;
    }

    /**
     * Returns null when never set, so check it before unboxing.
     */
    public Integer getNOPPartialLineShipment() {
        return nOPPartialLineShipment;
    }

    public void setNOPPartialLineShipment(Integer nOPPartialLineShipment) {
        this.nOPPartialLineShipment = nOPPartialLineShipment;
    }

    public Integer getNOPSubstitutesAllowed() {
        return nOPSubstitutesAllowed;
    }

    public void setNOPSubstitutesAllowed(Integer nOPSubstitutesAllowed) {
        this.nOPSubstitutesAllowed = nOPSubstitutesAllowed;
    }

    public Integer getNPreviouslyPromised() {
        return nPreviouslyPromised;
    }

    public void setNPreviouslyPromised(Integer nPreviouslyPromised) {
        this.nPreviouslyPromised = nPreviouslyPromised;
    }

    public String getSzBusinessUnit() {
        return szBusinessUnit;
    }

    public void setSzBusinessUnit(String szBusinessUnit) {
        this.szBusinessUnit = szBusinessUnit;
    }

    public String getSzCity() {
        return szCity;
    }

    public void setSzCity(String szCity) {
        this.szCity = szCity;
    }

    public String getSzCountry() {
        return szCountry;
    }

    public void setSzCountry(String szCountry) {
        this.szCountry = szCountry;
    }

    public String getSzModeOfTransport() {
        return szModeOfTransport;
    }

    public void setSzModeOfTransport(String szModeOfTransport) {
        this.szModeOfTransport = szModeOfTransport;
    }

    public String getSzPlanningUnitOfMeasure() {
        return szPlanningUnitOfMeasure;
    }

    public void setSzPlanningUnitOfMeasure(String szPlanningUnitOfMeasure) {
        this.szPlanningUnitOfMeasure = szPlanningUnitOfMeasure;
    }

    public String getSzPostalCode() {
        return szPostalCode;
    }

    public void setSzPostalCode(String szPostalCode) {
        this.szPostalCode = szPostalCode;
    }

    public String getSzPreviousBusinessUnit() {
        return szPreviousBusinessUnit;
    }

    public void setSzPreviousBusinessUnit(String szPreviousBusinessUnit) {
        this.szPreviousBusinessUnit = szPreviousBusinessUnit;
    }

    public String getSzShipToName() {
        return szShipToName;
    }

    public void setSzShipToName(String szShipToName) {
        this.szShipToName = szShipToName;
    }

    public String getSzShipToParentName() {
        return szShipToParentName;
    }

    public void setSzShipToParentName(String szShipToParentName) {
        this.szShipToParentName = szShipToParentName;
    }

    public String getSzState() {
        return szState;
    }

    public void setSzState(String szState) {
        this.szState = szState;
    }

    /**
     * The date accessors put a lowercase jd after get or set, unlike the MathNumeric and String
     * accessors, so code that builds accessor names must follow this casing.
     */
    public Date getjdLatestAcceptableDate() {
        return jdLatestAcceptableDate;
    }

    public void setjdLatestAcceptableDate(Date jdLatestAcceptableDate) {
        this.jdLatestAcceptableDate = jdLatestAcceptableDate;
    }

    public Date getjdPromisedDeliveryDate() {
        return jdPromisedDeliveryDate;
    }

    /**
     * Stores the given Date itself and takes no copy, so a caller that reuses one Date object for
     * several lines makes all of them share it.
     */
    public void setjdPromisedDeliveryDate(Date jdPromisedDeliveryDate) {
        this.jdPromisedDeliveryDate = jdPromisedDeliveryDate;
    }

    public Date getjdPromisedShipDate() {
        return jdPromisedShipDate;
    }

    /**
     * Any Date is accepted, including one later than the delivery date; nothing here orders the
     * three dates.
     */
    public void setjdPromisedShipDate(Date jdPromisedShipDate) {
        this.jdPromisedShipDate = jdPromisedShipDate;
    }
}
