/*
 * System value reference: an unsigned value ID and its data type, with the same data type
 * accessors that DSOSystemVariable uses.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOSystemValue extends DataStructObject {
    JdeEVDT getEverestDataTypeID();
    UnsignedInt getValueID();
    void setEverestDataTypeID(JdeEVDT id);
    void setValueID(UnsignedInt id);
}
