/*
 * Data structure object whose whole content is one name, held as an NID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DSONID extends DataStructObject {
    NID getName();
    void setName(NID name);
}
