/*
 * Stand-in for the ERP host database middleware's key selection (com.jdedwards.database.base),
 * which can't be had: the rows whose key columns equal the given values.
 */
package com.jdedwards.database.base;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDBKeySelection extends JDBSelection
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void addKeyValue(String alias, Object value)
	{
		values.put(alias, value);
	}

	public String toSql(List<Object> params)
	{
		if (values.isEmpty())
			return null;
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, Object> e : values.entrySet())
		{
			if (b.length() > 0)
				b.append(" AND ");
			b.append(column(e.getKey())).append(" = ?");
			params.add(e.getValue());
		}
		return b.toString();
	}

	public String toString()
	{
		return values.toString();
	}
}
