/*
 * Keeps one process-wide Hashtable, so every caller shares the same entries. putObject replaces
 * any earlier value under that name, and Hashtable rejects null names and values.
 */
package com.drarirex.pt.changeassistant.common.util;

import java.util.Hashtable;

/**
 * Objects shared between the panels of a wizard, kept by name.
 */
public class PSSharedResource
{
    private static final Hashtable m_resources = new Hashtable();

    public static Object getObject(String name)
    {
        return m_resources.get(name);
    }

    public static void putObject(String name, Object value)
    {
        m_resources.put(name, value);
    }

    public static void remove(String name)
    {
        m_resources.remove(name);
    }
}
