/*
 * Read-only pair of a data type and an int size, the type that DSOVariable.getDDInfo returns.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface DSOVariableDDInfo {
    JdeEVDT getEverestDataTypeID();
    int getSize();
}
