package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * <code>Builder</code> for <code>IFDABitmapControl</code> related utilities
 * 
 * @see FDABitmapControlCbImpl
 * @see FDARecordBuilder
 * @see IFDABitmapControl
 */
public class FDABitmapControlBuilderCbImpl extends FDARecordBuilder {

    /**
     * Return a new, empty, <code>FDABitmapControlCbImpl</code> instance
     */
    public IFDARecord buildFDARecord() {
        // Stores a new bitmap control in the base builder. The returned record and later
        // fetchResult calls give the same object.
        setFDARecord(new FDABitmapControlCbImpl());
        return this.fetchResult();
    }

}
