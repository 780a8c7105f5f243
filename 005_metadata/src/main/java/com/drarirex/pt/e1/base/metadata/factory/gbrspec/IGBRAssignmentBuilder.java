/*
 * Builds an assignment record from a source and a destination data-structure object. Each one
 * comes from its own DSOBuilder and is handed in with the matching setter.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRAssignmentBuilder {
    IGBRRecord buildGBRRecord();
    DSOBuilder createNewBuilderForDestinationDSOBJ();
    DSOBuilder createNewBuilderForSourceDSOBJ();
    void setDestinationDSOBJ(DataStructObject dstObj);
    void setSourceDSOBJ(DataStructObject srcObj);
}
