/*
 * Holds one receipt line of a voucher match as plain get/set pairs. When an instance is passed to
 * VoucherMatchProcessor.call, every public getter here becomes a parameter named after it. No
 * field has a default or a check, so any value the caller leaves unset is sent as null.
 */
package oracle.e1.bssv.J43B0010.valueobject;

import oracle.e1.bssvfoundation.util.MathNumeric;

import java.math.BigDecimal;
import java.util.Calendar;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the J43B0010 business services, with the fields that their callers set and read.
 */
public class InternalDetail extends ValueObject {
    /**
     * A Calendar, where the J0400001 value objects use Date for their dates.
     */
    private Calendar jdDueDate;
    /**
     * Unlike most fields it has no type prefix, so its parameter name is lineTaxableCode, not the
     * cLineTaxableCode that InternalAdditionalCharge produces.
     */
    private String lineTaxableCode;
    private BigDecimal mnInvoiceLineAmount;
    private BigDecimal mnInvoiceLineTax;
    private BigDecimal mnReceiptLineNumber;
    private BigDecimal mnUnitPrice;
    private String szRemark;
    /**
     * The same holds for taxRateArea: the parameters are taxExplanationCode and taxRateArea, while
     * InternalAdditionalCharge sends szTaxExplanationCode and szTaxRateArea.
     */
    private String taxExplanationCode;
    private String taxRateArea;
    /**
     * Null unless set; it reaches the host under the name cTaxOverride, the same name the V6
     * additional charges use.
     */
    private String cTaxOverride;
    private BigDecimal mnMatchUnits;
    private BigDecimal mnOrderLineNumber;
    private Integer mnShortItemNumber;
    private String szIdentifier2ndItem;
    private String szIdentifier3rdItem;
    private String szMatchUOM;
    private String szOrderSuffix;

    /**
     * Returns the stored Calendar itself, so a caller that changes it also changes this line's due
     * date.
     */
    public Calendar getJdDueDate() {
        return jdDueDate;
    }

    public void setJdDueDate(Calendar jdDueDate) {
        this.jdDueDate = jdDueDate;
    }

    public String getLineTaxableCode() {
        return lineTaxableCode;
    }

    public void setLineTaxableCode(String lineTaxableCode) {
        this.lineTaxableCode = lineTaxableCode;
    }

    public BigDecimal getMnInvoiceLineAmount() {
        return mnInvoiceLineAmount;
    }

    public void setMnInvoiceLineAmount(BigDecimal mnInvoiceLineAmount) {
        this.mnInvoiceLineAmount = mnInvoiceLineAmount;
    }

    public BigDecimal getMnInvoiceLineTax() {
        return mnInvoiceLineTax;
    }

    public void setMnInvoiceLineTax(BigDecimal mnInvoiceLineTax) {
        this.mnInvoiceLineTax = mnInvoiceLineTax;
    }

    public BigDecimal getMnReceiptLineNumber() {
        return mnReceiptLineNumber;
    }

    public void setMnReceiptLineNumber(BigDecimal mnReceiptLineNumber) {
        this.mnReceiptLineNumber = mnReceiptLineNumber;
    }

    public BigDecimal getMnUnitPrice() {
        return mnUnitPrice;
    }

    public void setMnUnitPrice(BigDecimal mnUnitPrice) {
        this.mnUnitPrice = mnUnitPrice;
    }

    public String getSzRemark() {
        return szRemark;
    }

    public void setSzRemark(String szRemark) {
        this.szRemark = szRemark;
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

    /**
     * Spelled with a lowercase c. Because call only lowercases the fourth character, the parameter
     * is still cTaxOverride, and a rename to getCTaxOverride would keep that name but break direct
     * callers of this spelling.
     */
    public String getcTaxOverride() {
        return cTaxOverride;
    }

    public void setcTaxOverride(String cTaxOverride) {
        this.cTaxOverride = cTaxOverride;
    }

    /**
     * Match units and unit price are stored separately; nothing here multiplies them or checks
     * them against the invoice line amount.
     */
    public BigDecimal getMnMatchUnits() {
        return mnMatchUnits;
    }

    public void setMnMatchUnits(BigDecimal mnMatchUnits) {
        this.mnMatchUnits = mnMatchUnits;
    }

    public BigDecimal getMnOrderLineNumber() {
        return mnOrderLineNumber;
    }

    public void setMnOrderLineNumber(BigDecimal mnOrderLineNumber) {
        this.mnOrderLineNumber = mnOrderLineNumber;
    }

    public Integer getMnShortItemNumber() {
        return mnShortItemNumber;
    }

    public void setMnShortItemNumber(Integer mnShortItemNumber) {
        this.mnShortItemNumber = mnShortItemNumber;
    }

    public String getSzIdentifier2ndItem() {
        return szIdentifier2ndItem;
    }

    public void setSzIdentifier2ndItem(String szIdentifier2ndItem) {
        this.szIdentifier2ndItem = szIdentifier2ndItem;
    }

    public String getSzIdentifier3rdItem() {
        return szIdentifier3rdItem;
    }

    public void setSzIdentifier3rdItem(String szIdentifier3rdItem) {
        this.szIdentifier3rdItem = szIdentifier3rdItem;
    }

    public String getSzMatchUOM() {
        return szMatchUOM;
    }

    public void setSzMatchUOM(String szMatchUOM) {
        this.szMatchUOM = szMatchUOM;
    }

    /**
     * Last of the seventeen getters, which together make up the full parameter set of one detail
     * call.
     */
    public String getSzOrderSuffix() {
        return szOrderSuffix;
    }

    public void setSzOrderSuffix(String szOrderSuffix) {
        this.szOrderSuffix = szOrderSuffix;
    }
}
