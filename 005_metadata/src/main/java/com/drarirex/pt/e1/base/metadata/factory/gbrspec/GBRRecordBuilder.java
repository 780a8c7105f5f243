/*
 * Base record builder that holds the one record it builds and gives it back.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Builds one GBR record. A builder of the XML form makes a new record; one of the C-struct form
 * wraps the record it is given. Either stores it with setGBRRecord and hands it on from fetchResult.
 */
public abstract class GBRRecordBuilder {

    /**
     * Null until a subclass calls setGBRRecord; a later call replaces the earlier record.
     */
    private IGBRRecord record;

    public abstract IGBRRecord buildGBRRecord();

    protected void setGBRRecord(IGBRRecord aRecord) {
        record = aRecord;
    }

    public IGBRRecord fetchResult() {
        return record;
    }
}
