/*
 * Converts five type constants to a stored number and a label, and back, with the label also
 * serving as the string form.
 */
package com.drarirex.pt.e1.base.metadata.rda.types;

public enum JDERDAType {
    /**
     * Numbers run from 0 to 4 in declaration order, and each label equals its constant's name, so
     * getEnumFromNum(2) and getEnumFromLabel("DATE") both give DATE.
     */
    TEXT(0, "TEXT"), NUMERIC(1, "NUMERIC"), DATE(2, "DATE"), CHARACTER(3, "CHARACTER"), STRING(4, "STRING");

    private final int num;
    private final String label;

    JDERDAType(int num, String label) {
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
     * An unknown number such as 5 throws IllegalArgumentException instead of returning null.
     */
    public static JDERDAType getEnumFromNum(int num) {
        for (JDERDAType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JDERDAType for " + num);
    }

    public static JDERDAType getEnumFromLabel(String label) {
        for (JDERDAType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JDERDAType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
