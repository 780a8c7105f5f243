/*
 * One table taking part in a business view: its name, primary index and instance count. Setters
 * take unsigned wrappers, while getters return plain numbers.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IBSVWTable {
    long getIdPrimaryIndex();
    int getNNumInstances();
    NID getSzTable();
    void setIdPrimaryIndex(UnsignedInt inIndex);
    void setNNumInstances(UnsignedShort inNumInstances);
    void setSzTable(NID table);
}
