/*
 * Holds one result record: completed promised ship and delivery dates, the available planning
 * quantity with its unit, a substitute item number, business unit, mode of transport, arrival and
 * ship set names, a session id, and an error code with its description. Fields start null, and the
 * accessors store and return references unchanged.
 */
package oracle.e1.bssv.JC34A020.valueobject;

import java.math.BigDecimal;
import java.util.Date;
import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC34A020 business services, with the fields that their callers set and read.
 */
public class InternalGlobalOrderPromisingResults extends ValueObject {
    private Date jdCompletedPromisedDeliveryDate;
    private Date jdCompletedPromisedShipDate;
    /**
     * Has the same field name as the detail record's mnLineNo, but nothing in this class links a
     * result to its detail; callers do any matching.
     */
    private MathNumeric mnLineNo;
    private MathNumeric mnPlanningQuantityAvailable;
    /**
     * Held as BigDecimal while the other numeric fields are MathNumeric, so a caller comparing it
     * with a MathNumeric item number must convert one side first.
     */
    private BigDecimal mnSubstituteShortItemNumber;
    private String szArrivalSetName;
    private String szBusinessUnit;
    /**
     * Code and description are separate fields with no link enforced, so either can be set without
     * the other; a null code means it was never set.
     */
    private String szErrorCode;
    private String szErrorDescription;
    /**
     * Kept as an opaque String; nothing here parses it.
     */
    private String szGOPSessionID;
    private String szModeOfTransport;
    private String szPlanningUnitOfMeasure;
    private String szShipSetName;

    /**
     * Returns the stored mutable Date, so changes made to it show in this record.
     */
    public Date getJdCompletedPromisedDeliveryDate() {
        return jdCompletedPromisedDeliveryDate;
    }

    public void setJdCompletedPromisedDeliveryDate(Date jdCompletedPromisedDeliveryDate) {
        this.jdCompletedPromisedDeliveryDate = jdCompletedPromisedDeliveryDate;
    }

    public Date getJdCompletedPromisedShipDate() {
        return jdCompletedPromisedShipDate;
    }

    public void setJdCompletedPromisedShipDate(Date jdCompletedPromisedShipDate) {
        this.jdCompletedPromisedShipDate = jdCompletedPromisedShipDate;
    }

    public MathNumeric getMnLineNo() {
        return mnLineNo;
    }

    public void setMnLineNo(MathNumeric mnLineNo) {
        this.mnLineNo = mnLineNo;
    }

    public MathNumeric getMnPlanningQuantityAvailable() {
        return mnPlanningQuantityAvailable;
    }

    /**
     * Stores the quantity without its unit; read it together with szPlanningUnitOfMeasure.
     */
    public void setMnPlanningQuantityAvailable(MathNumeric mnPlanningQuantityAvailable) {
        this.mnPlanningQuantityAvailable = mnPlanningQuantityAvailable;
    }

    public BigDecimal getMnSubstituteShortItemNumber() {
        return mnSubstituteShortItemNumber;
    }

    public void setMnSubstituteShortItemNumber(BigDecimal mnSubstituteShortItemNumber) {
        this.mnSubstituteShortItemNumber = mnSubstituteShortItemNumber;
    }

    public String getSzArrivalSetName() {
        return szArrivalSetName;
    }

    public void setSzArrivalSetName(String szArrivalSetName) {
        this.szArrivalSetName = szArrivalSetName;
    }

    public String getSzBusinessUnit() {
        return szBusinessUnit;
    }

    public void setSzBusinessUnit(String szBusinessUnit) {
        this.szBusinessUnit = szBusinessUnit;
    }

    public String getSzErrorCode() {
        return szErrorCode;
    }

    public void setSzErrorCode(String szErrorCode) {
        this.szErrorCode = szErrorCode;
    }

    public String getSzErrorDescription() {
        return szErrorDescription;
    }

    public void setSzErrorDescription(String szErrorDescription) {
        this.szErrorDescription = szErrorDescription;
    }

    public String getSzGOPSessionID() {
        return szGOPSessionID;
    }

    public void setSzGOPSessionID(String szGOPSessionID) {
        this.szGOPSessionID = szGOPSessionID;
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

    /**
     * Arrival and ship set names are plain Strings; nothing here groups result records by them.
     */
    public String getSzShipSetName() {
        return szShipSetName;
    }

    public void setSzShipSetName(String szShipSetName) {
        this.szShipSetName = szShipSetName;
    }
}
