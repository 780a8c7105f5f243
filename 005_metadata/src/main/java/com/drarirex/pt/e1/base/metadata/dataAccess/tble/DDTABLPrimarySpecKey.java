/*
 * Smallest table key: a table name alone, set as an NID, read back as a String, with one alias.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DDTABLPrimarySpecKey extends JDESpecKey {
    String getTableName();
    void setTableName(NID tableName);
    String[] ALIASES = {"OBNM"};
}
