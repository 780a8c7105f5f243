/*
 * Declares a record that holds, for a section and object, a flat file path, a table NID, a flag
 * telling whether the output is a flat file, and an RDAOperation.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDADestination extends IRDARecord {
    String getFlatFilePath();
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    IRDADestination.RDAOperation getOperationID();
    UnsignedInt getSectionID();
    NID getTableName();
    boolean isFlatFile();
    void setFlatFile(boolean flatFile);
    void setFlatFilePath(String flatFilePath);
    void setObjectID(UnsignedInt objectID);
    void setOperationID(IRDADestination.RDAOperation operation);
    void setSectionID(UnsignedInt sectionID);
    void setTableName(NID tableName);
    /**
     * Maps operations to the numbers 0 to 3 in declaration order, with labels equal to the
     * constant names; NONE is 0.
     */
    public enum RDAOperation {
        NONE(0, "NONE"), INSERT(1, "INSERT"), UPDATE(2, "UPDATE"), DELETE(3, "DELETE");

        private final int num;
        private final String label;

        RDAOperation(int num, String label) {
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
         * getEnumFromNum(3) returns DELETE, while 4 or any negative number throws
         * IllegalArgumentException.
         */
        public static RDAOperation getEnumFromNum(int num) {
            for (RDAOperation e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAOperation for " + num);
        }

        /**
         * Labels are upper case and matched exactly, so "insert" throws just as an unknown label
         * does.
         */
        public static RDAOperation getEnumFromLabel(String label) {
            for (RDAOperation e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAOperation for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
