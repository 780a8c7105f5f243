/*
 * String field of fixed width 10; everything else comes from SpecFieldString.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native JCHAR[11] string (10 characters and a terminator).
 */
public class SpecFieldString10 extends SpecFieldString
{
    public static final int NUM_CHARS = 10;
    /**
     * Matches getNumBytes(10), so the constant and the layout agree.
     */
    public static final int BYTE_SIZE = 22;

    public SpecFieldString10(ByteBuffer aBuffer)
    {
        super(NUM_CHARS, aBuffer);
    }
}
