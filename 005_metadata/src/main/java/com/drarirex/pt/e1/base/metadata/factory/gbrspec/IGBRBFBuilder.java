/*
 * Builds a business function record whose event-rule parameters come from createERParamBuilder and
 * are then added to the collection.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRBFBuilder {
    void addERParamToCollection(IERParam eventRuleParam);
    IGBRRecord buildGBRRecord();
    IERParamBuilder createERParamBuilder();
}
