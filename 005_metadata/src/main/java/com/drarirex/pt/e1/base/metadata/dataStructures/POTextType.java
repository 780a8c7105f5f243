/*
 * Enum of text types with a single constant, COMMENT, mapped both ways between its number, its
 * label and the enum value.
 */
package com.drarirex.pt.e1.base.metadata.dataStructures;

public enum POTextType {
    COMMENT(0, "COMMENT");

    private final int num;
    private final String label;

    POTextType(int num, String label) {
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
     * Linear scan over values(). Only 0 maps to COMMENT, and any other number throws
     * IllegalArgumentException; for example, 1 gives "No POTextType for 1".
     */
    public static POTextType getEnumFromNum(int num) {
        for (POTextType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No POTextType for " + num);
    }

    /**
     * The match is exact and case-sensitive. "comment" throws IllegalArgumentException, and so
     * does a null label, since equals(null) is false.
     */
    public static POTextType getEnumFromLabel(String label) {
        for (POTextType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No POTextType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
