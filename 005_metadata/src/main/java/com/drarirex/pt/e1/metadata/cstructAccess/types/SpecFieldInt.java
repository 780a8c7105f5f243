/*
 * Signed 4-byte field, aligned to 4 unless members are packed.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native int (4 bytes).
 */
public class SpecFieldInt extends SpecField
{
    public static final int BYTE_SIZE = 4;
    public static final int BYTE_ALIGNMENT_SIZE = 4;

    public SpecFieldInt(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public int getValue()
    {
        // An absolute read at the field's offset that leaves the buffer's position untouched.
        return mBuffer.getInt(mOffset);
    }

    public void setValue(int aValue)
    {
        // Any int is stored as is, in the buffer's byte order.
        mBuffer.putInt(mOffset, aValue);
    }

    protected Object getValueObject()
    {
        return getValue();
    }

    /** A value held as a literal of a data structure object. */
    public static class SpecFieldIntEx extends SpecFieldInt
    {
        public SpecFieldIntEx(java.nio.ByteBuffer aBuffer)
        {
            super(aBuffer);
        }
    }
}
