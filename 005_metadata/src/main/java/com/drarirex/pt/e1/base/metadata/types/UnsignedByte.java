/*
 * Holds an 8-bit unsigned number in a short, rejects values outside 0 to 255 at construction, and
 * compares by that number.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** An unsigned 8-bit value, held in a short. */
public class UnsignedByte implements java.io.Serializable {

    public static final UnsignedByte ZERO_VALUE = new UnsignedByte(0);

    private final short value;

    public UnsignedByte(int value) {
        // For example, 255 is accepted, while 256 or -1 throws IllegalArgumentException.
        if (value < 0 || value > 0xFF) {
            throw new IllegalArgumentException("Not an unsigned byte: " + value);
        }
        // The range check guarantees that the value fits a short, so the cast never changes it.
        this.value = (short) value;
    }

    public short toShort() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object o) {
        return o instanceof UnsignedByte && ((UnsignedByte) o).value == value;
    }

    public int hashCode() {
        // The value itself serves as the hash, since it already lies between 0 and 255.
        return value;
    }
}
