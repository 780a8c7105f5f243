/*
 * A criteria node joins a subject and a predicate data structure through a comparison. It also
 * carries a data type, a protected flag and a logical operator toward the next node. Both enums
 * pair a stored number with a text label and convert either way by a linear search over values(),
 * throwing IllegalArgumentException when nothing matches.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface ICriteriaNode {
    ICriteriaNode.CRECOMPREL getCompType();
    JdeEVDT getDataType();
    ICriteriaNode.LOGICAL_OP getNextOperator();
    DataStructObject getPredicate();
    DataStructObject getSubject();
    boolean isProtected();
    void setCompType(ICriteriaNode.CRECOMPREL comp);
    void setDataType(JdeEVDT dt);
    void setNextOpearator(ICriteriaNode.LOGICAL_OP op);
    void setProtectedFlag(boolean protectedFlag);
    public enum CRECOMPREL {
        /**
         * Lookups go by the num field, not the ordinal, so a stored number stays tied to its
         * constant even if the constants are reordered.
         */
        EQ(0, "EQ"), NE(1, "NE"), LT(2, "LT"), LE(3, "LE"), GT(4, "GT"), GE(5, "GE"), LIKE(6, "LIKE"), IN(7, "IN"), NOT_IN(8, "NOT_IN"), RANGE(9, "RANGE"), NOT_RANGE(10, "NOT_RANGE");

        private final int num;
        private final String label;

        CRECOMPREL(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * Narrowing cast; every number here fits in a short.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * For example, 9 gives RANGE, while 11 or -1 throws.
         */
        public static CRECOMPREL getEnumFromNum(int num) {
            for (CRECOMPREL e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No CRECOMPREL for " + num);
        }

        /**
         * Matches the label exactly and case-sensitively: "LE" gives LE, while "le" throws. A null
         * label matches nothing and ends in the IllegalArgumentException.
         */
        public static CRECOMPREL getEnumFromLabel(String label) {
            for (CRECOMPREL e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No CRECOMPREL for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    public enum LOGICAL_OP {
        /**
         * AND is stored as 0 and OR as 1.
         */
        AND(0, "AND"), OR(1, "OR");

        private final int num;
        private final String label;

        LOGICAL_OP(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        public static LOGICAL_OP getEnumFromNum(int num) {
            for (LOGICAL_OP e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LOGICAL_OP for " + num);
        }

        public static LOGICAL_OP getEnumFromLabel(String label) {
            for (LOGICAL_OP e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No LOGICAL_OP for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
