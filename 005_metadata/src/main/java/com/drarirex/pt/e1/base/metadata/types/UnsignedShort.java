/*
 * Holds a 16-bit unsigned number in an int, rejects values outside 0 to 65535 at construction, and
 * compares by that number.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** An unsigned 16-bit value, held in an int. */
public class UnsignedShort implements java.io.Serializable {

    public static final UnsignedShort ZERO_VALUE = new UnsignedShort(0);

    private final int value;

    public UnsignedShort(int value) {
        // For example, 65535 is accepted, while 65536 or -1 throws IllegalArgumentException.
        if (value < 0 || value > 0xFFFF) {
            throw new IllegalArgumentException("Not an unsigned short: " + value);
        }
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object o) {
        return o instanceof UnsignedShort && ((UnsignedShort) o).value == value;
    }

    public int hashCode() {
        // The value itself serves as the hash, since it already lies between 0 and 65535.
        return value;
    }
}
