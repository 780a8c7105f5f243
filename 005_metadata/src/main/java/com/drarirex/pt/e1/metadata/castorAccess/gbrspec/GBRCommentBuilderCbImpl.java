/*
 * Builds an empty comment record through GBRCommentCbImpl's factory and returns it from
 * buildGBRRecord; it has no further build steps.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRCommentBuilderCbImpl extends GBRRecordBuilder {

    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBRCommentCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

    private IGBRComment getGBRComment() {
        return (IGBRComment) fetchResult();
    }

}
