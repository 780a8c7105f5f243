/*
 * Declares an output table entry: a table reference and a clear-table flag.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

public interface ITCOutputTable {
    /**
     * Reads the flag that setClearTable writes.
     */
    boolean clearTable();
    ITCTable getTable();
    void setClearTable(boolean clear);
}
