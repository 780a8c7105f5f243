package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDATextBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;

/**
 * Implementation of FDATextBuilder interface.
 */
public class FDATextBuilderCbImpl implements FDATextBuilder {

    /**
     * A field representing a handle on an FDATextCbImpl object.
     */
    private FDATextCbImpl fdaTextObj;

    /** 
     * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDATextBuilder#buildFDAText(int)
     */
    public IFDAText buildFDAText(int numberOfElements) {
        // Each call replaces the held object, so fetchResult returns only the most recent text
        // built, and null before the first call.
        fdaTextObj = new FDATextCbImpl();
        return fdaTextObj;
    }

    /** 
     * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDATextBuilder#fetchResult()
     */
    public IMetaDataObject fetchResult() {
        return fdaTextObj;
    }
}
