/*
 * Declares a builder of one IJdeDispatchParameter that takes DataStructObject instances through
 * addDSOBJToStruct and hands out a DSOBuilder through createNewDSOBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;

public interface IJdeDispatchParameterBuilder {
    void addDSOBJToStruct(DataStructObject dstObj);
    IJdeDispatchParameter buildJdeDispatchParameter();
    DSOBuilder createNewDSOBuilder();
    IJdeDispatchParameter fetchResult();
}
