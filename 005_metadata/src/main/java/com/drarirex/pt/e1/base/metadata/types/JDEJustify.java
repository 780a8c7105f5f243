/*
 * Enumerates text justifications, each with a number and the label written in the XML form. Lookup
 * by number or by label scans values() and throws IllegalArgumentException when nothing matches,
 * and toShort casts the number.
 */
package com.drarirex.pt.e1.base.metadata.types;

public enum JDEJustify {
    DEFAULT(0, "DEFAULT"), LEFT(1, "LEFT"), RIGHT(2, "RIGHT"), CENTER(3, "CENTER");

    private final int num;
    private final String label;

    JDEJustify(int num, String label) {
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
     * For example, getEnumFromNum(2) returns RIGHT, while 4 matches no constant and throws.
     */
    public static JDEJustify getEnumFromNum(int num) {
        for (JDEJustify e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JDEJustify for " + num);
    }

    public static JDEJustify getEnumFromLabel(String label) {
        for (JDEJustify e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JDEJustify for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
