/*
 * Enumerates spec locations, each with a number and a label. REMOTE, numbered 0, is the only
 * constant, so number lookup succeeds only for 0 and label lookup only for REMOTE; any other input
 * throws IllegalArgumentException.
 */
package com.drarirex.pt.e1.base.metadata.types;

public enum JdeSpecLocation {
    REMOTE(0, "REMOTE");

    private final int num;
    private final String label;

    JdeSpecLocation(int num, String label) {
        this.num = num;
        this.label = label;
    }

    public int toInt() {
        return num;
    }

    public short toShort() {
        return (short) num;
    }

    public static JdeSpecLocation getEnumFromNum(int num) {
        for (JdeSpecLocation e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JdeSpecLocation for " + num);
    }

    public static JdeSpecLocation getEnumFromLabel(String label) {
        for (JdeSpecLocation e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JdeSpecLocation for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
