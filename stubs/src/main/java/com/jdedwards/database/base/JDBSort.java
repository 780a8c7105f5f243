/*
 * Stand-in for the ERP host database middleware's sort order (com.jdedwards.database.base), which
 * can't be had: the columns a select orders its rows by.
 */
package com.jdedwards.database.base;

import java.util.ArrayList;
import java.util.List;

public class JDBSort
{
	private final List<String> order = new ArrayList<String>();

	public void addSortColumn(String alias, boolean ascending)
	{
		order.add(JDBSelection.column(alias) + (ascending ? " ASC" : " DESC"));
	}

	/**
	 * @return the ORDER BY list, or null when no column is given
	 */
	public String toSql()
	{
		return order.isEmpty() ? null : String.join(", ", order);
	}

	public String toString()
	{
		return order.toString();
	}
}
