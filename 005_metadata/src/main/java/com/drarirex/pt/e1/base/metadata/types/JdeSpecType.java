/*
 * Enumerates the spec types, each with a number and a label, and lets callers size and index
 * per-type arrays by ordinal.
 */
package com.drarirex.pt.e1.base.metadata.types;

public enum JdeSpecType {
    SVRHDR(0, "SVRHDR"), SVRDTL(1, "SVRDTL"), BUSVIEW(2, "BUSVIEW"), BUSFUNC(3, "BUSFUNC"), GBRSPEC(4, "GBRSPEC"), WORKFLOW(5, "WORKFLOW"), GBRLINK(6, "GBRLINK"), SMRTTMPL(7, "SMRTTMPL"), DSTMPL(8, "DSTMPL"), FDASPEC(9, "FDASPEC"), FDATEXT(10, "FDATEXT"), RDASPEC(11, "RDASPEC"), RDATEXT(12, "RDATEXT"), GLBLTBL(13, "GLBLTBL"), MANIFEST(14, "MANIFEST"), DDCLMN(15, "DDCLMN"), DDKEYD(16, "DDKEYD"), DDKEYH(17, "DDKEYH"), DDTABL(18, "DDTABL"), POTEXT(19, "POTEXT");

    private final int num;
    private final String label;

    JdeSpecType(int num, String label) {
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
     * Numbers outside 0 to 19, for example 20, throw IllegalArgumentException.
     */
    public static JdeSpecType getEnumFromNum(int num) {
        for (JdeSpecType e : values()) {
            if (e.num == num) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JdeSpecType for " + num);
    }

    public static JdeSpecType getEnumFromLabel(String label) {
        for (JdeSpecType e : values()) {
            if (e.label.equals(label)) {
                return e;
            }
        }
        throw new IllegalArgumentException("No JdeSpecType for " + label);
    }

    /** The label, as the XML form writes it. */
    public String toString() {
        return label;
    }
    /**
     * Returns the ordinal, which equals the number only because the numbers run 0 to 19 in
     * declaration order. Reordering or inserting constants shifts the array index of every later
     * type.
     */
    public int getArrayIndex() {
        return ordinal();
    }

    /**
     * Gives 20 with the constants shown, the length that an array indexed by getArrayIndex needs.
     */
    public static int getNumOfSpecTypes() {
        return values().length;
    }
}
