/*
 * Converts table column definitions to and from DDCLMN rows. A row is identified by table and
 * dictionary alias, so each alias appears once per table; column name and sequence are the columns
 * update overwrites.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.metadata.dataAccess.RowValues;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.jdedwards.database.base.JDBFieldMap;

/**
 * The DDCLMN table: the columns of each table (table OBNM, dictionary alias OBND, column name CLMN,
 * sequence PSEQ).
 */
public class DDCLMNDatabaseService extends SpecDatabaseService
{
    private static final String[] FIELDS = {"OBNM", "OBND", "CLMN", "PSEQ"};
    private static final String[] KEY = {"OBNM", "OBND"};

    protected String getTableName()
    {
        return "DDCLMN";
    }

    public String[] getFields()
    {
        return FIELDS;
    }

    public String[] getPrimaryKeyAliases()
    {
        return KEY;
    }

    public JDBFieldMap toFieldMap(IMetaDataObject metadataObject)
    {
        // Only DDCLMNImpl is accepted; another type throws ClassCastException.
        DDCLMNImpl c = (DDCLMNImpl) metadataObject;
        JDBFieldMap row = new JDBFieldMap();
        row.setValue("OBNM", c.getTableName());
        row.setValue("OBND", c.getColumnAlias());
        row.setValue("CLMN", c.getColumnName());
        row.setValue("PSEQ", Integer.valueOf(c.getSequenceNumber()));
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        // Arguments follow the FIELDS order; a missing PSEQ reads as 0 through RowValues.getInt.
        return new DDCLMNImpl(RowValues.getString(row, "OBNM"), RowValues.getString(row, "OBND"),
            RowValues.getString(row, "CLMN"), RowValues.getInt(row, "PSEQ"));
    }
}
