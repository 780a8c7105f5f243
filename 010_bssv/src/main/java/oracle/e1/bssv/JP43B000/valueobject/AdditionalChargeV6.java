package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Published additional-charge line. No field has a non-null initializer, so every value is null
 * until set. Setters store values as given, with no range or format check. Amounts and quantity
 * are BigDecimal, so they keep the scale the caller supplies.
 */
public class AdditionalChargeV6 extends ValueObject implements Serializable
{
	private BigDecimal   additionalChargeAmt	;
	private String description1					;
	private BigDecimal additionalChargeQty		;
	private String lineTaxableCode				;
	private String  taxExplanationCode			;
	private String   taxRateArea					;
	private String   expenseAcctNumber			;
	private BigDecimal lineTaxAmount				;
	/**
	 * The field name starts with a capital letter, but its accessors follow the usual
	 * setTaxOverride and getTaxOverride form.
	 */
	private String TaxOverride    =null;
	/**
	 * Constructor<br>
	 */
	public AdditionalChargeV6()
	{
		super();
	}
	/**
	 * Sets the description1.
	 * @param description1 The description1 to set
	 */
	public void setDescription1(String description1)
	{
		this.description1 = description1;
	}

	/**
	 * Returns the description1.
	 * @return String
	 */
	public String getDescription1()
	{
		return description1;
	}

	/**
	 * Sets the additionalChargeQty.
	 * @param additionalChargeQty The additionalChargeQty to set
	 */
	public void setAdditionalChargeQty(BigDecimal additionalChargeQty)
	{
		this.additionalChargeQty = additionalChargeQty;
	}

	/**
	 * Returns the additionalChargeQty.
	 * @return BigDecimal
	 */
	public BigDecimal getAdditionalChargeQty()
	{
		return additionalChargeQty;
	}

	/**
	 * Sets the lineTaxableCode.
	 * @param lineTaxableCode The lineTaxableCode to set
	 */
	public void setLineTaxableCode(String lineTaxableCode)
	{
		this.lineTaxableCode = lineTaxableCode;
	}

	/**
	 * Returns the lineTaxableCode.
	 * @return String
	 */
	public String getLineTaxableCode()
	{
		return lineTaxableCode;
	}

	/**
	 * Sets the taxExplanationCode.
	 * @param taxExplanationCode The taxExplanationCode to set
	 */
	public void setTaxExplanationCode(String taxExplanationCode)
	{
		this.taxExplanationCode = taxExplanationCode;
	}

	/**
	 * Returns the taxExplanationCode.
	 * @return String
	 */
	public String getTaxExplanationCode()
	{
		return taxExplanationCode;
	}

	/**
	 * Sets the taxRateArea.
	 * @param taxRateArea The taxRateArea to set
	 */
	public void setTaxRateArea(String taxRateArea)
	{
		this.taxRateArea = taxRateArea;
	}

	/**
	 * Returns the taxRateArea.
	 * @return String
	 */
	public String getTaxRateArea()
	{
		return taxRateArea;
	}

	/**
	 * Sets the expenseAcctNumber.
	 * @param expenseAcctNumber The expenseAcctNumber to set
	 */
	public void setExpenseAcctNumber(String expenseAcctNumber)
	{
		this.expenseAcctNumber = expenseAcctNumber;
	}

	/**
	 * Returns the expenseAcctNumber.
	 * @return String
	 */
	public String getExpenseAcctNumber()
	{
		return expenseAcctNumber;
	}

	/**
	 * Sets the lineTaxAmount.
	 * @param lineTaxAmount The lineTaxAmount to set
	 */
	public void setLineTaxAmount(BigDecimal lineTaxAmount)
	{
		this.lineTaxAmount = lineTaxAmount;
	}

	/**
	 * Returns the lineTaxAmount.
	 * @return BigDecimal
	 */
	public BigDecimal getLineTaxAmount()
	{
		return lineTaxAmount;
	}

	/**
	 * Sets the additionalChargeAmt.
	 * @param additionalChargeAmt The additionalChargeAmt to set
	 */
	public void setAdditionalChargeAmt(BigDecimal additionalChargeAmt)
	{
		// A null amount is stored as null; no default of zero is applied here.
		this.additionalChargeAmt = additionalChargeAmt;
	}

	/**
	 * Returns the additionalChargeAmt.
	 * @return BigDecimal
	 */
	public BigDecimal getAdditionalChargeAmt()
	{
		return additionalChargeAmt;
	}
	
	/**
	 * Stored as given, with no check on its length or content.
	 */
	public void setTaxOverride(String TaxOverride) {this.TaxOverride = TaxOverride;}
	public String  getTaxOverride(){return TaxOverride;}
}
