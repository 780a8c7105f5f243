package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Financial part of a DetailV3 line. DetailV3.mapFromPublished copies all four fields into the
 * internal detail, and null values pass through unchanged.
 */
public class DetailFinancialV3 extends ValueObject implements Serializable {
	private BigDecimal costUnit = null;
	private BigDecimal costExtended = null;
	private BigDecimal amountTax = null;
	private String TaxOverride    =null;
	
	/**
	 * DetailFinancialV3 constructor comment.
	 */
	public DetailFinancialV3() {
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
	/**
	 * Copied to the internal detail through setcTaxOverride. Null is passed through.
	 */
	public void setTaxOverride(String TaxOverride) {this.TaxOverride = TaxOverride;}
	public String  getTaxOverride(){return TaxOverride;}
}
