/*
 * Stand-in for the ERP host database middleware's row selection (com.jdedwards.database.base),
 * which can't be had: a condition that a select, count or delete applies to a table. It renders
 * itself as an SQL condition whose values are parameters.
 */
package com.jdedwards.database.base;

import java.util.List;

public abstract class JDBSelection
{
	/**
	 * @param params receives the values of the condition's parameters, in order
	 * @return the condition, or null when it selects every row
	 */
	public abstract String toSql(List<Object> params);

	static String column(String alias)
	{
		if (!alias.matches("[A-Za-z][A-Za-z0-9_]*"))
			throw new IllegalArgumentException("Not a column alias: " + alias);
		return alias.toLowerCase();
	}
}
