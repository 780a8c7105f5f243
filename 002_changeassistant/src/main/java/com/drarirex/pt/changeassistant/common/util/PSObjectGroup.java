/*
 * Keeps two parallel vectors, one for keys and one for objects, and add and clear always change
 * both together. Because of that, a key's index is also its object's index, and lookup by key
 * returns the object at that index.
 */
package com.drarirex.pt.changeassistant.common.util;

import java.util.Vector;

/**
 * Objects in the order they were added, each reachable by position and, when added with one, by
 * its key.
 */
public class PSObjectGroup
{
    private final Vector m_objects = new Vector();
    private final Vector m_keys = new Vector();

    public void add(Object object)
    {
        add(null, object);
    }

    public void add(String key, Object object)
    {
        m_keys.add(key);
        m_objects.add(object);
    }

    public Object getObject(int index)
    {
        return m_objects.elementAt(index);
    }

    public Object getObject(String key)
    {
        // Vector.indexOf compares with equals, so with duplicate keys the earliest one added wins.
        // A null key matches the first object that was added without a key.
        int index = m_keys.indexOf(key);
        return index < 0 ? null : m_objects.elementAt(index);
    }

    public Object elementAt(int index)
    {
        return getObject(index);
    }

    public int size()
    {
        return m_objects.size();
    }

    public void clear()
    {
        m_keys.clear();
        m_objects.clear();
    }
}
