/*
 * Base record builder that holds the one record it builds and gives it back.
 */
package com.drarirex.pt.e1.base.metadata.factory.fda;

import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builds one FDA record. A builder of the XML form makes a new record; one of the C-struct form
 * wraps the record it is given. Either stores it with setFDARecord and hands it on from fetchResult.
 */
public abstract class FDARecordBuilder {

    /**
     * Null until a subclass calls setFDARecord; a later call replaces the earlier record.
     */
    private IFDARecord record;

    public abstract IFDARecord buildFDARecord();

    protected void setFDARecord(IFDARecord aRecord) {
        record = aRecord;
    }

    public IFDARecord fetchResult() {
        return record;
    }
}
