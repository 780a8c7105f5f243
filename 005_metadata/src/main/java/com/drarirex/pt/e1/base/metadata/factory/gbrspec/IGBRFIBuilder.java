/*
 * Declares a builder contract that gathers IERParam entries and a version DataStructObject, hands
 * out builders for both, and produces one IGBRRecord through buildGBRRecord.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRFIBuilder {
    void addERParamToCollection(IERParam settings);
    IGBRRecord buildGBRRecord();
    IERParamBuilder createERParamBuilder();
    DSOBuilder createNewBuilderForVersionDSOBJ();
    void setVersionDSOBJ(DataStructObject dso);
}
