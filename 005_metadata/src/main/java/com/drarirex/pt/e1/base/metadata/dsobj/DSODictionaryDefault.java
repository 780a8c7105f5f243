/*
 * Data structure object that names one dictionary item by NID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DSODictionaryDefault extends DataStructObject {
    NID getDictionaryItemID();
    void setDictionaryItemID(NID nid);
}
