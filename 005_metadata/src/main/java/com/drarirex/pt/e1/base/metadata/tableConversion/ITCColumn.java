/*
 * Declares one column of a table conversion: its name, data type, driver C type and size, data
 * item length, offset, sequence, properties and a database reference. The nested ColumnName is an
 * immutable string wrapper with value equality. JDEDB_C_TYPES converts seven C type codes to and
 * from numbers and labels.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface ITCColumn {
    ITCColumn.JDEDB_C_TYPES getCDriverType();
    UnsignedInt getCDriverTypeSize();
    /**
     * The database reference has a getter but no setter here.
     */
    IDBREF getDBRef();
    UnsignedInt getDataItemLength();
    JdeEVDT getDataType();
    ITCColumn.ColumnName getName();
    UnsignedInt getOffset();
    /**
     * Returns a raw Collection, so this interface does not fix the element type.
     */
    Collection getProperties();
    /**
     * Sequence is a plain int, unlike the size, length and offset, which are UnsignedInt.
     */
    int getSequence();
    void setCDriverType(ITCColumn.JDEDB_C_TYPES cType);
    void setCDriverTypeSize(UnsignedInt size);
    void setDataItemLength(UnsignedInt length);
    void setDataType(JdeEVDT evdt);
    void setName(ITCColumn.ColumnName name);
    void setOffset(UnsignedInt offset);
    void setSequence(int sequence);
    public static class ColumnName implements java.io.Serializable {

        private final String value;

        public ColumnName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Two names are equal when their strings are equal or both are null; hashCode is 0 for a
         * null name.
         */
        public boolean equals(Object o) {
            return o instanceof ColumnName && java.util.Objects.equals(value, ((ColumnName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    public enum JDEDB_C_TYPES {
        /**
         * Codes run from 0 (CHAR) to 6 (BLOB) in declaration order, and each label equals its
         * constant's name.
         */
        CHAR(0, "CHAR"), STRING(1, "STRING"), SHORT(2, "SHORT"), LONG(3, "LONG"), MATH_NUMERIC(4, "MATH_NUMERIC"), JDEDATE(5, "JDEDATE"), BLOB(6, "BLOB");

        private final int num;
        private final String label;

        JDEDB_C_TYPES(int num, String label) {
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
         * Returns the first constant with a matching number; 7 throws IllegalArgumentException.
         */
        public static JDEDB_C_TYPES getEnumFromNum(int num) {
            for (JDEDB_C_TYPES e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No JDEDB_C_TYPES for " + num);
        }

        /**
         * Case-sensitive, so "MATH_NUMERIC" gives MATH_NUMERIC but "math_numeric" throws
         * IllegalArgumentException.
         */
        public static JDEDB_C_TYPES getEnumFromLabel(String label) {
            for (JDEDB_C_TYPES e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No JDEDB_C_TYPES for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
