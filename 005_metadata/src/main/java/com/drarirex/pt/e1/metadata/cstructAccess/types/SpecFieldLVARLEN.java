/*
 * The length field that every variable-length record creates first, so it sits at the record's
 * start.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * The leading length member of a variable-length record (a native unsigned int, 4 bytes): the
 * size of the whole record in bytes.
 */
public class SpecFieldLVARLEN extends SpecField
{
    public static final int BYTE_SIZE = 4;
    public static final int BYTE_ALIGNMENT_SIZE = 4;

    public SpecFieldLVARLEN(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public int getValue()
    {
        // Returned as a signed int, so values above 2147483647 read back as negative.
        return mBuffer.getInt(mOffset);
    }

    public void setValue(long aValue)
    {
        // The long is cut to its low 32 bits.
        mBuffer.putInt(mOffset, (int) aValue);
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
