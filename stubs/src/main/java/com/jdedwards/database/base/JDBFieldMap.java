/*
 * Stand-in for the ERP host database middleware's row (com.jdedwards.database.base), which can't
 * be had: the values of one row by column alias.
 */
package com.jdedwards.database.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class JDBFieldMap
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setValue(String alias, Object value)
	{
		values.put(alias.toUpperCase(), value);
	}

	public Object getValue(String alias)
	{
		return values.get(alias.toUpperCase());
	}

	public String getString(String alias)
	{
		Object v = getValue(alias);
		return v == null ? null : v.toString();
	}

	public int getInt(String alias)
	{
		Object v = getValue(alias);
		return v == null ? 0 : ((Number) v).intValue();
	}

	public Map<String, Object> getValues()
	{
		return values;
	}

	public String toString()
	{
		return values.toString();
	}
}
