/*
 * Holds a 32-bit unsigned number in a long, rejects values outside 0 to 4294967295 at
 * construction, and compares by that number.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** An unsigned 32-bit value, held in a long. */
public class UnsignedInt implements java.io.Serializable {

    public static final UnsignedInt ZERO_VALUE = new UnsignedInt(0);

    private final long value;

    public UnsignedInt(long value) {
        // For example, 4294967295 (0xFFFFFFFF) is accepted, while 4294967296 or any negative long
        // throws IllegalArgumentException.
        if (value < 0 || value > 0xFFFFFFFFL) {
            throw new IllegalArgumentException("Not an unsigned int: " + value);
        }
        this.value = value;
    }

    public long toLong() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object o) {
        return o instanceof UnsignedInt && ((UnsignedInt) o).value == value;
    }

    public int hashCode() {
        // Hashes the long value, so equal values always hash alike.
        return Long.hashCode(value);
    }
}
