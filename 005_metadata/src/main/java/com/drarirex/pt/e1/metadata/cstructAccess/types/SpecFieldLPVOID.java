/*
 * Pointer-sized field whose width is chosen once, when the field is created.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native pointer member: 4 bytes, or 8 on a 64-bit platform. Its value means nothing outside
 * the process that wrote it.
 */
public class SpecFieldLPVOID extends SpecField
{
    public SpecFieldLPVOID(ByteBuffer aBuffer)
    {
        // Size and alignment are both the pointer size: 8 and 8 on a 64-bit platform, otherwise 4
        // and 4.
        super(aBuffer, getPointerSize(), getPointerSize());
    }

    public long getValue()
    {
        // A 4-byte value is zero-extended, so stored bits of -1 read back as 4294967295.
        return mSize == 8 ? mBuffer.getLong(mOffset) : TypeUtilities.unsignedIntToLong(mBuffer.getInt(mOffset));
    }

    public void setValue(long aValue)
    {
        if (mSize == 8)
        {
            mBuffer.putLong(mOffset, aValue);
        }
        else
        {
            // Only the low 32 bits are kept on a 4-byte field.
            mBuffer.putInt(mOffset, (int) aValue);
        }
    }

    protected Object getValueObject()
    {
        return getValue();
    }
}
