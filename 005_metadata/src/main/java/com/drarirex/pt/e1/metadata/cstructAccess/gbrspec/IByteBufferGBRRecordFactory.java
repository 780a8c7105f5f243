/*
 * Hook, one per record type, that lets generic code size, create, wrap and build a record body
 * without knowing its class. The body classes here each expose one as a static field. The sizing
 * method takes the start position because alignment padding depends on it, so one record can need
 * different sizes at different offsets.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

import java.nio.ByteBuffer;

/**
 * Creates the C-struct body of one GBR record type.
 */
public interface IByteBufferGBRRecordFactory
{
    /** Lays out a body like <tt>aRecord</tt> at the buffer's position. */
    IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord) throws SerializationException;

    /** Wraps the body at the buffer's position. */
    IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer) throws SerializationException;

    /** The bytes a body like <tt>aRecord</tt> takes when it starts at <tt>aStartPos</tt>. */
    int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos);

    /**
     * In the implementations shown, the builder wraps an existing aTarget, so building returns
     * that record rather than a new one.
     */
    GBRRecordBuilder createMetadataBuilder(IGBRRecord aTarget);
}
