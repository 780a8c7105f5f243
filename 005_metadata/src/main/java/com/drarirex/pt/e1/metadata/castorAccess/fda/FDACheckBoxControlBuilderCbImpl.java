package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * This is a Castor implementation of a FDARecordBuilder for FDACheckBoxControl.
 */
public class FDACheckBoxControlBuilderCbImpl extends FDARecordBuilder {
    /**
     * Build an FDACheckBoxControl object.
     * @return the resulting FDACheckBoxControl
     */
    public IFDARecord buildFDARecord() {
        // Registers a new, empty check box control as this builder's result and returns that same
        // object.
        setFDARecord(new FDACheckBoxControlCbImpl());
        return fetchResult();
    }

}
