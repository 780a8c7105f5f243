package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Same fields as DetailFinancialV3, plus three tax fields that only DetailV4.mapFromPublished
 * passes on to the internal detail.
 */
public class DetailFinancialV4 extends ValueObject implements Serializable {
	private BigDecimal costUnit = null;
	private BigDecimal costExtended = null;
	private BigDecimal amountTax = null;
	private String TaxOverride    =null;
	
	/**
	 * These three have no initializer, so they start null like the explicitly nulled fields above.
	 */
	private String lineTaxableCode   ; 
	private String taxExplanationCode;
	private String taxRateArea       ;
	/**
	 * DetailFinancialV4 constructor comment.
	 */
	public DetailFinancialV4() {
		super();
	}
	/**
	 * Sets the costUnit.
	 * @param costUnit The costUnit to set
	 */
	public void setCostUnit(BigDecimal costUnit) {
		this.costUnit = costUnit;
	}

	/**
	 * Returns the costUnit.
	 * @return BigDecimal
	 */
	public BigDecimal getCostUnit() {
		return costUnit;
	}

	/**
	 * Sets the costExtended.
	 * @param costExtended The costExtended to set
	 */
	public void setCostExtended(BigDecimal costExtended) {
		this.costExtended = costExtended;
	}

	/**
	 * Returns the costExtended.
	 * @return BigDecimal
	 */
	public BigDecimal getCostExtended() {
		return costExtended;
	}

	/**
	 * Sets the amountTax.
	 * @param amountTax The amountTax to set
	 */
	public void setAmountTax(BigDecimal amountTax) {
		this.amountTax = amountTax;
	}

	/**
	 * Returns the amountTax.
	 * @return BigDecimal
	 */
	public BigDecimal getAmountTax() {
		return amountTax;
	}
	public void setTaxOverride(String TaxOverride) {this.TaxOverride = TaxOverride;}
	public String  getTaxOverride(){return TaxOverride;}
	
	/**
	 * Each of the three tax setters stores its value as given. DetailV4.mapFromPublished copies
	 * them to the matching setters on the internal detail.
	 */
	public void setLineTaxableCode   (String lineTaxableCode   )  {this.lineTaxableCode    = lineTaxableCode   ;}
	public String  getLineTaxableCode(){return lineTaxableCode;}

	public void setTaxExplanationCode(String taxExplanationCode)  {this.taxExplanationCode = taxExplanationCode;}
	public String  getTaxExplanationCode(){return taxExplanationCode;}

	public void setTaxRateArea       (String taxRateArea       )  {this.taxRateArea        = taxRateArea       ;}
	public String  getTaxRateArea(){return taxRateArea;}

}
