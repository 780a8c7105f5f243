/*
 * Declares a column row that ties a column alias and a column name to a table at a sequence
 * number.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IDDCLMN extends IMetaDataObject {
    String getColumnAlias();
    String getColumnName();
    String getID();
    int getSequenceNumber();
    String getTableName();
    /**
     * Setters take NID and short values, while the getters return String and int.
     */
    void setColumnAlias(NID aDdObjectName);
    void setColumnName(String aColumnName);
    void setSequenceNumber(short aSequenceNumber);
    void setTableName(NID anObjectName);
}
