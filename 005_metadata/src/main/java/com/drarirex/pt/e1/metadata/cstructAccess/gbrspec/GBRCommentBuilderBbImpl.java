package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * {@linkplain GBRCommentBuilderBbImpl} builds the {@link IGBRComment} object.
 */
public class GBRCommentBuilderBbImpl extends GBRRecordBuilder {

    /**
     * Constructor used.
     *
     * @param object the {@linkplain IGBRComment} to build
     */
    public GBRCommentBuilderBbImpl(IGBRComment object) {
        super();
        // The record set here is returned unchanged by buildGBRRecord; this builder adds no
        // content.
        setGBRRecord(object);
    }

    /**
     * Get {@linkplain IGBRComment} object.
     *
     * @return {@linkplain IGBRComment} object
     */
    private IGBRComment getGBRComment() {
        // The cast holds because the constructor only accepts an IGBRComment.
        return (IGBRComment)fetchResult();
    }

    /**
     * Build the object.
     *
     * @return the built record
     */
    public IGBRRecord buildGBRRecord() {
        return super.fetchResult();
    }

}
