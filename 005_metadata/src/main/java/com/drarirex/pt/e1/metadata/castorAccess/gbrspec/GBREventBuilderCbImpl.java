/*
 * Builds an event record from GBREventCbImpl's factory, stores it as the builder's result and
 * returns it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBREventBuilderCbImpl extends GBRRecordBuilder {

    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBREventCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

}
