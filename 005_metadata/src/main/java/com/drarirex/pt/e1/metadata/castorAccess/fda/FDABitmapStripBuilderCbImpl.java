package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapStrip;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * This is the Castor implementation of a FDARecordBuilder for FDABitmapStrip.
 */
public class FDABitmapStripBuilderCbImpl extends FDARecordBuilder {

    /**
     * Build an FDABitmapStrip object.
     * @return the resulting FDABitmapStrip
     */
    public IFDARecord buildFDARecord() {
        // Registers a new, empty strip as this builder's result and returns that same object.
        setFDARecord(new FDABitmapStripCbImpl());
        return fetchResult();
    }

    /**
     * Get the FDABitmapStrip object
     * @return the FDABitmapStrip
     */
    private IFDABitmapStrip getFDABitmapStrip(){
        return (IFDABitmapStrip)fetchResult();
    }
}
