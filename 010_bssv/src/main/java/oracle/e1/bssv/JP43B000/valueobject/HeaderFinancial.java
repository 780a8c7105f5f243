/*
 * Holds a header's tax amount, total invoice amount, currency code, payment terms code and an
 * exchange-rate override. The class does no checks or arithmetic of its own.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class HeaderFinancial extends ValueObject {
    /**
     * Amounts are BigDecimal, so decimal values keep their exact scale. Nothing here checks that
     * the tax fits within the total.
     */
    private BigDecimal amountTax;
    private BigDecimal amountTotalInvoice;
    private String currencyCode;
    private String paymentTermsCode;
    /**
     * Null while unset; nothing here gives it a default.
     */
    private BigDecimal rateExchangeOverride;

    public BigDecimal getAmountTax() {
        return amountTax;
    }

    public void setAmountTax(BigDecimal amountTax) {
        this.amountTax = amountTax;
    }

    public BigDecimal getAmountTotalInvoice() {
        return amountTotalInvoice;
    }

    public void setAmountTotalInvoice(BigDecimal amountTotalInvoice) {
        this.amountTotalInvoice = amountTotalInvoice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPaymentTermsCode() {
        return paymentTermsCode;
    }

    public void setPaymentTermsCode(String paymentTermsCode) {
        this.paymentTermsCode = paymentTermsCode;
    }

    public BigDecimal getRateExchangeOverride() {
        return rateExchangeOverride;
    }

    public void setRateExchangeOverride(BigDecimal rateExchangeOverride) {
        this.rateExchangeOverride = rateExchangeOverride;
    }
}
