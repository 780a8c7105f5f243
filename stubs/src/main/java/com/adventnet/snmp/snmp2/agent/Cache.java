/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.util.Hashtable;

/** The static object cache shared by all stores (API, sessions, flags). */
public abstract class Cache {
    protected static Hashtable cache = new Hashtable();

    public Object getFromCache(String key) { return cache.get(key); }

    public void putInCache(String key, Object value) { cache.put(key, value); }
}
