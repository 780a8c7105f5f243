/*
 * One-byte field that never needs padding, since its alignment is 1.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native unsigned char (1 byte).
 */
public class SpecFieldUByte extends SpecField
{
    public static final int BYTE_SIZE = 1;
    public static final int BYTE_ALIGNMENT_SIZE = 1;

    public SpecFieldUByte(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public short getValue()
    {
        // Masked so the byte reads back from 0 to 255; stored -1 gives 255.
        return (short) (mBuffer.get(mOffset) & 0xFF);
    }

    public void setValue(int aValue)
    {
        // Only the low 8 bits are kept, so 256 is stored as 0.
        mBuffer.put(mOffset, (byte) aValue);
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
