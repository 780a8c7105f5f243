/*
 * Variable data structure object keyed by an unsigned variable ID and a dictionary item NID. It
 * stores its style, serialized size and serialized data type.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.jdedwards.base.util.UserLoginInfo;

public interface DSOVariable extends DataStructObject {
    /**
     * Takes the user's login info and returns a DSOVariableDDInfo with a data type and size. These
     * are kept apart from the serialized type and size below, which are set directly.
     */
    DSOVariableDDInfo getDDInfo(UserLoginInfo aInUserInfo);
    NID getDictionaryItemID();
    JdeEVDT getSerializedEverestDataTypeID();
    UnsignedShort getSerializedSize();
    UnsignedShort getStyle();
    UnsignedInt getVariableID();
    void setDictionaryItemID(NID aInValue);
    void setSerializedEverestDataTypeID(JdeEVDT aInValue);
    void setSerializedSize(UnsignedShort aInValue);
    void setStyle(UnsignedShort aInValue);
    void setVariableID(UnsignedInt aInValue);
}
