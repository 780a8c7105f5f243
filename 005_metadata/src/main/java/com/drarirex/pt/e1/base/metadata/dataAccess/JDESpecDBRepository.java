/*
 * Gives database access and reads an object's record by name.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.jdedwards.database.base.JDBDatabaseAccess;

public interface JDESpecDBRepository {
    JDBDatabaseAccess getDBAccess();

    /** Reads a table's object librarian record (F9860). */
    OLRecord getOLRecord(String objectName) throws JDESpecException;
    /**
     * Plain string fields of one object record, as returned by getOLRecord.
     */
    public interface OLRecord {
        String getDescription();
        String getFunctionalCode();
        String getSystemCode();
        String getColumnPrefix();
    }
}
