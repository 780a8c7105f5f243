/*
 * Reads a column whether it holds a typed database value or JdbXml text; a missing column gives
 * null for strings and 0 for numbers.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.database.base.JDBFieldMap;

/**
 * Reads a spec table row's values, which come typed from the database or as text from JDB XML.
 */
public final class RowValues
{
    private RowValues()
    {
    }

    public static String getString(JDBFieldMap row, String alias)
    {
        Object v = row.getValue(alias);
        return v == null ? null : v.toString().trim();
    }

    public static long getLong(JDBFieldMap row, String alias)
    {
        Object v = row.getValue(alias);
        if (v instanceof Number)
        {
            return ((Number) v).longValue();
        }
        // Text such as " 12 " is trimmed and parsed to 12; non-numeric text throws
        // NumberFormatException.
        return v == null ? 0 : Long.parseLong(v.toString().trim());
    }

    public static int getInt(JDBFieldMap row, String alias)
    {
        // The cast keeps only the low 32 bits of values outside the int range.
        return (int) getLong(row, alias);
    }
}
