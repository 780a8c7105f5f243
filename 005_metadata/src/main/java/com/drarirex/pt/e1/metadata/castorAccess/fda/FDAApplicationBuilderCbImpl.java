package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAApplication;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * <code>Builder</code> for <code>IFDAApplication</code>
 * 
 * @see FDAApplicationCbImpl
 * @see FDARecordBuilder
 * @see IFDAApplication
 */
public class FDAApplicationBuilderCbImpl extends FDARecordBuilder {

    /**
     * Return a new, empty, <code>FDAApplicationCbImpl</code> instance
     */
    public IFDARecord buildFDARecord() {
        // Stores a fresh record in the base builder. fetchResult then returns that same object,
        // typed as IFDARecord.
        setFDARecord(new FDAApplicationCbImpl());
        return this.fetchResult();
    }

    /**
     * Fetch the record associated with this builder and cast it as an <code>IFDAApplication</code>
     * 
     * @return the <code>IFDAApplication</code> associated with this builder
     */
    private IFDAApplication getFDAApplication() {
        // The cast holds only after buildFDARecord has stored an FDAApplicationCbImpl, which
        // implements IFDAApplication.
        return (IFDAApplication)this.fetchResult();
    }
}
