/*
 * Holds one additional charge as eight plain properties: amount, quantity, description, expense
 * account and four tax fields. No code here checks or converts them, so any format rule lies with
 * the code that reads the object.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP43B000 business services, with the fields that their callers set and read.
 */
public class AdditionalCharge extends ValueObject {
    /**
     * BigDecimal keeps the exact decimal value and scale, which a double would not.
     */
    private BigDecimal additionalChargeAmt;
    private BigDecimal additionalChargeQty;
    private String description1;
    /**
     * The account number is kept as a String, so its text is carried exactly as given.
     */
    private String expenseAcctNumber;
    /**
     * A separate amount beside additionalChargeAmt; nothing here sums or compares the two.
     */
    private BigDecimal lineTaxAmount;
    /**
     * The tax codes are plain strings with no check against allowed values.
     */
    private String lineTaxableCode;
    private String taxExplanationCode;
    private String taxRateArea;

    public BigDecimal getAdditionalChargeAmt() {
        return additionalChargeAmt;
    }

    public void setAdditionalChargeAmt(BigDecimal additionalChargeAmt) {
        this.additionalChargeAmt = additionalChargeAmt;
    }

    public BigDecimal getAdditionalChargeQty() {
        return additionalChargeQty;
    }

    public void setAdditionalChargeQty(BigDecimal additionalChargeQty) {
        this.additionalChargeQty = additionalChargeQty;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getExpenseAcctNumber() {
        return expenseAcctNumber;
    }

    public void setExpenseAcctNumber(String expenseAcctNumber) {
        this.expenseAcctNumber = expenseAcctNumber;
    }

    public BigDecimal getLineTaxAmount() {
        return lineTaxAmount;
    }

    public void setLineTaxAmount(BigDecimal lineTaxAmount) {
        this.lineTaxAmount = lineTaxAmount;
    }

    public String getLineTaxableCode() {
        return lineTaxableCode;
    }

    public void setLineTaxableCode(String lineTaxableCode) {
        this.lineTaxableCode = lineTaxableCode;
    }

    public String getTaxExplanationCode() {
        return taxExplanationCode;
    }

    public void setTaxExplanationCode(String taxExplanationCode) {
        this.taxExplanationCode = taxExplanationCode;
    }

    public String getTaxRateArea() {
        return taxRateArea;
    }

    public void setTaxRateArea(String taxRateArea) {
        this.taxRateArea = taxRateArea;
    }
}
