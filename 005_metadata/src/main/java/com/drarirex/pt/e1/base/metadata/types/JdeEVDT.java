/*
 * Enumerates event value data types, each with a number and a label that differs from the constant
 * name, such as IntType labelled Int. Number lookup falls back to a constant, while label lookup
 * throws.
 */
package com.drarirex.pt.e1.base.metadata.types;

public enum JdeEVDT {
    UndefinedType(-1, "Undefined"), NoType(0, "None"), CharType(1, "Char"), StringType(2, "String"), IntType(3, "Int"), LongType(4, "Long"), IDType(5, "ID"), StructType(6, "Struct");

    private final int num;
    private final String label;

    JdeEVDT(int num, String label) {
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
     * Unlike the label lookup, an unknown number never throws: getEnumFromNum(7) falls through the
     * loop and returns UndefinedType, the constant numbered -1.
     */
    public static JdeEVDT getEnumFromNum(int num) {
        for (JdeEVDT e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        return UndefinedType;
    }

    /**
     * Labels are matched exactly, so "Int" finds IntType but "IntType" matches nothing and throws.
     */
    public static JdeEVDT getEnumFromLabel(String label) {
        for (JdeEVDT e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JdeEVDT for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
}
