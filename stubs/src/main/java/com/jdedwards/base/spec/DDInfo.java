/*
 * Stand-in for the ERP host runtime's data dictionary item (com.jdedwards.base.spec), which can't
 * be had: an item's data type, length and decimals.
 */
package com.jdedwards.base.spec;

public class DDInfo
{
	private final String item;
	private final int type;
	private final int length;
	private final int decimals;
	private final int dispDecimals;

	public DDInfo(String item, int type, int length, int decimals, int dispDecimals)
	{
		this.item = item;
		this.type = type;
		this.length = length;
		this.decimals = decimals;
		this.dispDecimals = dispDecimals;
	}

	public String getItem()
	{
		return item;
	}

	/** The item's data type (an EVDT number). */
	public int getType()
	{
		return type;
	}

	public int getLength()
	{
		return length;
	}

	public int getDecimals()
	{
		return decimals;
	}

	public int getDispDecimals()
	{
		return dispDecimals;
	}
}
