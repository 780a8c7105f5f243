/*
 * Data structure object that refers to a hyper item by its unsigned object ID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOHyperItem extends DataStructObject {
    UnsignedInt getObjectID();
    void setObjectID(UnsignedInt id);
}
