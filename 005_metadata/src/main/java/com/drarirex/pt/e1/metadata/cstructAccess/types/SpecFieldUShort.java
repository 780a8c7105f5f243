/*
 * Unsigned 2-byte field that converts to and from Java ints.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native unsigned short (2 bytes).
 */
public class SpecFieldUShort extends SpecField
{
    public static final int BYTE_SIZE = 2;
    public static final int BYTE_ALIGNMENT_SIZE = 2;

    public SpecFieldUShort(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public int getValue()
    {
        // Masked to the range 0 to 65535.
        return mBuffer.getShort(mOffset) & 0xFFFF;
    }

    public void setValue(int aValue)
    {
        // Only the low 16 bits are kept, so 70000 is stored as 4464.
        mBuffer.putShort(mOffset, (short) aValue);
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
