/*
 * Data structure object that points at a column through a database reference plus a view NID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DSOBusViewTableColumn extends DataStructObject {
    IDBREF getDbref();
    NID getView();
    void setDbref(IDBREF dbref);
    void setView(NID nid);
}
