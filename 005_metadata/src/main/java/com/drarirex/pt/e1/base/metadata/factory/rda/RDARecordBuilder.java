/*
 * Keeps the single record each concrete builder produces, so a caller can read it again from
 * fetchResult after buildRDARecord.
 */
package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

/**
 * Builds one RDA record. A builder of the XML form makes a new record; one of the C-struct form
 * wraps the record it is given. Either stores it with setRDARecord and hands it on from fetchResult.
 */
public abstract class RDARecordBuilder {

    /**
     * Stays null until a subclass calls setRDARecord, so fetchResult returns null before that
     * call.
     */
    private IRDARecord record;

    public abstract IRDARecord buildRDARecord();

    protected void setRDARecord(IRDARecord aRecord) {
        record = aRecord;
    }

    public IRDARecord fetchResult() {
        return record;
    }
}
