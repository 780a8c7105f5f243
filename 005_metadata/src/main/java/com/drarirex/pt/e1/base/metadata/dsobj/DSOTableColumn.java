/*
 * Table column reference: a database reference plus an int sequence number.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

public interface DSOTableColumn extends DataStructObject {
    IDBREF getDBREF();
    int getSequenceNum();
    void setDBREF(IDBREF addr);
    void setSequenceNum(int i);
}
