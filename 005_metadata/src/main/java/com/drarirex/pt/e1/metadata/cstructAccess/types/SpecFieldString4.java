/*
 * String field of fixed width 4; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[5] string (4 characters and a terminator).
 */
public class SpecFieldString4 extends SpecFieldString
{
    public static final int NUM_CHARS = 4;
    /**
     * Matches getNumBytes(4), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 10;

    public SpecFieldString4(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
