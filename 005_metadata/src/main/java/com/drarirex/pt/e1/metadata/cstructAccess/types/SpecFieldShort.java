/*
 * Signed 2-byte field, aligned to 2 unless members are packed.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native short (2 bytes).
 */
public class SpecFieldShort extends SpecField
{
    public static final int BYTE_SIZE = 2;
    public static final int BYTE_ALIGNMENT_SIZE = 2;

    public SpecFieldShort(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public short getValue()
    {
        // Returned signed, from -32768 to 32767.
        return mBuffer.getShort(mOffset);
    }

    public void setValue(int aValue)
    {
        // Only the low 16 bits are kept, so 40000 reads back as -25536.
        mBuffer.putShort(mOffset, (short) aValue);
    }

    protected Object getValueObject()
    {
        return getValue();
    }

    /** A value held as a literal of a data structure object. */
    public static class SpecFieldShortEx extends SpecFieldShort
    {
        public SpecFieldShortEx(java.nio.ByteBuffer aBuffer)
        {
            super(aBuffer);
        }
    }
}
