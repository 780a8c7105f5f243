/*
 * Declares the common base of the record interfaces: each record reports its RDARecordType and an
 * IRDARecordKey. The sub-interfaces redeclare getKeyInfo without changing its type.
 */
package com.drarirex.pt.e1.base.metadata.rda;

public interface IRDARecord {
    IRDARecord.RDARecordType getRecordType();

    IRDARecordKey getKeyInfo();
    public enum RDARecordType {
        /**
         * Twenty kinds numbered 0 to 19 in declaration order; TCSPEC, RDAREPORT and RDAROW come
         * last with 17, 18 and 19.
         */
        RDACALC(0, "RDACALC"), RDACELL(1, "RDACELL"), RDACELLCALC(2, "RDACELLCALC"), RDACELLCRIT(3, "RDACELLCRIT"), RDACOLUMNCRIT(4, "RDACOLUMNCRIT"), RDADEST(5, "RDADEST"), RDAEROVERRIDE(6, "RDAEROVERRIDE"), RDAJOIN(7, "RDAJOIN"), RDAMAP(8, "RDAMAP"), RDAMAPOVERRIDE(9, "RDAMAPOVERRIDE"), RDAOBJECT(10, "RDAOBJECT"), RDAROWCALC(11, "RDAROWCALC"), RDAROWCRIT(12, "RDAROWCRIT"), RDASECTION(13, "RDASECTION"), RDASECTIONOVERRIDE(14, "RDASECTIONOVERRIDE"), RDASELECT(15, "RDASELECT"), RDASORT(16, "RDASORT"), TCSPEC(17, "TCSPEC"), RDAREPORT(18, "RDAREPORT"), RDAROW(19, "RDAROW");

        private final int num;
        private final String label;

        RDARecordType(int num, String label) {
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
         * Linear scan over values(); getEnumFromNum(13) returns RDASECTION, and 20 throws
         * IllegalArgumentException.
         */
        public static RDARecordType getEnumFromNum(int num) {
            for (RDARecordType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDARecordType for " + num);
        }

        /**
         * Acts like valueOf, since the labels equal the names, but a null label gives
         * IllegalArgumentException instead of NullPointerException.
         */
        public static RDARecordType getEnumFromLabel(String label) {
            for (RDARecordType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDARecordType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
