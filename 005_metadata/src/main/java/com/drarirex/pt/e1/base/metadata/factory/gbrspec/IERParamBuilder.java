/*
 * Builds an event-rule parameter from data-structure objects, each made by its own DSOBuilder and
 * added with addDSOBJToStruct.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;

public interface IERParamBuilder {
    void addDSOBJToStruct(DataStructObject frmObj);
    IERParam buildERParam();
    DSOBuilder createNewDSOBuilder();
    IERParam fetchResult();
}
