/*
 * Two-part key of table name and index identifier, the same two aliases that lead the DDKEYD keys.
 * The identifier is set as an UnsignedInt and read as a long.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DDKEYHPrimarySpecKey extends JDESpecKey {
    long getIndexIdentifier();
    String getTableName();
    void setIndexIdentifier(UnsignedInt indexIdentifier);
    void setTableName(NID tableName);
    String[] ALIASES = {"OBNM", "INID"};
}
