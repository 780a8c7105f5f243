/*
 * Opens one JDB connection for a signed-on user when constructed, lends it to the spec services
 * through getDBAccess, and looks up objects in F9860 by object name. The connection stays open
 * until close, which the owner of the repository must call. A failed connect becomes
 * SPEC_ACCESS_LOAD_FAILED, and a failed or empty lookup becomes JDBj_FETCH_FAILURE.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBDatabaseAccess;
import com.jdedwards.database.base.JDBDatabaseObject;
import com.jdedwards.database.base.JDBErrorCode;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBKeySelection;
import com.jdedwards.database.jdb.JDB;
import com.jdedwards.database.services.bootstrap.JDBBootstrapSpecMap;

/**
 * The spec database of a signed-on user: one database connection that the spec accesses share,
 * and the object librarian (F9860) lookups of the tables it describes.
 */
public class SpecDBRepositoryImpl implements JDESpecDBRepository
{
    /**
     * Only these columns are fetched; each one is read back by a single accessor of the returned
     * OLRecord.
     */
    private static final String[] F9860_FIELDS = {"MD", "FUNO", "SY", "PFX"};

    private final JDBDatabaseAccess access;

    public SpecDBRepositoryImpl(UserLoginInfo user) throws JDESpecException
    {
        try
        {
            // The connection is opened with the JDBBootstrapSpecMap instance and held by this
            // object until close.
            access = JDB.connect(user, JDBBootstrapSpecMap.getInstance());
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_ACCESS_LOAD_FAILED, e);
        }
    }

    public JDBDatabaseAccess getDBAccess()
    {
        return access;
    }

    public OLRecord getOLRecord(String objectName) throws JDESpecException
    {
        final JDBFieldMap row;
        try
        {
            JDBKeySelection key = new JDBKeySelection();
            key.addKeyValue("OBNM", objectName);
            // The object name is the only key value, and a null result is taken as no matching
            // row.
            row = access.selectSingleRow(new JDBDatabaseObject("F9860"), F9860_FIELDS, key, null);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE, e);
        }
        if (row == null)
        {
            // A missing object is reported under the same code as a failed query, with a
            // ROW_NOT_FOUND cause naming F9860 and the object.
            throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE,
                new JDBException(JDBErrorCode.ROW_NOT_FOUND, "F9860", objectName));
        }
        // The record keeps the fetched row and reads each column when asked, trimmed, giving null
        // for a null column.
        return new OLRecord()
        {
            public String getDescription()
            {
                return RowValues.getString(row, "MD");
            }

            public String getFunctionalCode()
            {
                return RowValues.getString(row, "FUNO");
            }

            public String getSystemCode()
            {
                return RowValues.getString(row, "SY");
            }

            public String getColumnPrefix()
            {
                return RowValues.getString(row, "PFX");
            }
        };
    }

    /**
     * Closes the connection.
     */
    public void close()
    {
        // After close, the access returned by getDBAccess must not be used again.
        access.close();
    }
}
