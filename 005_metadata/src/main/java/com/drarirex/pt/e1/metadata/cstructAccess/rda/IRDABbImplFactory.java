/*
 * Declares, for one RDA record type, how its C-struct object is made from a buffer: wrapping a
 * record already there, writing a copy of another record, and sizing that copy before it is
 * written. RDARecordBbFactory chooses the implementation by record type and calls through it.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

import java.nio.ByteBuffer;

/**
 * Creates the C-struct object of one RDA record type.
 */
public interface IRDABbImplFactory
{
    /** Wraps the record that starts at the buffer's position. */
    IRDARecord wrapRDARecordBbImpl(ByteBuffer aBuffer) throws SerializationException;

    /** Writes a copy of <tt>aRecord</tt> at the buffer's position. */
    IRDARecord createRDARecordBbImpl(ByteBuffer aBuffer, IRDARecord aRecord) throws SerializationException;

    /** The bytes a copy of <tt>aRecord</tt> takes when it starts at <tt>aStartPos</tt>. */
    int calcNeededBufferSizeForRDARecord(IRDARecord aRecord, int aStartPos);

    RDARecordBuilder createMetadataBuilder(IRDARecord aTarget);
}
