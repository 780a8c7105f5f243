/*
 * Has a single setter, through which an object is handed the ByteBufferAccess it uses when it
 * makes new records.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Takes the ByteBufferAccess that new records get their buffers from.
 */
public interface ByteBufferAccessSetter
{
    void setByteBufferAccess(ByteBufferAccess aByteBuffAccess);
}
