package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * <code>Builder</code> for <code>IFDABIControl</code> related utilities
 * 
 * @see FDABIControlCbImpl
 * @see FDARecordBuilder
 * @see IFDABIControl
 */
public class FDABIControlBuilderCbImpl extends FDARecordBuilder {

    /**
     * Return a new, empty, <code>FDABIControlCbImpl</code> instance
     */
    public IFDARecord buildFDARecord() {
        // Stores a new BI control in the base builder. The returned record and later fetchResult
        // calls give the same object.
        setFDARecord(new FDABIControlCbImpl());
        return this.fetchResult();
    }

}
