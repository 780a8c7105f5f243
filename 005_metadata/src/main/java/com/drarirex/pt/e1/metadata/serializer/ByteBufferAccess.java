/*
 * One overridable factory method; each call returns a new buffer, so callers share no state.
 */
package com.drarirex.pt.e1.metadata.serializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hands out the ByteBuffers that new C-struct records are written into. This one allocates a
 * zeroed heap buffer in the platform's byte order; a caller that keeps its records elsewhere
 * overrides getByteBuffer.
 */
public class ByteBufferAccess
{
    /**
     * Returns a buffer of exactly <tt>size</tt> bytes, positioned at 0.
     */
    public ByteBuffer getByteBuffer(int size)
    {
        // Native order lays multi-byte fields out as the platform's C code does.
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }
}
