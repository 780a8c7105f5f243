/*
 * Accessors for a reference made of a dictionary NID, a table NID and an instance id; the id is
 * set as an UnsignedInt but read back as a long.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDBREF {
    long getIdInstance();
    NID getSzDict();
    NID getSzTable();
    boolean isValid();
    void setIdInstance(UnsignedInt idInstance);
    void setSzDict(NID nid);
    void setSzTable(NID nid);
}
