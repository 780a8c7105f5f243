/*
 * Maps table index header specs to and from rows of the DDKEYH table: toFieldMap turns a
 * DDKEYHImpl into a column map, fromFieldMap builds one back from a fetched row, and the two
 * arrays name the columns and the key columns.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.metadata.dataAccess.RowValues;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.jdedwards.database.base.JDBFieldMap;

/**
 * The DDKEYH table: the indexes of each table (table OBNM, index INID, description IDSC, primary
 * PRIM and unique UNIQ as 1 or 0).
 */
public class DDKEYHDatabaseService extends SpecDatabaseService
{
    private static final String[] FIELDS = {"OBNM", "INID", "IDSC", "PRIM", "UNIQ"};
    /**
     * An index is identified by its table and index number together, so two indexes of one table
     * differ only in INID.
     */
    private static final String[] KEY = {"OBNM", "INID"};

    protected String getTableName()
    {
        return "DDKEYH";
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
        // Any spec other than a DDKEYHImpl fails this cast with a ClassCastException.
        DDKEYHImpl k = (DDKEYHImpl) metadataObject;
        JDBFieldMap row = new JDBFieldMap();
        row.setValue("OBNM", k.getTableName());
        row.setValue("INID", Long.valueOf(k.getIndexIdentifier()));
        row.setValue("IDSC", k.getDescription());
        // The flags are stored as the text 1 or 0, and fromFieldMap treats only an exact 1 as
        // true, so any other stored value reads back as false.
        row.setValue("PRIM", k.isPrimary() ? "1" : "0");
        row.setValue("UNIQ", k.isUnique() ? "1" : "0");
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        return new DDKEYHImpl(RowValues.getString(row, "OBNM"), RowValues.getLong(row, "INID"),
            RowValues.getString(row, "IDSC"), "1".equals(RowValues.getString(row, "PRIM")),
            "1".equals(RowValues.getString(row, "UNIQ")));
    }
}
