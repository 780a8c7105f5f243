/*
 * Builds a data item that links a from and a to data-structure object. Each side comes from its
 * own DSOBuilder and is handed in through the matching setter.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;

public interface DSItemBuilder {
    IDSItem buildDSItem();
    DSOBuilder createNewBuilderForFromDSOBJ();
    DSOBuilder createNewBuilderForToDSOBJ();
    IDSItem fetchResult();
    void setFromDSOBJ(DataStructObject dsobj);
    void setToDSOBJ(DataStructObject dsobj);
}
