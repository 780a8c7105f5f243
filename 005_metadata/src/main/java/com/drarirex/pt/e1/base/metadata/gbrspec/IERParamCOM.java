/*
 * Extends IERParam with a COM type id and flags marking a parameter as optional or as a return
 * value. It redeclares the inherited accessors with identical signatures, which adds no new
 * obligations. setFromObject is still inherited even though it is not repeated here.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IERParamCOM extends IERParam {
    UnsignedInt getCOMTypeId();
    void setCOMTypeId(UnsignedInt comTypeID);
    JdeEVDT getEVDTTypeID();
    void setEVDTTypeID(JdeEVDT evdtTypeId);
    UnsignedInt getItemID();
    void setItemID(UnsignedInt itemId);
    COPYWORD getCopyWord();
    void setCopyWord(COPYWORD copyWord);
    boolean isOptional();
    void setOptional(boolean optional);
    boolean isReturnValue();
    void setReturnValue(boolean isReturn);
    DataStructObject getFromObject();
}
