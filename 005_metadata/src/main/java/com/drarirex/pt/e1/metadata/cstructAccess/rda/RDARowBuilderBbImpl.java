/*
 * Holds one row record for the generic builder API: the constructor stores it, and buildRDARecord
 * returns that same record without further processing.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;

public class RDARowBuilderBbImpl extends RDARecordBuilder {

    public RDARowBuilderBbImpl(final IRDARow pRDARow) {
        setRDARecord(pRDARow);
    }

    /**
     * Returns the record held by this builder.
     */
    public IRDARecord buildRDARecord() {
        return fetchResult();
    }
}
