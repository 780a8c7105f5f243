/*
 * Holds one helper that copies a ByteBuffer's view while keeping its byte order, so records read
 * through the copy decode multi-byte values the same way.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import java.nio.ByteBuffer;

/**
 * Helpers for ByteBuffers holding native records.
 */
public final class ByteBuffUtilities
{
    private ByteBuffUtilities()
    {
    }

    /**
     * A second view of the same bytes, with its own position, mark and limit copied from the
     * original and the original's byte order (which ByteBuffer.duplicate() would drop).
     */
    public static ByteBuffer DuplicateBuffer(ByteBuffer aBuffer)
    {
        return aBuffer.duplicate().order(aBuffer.order());
    }
}
