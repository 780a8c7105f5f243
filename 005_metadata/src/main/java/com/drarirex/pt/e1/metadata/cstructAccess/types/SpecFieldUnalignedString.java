/*
 * String field created with alignment 1, so it starts exactly at the buffer's current position,
 * odd or even.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A fixed-width JCHAR string that starts where the buffer stands, without alignment.
 */
public class SpecFieldUnalignedString extends SpecFieldString
{
    public SpecFieldUnalignedString(int aNumChars, ByteBuffer aBuffer)
    {
        super(aNumChars, aBuffer, 1);
    }
}
