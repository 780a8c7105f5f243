package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDATextBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Each buildFDAText call allocates a new record from the shared ByteBufferAccess. Only the most
 * recent record is kept for fetchResult.
 */
public class FDATextBuilderBbImpl implements FDATextBuilder {

    private FDATextBbImpl fdaTextObj;
    private ByteBufferAccess bufferAccess;

    /**
     * @param dataAccess
     *          The {@link ByteBufferAccess} used to build text records
     */
    FDATextBuilderBbImpl(ByteBufferAccess dataAccess) {
        bufferAccess = dataAccess;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.factory.fda.FDATextBuilder#buildFDAText(int)
     */
    public IFDAText buildFDAText(int textLength) {
        // Replaces any record built before. Earlier records stay valid, but fetchResult no longer
        // returns them.
        fdaTextObj = new FDATextBbImpl(bufferAccess, textLength);
        return fdaTextObj;
    }

    /**
     * @return the last built text record, or null if none was built yet
     */
    public IMetaDataObject fetchResult() {
        return fdaTextObj;
    }
}
