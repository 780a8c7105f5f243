/*
 * Key of table name, index identifier and column sequence. It shares the table name and identifier
 * accessors with DDKEYDPrimarySpecKey but replaces the alias with an int sequence.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DDKEYDSpecKey2 extends JDESpecKey {
    int getColumnSequence();
    long getIndexIdentifier();
    String getTableName();
    void setColumnSequence(int sequence);
    void setIndexIdentifier(UnsignedInt indexIdentifier);
    void setTableName(NID tableName);
    /**
     * Code that walks these aliases gets them in array order, which is not the order of the
     * getters above.
     */
    String[] ALIASES = {"OBNM", "INID", "CMPI"};
}
