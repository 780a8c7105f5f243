/*
 * Holds only the AccessMode enum, naming read and write access.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface JDESpecManager {
    /**
     * READ is 0 and WRITE is 1; labels equal the constant names, so getEnumFromLabel("WRITE")
     * returns WRITE and its toShort gives 1.
     */
    public enum AccessMode {
        READ(0, "READ"), WRITE(1, "WRITE");

        private final int num;
        private final String label;

        AccessMode(int num, String label) {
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
         * Any code other than 0 or 1 throws IllegalArgumentException, so a caller reading a stored
         * mode gets an exception, never a default.
         */
        public static AccessMode getEnumFromNum(int num) {
            for (AccessMode e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No AccessMode for " + num);
        }

        public static AccessMode getEnumFromLabel(String label) {
            for (AccessMode e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No AccessMode for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
