/*
 * Data structure member holding an unsigned item ID and a template NID, each set separately.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOMember extends DataStructObject {
    UnsignedInt getItemID();
    NID getTemplateName();
    void setItemID(UnsignedInt ID);
    void setTemplateName(NID name);
}
