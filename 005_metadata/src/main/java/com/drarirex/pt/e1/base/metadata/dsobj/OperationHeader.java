/*
 * Operation with a type, a return data type and a raw Collection of arguments. Because the
 * Collection has no element type, callers cast what they read from it.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import java.util.Collection;

public interface OperationHeader {
    Collection getArguments();
    OperationHeaderType getOperationType();
    JdeEVDT getReturnDataType();
    void setOperationType(OperationHeaderType type);
    void setReturnDataType(JdeEVDT type);
}
