/*
 * Maps the two manifest kinds to the numbers 0 and 1 and to labels equal to their names, with
 * lookups by either that throw on no match.
 */
package com.drarirex.pt.e1.base.metadata.manifest;

public enum SpecManifestType {
    PACKAGE(0, "PACKAGE"), UNKNOWN(1, "UNKNOWN");

    private final int num;
    private final String label;

    SpecManifestType(int num, String label) {
        this.num = num;
        this.label = label;
    }

    public int toInt() {
        return num;
    }

    /**
     * The narrowing cast cannot lose data, since the only numbers are 0 and 1.
     */
    public short toShort() {
        return (short) num;
    }

    /**
     * getEnumFromNum(1) returns UNKNOWN; any number other than 0 or 1 throws instead of falling
     * back to UNKNOWN.
     */
    public static SpecManifestType getEnumFromNum(int num) {
        for (SpecManifestType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No SpecManifestType for " + num);
    }

    public static SpecManifestType getEnumFromLabel(String label) {
        for (SpecManifestType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No SpecManifestType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
