/*
 * Converts six total kinds, NONE through MAXIMUM, to a stored number and a label, and back.
 */
package com.drarirex.pt.e1.base.metadata.rda.types;

public enum RDATotalType {
    /**
     * Numbers 0 to 5 follow declaration order and labels match the constant names, so
     * getEnumFromNum(3) and getEnumFromLabel("COUNT") both give COUNT.
     */
    NONE(0, "NONE"), SUM(1, "SUM"), AVERAGE(2, "AVERAGE"), COUNT(3, "COUNT"), MINIMUM(4, "MINIMUM"), MAXIMUM(5, "MAXIMUM");

    private final int num;
    private final String label;

    RDATotalType(int num, String label) {
        this.num = num;
        this.label = label;
    }

    public int toInt() {
        return num;
    }

    /**
     * The cast to short loses nothing, because every number here is between 0 and 5.
     */
    public short toShort() {
        return (short) num;
    }

    public static RDATotalType getEnumFromNum(int num) {
        for (RDATotalType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No RDATotalType for " + num);
    }

    /**
     * Label lookup is case-sensitive, so "sum" throws IllegalArgumentException while "SUM" gives
     * SUM.
     */
    public static RDATotalType getEnumFromLabel(String label) {
        for (RDATotalType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No RDATotalType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
