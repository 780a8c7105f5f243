/*
 * Describes one join in a business view: a P side and an F side, each given by table, dictionary
 * item and instance number, plus a comparison operator and a join type. Setters take NID and
 * UnsignedInt wrappers, while the instance getters return long. Both nested enums pair a numeric
 * code with a label equal to the constant name, and their lookups throw IllegalArgumentException
 * when nothing matches.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IBSVWJoin {
    IBSVWJoin.Operators getChOperator();
    IBSVWJoin.Types getChType();
    long getIdFInstance();
    long getIdPInstance();
    NID getSzFDict();
    NID getSzFTable();
    NID getSzPDict();
    NID getSzPTable();
    void setChOperator(IBSVWJoin.Operators inOperator);
    void setChType(IBSVWJoin.Types chType);
    void setIdFInstance(UnsignedInt idFInstance);
    void setIdPInstance(UnsignedInt idPInstance);
    void setSzFDict(NID szFDict);
    void setSzFTable(NID szFTable);
    void setSzPDict(NID szPDict);
    void setSzPTable(NID szPTable);
    /**
     * Codes 0 to 5 follow declaration order; getEnumFromNum(3) gives GREATER, and
     * getEnumFromLabel("LESS_EQUAL") gives the constant whose code is 4.
     */
    public enum Operators {
        EQUAL(0, "EQUAL"), NOT_EQUAL(1, "NOT_EQUAL"), LESS(2, "LESS"), GREATER(3, "GREATER"), LESS_EQUAL(4, "LESS_EQUAL"), GREATER_EQUAL(5, "GREATER_EQUAL");

        private final int num;
        private final String label;

        Operators(int num, String label) {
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
         * Scans all six constants; a stored code outside 0 to 5 raises IllegalArgumentException
         * with the number in its message.
         */
        public static Operators getEnumFromNum(int num) {
            for (Operators e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Operators for " + num);
        }

        public static Operators getEnumFromLabel(String label) {
            for (Operators e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Operators for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    /**
     * SIMPLE through UNION carry codes 0 to 3, and each label is the exact constant name.
     */
    public enum Types {
        SIMPLE(0, "SIMPLE"), LEFT_OUTER(1, "LEFT_OUTER"), RIGHT_OUTER(2, "RIGHT_OUTER"), UNION(3, "UNION");

        private final int num;
        private final String label;

        Types(int num, String label) {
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
         * Same linear lookup as Operators; an unmatched code or label throws rather than falling
         * back to SIMPLE.
         */
        public static Types getEnumFromNum(int num) {
            for (Types e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + num);
        }

        public static Types getEnumFromLabel(String label) {
            for (Types e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
