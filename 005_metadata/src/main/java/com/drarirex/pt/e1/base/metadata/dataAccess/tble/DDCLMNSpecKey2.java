/*
 * Key that locates a column record by table name and column sequence. The sequence is a plain int
 * both ways, while the table name goes in as an NID and comes back as a String.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DDCLMNSpecKey2 extends JDESpecKey {
    int getColumnSequence();
    String getTableName();
    void setColumnSequence(int aColumnSequence);
    void setTableName(NID aTableName);
    String[] ALIASES = {"OBNM", "PSEQ"};
}
