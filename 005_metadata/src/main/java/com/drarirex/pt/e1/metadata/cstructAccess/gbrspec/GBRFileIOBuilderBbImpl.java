/*
 * Builder that returns an existing file-IO operation record as its result instead of assembling a
 * new one. Param builders read the record's own params through an iterator, so
 * addGBRParamToCollection stores nothing.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRFileIOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRFileIOBuilderBbImpl extends GBRRecordBuilder implements IGBRFileIOBuilder {

    /** Creates a new instance. */
    public GBRFileIOBuilderBbImpl(IGBRFileIOOperation fileio) {
        setGBRRecord(fileio);
    }

    private IGBRFileIOOperation getGBRFileIO() {
        // The cast holds because the constructor stores an IGBRFileIOOperation.
        return (IGBRFileIOOperation) fetchResult();
    }

    public IGBRRecord buildGBRRecord() {
        return fetchResult();
    }

    public IGBRParamBuilder createGBRParamBuilder() {
        // A fresh iterator per call, so each param builder starts at the first param.
        return new GBRParamBuilderBbImpl(getGBRFileIO().getGBRParams().iterator());
    }

    public void addGBRParamToCollection(IGBRParam param) {
        // do nothing.  The target already has the correct params in place.
    }

}
