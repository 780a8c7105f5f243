/*
 * Stand-in for the ERP host runtime's user preference record (com.jdedwards.base.resource), which
 * can't be had: the decimal separator, decimal format, language and date format of a user.
 */
package com.jdedwards.base.resource;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class UserPreference implements Serializable
{
	private final int decimalSeparator;
	private final String decimalFormat;
	private final String languagePreference;
	private final String datePattern;

	public UserPreference(int decimalSeparator, String decimalFormat, String languagePreference, String datePattern)
	{
		this.decimalSeparator = decimalSeparator;
		this.decimalFormat = decimalFormat;
		this.languagePreference = languagePreference;
		this.datePattern = datePattern;
	}

	public int getDecimalSeparator()
	{
		return decimalSeparator;
	}

	public String getDecimalFormat()
	{
		return decimalFormat;
	}

	public String getLanguagePreference()
	{
		return languagePreference;
	}

	public SimpleDateFormat getSimpleDateFormat()
	{
		return new SimpleDateFormat(datePattern);
	}
}
