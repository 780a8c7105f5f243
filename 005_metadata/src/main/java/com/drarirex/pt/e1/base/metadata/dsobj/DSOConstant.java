/*
 * Constant data structure object holding an unsigned ID, a data type and a variable ID. The
 * variable ID comes from DSOSystemVariable.SystemVariableID, so constants and system variables
 * share one set of variable IDs.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOConstant extends DataStructObject {
    UnsignedInt getConstantID();
    JdeEVDT getEverestDataTypeID();
    DSOSystemVariable.SystemVariableID getVariableID();
    void setConstantID(UnsignedInt constant);
    void setEverestDataTypeID(JdeEVDT type);
    void setVariableID(DSOSystemVariable.SystemVariableID varID);
}
