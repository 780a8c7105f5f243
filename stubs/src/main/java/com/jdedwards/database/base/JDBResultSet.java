/*
 * Stand-in for the ERP host database middleware's result set (com.jdedwards.database.base), which
 * can't be had: the selected rows, fetched one or more at a time.
 */
package com.jdedwards.database.base;

public interface JDBResultSet
{
	boolean hasMoreRows() throws JDBException;

	JDBFieldMap fetchNext() throws JDBException;

	JDBFieldMap[] fetchNext(int numRows) throws JDBException;

	void close() throws JDBException;
}
