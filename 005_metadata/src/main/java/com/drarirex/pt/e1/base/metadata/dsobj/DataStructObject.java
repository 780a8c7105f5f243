/*
 * Root type of every data structure object. Each object reports its kind through getDSOType, and
 * DataStructObjectRecordType maps those kinds to and from numbers and labels.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DataStructObject {
    DataStructObject.DataStructObjectRecordType getDSOType();
    /**
     * Thirty-five kinds numbered 0 to 34 in declaration order, so num always equals ordinal().
     * UNDEFINED sits at 30, not at the end, with REPORTVAR, PREVREPORTVAR and SPCLVAL after it.
     */
    public enum DataStructObjectRecordType {
        BUSVIEWTABLECOLUMN(0, "BUSVIEWTABLECOLUMN"), COMEVENTPARAM(1, "COMEVENTPARAM"), CONSTANT(2, "CONSTANT"), DATASTRUCTMEMBER(3, "DATASTRUCTMEMBER"), DDEFAULT(4, "DDEFAULT"), EXPRESSION(5, "EXPRESSION"), FILEIO(6, "FILEIO"), FORMAT(7, "FORMAT"), FORMCONTROL(8, "FORMCONTROL"), GRIDBUFCOLUMN(9, "GRIDBUFCOLUMN"), GRIDCOLUMN(10, "GRIDCOLUMN"), HYPERITEM(11, "HYPERITEM"), INPUTCOLUMN(12, "INPUTCOLUMN"), INTEGER(13, "INTEGER"), LITERAL(14, "LITERAL"), NID(15, "NID"), OUTPUTCOLUMN(16, "OUTPUTCOLUMN"), PREVBSTABLECOLUMN(17, "PREVBSTABLECOLUMN"), QBECOLUMN(18, "QBECOLUMN"), REPORTCONST(19, "REPORTCONST"), REPORTSECTION(20, "REPORTSECTION"), SYSTEMVALUE(21, "SYSTEMVALUE"), SYSTEMVARIABLE(22, "SYSTEMVARIABLE"), TABLECOLUMN(23, "TABLECOLUMN"), TABPAGE(24, "TABPAGE"), TABULARCELL(25, "TABULARCELL"), TABULARROW(26, "TABULARROW"), TEXT(27, "TEXT"), TEXTSUB(28, "TEXTSUB"), TEXTVARIABLE(29, "TEXTVARIABLE"), UNDEFINED(30, "UNDEFINED"), VARIABLE(31, "VARIABLE"), REPORTVAR(32, "REPORTVAR"), PREVREPORTVAR(33, "PREVREPORTVAR"), SPCLVAL(34, "SPCLVAL");

        private final int num;
        private final String label;

        DataStructObjectRecordType(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * The cast to short keeps every value here, since the largest number is 34.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * Walks all 35 values in order. getEnumFromNum(34) gives SPCLVAL, and 35 throws
         * IllegalArgumentException; it does not fall back to UNDEFINED.
         */
        public static DataStructObjectRecordType getEnumFromNum(int num) {
            for (DataStructObjectRecordType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No DataStructObjectRecordType for " + num);
        }

        /**
         * Labels equal the constant names, so getEnumFromLabel("TEXTSUB") returns TEXTSUB. Lower
         * case or null throws IllegalArgumentException.
         */
        public static DataStructObjectRecordType getEnumFromLabel(String label) {
            for (DataStructObjectRecordType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No DataStructObjectRecordType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
