/*
 * Routes each GBR record operation to the factory for the record's type. Wrapping takes the type
 * from the caller, as read from a record header. Creating and sizing ask the record itself. All
 * three go through factory, so an unsupported type fails the same way everywhere.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord.GBRRecordType;

import java.nio.ByteBuffer;

/**
 * Hands a GBR record body to the factory registered for its type in
 * ToByteBufferGBRRecordBuilderDirectorFactory.
 */
public final class GBRRecordBbFactory
{
    private GBRRecordBbFactory()
    {
    }

    private static IByteBufferGBRRecordFactory factory(GBRRecordType aType)
    {
        // The factory table is indexed by the type's array index. A type whose slot is empty is
        // rejected with IllegalArgumentException instead of failing later with a null factory.
        IByteBufferGBRRecordFactory f = ToByteBufferGBRRecordBuilderDirectorFactory.getFactories()[aType.getArrayIndex()];
        if (f == null)
        {
            throw new IllegalArgumentException("The GBR record type, " + aType + ", has no supported factory.");
        }
        return f;
    }

    public static IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer, GBRRecordType aType) throws SerializationException
    {
        return factory(aType).wrapGBRRecordBbImpl(aBuffer);
    }

    public static IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException
    {
        return factory(aRecord.getRecordType()).createGBRRecordBbImpl(aBuffer, aRecord);
    }

    public static int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
    {
        return factory(aRecord.getRecordType()).calcNeededBufferSizeForGBRRecord(aRecord, aStartPos);
    }
}
