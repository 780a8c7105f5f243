/*
 * Enumerates copy directions, each holding a number and the label written in the XML form. Lookup
 * by number or by label scans values() and throws IllegalArgumentException when nothing matches.
 */
package com.drarirex.pt.e1.base.metadata.types;

public enum COPYWORD {
    UNDEFINED(-1, "UNDEFINED"), EMPTY(0, "EMPTY"), IN(1, "IN"), OUT(2, "OUT"), INANDOUT(3, "INANDOUT");

    private final int num;
    private final String label;

    COPYWORD(int num, String label) {
        this.num = num;
        this.label = label;
    }

    public int toInt() {
        return num;
    }

    public short toShort() {
        // Every number here lies between -1 and 3, so the cast to short keeps it unchanged.
        return (short) num;
    }

    public static COPYWORD getEnumFromNum(int num) {
        for (COPYWORD e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No COPYWORD for " + num);
    }

    public static COPYWORD getEnumFromLabel(String label) {
        for (COPYWORD e : values()) {
            // A null label matches no constant, since each constant's label is non-null, so it
            // ends in the exception.
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No COPYWORD for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
