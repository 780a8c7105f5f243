/*
 * Unsigned 32-bit field that also offers bit-flag operations, each done as a read-modify-write of
 * the stored value.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A native unsigned int (4 bytes), also used as a set of bit flags.
 */
public class SpecFieldUInt extends SpecField
{
    public static final int BYTE_SIZE = 4;
    public static final int BYTE_ALIGNMENT_SIZE = 4;

    public SpecFieldUInt(ByteBuffer aBuffer)
    {
        super(aBuffer, BYTE_SIZE, BYTE_ALIGNMENT_SIZE);
    }

    public long getValue()
    {
        // Zero-extended into a long, from 0 to 4294967295.
        return TypeUtilities.unsignedIntToLong(mBuffer.getInt(mOffset));
    }

    public void setValue(long aValue)
    {
        // Only the low 32 bits are stored, so flags above bit 31 are lost.
        mBuffer.putInt(mOffset, TypeUtilities.longToUnsignedInt(aValue));
    }

    public long toLong()
    {
        return getValue();
    }

    public int toInt()
    {
        // Values above 2147483647 come back negative.
        return (int) getValue();
    }

    public boolean isBitValueSet(long aBits)
    {
        // True only when every bit of the mask is set. For example, value 6 with mask 2 gives
        // true, and with mask 3 gives false.
        return (getValue() & aBits) == aBits;
    }

    public void setBitValue(long aBits)
    {
        // Reads, ORs and writes back; other bits are kept.
        setValue(getValue() | aBits);
    }

    public void removeBitValue(long aBits)
    {
        // Clears just the masked bits; the rest are left unchanged.
        setValue(getValue() & ~aBits);
    }

    protected Object getValueObject()
    {
        return getValue();
    }

    /** A value held as a literal of a data structure object. */
    public static class SpecFieldUIntEx extends SpecFieldUInt
    {
        public SpecFieldUIntEx(java.nio.ByteBuffer aBuffer)
        {
            super(aBuffer);
        }
    }
}
