/*
 * Immutable pair: both fields are final and set only in the constructor, and null for either is
 * kept as given.
 */
package com.drarirex.pt.common;

/** A name with its value, such as one query-string argument. */
public class NameValuePair
{
    private final String name;
    private final String value;

    public NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
