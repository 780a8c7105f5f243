/*
 * Declares a table row with a table name, an SQL table name typed as ITable.SQLTableName, and
 * read-only extra info from getOLInfo.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IDDTABL extends IMetaDataObject {
    String getID();
    IDDTableOLInfo getOLInfo();
    ITable.SQLTableName getSQLTableName();
    String getTableName();
    void setSQLTableName(ITable.SQLTableName name);
    void setTableName(NID tableName);
}
