/*
 * One argument of a calculation, pairing a data structure object with its operation and a data
 * type that can be set.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface CalcArgument {
    DataStructObject getDSOBJ();
    OperationHeader getOperation();
    JdeEVDT getSerializedEverestDataTypeID();
    void setSerializedEverestDataTypeID(JdeEVDT id);
}
