/*
 * Stand-in for the ERP host runtime's date value (com.jdedwards.base.datatypes), which can't be
 * had: a calendar date from year, month (1-12) and day.
 */
package com.jdedwards.base.datatypes;

import java.time.LocalDate;

public class SqlDate extends java.sql.Date
{
	public SqlDate(int year, int month, int day)
	{
		super(java.sql.Date.valueOf(LocalDate.of(year, month, day)).getTime());
	}
}
