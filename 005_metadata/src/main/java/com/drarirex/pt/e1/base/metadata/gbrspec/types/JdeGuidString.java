/*
 * Wraps a GUID string in an immutable, serializable value whose equality and hash follow the
 * wrapped string.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

/** A GUID in its string form, as COM interfaces and events name them. */
public class JdeGuidString implements java.io.Serializable {

    private final String value;

    public JdeGuidString(String value) {
        // Rejects null up front, so equals and hashCode never need a null check on value.
        if (value == null) {
            throw new IllegalArgumentException("A GUID cannot be null");
        }
        this.value = value;
    }

    /** Returns null instead of failing when no GUID can be made from the string. */
    public static JdeGuidString createGuidNoThrow(String value) {
        // Only a null input maps to null; any non-null string is wrapped unchanged with no format
        // check, so "abc" yields a JdeGuidString.
        return value == null ? null : new JdeGuidString(value);
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof JdeGuidString && value.equals(((JdeGuidString) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
