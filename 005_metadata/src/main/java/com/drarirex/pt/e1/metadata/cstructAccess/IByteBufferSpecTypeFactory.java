/*
 * There is one implementation per spec type. The first method wraps native bytes that already
 * exist; the second returns a builder that writes a new object through the given ByteBufferAccess.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.nio.ByteBuffer;

/**
 * Creates the metadata object of one spec type over a ByteBuffer, or a builder writing a new one.
 */
public interface IByteBufferSpecTypeFactory
{
    IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer);

    Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess);
}
