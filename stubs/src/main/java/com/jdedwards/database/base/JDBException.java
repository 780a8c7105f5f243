/*
 * Stand-in for the ERP host database middleware's exception (com.jdedwards.database.base), which
 * can't be had: an error code, the values it names and its cause.
 */
package com.jdedwards.database.base;

import java.util.Arrays;

public class JDBException extends Exception
{
	private final JDBErrorCode errorCode;

	public JDBException(JDBErrorCode errorCode, Object... values)
	{
		super(errorCode + (values.length == 0 ? "" : " " + Arrays.toString(values)));
		this.errorCode = errorCode;
	}

	public JDBException(JDBErrorCode errorCode, Throwable cause, Object... values)
	{
		super(errorCode + (values.length == 0 ? "" : " " + Arrays.toString(values)) + ": " + cause, cause);
		this.errorCode = errorCode;
	}

	public JDBErrorCode getErrorCode()
	{
		return errorCode;
	}
}
