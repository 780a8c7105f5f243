/*
 * Stand-in for the ERP host database middleware's table reference (com.jdedwards.database.base),
 * which can't be had: the name of a table.
 */
package com.jdedwards.database.base;

public class JDBDatabaseObject
{
	private final String name;

	public JDBDatabaseObject(String name)
	{
		if (!name.matches("[A-Za-z][A-Za-z0-9_]*"))
			throw new IllegalArgumentException("Not a table name: " + name);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
