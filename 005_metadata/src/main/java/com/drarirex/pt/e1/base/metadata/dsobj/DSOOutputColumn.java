/*
 * Output column reference with the same shape as DSOInputColumn: a database reference, a table
 * sequence and a data item sequence.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

public interface DSOOutputColumn extends DataStructObject {
    IDBREF getDBREF();
    int getDataItemSequence();
    int getTableSequence();
    void setDBREF(IDBREF dbref);
    void setDataItemSequence(int seq);
    void setTableSequence(int seq);
}
