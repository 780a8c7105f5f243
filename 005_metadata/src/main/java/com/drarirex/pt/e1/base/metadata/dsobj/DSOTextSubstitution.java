/*
 * Text substitution holding a dictionary item NID and an unsigned length, each set separately.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOTextSubstitution extends DataStructObject {
    NID getDictionaryItemID();
    UnsignedInt getLength();
    void setDictionaryItemID(NID aInValue);
    void setLength(UnsignedInt aInValue);
}
