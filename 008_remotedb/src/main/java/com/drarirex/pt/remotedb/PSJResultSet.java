package com.drarirex.pt.remotedb;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

/**
 * In-memory table of fetched rows, each an Object[] of m_Cols cells. Rows and columns are 1-based
 * throughout this API.
 */
public class PSJResultSet
{
	private int m_Cols = 0;
	private ColumnInfo[] m_ColumnInfo = null;
	private Vector m_Data = new Vector();		
	
	public PSJResultSet(ResultSetMetaData rsmd)
	{
		// If the metadata throws, m_Cols or m_ColumnInfo may be left partly set. Rows are then
		// sized to whatever m_Cols holds.
		try 
		{
			m_Cols = rsmd.getColumnCount();
			
			m_ColumnInfo = new ColumnInfo[m_Cols];
			
			for (int i = 0 ; i < m_Cols; i++)
				m_ColumnInfo[i] = new ColumnInfo(rsmd, i+1);
		} catch(SQLException e) {}
	}
	
	protected boolean InsertRow()
	{  
		// Cells start as null until InsertObject fills them.
		m_Data.addElement(new Object[m_Cols]);
		return true;
	}
	
	protected boolean InsertObject(int a_row, int a_col, Object a_obj)
	{
		// No range checking, errors are let through.
		Object[] elems = (Object []) m_Data.elementAt(a_row - 1);
		elems[a_col - 1] = a_obj;
		return true;
	}
	
	// returns the column types
	public int GetColumnType(int a_col)
	{
		ColumnInfo info = m_ColumnInfo[a_col - 1];
		return info.Type();
	}
	
	// returns the column names
	public String GetColumnName(int a_col)
	{
		ColumnInfo info = m_ColumnInfo[a_col - 1];
		return info.Name();	
	}
	
	// return the object data
	public Object GetObject(int a_row, int a_col)
	{
		Object[] elems = (Object []) m_Data.elementAt(a_row-1);
		return elems[a_col - 1];		
	}
	
	// retrieve the data and convert it to string, whether it's 
	// date, number, and so on.
	public String GetObjectData(int a_row, int a_col)
	{
		Object[] elems = (Object []) m_Data.elementAt(a_row-1);
		Object obj = elems[a_col- 1];
		// A null cell returns null, not the string "null".
		return obj == null ? null : obj.toString();
	}
	
	public int GetColumnCount()
	{
		return m_Cols;
	}
	
	// This returns the number of rows in the result
	// handy for doing loops
	public long GetSize()
	{
		return m_Data.size();
	}
}
