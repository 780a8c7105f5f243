/*
 * Holds a name paired with a value of any type; both are fixed at construction, and either may be
 * null.
 */
package com.drarirex.pt.changeassistant.common.util;

/**
 * A name and its value, e.g. an HTTP request property.
 */
public class PSNameValuePair
{
    private final String m_name;
    private final Object m_value;

    public PSNameValuePair(String name, Object value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public Object getValue()
    {
        return m_value;
    }
}
