/*
 * Stand-in for the ERP host database middleware's bootstrap spec map
 * (com.jdedwards.database.services.bootstrap), which can't be had: the table definitions a
 * connection starts from. The stand-in's tables are plain SQL tables, so it carries nothing.
 */
package com.jdedwards.database.services.bootstrap;

public final class JDBBootstrapSpecMap
{
	private static final JDBBootstrapSpecMap INSTANCE = new JDBBootstrapSpecMap();

	private JDBBootstrapSpecMap()
	{
	}

	public static JDBBootstrapSpecMap getInstance()
	{
		return INSTANCE;
	}
}
