/*
 * Declares a conversion table with a name, a type (input, output or both), a sequence, properties,
 * and references to table formats added and removed one at a time. TCTableType converts the type
 * to and from a number and a label, and TableName wraps the name with value equality.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import java.util.Collection;

public interface ITCTable {
    /**
     * Format references go in through this method and out through removeTCFormatRef, and
     * getTableFormats returns them as an array.
     */
    void addTCFormatRef(ITCFormat tableFormat);
    Collection getProperties();
    int getSequence();
    ITCFormat[] getTableFormats();
    ITCTable.TableName getTableName();
    ITCTable.TCTableType getTableType();
    void removeTCFormatRef(ITCFormat tableFormat);
    void setSequence(int sequence);
    void setTableName(ITCTable.TableName name);
    void setTableType(ITCTable.TCTableType type);
    public enum TCTableType {
        /**
         * INPUT is 0, OUTPUT is 1 and INPUT_OUTPUT is 2; each label equals its constant's name.
         */
        INPUT(0, "INPUT"), OUTPUT(1, "OUTPUT"), INPUT_OUTPUT(2, "INPUT_OUTPUT");

        private final int num;
        private final String label;

        TCTableType(int num, String label) {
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
         * The number 3, or any other unlisted value, throws IllegalArgumentException.
         */
        public static TCTableType getEnumFromNum(int num) {
            for (TCTableType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TCTableType for " + num);
        }

        /**
         * Needs an exact, case-sensitive match, so "INPUT" does not match INPUT_OUTPUT, and
         * "input" throws.
         */
        public static TCTableType getEnumFromLabel(String label) {
            for (TCTableType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TCTableType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    public static class TableName implements java.io.Serializable {

        private final String value;

        public TableName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Compares the wrapped strings null-safely; hashCode gives 0 for a null name to stay
         * consistent with this.
         */
        public boolean equals(Object o) {
            return o instanceof TableName && java.util.Objects.equals(value, ((TableName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
