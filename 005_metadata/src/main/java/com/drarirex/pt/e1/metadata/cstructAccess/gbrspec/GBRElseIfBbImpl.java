/*
 * Gives the ElseIf record type its own class on top of the shared criteria body. Both constructors
 * pass straight to GBRCriteriaBbImpl. The factory overrides only creating and wrapping and
 * inherits its other methods from CriteriaGBRBbFactory.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

import java.nio.ByteBuffer;

/**
 * The body of a ElseIf record: a criteria record.
 */
public class GBRElseIfBbImpl extends GBRCriteriaBbImpl
{
    public static final IByteBufferGBRRecordFactory myFactory = new CriteriaGBRBbFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord)
        {
            // Lays out the criteria taken from aRecord, which must be an IGBRCriteria or the cast
            // fails.
            return new GBRElseIfBbImpl(aBuffer, (IGBRCriteria) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRElseIfBbImpl(aBuffer);
        }
    };

    public GBRElseIfBbImpl(ByteBuffer aBuffer, IGBRCriteria aCriteria)
    {
        super(aBuffer, aCriteria);
    }

    protected GBRElseIfBbImpl(ByteBuffer aBuffer) throws SerializationException
    {
        super(aBuffer);
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        // The type is a constant whatever the buffer holds, so the reported type depends on which
        // factory wrapped the body.
        return IGBRRecord.GBRRecordType.GRT_ELSEIF;
    }
}
