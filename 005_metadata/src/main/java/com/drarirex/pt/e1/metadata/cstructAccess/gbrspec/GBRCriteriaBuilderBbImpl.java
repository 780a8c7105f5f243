/*
 * Wraps a GBRCriteriaBbImpl in a builder whose results all come from fetchResult, and hands out a
 * header builder over that record's existing criteria header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRCriteriaBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

public class GBRCriteriaBuilderBbImpl extends GBRRecordBuilder implements IGBRCriteriaBuilder {

    public GBRCriteriaBuilderBbImpl(GBRCriteriaBbImpl object) {
        super();
        setGBRRecord(object);
    }

    public IGBRRecord buildGBRRecord() {
        // The no-argument build always throws, so callers must use the keyed overload below.
        throw new Error("Do not call this implementation - see overloaded version in this class.");
    }

    /**
     * The key is not used; the result comes from fetchResult alone.
     */
    public IGBRRecord buildGBRRecord(IGBRRecord.GBRRecordType key) {
        return super.fetchResult();
    }

    private GBRCriteriaBbImpl getCriteria() {
        return (GBRCriteriaBbImpl)super.fetchResult();
    }

    public ICriteriaHeaderBuilder createHeaderBuilder() {
        // The cast holds because GBRCriteriaBbImpl declares its header field as
        // CriteriaHeaderBbImpl.
        return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)(this.getCriteria().getCriteriaHeaderObj()));
    }

}
