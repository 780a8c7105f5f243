/*
 * Fetches a single row from F9860 or F9862 by object or function name and returns only the listed
 * fields. Each fetch opens its own database connection with the bootstrap spec map and closes it
 * before returning, so an instance holds no connection between calls and can be reused. A missing
 * row is reported as a JDESpecException that wraps a not-found JDBException.
 */
package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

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
 * Reads one object's row from the object librarian: F9860 (object name OBNM, description MD,
 * system code SY, function use FUNU) or F9862 (function name FCTN, description MD, categories
 * BUF1 and BUF2).
 */
public class OLFieldLookup
{
    /**
     * Columns read from F9860, in the order passed to the select; OBNM is also the key.
     */
    private static final String[] F9860_FIELDS = {"OBNM", "MD", "SY", "FUNU"};
    /**
     * Columns read from F9862; FCTN is also the key.
     */
    private static final String[] F9862_FIELDS = {"FCTN", "MD", "BUF1", "BUF2"};

    private final UserLoginInfo userLoginInfo;
    private final String pathCode;

    /**
     * @param pathCode the path code of the specs; the object librarian is shared by all path codes
     */
    public OLFieldLookup(UserLoginInfo userLoginInfo, String pathCode)
    {
        this.userLoginInfo = userLoginInfo;
        // Used only in the not-found exception; the query itself does not filter on it.
        this.pathCode = pathCode;
    }

    public JDBFieldMap fetchF9860(String objectName) throws JDBException, JDESpecException
    {
        // Selects the row whose OBNM equals objectName.
        return fetch("F9860", F9860_FIELDS, "OBNM", objectName);
    }

    public JDBFieldMap fetchF9862(String functionName) throws JDBException, JDESpecException
    {
        // Selects the row whose FCTN equals functionName.
        return fetch("F9862", F9862_FIELDS, "FCTN", functionName);
    }

    private JDBFieldMap fetch(String table, String[] fields, String keyAlias, String name)
        throws JDBException, JDESpecException
    {
        // Opens a new connection on every call; the finally block below closes it.
        JDBDatabaseAccess access = JDB.connect(userLoginInfo, JDBBootstrapSpecMap.getInstance());
        try
        {
            JDBKeySelection key = new JDBKeySelection();
            // The key holds one alias, the lookup column, with the exact name to match.
            key.addKeyValue(keyAlias, name);
            JDBFieldMap row = access.selectSingleRow(new JDBDatabaseObject(table), fields, key, null);
            // A null row means no match. It becomes a JDESpecException with JDBj_FETCH_FAILURE
            // around a ROW_NOT_FOUND JDBException that carries the table, name and path code.
            if (row == null)
            {
                throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE,
                    new JDBException(JDBErrorCode.ROW_NOT_FOUND, table, name, pathCode));
            }
            return row;
        }
        finally
        {
            // Runs on every exit, including the not-found throw and database errors, so the
            // connection is always closed.
            access.close();
        }
    }
}
