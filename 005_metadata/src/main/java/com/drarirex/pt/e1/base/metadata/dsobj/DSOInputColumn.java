/*
 * Input column reference: a database reference plus two int positions, a table sequence and a data
 * item sequence.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

public interface DSOInputColumn extends DataStructObject {
    IDBREF getDBREF();
    int getDataItemSequence();
    int getTableSequence();
    void setDBREF(IDBREF idbref);
    void setDataItemSequence(int dataItemSequence);
    void setTableSequence(int tableSequence);
}
