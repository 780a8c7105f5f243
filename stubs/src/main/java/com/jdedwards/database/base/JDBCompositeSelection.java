/*
 * Stand-in for the ERP host database middleware's combined selection (com.jdedwards.database.base),
 * which can't be had: the rows that every added selection selects.
 */
package com.jdedwards.database.base;

import java.util.ArrayList;
import java.util.List;

public class JDBCompositeSelection extends JDBSelection
{
	private final List<JDBSelection> selections = new ArrayList<JDBSelection>();

	public void addSelection(JDBSelection selection)
	{
		if (selection != null)
			selections.add(selection);
	}

	public String toSql(List<Object> params)
	{
		StringBuilder b = new StringBuilder();
		for (JDBSelection s : selections)
		{
			String sql = s.toSql(params);
			if (sql == null)
				continue;
			if (b.length() > 0)
				b.append(" AND ");
			b.append('(').append(sql).append(')');
		}
		return b.length() == 0 ? null : b.toString();
	}

	public String toString()
	{
		return selections.toString();
	}
}
