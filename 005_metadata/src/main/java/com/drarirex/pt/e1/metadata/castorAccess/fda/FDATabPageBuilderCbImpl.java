package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPage;

/**
 * Concrete builder class for FDA tab pages.
 */

public class FDATabPageBuilderCbImpl extends FDARecordBuilder {

    /** 
     * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder#buildFDARecord()
     */
    public IFDARecord buildFDARecord() {
        // Each call replaces the record held by the builder with a new, empty tab page and returns
        // that same object.
        setFDARecord(new FDATabPageCbImpl());
        return fetchResult();
    }

    /**
     * @return An implementation of IFDATabPage.
     */
    private IFDATabPage getFDATabPage() {
        return (IFDATabPage) fetchResult();
    }

}
