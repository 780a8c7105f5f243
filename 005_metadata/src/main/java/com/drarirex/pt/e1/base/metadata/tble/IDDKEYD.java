/*
 * Declares one key column of an index: the table name, index identifier, column alias, column
 * sequence and sort order. OrderBy converts the order to and from a number and a one-letter label.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDDKEYD extends IMetaDataObject {
    String getColumnAlias();
    int getColumnSequence();
    String getID();
    /**
     * Read as a long, although setIndexIdentifier sets it as an UnsignedInt.
     */
    long getIndexIdentifier();
    IDDKEYD.OrderBy getOrderBy();
    String getTableName();
    void setColumnAlias(NID aColumnAlias);
    void setColumnSequence(int aColumnSequence);
    void setIndexIdentifier(UnsignedInt anIndexIdentifier);
    void setOrderBy(IDDKEYD.OrderBy anOrderBy);
    void setTableName(NID anObjectName);
    public enum OrderBy {
        /**
         * ASCENDING is 0 with label "A" and DESCENDING is 1 with label "D", the same pairs
         * IRDASort.RDASortOrder uses, though the two enums are separate types.
         */
        ASCENDING(0, "A"), DESCENDING(1, "D");

        private final int num;
        private final String label;

        OrderBy(int num, String label) {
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
         * Any number other than 0 or 1 throws IllegalArgumentException.
         */
        public static OrderBy getEnumFromNum(int num) {
            for (OrderBy e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No OrderBy for " + num);
        }

        /**
         * Matches the one-letter label, not the constant name, so "D" gives DESCENDING while
         * "DESCENDING" throws.
         */
        public static OrderBy getEnumFromLabel(String label) {
            for (OrderBy e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No OrderBy for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
