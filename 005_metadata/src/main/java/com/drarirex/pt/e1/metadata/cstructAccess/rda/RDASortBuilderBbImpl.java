/*
 * Builds an RDA sort record. A sort has no nested criteria, so the builder only stores the sort
 * and returns the base result without a cast.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;

public class RDASortBuilderBbImpl extends RDARecordBuilder
{

    public RDASortBuilderBbImpl(IRDASort sort)
    {
        setRDARecord(sort);
    }

    public IRDARecord buildRDARecord()
    {
        return fetchResult();
    }
}
