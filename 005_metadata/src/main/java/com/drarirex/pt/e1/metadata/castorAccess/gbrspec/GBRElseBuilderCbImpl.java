/*
 * Builds an ELSE record from GBRElseCbImpl's factory, stores it as the builder's result and
 * returns it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRElseBuilderCbImpl extends GBRRecordBuilder {

    public IGBRRecord buildGBRRecord() {
        setGBRRecord(GBRElseCbImpl.myFactory.createGBRRecordCbImpl());
        return fetchResult();
    }

}
