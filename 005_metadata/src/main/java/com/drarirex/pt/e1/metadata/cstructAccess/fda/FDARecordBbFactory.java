/*
 * Passes each FDA operation to the factory registered for the record type in
 * ToByteBufferFDARecordBuilderDirectorFactory's table. Every operation fails with
 * IllegalArgumentException when that type has no factory.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord.FDARecordTypes;

import java.nio.ByteBuffer;

/**
 * Hands an FDA record to the factory registered for its type in
 * ToByteBufferFDARecordBuilderDirectorFactory.
 */
public final class FDARecordBbFactory
{
    private FDARecordBbFactory()
    {
    }

    private static IFDABbImplFactory factory(FDARecordTypes aType)
    {
        // The table is indexed by the type's array index; a null slot means the type is not
        // supported.
        IFDABbImplFactory f = ToByteBufferFDARecordBuilderDirectorFactory.getFactories()[aType.getArrayIndex()];
        if (f == null)
        {
            throw new IllegalArgumentException("The FDA record type, " + aType + ", has no supported factory.");
        }
        return f;
    }

    public static IFDARecord wrapFDARecordBbImpl(ByteBuffer aBuffer, FDARecordTypes aType) throws SerializationException
    {
        return factory(aType).wrapFDARecordBbImpl(aBuffer);
    }

    public static IFDARecord createFDARecordBbImpl(ByteBuffer aBuffer, IFDARecord aRecord) throws SerializationException
    {
        // The type comes from the record itself, so callers pass no type when creating or sizing.
        return factory(aRecord.getRecordType()).createFDARecordBbImpl(aBuffer, aRecord);
    }

    public static int calcNeededBufferSizeForFDARecord(IFDARecord aRecord, int aStartPos)
    {
        return factory(aRecord.getRecordType()).calcNeededBufferSizeForFDARecord(aRecord, aStartPos);
    }
}
