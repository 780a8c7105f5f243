package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild;

/**
 * Concrete builder class for all children to FDATabs.
 */

public class FDATabPageChildBuilderCbImpl extends FDARecordBuilder {

    /** 
     * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder#buildFDARecord()
     */
    public IFDARecord buildFDARecord() {
        // Each call replaces the record held by the builder with a new, empty tab page child and
        // returns that same object.
        setFDARecord(new FDATabPageChildCbImpl());
        return fetchResult();
    }

    /**
     * @return An implementation of IFDATabPageChild.
     */
    private IFDATabPageChild getFDATabPageChild() {
        return (IFDATabPageChild) fetchResult();
    }

}
