/*
 * Stand-in for the ERP host runtime's decimal number (com.jdedwards.base.datatypes), which can't
 * be had.
 */
package com.jdedwards.base.datatypes;

import java.math.BigDecimal;

public class tagMathNumeric
{
	private BigDecimal value = BigDecimal.ZERO;

	public void setBigDecimalValue(BigDecimal value)
	{
		this.value = value;
	}

	public BigDecimal getBigDecimalValue()
	{
		return value;
	}
}
