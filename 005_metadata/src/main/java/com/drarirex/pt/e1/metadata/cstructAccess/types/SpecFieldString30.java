/*
 * String field of fixed width 30; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[31] string (30 characters and a terminator).
 */
public class SpecFieldString30 extends SpecFieldString
{
    public static final int NUM_CHARS = 30;
    /**
     * Matches getNumBytes(30), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 62;

    public SpecFieldString30(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
