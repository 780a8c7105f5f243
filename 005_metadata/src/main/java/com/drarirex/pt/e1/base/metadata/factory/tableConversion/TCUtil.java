/*
 * Holds static helpers for table-conversion lists: empty typed arrays to pass to List.toArray, and
 * linear lookups by sequence number that return the first match or null.
 */
package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

import java.util.List;

/** Lookups shared by the table-conversion records. */
public final class TCUtil {

    /** Array types for List.toArray. */
    public static final ITCColumn[] TC_CLMN_ARRAY_TYPE = new ITCColumn[0];
    public static final ITCFormat[] TC_FRMT_ARRAY_TYPE = new ITCFormat[0];

    private TCUtil() {
    }

    /** The column with the given sequence, or null. */
    public static ITCColumn findColumn(List columns, int sequence) {
        // The list is raw, so an element that is not an ITCColumn throws ClassCastException; a
        // null list throws NullPointerException, an empty list gives null, and with duplicate
        // sequences the earliest element wins.
        for (Object o : columns) {
            if (((ITCColumn) o).getSequence() == sequence) {
                return (ITCColumn) o;
            }
        }
        return null;
    }

    /** The table with the given sequence, or null. */
    public static ITCTable findTable(List tables, int sequence) {
        // Same rules as findColumn: first match wins, empty gives null, a wrong element type
        // throws ClassCastException.
        for (Object o : tables) {
            if (((ITCTable) o).getSequence() == sequence) {
                return (ITCTable) o;
            }
        }
        return null;
    }
}
