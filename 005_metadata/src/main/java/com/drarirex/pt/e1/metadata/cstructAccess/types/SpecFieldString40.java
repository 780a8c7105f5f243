/*
 * String field of fixed width 40; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[41] string (40 characters and a terminator).
 */
public class SpecFieldString40 extends SpecFieldString
{
    public static final int NUM_CHARS = 40;
    /**
     * Matches getNumBytes(40), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 82;

    public SpecFieldString40(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
