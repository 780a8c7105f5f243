/*
 * Declares a sort record with section, object and parent object IDs, property flags, a sort order,
 * and a parent reference that callers create or remove explicitly. The nested enum converts each
 * sort order to a stored number and a one-letter label, and back.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDASort extends IRDARecord {
    /**
     * Paired with removeParentDbRef, so the parent reference is managed separately from the parent
     * object ID setter.
     */
    void createParentDbRef();
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    IDBREF getParentDBRef();
    UnsignedInt getParentObjectID();
    UnsignedInt getSectionID();
    IRDASort.RDASortOrder getSortOrder();
    UnsignedInt getSortPropertyFlags();
    void removeParentDbRef();
    void setObjectID(UnsignedInt ui);
    void setParentObjectID(UnsignedInt ui);
    void setSectionID(UnsignedInt ui);
    void setSortOrder(IRDASort.RDASortOrder order);
    void setSortPropertyFlags(UnsignedInt ui);
    public enum RDASortOrder {
        /**
         * ASCENDING is 0 with label "A", and DESCENDING is 1 with label "D".
         */
        ASCENDING(0, "A"), DESCENDING(1, "D");

        private final int num;
        private final String label;

        RDASortOrder(int num, String label) {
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
         * Scans values() in order; any number other than 0 or 1, for example 2, throws
         * IllegalArgumentException instead of returning null.
         */
        public static RDASortOrder getEnumFromNum(int num) {
            for (RDASortOrder e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDASortOrder for " + num);
        }

        /**
         * Labels are compared case-sensitively, so "A" gives ASCENDING but "a" throws; a null
         * label also throws, because e.label.equals(null) is false.
         */
        public static RDASortOrder getEnumFromLabel(String label) {
            for (RDASortOrder e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDASortOrder for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
