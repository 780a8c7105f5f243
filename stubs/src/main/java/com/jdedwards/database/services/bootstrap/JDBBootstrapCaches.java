/*
 * Stand-in for the ERP host database middleware's bootstrap caches
 * (com.jdedwards.database.services.bootstrap), which can't be had.
 */
package com.jdedwards.database.services.bootstrap;

import com.jdedwards.database.services.base.JDBServiceCache;

public final class JDBBootstrapCaches
{
	private static final JDBServiceCache CACHE = new JDBServiceCache();

	private JDBBootstrapCaches()
	{
	}

	public static JDBServiceCache getBootstrapServiceCache()
	{
		return CACHE;
	}
}
