/*
 * Base contract for all GBR records: a record type plus a disabled flag. The GBRRecordType enum
 * names nineteen record kinds with fixed numeric codes and labels and converts in both directions.
 * It also gives each kind an ordinal-based array index, with getNumOfTypes supplying the table
 * size.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

public interface IGBRRecord {
    IGBRRecord.GBRRecordType getRecordType();

    boolean isDisabled();

    void setDisabled(boolean disabled);
    public enum GBRRecordType {
        /**
         * Labels copy the constant names exactly, including mixed case such as "Else" and
         * "GBREvent", so label lookups must use that same casing.
         */
        COMEVENT(0, "COMEVENT"), DISPINVOKE(1, "DISPINVOKE"), Else(2, "Else"), EndIf(3, "EndIf"), EndWhile(4, "EndWhile"), FILEIO_OP(5, "FILEIO_OP"), GBRASSIGN(6, "GBRASSIGN"), GBRBF(7, "GBRBF"), GBRCOMMENT(8, "GBRCOMMENT"), GBREvent(9, "GBREvent"), GBRFI(10, "GBRFI"), GBRRI(11, "GBRRI"), GBRVARIABLE(12, "GBRVARIABLE"), GRT_ELSEIF(13, "GRT_ELSEIF"), GRT_IF(14, "GRT_IF"), GRT_WHILE(15, "GRT_WHILE"), INTERFACEVAR(16, "INTERFACEVAR"), OPTIONS(17, "OPTIONS"), SystemLevelBSFN(18, "SystemLevelBSFN");

        private final int num;
        private final String label;

        GBRRecordType(int num, String label) {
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
         * Codes run from 0 to 18; for example, 14 returns GRT_IF and 19 throws
         * IllegalArgumentException.
         */
        public static GBRRecordType getEnumFromNum(int num) {
            for (GBRRecordType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No GBRRecordType for " + num);
        }

        public static GBRRecordType getEnumFromLabel(String label) {
            for (GBRRecordType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No GBRRecordType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
        /**
         * Uses the ordinal, which equals num only while the constants stay in numeric order.
         */
        public int getArrayIndex() {
            return ordinal();
        }

        /**
         * Returns nineteen for the current constants, so an array indexed by getArrayIndex needs
         * that length.
         */
        public static int getNumOfTypes() {
            return values().length;
        }
    }
}
