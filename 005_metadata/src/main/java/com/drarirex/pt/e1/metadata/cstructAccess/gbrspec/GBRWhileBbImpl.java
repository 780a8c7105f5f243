/*
 * Body of a While record: the same layout and sizing as the criteria record it extends, reporting
 * a While record type instead.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

import java.nio.ByteBuffer;

/**
 * The body of a While record: a criteria record.
 */
public class GBRWhileBbImpl extends GBRCriteriaBbImpl
{
    /**
     * Extends the criteria factory and overrides only create and wrap, so the object made is a
     * GBRWhileBbImpl and reports GRT_WHILE.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new CriteriaGBRBbFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord)
        {
            return new GBRWhileBbImpl(aBuffer, (IGBRCriteria) aRecord);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException
        {
            return new GBRWhileBbImpl(aBuffer);
        }
    };

    public GBRWhileBbImpl(ByteBuffer aBuffer, IGBRCriteria aCriteria)
    {
        super(aBuffer, aCriteria);
    }

    /**
     * Used by the factory's wrap to read an existing body; unlike the create constructor, it can
     * throw SerializationException.
     */
    protected GBRWhileBbImpl(ByteBuffer aBuffer) throws SerializationException
    {
        super(aBuffer);
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GRT_WHILE;
    }
}
