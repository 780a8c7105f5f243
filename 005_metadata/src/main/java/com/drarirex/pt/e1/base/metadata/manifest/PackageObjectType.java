/*
 * Maps package object kinds to fixed numbers 0 to 8 and to labels equal to their constant names.
 * Lookups work in both directions and throw IllegalArgumentException when nothing matches.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

public enum PackageObjectType {
    APPL(0, "APPL"), UBE(1, "UBE"), BSFN(2, "BSFN"), BSVW(3, "BSVW"), DSTR(4, "DSTR"), TBLE(5, "TBLE"), GT(6, "GT"), UDC(7, "UDC"), VERSION(8, "VERSION");

    private final int num;
    private final String label;

    PackageObjectType(int num, String label) {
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
     * Linear scan over values(); getEnumFromNum(2) returns BSFN, and getEnumFromNum(9) throws.
     */
    public static PackageObjectType getEnumFromNum(int num) {
        for (PackageObjectType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No PackageObjectType for " + num);
    }

    /**
     * The match is exact and case-sensitive; a null label throws IllegalArgumentException rather
     * than NullPointerException, because e.label.equals(null) is false.
     */
    public static PackageObjectType getEnumFromLabel(String label) {
        for (PackageObjectType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No PackageObjectType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
