/*
 * Stand-in for the ERP host database middleware's error codes (com.jdedwards.database.base), which
 * can't be had.
 */
package com.jdedwards.database.base;

public enum JDBErrorCode
{
	/** The named spec of the named type does not exist. */
	SPEC_NOT_FOUND_WITH_TYPE,
	/** No row matches the selection. */
	ROW_NOT_FOUND,
	/** The database refused the statement. */
	SQL_ERROR,
	/** The database cannot be reached. */
	CONNECTION_FAILED
}
