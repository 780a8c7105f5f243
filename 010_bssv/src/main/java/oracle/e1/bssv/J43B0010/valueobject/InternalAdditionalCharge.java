/*
 * Copies one additional charge from either of two input types into fields whose getter names
 * become the host parameter names when VoucherMatchProcessor.call reflects over it. Both
 * constructors copy the same eight values; only the V6 one also sets cTaxOverride, so for a plain
 * AdditionalCharge that getter returns null. There are no setters, so an instance does not change
 * once built.
 */
package oracle.e1.bssv.J43B0010.valueobject;

import java.math.BigDecimal;

import oracle.e1.bssv.JP43B000.valueobject.AdditionalCharge;
import oracle.e1.bssv.JP43B000.valueobject.AdditionalChargeV6;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * One additional charge of a voucher match, as the processor passes it on. V6 charges add the tax
 * override flag.
 */
public class InternalAdditionalCharge extends ValueObject {
    private BigDecimal mnAdditionalChargeAmount;
    private BigDecimal mnAdditionalChargeQuantity;
    private String szDescription;
    private String szExpenseAccountNumber;
    private String cLineTaxableCode;
    private String szTaxExplanationCode;
    private String szTaxRateArea;
    private BigDecimal mnLineTaxAmount;
    private String cTaxOverride;

    /**
     * Field names differ from the source getter names: getAdditionalChargeAmt feeds
     * mnAdditionalChargeAmount and getDescription1 feeds szDescription, so the parameters are
     * named mnAdditionalChargeAmount and szDescription.
     */
    public InternalAdditionalCharge(AdditionalCharge charge) {
        mnAdditionalChargeAmount = charge.getAdditionalChargeAmt();
        mnAdditionalChargeQuantity = charge.getAdditionalChargeQty();
        szDescription = charge.getDescription1();
        szExpenseAccountNumber = charge.getExpenseAcctNumber();
        cLineTaxableCode = charge.getLineTaxableCode();
        szTaxExplanationCode = charge.getTaxExplanationCode();
        szTaxRateArea = charge.getTaxRateArea();
        mnLineTaxAmount = charge.getLineTaxAmount();
    }

    /**
     * The copy list is written out again rather than shared with the first constructor, so a
     * change to one must be repeated in the other.
     */
    public InternalAdditionalCharge(AdditionalChargeV6 charge) {
        mnAdditionalChargeAmount = charge.getAdditionalChargeAmt();
        mnAdditionalChargeQuantity = charge.getAdditionalChargeQty();
        szDescription = charge.getDescription1();
        szExpenseAccountNumber = charge.getExpenseAcctNumber();
        cLineTaxableCode = charge.getLineTaxableCode();
        szTaxExplanationCode = charge.getTaxExplanationCode();
        szTaxRateArea = charge.getTaxRateArea();
        mnLineTaxAmount = charge.getLineTaxAmount();
        cTaxOverride = charge.getTaxOverride();
    }

    public BigDecimal getMnAdditionalChargeAmount() { return mnAdditionalChargeAmount; }
    public BigDecimal getMnAdditionalChargeQuantity() { return mnAdditionalChargeQuantity; }
    public String getSzDescription() { return szDescription; }
    public String getSzExpenseAccountNumber() { return szExpenseAccountNumber; }
    /**
     * Through call this getter becomes the parameter cLineTaxableCode, and getCTaxOverride becomes
     * cTaxOverride.
     */
    public String getCLineTaxableCode() { return cLineTaxableCode; }
    public String getSzTaxExplanationCode() { return szTaxExplanationCode; }
    public String getSzTaxRateArea() { return szTaxRateArea; }
    public BigDecimal getMnLineTaxAmount() { return mnLineTaxAmount; }
    public String getCTaxOverride() { return cTaxOverride; }
}
