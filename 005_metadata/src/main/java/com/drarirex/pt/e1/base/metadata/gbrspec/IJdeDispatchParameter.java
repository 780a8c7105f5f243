/*
 * Declares get and set access to two UnsignedInt ids and an int type kind, plus an IERParamCOM
 * that has no setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IJdeDispatchParameter {
    UnsignedInt getIdType2();
    UnsignedInt getIdType3();
    IERParamCOM getParam();
    int getTypeKind();
    void setIdType2(UnsignedInt idType2);
    void setIdType3(UnsignedInt idType3);
    void setTypeKind(int typeKind);
}
