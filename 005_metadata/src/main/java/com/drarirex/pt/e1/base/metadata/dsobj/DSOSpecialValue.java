/*
 * Data structure object for a special value, classed by SpecialValueType and carrying extra
 * SpecialValueData.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;

public interface DSOSpecialValue extends DataStructObject {
    SpecialValueData getData();
    DSOSpecialValue.SpecialValueType getType();
    void setData(SpecialValueData data);
    void setType(DSOSpecialValue.SpecialValueType type);
    /**
     * Five kinds numbered 0 to 4 in declaration order: NULL, BLANK, ZERO, LOVAL and HIVAL. The
     * NULL constant is an enum value, not a Java null.
     */
    public enum SpecialValueType {
        NULL(0, "NULL"), BLANK(1, "BLANK"), ZERO(2, "ZERO"), LOVAL(3, "LOVAL"), HIVAL(4, "HIVAL");

        private final int num;
        private final String label;

        SpecialValueType(int num, String label) {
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
         * Linear scan. getEnumFromNum(4) returns HIVAL, and a negative or larger number throws
         * IllegalArgumentException.
         */
        public static SpecialValueType getEnumFromNum(int num) {
            for (SpecialValueType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SpecialValueType for " + num);
        }

        /**
         * Exact match on the upper-case label. getEnumFromLabel("NULL") gives the NULL constant,
         * while a Java null argument throws IllegalArgumentException because equals(null) is
         * false.
         */
        public static SpecialValueType getEnumFromLabel(String label) {
            for (SpecialValueType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SpecialValueType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
