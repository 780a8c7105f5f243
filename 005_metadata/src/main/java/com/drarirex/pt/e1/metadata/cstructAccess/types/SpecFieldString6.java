/*
 * String field of fixed width 6; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[7] string (6 characters and a terminator).
 */
public class SpecFieldString6 extends SpecFieldString
{
    public static final int NUM_CHARS = 6;
    /**
     * Matches getNumBytes(6), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 14;

    public SpecFieldString6(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
