/*
 * Maps table definition specs to and from rows of the DDTABL table: toFieldMap takes the name from
 * the spec and the other four columns from its OL info object, and fromFieldMap rebuilds a
 * DDTABLImpl from the five text columns of a fetched row.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.metadata.dataAccess.RowValues;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.jdedwards.database.base.JDBFieldMap;

/**
 * The DDTABL table: the tables (name OBNM, description MD, functional use FUNO, system code SY,
 * column prefix PFX).
 */
public class DDTABLDatabaseService extends SpecDatabaseService
{
    private static final String[] FIELDS = {"OBNM", "MD", "FUNO", "SY", "PFX"};
    /**
     * The table name alone identifies a row, so the key FileRepository.keyOf builds for such a
     * spec is just OBNM and its value.
     */
    private static final String[] KEY = {"OBNM"};

    protected String getTableName()
    {
        return "DDTABL";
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
        // Any spec other than a DDTABLImpl fails this cast with a ClassCastException.
        DDTABLImpl t = (DDTABLImpl) metadataObject;
        IDDTableOLInfo info = t.getOLInfo();
        JDBFieldMap row = new JDBFieldMap();
        row.setValue("OBNM", t.getTableName());
        row.setValue("MD", info.getTableDescription());
        row.setValue("FUNO", info.getFunctionalUseCode());
        row.setValue("SY", info.getSystemCode());
        row.setValue("PFX", info.getColumnPrefix());
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        return new DDTABLImpl(RowValues.getString(row, "OBNM"), RowValues.getString(row, "MD"),
            RowValues.getString(row, "FUNO"), RowValues.getString(row, "SY"), RowValues.getString(row, "PFX"));
    }
}
