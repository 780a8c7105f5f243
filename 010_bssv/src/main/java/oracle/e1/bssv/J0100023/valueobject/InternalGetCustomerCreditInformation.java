/*
 * A plain bean for customer credit data: the amounts and the customer number are MathNumeric and
 * the other values are Strings. Every field starts as null. Each getter returns the exact
 * reference its setter last stored, with no conversion, check or copy, so reading a field that was
 * never set gives null. Apart from what ValueObject supplies, the class does nothing but hold
 * these values for the business services that set and read them.
 */
package oracle.e1.bssv.J0100023.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the J0100023 business services, with the fields that their callers set and read.
 */
public class InternalGetCustomerCreditInformation extends ValueObject {
    /**
     * The fields are reached only through the accessors below, and none of them has an initial
     * value.
     */
    private String cExemptCreditHold;
    private MathNumeric mnAmountCreditLimit;
    private MathNumeric mnAmountTotalExposure;
    private MathNumeric mnCustomerNumber;
    private String szCustomerNumberGLN;
    private String szLongAddressNumber;
    private String szTaxId;

    public String getCExemptCreditHold() {
        return cExemptCreditHold;
    }

    public void setCExemptCreditHold(String cExemptCreditHold) {
        this.cExemptCreditHold = cExemptCreditHold;
    }

    public MathNumeric getMnAmountCreditLimit() {
        return mnAmountCreditLimit;
    }

    public void setMnAmountCreditLimit(MathNumeric mnAmountCreditLimit) {
        this.mnAmountCreditLimit = mnAmountCreditLimit;
    }

    public MathNumeric getMnAmountTotalExposure() {
        return mnAmountTotalExposure;
    }

    public void setMnAmountTotalExposure(MathNumeric mnAmountTotalExposure) {
        this.mnAmountTotalExposure = mnAmountTotalExposure;
    }

    public MathNumeric getMnCustomerNumber() {
        return mnCustomerNumber;
    }

    public void setMnCustomerNumber(MathNumeric mnCustomerNumber) {
        this.mnCustomerNumber = mnCustomerNumber;
    }

    public String getSzCustomerNumberGLN() {
        return szCustomerNumberGLN;
    }

    public void setSzCustomerNumberGLN(String szCustomerNumberGLN) {
        this.szCustomerNumberGLN = szCustomerNumberGLN;
    }

    public String getSzLongAddressNumber() {
        return szLongAddressNumber;
    }

    public void setSzLongAddressNumber(String szLongAddressNumber) {
        this.szLongAddressNumber = szLongAddressNumber;
    }

    public String getSzTaxId() {
        return szTaxId;
    }

    public void setSzTaxId(String szTaxId) {
        this.szTaxId = szTaxId;
    }
}
