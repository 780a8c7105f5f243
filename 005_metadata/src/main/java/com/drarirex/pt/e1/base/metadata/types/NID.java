/*
 * Wraps a non-null name string and compares and hashes by that string.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** A name identifier (object, table, dictionary item or form name). */
public class NID implements java.io.Serializable {

    private final String value;

    public NID(String value) {
        // Rejecting null here is what lets equals and hashCode call methods on value without a
        // null check.
        if (value == null) {
            throw new IllegalArgumentException("A NID cannot be null");
        }
        this.value = value;
    }

    /** Returns null instead of failing when no NID can be made from the string. */
    public static NID createNIDNoThrow(String value) {
        // Only a null string yields null; any other string makes a NID, since the constructor
        // rejects nothing else.
        return value == null ? null : new NID(value);
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof NID && value.equals(((NID) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
