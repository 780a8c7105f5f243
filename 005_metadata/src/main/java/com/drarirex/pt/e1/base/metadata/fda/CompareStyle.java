/*
 * Lists comparison styles, each with a fixed number and a text label, and converts in both
 * directions; getEnumFromNum reads the numeric form, getEnumFromLabel the text form, and both
 * throw IllegalArgumentException on unknown input.
 */
package com.drarirex.pt.e1.base.metadata.fda;

public enum CompareStyle {
    EQUAL(0, "EQUAL"), NOT_EQUAL(1, "NOT_EQUAL"), LESS(2, "LESS"), LESS_EQUAL(3, "LESS_EQUAL"), GREATER(4, "GREATER"), GREATER_EQUAL(5, "GREATER_EQUAL");

    private final int num;
    private final String label;

    CompareStyle(int num, String label) {
        this.num = num;
        this.label = label;
    }

    public int toInt() {
        return num;
    }

    public short toShort() {
        return (short) num;
    }

    /**
     * Linear scan over values(); for example 3 gives LESS_EQUAL and 6 throws.
     */
    public static CompareStyle getEnumFromNum(int num) {
        for (CompareStyle e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No CompareStyle for " + num);
    }

    /** The style held in an unsigned byte. */
    public static CompareStyle getEnumFromNum(com.drarirex.pt.e1.base.metadata.types.UnsignedByte num) {
        // Passes num.toShort() to the int overload, so an unmatched value fails the same way.
        return getEnumFromNum(num.toShort());
    }

    public static CompareStyle getEnumFromLabel(String label) {
        for (CompareStyle e : values()) {
            // Case-sensitive exact match, so "less" does not find LESS; a null label matches
            // nothing and ends in the exception below.
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No CompareStyle for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
