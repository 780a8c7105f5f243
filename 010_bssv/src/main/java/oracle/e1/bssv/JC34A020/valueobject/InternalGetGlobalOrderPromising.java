/*
 * Groups order-level values (order number, company, order type and two Integer flags) with an
 * array of detail records and an array of result records, so they travel together as one object
 * between callers. Every field starts null and every setter stores its argument unchanged, so the
 * object holds whatever the last caller put in.
 */
package oracle.e1.bssv.JC34A020.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC34A020 business services, with the fields that their callers set and read.
 */
public class InternalGetGlobalOrderPromising extends ValueObject {
    /**
     * Both arrays are kept and returned by reference, so writing an element through a getter
     * changes this object; nothing here pairs a result record with a detail record.
     */
    private InternalGlobalOrderPromisingResults[] results;
    private InternalGlobalOrderPromisingDetail[] detail;
    private MathNumeric mnOrderNo;
    /**
     * The flags are Integer rather than int, so they stay null until set, and unboxing an unset
     * one into an int throws NullPointerException.
     */
    private Integer nIsNotification;
    private Integer nOPPartialOrderShipment;
    private Integer nOrderType;
    private String szOrderCompany;

    public InternalGlobalOrderPromisingResults[] getResults() {
        return results;
    }

    public void setResults(InternalGlobalOrderPromisingResults[] results) {
        this.results = results;
    }

    public InternalGlobalOrderPromisingDetail[] getDetail() {
        return detail;
    }

    public void setDetail(InternalGlobalOrderPromisingDetail[] detail) {
        this.detail = detail;
    }

    public MathNumeric getMnOrderNo() {
        return mnOrderNo;
    }

    public void setMnOrderNo(MathNumeric mnOrderNo) {
        this.mnOrderNo = mnOrderNo;
    }

    public Integer getNIsNotification() {
        return nIsNotification;
    }

    public void setNIsNotification(Integer nIsNotification) {
        this.nIsNotification = nIsNotification;
    }

    public Integer getNOPPartialOrderShipment() {
        return nOPPartialOrderShipment;
    }

    public void setNOPPartialOrderShipment(Integer nOPPartialOrderShipment) {
        this.nOPPartialOrderShipment = nOPPartialOrderShipment;
    }

    public Integer getNOrderType() {
        return nOrderType;
    }

    public void setNOrderType(Integer nOrderType) {
        this.nOrderType = nOrderType;
    }

    public String getSzOrderCompany() {
        return szOrderCompany;
    }

    public void setSzOrderCompany(String szOrderCompany) {
        this.szOrderCompany = szOrderCompany;
    }
}
