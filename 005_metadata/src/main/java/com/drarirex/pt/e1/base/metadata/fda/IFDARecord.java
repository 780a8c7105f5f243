/*
 * Base contract for form design records: each one reports its record type and its key. The
 * FDARecordTypes enum maps thirteen record kinds to numbers and labels in both directions. It also
 * gives each kind an array index, with getNumOfTypes supplying the matching table size.
 */
package com.drarirex.pt.e1.base.metadata.fda;

public interface IFDARecord {
    IFDARecord.FDARecordTypes getRecordType();

    IFDARecordKey getKeyInfo();
    /**
     * Numbers run from 0 to 12 in declaration order, so num and the ordinal currently agree.
     */
    public enum FDARecordTypes {
        DR_APPLICATION(0, "DR_APPLICATION"), DR_COLUMN(1, "DR_COLUMN"), DR_COMMANDCATEGORY(2, "DR_COMMANDCATEGORY"), DR_COMOBJECT(3, "DR_COMOBJECT"), DR_CONTROL(4, "DR_CONTROL"), DR_DS(5, "DR_DS"), DR_FORM(6, "DR_FORM"), DR_HYPERITEM(7, "DR_HYPERITEM"), DR_PCKEY(8, "DR_PCKEY"), DR_SUBFORM(9, "DR_SUBFORM"), DR_TABPAGE(10, "DR_TABPAGE"), DR_TABPAGECHILD(11, "DR_TABPAGECHILD"), DR_TEXTSEGMENT(12, "DR_TEXTSEGMENT");

        private final int num;
        private final String label;

        FDARecordTypes(int num, String label) {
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
         * Numbers with no matching constant, such as 13 or -1, throw IllegalArgumentException.
         */
        public static FDARecordTypes getEnumFromNum(int num) {
            for (FDARecordTypes e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FDARecordTypes for " + num);
        }

        public static FDARecordTypes getEnumFromLabel(String label) {
            for (FDARecordTypes e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FDARecordTypes for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
        /**
         * Returns the ordinal, not num. Inserting a constant ahead of others shifts the index of
         * every later constant, while toInt keeps each stored number.
         */
        public int getArrayIndex() {
            return ordinal();
        }

        /**
         * Returns thirteen for the current constants, so valid array indices run from 0 to 12.
         */
        public static int getNumOfTypes() {
            return values().length;
        }
    }
}
