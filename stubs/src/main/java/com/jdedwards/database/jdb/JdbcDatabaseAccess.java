/*
 * Part of the stand-in for the ERP host database middleware (com.jdedwards.database.jdb): the
 * table operations as SQL over one JDBC connection. Tables and columns are named by their
 * lower-case names and aliases; values are always statement parameters.
 */
package com.jdedwards.database.jdb;

import com.jdedwards.database.base.JDBDatabaseAccess;
import com.jdedwards.database.base.JDBDatabaseObject;
import com.jdedwards.database.base.JDBErrorCode;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBKeySelection;
import com.jdedwards.database.base.JDBResultSet;
import com.jdedwards.database.base.JDBSelection;
import com.jdedwards.database.base.JDBSort;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class JdbcDatabaseAccess implements JDBDatabaseAccess
{
	private final Connection connection;

	JdbcDatabaseAccess(Connection connection)
	{
		this.connection = connection;
	}

	public long count(JDBDatabaseObject table, JDBSelection selection) throws JDBException
	{
		List<Object> params = new ArrayList<Object>();
		String sql = "SELECT COUNT(*) FROM " + table.getName().toLowerCase() + where(selection, params);
		try (PreparedStatement st = prepare(sql, params); ResultSet rs = st.executeQuery())
		{
			rs.next();
			return rs.getLong(1);
		}
		catch (SQLException e)
		{
			throw new JDBException(JDBErrorCode.SQL_ERROR, e, table);
		}
	}

	public JDBResultSet select(JDBDatabaseObject table, String[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int i = 0; i < fields.length; i++)
			sql.append(i == 0 ? "" : ", ").append(column(fields[i]));
		sql.append(" FROM ").append(table.getName().toLowerCase()).append(where(selection, params));
		String order = sort == null ? null : sort.toSql();
		if (order != null)
			sql.append(" ORDER BY ").append(order);
		final List<JDBFieldMap> rows = new ArrayList<JDBFieldMap>();
		try (PreparedStatement st = prepare(sql.toString(), params); ResultSet rs = st.executeQuery())
		{
			while (rs.next())
			{
				JDBFieldMap row = new JDBFieldMap();
				for (int i = 0; i < fields.length; i++)
					row.setValue(fields[i], rs.getObject(i + 1));
				rows.add(row);
			}
		}
		catch (SQLException e)
		{
			throw new JDBException(JDBErrorCode.SQL_ERROR, e, table);
		}
		return new JDBResultSet()
		{
			private int next = 0;

			public boolean hasMoreRows()
			{
				return next < rows.size();
			}

			public JDBFieldMap fetchNext()
			{
				return next < rows.size() ? rows.get(next++) : null;
			}

			public JDBFieldMap[] fetchNext(int numRows)
			{
				int n = Math.min(numRows, rows.size() - next);
				JDBFieldMap[] out = rows.subList(next, next + n).toArray(new JDBFieldMap[n]);
				next += n;
				return out;
			}

			public void close()
			{
				next = rows.size();
			}
		};
	}

	public JDBFieldMap selectSingleRow(JDBDatabaseObject table, String[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		return select(table, fields, selection, sort).fetchNext();
	}

	public void insert(JDBDatabaseObject table, JDBFieldMap row) throws JDBException
	{
		List<Object> params = new ArrayList<Object>();
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (Map.Entry<String, Object> e : row.getValues().entrySet())
		{
			cols.append(cols.length() == 0 ? "" : ", ").append(column(e.getKey()));
			marks.append(marks.length() == 0 ? "?" : ", ?");
			params.add(e.getValue());
		}
		execute("INSERT INTO " + table.getName().toLowerCase() + " (" + cols + ") VALUES (" + marks + ")", params, table);
	}

	public int update(JDBDatabaseObject table, JDBFieldMap row, JDBSelection selection) throws JDBException
	{
		List<Object> params = new ArrayList<Object>();
		StringBuilder set = new StringBuilder();
		for (Map.Entry<String, Object> e : row.getValues().entrySet())
		{
			set.append(set.length() == 0 ? "" : ", ").append(column(e.getKey())).append(" = ?");
			params.add(e.getValue());
		}
		return execute("UPDATE " + table.getName().toLowerCase() + " SET " + set + where(selection, params), params, table);
	}

	public int delete(JDBDatabaseObject table, JDBSelection selection) throws JDBException
	{
		List<Object> params = new ArrayList<Object>();
		return execute("DELETE FROM " + table.getName().toLowerCase() + where(selection, params), params, table);
	}

	public void close()
	{
		try
		{
			connection.close();
		}
		catch (SQLException e)
		{
			// Closing is best effort.
		}
	}

	private int execute(String sql, List<Object> params, JDBDatabaseObject table) throws JDBException
	{
		try (PreparedStatement st = prepare(sql, params))
		{
			return st.executeUpdate();
		}
		catch (SQLException e)
		{
			throw new JDBException(JDBErrorCode.SQL_ERROR, e, table);
		}
	}

	private PreparedStatement prepare(String sql, List<Object> params) throws SQLException
	{
		PreparedStatement st = connection.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++)
			st.setObject(i + 1, params.get(i));
		return st;
	}

	private static String where(JDBSelection selection, List<Object> params)
	{
		String sql = selection == null ? null : selection.toSql(params);
		return sql == null ? "" : " WHERE " + sql;
	}

	private static String column(String alias)
	{
		// The same check as a selection's, through a throwaway key selection.
		JDBKeySelection check = new JDBKeySelection();
		check.addKeyValue(alias, null);
		check.toSql(new ArrayList<Object>());
		return alias.toLowerCase();
	}
}
