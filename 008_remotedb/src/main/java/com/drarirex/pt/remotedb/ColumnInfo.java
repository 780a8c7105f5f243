/*
 * Copies one column's JDBC type code and name out of result-set metadata when constructed; the two
 * getters return those stored values.
 */
package com.drarirex.pt.remotedb;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class ColumnInfo
{
	private int m_Type;
	private String m_Name;
	
	ColumnInfo(ResultSetMetaData rsmd, int col)
		throws SQLException
	{
		m_Type = rsmd.getColumnType(col);
		m_Name = rsmd.getColumnName(col);
	}
	
	int Type()
	{
		return m_Type;
	}
	
	String Name()
	{
		return m_Name;
	}	
}
