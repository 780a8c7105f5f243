/*
 * Declares a table column with an alias, an SQL name, a sequence, a table name, security and
 * special flags, and a dictionary setter from getDDict.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface ITableColumn {
    String getColumnAlias();
    String getColumnName();
    IDDictSetter getDDict();
    int getSequenceNumber();
    String getTableName();
    boolean hasSecurity();
    boolean isSpecial();
    void setColumnAlias(NID elementID);
    /**
     * The column name can be set from an SQLColumnName or a plain String, and getColumnName
     * returns a String.
     */
    void setColumnName(ITableColumn.SQLColumnName sqlColName);
    void setColumnName(String columnName);
    void setSecurity(boolean securityExists);
    /**
     * Set as a short but read back as an int.
     */
    void setSequenceNumber(short sequenceNumber);
    void setSpecial(boolean special);
    void setTableName(NID tableName);
    public interface SQLColumnName {
    }
}
