/*
 * Declares a table format that refers to buffer columns and one based data column, with a name, a
 * sequence and properties. It also holds a criteria header that is created and removed on demand.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import java.util.Collection;

public interface ITCFormat {
    /**
     * Adds a reference to an existing column; removeBufferColumnRef takes it away again, and
     * getBufferColumns returns the current references as an array.
     */
    void addBufferColumnRef(ITCColumn columnName);
    /**
     * Paired with removeCriteriaHeader, so the criteria header is optional.
     */
    void createCriteriaHeader();
    ITCColumn getBasedDataColumn();
    ITCColumn[] getBufferColumns();
    ICriteriaHeader getCriteriaHeader();
    ITCFormat.FormatName getName();
    Collection getProperties();
    int getSequence();
    void removeBufferColumnRef(ITCColumn columnRef);
    void removeCriteriaHeader();
    void setBasedDataColumn(ITCColumn dataColumn);
    void setName(ITCFormat.FormatName name);
    void setSequence(int sequence);
    public static class FormatName implements java.io.Serializable {

        private final String value;

        public FormatName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof FormatName && java.util.Objects.equals(value, ((FormatName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
