/*
 * A Serializable identifier that holds the string form of a random java.util.UUID. Equality and
 * hashCode depend only on that string, so a copy that has been serialised and read back still
 * equals the original and matches it in hash-based collections.
 */
package com.drarirex.pt.environmentmanagement.thirdparty;

import java.io.Serializable;

/**
 * A universally unique identifier that tracks a message from sender to receiver.
 * Two UUIDs are equal when their string forms are equal.
 */
public class UUID implements Serializable
{
    private String _value;

    public UUID()
    {
        _value = java.util.UUID.randomUUID().toString();
    }

    public boolean equals(Object obj)
    {
        return obj instanceof UUID && _value.equals(((UUID) obj)._value);
    }

    public int hashCode()
    {
        return _value.hashCode();
    }

    public String toString()
    {
        return _value;
    }
}
