/*
 * One implementation per FDA record type, looked up by FDARecordBbFactory. Sizing is meant to run
 * before creation, so that the buffer has room for the copy at the same start.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

import java.nio.ByteBuffer;

/**
 * Creates the C-struct object of one FDA record type.
 */
public interface IFDABbImplFactory
{
    /** Wraps the record that starts at the buffer's position. */
    IFDARecord wrapFDARecordBbImpl(ByteBuffer aBuffer) throws SerializationException;

    /** Writes a copy of <tt>aRecord</tt> at the buffer's position. */
    IFDARecord createFDARecordBbImpl(ByteBuffer aBuffer, IFDARecord aRecord) throws SerializationException;

    /** The bytes a copy of <tt>aRecord</tt> takes when it starts at <tt>aStartPos</tt>. */
    int calcNeededBufferSizeForFDARecord(IFDARecord aRecord, int aStartPos);

    /**
     * Returns a builder for the given target record.
     */
    FDARecordBuilder createMetadataBuilder(IFDARecord aTarget);
}
