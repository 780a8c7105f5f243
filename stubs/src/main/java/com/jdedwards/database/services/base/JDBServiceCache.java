/*
 * Stand-in for the ERP host database middleware's service cache
 * (com.jdedwards.database.services.base), which can't be had: specs already read, by reference.
 */
package com.jdedwards.database.services.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JDBServiceCache
{
	private final Map<Object, Object> specs = new ConcurrentHashMap<Object, Object>();

	public Object get(Object key)
	{
		return specs.get(key);
	}

	public void put(Object key, Object spec)
	{
		specs.put(key, spec);
	}
}
