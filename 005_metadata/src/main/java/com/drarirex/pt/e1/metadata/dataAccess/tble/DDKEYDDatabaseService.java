/*
 * Converts index column entries to and from DDKEYD rows. An entry is keyed by table, index id and
 * alias, so update can change its position CMPI or order without changing which row it is. The
 * order travels as the OrderBy enum's text and is restored by label.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.dataAccess.RowValues;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.jdedwards.database.base.JDBFieldMap;

/**
 * The DDKEYD table: the columns of each index (table OBNM, index INID, position CMPI, dictionary
 * alias OBND, order ORDB as A or D).
 */
public class DDKEYDDatabaseService extends SpecDatabaseService
{
    private static final String[] FIELDS = {"OBNM", "INID", "CMPI", "OBND", "ORDB"};
    private static final String[] KEY = {"OBNM", "INID", "OBND"};

    protected String getTableName()
    {
        return "DDKEYD";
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
        // Only DDKEYDImpl is accepted; another type throws ClassCastException.
        DDKEYDImpl k = (DDKEYDImpl) metadataObject;
        JDBFieldMap row = new JDBFieldMap();
        row.setValue("OBNM", k.getTableName());
        row.setValue("INID", Long.valueOf(k.getIndexIdentifier()));
        row.setValue("CMPI", Integer.valueOf(k.getColumnSequence()));
        row.setValue("OBND", k.getColumnAlias());
        // The order round-trips only while the enum's toString gives the label that
        // getEnumFromLabel expects; a null order stays null.
        row.setValue("ORDB", k.getOrderBy() == null ? null : k.getOrderBy().toString());
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        String order = RowValues.getString(row, "ORDB");
        // INID is read as a long and CMPI as an int; missing numeric columns read as 0.
        return new DDKEYDImpl(RowValues.getString(row, "OBNM"), RowValues.getLong(row, "INID"),
            RowValues.getInt(row, "CMPI"), RowValues.getString(row, "OBND"),
            order == null ? null : IDDKEYD.OrderBy.getEnumFromLabel(order));
    }
}
