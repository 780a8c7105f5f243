/*
 * Declares a builder that collects IJdeDispatchParameter entries and holds one DataStructObject,
 * then produces an IGBRRecord. The IJdeDispatchParameterBuilder from
 * createJdeDispatchParameterBuilder yields exactly the type that
 * addJdeDispatchParameterToCollection accepts.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;

public interface IGBRInvokeBuilder {
    void addJdeDispatchParameterToCollection(IJdeDispatchParameter settings);
    IGBRRecord buildGBRRecord();
    IJdeDispatchParameterBuilder createJdeDispatchParameterBuilder();
    DSOBuilder createNewBuilderForDSOBJ();
    void setDSOBJ(DataStructObject dso);
}
