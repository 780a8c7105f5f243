/*
 * File I/O data structure object that names its target by NID and uses FileIOType to say whether
 * the target is a table or a business view.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DSOFileIO extends DataStructObject {
    NID getName();
    DSOFileIO.FileIOType getType();
    void setName(NID name);
    void setType(DSOFileIO.FileIOType type);
    /**
     * TABLE is 0 and BUSVIEW is 1. toShort narrows with a cast, which cannot lose anything for
     * these two values.
     */
    public enum FileIOType {
        TABLE(0, "TABLE"), BUSVIEW(1, "BUSVIEW");

        private final int num;
        private final String label;

        FileIOType(int num, String label) {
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
         * Scans values() in order. getEnumFromNum(1) returns BUSVIEW, while 2 throws
         * IllegalArgumentException with "No FileIOType for 2".
         */
        public static FileIOType getEnumFromNum(int num) {
            for (FileIOType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FileIOType for " + num);
        }

        /**
         * Exact, case-sensitive match, so "busview" or a null label throws. Because toString
         * returns the label, getEnumFromLabel(t.toString()) gives back t.
         */
        public static FileIOType getEnumFromLabel(String label) {
            for (FileIOType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FileIOType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
