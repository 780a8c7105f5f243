/*
 * Stand-in for the ERP host database middleware's connection (com.jdedwards.database.base), which
 * can't be had: counts, selects, inserts, updates and deletes rows of a table.
 */
package com.jdedwards.database.base;

public interface JDBDatabaseAccess
{
	long count(JDBDatabaseObject table, JDBSelection selection) throws JDBException;

	/**
	 * @param fields the aliases of the columns to read
	 */
	JDBResultSet select(JDBDatabaseObject table, String[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	/**
	 * @return the first row, or null when none matches
	 */
	JDBFieldMap selectSingleRow(JDBDatabaseObject table, String[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	void insert(JDBDatabaseObject table, JDBFieldMap row) throws JDBException;

	int update(JDBDatabaseObject table, JDBFieldMap row, JDBSelection selection) throws JDBException;

	int delete(JDBDatabaseObject table, JDBSelection selection) throws JDBException;

	void close();
}
