/*
 * Grid column reference made of an unsigned column ID, an unsigned grid ID and a view NID, all
 * settable separately.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOGridColumn extends DataStructObject {
    UnsignedInt getGridColumnID();
    UnsignedInt getGridID();
    NID getView();
    void setGridColumnID(UnsignedInt gridColumnID);
    void setGridID(UnsignedInt gridID);
    void setView(NID view);
}
