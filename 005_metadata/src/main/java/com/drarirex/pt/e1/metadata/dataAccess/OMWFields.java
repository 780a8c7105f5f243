/*
 * Lists the five OMW flag columns by alias; SpecXmlDatabaseService puts them, in this declaration
 * order, after a table's key columns.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

/**
 * The object-management (OMW) flag columns of a spec table row.
 */
public enum OMWFields
{
    VERSION_FIELD("OMWV"), MODIFICATION_FLAG_FIELD("OMWM"), MERGEOPTION_FIELD("OMWO"), LANGUAGE_FLAG_FIELD("OMWL"),
    FUTURE_FLAG_FIELD("OMWF");

    private final String name;

    OMWFields(String name)
    {
        this.name = name;
    }

    /**
     * @return the column alias
     */
    public String getName()
    {
        return name;
    }
}
