/*
 * String field of fixed width 32; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[33] string (32 characters and a terminator).
 */
public class SpecFieldString32 extends SpecFieldString
{
    public static final int NUM_CHARS = 32;
    /**
     * Matches getNumBytes(32), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 66;

    public SpecFieldString32(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
